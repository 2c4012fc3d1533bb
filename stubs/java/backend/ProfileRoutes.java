// Stand-in back end (see BackendServer): profile edit, picture and signature uploads, account deletion,
// wallet history and cash-out endpoints of app.api.DoctorApi, computed from the in-memory store.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static backend.BackendServer.fail;
import static backend.BackendServer.log;
import static backend.BackendServer.ok;

final class ProfileRoutes {
    private static final int PER_PAGE = 10;

    private ProfileRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        if (!st.data.has("wallet_transactions")) seedWallet(st);

        s.on("POST doctor/edit_profile", r -> {
            String name = r.param("name", "").trim();
            if (name.length() < 2) return fail(422, "The name must be at least 2 characters.");
            for (String f : new String[]{"address", "city", "hospitals"}) {
                if (r.param(f, "").trim().isEmpty()) return fail(422, "The " + f + " field is required.");
            }
            r.user.addProperty("name", name);
            r.user.addProperty("address", r.param("address"));
            r.user.addProperty("city", r.param("city"));
            r.user.addProperty("career_start", r.param("birth_date", ""));
            r.user.addProperty("hospitals", r.param("hospitals"));
            r.user.addProperty("about", r.param("about", ""));
            String image = saved(r.files.get("profile_picture"), "profile", r.user);
            if (image != null) r.user.addProperty("profile_image", image);
            int docs = 0;
            for (String key : r.files.keySet()) if (key.startsWith("documents[")) docs++;
            log("doctor " + r.user.get("id").getAsInt() + " edited profile, " + docs + " document(s)");
            return ok("Profile updated successfully.", Store.publicView(r.user));
        });

        s.on("POST doctor/change_image", r -> {
            String image = saved(firstFiles(r), "profile", r.user);
            if (image == null) return fail(422, "An image is required.");
            r.user.addProperty("profile_image", image);
            return ok("Profile image updated successfully.", null);
        });

        s.on("POST doctor/upload_signature", r -> {
            String image = saved(firstFiles(r), "signature", r.user);
            if (image == null) return fail(422, "A signature image is required.");
            r.user.addProperty("signature", image);
            return ok("Signature uploaded successfully.", null);
        });

        s.on("POST delete-account", r -> {
            int id = r.user.get("id").getAsInt();
            st.table("doctors").remove(r.user);
            st.tokens.values().removeIf(v -> v == id);
            log("deleted account of doctor " + id);
            return ok("Account deleted successfully.", null);
        });

        s.on("GET doctor/wallet-history", r -> {
            int page = Math.max(1, Integer.parseInt(r.param("page", "1")));
            JsonArray mine = new JsonArray();
            JsonArray all = st.table("wallet_transactions");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject t = all.get(i).getAsJsonObject();
                if (t.get("doctor_id").getAsInt() == r.user.get("id").getAsInt()) mine.add(Store.publicView(t));
            }
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * PER_PAGE; i < Math.min(mine.size(), page * PER_PAGE); i++) items.add(mine.get(i));
            JsonObject paging = new JsonObject();
            paging.addProperty("current_page", page);
            paging.add("data", items);
            paging.addProperty("per_page", PER_PAGE);
            paging.addProperty("total", mine.size());
            paging.addProperty("total_page", (mine.size() + PER_PAGE - 1) / PER_PAGE);
            return ok("Wallet history fetched successfully.", paging);
        });

        s.on("POST doctor/wallets/cashout", r -> {
            int amount;
            try {
                amount = Integer.parseInt(r.param("amount", ""));
            } catch (NumberFormatException e) {
                return fail(422, "The amount must be a number.");
            }
            if (amount < 1 || amount > 500000) return fail(422, "The amount must be between 1 and 500000.");
            JsonObject wallet = r.user.getAsJsonObject("wallet");
            double balance = wallet.get("balance").getAsDouble();
            if (amount > balance) return fail(422, "The amount is more than the wallet balance.");
            wallet.addProperty("balance", balance - amount);
            JsonObject t = new JsonObject();
            t.addProperty("id", st.nextId("wallet_transactions"));
            t.addProperty("doctor_id", r.user.get("id").getAsInt());
            t.addProperty("action", "cashout");
            t.addProperty("coins", String.valueOf(amount));
            t.addProperty("description", "Withdrawal to " + r.user.get("dial_code").getAsString() + r.user.get("phone_number").getAsString());
            t.addProperty("type", "debit");
            t.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            t.addProperty("title", "Withdrawal");
            t.addProperty("module", "cashout");
            st.table("wallet_transactions").add(t);
            log("doctor " + r.user.get("id").getAsInt() + " cashed out " + amount);
            return ok("Withdrawal request sent successfully.", null);
        });
    }

    /** Seeds the wallet transactions from backend/wallet.json, numbered in file order. */
    private static void seedWallet(Store st) {
        JsonArray table = st.table("wallet_transactions");
        try {
            InputStream in = ProfileRoutes.class.getResourceAsStream("/backend/wallet.json");
            if (in == null) in = Files.newInputStream(Paths.get("stubs/resources/backend/wallet.json"));
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                for (JsonElement e : JsonParser.parseReader(reader).getAsJsonArray()) {
                    e.getAsJsonObject().addProperty("id", table.size() + 1);
                    table.add(e);
                }
            }
        } catch (Exception e) {
            log("wallet seed not read: " + e);
        }
    }

    private static List<BackendServer.Upload> firstFiles(BackendServer.Req r) {
        return r.files.isEmpty() ? null : r.files.values().iterator().next();
    }

    /** Keeps the upload's name as the stored image path, or null when nothing was sent. */
    private static String saved(List<BackendServer.Upload> files, String kind, JsonObject user) {
        if (files == null || files.isEmpty() || files.get(0).bytes.length == 0) return null;
        return "/uploads/" + kind + "/" + user.get("id").getAsInt() + "/" + files.get(0).filename;
    }
}
