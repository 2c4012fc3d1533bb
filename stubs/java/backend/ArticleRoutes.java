// Stand-in back end (see BackendServer): the home feed and article endpoints of app.api.DoctorApi - timeline,
// a doctor's articles, article detail, likes, comments, replies, edits, deletes, reports and new articles -
// and the translation service's "translate" path (served at the root, as translation.TranslateApi calls it).
// Articles come from seed.json; topics and groups marked "feed": 1 head the home feed as topic and group cards,
// under one card of the doctor's own consultations marked "feed": 1; article
// comments and replies share the forum's "comments" and "replies" tables (post_id 0, article_id set) so their
// ids never clash with forum ones. An author's locale is the doctor's "locale", "en" when unset.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import static backend.BackendServer.fail;
import static backend.BackendServer.log;
import static backend.BackendServer.ok;

final class ArticleRoutes {
    private static final int PER_PAGE = 10;

    private ArticleRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        s.on("POST doctor/get-homescreen", r -> feed(st, r, null));

        s.on("POST doctor/get_articles", r -> feed(st, r, r.param("doc_id", "")));

        s.on("POST doctor/detail_article", r -> {
            JsonObject a = st.byId("articles", intParam(r, "article_id"));
            if (a == null) return fail(404, "This article is no longer available.");
            JsonArray reads = a.has("_reads") ? a.getAsJsonArray("_reads") : new JsonArray();
            if (!reads.contains(r.user.get("id"))) reads.add(r.user.get("id"));
            a.add("_reads", reads);
            JsonObject o = article(st, a, r.user);
            JsonArray comments = new JsonArray();
            for (JsonObject c : articleComments(st, a.get("id").getAsInt())) {
                JsonObject fc = new JsonObject();
                fc.addProperty("id", c.get("id").getAsString());
                fc.addProperty("comment", c.get("comment").getAsString());
                fc.add("author", author(st, c.get("doctor_id").getAsInt()));
                fc.addProperty("created_at", c.get("created_at").getAsString());
                fc.addProperty("user_id", c.get("doctor_id").getAsString());
                comments.add(fc);
            }
            o.add("comments", comments);
            return ok("Article fetched successfully.", o);
        });

        s.on("POST doctor/like_article", r -> {
            JsonObject a = st.byId("articles", intParam(r, "article_id"));
            if (a == null) return fail(404, "This article is no longer available.");
            like(st, "article_likes", "article_id", a.get("id").getAsInt(), r);
            JsonObject d = likeData(st, "article_likes", "article_id", a.get("id").getAsInt(), r.user);
            d.addProperty("is_like", d.get("is_liked").getAsInt());
            return ok("Reaction saved.", d);
        });

        s.on("POST doctor/like_comment_articles", r -> {
            JsonObject c = st.byId("comments", intParam(r, "comment_id"));
            if (c == null) return fail(404, "This comment is no longer available.");
            like(st, "comment_likes", "comment_id", c.get("id").getAsInt(), r);
            return ok("Reaction saved.", likeData(st, "comment_likes", "comment_id", c.get("id").getAsInt(), r.user));
        });

        s.on("POST doctor/article_comments", r -> {
            JsonObject a = st.byId("articles", intParam(r, "article_id"));
            if (a == null) return fail(404, "This article is no longer available.");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : articleComments(st, a.get("id").getAsInt())) found.add(comment(st, c, r.user));
            String sort = r.param("sort_by", "all");
            if (sort.equals("recent")) {
                found.sort((x, y) -> y.get("created_at").getAsString().compareTo(x.get("created_at").getAsString()));
            } else if (sort.equals("relevant")) {
                found.sort((x, y) -> (y.get("likes_count").getAsInt() + y.get("replies_count").getAsInt())
                        - (x.get("likes_count").getAsInt() + x.get("replies_count").getAsInt()));
            }
            return ok("Comments fetched successfully.", page(found, page(r)));
        });

        s.on("POST doctor/comment_article", r -> {
            JsonObject a = st.byId("articles", intParam(r, "article_id"));
            if (a == null) return fail(404, "This article is no longer available.");
            if (r.param("comment", "").trim().isEmpty()) return fail(422, "The comment field is required.");
            JsonObject c = newComment(st, "comments", r);
            c.addProperty("post_id", 0);
            c.addProperty("article_id", a.get("id").getAsInt());
            JsonObject o = comment(st, c, r.user);
            o.addProperty("id", c.get("id").getAsString());
            o.addProperty("article_id", a.get("id").getAsString());
            o.addProperty("user_id", c.get("doctor_id").getAsString());
            return ok("Comment added successfully.", o);
        });

        s.on("POST doctor/comment_reply_articles", r -> {
            JsonObject parent = st.byId("comments", intParam(r, "comment_id"));
            if (parent == null || !parent.has("article_id")) return fail(404, "This comment is no longer available.");
            if (r.param("comment", "").trim().isEmpty()) return fail(422, "The comment field is required.");
            JsonObject c = newComment(st, "replies", r);
            c.addProperty("comment_id", parent.get("id").getAsInt());
            return ok("Reply added successfully.", reply(st, c, r.user));
        });

        s.on("POST doctor/get_comment_replies_articles", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : st.table("replies")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("comment_id").getAsString().equals(r.param("comment_id", ""))) found.add(0, reply(st, c, r.user));
            }
            return ok("Replies fetched successfully.", page(found, page(r)));
        });

        // Edits and deletes take a comment or a reply id, as the reply screen uses the same routes.
        s.on("POST doctor/articles/{article_id}/comments/{comment_id}/update", r -> {
            JsonObject c = commentOrReply(st, r.param("comment_id"));
            if (c == null) return fail(404, "This comment is no longer available.");
            if (c.get("doctor_id").getAsInt() != r.user.get("id").getAsInt()) return fail(403, "You can only edit your own comments.");
            if (r.param("comment", "").trim().isEmpty()) return fail(422, "The comment field is required.");
            c.addProperty("comment", r.param("comment"));
            c.add("tags", tags(r));
            c.addProperty("edited_at", now());
            JsonObject data = new JsonObject();
            data.addProperty("comment", c.get("comment").getAsString());
            data.addProperty("edited_at", c.get("edited_at").getAsString());
            return ok("Comment updated successfully.", data);
        });

        s.on("DELETE doctor/articles/{article_id}/comments/{comment_id}", r -> {
            JsonObject c = commentOrReply(st, r.param("comment_id"));
            if (c == null) return fail(404, "This comment is no longer available.");
            if (c.get("doctor_id").getAsInt() != r.user.get("id").getAsInt()) return fail(403, "You can only delete your own comments.");
            boolean isComment = st.table("comments").remove(c);
            if (isComment) {
                JsonArray replies = st.table("replies");
                for (int i = replies.size() - 1; i >= 0; i--) {
                    if (replies.get(i).getAsJsonObject().get("comment_id").getAsInt() == c.get("id").getAsInt()) replies.remove(i);
                }
            } else {
                st.table("replies").remove(c);
            }
            JsonObject data = new JsonObject();
            data.addProperty("comment", c.get("comment").getAsString());
            data.addProperty("edited_at", "");
            return ok("Comment deleted successfully.", data);
        });

        // content_type: 1 a comment, 2 a reply (articles and forum alike), 3 a forum post.
        s.on("POST doctor/report-content", r -> {
            int type = intParam(r, "content_type");
            String table = type == 1 ? "comments" : type == 2 ? "replies" : type == 3 ? "posts" : null;
            if (table == null) return fail(422, "The content type is invalid.");
            JsonObject target = st.byId(table, intParam(r, "content_id"));
            if (target == null) return fail(404, "This content is no longer available.");
            if (r.param("description", "").trim().isEmpty()) return fail(422, "The description field is required.");
            JsonObject report = new JsonObject();
            report.addProperty("content_type", type);
            report.addProperty("content_id", target.get("id").getAsInt());
            report.addProperty("description", r.param("description"));
            report.addProperty("reported_by", r.user.get("id").getAsInt());
            report.addProperty("block_user", "1".equals(r.param("block_user")) ? 1 : 0);
            st.table("reports").add(report);
            return ok("Content reported successfully.", null);
        });

        s.on("POST doctor/create_article", r -> {
            if (r.param("title", "").trim().isEmpty()) return fail(422, "The title field is required.");
            if (r.param("content", "").trim().isEmpty()) return fail(422, "The content field is required.");
            JsonObject a = new JsonObject();
            a.addProperty("id", st.nextId("articles"));
            a.addProperty("doctor_id", r.user.get("id").getAsInt());
            a.addProperty("title", r.param("title"));
            a.addProperty("description", r.param("content"));
            JsonArray images = new JsonArray();
            for (Map.Entry<String, List<BackendServer.Upload>> e : r.files.entrySet()) {
                if (!e.getKey().startsWith("images")) continue;
                for (BackendServer.Upload u : e.getValue()) images.add("upload://" + u.filename);
            }
            a.addProperty("image", images.size() > 0 ? images.get(0).getAsString() : "");
            a.add("images", images);
            a.addProperty("is_draft", "1".equals(r.param("is_draft")) ? 1 : 0);
            a.addProperty("is_sensitive", "1".equals(r.param("is_sensitive")) ? 1 : 0);
            a.addProperty("created_at", now().substring(0, 19).replace('T', ' '));
            st.table("articles").add(a);
            return ok("Article created successfully.", null);
        });
    }

    /**
     * POST /translate?q=&target=&source=&format= as the translation service answers it:
     * {detectedLanguage: {confidence, language}, translatedText}. The stand-in can't translate, so the
     * text comes back marked with the target language; text already in the target comes back unchanged.
     */
    static boolean serveTranslate(HttpExchange ex) throws IOException {
        if (!"/translate".equals(ex.getRequestURI().getPath())) return false;
        Map<String, String> q = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String text = q.getOrDefault("q", "");
        String target = q.getOrDefault("target", "en");
        // Only q and target shape the reply here, while source and format are parsed but never
        // read, so the detected language is always detect's guess from the text's first letter;
        // the translation service, by contrast, translates from the source language when the
        // caller gives one rather than detecting it.
        String detected = detect(text);
        JsonObject language = new JsonObject();
        language.addProperty("confidence", text.isEmpty() ? 0 : 90);
        language.addProperty("language", detected);
        JsonObject reply = new JsonObject();
        reply.add("detectedLanguage", language);
        reply.addProperty("translatedText", detected.equals(target) ? text : "[" + target + "] " + text);
        byte[] out = BackendServer.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        log(ex.getRequestMethod() + " /translate -> 200");
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
        return true;
    }

    /** Guesses the language from the script of the first letter: Arabic, Cyrillic, else English. */
    private static String detect(String text) {
        for (char c : text.toCharArray()) {
            if (!Character.isLetter(c)) continue;
            Character.UnicodeBlock b = Character.UnicodeBlock.of(c);
            if (b == Character.UnicodeBlock.ARABIC) return "ar";
            if (b == Character.UnicodeBlock.CYRILLIC) return "ru";
            return "en";
        }
        return "en";
    }

    /** The home feed (doctorId null) or one doctor's articles, newest first, in the paginator shape. */
    private static JsonObject feed(Store st, BackendServer.Req r, String doctorId) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : st.table("articles")) {
            JsonObject a = e.getAsJsonObject();
            boolean draft = a.has("is_draft") && a.get("is_draft").getAsInt() == 1;
            if (doctorId == null ? draft : !a.get("doctor_id").getAsString().equals(doctorId)) continue;
            items.add(0, article(st, a, r.user));
        }
        items.sort((x, y) -> y.get("created_at").getAsString().compareTo(x.get("created_at").getAsString()));
        // Topics the store marks with "feed": 1 head the home feed as topic cards.
        for (JsonElement e : doctorId == null ? st.table("topics") : new JsonArray()) {
            JsonObject t = e.getAsJsonObject();
            if (t.has("feed") && t.get("feed").getAsInt() == 1) items.add(0, topicCard(st, t, r.user));
        }
        // Groups marked "feed": 1 come before them as group cards listing their topics.
        for (JsonElement e : doctorId == null ? st.table("groups") : new JsonArray()) {
            JsonObject g = e.getAsJsonObject();
            if (g.has("feed") && g.get("feed").getAsInt() == 1) items.add(0, groupCard(st, g, r.user));
        }
        // The doctor's own consultations marked "feed": 1 head the feed as one recent-consultations card.
        JsonArray recent = new JsonArray();
        for (JsonElement e : doctorId == null ? st.table("consultations") : new JsonArray()) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("feed") && c.get("feed").getAsInt() == 1
                    && c.get("doctor_id").getAsInt() == r.user.get("id").getAsInt()) recent.add(recentConsultation(st, c));
        }
        if (recent.size() > 0) {
            JsonObject card = new JsonObject();
            card.addProperty("id", 0);
            card.addProperty("type", "recent-consultations");
            card.add("consultations", recent);
            items.add(0, card);
        }
        int page = page(r);
        JsonObject o = page(items, page);
        int last = Math.max(1, (items.size() + PER_PAGE - 1) / PER_PAGE);
        o.addProperty("last_page", last);
        o.addProperty("path", "doctor/get-homescreen");
        return ok("Home screen fetched successfully.", o);
    }

    /** A topic as the timeline's topic card: is_followed says whether the doctor follows it. */
    private static JsonObject topicCard(Store st, JsonObject t, JsonObject user) {
        int id = t.get("id").getAsInt();
        int members = 0;
        int posts = 0;
        boolean followed = false;
        for (JsonElement e : st.table("topic_members")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("topic_id").getAsInt() != id) continue;
            members++;
            followed |= m.get("doctor_id").getAsInt() == user.get("id").getAsInt();
        }
        for (JsonElement e : st.table("posts")) {
            if (e.getAsJsonObject().get("topic_id").getAsInt() == id) posts++;
        }
        JsonObject g = st.byId("groups", t.get("group_id").getAsInt());
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("type", "topic");
        o.addProperty("name", t.get("title").getAsString());
        o.addProperty("description", t.get("description").getAsString());
        o.addProperty("banner_image", t.get("image").getAsString());
        o.addProperty("forum_id", t.get("group_id").getAsInt());
        o.addProperty("group_name", g == null ? "" : g.get("name").getAsString());
        o.addProperty("members_count", members);
        o.addProperty("posts_count", posts);
        o.addProperty("is_followed", followed ? 1 : 0);
        o.addProperty("is_active", 1);
        return o;
    }

    /** A group as the timeline's group card: its topics as topic cards, members and posts summed over them. */
    private static JsonObject groupCard(Store st, JsonObject g, JsonObject user) {
        JsonArray topics = new JsonArray();
        int members = 0;
        int posts = 0;
        for (JsonElement e : st.table("topics")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("group_id").getAsInt() != g.get("id").getAsInt()) continue;
            JsonObject card = topicCard(st, t, user);
            members += card.get("members_count").getAsInt();
            posts += card.get("posts_count").getAsInt();
            topics.add(card);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", g.get("id").getAsInt());
        o.addProperty("type", "group");
        o.addProperty("name", g.get("name").getAsString());
        o.addProperty("description", g.get("description").getAsString());
        o.addProperty("banner_image", g.get("image").getAsString());
        o.addProperty("members_count", members);
        o.addProperty("posts_count", posts);
        o.add("topics", topics);
        o.addProperty("is_active", 1);
        return o;
    }

    /** A consultation as a row of the recent-consultations card, its ids as the consultation lists give them. */
    private static JsonObject recentConsultation(Store st, JsonObject c) {
        int id = c.get("id").getAsInt();
        JsonObject p = st.find("patients", "id", c.get("patient_id").getAsString());
        JsonObject patient = new JsonObject();
        patient.addProperty("id", c.get("patient_id").getAsInt());
        patient.addProperty("patient_id", "P" + c.get("patient_id").getAsInt());
        patient.addProperty("name", p == null ? "" : p.get("name").getAsString());
        patient.addProperty("profile_image", p == null || !p.has("profile_image") ? "" : p.get("profile_image").getAsString());
        patient.addProperty("online_status", p == null || !p.has("online_status") ? 0 : p.get("online_status").getAsInt());
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("consultation_id", String.format(java.util.Locale.ROOT, "C%05d", id));
        o.addProperty("session_id", String.format(java.util.Locale.ROOT, "S%05d", id));
        o.addProperty("chat_key", "consultation_" + id);
        o.addProperty("consultation_status", c.get("status").getAsString());
        o.addProperty("consultation_start", c.get("created_at").getAsString());
        o.add("patient_data", patient);
        return o;
    }

    private static JsonObject article(Store st, JsonObject a, JsonObject user) {
        int id = a.get("id").getAsInt();
        JsonObject o = likeData(st, "article_likes", "article_id", id, user);
        o.addProperty("id", id);
        o.addProperty("type", "article");
        o.addProperty("title", a.get("title").getAsString());
        o.addProperty("content", a.get("description").getAsString());
        o.add("author", author(st, a.get("doctor_id").getAsInt()));
        JsonArray images = a.has("images") ? a.getAsJsonArray("images").deepCopy() : new JsonArray();
        if (images.size() == 0 && !a.get("image").getAsString().isEmpty()) images.add(a.get("image").getAsString());
        o.add("banner_images", images);
        o.addProperty("created_at", a.get("created_at").getAsString());
        o.addProperty("updated_at", a.get("created_at").getAsString());
        o.addProperty("comments_count", articleComments(st, id).size());
        o.addProperty("reads_count", a.has("_reads") ? a.getAsJsonArray("_reads").size() : 0);
        o.addProperty("is_read", a.has("_reads") && a.getAsJsonArray("_reads").contains(user.get("id")) ? 1 : 0);
        o.addProperty("is_sensitive", a.has("is_sensitive") ? a.get("is_sensitive").getAsInt() : 0);
        o.addProperty("is_active", 1);
        o.addProperty("link", "");
        o.add("hashtags", new JsonArray());
        return o;
    }

    private static List<JsonObject> articleComments(Store st, int articleId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.table("comments")) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("article_id") && c.get("article_id").getAsInt() == articleId) out.add(c);
        }
        return out;
    }

    private static JsonObject author(Store st, int doctorId) {
        JsonObject d = st.byId("doctors", doctorId);
        JsonObject o = new JsonObject();
        o.addProperty("id", doctorId);
        o.addProperty("is_doctor", 1);
        o.addProperty("name", d == null ? "" : d.get("name").getAsString());
        o.addProperty("profile_image", d == null ? "" : d.get("profile_image").getAsString());
        o.addProperty("is_staff", d == null ? 0 : d.get("is_verified").getAsInt());
        o.addProperty("verified_date", d != null && d.has("verified_date") ? d.get("verified_date").getAsString() : "");
        o.addProperty("locale", d != null && d.has("locale") ? d.get("locale").getAsString() : "en");
        return o;
    }

    private static boolean reported(Store st, int type, int id, JsonObject user) {
        for (JsonElement e : st.table("reports")) {
            JsonObject rep = e.getAsJsonObject();
            if (rep.get("content_type").getAsInt() == type && rep.get("content_id").getAsInt() == id
                    && rep.get("reported_by").getAsInt() == user.get("id").getAsInt()) return true;
        }
        return false;
    }

    private static JsonObject reply(Store st, JsonObject c, JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.get("id").getAsInt());
        o.addProperty("comment_id", c.get("comment_id").getAsInt());
        o.addProperty("comment", c.get("comment").getAsString());
        o.add("author", author(st, c.get("doctor_id").getAsInt()));
        o.addProperty("created_at", c.get("created_at").getAsString());
        o.addProperty("edited_at", c.get("edited_at").getAsString());
        o.add("tags", c.get("tags").deepCopy());
        o.add("hashtags", new JsonArray());
        o.addProperty("is_reported", reported(st, 2, c.get("id").getAsInt(), user) ? 1 : 0);
        return o;
    }

    private static JsonObject comment(Store st, JsonObject c, JsonObject user) {
        int id = c.get("id").getAsInt();
        JsonObject o = likeData(st, "comment_likes", "comment_id", id, user);
        o.addProperty("id", id);
        o.addProperty("article_id", c.get("article_id").getAsInt());
        o.addProperty("comment", c.get("comment").getAsString());
        o.add("author", author(st, c.get("doctor_id").getAsInt()));
        o.addProperty("created_at", c.get("created_at").getAsString());
        o.addProperty("edited_at", c.get("edited_at").getAsString());
        o.add("tags", c.get("tags").deepCopy());
        o.add("hashtags", new JsonArray());
        o.addProperty("is_reported", reported(st, 1, id, user) ? 1 : 0);
        JsonArray replies = new JsonArray();
        for (JsonElement e : st.table("replies")) {
            if (e.getAsJsonObject().get("comment_id").getAsInt() == id) replies.add(reply(st, e.getAsJsonObject(), user));
        }
        o.addProperty("replies_count", replies.size());
        JsonArray latest = new JsonArray();
        if (replies.size() > 0) latest.add(replies.get(replies.size() - 1));
        o.add("replies", latest);
        return o;
    }

    private static JsonObject commentOrReply(Store st, String id) {
        JsonObject c = st.find("comments", "id", id);
        return c != null && c.has("article_id") ? c : st.find("replies", "id", id);
    }

    private static JsonArray tags(BackendServer.Req r) {
        List<String> values = r.indexed("data");
        JsonArray out = new JsonArray();
        // data[i][doctor_id], data[i][start_index], data[i][end_index] arrive in that order for each mention.
        for (int i = 0; i + 2 < values.size(); i += 3) {
            JsonObject tag = new JsonObject();
            tag.addProperty("id", out.size() + 1);
            tag.addProperty("doctor_id", Integer.parseInt(values.get(i)));
            tag.addProperty("start_index", Integer.parseInt(values.get(i + 1)));
            tag.addProperty("end_index", Integer.parseInt(values.get(i + 2)));
            out.add(tag);
        }
        return out;
    }

    private static JsonObject newComment(Store st, String table, BackendServer.Req r) {
        JsonObject c = new JsonObject();
        c.addProperty("id", Math.max(st.nextId("comments"), st.nextId("replies")));
        c.addProperty("doctor_id", r.user.get("id").getAsInt());
        c.addProperty("comment", r.param("comment"));
        c.add("tags", tags(r));
        c.addProperty("created_at", now());
        c.addProperty("edited_at", "");
        st.table(table).add(c);
        return c;
    }

    /** Sets or clears the doctor's reaction; type "unlike" or empty clears it. */
    private static void like(Store st, String table, String field, int id, BackendServer.Req r) {
        int doctorId = r.user.get("id").getAsInt();
        JsonArray likes = st.table(table);
        for (int i = likes.size() - 1; i >= 0; i--) {
            JsonObject l = likes.get(i).getAsJsonObject();
            if (l.get(field).getAsInt() == id && l.get("doctor_id").getAsInt() == doctorId) likes.remove(i);
        }
        String type = r.param("type", "");
        if (!type.isEmpty() && !type.equals("unlike")) {
            JsonObject l = new JsonObject();
            l.addProperty(field, id);
            l.addProperty("doctor_id", doctorId);
            l.addProperty("type", type);
            likes.add(l);
        }
    }

    /** {is_liked, likes_count, reaction, reactions}: reactions lists the distinct types, most used first. */
    private static JsonObject likeData(Store st, String table, String field, int id, JsonObject user) {
        List<String> types = new ArrayList<>();
        List<Integer> counts = new ArrayList<>();
        String mine = "unlike";
        int total = 0;
        for (JsonElement e : st.table(table)) {
            JsonObject l = e.getAsJsonObject();
            if (l.get(field).getAsInt() != id) continue;
            String type = l.get("type").getAsString();
            if (l.get("doctor_id").getAsInt() == user.get("id").getAsInt()) mine = type;
            int at = types.indexOf(type);
            if (at < 0) {
                types.add(type);
                counts.add(1);
            } else {
                counts.set(at, counts.get(at) + 1);
            }
            total++;
        }
        List<String> sorted = new ArrayList<>(types);
        sorted.sort((a, b) -> counts.get(types.indexOf(b)) - counts.get(types.indexOf(a)));
        JsonArray reactions = new JsonArray();
        for (String type : sorted) reactions.add(type);
        JsonObject o = new JsonObject();
        o.addProperty("is_liked", mine.equals("unlike") ? 0 : 1);
        o.addProperty("likes_count", total);
        o.addProperty("reaction", mine);
        o.add("reactions", reactions);
        return o;
    }

    private static int page(BackendServer.Req r) {
        try {
            return Math.max(1, Integer.parseInt(r.param("page", "1")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static int intParam(BackendServer.Req r, String name) {
        try {
            return Integer.parseInt(r.param(name, "").trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static JsonObject page(List<JsonObject> items, int page) {
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PER_PAGE; i < Math.min(items.size(), page * PER_PAGE); i++) data.add(items.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("current_page", page);
        o.add("data", data);
        o.addProperty("per_page", PER_PAGE);
        o.addProperty("total", items.size());
        return o;
    }

    private static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.000000Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }
}
