// Backend replacement (stand-in, not rebuilt): JSON shapes that several operation families answer
// with, built from the state.
package backend;

import com.google.gson.JsonObject;

final class Shapes {

    private Shapes() {
    }

    /** USER_C: a user as the camelCase beans read it (LoginBean, ExpertListBean, ...). */
    static JsonObject user(JsonObject u) {
        return State.view(u);
    }

    /** TILU: a reading list with its owner, its counts, and whether the viewer keeps it. */
    static JsonObject tilu(State s, JsonObject t, String viewer) {
        JsonObject v = State.view(t);
        String id = State.s(t, "id");
        v.add("userid", user(s.user(State.s(t, "owner"))));
        v.addProperty("paperNums", s.where("tiluPapers", "tiluId", id).size());
        v.addProperty("commentNums", s.where("tiluComments", "tiluId", id).size());
        boolean kept = false;
        for (JsonObject f : s.where("tiluFavorites", "tiluId", id)) {
            kept |= State.s(f, "user").equals(viewer);
        }
        v.addProperty("isCollection", kept ? 1 : 0);
        return v;
    }
}
