// Stand-in back end (see BackendServer): the doctor's notification list and its read marks, seeded from
// backend/notifications.json (ages in hours, so "today" stays today), and the Pusher events the app listens
// to, published through the Pusher stand-in when the server logs a doctor out or changes a profile.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pusher.client.Pusher;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.TimeZone;

import static backend.BackendServer.fail;
import static backend.BackendServer.log;
import static backend.BackendServer.ok;

final class NotificationRoutes {
    private static final int PER_PAGE = 10;

    private NotificationRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        if (!st.data.has("notifications")) seed(st);

        s.on("POST doctor/notifications_list", r -> {
            int doctorId = r.user.get("id").getAsInt();
            int page = Math.max(1, Integer.parseInt(r.param("page", "1")));
            JsonArray mine = new JsonArray();
            for (JsonElement e : st.table("notifications")) {
                JsonObject n = e.getAsJsonObject();
                if (n.get("_doctor_id").getAsInt() == doctorId) mine.add(Store.publicView(n));
            }
            JsonObject data = SearchRoutes.page(mine, page);
            return ok("Notifications fetched successfully.", data);
        });

        s.on("POST doctor/notification_read_status", r -> {
            JsonObject n = st.find("notifications", "notification_id", r.param("id"));
            if (n == null || n.get("_doctor_id").getAsInt() != r.user.get("id").getAsInt()) {
                return fail(404, "Notification not found.");
            }
            n.addProperty("is_read", 1);
            return ok("Notification marked as read.", null);
        });

        // The server's own actions (its admin side), which reach the app only through Pusher.
        s.open("POST admin/doctors/{id}/logout", r -> {
            int id = Integer.parseInt(r.param("id"));
            if (st.byId("doctors", id) == null) return fail(404, "Doctor not found.");
            st.tokens.values().removeIf(v -> v == id);
            Pusher.publish("doctor-logout-" + id, "logout", "{\"doctor_id\":" + id + "}");
            return ok("Doctor logged out.", null);
        });

        s.open("POST admin/logout-all", r -> {
            st.tokens.clear();
            Pusher.publish("doctor-logout-all", "logout", "{}");
            return ok("Everyone logged out.", null);
        });

        s.open("POST admin/doctors/{id}/profile", r -> {
            int id = Integer.parseInt(r.param("id"));
            JsonObject d = st.byId("doctors", id);
            String field = r.param("field", "");
            if (d == null) return fail(404, "Doctor not found.");
            if (field.isEmpty() || field.startsWith("_") || field.equals("id")) return fail(422, "This field can't be changed.");
            d.addProperty(field, r.param("value", ""));
            Pusher.publish("doctor-profile-" + id, "update-profile", "{\"doctor_id\":" + id + ",\"field\":\"" + field + "\"}");
            return ok("Profile updated.", null);
        });
    }

    private static void seed(Store st) {
        JsonArray table = st.table("notifications");
        try {
            InputStream in = NotificationRoutes.class.getResourceAsStream("/backend/notifications.json");
            if (in == null) in = Files.newInputStream(Paths.get("stubs/resources/backend/notifications.json"));
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.000000Z'");
                f.setTimeZone(TimeZone.getTimeZone("UTC"));
                long now = System.currentTimeMillis();
                java.util.Calendar day = java.util.Calendar.getInstance();
                day.set(java.util.Calendar.HOUR_OF_DAY, 0);
                day.set(java.util.Calendar.MINUTE, 0);
                day.set(java.util.Calendar.SECOND, 0);
                day.set(java.util.Calendar.MILLISECOND, 0);
                long midnight = day.getTimeInMillis();
                int id = 1;
                for (Iterator<JsonElement> it = JsonParser.parseReader(reader).getAsJsonArray().iterator(); it.hasNext(); id++) {
                    JsonObject n = it.next().getAsJsonObject();
                    n.addProperty("id", id);
                    n.addProperty("notification_id", id);
                    if (!n.has("is_read")) n.addProperty("is_read", 0);
                    long age = n.get("_age_hours").getAsLong();
                    // Under a day old counts as today's: never earlier than this morning's midnight, whatever the hour.
                    long created = age < 24 ? Math.max(now - age * 3_600_000L, midnight) : now - age * 3_600_000L;
                    n.addProperty("created_at", f.format(new Date(created)));
                    table.add(n);
                }
            }
        } catch (Exception e) {
            log("notifications seed not read: " + e);
        }
    }
}
