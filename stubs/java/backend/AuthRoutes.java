// Stand-in back end (see BackendServer): start, sign-in, sign-up, OTP, password, profile-settings and
// static-content endpoints of app.api.DoctorApi. OTP codes are written to the server log.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.log;
import static backend.BackendServer.ok;

final class AuthRoutes {
    /** Settings fields the app may not change through doctor_settings. */
    private static final List<String> FIXED = Arrays.asList("id", "email", "is_verified", "is_email_verified", "permissions", "wallet");

    private AuthRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        s.open("POST doctor/login", r -> {
            JsonObject d = findAccount(st, r.param("username"), r.param("phone_number"), r.param("dial_code"));
            if (d == null || d.get("_password").getAsString().isEmpty() || !d.get("_password").getAsString().equals(r.param("password", ""))) {
                return fail(400, "These credentials do not match our records.");
            }
            d.addProperty("_device_token", r.param("device_token", ""));
            return signedIn(st, d, "Logged in successfully.");
        });

        s.open("POST doctor/social_auth", r -> {
            // The app sends social_type "2" for a Google account (AuthBackgroundTask, as in the first commit) and,
            // through the same continuation, for a Facebook one: a "2" account is the doctor with that Google or
            // Facebook id. No such doctor is the app's "user not found" answer, 204, after which it opens sign-up.
            String id = r.param("social_id", "");
            JsonObject d = null;
            if (r.param("social_type", "").equals("2") && !id.isEmpty()) {
                d = st.find("doctors", "google_id", id);
                if (d == null) d = st.find("doctors", "facebook_id", id);
            }
            if (d == null) return fail(204, "No account is linked to this sign-in. Please sign up.");
            d.addProperty("_device_token", r.param("device_token", ""));
            d.addProperty("_language", r.param("language", "en"));
            return signedIn(st, d, "Logged in successfully.");
        });

        s.on("POST doctor/logout", r -> {
            st.tokens.remove(r.token);
            return ok("Logged out successfully.", null);
        });

        s.on("GET doctor/view-profile", r -> ok("Profile fetched successfully.", Store.publicView(r.user)));

        s.on("POST doctor/doctor_settings", r -> {
            String field = r.param("field", "");
            String value = r.param("value", "");
            String key = field.equals("consent") ? "is_consent_agree" : field;
            if (key.isEmpty() || key.startsWith("_") || FIXED.contains(key)) return fail(422, "This setting can't be changed.");
            JsonElement old = r.user.get(key);
            if (old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isNumber()) {
                r.user.addProperty(key, Integer.parseInt(value));
            } else {
                r.user.addProperty(key, value);
            }
            if (key.equals("is_consent_agree") && value.equals("1")) r.user.addProperty("consent_agreed_at", now());
            return ok("Settings updated successfully.", null);
        });

        s.on("POST update-fcm", r -> {
            r.user.addProperty("_device_token", r.headers.getFirst("device-token"));
            return ok("Device token updated.", null);
        });

        s.open("POST static_page", r -> {
            JsonObject pages = st.data.getAsJsonObject("static_pages");
            String slug = r.param("slug", "");
            if (!pages.has(slug)) return fail(404, "Page not found.");
            JsonObject page = new JsonObject();
            page.addProperty("content", pages.get(slug).getAsString());
            if (slug.equals("consent_doctor") && r.user != null && r.user.has("consent_agreed_at")) {
                page.add("consent_agreed_at", r.user.get("consent_agreed_at"));
            }
            return ok("Page fetched successfully.", page);
        });

        s.open("GET support", r -> ok("Support fetched successfully.", st.data.get("support")));

        s.open("GET countries", r -> ok("Countries fetched successfully.", st.table("countries")));

        s.open("POST doctor/specialities", r -> {
            JsonObject data = new JsonObject();
            data.add("categories", st.table("specialities"));
            data.add("countries", st.table("countries"));
            return ok("Specialities fetched successfully.", data);
        });

        s.open("POST doctor/verify/email_and_phone", r -> {
            JsonObject taken = taken(st, r.param("email"), r.param("phone_number"), r.param("dial_code"));
            if (taken != null) return taken;
            JsonObject entry = new JsonObject();
            entry.add("categories", st.table("specialities"));
            JsonArray data = new JsonArray();
            data.add(entry);
            return ok("Email and phone number are available.", data);
        });

        s.open("POST doctor/signup", r -> {
            // A doctor signing up with a Google or Facebook account may leave the password out (SignUpSubmitListener).
            if (r.param("name", "").isEmpty() || r.param("email", "").isEmpty()) {
                return fail(422, "Name and email are required.");
            }
            JsonObject taken = taken(st, r.param("email"), r.param("phone_number"), r.param("dial_code"));
            if (taken != null) return taken;
            JsonObject d = new JsonObject();
            int id = st.nextId("doctors");
            d.addProperty("id", id);
            d.addProperty("doctor_id", String.format("D%04d", id));
            for (String f : new String[]{"name", "email", "dial_code", "phone_number", "country_code", "council_number", "address"}) {
                d.addProperty(f, r.param(f, ""));
            }
            d.addProperty("_password", r.param("password", ""));
            d.addProperty("gender", Integer.parseInt(r.param("gender", "0")));
            d.addProperty("career_start", r.param("career_date", ""));
            d.addProperty("hospitals", String.join(", ", r.indexed("hospitals")));
            d.addProperty("about", "");
            d.addProperty("city", "");
            // The app signs up a Google or Facebook account with social_type "2", as it signs one in (social_auth): the
            // id is kept where social_auth looks a "2" account up first.
            d.addProperty("google_id", r.param("social_type", "").equals("2") ? r.param("social_id", "") : "");
            d.addProperty("facebook_id", "");
            d.addProperty("profile_image", "");
            d.addProperty("signature", "");
            for (String f : new String[]{"is_email_verified", "is_verified", "is_consent_agree", "online_status",
                    "internal_doctor_unused_sessions", "internal_doctor_open_consultations", "internal_doctor_patient_drafts"}) {
                d.addProperty(f, 0);
            }
            d.add("permissions", new JsonArray());
            JsonArray categories = new JsonArray();
            for (String c : r.indexed("categories")) categories.add(c);
            d.add("categories", categories);
            JsonArray kinds = new JsonArray();
            for (String c : r.indexed("specialities")) kinds.add(c);
            d.add("_specialities", kinds);
            JsonArray documents = new JsonArray();
            for (Map.Entry<String, List<BackendServer.Upload>> e : r.files.entrySet()) {
                for (BackendServer.Upload u : e.getValue()) documents.add(e.getKey() + ":" + u.filename + " (" + u.bytes.length + " bytes)");
            }
            d.add("_documents", documents);
            JsonObject wallet = new JsonObject();
            wallet.addProperty("amount", 0.0);
            wallet.addProperty("balance", 0.0);
            wallet.addProperty("type", "credit");
            wallet.addProperty("currency", "USD");
            d.add("wallet", wallet);
            d.addProperty("_device_token", r.param("device_token", ""));
            st.table("doctors").add(d);
            log("signed up doctor " + id + " <" + r.param("email") + ">, " + documents.size() + " file(s)");
            return signedIn(st, d, "Account created successfully.");
        });

        s.open("POST doctor/send/otp_verification_code", r -> {
            String target = otpTarget(r);
            if (target == null) return fail(422, "An email or phone number is required.");
            String code = st.newOtp(target);
            log("OTP for " + target + " (" + r.param("type", "") + "): " + code);
            return ok("Verification code sent.", null);
        });

        s.open("POST doctor/verify/otp_code", r -> {
            String target = otpTarget(r);
            if (target == null || !r.param("code", "").equals(st.otps.get(target))) {
                return fail(400, "The verification code is invalid.");
            }
            String email = r.param("email", "");
            if (!email.isEmpty()) {
                JsonObject d = st.find("doctors", "email", email);
                if (d == null && r.user != null) {
                    // a signed-in doctor confirming a new address
                    d = r.user;
                    d.addProperty("email", email);
                }
                if (d != null) d.addProperty("is_email_verified", 1);
            } else if (r.user != null && Arrays.asList("true", "1").contains(r.param("change_phone_number", ""))) {
                r.user.addProperty("dial_code", r.param("dial_code", ""));
                r.user.addProperty("phone_number", r.param("phone_number", ""));
            }
            return ok("Verified successfully.", null);
        });

        s.open("POST doctor/reset-password", r -> {
            String target = otpTarget(r);
            if (target == null || !r.param("code", "").equals(st.otps.get(target))) {
                return fail(400, "The verification code is invalid.");
            }
            if (!r.param("password", "").equals(r.param("password_confirmation", ""))) {
                return fail(422, "The password confirmation does not match.");
            }
            JsonObject d = findAccount(st, r.param("email"), r.param("phone_number"), r.param("dial_code"));
            if (d == null) return fail(404, "No account was found.");
            d.addProperty("_password", r.param("password", ""));
            st.otps.remove(target);
            return ok("Password reset successfully.", null);
        });

        s.on("POST doctor/change_password", r -> {
            if (!r.user.get("_password").getAsString().equals(r.param("old_password", ""))) {
                return fail(400, "The old password is incorrect.");
            }
            r.user.addProperty("_password", r.param("new_password", ""));
            return ok("Password changed successfully.", null);
        });
    }

    /** Login answer: {access_token, expires_in, token_type, data: profile}. */
    private static JsonObject signedIn(Store st, JsonObject d, String message) {
        JsonObject data = new JsonObject();
        data.addProperty("access_token", st.issueToken(d));
        data.addProperty("expires_in", 31536000L);
        data.addProperty("token_type", Store.TOKEN_TYPE);
        data.add("data", Store.publicView(d));
        return ok(message, data);
    }

    /** A doctor by e-mail, or by phone number (username or phone_number) with a matching dial code when one is given. */
    private static JsonObject findAccount(Store st, String emailOrPhone, String phone, String dialCode) {
        JsonObject d = st.find("doctors", "email", emailOrPhone);
        if (d != null) return d;
        String number = digits(phone != null && !phone.isEmpty() ? phone : emailOrPhone);
        if (number.isEmpty()) return null;
        for (JsonElement e : st.table("doctors")) {
            JsonObject o = e.getAsJsonObject();
            if (digits(o.get("phone_number").getAsString()).equals(number)
                    && (dialCode == null || dialCode.isEmpty() || o.get("dial_code").getAsString().equals(dialCode))) {
                return o;
            }
        }
        return null;
    }

    private static JsonObject taken(Store st, String email, String phone, String dialCode) {
        if (email != null && !email.isEmpty() && st.find("doctors", "email", email) != null) {
            return fail(422, "The email has already been taken.");
        }
        if (phone != null && !phone.isEmpty() && findAccount(st, null, phone, dialCode) != null) {
            return fail(422, "The phone number has already been taken.");
        }
        return null;
    }

    private static String otpTarget(BackendServer.Req r) {
        String email = r.param("email", "");
        if (!email.isEmpty()) return email.toLowerCase();
        String phone = r.param("phone_number", "");
        return phone.isEmpty() ? null : r.param("dial_code", "") + digits(phone);
    }

    /** The digits of a phone number as the app's field formats it (e.g. "201-555-0101"). */
    private static String digits(String phone) {
        return phone == null ? "" : phone.replaceAll("[^0-9]", "");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
