/*
 * Carries thirteen order fields named after the gateway's v_ form parameters, each readable by a
 * getter and none settable here. v_mid, v_oid, v_amount and v_md5info match the arguments of
 * startPay in PayEasePay. Most getters match createOrder's parameters, but createOrder also takes
 * v_ordmail, v_merdata, v_idtype, v_idnumber and v_userref, which this class has no fields for.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

/**
 * Order data from webpaysubmit.htm, handed on to the payment gateway.
 */
public class PayBean {

    private String v_mid;
    private String v_oid;
    private String v_rcvname;
    private String v_rcvaddr;
    private String v_rcvtel;
    private String v_rcvpost;
    /**
     * v_amount stays a string and is passed on as written, e.g. "0.01" keeps its text form.
     */
    private String v_amount;
    private String v_ymd;
    private String v_orderstatus;
    private String v_ordername;
    private String v_moneytype;
    private String v_url;
    private String v_md5info;

    public String getV_mid() {
        return v_mid;
    }

    public String getV_oid() {
        return v_oid;
    }

    public String getV_rcvname() {
        return v_rcvname;
    }

    public String getV_rcvaddr() {
        return v_rcvaddr;
    }

    public String getV_rcvtel() {
        return v_rcvtel;
    }

    public String getV_rcvpost() {
        return v_rcvpost;
    }

    public String getV_amount() {
        return v_amount;
    }

    public String getV_ymd() {
        return v_ymd;
    }

    public String getV_orderstatus() {
        return v_orderstatus;
    }

    public String getV_ordername() {
        return v_ordername;
    }

    public String getV_moneytype() {
        return v_moneytype;
    }

    public String getV_url() {
        return v_url;
    }

    public String getV_md5info() {
        return v_md5info;
    }
}
