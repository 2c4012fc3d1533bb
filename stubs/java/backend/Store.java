// Stand-in back end's in-memory state (see BackendServer): the seed tables, issued tokens and OTP codes.
// Keys starting with "_" in a record (e.g. "_password") are private and never sent to the app.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public final class Store {
    public static final String TOKEN_TYPE = "Bearer";

    public final JsonObject data;
    /** access token -> doctor id */
    public final Map<String, Integer> tokens = new HashMap<>();
    /** e-mail, or dial code + phone number -> last OTP code sent there */
    public final Map<String, String> otps = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public Store(JsonObject data) {
        this.data = data;
    }

    /** Reads backend/seed.json from the class path, else from stubs/resources in the working directory. */
    public static Store load() throws IOException {
        InputStream in = Store.class.getResourceAsStream("/backend/seed.json");
        if (in == null) in = Files.newInputStream(Paths.get("stubs/resources/backend/seed.json"));
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    public JsonArray table(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** First record whose field equals value (compared as text, case-insensitive), or null. */
    public JsonObject find(String table, String field, String value) {
        if (value == null) return null;
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equalsIgnoreCase(value)) return o;
        }
        return null;
    }

    public JsonObject byId(String table, int id) {
        return find(table, "id", String.valueOf(id));
    }

    public int nextId(String table) {
        int max = 0;
        for (JsonElement e : table(table)) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        return max + 1;
    }

    /** A copy of the record without its private "_" keys. */
    public static JsonObject publicView(JsonObject record) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> e : record.entrySet()) {
            if (!e.getKey().startsWith("_")) copy.add(e.getKey(), e.getValue().deepCopy());
        }
        return copy;
    }

    public String issueToken(JsonObject doctor) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        tokens.put(token.toString(), doctor.get("id").getAsInt());
        return token.toString();
    }

    public JsonObject userForToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : byId("doctors", id);
    }

    public String newOtp(String target) {
        String code = String.format("%06d", random.nextInt(1000000));
        otps.put(target, code);
        return code;
    }
}
