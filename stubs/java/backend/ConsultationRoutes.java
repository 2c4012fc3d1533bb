// Stand-in back end (see BackendServer): consultation endpoints of app.api.DoctorApi (lists, detail,
// notes with diagnosis suggestions, closing with an outcome, patient mini profile). Consultations and
// patients come from the seed; notes live in the table consultation_notes. Prescriptions (drug search, forms
// and dosages) live in the table prescriptions, investigation orders at a partner laboratory in lab_orders;
// an order's result file is served at /lab/download (the lab results host, see lab_results_base_url).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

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
    private static final String[] DRUGS = {"Amoxicillin", "Azithromycin", "Cetirizine", "Ibuprofen", "Metformin", "Omeprazole",
            "Paracetamol", "Salbutamol", "Amlodipine", "Atorvastatin", "Loratadine", "Prednisolone", "Cefalexin", "Ciprofloxacin",
            "Clopidogrel", "Diclofenac", "Doxycycline", "Fluconazole", "Furosemide", "Levothyroxine", "Lisinopril", "Losartan",
            "Metronidazole", "Montelukast", "Simvastatin"};
    private static final String[][] FORMS = {{"1", "Tablet"}, {"2", "Capsule"}, {"3", "Syrup"}, {"4", "Inhaler"}};
    private static final String[][] DOSAGES = {{"1", "Once a day"}, {"2", "Twice a day"}, {"3", "Three times a day"}, {"4", "When needed"}};
    private static final String[] TESTS = {"Complete blood count", "Blood glucose (fasting)", "HbA1c", "Lipid profile", "Liver function test",
            "Kidney function test", "Thyroid panel", "Urinalysis", "Chest X-ray", "C-reactive protein", "Vitamin D", "Ferritin"};
    private static final String[][] LABS = {{"central-lab", "Central Laboratory", "CL"}, {"city-diagnostics", "City Diagnostics", "CD"},
            {"north-clinic-lab", "North Clinic Lab", "NL"}};

    private ConsultationRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        s.on("GET doctor/open_consultations", r -> list(st, r, "open"));
        s.on("GET doctor/closed_consultations", r -> list(st, r, "closed"));
        // The consultation tab's list (app.call.OpenConsultationFragment): the same rows, the patient's gender as a
        // number and the phone to dial, and the page count.
        s.on("GET doctor/internal_doctor_open_consultations", r -> {
            JsonObject out = list(st, r, r.param("status", "open"));
            JsonObject data = out.getAsJsonObject("data");
            data.add("total_page", data.get("last_page"));
            for (JsonElement e : data.getAsJsonArray("data")) {
                JsonObject pd = e.getAsJsonObject().getAsJsonObject("patient_data");
                JsonObject p = st.find("patients", "id", pd.get("id").getAsString());
                pd.addProperty("gender", p == null ? 0 : p.get("gender").getAsInt());
                pd.addProperty("phone_number", p == null ? "" : str(p, "dial_code") + str(p, "phone_number"));
            }
            return out;
        });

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
            data.addProperty("consultation_status", 0);
            data.addProperty("summary_closed", "1");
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

        s.on("POST doctor/get_drug_data", r -> {
            JsonArray all = new JsonArray();
            for (String d : DRUGS) if (d.toLowerCase(Locale.ROOT).contains(r.param("name", "").trim().toLowerCase(Locale.ROOT))) all.add(named(d));
            return ok("Drugs.", page(all, r.param("page", "1")));
        });
        s.on("GET doctor/get_prescription_data", r -> {
            JsonObject o = new JsonObject();
            o.add("form", pairs(FORMS));
            o.add("dosage", pairs(DOSAGES));
            return ok("Prescription data.", o);
        });
        s.on("POST doctor/add_prescription", r -> {
            JsonObject b = JsonParser.parseString(r.body).getAsJsonObject();
            JsonObject c = own(st, r, str(b, "consultation_id"));
            if (c == null) return fail(404, "Consultation not found.");
            if (!b.has("drug") || b.getAsJsonArray("drug").size() == 0) return fail(422, "At least one drug is required.");
            JsonObject o = order(st, "prescriptions", c, str(b, "unique_id"));
            o.add("drug", b.getAsJsonArray("drug"));
            // The prescription's PDF, made by serveLabFile from this row.
            o.addProperty("attachment", o.get("unique_id").getAsString() + ".pdf");
            o.addProperty("file_link", "http://" + r.headers.getFirst("Host") + "/prescriptions/" + o.get("attachment").getAsString());
            return ok("Prescription added.", o);
        });
        s.on("GET doctor/medication-prescriptions/{prescription_id}", r -> {
            JsonObject o = mine(st, r, "prescriptions", r.pathParams.get("prescription_id"));
            return o == null ? fail(404, "Prescription not found.") : ok("Prescription.", o);
        });
        s.on("POST doctor/get_laborder_data", r -> {
            JsonArray all = new JsonArray();
            for (int i = 0; i < TESTS.length; i++) {
                if (!TESTS[i].toLowerCase(Locale.ROOT).contains(r.param("name", "").trim().toLowerCase(Locale.ROOT))) continue;
                JsonObject o = named(TESTS[i]);
                o.addProperty("id", i + 1);
                all.add(o);
            }
            return ok("Investigations.", page(all, r.param("page", "1")));
        });
        s.on("GET doctor/partner-laboratories", r -> {
            JsonArray all = new JsonArray();
            for (String[] l : LABS) {
                if (!l[1].toLowerCase(Locale.ROOT).contains(r.param("search", "").trim().toLowerCase(Locale.ROOT))) continue;
                JsonObject o = named(l[1]);
                o.addProperty("slug", l[0]);
                o.addProperty("initials", l[2]);
                all.add(o);
            }
            return ok("Laboratories.", page(all, r.param("page", "1")));
        });
        s.on("POST doctor/add_laboratory", r -> {
            JsonObject b = JsonParser.parseString(r.body).getAsJsonObject();
            JsonObject c = own(st, r, str(b, "consultation_id"));
            if (c == null) return fail(404, "Consultation not found.");
            if (!b.has("lab") || b.getAsJsonArray("lab").size() == 0) return fail(422, "At least one investigation is required.");
            JsonObject o = order(st, "lab_orders", c, str(b, "unique_id"));
            o.add("lab", b.getAsJsonArray("lab"));
            o.add("laboratory", b.get("laboratory"));
            o.addProperty("lab_results_api_key", Integer.toHexString((str(b, "unique_id") + o.get("id")).hashCode()));
            o.addProperty("results_status", "pending");
            o.addProperty("has_results", false);
            o.addProperty("payment_status", 0);
            return ok("Investigations ordered.", o);
        });
        s.on("GET doctor/lab-orders", r -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : st.table("lab_orders")) {
                JsonObject l = e.getAsJsonObject();
                if (l.get("doctor_id").getAsInt() != r.user.get("id").getAsInt()) continue;
                JsonObject c = st.byId("consultations", l.get("consultation_id").getAsInt());
                if (c == null) continue; // uploaded for a patient outside any consultation (InhouseRoutes)
                JsonObject row = l.deepCopy();
                row.addProperty("name", l.has("laboratory") && l.get("laboratory").isJsonObject() ? str(l.getAsJsonObject("laboratory"), "name") : "");
                row.addProperty("doctor_name", str(r.user, "name"));
                row.addProperty("patient_name", patient(st, c).get("name").getAsString());
                row.addProperty("is_closed", "closed".equals(c.get("status").getAsString()));
                row.addProperty("status", l.get("results_status").getAsString());
                all.add(row);
            }
            JsonObject data = page(all, r.param("page", "1"));
            data.add("total_page", data.get("last_page"));
            return ok("Lab orders.", data);
        });
        s.on("GET doctor/lab-orders/{lab_order_id}", r -> {
            JsonObject o = mine(st, r, "lab_orders", r.pathParams.get("lab_order_id"));
            return o == null ? fail(404, "Lab order not found.") : ok("Lab order.", o);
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
            o.addProperty("ixrevio_id", "P" + p.get("id").getAsInt());
            o.addProperty("phone_number", str(p, "dial_code") + str(p, "phone_number"));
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
        // The gender's code, as the consultation screen reads it ("1" male) and the tab's list sends it.
        o.addProperty("gender", p == null ? "" : p.get("gender").getAsString());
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
        o.addProperty("prescription_count", of(st, "prescriptions", id).size());
        o.addProperty("laboratory_count", of(st, "lab_orders", id).size());
        return o;
    }

    private static JsonObject detail(Store st, JsonObject c) {
        JsonObject o = summary(st, c);
        o.addProperty("chat_key", "consultation_" + c.get("id").getAsInt());
        o.addProperty("consultation_start", c.get("created_at").getAsString());
        o.addProperty("is_deleted", 0);
        o.add("consultation_notes", notes(st, c.get("id").getAsInt()));
        o.add("laboratory", of(st, "lab_orders", c.get("id").getAsInt()));
        o.add("prescription", of(st, "prescriptions", c.get("id").getAsInt()));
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

    /**
     * The lab results host and the prescription files: GET /lab/results?unique_id=..&api_key=.. lists an order's
     * result files (its lab_results), GET /lab/download?unique_id=..&api_key=..&filename=.. gives one of them with its
     * type, GET /prescriptions/<unique_id>.pdf a prescription's PDF.
     */
    static boolean serveLabFile(HttpExchange ex, Store st) throws IOException {
        String path = ex.getRequestURI().getPath();
        if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/prescriptions/") && path.endsWith(".pdf")) {
            JsonObject p = st.find("prescriptions", "unique_id", path.substring(15, path.length() - 4));
            StringBuilder text = new StringBuilder();
            if (p != null && p.has("drug")) {
                for (JsonElement d : p.getAsJsonArray("drug")) text.append(str(d.getAsJsonObject(), "drug")).append(' ');
            }
            return send(ex, p == null ? 404 : 200, "application/pdf", p == null ? "Not found".getBytes(StandardCharsets.UTF_8)
                    : pdf("Prescription " + p.get("unique_id").getAsString() + ": " + text.toString().trim()));
        }
        if ("GET".equals(ex.getRequestMethod()) && path.equals("/lab/results")) {
            java.util.Map<String, String> q = query(ex);
            JsonObject l = st.find("lab_orders", "unique_id", q.getOrDefault("unique_id", ""));
            boolean found = l != null && str(l, "lab_results_api_key").equals(q.get("api_key"));
            boolean ready = found && l.has("lab_results") && l.getAsJsonArray("lab_results").size() > 0;
            JsonObject o = new JsonObject();
            o.addProperty("code", ready ? "RESULTS_RETRIEVED" : found ? "RESULTS_PENDING" : "INVALID_KEY");
            o.addProperty("message", ready ? "Lab results." : found ? "The results are not ready yet." : "Invalid key.");
            o.add("lab_results", ready ? l.get("lab_results") : new JsonArray());
            o.addProperty("percentage_completed", ready ? "100" : "0");
            return send(ex, found ? 200 : 401, "application/json; charset=utf-8", BackendServer.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }
        if (!"GET".equals(ex.getRequestMethod()) || !path.equals("/lab/download")) return false;
        java.util.Map<String, String> q = query(ex);
        JsonObject l = st.find("lab_orders", "unique_id", q.getOrDefault("unique_id", ""));
        boolean found = l != null && str(l, "lab_results_api_key").equals(q.get("api_key"));
        JsonObject file = null;
        if (found && l.has("lab_results")) {
            for (JsonElement e : l.getAsJsonArray("lab_results")) {
                if (str(e.getAsJsonObject(), "filename").equals(q.getOrDefault("filename", ""))) file = e.getAsJsonObject();
            }
        }
        if (file == null) return send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
        // The file as the lab uploaded it (its bytes in "content", base64), else the seeded file of its type.
        String type = str(file, "type");
        if (file.has("content")) return send(ex, 200, type, java.util.Base64.getDecoder().decode(str(file, "content")));
        return send(ex, 200, type, seedFile(type.startsWith("image/") ? "lab-result.png" : "lab-result.pdf"));
    }

    /** A file seeded beside seed.json (stubs/resources/backend). */
    private static byte[] seedFile(String name) throws IOException {
        try (java.io.InputStream in = ConsultationRoutes.class.getResourceAsStream("/backend/" + name)) {
            return in != null ? in.readAllBytes() : java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/resources/backend", name));
        }
    }

    private static java.util.Map<String, String> query(HttpExchange ex) {
        java.util.Map<String, String> q = new java.util.HashMap<>();
        String raw = ex.getRequestURI().getQuery();
        for (String kv : raw == null ? new String[0] : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(kv.substring(0, i), kv.substring(i + 1));
        }
        return q;
    }

    private static boolean send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        BackendServer.log("GET " + ex.getRequestURI().getPath() + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
        return true;
    }

    /** A one-page PDF that shows the text. */
    static byte[] pdf(String text) {
        String content = "BT /F1 12 Tf 20 100 Td (" + text.replace("\\", "").replace("(", "").replace(")", "") + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 400 200] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        int[] at = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            at[i] = b.length();
            b.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int a : at) b.append(String.format(Locale.ROOT, "%010d 00000 n \n", a));
        b.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject named(String name) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        return o;
    }

    private static JsonArray pairs(String[][] rows) {
        JsonArray out = new JsonArray();
        for (String[] p : rows) {
            JsonObject o = named(p[1]);
            o.addProperty("id", p[0]);
            out.add(o);
        }
        return out;
    }

    // A page in the paginator's shape (every key present, so lenient and strict decoders both read it).
    private static JsonObject page(JsonArray all, String pageParam) {
        int page = Math.max(1, Integer.parseInt(pageParam));
        int last = Math.max(1, (all.size() + PER_PAGE - 1) / PER_PAGE);
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PER_PAGE; i < Math.min(all.size(), page * PER_PAGE); i++) items.add(all.get(i));
        JsonObject data = new JsonObject();
        data.addProperty("current_page", page);
        data.add("data", items);
        data.addProperty("first_page_url", "?page=1");
        data.addProperty("from", items.size() == 0 ? 0 : (page - 1) * PER_PAGE + 1);
        data.addProperty("last_page", last);
        data.addProperty("last_page_url", "?page=" + last);
        data.addProperty("next_page_url", page < last ? "?page=" + (page + 1) : "");
        data.addProperty("path", "");
        data.addProperty("per_page", PER_PAGE);
        data.addProperty("prev_page_url", page > 1 ? "?page=" + (page - 1) : "");
        data.addProperty("to", (page - 1) * PER_PAGE + items.size());
        data.addProperty("total", all.size());
        return data;
    }

    private static JsonObject order(Store st, String table, JsonObject c, String uniqueId) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        JsonObject o = new JsonObject();
        o.addProperty("id", st.nextId(table));
        o.addProperty("consultation_id", c.get("id").getAsInt());
        o.addProperty("doctor_id", c.get("doctor_id").getAsInt());
        o.addProperty("patient_id", c.get("patient_id").getAsInt());
        o.addProperty("unique_id", uniqueId);
        o.addProperty("attachment", "");
        o.addProperty("created_at", now);
        o.addProperty("updated_at", now);
        st.table(table).add(o);
        return o;
    }

    private static JsonObject mine(Store st, BackendServer.Req r, String table, String id) {
        JsonObject o = st.find(table, "id", id);
        return o != null && o.get("doctor_id").getAsInt() == r.user.get("id").getAsInt() ? o : null;
    }

    private static JsonArray of(Store st, String table, int consultationId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.table(table)) {
            if (e.getAsJsonObject().get("consultation_id").getAsInt() == consultationId) out.add(e);
        }
        return out;
    }
}
