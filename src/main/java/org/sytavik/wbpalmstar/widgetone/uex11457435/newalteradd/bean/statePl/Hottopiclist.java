/*
 * Mutable serializable bean for one element of a CircleDynamicPLEntity list, tying together a
 * Userid, an Apptechcommunitydynamicid and a commlist of Commlist items, plus string and int
 * fields. Setters keep the passed reference and getters return it, so the list is shared with
 * whoever set it rather than copied. Nothing is initialized, so each reference field reads null
 * and each int reads 0 until set.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.statePl;

import java.io.Serializable;
import java.util.List;

public class Hottopiclist implements Serializable {
    private Userid userid;
    private String commentcontent;
    private String createtime;
    private Apptechcommunitydynamicid apptechcommunitydynamicid;
    private int del;
    private int agreeid;
    private int commentid;
    private int operationtype;
    /**
     * Serializing an instance also serializes this list, which needs a serializable List
     * implementation; its Commlist items already implement Serializable.
     */
    private List<Commlist> commlist;
    private int id;

    /**
     * Kept as a String rather than a boolean, and absent from the public-field nested
     * Hottopiclist, so a value set here does not carry across to that type.
     */
    private String isUserZan;

    public String getIsUserZan() {
        return isUserZan;
    }

    public void setIsUserZan(String isUserZan) {
        this.isUserZan = isUserZan;
    }

    public void setUserid(Userid userid) {
        this.userid = userid;
    }

    public Userid getUserid() {
        return this.userid;
    }

    public void setCommentcontent(String commentcontent) {
        this.commentcontent = commentcontent;
    }

    public String getCommentcontent() {
        return this.commentcontent;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreatetime() {
        return this.createtime;
    }

    public void setApptechcommunitydynamicid(Apptechcommunitydynamicid apptechcommunitydynamicid) {
        this.apptechcommunitydynamicid = apptechcommunitydynamicid;
    }

    public Apptechcommunitydynamicid getApptechcommunitydynamicid() {
        return this.apptechcommunitydynamicid;
    }

    public void setDel(int del) {
        this.del = del;
    }

    public int getDel() {
        return this.del;
    }

    public void setAgreeid(int agreeid) {
        this.agreeid = agreeid;
    }

    public int getAgreeid() {
        return this.agreeid;
    }

    public void setCommentid(int commentid) {
        this.commentid = commentid;
    }

    public int getCommentid() {
        return this.commentid;
    }

    public void setOperationtype(int operationtype) {
        this.operationtype = operationtype;
    }

    public int getOperationtype() {
        return this.operationtype;
    }

    public void setCommlist(List<Commlist> commlist) {
        this.commlist = commlist;
    }

    public List<Commlist> getCommlist() {
        return this.commlist;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

}
