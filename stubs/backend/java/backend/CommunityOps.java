// Backend replacement (stand-in, not rebuilt): the research community of techCommunty.htm, selector
// "operationType", its follow lists on user.htm, share pictures on
// uploadDownFile.htm and the reading-list forward count on tilu.htm.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CommunityOps {

    static final String PATH = "/knowledgePush/user/techCommunty.htm";
    static final String FILES = "/knowledgePush/user/uploadDownFile.htm";
    /** Feed page size. */
    static final int PAGE = 5;
    private final Backend b;

    CommunityOps(Backend b) {
        this.b = b;
        b.on(PATH, "operationType=dynamicInfor", q -> page(q, null));
        b.on(PATH, "operationType=topiccontent", q -> page(q, q.p("currentId")));
        b.on(PATH, "operationType=hottopic", q -> topics(""));
        b.on(PATH, "operationType=searchTopic", q -> topics(q.p("queryName")));
        b.on(PATH, "operationType=topicdetail", this::topicDetail);
        b.on(PATH, "operationType=topicTotalperson", this::topicPersons);
        b.on(PATH, "operationType=addTopic", this::addTopic);
        b.on(PATH, "operationType=addZanDyn", q -> toggle("dynZans", "dynId", q));
        b.on(PATH, "operationType=dynDetailZan", this::likers);
        b.on(PATH, "operationType=addCommentDyn", q -> comment(q, dynamic(q.p("currentId")), ""));
        b.on(PATH, "operationType=adddyndetailComm", this::reply);
        b.on(PATH, "operationType=adddyndetailZan", q -> toggle("dynCommentZans", "commentId", q));
        b.on(PATH, "operationType=dynDetailCommentlist", this::comments);
        b.on(PATH, "operationType=myDynamicInfor", this::mine);
        b.on(PATH, "operationType=deldynamicInfor", this::delete);
        b.on(UserOps.PATH, "type=getattention", q -> follows(q.p("uuid"), true));
        b.on(UserOps.PATH, "type=getattentionme", q -> follows(q.p("uuid"), false));
        b.on(FILES, "operationType=uploadShareImg", this::upload);
        b.on("/knowledgePush/user/tilu.htm", "operationType=getTiluForwardNumsAdd", this::forward);
    }

    private static JsonObject flag(boolean ok) {
        JsonObject o = new JsonObject();
        o.addProperty("resultFlag", ok ? "ok" : "fail");
        return o;
    }

    private JsonObject dynamic(String id) {
        JsonObject d = b.state.find("dynamics", "id", id);
        if (d == null) {
            throw new Backend.Fail(404, "no such dynamic");
        }
        return d;
    }

    private JsonObject knownUser(Req q) {
        JsonObject u = b.state.user(q.p("userId"));
        if (u == null) {
            throw new Backend.Fail(401, "unknown user");
        }
        return u;
    }

    /** USER_L: a user with lower-case keys. */
    static JsonObject lower(JsonObject o) {
        JsonObject v = new JsonObject();
        for (Map.Entry<String, JsonElement> e : State.view(o).entrySet()) {
            v.add(e.getKey().toLowerCase(), e.getValue());
        }
        return v;
    }

    private boolean has(String table, String key, String id, String user) {
        for (JsonObject r : b.state.where(table, key, id)) {
            if (State.s(r, "user").equals(user)) {
                return true;
            }
        }
        return false;
    }

    /** Top-level comments of a dynamic, oldest first. */
    private List<JsonObject> topComments(String dynId) {
        List<JsonObject> found = b.state.where("dynComments", "dynId", dynId);
        found.removeIf(c -> !State.s(c, "parentId").isEmpty());
        return found;
    }

    /** DYN: a feed item as CircleBean.Hottopiclist reads it, seen by viewer. */
    private JsonObject dyn(JsonObject d, String viewer) {
        State s = b.state;
        String id = State.s(d, "id");
        JsonObject v = new JsonObject();
        v.add("id", d.get("id"));
        v.add("content", d.get("content"));
        v.add("createTime", d.get("createTime"));
        v.add("type", d.get("type"));
        v.add("picturePath", d.get("picturePath"));
        v.addProperty("del", 0);
        v.addProperty("agreeId", s.where("dynZans", "dynId", id).size());
        v.addProperty("commentId", topComments(id).size());
        v.addProperty("zhuanfaId", 0);
        v.add("userId", Shapes.user(s.user(State.s(d, "user"))));
        v.addProperty("isUserZan", has("dynZans", "dynId", id, viewer));
        v.addProperty("isUserAttention", b.state.follow(viewer, State.s(d, "user")) != null);
        JsonObject topic = s.find("topics", "id", State.s(d, "topicId"));
        if (topic != null) {
            JsonObject t = new JsonObject();
            t.add("id", topic.get("id"));
            t.add("topicTitle", topic.get("topicTitle"));
            v.add("apptopicid", t);
        }
        JsonObject tilu = s.find("tilus", "id", State.s(d, "tiluId"));
        if (tilu != null) {
            v.add("itluId", Shapes.tilu(s, tilu, viewer));
        }
        JsonObject news = s.find("news", "id", State.s(d, "reportId"));
        if (news != null) {
            v.add("reportId", report(news));
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : topComments(id)) {
            JsonObject e = new JsonObject();
            e.addProperty("id", State.s(c, "id"));
            e.add("commentContent", c.get("content"));
            e.add("createTime", c.get("createTime"));
            e.addProperty("commentId", "0");
            e.addProperty("agreeId", "0");
            e.addProperty("operationType", "0");
            e.addProperty("del", "0");
            e.add("userId", lower(s.user(State.s(c, "user"))));
            list.add(e);
        }
        v.add("commentlist", list);
        return v;
    }

    private static JsonObject report(JsonObject n) {
        JsonObject r = new JsonObject();
        for (String f : new String[]{"id", "title", "abstracts", "keywords", "publishTime"}) {
            r.add(f, n.get(f));
        }
        JsonObject p = new JsonObject();
        p.add("insCHName", n.get("institute"));
        r.add("publishers", p);
        return r;
    }

    /** The feed (topic null) or a topic's dynamics, newest first, PAGE at a time after lastId. */
    private Object page(Req q, String topic) {
        List<JsonObject> all = b.state.live("dynamics");
        all.removeIf(d -> topic != null && !State.s(d, "topicId").equals(topic)
                || !q.p("lastId").isEmpty() && d.get("id").getAsInt() >= Integer.parseInt(q.p("lastId")));
        all.sort((x, y) -> y.get("id").getAsInt() - x.get("id").getAsInt());
        JsonArray items = new JsonArray();
        for (JsonObject d : all.subList(0, Math.min(PAGE, all.size()))) {
            items.add(dyn(d, q.p("userId")));
        }
        JsonObject o = new JsonObject();
        o.addProperty("firstId", items.size() == 0 ? q.p("firstId") : State.s(items.get(0).getAsJsonObject(), "id"));
        o.addProperty("lastId", items.size() == 0 ? q.p("lastId") : State.s(items.get(items.size() - 1).getAsJsonObject(), "id"));
        o.add("hottopiclist", items);
        return o;
    }

    /** Topics whose title or summary holds the query ("" for all). */
    private Object topics(String query) {
        JsonArray a = new JsonArray();
        for (JsonObject t : b.state.live("topics")) {
            if (State.s(t, "topicTitle").contains(query) || State.s(t, "topicAbs").contains(query)) {
                JsonObject v = State.view(t);
                v.addProperty("id", State.s(t, "id"));
                a.add(v);
            }
        }
        return a;
    }

    private Object topicDetail(Req q) {
        JsonObject t = b.state.find("topics", "id", q.p("currentId"));
        if (t == null) {
            throw new Backend.Fail(404, "no such topic");
        }
        return State.view(t);
    }

    /** The authors who posted to a topic. */
    private Object topicPersons(Req q) {
        JsonArray users = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject d : b.state.where("dynamics", "topicId", q.p("currentId"))) {
            if (!seen.contains(State.s(d, "user"))) {
                seen.add(State.s(d, "user"));
                users.add(lower(b.state.user(State.s(d, "user"))));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("comCount", String.valueOf(users.size()));
        o.add("userlist", users);
        return o;
    }

    /** Publishes a dynamic: text, pictures, a shared reading list or report, maybe in a topic. */
    private Object addTopic(Req q) {
        knownUser(q);
        JsonObject d = new JsonObject();
        d.addProperty("user", q.p("userId"));
        d.addProperty("type", Integer.parseInt(q.p("type")));
        d.addProperty("content", q.p("topicContent"));
        d.addProperty("picturePath", q.p("picPath"));
        String topic = q.p("currentId");
        d.addProperty("topicId", b.state.find("topics", "id", topic) == null ? "" : topic);
        d.addProperty("tiluId", q.p("tiluId"));
        d.addProperty("reportId", q.p("reportId"));
        d.addProperty("createTime", State.now());
        d.addProperty("del", 0);
        b.state.add("dynamics", d);
        return flag(true);
    }

    /** Likes or unlikes a dynamic (dynZans) or a comment (dynCommentZans). */
    private Object toggle(String table, String key, Req q) {
        knownUser(q);
        String id = q.p("currentId");
        if (b.state.find(table.equals("dynZans") ? "dynamics" : "dynComments", "id", id) == null) {
            throw new Backend.Fail(404, "nothing to like");
        }
        boolean on = false;
        for (JsonObject r : b.state.where(table, key, id)) {
            if (State.s(r, "user").equals(q.p("userId"))) {
                r.addProperty("del", 1);
                on = true;
            }
        }
        if (!on) {
            JsonObject r = new JsonObject();
            r.addProperty(key, Integer.parseInt(id));
            r.addProperty("user", q.p("userId"));
            b.state.add(table, r);
        }
        JsonObject o = flag(true);
        o.addProperty("result", "ok");
        return o;
    }

    private Object likers(Req q) {
        JsonArray a = new JsonArray();
        for (JsonObject z : b.state.where("dynZans", "dynId", State.s(dynamic(q.p("currentId")), "id"))) {
            a.add(Shapes.user(b.state.user(State.s(z, "user"))));
        }
        return a;
    }

    private Object comment(Req q, JsonObject dynamic, String parent) {
        knownUser(q);
        JsonObject c = new JsonObject();
        c.add("dynId", dynamic.get("id"));
        c.addProperty("parentId", parent);
        c.addProperty("user", q.p("userId"));
        c.addProperty("content", q.p("commentContent"));
        c.addProperty("createTime", State.now());
        b.state.add("dynComments", c);
        return flag(true);
    }

    private Object reply(Req q) {
        JsonObject parent = b.state.find("dynComments", "id", q.p("currentId"));
        if (parent == null) {
            throw new Backend.Fail(404, "no such comment");
        }
        return comment(q, dynamic(State.s(parent, "dynId")), State.s(parent, "id"));
    }

    /** COMMENT_L fields of one comment. */
    private JsonObject commentL(JsonObject c) {
        JsonObject v = new JsonObject();
        v.add("id", c.get("id"));
        v.add("commentcontent", c.get("content"));
        v.add("createtime", c.get("createTime"));
        v.addProperty("del", 0);
        v.addProperty("operationtype", 0);
        v.add("userid", lower(b.state.user(State.s(c, "user"))));
        return v;
    }

    /** A dynamic's comments, each with its like and reply counts and its replies. */
    private Object comments(Req q) {
        JsonArray list = new JsonArray();
        for (JsonObject c : topComments(State.s(dynamic(q.p("currentId")), "id"))) {
            String id = State.s(c, "id");
            JsonObject v = commentL(c);
            JsonArray replies = new JsonArray();
            for (JsonObject r : b.state.where("dynComments", "parentId", id)) {
                JsonObject e = commentL(r);
                e.add("apptechcommunitydynamiccommentid", commentL(r));
                replies.add(e);
            }
            v.addProperty("agreeid", b.state.where("dynCommentZans", "commentId", id).size());
            v.addProperty("commentid", replies.size());
            v.addProperty("isUserZan", String.valueOf(has("dynCommentZans", "commentId", id, q.p("userId"))));
            v.add("commlist", replies);
            list.add(v);
        }
        JsonObject o = new JsonObject();
        o.addProperty("firstid", list.size() == 0 ? "" : State.s(list.get(0).getAsJsonObject(), "id"));
        o.addProperty("lastid", list.size() == 0 ? "" : State.s(list.get(list.size() - 1).getAsJsonObject(), "id"));
        o.add("hottopiclist", list);
        return o;
    }

    /** A user's own dynamics in lower case (DYN_L), newest first; "[]" when none. */
    private Object mine(Req q) {
        State s = b.state;
        List<JsonObject> found = s.where("dynamics", "user", q.p("userId"));
        found.sort((x, y) -> y.get("id").getAsInt() - x.get("id").getAsInt());
        JsonArray a = new JsonArray();
        for (JsonObject d : found) {
            JsonObject c = dyn(d, q.p("userId"));
            JsonObject v = new JsonObject();
            for (String f : new String[]{"id", "content", "createTime", "type", "agreeId", "commentId", "zhuanfaId", "del", "picturePath"}) {
                v.add(f.toLowerCase(), c.get(f));
            }
            v.add("userid", lower(s.user(State.s(d, "user"))));
            if (c.has("itluId")) {
                JsonObject t = lower(c.getAsJsonObject("itluId"));
                t.add("userid", lower(c.getAsJsonObject("itluId").getAsJsonObject("userid")));
                v.add("itluid", t);
            }
            if (c.has("reportId")) {
                JsonObject r = lower(c.getAsJsonObject("reportId"));
                r.add("publishers", lower(c.getAsJsonObject("reportId").getAsJsonObject("publishers")));
                v.add("reportid", r);
            }
            a.add(v);
        }
        return a.size() == 0 ? "[]" : a;
    }

    /** Deletes a dynamic of the asking user. */
    private Object delete(Req q) {
        JsonObject d = b.state.find("dynamics", "id", q.p("dynamicid"));
        boolean own = d != null && State.s(d, "user").equals(q.p("userId"));
        if (own) {
            d.addProperty("del", 1);
        }
        return flag(own);
    }

    /** Whom uuid follows (mine) or who follows uuid, as MyAttentBean / MyFenSiBean rows. */
    private Object follows(String uuid, boolean mine) {
        State s = b.state;
        JsonArray a = new JsonArray();
        for (JsonObject f : s.where("follows", mine ? "user" : "target", uuid)) {
            JsonObject v = new JsonObject();
            v.add("id", f.get("id"));
            v.addProperty("del", 0);
            v.add("addTime", f.get("addTime"));
            String other = State.s(f, mine ? "target" : "user");
            v.addProperty("isUserAttention", mine || b.state.follow(uuid, other) != null);
            JsonObject follower = Shapes.user(s.user(State.s(f, "user")));
            follower.add("entityid", follower.get("entityId"));
            v.add("userid", follower);
            v.add("beiguanzhuUserid", Shapes.user(s.user(State.s(f, "target"))));
            a.add(v);
        }
        return a;
    }

    /** Stores a share picture and answers its relative path as plain text. */
    private Object upload(Req q) {
        knownUser(q);
        Req.Upload file = q.files.get("filepath");
        if (file == null || file.bytes.length == 0) {
            throw new Backend.Fail(400, "no file");
        }
        JsonObject u = new JsonObject();
        u.addProperty("user", q.p("userId"));
        u.addProperty("size", file.bytes.length);
        b.state.add("uploads", u);
        String path = "upload/share/" + State.s(u, "id") + "_" + file.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        u.addProperty("path", path);
        return path;
    }

    /** Counts one more forward of a reading list. */
    private Object forward(Req q) {
        JsonObject t = b.state.find("tilus", "id", q.p("tiluId"));
        if (t == null) {
            throw new Backend.Fail(404, "no such reading list");
        }
        t.addProperty("forwardNums", t.get("forwardNums").getAsInt() + 1);
        return flag(true);
    }
}
