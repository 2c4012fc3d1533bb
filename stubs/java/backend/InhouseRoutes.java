// Stand-in back end (see BackendServer): the in-house doctor's endpoints (dashboard and doctor on call,
// pending sessions, patient search and phone lookup, bundle transactions, lab drafts, uploaded lab orders, claim feedback),
// computed from the store's tables. Only a doctor whose permissions hold "is_internal_doctor" is served.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.Locale;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

final class InhouseRoutes {
    private static final int PER_PAGE = 10;

    private InhouseRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        s.on("GET doctor/insurance-claims/doctor-on-call-today", r -> {
            if (!internal(r)) return refused();
            int me = r.user.get("id").getAsInt();
            JsonObject data = new JsonObject();
            data.addProperty("open_consultations_count", count(st, "consultations", "doctor_id", me, "status", "open"));
            data.addProperty("closed_consultations_count", count(st, "consultations", "doctor_id", me, "status", "closed"));
            data.addProperty("pending_sessions_count", st.table("pending_sessions").size());
            data.addProperty("patient_drafts_count", count(st, "lab_drafts", null, 0, "status", "1"));
            JsonObject onCall = onCallToday(st);
            JsonObject doctor = new JsonObject();
            JsonObject d = onCall == null ? null : st.byId("doctors", onCall.get("doctor_id").getAsInt());
            doctor.addProperty("id", d == null ? "" : String.valueOf(d.get("id").getAsInt()));
            doctor.addProperty("name", d == null ? "" : str(d, "name"));
            doctor.addProperty("profile_image", d == null ? "" : str(d, "profile_image"));
            doctor.addProperty("online_status", d == null || !d.has("online_status") ? 0 : d.get("online_status").getAsInt());
            data.add("doctor", doctor);
            return ok("Dashboard.", data);
        });
        s.on("POST doctor/insurance-claims/claim-doctor-on-call", r -> {
            if (!internal(r)) return refused();
            JsonObject onCall = onCallToday(st);
            if (onCall == null) {
                onCall = new JsonObject();
                onCall.addProperty("date", LocalDate.now().toString());
                st.table("on_call").add(onCall);
            }
            onCall.addProperty("doctor_id", r.user.get("id").getAsInt());
            return ok("You are on call today.", null);
        });
        s.on("POST doctor/pending-consultations", r -> {
            if (!internal(r)) return refused();
            JsonArray found = filter(st.table("pending_sessions"), r.param("search", ""), "patient_name", null, null);
            JsonObject page = page(found, page(r));
            page.remove("total_page");
            return ok("Pending sessions.", page);
        });
        s.on("POST doctor/pending-consultations/feedback", r -> {
            if (!internal(r)) return refused();
            return feedback(st, "pending_sessions", "id", r.param("consultation_id"), "feedback", r.param("feedback"));
        });
        s.on("POST doctor/patients-list", r -> {
            if (!internal(r)) return refused();
            JsonArray found = new JsonArray();
            for (JsonElement e : filter(st.table("patients"), r.param("search", ""), "name", null, null)) {
                JsonObject p = e.getAsJsonObject();
                JsonObject i = new JsonObject();
                i.addProperty("id", p.get("id").getAsInt());
                i.addProperty("patient_id", "P" + p.get("id").getAsInt());
                i.addProperty("name", str(p, "name"));
                i.addProperty("email", str(p, "email"));
                i.addProperty("gender", p.has("gender") && p.get("gender").getAsInt() == 2 ? "female" : "male");
                i.addProperty("profile_image", str(p, "profile_image"));
                i.addProperty("phone_number", str(p, "dial_code") + str(p, "phone_number"));
                found.add(i);
            }
            JsonObject page = page(found, page(r));
            page.addProperty("last_page", page.get("total_page").getAsInt());
            return ok("Patients.", page);
        });
        s.on("POST doctor/patient-by-phone-number", r -> {
            if (!internal(r)) return refused();
            String dial = r.param("dial_code", "");
            String phone = digits(r.param("phone_number", ""));
            for (JsonElement e : st.table("patients")) {
                JsonObject p = e.getAsJsonObject();
                if (phone.equals(digits(str(p, "phone_number"))) && (dial.isEmpty() || digits(dial).equals(digits(str(p, "dial_code"))))) {
                    JsonObject i = new JsonObject();
                    i.addProperty("id", p.get("id").getAsInt());
                    i.addProperty("patient_id", "P" + p.get("id").getAsInt());
                    i.addProperty("name", str(p, "name"));
                    i.addProperty("email", str(p, "email"));
                    i.addProperty("gender", p.has("gender") ? p.get("gender").getAsInt() : 0);
                    i.addProperty("phone_number", str(p, "phone_number"));
                    i.addProperty("address", str(p, "address"));
                    return ok("Patient found.", i);
                }
            }
            // Not registered yet: the app then asks for the new patient's details.
            return ok("No patient with this phone number.", new JsonObject());
        });
        bundles(s, "ixrevio");
        bundles(s, "insurance");
        s.on("POST doctor/list-lab-drafts", r -> {
            if (!internal(r)) return refused();
            JsonArray found = new JsonArray();
            for (JsonElement e : filter(st.table("lab_drafts"), r.param("search", ""), "patient_name", null, null)) {
                if (draftMatches(e.getAsJsonObject(), r.param("filter", ""))) found.add(e);
            }
            JsonObject listing = new JsonObject();
            JsonObject page = page(found, page(r));
            listing.add("data", page.get("data"));
            listing.addProperty("total", found.size());
            return ok("Lab drafts.", listing);
        });
        s.on("POST doctor/view-lab-drafts", r -> {
            if (!internal(r)) return refused();
            JsonObject d = st.byId("lab_drafts", Integer.parseInt(r.param("id", "0")));
            if (d == null) return fail(404, "Lab draft not found.");
            JsonObject detail = d.deepCopy();
            JsonObject p = st.byId("patients", d.get("patient_db_id").getAsInt());
            JsonObject patient = new JsonObject();
            patient.addProperty("id", p == null ? 0 : p.get("id").getAsInt());
            patient.addProperty("name", p == null ? "" : str(p, "name"));
            patient.addProperty("phone_number", p == null ? "" : str(p, "phone_number"));
            detail.add("patient", patient);
            detail.addProperty("patient_id", p == null ? 0 : p.get("id").getAsInt());
            return ok("Lab draft.", detail);
        });
        s.on("POST doctor/lab-drafts/{lab_draft_id}/feedbacks", r -> {
            if (!internal(r)) return refused();
            return feedback(st, "lab_drafts", "id", r.param("lab_draft_id"), "feedback", r.param("feedback"));
        });
        s.on("POST doctor/add-seldario-laboratory", r -> {
            if (!internal(r)) return refused();
            JsonObject body = r.body.isEmpty() ? new JsonObject() : JsonParser.parseString(r.body).getAsJsonObject();
            int id = body.has("patient_draft_id") ? body.get("patient_draft_id").getAsInt() : body.has("lab_draft_id") ? body.get("lab_draft_id").getAsInt() : 0;
            JsonObject d = st.byId("lab_drafts", id);
            if (d == null) return fail(404, "Lab draft not found.");
            d.add("laboratory_order", body);
            d.addProperty("status", 2);
            // The patient's lab order made from the draft, at the chosen laboratory (none for any lab).
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
            JsonObject lab = new JsonObject();
            lab.addProperty("id", st.nextId("patient_labs"));
            lab.addProperty("unique_id", str(d, "unique_id"));
            lab.addProperty("patient_id", d.get("patient_db_id").getAsInt());
            lab.addProperty("attachment", str(d, "attachment"));
            lab.addProperty("created_at", now);
            lab.addProperty("updated_at", now);
            JsonArray laboratories = new JsonArray();
            if (body.has("laboratory") && body.get("laboratory").isJsonObject()) {
                JsonObject chosen = new JsonObject();
                chosen.addProperty("slug", str(body.getAsJsonObject("laboratory"), "id"));
                chosen.addProperty("name", str(body.getAsJsonObject("laboratory"), "name"));
                laboratories.add(chosen);
            }
            lab.add("laboratory", laboratories);
            st.table("patient_labs").add(lab);
            JsonObject data = new JsonObject();
            data.addProperty("message", "Lab order sent to the laboratory.");
            data.addProperty("status", "success");
            data.add("patientlab", lab);
            return ok("Lab order sent to the laboratory.", data);
        });
        s.on("GET doctor/insurance-claims", r -> {
            if (!internal(r)) return refused();
            // type "consultations" or "lab" picks the claim kind; filter is a comma list of statuses.
            String type = r.param("type", "");
            String kind = type.equals("lab") ? "lab-insurance-claim" : type.equals("consultations") ? "consultation-insurance-claim" : "";
            String statuses = r.param("filter", "");
            String q = r.param("search", "").trim().toLowerCase();
            JsonArray found = new JsonArray();
            for (JsonElement e : st.table("insurance_claims")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject p = st.byId("patients", c.get("patient_db_id").getAsInt());
                if (!kind.isEmpty() && !kind.equals(str(c, "type"))) continue;
                if (!statuses.isEmpty() && !("," + statuses + ",").contains("," + str(c, "status") + ",")) continue;
                if (!q.isEmpty() && (p == null || !str(p, "name").toLowerCase().contains(q))) continue;
                JsonObject i = c.deepCopy();
                JsonObject patient = new JsonObject();
                patient.addProperty("id", p == null ? 0 : p.get("id").getAsInt());
                patient.addProperty("name", p == null ? "" : str(p, "name"));
                patient.addProperty("patient_id", p == null ? "" : "P" + p.get("id").getAsInt());
                patient.addProperty("phone_number", p == null ? "" : str(p, "phone_number"));
                patient.addProperty("profile_image", p == null ? "" : str(p, "profile_image"));
                i.add("patient", patient);
                found.add(i);
            }
            return ok("Insurance claims.", page(found, page(r)));
        });
        s.on("POST doctor/insurance-claims/{insurance_claim_id}/feedbacks", r -> {
            if (!internal(r)) return refused();
            return feedback(st, "insurance_claims", "id", r.param("insurance_claim_id"), "feedback", r.param("feedback"));
        });
        s.on("GET doctor/inhouse-lab-orders", r -> {
            if (!internal(r)) return refused();
            // The consultations' lab orders of every doctor, as lab-draft rows; filter is a comma list of payment statuses.
            String statuses = r.param("filter", "");
            String q = r.param("search", "").trim().toLowerCase();
            JsonArray found = new JsonArray();
            for (JsonElement e : st.table("lab_orders")) {
                JsonObject l = e.getAsJsonObject();
                JsonObject c = st.byId("consultations", l.get("consultation_id").getAsInt());
                JsonObject p = c != null ? st.byId("patients", c.get("patient_id").getAsInt()) : l.has("patient_id") ? st.byId("patients", l.get("patient_id").getAsInt()) : null;
                JsonObject d = st.byId("doctors", l.get("doctor_id").getAsInt());
                String status = l.has("payment_status") ? l.get("payment_status").getAsString() : "0";
                if (!statuses.isEmpty() && !("," + statuses + ",").contains("," + status + ",")) continue;
                if (!q.isEmpty() && (p == null || !str(p, "name").toLowerCase().contains(q))) continue;
                JsonObject i = new JsonObject();
                i.addProperty("id", l.get("id").getAsInt());
                i.addProperty("created_at", str(l, "created_at"));
                i.addProperty("status", Integer.parseInt(status));
                i.addProperty("payment_status", Integer.parseInt(status));
                i.addProperty("doctor_name", d == null ? "" : str(d, "name"));
                i.addProperty("patient_name", p == null ? "" : str(p, "name"));
                i.addProperty("patient_db_id", p == null ? 0 : p.get("id").getAsInt());
                i.addProperty("patient_id", p == null ? "" : "P" + p.get("id").getAsInt());
                i.addProperty("patient_phone_number", p == null ? "" : str(p, "dial_code") + str(p, "phone_number"));
                i.addProperty("feedback", str(l, "feedback"));
                JsonArray labs = new JsonArray();
                if (l.has("laboratory") && l.get("laboratory").isJsonObject()) labs.add(str(l.getAsJsonObject("laboratory"), "name"));
                i.add("laboratory", labs);
                found.add(i);
            }
            JsonObject listing = new JsonObject();
            listing.add("data", page(found, page(r)).get("data"));
            listing.addProperty("total", found.size());
            return ok("Lab orders.", listing);
        });
        s.on("POST doctor/lab-orders/create", r -> {
            if (!internal(r)) return refused();
            // A lab order uploaded for a patient outside any consultation (consultation_id 0): the patient is the
            // one with this phone number, registered from the form when new; investigations or a photo are needed.
            String name = r.param("patient[name]", "").trim();
            String dial = r.param("patient[dial_code]", "");
            String phone = digits(r.param("patient[phone_number]", ""));
            boolean photo = r.files.containsKey("file");
            JsonArray labs = new JsonArray();
            for (int i = 0; r.param("labs[" + i + "][id]") != null; i++) {
                JsonObject l = new JsonObject();
                l.addProperty("id", Integer.parseInt(r.param("labs[" + i + "][id]")));
                l.addProperty("additional_details", r.param("labs[" + i + "][notes]", ""));
                labs.add(l);
            }
            if (name.isEmpty() || phone.isEmpty()) return fail(422, "Please enter the patient's name and phone number.");
            if (labs.size() == 0 && !photo) return fail(422, "Please add an investigation or a photo of the lab order.");
            JsonObject p = null;
            for (JsonElement e : st.table("patients")) {
                JsonObject o = e.getAsJsonObject();
                if (phone.equals(digits(str(o, "phone_number"))) && digits(dial).equals(digits(str(o, "dial_code")))) p = o;
            }
            if (p == null) {
                p = new JsonObject();
                p.addProperty("id", st.nextId("patients"));
                p.addProperty("name", name);
                p.addProperty("dial_code", dial);
                p.addProperty("phone_number", phone);
                p.addProperty("gender", Integer.parseInt(r.param("patient[sex]", "0")));
                p.addProperty("address", r.param("patient[address]", ""));
                st.table("patients").add(p);
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", st.nextId("lab_orders"));
            o.addProperty("consultation_id", 0);
            o.addProperty("doctor_id", r.user.get("id").getAsInt());
            o.addProperty("patient_id", p.get("id").getAsInt());
            o.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
            o.addProperty("payment_status", 0);
            if (r.param("laboratory[id]") != null) {
                JsonObject lab = new JsonObject();
                lab.addProperty("slug", r.param("laboratory[id]"));
                lab.addProperty("name", r.param("laboratory[name]", ""));
                o.add("laboratory", lab);
            }
            o.add("lab", labs);
            o.addProperty("attachment", photo ? r.files.get("file").get(0).filename : "");
            st.table("lab_orders").add(o);
            return ok("Lab order sent.", null);
        });
        s.on("POST doctor/lab-orders/{consultation_lab_id}/feedbacks", r -> {
            if (!internal(r)) return refused();
            return feedback(st, "lab_orders", "id", r.param("consultation_lab_id"), "feedback", r.param("feedback"));
        });
    }

    /** The transaction list and its feedback for one kind of bundle ("ixrevio" or "insurance"). */
    private static void bundles(BackendServer s, String kind) {
        Store st = s.store;
        s.on("GET doctor/" + kind + "-bundle-transactions", r -> {
            if (!internal(r)) return refused();
            JsonArray found = new JsonArray();
            String status = r.param("status");
            for (JsonElement e : filter(st.table("bundle_transactions"), r.param("search", ""), "bundle_name", "kind", kind)) {
                JsonObject t = e.getAsJsonObject();
                if (status != null && !status.isEmpty() && !(("," + status + ",").contains("," + str(t, "status") + ","))) continue;
                JsonObject i = t.deepCopy();
                JsonObject p = st.byId("patients", t.get("patient_db_id").getAsInt());
                JsonObject patient = new JsonObject();
                patient.addProperty("id", p == null ? 0 : p.get("id").getAsInt());
                patient.addProperty("name", p == null ? "" : str(p, "name"));
                patient.addProperty("patient_id", p == null ? "" : "P" + p.get("id").getAsInt());
                patient.addProperty("phone_number", p == null ? "" : str(p, "phone_number"));
                patient.addProperty("profile_image", p == null ? "" : str(p, "profile_image"));
                i.add("patient", patient);
                found.add(i);
            }
            return ok("Bundle transactions.", page(found, page(r)));
        });
        s.on("POST doctor/" + kind + "-bundle-transactions/feedbacks", r -> {
            if (!internal(r)) return refused();
            return feedback(st, "bundle_transactions", "transaction_id", r.param("transaction_id"), "feedbacks", r.param("feedback"));
        });
    }

    private static boolean internal(BackendServer.Req r) {
        if (r.user == null || !r.user.has("permissions")) return false;
        for (JsonElement p : r.user.getAsJsonArray("permissions")) {
            if ("is_internal_doctor".equals(p.getAsString())) return true;
        }
        return false;
    }

    private static JsonObject refused() {
        return fail(403, "Only in-house doctors can do this.");
    }

    /** Stores a non-empty feedback on the record whose key field holds the value. */
    private static JsonObject feedback(Store st, String table, String key, String value, String field, String feedback) {
        if (feedback == null || feedback.trim().isEmpty()) return fail(422, "Please enter feedback.");
        JsonObject o = value == null ? null : st.find(table, key, value);
        if (o == null) return fail(404, "Record not found.");
        o.addProperty(field, feedback.trim());
        return ok("Feedback submitted.", null);
    }

    private static JsonObject onCallToday(Store st) {
        return st.find("on_call", "date", LocalDate.now().toString());
    }

    private static int count(Store st, String table, String field, int value, String field2, String value2) {
        int n = 0;
        for (JsonElement e : st.table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (field != null && (!o.has(field) || o.get(field).getAsInt() != value)) continue;
            if (field2 != null && !value2.equals(str(o, field2))) continue;
            n++;
        }
        return n;
    }

    /** Records whose text field holds the search (any case) and, when given, whose field equals the value. */
    private static JsonArray filter(JsonArray all, String search, String textField, String field, String value) {
        JsonArray out = new JsonArray();
        String q = search == null ? "" : search.trim().toLowerCase();
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            if (!q.isEmpty() && !str(o, textField).toLowerCase().contains(q)) continue;
            if (field != null && value != null && !value.isEmpty() && !value.equals("all") && !value.equals(str(o, field))) continue;
            out.add(o);
        }
        return out;
    }

    /**
     * The app's lab-draft filter is a comma list of keys: pending (status 1, submitted), approved
     * (status 2, payment pending), paid (status 2, paid), rejected (status 3, or 2 with no payment
     * status). An empty list matches every draft.
     */
    private static boolean draftMatches(JsonObject d, String filter) {
        if (filter == null || filter.trim().isEmpty()) return true;
        int status = d.has("status") ? d.get("status").getAsInt() : 0;
        boolean noPayment = !d.has("payment_status") || d.get("payment_status").isJsonNull();
        int payment = noPayment ? -1 : d.get("payment_status").getAsInt();
        for (String key : filter.split(",")) {
            switch (key.trim()) {
                case "pending": if (status == 1) return true; break;
                case "approved": if (status == 2 && payment == 0) return true; break;
                case "paid": if (status == 2 && payment == 1) return true; break;
                case "rejected": if (status == 3 || (status == 2 && noPayment)) return true; break;
                default: break;
            }
        }
        return false;
    }

    private static int page(BackendServer.Req r) {
        try {
            return Math.max(1, Integer.parseInt(r.param("page", "1")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** One page of PER_PAGE items in the app's paging shape. */
    private static JsonObject page(JsonArray all, int page) {
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PER_PAGE; i < Math.min(all.size(), page * PER_PAGE); i++) items.add(all.get(i));
        JsonObject p = new JsonObject();
        p.addProperty("current_page", page);
        p.add("data", items);
        p.addProperty("per_page", PER_PAGE);
        p.addProperty("total", all.size());
        p.addProperty("total_page", Math.max(1, (all.size() + PER_PAGE - 1) / PER_PAGE));
        return p;
    }

    /** The digits of a phone number as typed (the app's picker formats it, e.g. "(201) 555-0123"). */
    private static String digits(String phone) {
        return phone.replaceAll("[^0-9]", "");
    }

    private static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }
}
