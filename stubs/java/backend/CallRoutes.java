// Stand-in back end (see BackendServer): call endpoints of app.api.DoctorApi. Call requests, call
// records and call-error reports live in the in-memory store (tables call_requests, call_records,
// call_errors) and are computed from what the app sends.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

final class CallRoutes {
    /** Request statuses: 1 ringing, 2 accepted by the doctor, 3 accepted/answered, 4 missed or cancelled. */
    private static final int PER_PAGE = 10;

    private CallRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // The doctor rings a patient (or another doctor): one request row per session.
        s.on("POST doctor/send-call-notifications", r -> {
            String to = r.param("to_user_id", "");
            String session = r.param("session_id", "");
            if (to.isEmpty() || session.isEmpty()) return fail(422, "The to user id and session id fields are required.");
            JsonObject row = request(st, r.user, session, to, "1".equals(r.param("is_video", "0")) ? 1 : 2);
            row.addProperty("status", "1".equals(r.param("cancelled", "0")) ? 4 : 1);
            // A follow-up call is made from one of this doctor's consultations with the patient: the latest, an open one first.
            JsonObject followed = "1".equals(r.param("is_follow_up_call", "0")) ? followedUp(st, r.user, to) : null;
            if (followed != null) row.addProperty("consultation_id", followed.get("id").getAsInt());
            return ok("Call notification sent.", null);
        });

        s.on("POST notify-patients", r -> {
            String session = r.param("session_id", "");
            if (session.isEmpty()) return fail(422, "The session id field is required.");
            JsonObject row = st.find("call_requests", "session_id", session);
            if (row == null) return fail(404, "No call for this session.");
            if ("1".equals(r.param("cancelled", "0"))) row.addProperty("status", 4);
            return ok("Patient notified.", null);
        });

        s.on("POST doctor/add-virtual-request", r -> {
            String session = r.param("session_id", "");
            int status = Integer.parseInt(r.param("status", "0"));
            if (session.isEmpty() || status < 1 || status > 4) return fail(422, "The session id and status fields are required.");
            JsonObject row = st.find("call_requests", "session_id", session);
            if (row == null) {
                String patient = r.param("patient_id");
                if (patient == null) return fail(404, "No call request for this session.");
                row = request(st, r.user, session, patient, Integer.parseInt(r.param("request_type", "1")));
            }
            row.addProperty("status", status);
            row.addProperty("updated_at", now());
            JsonObject data = new JsonObject();
            data.addProperty("request_id", row.get("id").getAsInt());
            data.addProperty("channel_token", "");
            data.addProperty("status", String.valueOf(status));
            return ok("Call request updated.", data);
        });

        s.on("POST doctor/add-consultation", r -> {
            JsonObject rec = record(st, r, r.param("session_id", ""), r.param("start_datetime"), r.param("end_datetime"));
            if (rec == null) return fail(422, "The session id and start time fields are required.");
            JsonObject row = st.find("call_requests", "session_id", rec.get("session_id").getAsString());
            JsonObject consultation = row == null ? null : consultation(st, r.user, row);
            if (row != null) row.addProperty("status", 3);
            if (consultation != null) row.addProperty("consultation_id", consultation.get("id").getAsInt());
            JsonObject data = new JsonObject();
            data.addProperty("consultation_id", String.valueOf((consultation != null ? consultation : rec).get("id").getAsInt()));
            data.addProperty("consultation_status", 1);
            data.addProperty("created_at", now());
            return ok("Consultation added.", data);
        });

        s.on("POST doctor/consultation_call_ended", r -> {
            JsonObject rec = record(st, r, r.param("session_id", ""), r.param("start_datetime"), r.param("end_datetime"));
            if (rec == null) return fail(422, "The session id and start time fields are required.");
            rec.addProperty("consult_id", r.param("consult_id", ""));
            return ok("Call recorded.", null);
        });

        s.on("POST doctor/followup_call", r -> {
            JsonObject rec = record(st, r, "followup-" + r.param("unique_id", ""), r.param("start_datetime"), r.param("end_datetime"));
            if (rec == null || r.param("patient_id", "").isEmpty()) return fail(422, "The patient id and start time fields are required.");
            rec.addProperty("follow_up_call_type", r.param("followUpCallType", ""));
            return ok("Follow-up call recorded.", null);
        });

        s.on("GET doctor/call_requests", r -> page(st, r.user, r.param("search", ""), false, page(r)));
        s.on("GET doctor/call_missed_calls", r -> page(st, r.user, "", true, page(r)));

        s.on("POST doctor/call_requests_id", r -> {
            JsonObject row = st.byId("call_requests", Integer.parseInt(r.param("id", "0")));
            if (row == null || row.get("doctor_id").getAsInt() != r.user.get("id").getAsInt()) return fail(404, "Call request not found.");
            return ok("Call request fetched.", row);
        });

        // The patient of a call's session (its pending session, call request or consultation), as the call screen shows it.
        s.on("POST doctor/user-insurance", r -> {
            JsonObject b = r.body.isEmpty() ? new JsonObject() : JsonParser.parseString(r.body).getAsJsonObject();
            String session = b.has("session_id") && !b.get("session_id").isJsonNull() ? b.get("session_id").getAsString() : "";
            JsonObject patient = st.find("patients", "id", patientOf(st, session));
            if (patient == null) return fail(404, "No patient for this session.");
            JsonObject info = new JsonObject();
            info.addProperty("image", patient.get("profile_image").getAsString());
            info.addProperty("name", patient.get("name").getAsString());
            info.addProperty("dob", patient.get("birth_date").getAsString());
            info.addProperty("email", patient.get("email").getAsString());
            info.addProperty("phone", patient.get("dial_code").getAsString() + patient.get("phone_number").getAsString());
            // The coverage (a fraction) of the patient's paid insurance bundle.
            for (JsonElement e : st.table("bundle_transactions")) {
                JsonObject t = e.getAsJsonObject();
                if ("insurance".equals(t.get("kind").getAsString()) && "paid".equals(t.get("status").getAsString()) && t.has("coverage")
                        && t.get("patient_db_id").getAsString().equals(patient.get("id").getAsString())) info.addProperty("coverage", t.get("coverage").getAsString());
            }
            return ok("User information.", info);
        });

        s.on("POST doctor/call-error", r -> {
            String description = r.param("error_description", "");
            if (description.isEmpty()) return fail(422, "The error description field is required.");
            JsonObject e = new JsonObject();
            e.addProperty("id", st.nextId("call_errors"));
            e.addProperty("doctor_id", r.user.get("id").getAsInt());
            e.addProperty("session_id", r.param("session_id", ""));
            e.addProperty("error_description", description);
            st.table("call_errors").add(e);
            return ok("Error reported.", null);
        });
    }

    private static int page(BackendServer.Req r) {
        return Math.max(1, Integer.parseInt(r.param("page", "1")));
    }

    /** The session's request row, created for this doctor and patient when absent. */
    private static JsonObject request(Store st, JsonObject doctor, String session, String patientId, int type) {
        JsonObject row = st.find("call_requests", "session_id", session);
        if (row != null) {
            row.addProperty("attempts", row.get("attempts").getAsInt() + 1);
            return row;
        }
        row = new JsonObject();
        row.addProperty("id", st.nextId("call_requests"));
        row.addProperty("doctor_id", doctor.get("id").getAsInt());
        row.addProperty("patient_id", Integer.parseInt(patientId));
        JsonObject patient = st.find("patients", "id", patientId);
        if (patient == null) patient = st.find("doctors", "id", patientId); // a call to another doctor
        row.addProperty("patient_name", patient != null ? patient.get("name").getAsString() : "");
        row.addProperty("profile_image", patient != null ? patient.get("profile_image").getAsString() : "");
        row.addProperty("session_id", session);
        row.addProperty("request_type", type);
        row.addProperty("status", 1);
        row.addProperty("attempts", 1);
        row.addProperty("created_at", now());
        row.addProperty("updated_at", now());
        st.table("call_requests").add(row);
        return row;
    }

    /** The patient id of a session: its pending session's, its call request's or its consultation's (session S00001 of consultation 1). */
    private static String patientOf(Store st, String session) {
        JsonObject o = st.find("pending_sessions", "session_id", session);
        if (o == null) o = st.find("call_requests", "session_id", session);
        if (o == null && session.matches("S\\d{5}")) o = st.byId("consultations", Integer.parseInt(session.substring(1)));
        return o == null ? null : o.get("patient_id").getAsString();
    }

    /**
     * The consultation a patient's answered call belongs to: the doctor's own one of its session (S00001 of
     * consultation 1), else a new open one; none for a call to another doctor.
     */
    private static JsonObject consultation(Store st, JsonObject doctor, JsonObject row) {
        String session = row.get("session_id").getAsString();
        JsonObject c = session.matches("S\\d{5}") ? st.byId("consultations", Integer.parseInt(session.substring(1))) : null;
        if (c != null && c.get("doctor_id").getAsInt() == doctor.get("id").getAsInt()) return c;
        if (st.find("patients", "id", row.get("patient_id").getAsString()) == null) return null;
        c = new JsonObject();
        c.addProperty("id", st.nextId("consultations"));
        c.addProperty("doctor_id", doctor.get("id").getAsInt());
        c.addProperty("patient_id", row.get("patient_id").getAsInt());
        c.addProperty("status", "open");
        c.addProperty("complaint", "");
        c.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        st.table("consultations").add(c);
        return c;
    }

    /** This doctor's latest consultation with the patient, an open one before any closed one; null when none. */
    private static JsonObject followedUp(Store st, JsonObject doctor, String patientId) {
        JsonObject found = null;
        for (JsonElement e : st.table("consultations")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("doctor_id").getAsInt() != doctor.get("id").getAsInt() || !c.get("patient_id").getAsString().equals(patientId)) continue;
            boolean open = "open".equals(c.get("status").getAsString());
            if (found == null || open || !"open".equals(found.get("status").getAsString())) found = c;
        }
        return found;
    }

    /** A finished call's record, with its duration in seconds from the two times; null without session or start. */
    private static JsonObject record(Store st, BackendServer.Req r, String session, String start, String end) throws Exception {
        if (session.isEmpty() || start == null || start.isEmpty()) return null;
        JsonObject rec = new JsonObject();
        rec.addProperty("id", st.nextId("call_records"));
        rec.addProperty("doctor_id", r.user.get("id").getAsInt());
        rec.addProperty("session_id", session);
        rec.addProperty("start_datetime", start);
        rec.addProperty("end_datetime", end == null ? "" : end);
        if (end != null && !end.isEmpty()) {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            rec.addProperty("duration", (f.parse(end).getTime() - f.parse(start).getTime()) / 1000);
        }
        st.table("call_records").add(rec);
        return rec;
    }

    /** One page of this doctor's requests, newest first, filtered by patient name or session id. */
    private static JsonObject page(Store st, JsonObject doctor, String search, boolean missedOnly, int page) {
        List<JsonObject> rows = new ArrayList<>();
        String q = search.toLowerCase();
        for (JsonElement e : st.table("call_requests")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("doctor_id").getAsInt() != doctor.get("id").getAsInt()) continue;
            if (missedOnly && o.get("status").getAsInt() != 4) continue;
            if (!q.isEmpty() && !o.get("patient_name").getAsString().toLowerCase().contains(q) && !o.get("session_id").getAsString().toLowerCase().contains(q)) continue;
            // The status of the row's consultation as it stands now: 1 open, 0 closed.
            JsonObject c = o.has("consultation_id") ? st.byId("consultations", o.get("consultation_id").getAsInt()) : null;
            if (c != null) {
                o = o.deepCopy();
                o.addProperty("consultation_status", "open".equals(c.get("status").getAsString()) ? 1 : 0);
            }
            rows.add(0, o);
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PER_PAGE; i < Math.min(rows.size(), page * PER_PAGE); i++) list.add(rows.get(i));
        JsonObject data = new JsonObject();
        data.addProperty("current_page", page);
        data.add("data", list);
        data.addProperty("per_page", PER_PAGE);
        data.addProperty("total", rows.size());
        data.addProperty("last_page", Math.max(1, (rows.size() + PER_PAGE - 1) / PER_PAGE));
        return ok("Call requests fetched.", data);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.000000Z'").format(new Date());
    }
}
