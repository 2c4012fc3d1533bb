// Stand-in back end (see BackendServer): the home search (POST doctor/search-content). Articles, doctors,
// groups and topics of the store whose text holds the query, one type a page, or the four types at once.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

final class SearchRoutes {
    private static final int PER_PAGE = 10;

    private SearchRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        s.on("POST doctor/search-content", r -> {
            String text = r.param("text", "").trim().toLowerCase();
            String type = r.param("type", "all");
            int page = Math.max(1, Integer.parseInt(r.param("page", "1")));
            if (type.equals("all")) {
                JsonObject data = new JsonObject();
                data.add("article", page(matches(st, "articles", text), 1));
                data.add("group", page(matches(st, "groups", text), 1));
                data.add("topic", page(matches(st, "topics", text), 1));
                data.add("doctor", page(matches(st, "doctors", text), 1));
                return ok("Search results.", data);
            }
            String table = type.equals("article") || type.equals("articles") ? "articles"
                    : type.equals("doctor") || type.equals("doctors") ? "doctors"
                    : type.equals("group") || type.equals("groups") ? "groups"
                    : type.equals("topic") || type.equals("topics") ? "topics" : null;
            if (table == null) return fail(422, "Unknown search type.");
            return ok("Search results.", page(matches(st, table, text), page));
        });
    }

    /** The records of a table whose name, title or description holds the text, as search items. */
    private static JsonArray matches(Store st, String table, String text) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.table(table)) {
            JsonObject o = e.getAsJsonObject();
            String hay = (str(o, "name") + " " + str(o, "title") + " " + str(o, "description") + " " + str(o, "about")).toLowerCase();
            if (hay.contains(text)) out.add(item(st, table, o));
        }
        return out;
    }

    private static JsonObject item(Store st, String table, JsonObject o) {
        JsonObject i = new JsonObject();
        int id = o.get("id").getAsInt();
        i.addProperty("id", id);
        i.addProperty("created_at", str(o, "created_at"));
        switch (table) {
            case "articles": {
                i.addProperty("type", "article");
                i.addProperty("title", str(o, "title"));
                i.addProperty("content", str(o, "description"));
                JsonArray banners = new JsonArray();
                if (!str(o, "image").isEmpty()) banners.add(str(o, "image"));
                i.add("banner_images", banners);
                JsonObject author = new JsonObject();
                JsonObject d = o.has("doctor_id") ? st.byId("doctors", o.get("doctor_id").getAsInt()) : null;
                author.addProperty("id", d == null ? 0 : d.get("id").getAsInt());
                author.addProperty("is_doctor", 1);
                author.addProperty("name", d == null ? "" : str(d, "name"));
                i.add("author", author);
                break;
            }
            case "doctors": {
                i.addProperty("type", "doctor");
                i.addProperty("name", str(o, "name"));
                i.addProperty("profile_image", str(o, "profile_image"));
                i.addProperty("online_status", o.has("online_status") ? o.get("online_status").getAsInt() : 0);
                JsonArray specialities = new JsonArray();
                if (o.has("categories")) {
                    for (JsonElement c : o.getAsJsonArray("categories")) {
                        JsonObject sp = st.find("specialities", "id", c.getAsString());
                        if (sp != null) specialities.add(str(sp, "name"));
                    }
                }
                i.add("specialities", specialities);
                break;
            }
            case "groups": {
                i.addProperty("type", "group");
                i.addProperty("name", str(o, "name"));
                i.addProperty("description", str(o, "description"));
                i.addProperty("banner_image", str(o, "image"));
                int members = 0, posts = 0;
                for (JsonElement t : st.table("topics")) {
                    if (t.getAsJsonObject().get("group_id").getAsInt() != id) continue;
                    members += count(st, "topic_members", "topic_id", t.getAsJsonObject().get("id").getAsInt());
                    posts += count(st, "posts", "topic_id", t.getAsJsonObject().get("id").getAsInt());
                }
                i.addProperty("members_count", members);
                i.addProperty("posts_count", posts);
                break;
            }
            default: {
                i.addProperty("type", "topic");
                i.addProperty("name", str(o, "title"));
                i.addProperty("description", str(o, "description"));
                i.addProperty("banner_image", str(o, "image"));
                JsonObject g = o.has("group_id") ? st.byId("groups", o.get("group_id").getAsInt()) : null;
                i.addProperty("forum_id", g == null ? 0 : g.get("id").getAsInt());
                i.addProperty("group_name", g == null ? "" : str(g, "name"));
                i.addProperty("members_count", count(st, "topic_members", "topic_id", id));
                i.addProperty("posts_count", count(st, "posts", "topic_id", id));
                break;
            }
        }
        return i;
    }

    /** One page of items in the paginator's shape; next_page_url is null on the last page. */
    static JsonObject page(JsonArray all, int page) {
        JsonObject p = new JsonObject();
        JsonArray data = new JsonArray();
        int from = (page - 1) * PER_PAGE;
        for (int k = from; k < Math.min(all.size(), from + PER_PAGE); k++) data.add(all.get(k));
        int last = Math.max(1, (all.size() + PER_PAGE - 1) / PER_PAGE);
        p.addProperty("current_page", page);
        p.add("data", data);
        p.addProperty("from", data.size() == 0 ? 0 : from + 1);
        p.addProperty("to", from + data.size());
        p.addProperty("last_page", last);
        p.addProperty("per_page", PER_PAGE);
        p.addProperty("total", all.size());
        if (page < last) p.addProperty("next_page_url", "doctor/search-content?page=" + (page + 1));
        else p.add("next_page_url", null);
        return p;
    }

    private static int count(Store st, String table, String field, int value) {
        int n = 0;
        for (JsonElement e : st.table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsInt() == value) n++;
        }
        return n;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
