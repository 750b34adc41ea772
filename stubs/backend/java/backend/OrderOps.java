// Backend replacement (stand-in, not rebuilt): document delivery (docdelivery.htm, selector
// "operationType"), the billing stand-in webpay/webpaysubmit.htm, the library's full-text checks
// (/jsoninterface.do, selector "action") and the paper detail they start from. Billing answers
// unpaid: only the balance a test gives a user pays an order.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

final class OrderOps {

    static final String PATH = "/knowledgePush/user/docdelivery.htm";
    /** The fee for a paper type that has no price row. */
    private static final int DEFAULT_FEE = 15;
    /**
     * Where the screens find a paper (a delivery paper, a search hit, a journal paper, a reading-list
     * paper): table, id field, then its title, authors, journal, type and ISSN fields.
     */
    private static final String[][] PAPERS = {
            {"papers", "id", "paperTitle", "paperAuthors", "journal", "paperType", "ISSN"},
            {"articles", "id", "title", "authors", "journal", "type", "issn"},
            {"journalPapers", "recordId", "titleCn", "author", "publicationName", "documentType", "isn"},
            {"tiluPapers", "id", "docTitle", "docAuthor", "journal", "paperType", "ISSN"}};
    /** The order's fields filled from the paper's, in the order of PAPERS' field columns. */
    private static final String[] ORDER_FIELDS = {"docTitle", "docAuthor", "bookTitle", "paperType", "ISBN_ISSN"};
    private final Backend b;

    OrderOps(Backend b) {
        this.b = b;
        b.on(PATH, "operationType=CheckCdOrPay", this::checkCdOrPay);
        b.on(PATH, "operationType=paper2delivery", this::delivery);
        b.on(PATH, "operationType=searchpaper2delivery", this::delivery);
        b.on(PATH, "operationType=getwxcddetail", this::detail);
        b.on(PATH, "operationType=getwxcdlist", this::list);
        b.on("/knowledgePush/webpay/webpaysubmit.htm", null, this::webpaySubmit);
    }

    private JsonObject user(Req q, String param) {
        JsonObject u = b.state.user(q.p(param));
        if (u == null) {
            throw new Backend.Fail(403, "not signed in");
        }
        return u;
    }

    /** The price of a paper type (and language, when a row names one). */
    private int price(String paperType, String language) {
        int fee = DEFAULT_FEE;
        for (JsonObject p : b.state.where("deliveryPrices", "paperType", paperType)) {
            String lang = State.s(p, "language");
            if (lang.isEmpty() || lang.equals(language)) {
                fee = p.get("fee").getAsInt();
            }
        }
        return fee;
    }

    /** The fee quote: the service charge is waived for users with a discount; zhifu 1 when the balance covers it. */
    private Object checkCdOrPay(Req q) {
        JsonObject u = user(q, "userId");
        int total = price(q.p("paperType"), q.p("language"));
        int service = u.get("discount").getAsInt() > 0 ? 0 : 5;
        JsonObject o = new JsonObject();
        o.addProperty("processStatus", 0);
        o.addProperty("del", 0);
        o.addProperty("tempOrderFlag", 0);
        o.addProperty("illFee", 0);
        o.addProperty("totalOrder", total);
        o.addProperty("serviceCharge", service);
        o.addProperty("discountAmount", 5 - service);
        o.addProperty("finalfees", total + service);
        o.addProperty("zhifu", u.get("balance").getAsDouble() >= total + service ? 1 : 0);
        return o;
    }

    /** Creates an order; zhifu 1 pays it from the balance (refused when short), otherwise it waits unpaid for billing. */
    private Object delivery(Req q) {
        State s = b.state;
        JsonObject u = user(q, "uuid");
        JsonObject paper = null;
        String[] fields = null;
        for (int i = 0; i < PAPERS.length && paper == null; i++) {
            fields = PAPERS[i];
            paper = s.find(fields[0], fields[1], q.p("paperId"));
        }
        if (paper == null) {
            throw new Backend.Fail(404, "no such paper");
        }
        int fee = Integer.parseInt(q.p("finalfees"));
        boolean byBalance = q.p("zhifu").equals("1");
        if (byBalance) {
            double balance = u.get("balance").getAsDouble();
            if (balance < fee) {
                throw new Backend.Fail(402, "余额不足");
            }
            u.addProperty("balance", balance - fee);
            u.addProperty("totalconsume", u.get("totalconsume").getAsDouble() + fee);
        }
        JsonObject o = new JsonObject();
        o.addProperty("uuid", State.s(u, "uuid"));
        o.addProperty("paperId", q.p("paperId"));
        o.addProperty("articleId", q.p("articleId"));
        for (int i = 0; i < ORDER_FIELDS.length; i++) {
            o.addProperty(ORDER_FIELDS[i], State.s(paper, fields[i + 2]));
        }
        o.addProperty("finalfees", fee);
        o.addProperty("zhifu", byBalance ? 1 : 0);
        o.addProperty("paid", byBalance ? 1 : 0);
        o.addProperty("transStatus", byBalance ? "001" : "000");
        o.addProperty("submitTime", State.now());
        for (String f : new String[]{"invoiceType", "invInstituteName", "invname", "invTel", "invAddress", "mailType"}) {
            if (q.params.containsKey(f)) {
                o.addProperty(f, q.p(f));
            }
        }
        s.add("orders", o);
        o.addProperty("WXCD_orderID", new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", o.get("id").getAsInt()));
        return order(o);
    }

    /** ORDER: an order with its account (userId, its user under both userId1 and userId). */
    private JsonObject order(JsonObject o) {
        JsonObject v = o.deepCopy();
        v.remove("paid");
        JsonObject u = b.state.user(State.s(o, "uuid"));
        JsonObject account = new JsonObject();
        account.add("id", u.get("id"));
        account.add("userName", u.get("userName"));
        account.add("balance", u.get("balance"));
        account.add("submitTime", u.get("createTime"));
        account.add("tel", u.get("telephone"));
        account.add("email", u.get("email"));
        account.addProperty("del", 0);
        account.add("userId1", Shapes.user(u));
        account.add("userId", Shapes.user(u));
        v.add("userId", account);
        v.addProperty("processStatus", 0);
        v.addProperty("doctype", 0);
        v.addProperty("del", 0);
        return v;
    }

    private JsonObject own(String orderId, String uuid) {
        JsonObject o = b.state.find("orders", "id", orderId);
        if (o == null || !uuid.isEmpty() && !State.s(o, "uuid").equals(uuid)) {
            throw new Backend.Fail(404, "no such order");
        }
        return o;
    }

    private Object detail(Req q) {
        return order(own(q.p("orderId"), q.p("uuid")));
    }

    /** The user's orders, newest first, as a bare array. */
    private Object list(Req q) {
        List<JsonObject> orders = b.state.where("orders", "uuid", user(q, "uuid").get("uuid").getAsString());
        orders.sort((x, y) -> y.get("id").getAsInt() - x.get("id").getAsInt());
        JsonArray a = new JsonArray();
        for (JsonObject o : orders) {
            a.add(order(o));
        }
        return a;
    }

    /** Billing stand-in: the gateway's parameters for an unpaid order of the user; it leaves the order unpaid. */
    private Object webpaySubmit(Req q) {
        JsonObject u = user(q, "userId");
        JsonObject o = own(q.p("docDeliveryId"), State.s(u, "uuid"));
        if (State.s(o, "paid").equals("1")) {
            throw new Backend.Fail(409, "already paid");
        }
        o.addProperty("payAmount", q.p("money"));
        JsonObject p = new JsonObject();
        p.addProperty("v_mid", "0000");
        p.addProperty("v_oid", State.s(o, "WXCD_orderID"));
        p.addProperty("v_rcvname", State.s(u, "realName"));
        p.addProperty("v_rcvaddr", State.s(u, "address1"));
        p.addProperty("v_rcvtel", State.s(u, "telephone"));
        p.addProperty("v_rcvpost", "");
        p.addProperty("v_amount", q.p("money"));
        p.addProperty("v_ymd", new SimpleDateFormat("yyyyMMdd").format(new Date()));
        p.addProperty("v_orderstatus", "0");
        p.addProperty("v_ordername", q.p("userName"));
        p.addProperty("v_moneytype", "0");
        p.addProperty("v_url", "");
        p.addProperty("v_md5info", "");
        return p;
    }
}
