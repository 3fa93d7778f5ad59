/*
 * Part of the stand-in for NetEase's NIM UIKit (com.netease.nim.uikit), which no registry serves:
 * the IM cloud can't be reached here, so the stand-in talks to the "nim/*" paths of the backend
 * replacement (the app's base URL), which keep the teams and their messages. Calls run on a worker
 * thread; answers come back on the main thread.
 */
package com.netease.nim.uikit.impl;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class NimCloud {

    /** An answer of the cloud: result 1 with "response", or the failure's message. */
    public interface Answer {
        void done(JsonObject answer);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static String account;
    private static String token;

    private NimCloud() {
    }

    public static synchronized void signIn(String accid, String imToken) {
        account = accid;
        token = imToken;
    }

    public static synchronized void signOut() {
        account = null;
        token = null;
    }

    public static synchronized String account() {
        return account;
    }

    /** Calls the path with the signed-in account's credentials and the fields, on this thread. */
    public static JsonObject call(String path, Map<String, String> fields) {
        FormBody.Builder form = new FormBody.Builder();
        synchronized (NimCloud.class) {
            form.add("accid", account == null ? "" : account);
            form.add("imToken", token == null ? "" : token);
        }
        for (Map.Entry<String, String> e : fields.entrySet()) {
            form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        Request request = new Request.Builder()
                .url(com.valvilia.counsellor.http.HttpClient.baseUrl() + "nim/" + path)
                .post(form.build()).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (Exception e) {
            JsonObject failed = new JsonObject();
            failed.addProperty("result", 0);
            failed.addProperty("message", String.valueOf(e.getMessage()));
            return failed;
        }
    }

    /** Calls the path on the worker thread and hands the answer to the main thread. */
    public static void callAsync(String path, Map<String, String> fields, Answer answer) {
        WORKER.execute(() -> {
            JsonObject result = call(path, fields);
            MAIN.post(() -> answer.done(result));
        });
    }

    public static boolean ok(JsonObject answer) {
        return answer.has("result") && answer.get("result").getAsInt() == 1;
    }
}
