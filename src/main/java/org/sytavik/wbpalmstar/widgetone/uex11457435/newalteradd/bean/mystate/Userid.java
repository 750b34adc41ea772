/*
 * Describes a person in the activity feed, with identity, contact, profile and map-account fields.
 * It is used both as an entry's author in MystateEntity and in Itluid's userid field. All members
 * are straight getters and setters, so a blank object reads as 0 for its int fields and null for
 * its String fields until they are set.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.mystate;

import java.io.Serializable;

//动态信息中涉及到的个人信息部分的实体类
public class Userid implements Serializable {
    /**
     * id is a primitive int, so a user built without setId reports id 0, which cannot be told
     * apart from a real id of 0.
     */
    private int      id;         //  userid中的ID
    private String   username; //  用户名
    private String   realname; //  真实姓名
    /**
     * The contact fields (email, telephone and address1) are free-form Strings stored as given,
     * with no format check.
     */
    private String   email;    //  联系邮箱
    /**
     * type, del, binddoc and hasaddjournal are raw ints; this class gives them no fixed values or
     * range.
     */
    private int      type;
    private int      del;
    private int      binddoc;
    /**
     * uuid and imicode are Strings kept alongside the numeric id; none of the three is derived
     * from another.
     */
    private String   uuid;
    private String   imicode;
    private int      hasaddjournal;
    /**
     * personimgurl is stored unchecked, so a caller loading the image must handle null or an empty
     * String.
     */
    private String   personimgurl;//  用户图片地址
    /**
     * nickname, username and realname are three separate fields. Nothing here falls back from one
     * to another when one is empty.
     */
    private String   nickname;  //   用户昵称
    private String   telephone; //   联系方式
    private String   address1;  //   地址，联系单位
    private String   introduce; //   用户的介绍
    /**
     * entityid, baiduname and baiduinst are just stored Strings; this class makes no map service
     * call.
     */
    private String   entityid;  //   百度地图 设备编号
    private String   baiduname; //   百度账户编号
    private String   baiduinst; //   百度账户名

    public void setUsername(String username) {
        this.username = username;
    }
    public String getUsername() {
        return username;
    }
    public void setRealname(String realname) {
        this.realname = realname;
    }
    public String getRealname() {
        return realname;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    public String getEmail() {
        return email;
    }
    public void setType(int type) {
        this.type = type;
    }
    public int getType() {
        return type;
    }
    public void setDel(int del) {
        this.del = del;
    }
    public int getDel() {
        return del;
    }
    public void setBinddoc(int binddoc) {
        this.binddoc = binddoc;
    }
    public int getBinddoc() {
        return binddoc;
    }
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
    public String getUuid() {
        return uuid;
    }
    public void setImicode(String imicode) {
        this.imicode = imicode;
    }
    public String getImicode() {
        return imicode;
    }
    public void setHasaddjournal(int hasaddjournal) {
        this.hasaddjournal = hasaddjournal;
    }
    public int getHasaddjournal() {
        return hasaddjournal;
    }
    public void setPersonimgurl(String personimgurl) {
        this.personimgurl = personimgurl;
    }
    public String getPersonimgurl() {
        return personimgurl;
    }
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    public String getNickname() {
        return nickname;
    }
    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
    public String getTelephone() {
        return telephone;
    }
    public void setAddress1(String address1) {
        this.address1 = address1;
    }
    public String getAddress1() {
        return address1;
    }
    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
    public String getIntroduce() {
        return introduce;
    }
    public void setEntityid(String entityid) {
        this.entityid = entityid;
    }
    public String getEntityid() {
        return entityid;
    }
    public void setBaiduname(String baiduname) {
        this.baiduname = baiduname;
    }
    public String getBaiduname() {
        return baiduname;
    }
    public void setBaiduinst(String baiduinst) {
        this.baiduinst = baiduinst;
    }
    public String getBaiduinst() {
        return baiduinst;
    }
    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }

}
