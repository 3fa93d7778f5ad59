package com.valvilia.counsellor.stub;

import static com.valvilia.counsellor.stub.StubServer.fail;
import static com.valvilia.counsellor.stub.StubServer.ok;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * taskReference/*: a topic's research materials (table "refFiles": dataId, taskId, referenceName,
 * fileType, fileSize, tags, creatorId, createPin, beginDate, fileId or fileUrl), their tag
 * distribution; and files/get, which serves an uploaded file's bytes back (table "storedFiles": id, name,
 * data in Base64) so that the previews can fetch it.
 */
class ReferenceApi {

    /** The collect type of a research material (collect/addCollect, table collects). */
    static final int COLLECT_TYPE = 1;

    static void register(StubServer s) {
        State state = s.state;
        s.route("files/get", req -> {
            Map<String, Object> file = state.find("storedFiles", "id", req.str("id"));
            if (file == null) {
                return fail("文件不存在");
            }
            return Base64.getDecoder().decode(String.valueOf(file.get("data")));
        });
        s.route("taskReference/refFileList", req -> {
            Map<String, Object> user = req.requireUser();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : state.where("refFiles", "taskId", req.str("taskId"))) {
                Map<String, Object> m = fileJson(s, row);
                m.put("tags", row.get("tags"));
                m.put("createPin", row.get("createPin"));
                m.put("beginDate", row.get("beginDate"));
                m.put("fileSize", row.get("fileSize"));
                Map<String, Object> collect = CollectApi.of(state, user, COLLECT_TYPE, "fileId", row.get("dataId"));
                m.put("isCollect", collect == null ? 0 : 1);
                m.put("collectId", collect == null ? 0 : collect.get("id"));
                m.put("havDelPermission", mayChange(state, user, row) ? 1 : 0);
                list.add(m);
            }
            return ok(list);
        });
        s.route("taskReference/tagsDistribution", req -> {
            req.requireUser();
            Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
            for (Map<String, Object> row : state.where("refFiles", "taskId", req.str("taskId"))) {
                for (String tag : tags(row)) {
                    groups.computeIfAbsent(tag, k -> new ArrayList<>()).add(fileJson(s, row));
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            groups.forEach((tag, files) -> {
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("tags", tag);
                g.put("num", files.size());
                g.put("taskReferenceFileJsons", files);
                list.add(g);
            });
            list.sort((a, b) -> (Integer) b.get("num") - (Integer) a.get("num"));
            return ok(list);
        });
        s.route("taskReference/updateRefFileTags", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> row = state.find("refFiles", "dataId", req.str("dataId"));
            if (row == null) {
                return fail("资料不存在");
            }
            if (!mayChange(state, user, row)) {
                return fail("您没有权限修改该资料的标签");
            }
            row.put("tags", req.str("tags").trim());
            return ok("标签已更新", null);
        });
        s.route("taskReference/delRefFile", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> row = state.find("refFiles", "dataId", req.str("dataId"));
            if (row == null) {
                return fail("资料不存在");
            }
            if (!mayChange(state, user, row)) {
                return fail("您没有权限删除该资料");
            }
            state.table("refFiles").remove(row);
            state.table("storedFiles").remove(state.find("storedFiles", "id", row.get("fileId")));
            return ok("删除成功", null);
        });
        s.route("taskReference/addRefFile", req -> {
            Map<String, Object> user = req.requireUser();
            String name = req.str("filename").trim();
            if (req.str("taskId").isEmpty() || name.isEmpty() || req.str("filedata").isEmpty()) {
                return fail("请选择要上传的文件");
            }
            Map<String, Object> file = storeFile(state, name, req.str("filedata"));
            Map<String, Object> row = newRefFile(user, req.num("taskId", 0), name);
            row.put("fileId", file.get("id"));
            row.put("fileSize", file.get("size"));
            state.insert("refFiles", "dataId", row);
            return ok("上传成功", null);
        });
        s.route("taskReference/addRefFileWithUrl", req -> {
            Map<String, Object> user = req.requireUser();
            String name = req.str("filename").trim();
            if (req.str("taskId").isEmpty() || name.isEmpty() || req.str("fileUrl").isEmpty()) {
                return fail("请选择要添加的文件和议题");
            }
            Map<String, Object> row = newRefFile(user, req.num("taskId", 0), name);
            row.put("fileUrl", req.str("fileUrl"));
            state.insert("refFiles", "dataId", row);
            return ok("已添加到研究资料库", null);
        });
    }

    /** Keeps an uploaded file (Base64) in table "storedFiles"; refuses data that is not Base64. */
    static Map<String, Object> storeFile(State state, String name, String base64) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            throw new Req.Refused("文件数据有误");
        }
        Map<String, Object> file = new LinkedHashMap<>();
        file.put("name", name);
        file.put("size", bytes.length);
        file.put("data", Base64.getEncoder().encodeToString(bytes));
        return state.insert("storedFiles", "id", file);
    }

    /** Where the app fetches a stored file (its name last, so the previews see the extension). */
    static String fileUrl(StubServer s, Object fileId, String name) {
        return s.baseUrl() + "files/get?id=" + State.num(fileId) + "&name=" + URLEncoder.encode(name, StandardCharsets.UTF_8);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String fileType(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
    }

    private static Map<String, Object> newRefFile(Map<String, Object> user, int taskId, String name) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("taskId", taskId);
        row.put("referenceName", name);
        row.put("fileType", fileType(name));
        row.put("tags", "");
        row.put("creatorId", user.get("dataId"));
        row.put("createPin", user.get("name"));
        row.put("beginDate", now());
        return row;
    }

    /** The file fields both lists give: names, type and the URLs the previews load. */
    private static Map<String, Object> fileJson(StubServer s, Map<String, Object> row) {
        String name = String.valueOf(row.get("referenceName"));
        String url = row.get("fileUrl") != null ? String.valueOf(row.get("fileUrl")) : fileUrl(s, row.get("fileId"), name);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("dataId", row.get("dataId"));
        m.put("referenceName", name);
        m.put("fileName", name);
        m.put("fileType", row.get("fileType"));
        m.put("collectType", COLLECT_TYPE);
        m.put("referenceUrl", url);
        m.put("encoderUrl", url);
        m.put("renderUrl", url);
        m.put("pdfUrl", url);
        m.put("imageUrl", url);
        return m;
    }

    /** A file's tags: split on commas, semicolons and spaces; an untagged file counts as 未设置标签. */
    static List<String> tags(Map<String, Object> row) {
        List<String> list = new ArrayList<>();
        for (String t : String.valueOf(row.get("tags") == null ? "" : row.get("tags")).split("[,，;；\\s]+")) {
            if (!t.isEmpty() && !list.contains(t)) {
                list.add(t);
            }
        }
        if (list.isEmpty()) {
            list.add("未设置标签");
        }
        return list;
    }

    /** The uploader, or who runs the topic (its creator, convenor or an assistant). */
    private static boolean mayChange(State state, Map<String, Object> user, Map<String, Object> row) {
        return State.same(row.get("creatorId"), user.get("dataId")) || runsTopic(state, user, row.get("taskId"));
    }

    static boolean runsTopic(State state, Map<String, Object> user, Object taskId) {
        Map<String, Object> task = state.find("tasks", "id", taskId);
        if (task == null) {
            return false;
        }
        Object me = user.get("dataId");
        if (State.same(task.get("creatorId"), me) || State.same(task.get("convenerId"), me)) {
            return true;
        }
        if (task.get("members") instanceof List) {
            for (Object o : (List<?>) task.get("members")) {
                Map<?, ?> member = (Map<?, ?>) o;
                if (State.same(member.get("expertId"), me) && State.num(member.get("assistant")) == 1) {
                    return true;
                }
            }
        }
        return false;
    }
}
