// Backend replacement (stand-in, not rebuilt): content.htm, selector "contentOperationType".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class ContentOps {

    static final String PATH = "/knowledgePush/user/content.htm";
    /** Where relative image paths of news are served (the client's own prefix). */
    static final String IMAGES = "http://203.0.113.10/imageService/";
    private final Backend b;

    ContentOps(Backend b) {
        this.b = b;
        b.on(PATH, "contentOperationType=getHomePic", this::homePic);
        b.on(PATH, "contentOperationType=getInformation", this::information);
    }

    /** The home banner slides. */
    private Object homePic(Req q) {
        JsonArray slider = new JsonArray();
        for (JsonObject slide : b.state.live("banners")) {
            slider.add(State.view(slide));
        }
        JsonObject o = new JsonObject();
        o.add("slider", slider);
        return o;
    }

    /** The home page: latest news, recommended public reading lists, experts. */
    private Object information(Req q) {
        State s = b.state;
        List<JsonObject> news = s.live("news");
        news.sort((x, y) -> State.s(y, "publishTime").compareTo(State.s(x, "publishTime")));
        JsonArray content = new JsonArray();
        for (JsonObject n : news.subList(0, Math.min(5, news.size()))) {
            JsonObject attr = new JsonObject();
            attr.addProperty("imageURL", IMAGES + State.s(n, "imageLocalUrl"));
            attr.addProperty("dataSourceInstitutename", State.s(n, "institute"));
            attr.addProperty("reportDate", State.s(n, "publishTime"));
            JsonObject c = new JsonObject();
            c.add("id", n.get("id"));
            c.add("title", n.get("title"));
            c.add("attr", attr);
            content.add(c);
        }
        JsonArray tilus = new JsonArray();
        for (JsonObject t : s.where("tilus", "recommendFlag", 1)) {
            if (State.s(t, "publicFlag").equals("0")) {
                tilus.add(Shapes.tilu(s, t, q.p("uuid")));
            }
        }
        JsonArray experts = new JsonArray();
        for (JsonObject u : s.where("users", "isExpert", 1)) {
            experts.add(Shapes.user(u));
        }
        JsonObject o = new JsonObject();
        o.add("content", content);
        o.add("tiluList", tilus);
        o.add("expertList", experts);
        return o;
    }
}
