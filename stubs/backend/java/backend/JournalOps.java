// Backend replacement (stand-in, not rebuilt): journal.htm, selector "operationType", and the
// library's journal search, jsoninterface.do action=ejournal_expertsearch.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class JournalOps {

    static final String PATH = "/knowledgePush/user/journal.htm";
    private final Backend b;

    JournalOps(Backend b) {
        this.b = b;
        b.on(PATH, "operationType=getuserjournal", q -> subscribed(q, ""));
        b.on(PATH, "operationType=getSearchOrderJournals", q -> subscribed(q, q.p("queryName")));
        b.on(PATH, "operationType=checkJOrder", this::checkOrder);
        b.on(PATH, "operationType=adduserjournal", this::add);
        b.on(PATH, "operationType=deleteuserjournal", this::delete);
        b.on(PATH, "operationType=deleteuserjournals", this::delete);
        b.on(PATH, "operationType=getappclassification", this::classes);
        b.on(PATH, "operationType=getIssuePaper", this::issuePapers);
        b.on(PATH, "operationType=getjpaperscount", this::paperCount);
        b.on(PATH, "operationType=journalYearFacet", this::years);
        b.on(PATH, "operationType=journalIssueFacet", this::issues);
        b.on(PATH, "operationType=getpaperdetails", this::paperDetails);
        b.on("/jsoninterface.do", "action=ejournal_expertsearch", this::expertSearch);
    }

    private List<JsonObject> subs(String email) {
        return b.state.where("journalSubs", "email", email);
    }

    /** The journals that email subscribes to whose title holds name: [{issn, journalTitle}]. */
    private Object subscribed(Req q, String name) {
        JsonArray out = new JsonArray();
        for (JsonObject s : subs(q.p("useremail"))) {
            if (State.s(s, "journalTitle").toLowerCase().contains(name.toLowerCase())) {
                JsonObject o = new JsonObject();
                o.add("issn", s.get("issn"));
                o.add("journalTitle", s.get("journalTitle"));
                out.add(o);
            }
        }
        return out;
    }

    private JsonObject sub(String email, String issn) {
        for (JsonObject s : subs(email)) {
            if (State.s(s, "issn").equals(issn)) {
                return s;
            }
        }
        return null;
    }

    private static JsonObject result(Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof Boolean) {
            o.addProperty("result", (Boolean) value);
        } else {
            o.addProperty("result", String.valueOf(value));
        }
        return o;
    }

    private Object checkOrder(Req q) {
        return result(sub(q.p("useremail"), q.p("issn")) != null);
    }

    /** Subscribes; the title is kept as text (the library's titles carry highlight tags). */
    private Object add(Req q) {
        String email = q.p("useremail");
        if (email.isEmpty() || q.p("issn").isEmpty()) {
            return result("fail");
        }
        if (sub(email, q.p("issn")) == null) {
            JsonObject s = new JsonObject();
            s.addProperty("email", email);
            s.addProperty("issn", q.p("issn"));
            s.addProperty("journalTitle", q.p("journaltitle").replaceAll("<[^>]*>", ""));
            s.addProperty("addTime", State.now());
            s.addProperty("del", 0);
            b.state.add("journalSubs", s);
        }
        return result("success");
    }

    /** Unsubscribes one issn, or several joined by commas. */
    private Object delete(Req q) {
        int removed = 0;
        for (String issn : q.p("issn").split(",")) {
            JsonObject s = sub(q.p("useremail"), issn.trim());
            if (s != null) {
                s.addProperty("del", 1);
                removed++;
            }
        }
        return result(removed > 0 ? "success" : "fail");
    }

    /** The library's categories; element 0 stands for all of them. */
    private Object classes(Req q) {
        JsonArray out = new JsonArray();
        for (JsonObject c : b.state.live("journalClasses")) {
            JsonObject o = State.view(c);
            o.remove("id");
            out.add(o);
        }
        return out;
    }

    private List<JsonObject> papers(String issn) {
        return b.state.where("journalPapers", "isn", issn);
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Newest first: year, then volume, then issue. */
    private static final Comparator<JsonObject> NEWEST = Comparator
            .comparing((JsonObject p) -> State.s(p, "publicationYear"))
            .thenComparingInt(p -> num(State.s(p, "volume")))
            .thenComparingInt(p -> num(State.s(p, "issue"))).reversed();

    /** The papers of one issue (year, issue, volume), or of the latest issue when no year is given; "{}" when none. */
    private Object issuePapers(Req q) {
        List<JsonObject> all = papers(q.p("issn"));
        all.sort(NEWEST);
        String year = q.p("year"), issue = q.p("issue"), volume = q.p("volume");
        if (year.isEmpty() && !all.isEmpty()) {
            JsonObject latest = all.get(0);
            year = State.s(latest, "publicationYear");
            issue = State.s(latest, "issue");
            volume = State.s(latest, "volume");
        }
        JsonArray out = new JsonArray();
        for (JsonObject p : all) {
            if (State.s(p, "publicationYear").equals(year) && State.s(p, "issue").equals(issue)
                    && State.s(p, "volume").equals(volume)) {
                JsonObject o = State.view(p);
                JsonObject attr = new JsonObject();
                attr.addProperty("year", year);
                attr.addProperty("issue", issue);
                attr.addProperty("volume", volume);
                attr.addProperty("isNewFlag", p == all.get(0) ? "1" : "0");
                attr.addProperty("noticNum", 0);
                o.add("attr", attr);
                out.add(o);
            }
        }
        return out.size() == 0 ? "{}" : out;
    }

    private Object paperCount(Req q) {
        JsonObject o = result("success");
        o.addProperty("pnum", String.valueOf(papers(q.p("issn")).size()));
        return o;
    }

    /** The years of the journal's papers, newest first: [{trueValue}]. */
    private Object years(Req q) {
        List<JsonObject> all = papers(q.p("issn"));
        all.sort(NEWEST);
        Set<String> years = new LinkedHashSet<>();
        for (JsonObject p : all) {
            years.add(State.s(p, "publicationYear"));
        }
        JsonArray out = new JsonArray();
        for (String y : years) {
            JsonObject o = new JsonObject();
            o.addProperty("trueValue", y);
            out.add(o);
        }
        return out;
    }

    /** The issues of one year, newest first: [{issue, volume}] (either may be empty). */
    private Object issues(Req q) {
        List<JsonObject> all = papers(q.p("issn"));
        all.sort(NEWEST);
        Set<List<String>> seen = new LinkedHashSet<>();
        for (JsonObject p : all) {
            if (State.s(p, "publicationYear").equals(q.p("year"))) {
                seen.add(Arrays.asList(State.s(p, "issue"), State.s(p, "volume")));
            }
        }
        JsonArray out = new JsonArray();
        for (List<String> iv : seen) {
            JsonObject o = new JsonObject();
            o.addProperty("issue", iv.get(0));
            o.addProperty("volume", iv.get(1));
            out.add(o);
        }
        return out;
    }

    private Object paperDetails(Req q) {
        JsonObject p = b.state.find("journalPapers", "recordId", q.p("paperId"));
        if (p == null) {
            throw new Backend.Fail(404, "no such paper");
        }
        return State.view(p);
    }

    /**
     * The library's journal search. expression arrives encoded twice; decoded it reads
     * isn:["" TO *] && title:<word or *> [&& caslc-name:<category or *>]. Sorted by impact factor,
     * paged by start/pagesize; a matched title word is highlighted as the library does.
     */
    private Object expertSearch(Req q) {
        String title = "*", category = "*";
        for (String term : Req.decode(q.p("expression"), false).split(" && ")) {
            if (term.startsWith("title:")) {
                title = term.substring(6);
            } else if (term.startsWith("caslc-name:")) {
                category = term.substring(11);
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject j : b.state.live("journals")) {
            boolean t = title.equals("*") || State.s(j, "title").toLowerCase().contains(title.toLowerCase());
            boolean c = category.equals("*") || State.s(j, "category").equals(category);
            if (t && c) {
                found.add(j);
            }
        }
        found.sort(Comparator.comparingDouble((JsonObject j) -> j.get("flufactor_f").getAsDouble()).reversed());
        int start = Math.max(0, num(q.p("start"))), size = Math.max(1, num(q.p("pagesize")));
        JsonArray re = new JsonArray();
        for (JsonObject j : found.subList(Math.min(start, found.size()), Math.min(start + size, found.size()))) {
            String name = State.s(j, "title");
            if (!title.equals("*")) {
                int at = name.toLowerCase().indexOf(title.toLowerCase());
                name = name.substring(0, at) + "<font color='CC0033'>" + name.substring(at, at + title.length())
                        + "</font>" + name.substring(at + title.length());
            }
            JsonObject o = new JsonObject();
            o.add("isn", j.get("isn"));
            o.addProperty("title", name);
            re.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", found.size());
        out.add("re", re);
        return out;
    }
}
