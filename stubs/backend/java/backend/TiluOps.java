// Backend replacement (stand-in, not rebuilt): tilu.htm, selector "operationType":
// reading lists (题录), their papers, favourites and comments.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class TiluOps {

    static final String PATH = "/knowledgePush/user/tilu.htm";
    /** Papers per page of getTiluPaper. */
    static final int PAGE = 10;
    private final Backend b;

    TiluOps(Backend b) {
        this.b = b;
        on("getMyTiluList", this::myList);
        on("getMyFavoriteTiluList", this::favoriteList);
        on("getRecommandTiluList", this::recommendList);
        on("getTiluDetail", q -> Shapes.tilu(b.state, tilu(q.p("id")), q.p("userId")));
        on("getTiluPaper", this::papers);
        on("getTiluPaperDetail", q -> paper(b.state, row("tiluPapers", q.p("paperId")), q.p("userId")));
        on("saveTilu", this::saveTilu);
        on("delTilu", this::delTilu);
        on("addTiluFavorite", this::addFavorite);
        on("cancelTiluFavorite", this::cancelFavorite);
        on("saveTiluPaper", this::savePaper);
        on("delTiluPaper", this::delPaper);
        on("getTiluComment", this::comments);
        on("addTiluComment", this::addComment);
    }

    private void on(String operation, Backend.Op op) {
        b.on(PATH, "operationType=" + operation, op);
    }

    private JsonObject row(String table, String id) {
        JsonObject r = b.state.find(table, "id", id);
        if (r == null) {
            throw new Backend.Fail(404, "no such row in " + table + ": " + id);
        }
        return r;
    }

    private JsonObject tilu(String id) {
        return row("tilus", id);
    }

    private static JsonObject result(String flag) {
        JsonObject o = new JsonObject();
        o.addProperty("resultFlag", flag);
        return o;
    }

    /** TILUPAPER: a paper of a reading list, with the list. */
    static JsonObject paper(State s, JsonObject p, String viewer) {
        JsonObject v = State.view(p);
        v.addProperty("idStr", State.s(p, "id"));
        v.add("tilu", Shapes.tilu(s, s.find("tilus", "id", State.s(p, "tiluId")), viewer));
        return v;
    }

    /** The lists a user made (also a scholar's lists, by their uuid). */
    private Object myList(Req q) {
        JsonArray a = new JsonArray();
        for (JsonObject t : b.state.where("tilus", "owner", q.p("userId"))) {
            a.add(Shapes.tilu(b.state, t, q.p("userId")));
        }
        return a;
    }

    private Object favoriteList(Req q) {
        State s = b.state;
        JsonArray a = new JsonArray();
        for (JsonObject f : s.where("tiluFavorites", "user", q.p("userId"))) {
            JsonObject t = s.find("tilus", "id", State.s(f, "tiluId"));
            if (t != null) {
                JsonObject v = Shapes.tilu(s, t, q.p("userId"));
                JsonObject o = new JsonObject();
                o.add("id", f.get("id"));
                o.add("paperNums", v.get("paperNums"));
                o.add("createtime", f.get("createtime"));
                o.addProperty("del", 0);
                o.add("tilu", v);
                a.add(o);
            }
        }
        return a;
    }

    /** Recommended lists that everyone may see. */
    private Object recommendList(Req q) {
        JsonArray a = new JsonArray();
        for (JsonObject t : b.state.where("tilus", "recommendFlag", 1)) {
            if (State.s(t, "publicFlag").equals("0")) {
                a.add(Shapes.tilu(b.state, t, q.p("userId")));
            }
        }
        return a;
    }

    /** A page of a list's papers in the order they were added; type "up" continues after lastId. */
    private Object papers(Req q) {
        State s = b.state;
        tilu(q.p("tiluId"));
        List<JsonObject> rows = s.where("tiluPapers", "tiluId", q.p("tiluId"));
        rows.sort((x, y) -> x.get("id").getAsInt() - y.get("id").getAsInt());
        if (q.p("type").equals("up") && !q.p("lastId").isEmpty()) {
            int last = Integer.parseInt(q.p("lastId"));
            rows.removeIf(r -> r.get("id").getAsInt() <= last);
        }
        List<JsonObject> page = rows.subList(0, Math.min(PAGE, rows.size()));
        JsonArray a = new JsonArray();
        for (JsonObject p : page) {
            a.add(paper(s, p, q.p("userId")));
        }
        JsonObject o = new JsonObject();
        o.addProperty("firstId", page.isEmpty() ? "" : State.s(page.get(0), "id"));
        o.addProperty("lastId", page.isEmpty() ? q.p("lastId") : State.s(page.get(page.size() - 1), "id"));
        o.addProperty("isfinal", page.size() == rows.size());
        o.add("tilupaperList", a);
        return o;
    }

    /** Creates (id "null" or empty) or edits the user's own list; keywords are kept joined by "$$$". */
    private Object saveTilu(Req q) {
        State s = b.state;
        if (s.user(q.p("userId")) == null) {
            throw new Backend.Fail(403, "no such user");
        }
        JsonObject t;
        if (q.p("id").isEmpty() || q.p("id").equals("null")) {
            t = new JsonObject();
            t.addProperty("owner", q.p("userId"));
            t.addProperty("nameEn", "");
            t.addProperty("remark", "");
            t.addProperty("forwardNums", 0);
            t.addProperty("recommendFlag", 0);
            t.addProperty("subscribeType", 0);
            t.addProperty("auditFlag", 0);
            t.addProperty("folder_id", "");
            t.addProperty("submitTime", State.now());
            t.addProperty("del", 0);
            s.add("tilus", t);
        } else {
            t = tilu(q.p("id"));
            if (!State.s(t, "owner").equals(q.p("userId"))) {
                throw new Backend.Fail(403, "not the owner");
            }
        }
        List<String> words = new ArrayList<>();
        for (String w : q.p("keywords").split("\\$\\$\\$")) {
            if (!w.trim().isEmpty()) {
                words.add(w.trim());
            }
        }
        t.addProperty("name", q.p("title"));
        t.addProperty("keywords", String.join("$$$", words));
        t.addProperty("introduce", q.p("introduce"));
        t.addProperty("publicFlag", q.p("publicFlag").equals("1") ? 1 : 0);
        t.addProperty("sourceFlag", Integer.parseInt(q.p("sourceFlag").isEmpty() ? "3" : q.p("sourceFlag")));
        return Shapes.tilu(s, t, q.p("userId"));
    }

    /** Deletes the user's own list. */
    private Object delTilu(Req q) {
        JsonObject t = tilu(q.p("id"));
        if (!State.s(t, "owner").equals(q.p("userId"))) {
            return result("notOwner");
        }
        t.addProperty("del", 1);
        return result("ok");
    }

    private JsonObject favorite(String user, String tiluId) {
        for (JsonObject f : b.state.where("tiluFavorites", "tiluId", tiluId)) {
            if (State.s(f, "user").equals(user)) {
                return f;
            }
        }
        return null;
    }

    /** Keeps a list among the user's favourites; once only. */
    private Object addFavorite(Req q) {
        tilu(q.p("id"));
        if (favorite(q.p("userId"), q.p("id")) != null) {
            return result("hasCollection");
        }
        JsonObject f = new JsonObject();
        f.addProperty("user", q.p("userId"));
        f.addProperty("tiluId", Integer.parseInt(q.p("id")));
        f.addProperty("createtime", State.now());
        f.addProperty("del", 0);
        b.state.add("tiluFavorites", f);
        return result("ok");
    }

    private Object cancelFavorite(Req q) {
        JsonObject f = favorite(q.p("userId"), q.p("id"));
        if (f == null) {
            return result("noCollection");
        }
        f.addProperty("del", 1);
        return result("ok");
    }

    /** Adds a paper to one of the user's own lists; a paper is in a list once. */
    private Object savePaper(Req q) {
        State s = b.state;
        JsonObject t = tilu(q.p("tiluId"));
        if (!State.s(t, "owner").equals(q.p("userId"))) {
            return result("只能加入自己创建的题录");
        }
        for (JsonObject p : s.where("tiluPapers", "tiluId", q.p("tiluId"))) {
            if (State.s(p, "paperId").equals(q.p("paperId"))) {
                return result("该文献已在此题录中");
            }
        }
        JsonObject p = new JsonObject();
        p.add("tiluId", t.get("id"));
        p.addProperty("uuid", q.p("userId"));
        p.addProperty("paperId", q.p("paperId"));
        p.addProperty("docTitle", q.p("arTitle"));
        p.addProperty("docAuthor", q.p("docAuthor"));
        p.addProperty("docYear", q.p("docYear"));
        p.addProperty("journal", q.p("journal"));
        p.addProperty("source", q.p("source").isEmpty() ? q.p("journal") : q.p("source"));
        p.addProperty("bookTitle", q.p("journal"));
        p.addProperty("issue", q.p("issue"));
        p.addProperty("volumeNo", q.p("volumeNo"));
        p.addProperty("abstractC", q.p("abstractC"));
        p.addProperty("paperType", q.p("paperType"));
        p.addProperty("URL", q.p("URL"));
        p.addProperty("arInfo", q.p("arInfo"));
        p.addProperty("submitTime", State.now());
        p.addProperty("type", Integer.parseInt(q.p("type").isEmpty() ? "0" : q.p("type")));
        p.addProperty("del", 0);
        s.add("tiluPapers", p);
        return result("ok");
    }

    /** Removes papers (delIds, comma separated) from lists the user owns. */
    private Object delPaper(Req q) {
        int n = 0;
        for (String id : q.p("delIds").split(",")) {
            JsonObject p = b.state.find("tiluPapers", "id", id.trim());
            JsonObject t = p == null ? null : b.state.find("tilus", "id", State.s(p, "tiluId"));
            if (t != null && State.s(t, "owner").equals(q.p("userId"))) {
                p.addProperty("del", 1);
                n++;
            }
        }
        return result(n > 0 ? "ok" : "notOwner");
    }

    /** TCOMMENT: a comment on a list, with its writer and the list. */
    private JsonObject comment(JsonObject c, String viewer) {
        JsonObject v = State.view(c);
        v.add("userid", Shapes.user(b.state.user(State.s(c, "user"))));
        v.add("tilu", Shapes.tilu(b.state, b.state.find("tilus", "id", State.s(c, "tiluId")), viewer));
        return v;
    }

    private Object comments(Req q) {
        tilu(q.p("id"));
        JsonArray a = new JsonArray();
        for (JsonObject c : b.state.where("tiluComments", "tiluId", q.p("id"))) {
            a.add(comment(c, q.p("userId")));
        }
        return a;
    }

    private Object addComment(Req q) {
        JsonObject t = tilu(q.p("id"));
        if (b.state.user(q.p("userId")) == null) {
            return result("noUser");
        }
        JsonObject c = new JsonObject();
        c.add("tiluId", t.get("id"));
        c.addProperty("user", q.p("userId"));
        c.addProperty("comment", q.p("comment"));
        c.addProperty("createtime", State.now());
        c.addProperty("readNums", 0);
        c.addProperty("publicFlag", 0);
        c.addProperty("realNameFlag", 1);
        c.addProperty("del", 0);
        b.state.add("tiluComments", c);
        JsonObject o = comment(c, q.p("userId"));
        o.addProperty("resultFlag", "ok");
        return o;
    }
}
