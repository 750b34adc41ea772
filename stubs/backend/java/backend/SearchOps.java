// Backend replacement (stand-in, not rebuilt): searchArticle.htm, selector "operationType" (literature,
// books, reports), and the library service /jsoninterface.do, selector "action".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SearchOps {

    static final String PATH = "/knowledgePush/user/searchArticle.htm";
    /** Rows per page of every list here. */
    static final int PAGE = 4;
    /** Facet label -> row field, in the order the client reads them. */
    static final Map<String, String> ARTICLE_FACETS = facets("关键词", "keywords", "学科", "subject", "年代", "decade",
            "所发表期刊", "journal", "数据来源", "source", "机构", "institution", "资源类型", "type", "载体类型", "carrier");
    static final Map<String, String> BOOK_FACETS = facets("主题", "topic", "学科", "subject", "年代", "decade",
            "出版单位", "publisher", "获取方式", "access", "语种", "language", "责任者", "author");
    /** searchField -> the row fields searched; any other value searches all of ANY. */
    static final Map<String, String[]> FIELDS = new LinkedHashMap<>();
    static final String[] ANY = {"title", "authors", "author", "abstracts", "keywords", "topic", "journal", "publisher", "issn", "isbn", "institution"};
    private static final Pattern FACET = Pattern.compile("(\\w+):\"(.*)\"");
    private final Backend b;

    static {
        String[][] f = {{"题名", "title"}, {"书名", "title"}, {"作者", "authors"}, {"责任者", "author"}, {"文摘", "abstracts"},
                {"关键词", "keywords", "topic"}, {"ISS(B)N", "issn", "isbn"}, {"ISBN", "isbn"}, {"出版物", "journal"},
                {"出版者", "publisher"}, {"出版社", "publisher"}, {"作者机构", "institution"}};
        for (String[] e : f) {
            FIELDS.put(e[0], Arrays.copyOfRange(e, 1, e.length));
        }
    }

    SearchOps(Backend b) {
        this.b = b;
        b.on(PATH, "operationType=search", this::search);
        b.on(PATH, "operationType=detailArticle", this::detail);
        b.on(PATH, "operationType=searchRecBook", this::recBooks);
        b.on(PATH, "operationType=searchBook", this::books);
        b.on(PATH, "operationType=report", this::reports);
        b.on("/jsoninterface.do", "action=onlySummonOnline", this::online);
        b.on("/jsoninterface.do", "action=JournalisOrderByEmail", this::journalOrdered);
    }

    /** Literature search: word in the chosen field, of the chosen type, narrowed by facets, sorted, one page. */
    private Object search(Req q) {
        List<JsonObject> hits = find("articles", q);
        String type = q.p("articleType");
        if (!type.isEmpty() && !type.equals("全部类型")) {
            hits.removeIf(a -> !State.s(a, "type").equals(type));
        }
        JsonArray content = new JsonArray();
        for (JsonObject a : page(hits, q)) {
            JsonObject journal = new JsonObject();
            journal.add("journalTitle", a.get("journal"));
            journal.add("year", a.get("year"));
            JsonArray authors = new JsonArray();
            authors.add(State.s(a, "authors"));
            JsonObject attr = new JsonObject();
            attr.add("detail", a.get("id"));
            attr.add("online_access", a.get("link"));
            attr.add("authors", authors);
            attr.add("journal", journal);
            JsonObject c = new JsonObject();
            c.add("idStr", a.get("id"));
            c.addProperty("title", mark(State.s(a, "title"), q.p("searchWord")));
            c.add("attr", attr);
            content.add(c);
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalpage", pages(hits));
        o.add("attr", facetMap(hits, ARTICLE_FACETS));
        o.add("content", content);
        return o;
    }

    /** One article (queryId, else articleId). */
    private Object detail(Req q) {
        JsonObject a = b.state.find("articles", "id", q.p("queryId"));
        a = a != null ? a : b.state.find("articles", "id", q.p("articleId"));
        if (a == null) {
            // a delivery paper (seed-order.json) is kept in the answer's own field names
            JsonObject paper = b.state.find("papers", "id", q.p("queryId"));
            paper = paper != null ? paper : b.state.find("papers", "id", q.p("articleId"));
            if (paper == null) {
                throw new Backend.Fail(404, "no such article");
            }
            JsonObject v = State.view(paper);
            v.remove("links");
            return v;
        }
        String[] k = {"paperType", "type", "paperTitle", "title", "paperAuthors", "authors", "journal", "journal", "issue", "issue",
                "year", "year", "abstracts", "abstracts", "startPage_endPage", "pages", "volume", "volume", "ISSN", "issn", "paperLanguage", "language"};
        JsonObject o = new JsonObject();
        for (int i = 0; i < k.length; i += 2) {
            o.addProperty(k[i], State.s(a, k[i + 1]));
        }
        return o;
    }

    /** The full-text links of an article (expression "id:<id>"). */
    private Object online(Req q) {
        JsonArray re = new JsonArray();
        JsonObject a = b.state.find("articles", "id", q.p("expression").replaceFirst("^id:", ""));
        if (a != null && !State.s(a, "link").isEmpty()) {
            JsonObject l = new JsonObject();
            l.add("onlineAccessLink", a.get("link"));
            l.add("light", a.get("light"));
            l.add("journal", a.get("journal"));
            re.add(l);
        }
        JsonObject paper = b.state.find("papers", "id", q.p("expression").replaceFirst("^id:", ""));
        if (paper != null && paper.has("links")) {
            re.addAll(paper.getAsJsonArray("links"));
        }
        JsonObject o = new JsonObject();
        o.add("re", re);
        return o;
    }

    /** Whether an institution with this mail domain subscribes to the journal (by ISSN or name). */
    private Object journalOrdered(Req q) {
        boolean ordered = false;
        for (JsonObject s : b.state.where("institutionJournals", "emailSuffix", q.p("emailSuffix"))) {
            String issn = State.s(s, "issn").isEmpty() ? State.s(s, "journalISSN") : State.s(s, "issn");
            ordered |= !q.p("journalISSN").isEmpty() && issn.equals(q.p("journalISSN"))
                    || !q.p("journalName").isEmpty() && State.s(s, "journalName").equals(q.p("journalName"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("result", String.valueOf(ordered));
        return o;
    }

    /** Recommended books: the most read first; facets over all books. */
    private Object recBooks(Req q) {
        List<JsonObject> all = b.state.live("books");
        all.sort(Comparator.comparingInt((JsonObject x) -> x.get("hits").getAsInt()).reversed());
        return books(all, all.subList(0, Math.min(PAGE, all.size())));
    }

    private Object books(Req q) {
        List<JsonObject> hits = find("books", q);
        return books(hits, page(hits, q));
    }

    private static JsonObject books(List<JsonObject> hits, List<JsonObject> shown) {
        JsonArray content = new JsonArray();
        for (JsonObject k : shown) {
            JsonObject or = new JsonObject();
            or.add("detail", k.get("abstracts"));
            or.add("online_access", k.get("link"));
            or.add("id", k.get("id"));
            or.add("ISSN", k.get("isbn"));
            or.add("Title", k.get("title"));
            JsonObject attr = new JsonObject();
            attr.add("orData", or);
            JsonObject c = new JsonObject();
            c.add("attr", attr);
            content.add(c);
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", pages(hits));
        o.add("attr", facetMap(hits, BOOK_FACETS));
        o.add("content", content);
        return o;
    }

    /** Research reports: word in the title, narrowed by industry / downloadable / report type, newest first. */
    private Object reports(Req q) {
        List<JsonObject> hits = b.state.live("reports");
        String word = q.p("searchWord").toLowerCase(Locale.ROOT);
        hits.removeIf(r -> !State.s(r, "title").toLowerCase(Locale.ROOT).contains(word) || !facetsMatch(r, q.p("facetData"),
                "reportMapIndustry", "industry", "reportTypeFacet", "reportType"));
        hits.sort((x, y) -> State.s(y, "publishTime").compareTo(State.s(x, "publishTime")));
        JsonArray content = new JsonArray();
        for (JsonObject r : page(hits, q)) {
            JsonObject attr = new JsonObject();
            attr.addProperty("imageURL", ContentOps.IMAGES + State.s(r, "imageLocalUrl"));
            attr.add("sourceTitle", r.get("sourceTitle"));
            attr.add("reportDate", r.get("publishTime"));
            JsonObject c = new JsonObject();
            c.add("id", r.get("id"));
            c.add("title", r.get("title"));
            c.add("attr", attr);
            content.add(c);
        }
        JsonObject map = new JsonObject();
        map.add("reportMapIndustry", counts(hits, "industry", false));
        map.add("hasFile", counts(hits, "hasFile", false));
        map.add("reportTypeFacet", counts(hits, "reportType", false));
        JsonObject attr = new JsonObject();
        attr.add("facetMap", map);
        JsonObject o = new JsonObject();
        o.addProperty("total", pages(hits));
        o.add("attr", attr);
        o.add("content", content);
        return o;
    }

    /** Rows of a table with searchWord in searchField, matching facetData, in sortField order. */
    private List<JsonObject> find(String table, Req q) {
        String word = q.p("searchWord").toLowerCase(Locale.ROOT);
        String[] fields = FIELDS.getOrDefault(q.p("searchField"), ANY);
        List<JsonObject> hits = b.state.live(table);
        hits.removeIf(row -> score(row, word, fields) == 0 || !facetsMatch(row, q.p("facetData")));
        Comparator<JsonObject> order;
        if (q.p("sortField").equals("score")) {
            order = Comparator.comparingInt(row -> -score(row, word, ANY));
        } else if (q.p("sortField").equals("flufactor_f")) {
            order = Comparator.comparingDouble(row -> -(row.has("impact") ? row.get("impact").getAsDouble() : 0));
        } else {
            order = (x, y) -> State.s(y, "year").compareTo(State.s(x, "year"));
        }
        hits.sort(order);
        return hits;
    }

    /** How often the word occurs in the fields (1 for an empty word). */
    private static int score(JsonObject row, String word, String[] fields) {
        if (word.isEmpty()) {
            return 1;
        }
        int n = 0;
        for (String f : fields) {
            String v = State.s(row, f).toLowerCase(Locale.ROOT);
            for (int i = v.indexOf(word); i >= 0; i = v.indexOf(word, i + 1)) {
                n++;
            }
        }
        return n;
    }

    /** facetData: key:"value" items with ':' as 222333444, '"' as 444555666, joined by 111222111; keys may be renamed. */
    private static boolean facetsMatch(JsonObject row, String facetData, String... renames) {
        String data = facetData.replace("222333444", ":").replace("444555666", "\"");
        for (String item : data.split("111222111")) {
            Matcher m = FACET.matcher(item.trim());
            if (!m.matches()) {
                continue;
            }
            String field = m.group(1);
            for (int i = 0; i < renames.length; i += 2) {
                field = field.equals(renames[i]) ? renames[i + 1] : field;
            }
            if (!values(row, field).contains(m.group(2))) {
                return false;
            }
        }
        return true;
    }

    /** A field's values: split at ';' and '，'; "decade" is made from the year (2015 -> 2010-2019). */
    private static List<String> values(JsonObject row, String field) {
        List<String> out = new ArrayList<>();
        if (field.equals("decade")) {
            String y = State.s(row, "year");
            if (y.matches("\\d{4}")) {
                int d = Integer.parseInt(y) / 10 * 10;
                out.add(d + "-" + (d + 9));
            }
            return out;
        }
        for (String v : State.s(row, field).split("[;，]")) {
            if (!v.trim().isEmpty()) {
                out.add(v.trim());
            }
        }
        return out;
    }

    /** attr.facetMap: label -> [[value, count, canshu]] over the hits, most frequent first. */
    private static JsonObject facetMap(List<JsonObject> hits, Map<String, String> spec) {
        JsonObject map = new JsonObject();
        for (Map.Entry<String, String> e : spec.entrySet()) {
            map.add(e.getKey(), counts(hits, e.getValue(), true));
        }
        JsonObject attr = new JsonObject();
        attr.add("facetMap", map);
        return attr;
    }

    private static JsonArray counts(List<JsonObject> hits, String field, boolean canshu) {
        Map<String, Integer> count = new LinkedHashMap<>();
        for (JsonObject row : hits) {
            for (String v : values(row, field)) {
                count.merge(v, 1, Integer::sum);
            }
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(count.entrySet());
        sorted.sort((x, y) -> y.getValue() - x.getValue());
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, Integer> c : sorted) {
            JsonArray row = new JsonArray();
            row.add(c.getKey());
            row.add(String.valueOf(c.getValue()));
            if (canshu) {
                try {
                    row.add(URLEncoder.encode(field + ":\"" + c.getKey() + "\"", StandardCharsets.UTF_8.name()));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
            rows.add(row);
        }
        return rows;
    }

    private static int pages(List<JsonObject> hits) {
        return (hits.size() + PAGE - 1) / PAGE;
    }

    private static List<JsonObject> page(List<JsonObject> hits, Req q) {
        int from = Math.max(0, Integer.parseInt("0" + q.p("nextPage").replaceAll("\\D", "")) * PAGE);
        return hits.subList(Math.min(from, hits.size()), Math.min(from + PAGE, hits.size()));
    }

    /** The search word highlighted in a title as the client expects it. */
    private static String mark(String title, String word) {
        if (word.isEmpty()) {
            return title;
        }
        return title.replaceAll("(?i)(" + Pattern.quote(word) + ")", "<font color='CC0033'>$1</font>");
    }

    private static Map<String, String> facets(String... pairs) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            m.put(pairs[i], pairs[i + 1]);
        }
        return m;
    }
}
