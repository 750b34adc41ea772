// Backend replacement (stand-in, not rebuilt): the card-payment gateway that com.welmebex.up.lib posts
// to at Constant.IP (the host points Constant.IP here). It takes an unpaid order that billing has
// priced (webpaysubmit.htm) and gives it a UnionPay transaction number; it never pays an order.
package backend;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;

final class GatewayOps {

    private final Backend b;

    GatewayOps(Backend b) {
        this.b = b;
        b.on("/customer/gb/pay_mobile_payment_direct.jsp", null, this::createOrder);
        b.on("/customer/gb/pay_mobile_payment_acp_ordersend.jsp", null, this::orderPush);
    }

    /** The unpaid order v_oid, priced at v_amount, or null. */
    private JsonObject order(Req q) {
        JsonObject o = b.state.find("orders", "WXCD_orderID", q.p("v_oid"));
        return o == null || State.s(o, "paid").equals("1") || !State.s(o, "payAmount").equals(q.p("v_amount")) ? null : o;
    }

    /** Takes the order and gives it a transaction number; status 1 for an unknown, paid or otherwise priced order. */
    private Object createOrder(Req q) throws Exception {
        JsonObject o = order(q);
        if (o != null) {
            o.addProperty("tn", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + State.s(o, "id"));
        }
        return message(o);
    }

    /** The transaction number of an order the gateway has taken. */
    private Object orderPush(Req q) throws Exception {
        JsonObject o = order(q);
        return message(o == null || State.s(o, "tn").isEmpty() ? null : o);
    }

    /** The reply as OrderMsgParser reads it: status, oid, tn, and sign, the MD5 of status and oid. */
    private static String message(JsonObject o) throws Exception {
        String status = o == null ? "1" : "0";
        String oid = o == null ? "" : State.s(o, "WXCD_orderID");
        String sign = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5")
                .digest((status + oid).getBytes(StandardCharsets.UTF_8))));
        return "<ordermessage><status>" + status + "</status><oid>" + oid + "</oid><tn>"
                + (o == null ? "" : State.s(o, "tn")) + "</tn><sign>" + sign + "</sign></ordermessage>";
    }
}
