// Backend replacement (stand-in, not rebuilt): feedback on user.htm (type=getSuggest).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class SettingsOps {

    SettingsOps(final Backend b) {
        b.on(UserOps.PATH, "type=getSuggest", q -> {
            JsonObject row = new JsonObject();
            row.addProperty("user", q.p("uuid"));
            row.addProperty("advice", q.p("advice"));
            row.addProperty("userConnect", q.p("userConnect"));
            row.addProperty("time", State.now());
            boolean ok = !q.p("advice").isEmpty() && b.state.user(q.p("uuid")) != null;
            if (ok) {
                b.state.add("suggestions", row);
            }
            JsonObject result = new JsonObject();
            result.addProperty("result", String.valueOf(ok));
            JsonArray answer = new JsonArray();
            answer.add(result);
            return answer;
        });
    }
}
