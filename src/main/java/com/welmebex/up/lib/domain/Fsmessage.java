/*
 * Holds the risk-control block as eleven strings written through setters. No getters are declared,
 * so values cannot be read back through this class.
 */
package com.welmebex.up.lib.domain;

/**
 * The gateway's risk-control settings ({@code <fsmessage>}, read by OrderDetailParser.parFir).
 */
public class Fsmessage {

    /**
     * status and statusDesc are separate strings, and nothing here checks that one is set whenever
     * the other is.
     */
    private String status;
    private String statusDesc;
    private String mid;
    private String fraudService;
    private String dataModel;
    private String preauthService;
    private String cbpService;
    /**
     * clientKey is kept as plain text like every other field; nothing here encodes or checks it.
     */
    private String clientKey;
    private String upmpbank;
    private String serviceoption;
    /**
     * sign is kept as received; unlike OrderDetail and OrderMessage, there is no flag here
     * recording whether it matched.
     */
    private String sign;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setFraudService(String fraudService) {
        this.fraudService = fraudService;
    }

    public void setDataModel(String dataModel) {
        this.dataModel = dataModel;
    }

    public void setPreauthService(String preauthService) {
        this.preauthService = preauthService;
    }

    public void setCbpService(String cbpService) {
        this.cbpService = cbpService;
    }

    public void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    public void setUpmpbank(String upmpbank) {
        this.upmpbank = upmpbank;
    }

    public void setServiceoption(String serviceoption) {
        this.serviceoption = serviceoption;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
