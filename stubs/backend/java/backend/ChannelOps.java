// Backend replacement (stand-in, not rebuilt): the information channels, user.htm type=getMyChannel
// and the channel search content.htm contentOperationType=search over the news.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

final class ChannelOps {

    static final int PAGE = 10;
    private final Backend b;

    ChannelOps(Backend b) {
        this.b = b;
        b.on(UserOps.PATH, "type=getMyChannel", this::myChannels);
        b.on(ContentOps.PATH, "contentOperationType=search", this::search);
    }

    /** The user's channels in their order, as a bare array. */
    private Object myChannels(Req q) {
        List<JsonObject> mine = b.state.where("channels", "owner", q.p("userId"));
        mine.sort(Comparator.comparingInt(c -> c.get("orderxh").getAsInt()));
        JsonArray out = new JsonArray();
        for (JsonObject c : mine) {
            out.add(State.view(c));
        }
        return out;
    }

    /** News whose title, abstract or keywords hold searchWord; by date or by hits, page nextPage. */
    private Object search(Req q) {
        String word = q.p("searchWord").trim();
        List<JsonObject> found = b.state.live("news");
        found.removeIf(n -> !(State.s(n, "title") + State.s(n, "abstracts") + State.s(n, "keywords")).contains(word));
        found.sort(q.p("sortField").equals("date")
                ? Comparator.comparing((JsonObject n) -> State.s(n, "publishTime")).reversed()
                : Comparator.comparingInt((JsonObject n) -> n.get("hits").getAsInt()).reversed());
        int page = q.p("nextPage").isEmpty() ? 0 : Integer.parseInt(q.p("nextPage"));
        JsonArray content = new JsonArray();
        for (JsonObject n : found.subList(Math.min(page * PAGE, found.size()), Math.min((page + 1) * PAGE, found.size()))) {
            JsonObject attr = new JsonObject();
            attr.addProperty("reportDate", State.s(n, "publishTime"));
            attr.addProperty("reportDateS", State.s(n, "publishTime"));
            attr.add("hit", n.get("hits"));
            JsonArray source = new JsonArray();
            source.add(State.s(n, "source"));
            attr.add("sourceTitle", source);
            JsonObject c = new JsonObject();
            c.add("id", n.get("id"));
            c.add("title", n.get("title"));
            c.add("describe", n.get("abstracts"));
            c.addProperty("icon", State.s(n, "imageLocalUrl").isEmpty() ? "" : ContentOps.IMAGES + State.s(n, "imageLocalUrl"));
            c.add("note", n.get("keywords"));
            c.add("attr", attr);
            content.add(c);
        }
        JsonObject o = new JsonObject();
        o.addProperty("pageSize", PAGE);
        o.addProperty("currentPage", page);
        o.addProperty("total", found.size());
        o.addProperty("totalpage", (found.size() + PAGE - 1) / PAGE);
        o.add("content", content);
        return o;
    }
}
