// Stand-in back end (see BackendServer): doctor directory, doctor profile, per-chat keys and chat
// media uploads of app.api.DoctorApi, computed from the Store's doctors.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.log;
import static backend.BackendServer.ok;

final class ChatRoutes {
    private static final int PER_PAGE = 10;
    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * The chat key text. The app decrypts every recent chat with the key it gets for its own id,
     * so all chats share one key, made on first request.
     */
    static String chatKey;
    /** Uploaded chat media by object key. */
    static final Map<String, BackendServer.Upload> MEDIA = new HashMap<>();

    private ChatRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        s.on("POST doctor/doctors", r -> {
            int page = Math.max(1, Integer.parseInt(r.param("page", "1")));
            String search = r.param("search", "").trim().toLowerCase(Locale.ROOT);
            List<String> wanted = new ArrayList<>();
            for (String c : r.param("category_id", "").split(",")) if (!c.isBlank()) wanted.add(c.trim());
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : st.table("doctors")) {
                JsonObject d = e.getAsJsonObject();
                if (d.get("id").getAsInt() == r.user.get("id").getAsInt()) continue;
                if (!search.isEmpty() && !d.get("name").getAsString().toLowerCase(Locale.ROOT).contains(search)) continue;
                if (!wanted.isEmpty() && !matchesCategory(d, wanted)) continue;
                found.add(d);
            }
            JsonArray rows = new JsonArray();
            for (int i = (page - 1) * PER_PAGE; i < Math.min(found.size(), page * PER_PAGE); i++) {
                rows.add(searchedDoctor(st, found.get(i)));
            }
            JsonObject data = new JsonObject();
            data.addProperty("current_page", page);
            data.add("data", rows);
            data.addProperty("per_page", PER_PAGE);
            data.addProperty("total", found.size());
            data.addProperty("total_page", (found.size() + PER_PAGE - 1) / PER_PAGE);
            return ok("Doctors fetched successfully.", data);
        });

        s.on("POST doctor/doctor_about", r -> {
            JsonObject d = st.byId("doctors", Integer.parseInt(r.param("id", "0")));
            if (d == null) return fail(404, "Doctor not found.");
            JsonObject out = searchedDoctor(st, d);
            out.addProperty("about", str(d, "about"));
            out.addProperty("address", str(d, "address"));
            out.addProperty("career_start", str(d, "career_start"));
            JsonArray hospitals = new JsonArray();
            for (String h : str(d, "hospitals").split(",")) if (!h.isBlank()) hospitals.add(h.trim());
            out.add("hospitals", hospitals);
            out.addProperty("chat_key", chatKey(r.user.get("id").getAsInt(), d.get("id").getAsInt()));
            out.addProperty("device_token", str(d, "_device_token"));
            out.add("schedule", d.has("schedule") ? d.get("schedule") : new JsonArray());
            return ok("Doctor details fetched successfully.", out);
        });

        s.on("GET doctor/chat-receiver-credentials", r -> {
            JsonObject d = st.byId("doctors", Integer.parseInt(r.param("receiver_id", "0")));
            if (d == null) return fail(404, "Receiver not found.");
            JsonObject data = new JsonObject();
            data.addProperty("chat_key", chatKey(r.user.get("id").getAsInt(), d.get("id").getAsInt()));
            data.addProperty("device_token", str(d, "_device_token"));
            return ok("Chat credentials fetched successfully.", data);
        });

        s.on("POST upload_chat", r -> upload(r, "chat"));
        s.on("POST audio-upload", r -> upload(r, "audio"));
    }

    /** Keeps the first uploaded file and answers with its object key. */
    private static JsonObject upload(BackendServer.Req r, String kind) {
        for (List<BackendServer.Upload> files : r.files.values()) {
            if (files.isEmpty()) continue;
            BackendServer.Upload file = files.get(0);
            String key = kind + "/" + r.param("consultation_id", "0") + "/" + (MEDIA.size() + 1) + "_" + file.filename;
            MEDIA.put(key, file);
            log("chat media stored: " + key + " (" + file.bytes.length + " bytes)");
            JsonObject data = new JsonObject();
            data.addProperty("objectKey", key);
            return ok("File uploaded successfully.", data);
        }
        return fail(422, "No file was sent.");
    }

    /**
     * Serves an uploaded file back at "/<bucket>/<object key>", the path of the media links the app
     * signs for its storage endpoint setting. False when no upload has that key.
     */
    static boolean serveMedia(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int slash = path.indexOf('/', 1);
        BackendServer.Upload file = slash < 0 || !"GET".equals(ex.getRequestMethod()) ? null : MEDIA.get(path.substring(slash + 1));
        if (file == null) return false;
        log("GET " + path + " -> 200 (" + file.bytes.length + " bytes)");
        ex.getResponseHeaders().set("Content-Type", file.contentType == null ? "application/octet-stream" : file.contentType);
        ex.sendResponseHeaders(200, file.bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(file.bytes);
        }
        return true;
    }

    static synchronized String chatKey(int a, int b) {
        if (chatKey == null) {
            byte[] bytes = new byte[16];
            RANDOM.nextBytes(bytes);
            StringBuilder hex = new StringBuilder();
            for (byte x : bytes) hex.append(String.format("%02x", x));
            chatKey = hex.toString();
        }
        return chatKey;
    }

    private static boolean matchesCategory(JsonObject d, List<String> wanted) {
        for (String c : categories(d)) if (wanted.contains(c)) return true;
        return false;
    }

    private static List<String> categories(JsonObject d) {
        List<String> ids = new ArrayList<>();
        for (String field : Arrays.asList("categories", "_specialities")) {
            if (d.has(field) && d.get(field).isJsonArray()) {
                for (JsonElement e : d.getAsJsonArray(field)) ids.add(e.getAsString());
            }
        }
        return ids;
    }

    private static JsonObject searchedDoctor(Store st, JsonObject d) {
        JsonObject o = new JsonObject();
        o.addProperty("id", d.get("id").getAsInt());
        o.addProperty("name", str(d, "name"));
        o.addProperty("profile_image", str(d, "profile_image"));
        o.addProperty("dial_code", str(d, "dial_code"));
        o.addProperty("online_status", d.has("online_status") ? d.get("online_status").getAsInt() : 0);
        o.addProperty("city", str(d, "city"));
        o.addProperty("experience", experience(str(d, "career_start")));
        JsonArray names = new JsonArray();
        for (String id : categories(d)) {
            JsonObject c = st.find("specialities", "id", id);
            if (c != null) names.add(c.get("name").getAsString());
        }
        o.add("specialities", names);
        return o;
    }

    private static int experience(String careerStart) {
        try {
            return Math.max(0, LocalDate.now().getYear() - LocalDate.parse(careerStart).getYear());
        } catch (Exception e) {
            return 0;
        }
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
