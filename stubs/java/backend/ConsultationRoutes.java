// Stand-in back end (see BackendServer): consultation endpoints of app.api.DoctorApi (lists, detail,
// notes with diagnosis suggestions, closing with an outcome, patient mini profile). Consultations and
// patients come from the seed; notes live in the table consultation_notes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

final class ConsultationRoutes {
    private static final int PER_PAGE = 10;
    private static final String[][] SUBJECTS = {{"chief_complaint", "Chief complaint"}, {"diagnosis", "Diagnosis"}, {"plan", "Plan"}};
    private static final String[][] OUTCOMES = {{"resolved", "Resolved"}, {"referred", "Referred"}, {"follow_up", "Follow-up needed"}};
    private static final String[][] DIAGNOSES = {{"J06.9", "Acute upper respiratory infection"}, {"J20.9", "Acute bronchitis"},
            {"R05", "Cough"}, {"R51", "Headache"}, {"G43.9", "Migraine"}, {"I10", "Essential hypertension"}, {"E11.9", "Type 2 diabetes"}};

    private ConsultationRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        s.on("GET doctor/open_consultations", r -> list(st, r, "open"));
        s.on("GET doctor/closed_consultations", r -> list(st, r, "closed"));

        s.on("POST doctor/consultation_details", r -> {
            JsonObject c = own(st, r, r.param("consultation_id", "0"));
            if (c == null) return fail(404, "Consultation not found.");
            return ok("Consultation details.", detail(st, c));
        });

        s.on("POST doctor/close_btn_consultation", r -> {
            JsonObject c = own(st, r, r.param("consultation_id", "0"));
            if (c == null) return fail(404, "Consultation not found.");
            if ("closed".equals(c.get("status").getAsString())) return fail(422, "The consultation is already closed.");
            for (String subject : new String[]{"chief_complaint", "diagnosis"}) {
                if (note(st, c.get("id").getAsInt(), subject) == null) return fail(422, "Chief complaint and diagnosis notes are required.");
            }
            c.addProperty("status", "closed");
            String outcome = r.param("outcome");
            if (outcome != null) c.addProperty("outcome", outcome);
            JsonObject data = new JsonObject();
            data.addProperty("consultation_status", "closed");
            data.addProperty("summary_closed", 1);
            return ok("Consultation closed.", data);
        });

        s.on("GET doctor/consultations/diagnoses", r -> {
            String q = r.param("search", "").toLowerCase(Locale.ROOT);
            JsonArray out = new JsonArray();
            for (String[] d : DIAGNOSES) {
                if (!d[1].toLowerCase(Locale.ROOT).contains(q) && !d[0].toLowerCase(Locale.ROOT).startsWith(q)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("code", d[0]);
                o.addProperty("name", d[1]);
                o.addProperty("short_name", d[1]);
                out.add(o);
            }
            return ok("Diagnoses.", out);
        });

        // Either one "newnote" text of "subject:note" entries joined by ";", or one field per subject
        // (a chosen suggestion comes as diagnosis_code).
        s.on("POST doctor/consultations_note", r -> {
            JsonObject c = own(st, r, r.param("consultation_id", "0"));
            if (c == null) return fail(404, "Consultation not found.");
            int id = c.get("id").getAsInt();
            String newNote = r.param("newnote");
            if (newNote != null) {
                if (newNote.trim().isEmpty()) return fail(422, "The note field is required.");
                for (String entry : newNote.split(";")) {
                    int i = entry.indexOf(':');
                    if (i > 0 && isSubject(entry.substring(0, i))) save(st, id, entry.substring(0, i), entry.substring(i + 1));
                    else save(st, id, "note_" + st.nextId("consultation_notes"), entry);
                }
            }
            for (String[] sub : SUBJECTS) {
                String v = r.param(sub[0]);
                if (v != null && !v.trim().isEmpty()) save(st, id, sub[0], v);
            }
            String code = r.param("diagnosis_code");
            if (code != null) {
                for (String[] d : DIAGNOSES) if (d[0].equals(code)) save(st, id, "diagnosis", d[1] + " (" + d[0] + ")");
            }
            return ok("Notes saved.", notes(st, id));
        });

        s.on("GET doctor/mini-profile", r -> {
            JsonObject p = st.find("patients", "id", r.param("user_id", ""));
            if (p == null) return fail(404, "Patient not found.");
            JsonObject o = Store.publicView(p);
            int visits = 0;
            for (JsonElement e : st.table("consultations")) {
                if (e.getAsJsonObject().get("patient_id").getAsInt() == p.get("id").getAsInt()) visits++;
            }
            o.addProperty("consultation_count", visits);
            return ok("Patient profile.", o);
        });
    }

    private static JsonObject list(Store st, BackendServer.Req r, String status) {
        int page = Math.max(1, Integer.parseInt(r.param("page", "1")));
        String q = r.param("search", "").trim().toLowerCase(Locale.ROOT);
        JsonArray all = new JsonArray();
        for (JsonElement e : st.table("consultations")) {
            JsonObject c = e.getAsJsonObject();
            if (!status.equals(c.get("status").getAsString()) || c.get("doctor_id").getAsInt() != r.user.get("id").getAsInt()) continue;
            JsonObject row = summary(st, c);
            String name = row.getAsJsonObject("patient_data").get("name").getAsString().toLowerCase(Locale.ROOT);
            if (!q.isEmpty() && !name.contains(q) && !row.get("consultation_id").getAsString().toLowerCase(Locale.ROOT).contains(q)) continue;
            all.add(row);
        }
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PER_PAGE; i < Math.min(all.size(), page * PER_PAGE); i++) items.add(all.get(i));
        JsonObject data = new JsonObject();
        data.addProperty("current_page", page);
        data.addProperty("per_page", PER_PAGE);
        data.addProperty("total", all.size());
        data.addProperty("last_page", Math.max(1, (all.size() + PER_PAGE - 1) / PER_PAGE));
        data.add("data", items);
        return ok("Consultations.", data);
    }

    private static JsonObject own(Store st, BackendServer.Req r, String id) {
        JsonObject c = st.find("consultations", "id", id);
        return c != null && c.get("doctor_id").getAsInt() == r.user.get("id").getAsInt() ? c : null;
    }

    private static JsonObject patient(Store st, JsonObject c) {
        JsonObject p = st.find("patients", "id", c.get("patient_id").getAsString());
        JsonObject o = new JsonObject();
        o.addProperty("id", c.get("patient_id").getAsInt());
        o.addProperty("name", p == null ? "" : p.get("name").getAsString());
        o.addProperty("patient_id", "P" + c.get("patient_id").getAsInt());
        o.addProperty("profile_image", p == null || !p.has("profile_image") ? "" : p.get("profile_image").getAsString());
        o.addProperty("gender", p == null ? "" : (p.get("gender").getAsInt() == 1 ? "Male" : "Female"));
        o.addProperty("birth_date", p == null || !p.has("birth_date") ? "" : p.get("birth_date").getAsString());
        return o;
    }

    private static JsonObject summary(Store st, JsonObject c) {
        int id = c.get("id").getAsInt();
        String created = c.get("created_at").getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("consultation_id", "C" + String.format(Locale.ROOT, "%05d", id));
        o.addProperty("session_id", "S" + String.format(Locale.ROOT, "%05d", id));
        o.addProperty("patient_id", c.get("patient_id").getAsInt());
        o.addProperty("consultation_status", c.get("status").getAsString());
        o.addProperty("date", created.substring(0, 10));
        o.addProperty("time", created.substring(11));
        o.add("patient_data", patient(st, c));
        o.addProperty("prescription_count", 0);
        o.addProperty("laboratory_count", 0);
        return o;
    }

    private static JsonObject detail(Store st, JsonObject c) {
        JsonObject o = summary(st, c);
        o.addProperty("chat_key", "consultation_" + c.get("id").getAsInt());
        o.addProperty("consultation_start", c.get("created_at").getAsString());
        o.addProperty("is_deleted", 0);
        o.add("consultation_notes", notes(st, c.get("id").getAsInt()));
        o.add("laboratory", new JsonArray());
        o.add("prescription", new JsonArray());
        JsonArray subjects = new JsonArray();
        for (String[] sub : SUBJECTS) {
            JsonObject so = new JsonObject();
            so.addProperty("key", sub[0]);
            so.addProperty("value", sub[1]);
            subjects.add(so);
        }
        o.add("subject", subjects);
        JsonArray outcomes = new JsonArray();
        for (String[] out : OUTCOMES) {
            JsonObject oo = new JsonObject();
            oo.addProperty("key", out[0]);
            oo.addProperty("value", out[1]);
            outcomes.add(oo);
        }
        o.add("outcome_options", outcomes);
        return o;
    }

    private static boolean isSubject(String key) {
        for (String[] sub : SUBJECTS) if (sub[0].equals(key)) return true;
        return false;
    }

    private static JsonObject note(Store st, int consultationId, String subject) {
        for (JsonElement e : st.table("consultation_notes")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("consultation_id").getAsInt() == consultationId && n.get("subject").getAsString().equals(subject)) return n;
        }
        return null;
    }

    private static void save(Store st, int consultationId, String subject, String text) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        JsonObject n = note(st, consultationId, subject);
        if (n == null) {
            n = new JsonObject();
            n.addProperty("id", st.nextId("consultation_notes"));
            n.addProperty("consultation_id", consultationId);
            n.addProperty("subject", subject);
            n.addProperty("created_at", now);
            st.table("consultation_notes").add(n);
        }
        String label = subject;
        for (String[] sub : SUBJECTS) if (sub[0].equals(subject)) label = sub[1];
        n.addProperty("localized_subject", label);
        n.addProperty("notes", text.trim());
        n.addProperty("updated_at", now);
    }

    private static JsonArray notes(Store st, int consultationId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.table("consultation_notes")) {
            if (e.getAsJsonObject().get("consultation_id").getAsInt() == consultationId) out.add(e);
        }
        return out;
    }
}
