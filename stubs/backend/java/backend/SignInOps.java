// Backend replacement: stand-in for the sign-in service (not rebuilt). authorize.htm is a page that
// names the seed users; loginOauth.htm?code=<user code> answers that user's LoginBean JSON.
package backend;

import com.google.gson.JsonObject;

final class SignInOps {

    private final Backend b;

    SignInOps(Backend b) {
        this.b = b;
        b.on("/knowledgePush/authorize.htm", null, this::page);
        b.on("/knowledgePush/loginOauth.htm", null, this::login);
    }

    private Object page(Req q) {
        return page(b.state, "登录", "http://" + q.host + "/knowledgePush/loginOauth.htm");
    }

    /** A sign-in page that names the seed users, each a link to target?code=<user code>. */
    static String page(State state, String title, String target) {
        StringBuilder h = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + "<form action=\"" + target + "\" method=\"get\">账号 <input name=\"code\"> <input type=\"submit\" value=\"登录\"></form>");
        for (JsonObject u : state.rows("users")) {
            h.append("<p><a href=\"").append(target).append("?code=").append(State.s(u, "code")).append("\">")
                    .append(State.s(u, "realName")).append("</a></p>");
        }
        return h.append("</body></html>").toString();
    }

    private Object login(Req q) {
        return Shapes.user(user(b.state, q.p("code")));
    }

    /** The seed user of a sign-in code; an unknown or empty code is refused. */
    static JsonObject user(State state, String code) {
        JsonObject u = state.find("users", "code", code);
        if (u == null || code.isEmpty()) {
            throw new Backend.Fail(401, "unknown code");
        }
        return u;
    }
}
