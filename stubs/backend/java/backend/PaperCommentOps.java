// Backend replacement (stand-in, not rebuilt): report.htm comments, selector "operationType"
// A comment belongs to a paperId plus the type of item it is on (0 search hit,
// 1 journal paper, 2 paper of a reading list; news and reports use their own ids and types).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class PaperCommentOps {

    static final String PATH = "/knowledgePush/user/report.htm";
    private final Backend b;

    PaperCommentOps(Backend b) {
        this.b = b;
        b.on(PATH, "operationType=commentlist", this::list);
        b.on(PATH, "operationType=papercomment", q -> add(q.p("uuid"), q.p("paperId"), q.p("type"), q.p("commentContent"), ""));
        b.on(PATH, "operationType=repapercomment", this::reply);
        b.on(PATH, "operationType=zancomment", this::zan);
    }

    /** The comments on an item, newest first; simple=1 only the viewer's own (their notes). */
    private Object list(Req q) {
        State s = b.state;
        List<JsonObject> rows = s.where("paperComments", "paperId", q.p("paperId"));
        rows.removeIf(c -> !State.s(c, "type").equals(q.p("type"))
                || q.p("simple").equals("1") && !State.s(c, "user").equals(q.p("userId")));
        rows.sort((x, y) -> y.get("id").getAsInt() - x.get("id").getAsInt());
        JsonArray a = new JsonArray();
        for (JsonObject c : rows) {
            JsonObject u = s.user(State.s(c, "user"));
            JsonObject attr = new JsonObject();
            attr.addProperty("userImg", State.s(u, "personImgUrl"));
            attr.addProperty("zannum", s.where("commentZans", "commentId", State.s(c, "id")).size());
            attr.addProperty("commnums", s.where("paperComments", "replyto", State.s(c, "id")).size());
            JsonObject to = s.find("paperComments", "id", State.s(c, "replyto"));
            if (to != null) {
                JsonObject r = new JsonObject();
                for (String f : new String[]{"id", "commentTime", "commentContent", "auditFlag", "del"}) {
                    r.add(f, to.get(f));
                }
                r.addProperty("type", Integer.parseInt(State.s(to, "type").isEmpty() ? "0" : State.s(to, "type")));
                r.add("userid", Shapes.user(s.user(State.s(to, "user"))));
                attr.add("replyto", r);
            }
            JsonObject v = new JsonObject();
            for (String f : new String[]{"id", "commentContent", "commentTime", "auditFlag", "del"}) {
                v.add(f, c.get(f));
            }
            v.addProperty("uuid", State.s(u, "uuid"));
            v.addProperty("userName", State.s(u, "realName"));
            v.addProperty("isUserZan", zan(q.p("userId"), State.s(c, "id")) != null);
            v.add("attr", attr);
            a.add(v);
        }
        return a;
    }

    private Object add(String user, String paperId, String type, String content, String replyto) {
        if (b.state.user(user) == null || content.trim().isEmpty()) {
            throw new Backend.Fail(400, "no user or no text");
        }
        JsonObject c = new JsonObject();
        c.addProperty("paperId", paperId);
        c.addProperty("type", type);
        c.addProperty("user", user);
        c.addProperty("commentContent", content);
        c.addProperty("commentTime", State.now());
        c.addProperty("replyto", replyto);
        c.addProperty("auditFlag", 0);
        c.addProperty("del", 0);
        b.state.add("paperComments", c);
        JsonObject o = new JsonObject();
        o.addProperty("result", "ok");
        o.add("id", c.get("id"));
        return o;
    }

    /** A reply: a comment on the same item that names the comment it answers. */
    private Object reply(Req q) {
        JsonObject to = b.state.find("paperComments", "id", q.p("commenttoid"));
        if (to == null) {
            throw new Backend.Fail(404, "no such comment");
        }
        return add(q.p("uuid"), q.p("articleid"), q.p("ptype"), q.p("commentContent"), q.p("commenttoid"));
    }

    private JsonObject zan(String user, String commentId) {
        for (JsonObject z : b.state.where("commentZans", "commentId", commentId)) {
            if (State.s(z, "user").equals(user)) {
                return z;
            }
        }
        return null;
    }

    /** A like, once per user and comment ("haszan" the second time). */
    private Object zan(Req q) {
        JsonObject o = new JsonObject();
        if (b.state.find("paperComments", "id", q.p("commentid")) == null || b.state.user(q.p("uuid")) == null) {
            o.addProperty("result", "fail");
        } else if (zan(q.p("uuid"), q.p("commentid")) != null) {
            o.addProperty("result", "haszan");
        } else {
            JsonObject z = new JsonObject();
            z.addProperty("user", q.p("uuid"));
            z.addProperty("commentId", Integer.parseInt(q.p("commentid")));
            z.addProperty("createTime", State.now());
            b.state.add("commentZans", z);
            o.addProperty("result", "ok");
        }
        return o;
    }
}
