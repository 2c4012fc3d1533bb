// Stand-in back end (see BackendServer): the discussion forum endpoints of app.api.DoctorApi - groups, topics,
// following a topic, posts, likes, comments and replies, and the doctors that can be @mentioned.
// Groups, topics and posts come from seed.json; members, likes, comments and replies are kept in Store.data.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

final class ForumRoutes {
    private static final int PER_PAGE = 10;

    private ForumRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        s.on("POST doctor/get_featured_groups", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.table("groups")) {
                if (e.getAsJsonObject().get("is_featured").getAsInt() == 1) out.add(group(st, e.getAsJsonObject()));
            }
            return ok("Groups fetched successfully.", out);
        });

        s.on("POST doctor/get_groups", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : st.table("groups")) {
                if (matches(e.getAsJsonObject(), "name", r.param("search"))) found.add(group(st, e.getAsJsonObject()));
            }
            JsonObject page = page(found, page(r));
            page.addProperty("notifications_count", 0);
            return ok("Groups fetched successfully.", page);
        });

        s.on("POST doctor/get_group_topics", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : st.table("topics")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("group_id").getAsString().equals(r.param("forum_id", "")) && matches(t, "title", r.param("search"))) {
                    found.add(topic(st, t, r.user));
                }
            }
            return ok("Topics fetched successfully.", page(found, page(r)));
        });

        s.on("POST doctor/get_joined_topics", r -> {
            // priority_group lists topic ids with unread posts, e.g. "[3, 1]": those come first, in that order.
            List<String> priority = new ArrayList<>();
            for (String id : r.param("priority_group", "").replaceAll("[\\[\\] ]", "").split(",")) {
                if (!id.isEmpty()) priority.add(id);
            }
            List<JsonObject> first = new ArrayList<>();
            List<JsonObject> rest = new ArrayList<>();
            for (JsonElement e : st.table("topics")) {
                JsonObject t = e.getAsJsonObject();
                if (isMember(st, t.get("id").getAsInt(), r.user) && matches(t, "title", r.param("search"))) {
                    (priority.contains(t.get("id").getAsString()) ? first : rest).add(topic(st, t, r.user));
                }
            }
            first.sort((a, b) -> priority.indexOf(a.get("id").getAsString()) - priority.indexOf(b.get("id").getAsString()));
            first.addAll(rest);
            return ok("Topics fetched successfully.", page(first, page(r)));
        });

        s.on("POST doctor/join_topic", r -> {
            JsonObject t = st.byId("topics", intParam(r, "topic_id"));
            if (t == null) return fail(404, "Topic not found.");
            int topicId = t.get("id").getAsInt();
            JsonObject member = member(st, topicId, r.user);
            if (member != null) {
                st.table("topic_members").remove(member);
            } else {
                JsonObject m = new JsonObject();
                m.addProperty("topic_id", topicId);
                m.addProperty("doctor_id", r.user.get("id").getAsInt());
                st.table("topic_members").add(m);
            }
            JsonObject data = new JsonObject();
            data.addProperty("is_join", member == null ? 1 : 0);
            data.addProperty("members_count", count(st, "topic_members", "topic_id", topicId));
            return ok(member == null ? "Topic followed." : "Topic unfollowed.", data);
        });

        s.on("POST doctor/get_topic_posts", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : st.table("posts")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("topic_id").getAsString().equals(r.param("topic_id", ""))) found.add(0, post(st, p, r.user));
            }
            return ok("Posts fetched successfully.", page(found, page(r)));
        });

        s.on("POST doctor/detail_post", r -> {
            JsonObject p = st.byId("posts", intParam(r, "post_id"));
            if (p == null) return fail(404, "This post is no longer available.");
            return ok("Post fetched successfully.", post(st, p, r.user));
        });

        s.on("POST doctor/create_post", r -> {
            JsonObject t = st.byId("topics", intParam(r, "topic_id"));
            if (t == null) return fail(404, "Topic not found.");
            if (r.param("description", "").trim().isEmpty()) return fail(422, "The description field is required.");
            JsonObject p = new JsonObject();
            p.addProperty("id", st.nextId("posts"));
            p.addProperty("topic_id", t.get("id").getAsInt());
            p.addProperty("doctor_id", r.user.get("id").getAsInt());
            p.addProperty("created_at", now());
            st.table("posts").add(p);
            fillPost(p, r);
            return ok("Post created successfully.", post(st, p, r.user));
        });

        s.on("POST doctor/edit_post", r -> {
            JsonObject p = st.byId("posts", intParam(r, "post_id"));
            if (p == null) return fail(404, "This post is no longer available.");
            if (!own(p, r.user)) return fail(403, "You can only edit your own posts.");
            if (r.param("description", "").trim().isEmpty()) return fail(422, "The description field is required.");
            fillPost(p, r);
            return ok("Post updated successfully.", post(st, p, r.user));
        });

        s.on("POST doctor/delete_post", r -> {
            JsonObject p = st.byId("posts", intParam(r, "post_id"));
            if (p == null) return fail(404, "This post is no longer available.");
            if (!own(p, r.user)) return fail(403, "You can only delete your own posts.");
            st.table("posts").remove(p);
            return ok("Post deleted successfully.", null);
        });

        s.on("POST doctor/like_post", r -> {
            JsonObject p = st.byId("posts", intParam(r, "post_id"));
            if (p == null) return fail(404, "This post is no longer available.");
            like(st, "post_likes", "post_id", p.get("id").getAsInt(), r);
            return ok("Reaction saved.", likeData(st, "post_likes", "post_id", p.get("id").getAsInt(), r.user));
        });

        s.on("POST doctor/like_comment", r -> {
            JsonObject c = st.byId("comments", intParam(r, "comment_id"));
            if (c == null) return fail(404, "This comment is no longer available.");
            like(st, "comment_likes", "comment_id", c.get("id").getAsInt(), r);
            return ok("Reaction saved.", likeData(st, "comment_likes", "comment_id", c.get("id").getAsInt(), r.user));
        });

        s.on("POST doctor/post_comments", r -> {
            JsonObject p = st.byId("posts", intParam(r, "post_id"));
            if (p == null) return fail(404, "This post is no longer available.");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : st.table("comments")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("post_id").getAsInt() == p.get("id").getAsInt()) found.add(comment(st, c, r.user));
            }
            String sort = r.param("sort_by", "all");
            if (sort.equals("recent")) {
                found.sort((a, b) -> b.get("created_at").getAsString().compareTo(a.get("created_at").getAsString()));
            } else if (sort.equals("relevant")) {
                found.sort((a, b) -> (b.get("likes_count").getAsInt() + b.get("replies_count").getAsInt())
                        - (a.get("likes_count").getAsInt() + a.get("replies_count").getAsInt()));
            }
            return ok("Comments fetched successfully.", page(found, page(r)));
        });

        s.on("POST doctor/comment_post", r -> {
            JsonObject p = st.byId("posts", intParam(r, "post_id"));
            if (p == null) return fail(404, "This post is no longer available.");
            if (r.param("comment", "").trim().isEmpty()) return fail(422, "The comment field is required.");
            JsonObject c = newComment(st, "comments", r);
            c.addProperty("post_id", p.get("id").getAsInt());
            return ok("Comment added successfully.", comment(st, c, r.user));
        });

        s.on("POST doctor/comment_reply", r -> {
            JsonObject parent = st.byId("comments", intParam(r, "comment_id"));
            if (parent == null) return fail(404, "This comment is no longer available.");
            if (r.param("comment", "").trim().isEmpty()) return fail(422, "The comment field is required.");
            JsonObject c = newComment(st, "replies", r);
            c.addProperty("comment_id", parent.get("id").getAsInt());
            return ok("Reply added successfully.", reply(st, c));
        });

        s.on("POST doctor/get_comment_replies", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : st.table("replies")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("comment_id").getAsString().equals(r.param("comment_id", ""))) found.add(0, reply(st, c));
            }
            return ok("Replies fetched successfully.", page(found, page(r)));
        });

        // The reply screen edits and deletes replies through the same two routes, so comment_id may name a reply.
        s.on("POST doctor/posts/{post_id}/comments/{comment_id}/update", r -> {
            String[] table = {null};
            JsonObject c = commentOrReply(st, r.param("comment_id"), table);
            if (c == null) return fail(404, "This comment is no longer available.");
            if (!own(c, r.user)) return fail(403, "You can only edit your own comments.");
            if (r.param("comment", "").trim().isEmpty()) return fail(422, "The comment field is required.");
            c.addProperty("comment", r.param("comment"));
            c.add("tags", tags(r));
            c.addProperty("edited_at", now());
            JsonObject data = new JsonObject();
            data.addProperty("comment", c.get("comment").getAsString());
            data.addProperty("edited_at", c.get("edited_at").getAsString());
            return ok("Comment updated successfully.", data);
        });

        s.on("DELETE doctor/posts/{post_id}/comments/{comment_id}", r -> {
            String[] table = {null};
            JsonObject c = commentOrReply(st, r.param("comment_id"), table);
            if (c == null) return fail(404, "This comment is no longer available.");
            if (!own(c, r.user)) return fail(403, "You can only delete your own comments.");
            st.table(table[0]).remove(c);
            if (table[0].equals("comments")) {
                JsonArray replies = st.table("replies");
                for (int i = replies.size() - 1; i >= 0; i--) {
                    if (replies.get(i).getAsJsonObject().get("comment_id").getAsInt() == c.get("id").getAsInt()) replies.remove(i);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("comment", c.get("comment").getAsString());
            data.addProperty("edited_at", "");
            return ok("Comment deleted successfully.", data);
        });

        s.on("GET doctor/doctors/taggable", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.table("doctors")) {
                JsonObject d = e.getAsJsonObject();
                if (d.get("id").getAsInt() == r.user.get("id").getAsInt() || !matches(d, "name", r.param("search"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", d.get("id").getAsInt());
                o.addProperty("name", d.get("name").getAsString());
                o.addProperty("profile_image", d.get("profile_image").getAsString());
                o.add("speciality_list", new JsonArray());
                out.add(o);
            }
            return ok("Doctors fetched successfully.", out);
        });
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

    /** One page of items in the {current_page, data, per_page, total, total_page} shape the app reads. */
    private static JsonObject page(List<JsonObject> items, int page) {
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PER_PAGE; i < Math.min(items.size(), page * PER_PAGE); i++) data.add(items.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("current_page", page);
        o.add("data", data);
        o.addProperty("per_page", PER_PAGE);
        o.addProperty("total", items.size());
        o.addProperty("total_page", Math.max(1, (items.size() + PER_PAGE - 1) / PER_PAGE));
        return o;
    }

    private static boolean matches(JsonObject o, String field, String search) {
        return search == null || search.trim().isEmpty() || o.get(field).getAsString().toLowerCase().contains(search.trim().toLowerCase());
    }

    private static boolean own(JsonObject record, JsonObject user) {
        return record.get("doctor_id").getAsInt() == user.get("id").getAsInt();
    }

    private static int count(Store st, String table, String field, int value) {
        int n = 0;
        for (JsonElement e : st.table(table)) {
            if (e.getAsJsonObject().get(field).getAsInt() == value) n++;
        }
        return n;
    }

    private static JsonObject member(Store st, int topicId, JsonObject user) {
        for (JsonElement e : st.table("topic_members")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("topic_id").getAsInt() == topicId && m.get("doctor_id").getAsInt() == user.get("id").getAsInt()) return m;
        }
        return null;
    }

    private static boolean isMember(Store st, int topicId, JsonObject user) {
        return member(st, topicId, user) != null;
    }

    private static JsonObject group(Store st, JsonObject g) {
        int posts = 0;
        int members = 0;
        for (JsonElement e : st.table("topics")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("group_id").getAsInt() != g.get("id").getAsInt()) continue;
            posts += count(st, "posts", "topic_id", t.get("id").getAsInt());
            members += count(st, "topic_members", "topic_id", t.get("id").getAsInt());
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", g.get("id").getAsInt());
        o.addProperty("name", g.get("name").getAsString());
        o.addProperty("description", g.get("description").getAsString());
        o.addProperty("image", g.get("image").getAsString());
        o.addProperty("banner_image", g.get("image").getAsString());
        o.addProperty("is_active", 1);
        o.addProperty("type", "group");
        o.addProperty("posts_count", posts);
        o.addProperty("members_count", members);
        return o;
    }

    private static JsonObject topic(Store st, JsonObject t, JsonObject user) {
        int id = t.get("id").getAsInt();
        JsonObject g = st.byId("groups", t.get("group_id").getAsInt());
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("forum_id", t.get("group_id").getAsInt());
        o.addProperty("forum_name", g == null ? "" : g.get("name").getAsString());
        o.addProperty("group_name", g == null ? "" : g.get("name").getAsString());
        o.addProperty("name", t.get("title").getAsString());
        o.addProperty("description", t.get("description").getAsString());
        o.addProperty("image", t.get("image").getAsString());
        o.addProperty("banner_image", t.get("image").getAsString());
        o.addProperty("is_active", 1);
        o.addProperty("type", "topic");
        o.addProperty("posts_count", count(st, "posts", "topic_id", id));
        o.addProperty("members_count", count(st, "topic_members", "topic_id", id));
        o.addProperty("is_join", isMember(st, id, user) ? 1 : 0);
        return o;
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
        return o;
    }

    private static void fillPost(JsonObject p, BackendServer.Req r) {
        p.addProperty("title", r.param("title", ""));
        p.addProperty("description", r.param("description", ""));
        p.addProperty("is_sensitive", "1".equals(r.param("is_sensitive")) ? 1 : 0);
        List<BackendServer.Upload> files = r.files.get("profile_image");
        if (files != null && !files.isEmpty()) p.addProperty("image", "upload://" + files.get(0).filename);
    }

    private static JsonObject post(Store st, JsonObject p, JsonObject user) {
        int id = p.get("id").getAsInt();
        JsonObject t = st.byId("topics", p.get("topic_id").getAsInt());
        JsonObject o = likeData(st, "post_likes", "post_id", id, user);
        o.addProperty("id", id);
        o.addProperty("title", p.get("title").getAsString());
        o.addProperty("description", p.get("description").getAsString());
        o.addProperty("profile_image", p.has("image") ? p.get("image").getAsString() : "");
        o.addProperty("comments_count", count(st, "comments", "post_id", id));
        o.add("author", author(st, p.get("doctor_id").getAsInt()));
        o.addProperty("user_id", p.get("doctor_id").getAsInt());
        o.addProperty("created_at", p.get("created_at").getAsString());
        o.addProperty("subforum_id", p.get("topic_id").getAsInt());
        o.addProperty("topic_name", t == null ? "" : t.get("title").getAsString());
        JsonObject g = t == null ? null : st.byId("groups", t.get("group_id").getAsInt());
        o.addProperty("group_name", g == null ? "" : g.get("name").getAsString());
        o.addProperty("is_join", t != null && isMember(st, t.get("id").getAsInt(), user) ? 1 : 0);
        o.addProperty("is_sensitive", p.get("is_sensitive").getAsInt());
        JsonObject latest = null;
        for (JsonElement e : st.table("comments")) {
            if (e.getAsJsonObject().get("post_id").getAsInt() == id) latest = e.getAsJsonObject();
        }
        if (latest != null) o.add("latest_comment", comment(st, latest, user));
        return o;
    }

    private static JsonArray tags(BackendServer.Req r) {
        List<String> ids = r.indexed("data");
        JsonArray out = new JsonArray();
        // data[i][doctor_id], data[i][start_index], data[i][end_index] arrive in that order for each mention.
        for (int i = 0; i + 2 < ids.size(); i += 3) {
            JsonObject tag = new JsonObject();
            tag.addProperty("doctor_id", Integer.parseInt(ids.get(i)));
            tag.addProperty("start_index", Integer.parseInt(ids.get(i + 1)));
            tag.addProperty("end_index", Integer.parseInt(ids.get(i + 2)));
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

    private static JsonObject commentOrReply(Store st, String id, String[] table) {
        for (String name : Arrays.asList("comments", "replies")) {
            JsonObject c = st.find(name, "id", id);
            if (c != null) {
                table[0] = name;
                return c;
            }
        }
        return null;
    }

    private static JsonObject reply(Store st, JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.get("id").getAsInt());
        o.addProperty("comment_id", c.get("comment_id").getAsInt());
        o.addProperty("comment", c.get("comment").getAsString());
        o.add("author", author(st, c.get("doctor_id").getAsInt()));
        o.addProperty("created_at", c.get("created_at").getAsString());
        o.addProperty("edited_at", c.get("edited_at").getAsString());
        o.add("forum_tags", c.get("tags").deepCopy());
        return o;
    }

    private static JsonObject comment(Store st, JsonObject c, JsonObject user) {
        int id = c.get("id").getAsInt();
        JsonObject o = likeData(st, "comment_likes", "comment_id", id, user);
        o.addProperty("id", id);
        o.addProperty("post_id", c.get("post_id").getAsInt());
        o.addProperty("comment", c.get("comment").getAsString());
        o.add("author", author(st, c.get("doctor_id").getAsInt()));
        o.addProperty("created_at", c.get("created_at").getAsString());
        o.addProperty("edited_at", c.get("edited_at").getAsString());
        o.add("forum_tags", c.get("tags").deepCopy());
        JsonArray replies = new JsonArray();
        for (JsonElement e : st.table("replies")) {
            if (e.getAsJsonObject().get("comment_id").getAsInt() == id) replies.add(reply(st, e.getAsJsonObject()));
        }
        o.addProperty("replies_count", replies.size());
        // Rows show the newest reply only; the reply screen pages through the rest.
        JsonArray latest = new JsonArray();
        if (replies.size() > 0) latest.add(replies.get(replies.size() - 1));
        o.add("replies", latest);
        return o;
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

    /** {is_liked, likes_count, reaction, reactions}: reactions lists the distinct reaction types, most used first. */
    private static JsonObject likeData(Store st, String table, String field, int id, JsonObject user) {
        List<String> types = new ArrayList<>();
        List<Integer> counts = new ArrayList<>();
        String mine = "";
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
        }
        List<String> sorted = new ArrayList<>(types);
        sorted.sort((a, b) -> counts.get(types.indexOf(b)) - counts.get(types.indexOf(a)));
        JsonArray reactions = new JsonArray();
        int total = 0;
        for (String type : sorted) reactions.add(type);
        for (int n : counts) total += n;
        JsonObject o = new JsonObject();
        o.addProperty("is_liked", mine.isEmpty() ? 0 : 1);
        o.addProperty("likes_count", total);
        o.addProperty("reaction", mine);
        o.add("reactions", reactions);
        return o;
    }

    private static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.000000Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }
}
