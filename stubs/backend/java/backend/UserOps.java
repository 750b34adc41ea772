// Backend replacement (stand-in, not rebuilt): user.htm, selector "type".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class UserOps {

    static final String PATH = "/knowledgePush/user/user.htm";
    private final Backend b;

    UserOps(Backend b) {
        this.b = b;
        b.on(PATH, "type=getSliderPicture", this::sliderPicture);
        b.on(PATH, "type=getnumber", this::number);
        b.on(PATH, "type=getUserInfo", this::userInfo);
    }

    /** The user with this uuid; 404 when there is none. */
    static JsonObject existing(State state, String uuid) {
        JsonObject u = state.user(uuid);
        if (u == null) {
            throw new Backend.Fail(404, "no such user");
        }
        return u;
    }

    /** The splash ads; "{}" when there is none. */
    private Object sliderPicture(Req q) {
        JsonArray ads = new JsonArray();
        for (JsonObject ad : b.state.live("ads")) {
            ads.add(State.view(ad));
        }
        return ads.size() == 0 ? "{}" : ads;
    }

    /** Counts of the user's dynamics, fans and follows. */
    private Object number(Req q) {
        State s = b.state;
        JsonObject o = new JsonObject();
        o.addProperty("messageNum", s.where("dynamics", "user", q.p("uuid")).size());
        o.addProperty("favoriteNum", s.where("follows", "target", q.p("uuid")).size());
        o.addProperty("attentionNum", s.where("follows", "user", q.p("uuid")).size());
        return o;
    }

    /** A user's profile (userId), with whether the viewer (beuuId) follows them. */
    private Object userInfo(Req q) {
        State s = b.state;
        JsonObject u = existing(s, q.p("userId"));
        JsonObject v = Shapes.user(u);
        JsonObject domain = s.find("domains", "id", State.s(u, "domainId"));
        if (domain != null) {
            v.add("appdomain", State.view(domain));
        }
        boolean follows = false;
        for (JsonObject f : s.where("follows", "target", q.p("userId"))) {
            follows |= State.s(f, "user").equals(q.p("beuuId"));
        }
        v.addProperty("isUserAttention", follows);
        return v;
    }
}
