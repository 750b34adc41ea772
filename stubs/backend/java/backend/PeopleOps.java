// Backend replacement (stand-in, not rebuilt): techCommunty.htm, selector "operationType": finding
// people to follow and following them. A user's type: 1 academician, 2 expert.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

final class PeopleOps {

    static final String PATH = "/knowledgePush/user/techCommunty.htm";
    private final Backend b;

    PeopleOps(Backend b) {
        this.b = b;
        b.on(PATH, "operationType=attentUser", this::attent);
        b.on(PATH, "operationType=expertcount", this::counts);
        b.on(PATH, "operationType=searchExpert", this::search);
        b.on(PATH, "operationType=yuanshilist", q -> people(b.state.where("users", "type", 1), q.p("userId")));
        b.on(PATH, "operationType=zhuanjialist", q -> people(b.state.where("users", "type", 2), q.p("userId")));
        b.on(PATH, "operationType=friendslist", this::friends);
    }

    /** Follows currentId as userId, or stops following when already following. */
    private Object attent(Req q) {
        State s = b.state;
        JsonObject o = new JsonObject();
        if (s.user(q.p("userId")) == null || s.user(q.p("currentId")) == null || q.p("userId").equals(q.p("currentId"))) {
            o.addProperty("resultFlag", "fail");
            return o;
        }
        JsonObject follow = s.follow(q.p("userId"), q.p("currentId"));
        if (follow != null) {
            s.root.getAsJsonArray("follows").remove(follow);
        } else {
            JsonObject f = new JsonObject();
            f.addProperty("user", q.p("userId"));
            f.addProperty("target", q.p("currentId"));
            f.addProperty("addTime", State.now());
            s.add("follows", f);
        }
        o.addProperty("resultFlag", "ok");
        return o;
    }

    private Object counts(Req q) {
        JsonObject o = new JsonObject();
        o.addProperty("yuanshiCount", String.valueOf(b.state.where("users", "type", 1).size()));
        o.addProperty("expertCount", String.valueOf(b.state.where("users", "type", 2).size()));
        o.addProperty("friendCount", String.valueOf(friends(q.p("userId")).size()));
        return o;
    }

    /** Users whose name or institute holds queryName. */
    private Object search(Req q) {
        String word = q.p("queryName").toLowerCase(Locale.ROOT);
        List<JsonObject> found = b.state.live("users");
        found.removeIf(u -> !(State.s(u, "realName") + " " + State.s(u, "userName") + " " + State.s(u, "institute"))
                .toLowerCase(Locale.ROOT).contains(word));
        return people(found, q.p("userId"));
    }

    /** People the viewer knows (a follow either way), by id, a page after lastId when type=up. */
    private Object friends(Req q) {
        List<JsonObject> all = friends(q.p("userId"));
        if (q.p("type").equals("up")) {
            int last = Integer.parseInt("0" + q.p("lastId").replaceAll("\\D", ""));
            all.removeIf(u -> u.get("id").getAsInt() <= last);
        }
        List<JsonObject> shown = all.subList(0, Math.min(SearchOps.PAGE, all.size()));
        JsonObject o = new JsonObject();
        o.addProperty("isfinal", shown.size() == all.size());
        o.addProperty("firstId", shown.isEmpty() ? "0" : State.s(shown.get(0), "id"));
        o.addProperty("lastId", shown.isEmpty() ? "0" : State.s(shown.get(shown.size() - 1), "id"));
        o.add("userlist", people(shown, q.p("userId")));
        return o;
    }

    private List<JsonObject> friends(String viewer) {
        List<JsonObject> all = b.state.live("users");
        all.removeIf(u -> State.s(u, "uuid").equals(viewer)
                || b.state.follow(viewer, State.s(u, "uuid")) == null && b.state.follow(State.s(u, "uuid"), viewer) == null);
        all.sort((x, y) -> x.get("id").getAsInt() - y.get("id").getAsInt());
        return all;
    }

    /** USER_C rows with whether the viewer follows each. */
    private JsonArray people(List<JsonObject> users, String viewer) {
        JsonArray a = new JsonArray();
        for (JsonObject u : users) {
            JsonObject v = Shapes.user(u);
            v.addProperty("isUserAttention", b.state.follow(viewer, State.s(u, "uuid")) != null);
            a.add(v);
        }
        return a;
    }
}
