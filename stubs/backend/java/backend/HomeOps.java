// Backend replacement (stand-in, not rebuilt): the home and account operations: profile edits and
// avatar upload, more experts and follow, more reading lists, recommended news, and a news item or
// report with its comments and attachment.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

final class HomeOps {

    static final String REPORT = "/knowledgePush/user/report.htm";
    /** Where report attachments are served: ?id=<news id>. */
    static final String ATTACH = "/knowledgePush/reportAttach.htm";
    static final int PAGE = 10;
    private final Backend b;

    HomeOps(Backend b) {
        this.b = b;
        b.on(UserOps.PATH, "type=editUserInfo", this::editUserInfo);
        b.on("/knowledgePush/user/uploadDownFile.htm", "operationType=uploadPerImg", this::uploadPerImg);
        b.on(ContentOps.PATH, "contentOperationType=getMoreExpert", this::moreExpert);
        b.on(ContentOps.PATH, "contentOperationType=getMoreTiu", this::moreTilu);
        b.on("/userbasedrecommend/kxreportuserbasedrecommend", null, this::recommend);
        b.on(REPORT, "operationType=getReportDetail", this::reportDetail);
        b.on(ATTACH, null, this::attachment);
    }

    /** Changes the fields sent (address1, introduce, tel) of user uuid. */
    private Object editUserInfo(Req q) {
        JsonObject u = b.state.user(q.p("uuid"));
        if (u != null) {
            for (String[] f : new String[][]{{"address1", "address1"}, {"introduce", "introduce"}, {"tel", "telephone"}}) {
                if (q.params.containsKey(f[0])) {
                    u.addProperty(f[1], q.p(f[0]));
                }
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("result", u != null);
        JsonArray a = new JsonArray();
        a.add(r);
        return a;
    }

    /** Stores the picture as userId's avatar, at the avatar's path, and answers that path. */
    private Object uploadPerImg(Req q) {
        JsonObject u = b.state.user(q.p("userId"));
        Req.Upload file = q.files.get("filepath");
        if (u == null || file == null || file.bytes.length == 0) {
            throw new Backend.Fail(400, "no user or no picture");
        }
        String path = State.s(u, "personImgUrl");
        if (path.isEmpty()) {
            path = "upload/head/" + State.s(u, "uuid") + ".jpg";
            u.addProperty("personImgUrl", path);
        }
        JsonObject row = b.state.find("avatars", "path", path);
        if (row == null) {
            row = b.state.add("avatars", new JsonObject());
            row.addProperty("path", path);
        }
        row.addProperty("data", Base64.getEncoder().encodeToString(file.bytes));
        return path;
    }

    /** One page of rows by id: the first, or the one after lastId when type=up. */
    private static List<JsonObject> page(List<JsonObject> rows, Req q) {
        rows.sort((x, y) -> Integer.compare(x.get("id").getAsInt(), y.get("id").getAsInt()));
        boolean after = q.p("type").equals("up") && !q.p("lastId").isEmpty();
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject r : rows) {
            if (page.size() < PAGE && (!after || r.get("id").getAsInt() > Integer.parseInt(q.p("lastId")))) {
                page.add(r);
            }
        }
        return page;
    }

    /** A page's answer: its first and last ids ("" when empty) and its list. */
    private static JsonObject cursor(List<JsonObject> page, String listName, JsonArray list) {
        JsonObject o = new JsonObject();
        o.addProperty("firstId", page.isEmpty() ? "" : State.s(page.get(0), "id"));
        o.addProperty("lastId", page.isEmpty() ? "" : State.s(page.get(page.size() - 1), "id"));
        o.add(listName, list);
        return o;
    }

    /** The experts, each with whether the viewer (userId) follows them. */
    private Object moreExpert(Req q) {
        List<JsonObject> rows = page(b.state.where("users", "isExpert", 1), q);
        JsonArray list = new JsonArray();
        for (JsonObject u : rows) {
            JsonObject v = Shapes.user(u);
            v.addProperty("isUserAttention", b.state.follow(q.p("userId"), State.s(u, "uuid")) != null);
            list.add(v);
        }
        return cursor(rows, "expertlist", list);
    }

    /** The recommended public reading lists. */
    private Object moreTilu(Req q) {
        List<JsonObject> rows = b.state.where("tilus", "recommendFlag", 1);
        rows.removeIf(t -> !State.s(t, "publicFlag").equals("0"));
        rows = page(rows, q);
        JsonArray list = new JsonArray();
        for (JsonObject t : rows) {
            list.add(Shapes.tilu(b.state, t, q.p("uuid")));
        }
        return cursor(rows, "tilulist", list);
    }

    /** The news, newest first, in pages of page.size; count is the number of pages. */
    private Object recommend(Req q) {
        List<JsonObject> news = b.state.live("news");
        news.sort((x, y) -> State.s(y, "publishTime").compareTo(State.s(x, "publishTime")));
        int size = q.p("page.size").isEmpty() ? PAGE : Integer.parseInt(q.p("page.size"));
        int page = q.p("page").isEmpty() ? 1 : Integer.parseInt(q.p("page"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(news.size(), page * size); i++) {
            JsonObject n = news.get(i);
            JsonObject r = new JsonObject();
            r.addProperty("id", State.s(n, "id"));
            r.addProperty("title", State.s(n, "title"));
            r.addProperty("publishTime", State.s(n, "publishTime"));
            r.addProperty("publisher", State.s(n, "institute"));
            r.addProperty("imageLocalUrl", State.s(n, "imageLocalUrl").isEmpty() ? "null" : State.s(n, "imageLocalUrl"));
            r.addProperty("source", State.s(n, "source"));
            list.add(r);
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", (news.size() + size - 1) / size);
        o.addProperty("currentPageNum", page);
        o.add("reportLists", list);
        return o;
    }

    /** A news item or report (from the news table, else a reports table) as ReportDetail. */
    private Object reportDetail(Req q) {
        JsonObject n = item(q.p("id"));
        JsonObject o = new JsonObject();
        o.addProperty("title", State.s(n, "title"));
        o.addProperty("sourceTitle", n.has("sourceTitle") ? State.s(n, "sourceTitle") : State.s(n, "source"));
        o.addProperty("subTitle", State.s(n, "institute"));
        o.addProperty("publishTimeContent", State.s(n, "publishTime"));
        o.addProperty("abstracts", State.s(n, "abstracts"));
        o.addProperty("hits", State.s(n, "hits"));
        o.addProperty("reportURL", State.s(n, "reportURL"));
        o.addProperty("rightsModelname", State.s(n, "rights"));
        JsonArray authors = new JsonArray();
        for (String a : State.s(n, "authors").split("[;,；，]")) {
            if (!a.trim().isEmpty()) {
                authors.add(a.trim());
            }
        }
        o.add("authorName", authors);
        JsonArray text = new JsonArray();
        if (!State.s(n, "content").isEmpty()) {
            text.add(State.s(n, "content"));
        }
        o.add("allText", text);
        JsonObject entrity = new JsonObject();
        entrity.addProperty("imageURL", ContentOps.IMAGES + State.s(n, "imageLocalUrl"));
        o.add("entrity", entrity);
        JsonArray attach = new JsonArray();
        if (hasAttach(n)) {
            JsonObject a = new JsonObject();
            a.add("id", n.get("id"));
            a.addProperty("localurl", "http://" + q.host + ATTACH + "?id=" + State.s(n, "id"));
            attach.add(a);
        }
        o.add("reportAttach", attach);
        o.addProperty("hasFile", String.valueOf(attach.size() > 0));
        return o;
    }

    private JsonObject item(String id) {
        JsonObject n = b.state.find("news", "id", id);
        if (n == null) {
            n = b.state.find("reports", "id", id);
        }
        if (n == null) {
            throw new Backend.Fail(404, "no such news");
        }
        return n;
    }

    /** Whether a news item or report has an attachment: its attach path, or a report row's hasFile "1". */
    private static boolean hasAttach(JsonObject n) {
        return !State.s(n, "attach").isEmpty() || State.s(n, "hasFile").equals("1");
    }

    /** A report's attachment: a small PDF naming it. */
    private Object attachment(Req q) {
        JsonObject n = item(q.p("id"));
        if (!hasAttach(n)) {
            throw new Backend.Fail(404, "no such attachment");
        }
        return "%PDF-1.4\n% " + State.s(n, "attach") + " " + State.s(n, "title") + "\n%%EOF\n";
    }
}
