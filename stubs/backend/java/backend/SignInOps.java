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
        String target = "http://" + q.host + "/knowledgePush/loginOauth.htm";
        StringBuilder h = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>登录</title></head><body>"
                + "<form action=\"" + target + "\" method=\"get\">账号 <input name=\"code\"> <input type=\"submit\" value=\"登录\"></form>");
        for (JsonObject u : b.state.rows("users")) {
            h.append("<p><a href=\"").append(target).append("?code=").append(State.s(u, "code")).append("\">")
                    .append(State.s(u, "realName")).append("</a></p>");
        }
        return h.append("</body></html>").toString();
    }

    private Object login(Req q) {
        JsonObject u = b.state.find("users", "code", q.p("code"));
        if (u == null || q.p("code").isEmpty()) {
            throw new Backend.Fail(401, "unknown code");
        }
        return Shapes.user(u);
    }
}
