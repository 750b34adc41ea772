package com.welmebex.up.lib.domain;

/**
 * The gateway's reply to an order ({@code <ordermessage>}, read by OrderMsgParser): status "0" means
 * accepted; tn is the UnionPay transaction number; flag tells whether the reply's sign matched.
 */
public class OrderMessage {

    private String status;
    private String oid;
    private String tn;
    private String sign;
    private boolean flag;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getTn() {
        return tn;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
