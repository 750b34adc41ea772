// Backend replacement (stand-in, not rebuilt): the user's favourites on user.htm, selector "type"
// (addbookfavorite is WebViewActivity's).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class FavouriteOps {

    private final Backend b;

    FavouriteOps(Backend b) {
        this.b = b;
        b.on(UserOps.PATH, "type=getfavorite", this::favorites);
        b.on(UserOps.PATH, "type=getbookfavorite", this::bookFavorites);
        b.on(UserOps.PATH, "type=addbookfavorite", this::addBookFavorite);
    }

    /** News (ztype 0, from news) or reports (ztype 1, from reports) the user keeps, as a bare array. */
    private Object favorites(Req q) {
        State s = b.state;
        JsonArray a = new JsonArray();
        for (JsonObject f : s.where("favorites", "user", q.p("uuid"))) {
            if (!State.s(f, "ztype").equals(q.p("ztype"))) {
                continue;
            }
            JsonObject r = s.find(q.p("ztype").equals("0") ? "news" : "reports", "id", State.s(f, "reportId"));
            if (r == null) {
                continue;
            }
            JsonObject report = State.view(r);
            report.add("imageLocalURL", r.get("imageLocalUrl"));
            JsonObject v = new JsonObject();
            v.add("id", f.get("id"));
            v.add("type", f.get("ztype"));
            v.add("addTime", f.get("addTime"));
            v.addProperty("del", 0);
            v.add("user", Shapes.user(s.user(q.p("uuid"))));
            v.add("report", report);
            a.add(v);
        }
        return a;
    }

    /** The books the user keeps, as a bare array of {addTime, buildSearchVo}. */
    private Object bookFavorites(Req q) {
        JsonArray a = new JsonArray();
        for (JsonObject f : b.state.where("bookFavorites", "user", q.p("uuid"))) {
            JsonObject attr = new JsonObject();
            attr.add("URL", f.get("online_access"));
            JsonObject vo = new JsonObject();
            vo.add("paperID", f.get("bookid"));
            vo.add("paperTitle", f.get("title"));
            vo.add("ISSN", f.get("isbn"));
            vo.add("attr", attr);
            JsonObject v = new JsonObject();
            v.add("addTime", f.get("addTime"));
            v.add("buildSearchVo", vo);
            a.add(v);
        }
        return a;
    }

    /** Keeps a book once: {"resultFlag":"ok"}, "has" when it is kept already. */
    private Object addBookFavorite(Req q) {
        if (b.state.user(q.p("uuid")) == null) {
            throw new Backend.Fail(403, "not signed in");
        }
        JsonObject o = new JsonObject();
        for (JsonObject f : b.state.where("bookFavorites", "user", q.p("uuid"))) {
            if (State.s(f, "bookid").equals(q.p("bookid"))) {
                o.addProperty("resultFlag", "has");
                return o;
            }
        }
        JsonObject f = new JsonObject();
        f.addProperty("user", q.p("uuid"));
        f.addProperty("bookid", q.p("bookid"));
        f.addProperty("title", q.p("title"));
        f.addProperty("online_access", q.p("online_access"));
        f.addProperty("ar_info", q.p("ar_info"));
        f.addProperty("isbn", "");
        f.addProperty("addTime", State.now());
        b.state.add("bookFavorites", f);
        o.addProperty("resultFlag", "ok");
        return o;
    }
}
