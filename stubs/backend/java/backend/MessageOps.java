// Backend replacement (stand-in, not rebuilt): private messages, notices and the user's own news and
// report comments.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class MessageOps {

    private final Backend b;

    MessageOps(Backend b) {
        this.b = b;
        b.on(UserOps.PATH, "type=setUserMessage", this::send);
        b.on(UserOps.PATH, "type=getmessage", this::messages);
        b.on(UserOps.PATH, "type=getinformation", this::notices);
        b.on(UserOps.PATH, "type=getMyReportComments", this::myComments);
        b.on("/knowledgePush/user/report.htm", "operationType=deletecomment", this::deleteComment);
    }

    /** A private message from userId to beuuId; answers the stored message. */
    private Object send(Req q) {
        UserOps.existing(b.state, q.p("userId"));
        UserOps.existing(b.state, q.p("beuuId"));
        JsonObject m = new JsonObject();
        m.addProperty("sender", q.p("userId"));
        m.addProperty("receiver", q.p("beuuId"));
        m.addProperty("commentContent", q.p("content"));
        m.addProperty("commentTime", State.now());
        m.addProperty("del", 0);
        b.state.add("messages", m);
        return letter(m, q.p("userId"));
    }

    /** The messages the user sent (type 1) and received (type 0), newest first. */
    private Object messages(Req q) {
        String me = q.p("userId");
        List<JsonObject> found = b.state.live("messages");
        found.removeIf(m -> !State.s(m, "sender").equals(me) && !State.s(m, "receiver").equals(me));
        found.sort((x, y) -> State.s(y, "commentTime").compareTo(State.s(x, "commentTime")));
        JsonArray a = new JsonArray();
        for (JsonObject m : found) {
            a.add(letter(m, me));
        }
        return a;
    }

    private JsonObject letter(JsonObject m, String viewer) {
        JsonObject v = State.view(m);
        v.remove("sender");
        v.remove("receiver");
        v.addProperty("type", State.s(m, "sender").equals(viewer) ? 1 : 0);
        v.add("userid", Shapes.user(UserOps.existing(b.state, State.s(m, "sender"))));
        v.add("beUserid", Shapes.user(UserOps.existing(b.state, State.s(m, "receiver"))));
        return v;
    }

    /** Likes (0) and comments (1) that others left on the user's dynamics, newest first. */
    private Object notices(Req q) {
        String me = q.p("userId");
        List<JsonObject> rows = new ArrayList<>();
        String[] tables = {"dynZans", "dynComments"};
        for (int kind = 0; kind < tables.length; kind++) {
            for (JsonObject r : b.state.live(tables[kind])) {
                JsonObject dyn = b.state.find("dynamics", "id", State.s(r, "dynId"));
                if (dyn != null && State.s(dyn, "user").equals(me) && !State.s(r, "user").equals(me)) {
                    JsonObject atcDyn = State.view(dyn);
                    atcDyn.remove("user");
                    atcDyn.addProperty("type", kind);
                    atcDyn.add("userId", Shapes.user(UserOps.existing(b.state, me)));
                    JsonObject n = new JsonObject();
                    n.add("id", r.get("id"));
                    n.addProperty("del", 0);
                    n.add("createTime", r.get("createTime"));
                    n.addProperty("infoType", kind);
                    n.addProperty("ipadrress", "");
                    n.add("user", Shapes.user(UserOps.existing(b.state, State.s(r, "user"))));
                    n.add("atcDyn", atcDyn);
                    rows.add(n);
                }
            }
        }
        rows.sort((x, y) -> State.s(y, "createTime").compareTo(State.s(x, "createTime")));
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    /** The user's comments on news (type 3) and reports (type 2), newest first; "{}" when none. */
    private Object myComments(Req q) {
        List<JsonObject> found = b.state.where("paperComments", "user", q.p("userId"));
        found.removeIf(c -> !State.s(c, "type").equals("2") && !State.s(c, "type").equals("3"));
        found.sort((x, y) -> State.s(y, "commentTime").compareTo(State.s(x, "commentTime")));
        if (found.isEmpty()) {
            return "{}";
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : found) {
            JsonObject v = State.view(c);
            v.addProperty("paperId", State.s(c, "paperId"));
            v.addProperty("commentNums", b.state.where("paperComments", "replyto", State.s(c, "id")).size());
            v.add("userid", Shapes.user(UserOps.existing(b.state, State.s(c, "user"))));
            list.add(v);
        }
        JsonObject o = new JsonObject();
        o.addProperty("firstId", State.s(found.get(0), "id"));
        o.addProperty("lastId", State.s(found.get(found.size() - 1), "id"));
        o.add("commReportList", list);
        return o;
    }

    /** Deletes one of the user's own comments. */
    private Object deleteComment(Req q) {
        JsonObject c = b.state.find("paperComments", "id", q.p("commentid"));
        if (c == null || !State.s(c, "user").equals(q.p("uuid"))) {
            throw new Backend.Fail(404, "no such comment of this user");
        }
        c.addProperty("del", 1);
        JsonObject o = new JsonObject();
        o.addProperty("resultFlag", "ok");
        return o;
    }
}
