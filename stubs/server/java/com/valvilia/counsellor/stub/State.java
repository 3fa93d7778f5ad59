package com.valvilia.counsellor.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The backend's state, in memory: named tables of rows (JSON objects), seeded from seed.json, that
 * every area reads and writes, so what one call writes the next one reads. Also the session tokens
 * and the SMS codes sent. Tables (see seed/*.json): users (dataId, type, name, mobile, password = MD5,
 * expertStatus 1 certified / 0 not, profile fields), tasks (topics: id, taskName, creatorId, convenerId, members [{expertId,
 * expertType}], taskStatus ...), and what each area adds.
 */
public class State {

    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final Map<String, List<Map<String, Object>>> tables;
    private final Map<String, Object> tokens = new HashMap<>();
    public final Map<String, String> authCodes = new HashMap<>();

    private State(Map<String, List<Map<String, Object>>> tables) {
        this.tables = tables;
    }

    /** Reads every seed/*.json: each maps table names to rows; a table in several files joins their rows. */
    static State seed() {
        Map<String, List<Map<String, Object>>> tables = new HashMap<>();
        for (String file : StubServer.resources("seed", ".json")) {
            try (Reader in = new InputStreamReader(State.class.getResourceAsStream("/seed/" + file), StandardCharsets.UTF_8)) {
                Map<String, List<Map<String, Object>>> part = GSON.fromJson(in,
                        new TypeToken<Map<String, List<Map<String, Object>>>>() { }.getType());
                part.forEach((name, rows) -> tables.computeIfAbsent(name, k -> new ArrayList<>()).addAll(rows));
            } catch (Exception e) {
                throw new IllegalStateException("seed/" + file, e);
            }
        }
        return new State(tables);
    }

    /** The rows of a table; an unknown table is made empty. */
    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row whose key equals the value (numbers compared as numbers), or null. */
    public Map<String, Object> find(String table, String key, Object value) {
        for (Map<String, Object> row : table(table)) {
            if (same(row.get(key), value)) {
                return row;
            }
        }
        return null;
    }

    /** All rows whose key equals the value. */
    public List<Map<String, Object>> where(String table, String key, Object value) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (same(row.get(key), value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Adds a row with the next free "id" (or the given id key) and returns it. */
    public Map<String, Object> insert(String table, String idKey, Map<String, Object> row) {
        long max = 0;
        for (Map<String, Object> r : table(table)) {
            max = Math.max(max, num(r.get(idKey)));
        }
        row.put(idKey, max + 1);
        table(table).add(row);
        return row;
    }

    public static boolean same(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number || b instanceof Number) {
            try {
                return Double.parseDouble(a.toString()) == Double.parseDouble(b.toString());
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return a.toString().equals(b.toString());
    }

    /** A value as a long: numbers, numeric strings; anything else is 0. */
    public static long num(Object v) {
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        try {
            return v == null ? 0 : (long) Double.parseDouble(v.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Starts a session for the user and returns its token. */
    public String login(Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("dataId"));
        return token;
    }

    public Map<String, Object> userByToken(String token) {
        if (token == null || !tokens.containsKey(token)) {
            return null;
        }
        return find("users", "dataId", tokens.get(token));
    }
}
