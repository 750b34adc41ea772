// Backend replacement (stand-in, not rebuilt): the scholar page and the scholar claim (baidu.htm).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class ScholarOps {

    static final String BAIDU = "/knowledgePush/user/baidu.htm";
    private final Backend b;

    ScholarOps(Backend b) {
        this.b = b;
        b.on(BAIDU, "operationType=getLevelOneDomain", q -> domains("0"));
        b.on(BAIDU, "operationType=getLevelTwoDomain", q -> domains(q.p("fatherId")));
        b.on(BAIDU, "operationType=saveDomain", this::saveDomain);
        b.on(BAIDU, "operationType=getBaiDuSearchInfo", this::searchInfo);
        b.on(BAIDU, "operationType=setBaiduEntity", this::setEntity);
        b.on(BAIDU, "operationType=getBaiDuAuthorInfo", this::authorInfo);
    }

    /** The research domains under fatherId ("0": the first level). */
    private Object domains(String fatherId) {
        JsonArray a = new JsonArray();
        for (JsonObject d : b.state.where("domains", "fatherId", fatherId)) {
            a.add(State.view(d));
        }
        return a;
    }

    /** Sets the user's research domain. */
    private Object saveDomain(Req q) {
        JsonObject u = UserOps.existing(b.state, q.p("userId"));
        JsonObject o = new JsonObject();
        boolean known = b.state.find("domains", "id", q.p("appdomainId")) != null;
        if (known) {
            u.addProperty("domainId", Integer.parseInt(q.p("appdomainId")));
        }
        o.addProperty("result", known ? "ok" : "fail");
        return o;
    }

    /** Baidu scholar authors of that name whose affiliation holds the institute. */
    private Object searchInfo(Req q) {
        JsonArray list = new JsonArray();
        for (JsonObject a : b.state.where("baiduAuthors", "authorName", q.p("realName").trim())) {
            if (State.s(a, "affiliate").contains(q.p("instituteName").trim())) {
                list.add(State.view(a));
            }
        }
        JsonObject data = new JsonObject();
        data.add("authorList", list);
        return answer(data);
    }

    /** Binds a Baidu scholar entity to the user; answers the user. */
    private Object setEntity(Req q) {
        JsonObject u = UserOps.existing(b.state, q.p("userId"));
        JsonObject a = b.state.find("baiduAuthors", "entityId", q.p("entityId"));
        if (a == null) {
            throw new Backend.Fail(404, "no such entity");
        }
        u.addProperty("entityId", State.s(a, "entityId"));
        u.addProperty("baiduName", State.s(a, "authorName"));
        u.addProperty("baiduInst", State.s(a, "affiliate"));
        return Shapes.user(u);
    }

    /** One Baidu scholar's figures (the influence tab). */
    private Object authorInfo(Req q) {
        JsonObject a = b.state.find("baiduAuthors", "entityId", q.p("entityId"));
        if (a == null) {
            throw new Backend.Fail(404, "no such entity");
        }
        JsonObject data = new JsonObject();
        data.add("authorDetail", State.view(a));
        return answer(data);
    }

    private static JsonObject answer(JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("errno", 0);
        o.add("data", data);
        return o;
    }
}
