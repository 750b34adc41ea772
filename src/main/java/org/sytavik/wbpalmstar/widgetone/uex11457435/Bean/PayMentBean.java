/*
 * Holds order payment figures in private primitive fields reached through plain getters and
 * setters, with no validation or derivation between them. Being primitives, the amounts read 0 or
 * 0.0 when unset and can never be null, unlike the Double fields of OrderSucceBean. The class does
 * not implement Serializable. Java serialization of an instance, or of any serializable object
 * holding one, therefore throws NotSerializableException.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

public class PayMentBean {


    private int processStatus;

    private int del;

    private int tempOrderFlag;

    /**
     * Amounts are double, so a sum such as 0.1 + 0.2 yields 0.30000000000000004; any rounding for
     * display is left to the caller.
     */
    private double illFee;

    private double totalOrder;

    private double serviceCharge;

    private double discountAmount;

    private int zhifu;

    private double finalfees;

    public int getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(int processStatus) {
        this.processStatus = processStatus;
    }

    public int getDel() {
        return del;
    }

    public void setDel(int del) {
        this.del = del;
    }

    public int getTempOrderFlag() {
        return tempOrderFlag;
    }

    public void setTempOrderFlag(int tempOrderFlag) {
        this.tempOrderFlag = tempOrderFlag;
    }

    public double getIllFee() {
        return illFee;
    }

    public void setIllFee(double illFee) {
        this.illFee = illFee;
    }

    public double getTotalOrder() {
        return totalOrder;
    }

    public void setTotalOrder(double totalOrder) {
        this.totalOrder = totalOrder;
    }

    public double getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(double serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public double getFinalfees() {
        return finalfees;
    }

    /**
     * Stores the value exactly as given; it is not recomputed from totalOrder, serviceCharge,
     * discountAmount or illFee.
     */
    public void setFinalfees(double finalfees) {
        this.finalfees = finalfees;
    }

    public int getZhifu() {
        return zhifu;
    }

    public void setZhifu(int zhifu) {
        this.zhifu = zhifu;
    }
}
