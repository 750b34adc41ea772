/*
 * Represents one entry in the user's activity feed. It links the entry's author (Userid), the news
 * it refers to (Itluid) and, optionally, a fuller news record (Reportid), alongside the text, time
 * and type codes. Nothing is computed: each getter returns the value last passed to its setter. A
 * caller reading nested data must null-check itluid, userid and reportid before going deeper.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.mystate;

import java.io.Serializable;

public class MystateEntity implements Serializable {
    private int  id;                 //ID
    private Itluid itluid;  //对应的新闻信息
    private Userid userid;  //动态内容的作者信息
    private String content;  //动态内容
    private String createtime; //创建时间
    /**
     * agreeid, commentid and zhuanfaid are separate int slots that default to 0. The class does
     * not tie them to dynamictype, so a reader choosing which one applies must check dynamictype
     * itself.
     */
    private int agreeid;//点赞id
    private int commentid;//评论id
    private int zhuanfaid;//转发id
    private Reportid reportid;//针对的新闻内容，可能为空
    /**
     * The picture path is held as a single String and is not parsed here.
     */
    private String picturepath;// 一些图片内容，可能为空
    private int del; //删除标记
    /**
     * type and dynamictype are held independently; neither setter changes the other.
     */
    private int type;//动态类型
    private int isexpert;//是否专家
    private  int dynamictype;//动态类型 点赞转发评论等
    public Itluid getItluid() {
        return itluid;
    }
    public void setItluid(Itluid itluid) {
        this.itluid = itluid;
    }
    public void setUserid(Userid userid) {
        this.userid = userid;
    }
    public Userid getUserid() {
        return userid;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public String getContent() {
        return content;
    }
    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
    public String getCreatetime() {
        return createtime;
    }
    public void setAgreeid(int agreeid) {
        this.agreeid = agreeid;
    }
    public int getAgreeid() {
        return agreeid;
    }
    public void setCommentid(int commentid) {
        this.commentid = commentid;
    }
    public int getCommentid() {
        return commentid;
    }
    public void setZhuanfaid(int zhuanfaid) {
        this.zhuanfaid = zhuanfaid;
    }
    public int getZhuanfaid() {
        return zhuanfaid;
    }
    public void setReportid(Reportid reportid) {
        this.reportid = reportid;
    }
    public Reportid getReportid() {
        return reportid;
    }
    public void setPicturepath(String picturepath) {
        this.picturepath = picturepath;
    }
    public String getPicturepath() {
        return picturepath;
    }
    public void setDel(int del) {
        this.del = del;
    }
    public int getDel() {
        return del;
    }
    public void setType(int type) {
        this.type = type;
    }
    public int getType() {
        return type;
    }
    public void setIsexpert(int isexpert) {
        this.isexpert = isexpert;
    }
    public int getIsexpert() {
        return isexpert;
    }
    public void setDynamictype(int dynamictype) {
        this.dynamictype = dynamictype;
    }
    public int getDynamictype() {
        return dynamictype;
    }
    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }

}
