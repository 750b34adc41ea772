/*
 * Describes the news item that a comment, like or forward in the user's activity feed points to.
 * MystateEntity carries one in its itluid field, and this class in turn carries a Userid. Every
 * field has a plain getter and setter with no checks or derived values. Each getter therefore
 * returns exactly what was last set, or 0 or null if nothing was set.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.mystate;

import java.io.Serializable;

//我的评论 点赞 转发等操作的时候对应的新闻实体类
public class Itluid implements Serializable {
    private String     name;       //评论的新闻标题
    /**
     * This int flag and the ones below (del, auditflag, publicflag, recommendflag, sourceflag,
     * subscribetype, iscollection) are stored as raw numbers. Nothing in this class limits them to
     * 0 or 1, so callers must interpret the values themselves.
     */
    private int        del;
    private int        id;         //ID
    private String     submittime; //新闻提交的时间
    /**
     * Unlike the numeric ids around it, folderId is kept as a String and is null when unset.
     */
    private String     folderId;
    private int        auditflag;
    private int        publicflag;
    private int        recommendflag;
    private int        sourceflag;
    /**
     * The counters forwardnums, commentnums and papernums are only stored. No method here
     * increments them, so a count changes only through its setter.
     */
    private int        forwardnums;
    private int        commentnums;
    private int        papernums;
    private int        subscribetype;
    private int        iscollection;
    private Userid     userid;
    public void setName(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }
    public void setDel(int del) {
        this.del = del;
    }
    public int getDel() {
        return del;
    }
    public void setSubmittime(String submittime) {
        this.submittime = submittime;
    }
    public String getSubmittime() {
        return submittime;
    }
    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }
    public String getFolderId() {
        return folderId;
    }
    public void setAuditflag(int auditflag) {
        this.auditflag = auditflag;
    }
    public int getAuditflag() {
        return auditflag;
    }
    public void setPublicflag(int publicflag) {
        this.publicflag = publicflag;
    }
    public int getPublicflag() {
        return publicflag;
    }
    public void setRecommendflag(int recommendflag) {
        this.recommendflag = recommendflag;
    }
    public int getRecommendflag() {
        return recommendflag;
    }
    public void setSourceflag(int sourceflag) {
        this.sourceflag = sourceflag;
    }
    public int getSourceflag() {
        return sourceflag;
    }
    public void setForwardnums(int forwardnums) {
        this.forwardnums = forwardnums;
    }
    public int getForwardnums() {
        return forwardnums;
    }
    public void setCommentnums(int commentnums) {
        this.commentnums = commentnums;
    }
    public int getCommentnums() {
        return commentnums;
    }
    public void setPapernums(int papernums) {
        this.papernums = papernums;
    }
    public int getPapernums() {
        return papernums;
    }
    public void setSubscribetype(int subscribetype) {
        this.subscribetype = subscribetype;
    }
    public int getSubscribetype() {
        return subscribetype;
    }
    public void setIscollection(int iscollection) {
        this.iscollection = iscollection;
    }
    public int getIscollection() {
        return iscollection;
    }
    public void setUserid(Userid userid) {
        this.userid = userid;
    }
    public Userid getUserid() {
        return userid;
    }
    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }

}
