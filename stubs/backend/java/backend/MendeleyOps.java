// Backend replacement: stand-in for the Mendeley sign-in and library service (not rebuilt).
// oauthMendeley.htm is the sign-in page that names the seed users; loginMendeley.htm?code=<user code>
// answers an access token and that user's Mendeley folders; getMendeleyFolderDoc.htm imports the
// chosen folders as reading lists (sourceFlag 1) with their documents.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.UUID;

final class MendeleyOps {

    /** Where the app intercepts the sign-in page's redirect (the client's own address). */
    static final String LOGIN = "http://203.0.113.10/knowledgePush/loginMendeley.htm";
    private final Backend b;

    MendeleyOps(Backend b) {
        this.b = b;
        b.on("/knowledgePush/oauthMendeley.htm", null, this::page);
        b.on("/knowledgePush/loginMendeley.htm", null, this::login);
        b.on("/knowledgePush/getMendeleyFolderDoc.htm", null, this::importFolders);
    }

    private Object page(Req q) {
        return SignInOps.page(b.state, "Mendeley", LOGIN);
    }

    private Object login(Req q) {
        JsonObject u = SignInOps.user(b.state, q.p("code"));
        String token = UUID.randomUUID().toString();
        JsonObject t = new JsonObject();
        t.addProperty("accesstoken", token);
        t.addProperty("user", State.s(u, "uuid"));
        b.state.add("mendeleyTokens", t);
        JsonObject tok = new JsonObject();
        tok.addProperty("access_token", token);
        tok.addProperty("expires_in", "3600");
        tok.addProperty("token_type", "bearer");
        tok.addProperty("scope", "all");
        tok.addProperty("refresh_token", "");
        tok.addProperty("msso", "");
        JsonArray list = new JsonArray();
        for (JsonObject f : b.state.where("mendeleyFolders", "owner", State.s(u, "uuid"))) {
            list.add(State.view(f));
        }
        JsonObject o = new JsonObject();
        o.addProperty("accesstoken", token);
        o.add("token", tok);
        o.add("list", list);
        return o;
    }

    /** Each chosen folder of the token's user becomes a reading list of userId holding its documents. */
    private Object importFolders(Req q) {
        State s = b.state;
        JsonObject t = s.find("mendeleyTokens", "accesstoken", q.p("accesstoken"));
        if (t == null || !State.s(t, "user").equals(q.p("userId"))) {
            throw new Backend.Fail(401, "invalid access token");
        }
        int n = 0;
        for (String id : q.all("folder_id")) {
            JsonObject f = s.find("mendeleyFolders", "id", id);
            if (f == null || !State.s(f, "owner").equals(q.p("userId"))) {
                continue;
            }
            JsonObject tilu = new JsonObject();
            tilu.addProperty("owner", q.p("userId"));
            tilu.add("name", f.get("name"));
            tilu.addProperty("nameEn", "");
            tilu.addProperty("keywords", "");
            tilu.addProperty("introduce", "");
            tilu.addProperty("remark", "");
            tilu.addProperty("forwardNums", 0);
            tilu.addProperty("publicFlag", 1);
            tilu.addProperty("sourceFlag", 1);
            tilu.addProperty("recommendFlag", 0);
            tilu.addProperty("subscribeType", 0);
            tilu.addProperty("auditFlag", 0);
            tilu.addProperty("folder_id", id);
            tilu.addProperty("submitTime", State.now());
            tilu.addProperty("del", 0);
            s.add("tilus", tilu);
            for (JsonObject d : s.where("mendeleyDocs", "folderId", id)) {
                JsonObject p = State.view(d);
                p.remove("folderId");
                p.remove("id");
                p.add("tiluId", tilu.get("id"));
                p.addProperty("uuid", q.p("userId"));
                p.addProperty("submitTime", State.now());
                p.addProperty("type", 0);
                p.addProperty("del", 0);
                s.add("tiluPapers", p);
            }
            n++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("resultFlag", n > 0 ? "ok" : "noFolder");
        return o;
    }
}
