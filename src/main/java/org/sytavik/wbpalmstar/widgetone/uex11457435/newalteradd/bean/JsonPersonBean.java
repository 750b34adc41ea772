/*
 * Holds eighteen private person fields, each reached only through its own setter and getter, which
 * store and return the value with no checking or conversion. The field set matches the one in
 * Userid, with all names in lower case, while DianZanPersonBean uses camel case and adds two more
 * fields. Because nothing is validated, a getter returns exactly what was last set, or null for a
 * String and 0 for an int if its setter was never called.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean;

import java.io.Serializable;

public class JsonPersonBean implements Serializable{

    private String username;
    private String realname;
    private String email;
    /**
     * type, del, binddoc and hasaddjournal are ints, so an absent value reads as 0 and cannot be
     * told apart from an explicitly stored 0.
     */
    private int type;
    private int del;
    private int binddoc;
    private String uuid;
    private String imicode;
    private int hasaddjournal;
    private String personimgurl;
    private String nickname;
    private String telephone;
    private String address1;
    private String introduce;
    private String entityid;
    private String baiduname;
    private String baiduinst;
    private int id;

    /**
     * Each setter takes its argument as given, including null or an empty string; no trimming or
     * length check happens.
     */
    public void setUsername(String username){
        this.username = username;
    }
    public String getUsername(){
        return this.username;
    }
    public void setRealname(String realname){
        this.realname = realname;
    }
    public String getRealname(){
        return this.realname;
    }
    public void setEmail(String email){
        this.email = email;
    }
    public String getEmail(){
        return this.email;
    }
    public void setType(int type){
        this.type = type;
    }
    public int getType(){
        return this.type;
    }
    public void setDel(int del){
        this.del = del;
    }
    public int getDel(){
        return this.del;
    }
    public void setBinddoc(int binddoc){
        this.binddoc = binddoc;
    }
    public int getBinddoc(){
        return this.binddoc;
    }
    public void setUuid(String uuid){
        this.uuid = uuid;
    }
    public String getUuid(){
        return this.uuid;
    }
    public void setImicode(String imicode){
        this.imicode = imicode;
    }
    public String getImicode(){
        return this.imicode;
    }
    public void setHasaddjournal(int hasaddjournal){
        this.hasaddjournal = hasaddjournal;
    }
    public int getHasaddjournal(){
        return this.hasaddjournal;
    }
    /**
     * personimgurl is kept as a plain String; no format is checked on set or on get.
     */
    public void setPersonimgurl(String personimgurl){
        this.personimgurl = personimgurl;
    }
    public String getPersonimgurl(){
        return this.personimgurl;
    }
    public void setNickname(String nickname){
        this.nickname = nickname;
    }
    public String getNickname(){
        return this.nickname;
    }
    public void setTelephone(String telephone){
        this.telephone = telephone;
    }
    public String getTelephone(){
        return this.telephone;
    }
    public void setAddress1(String address1){
        this.address1 = address1;
    }
    public String getAddress1(){
        return this.address1;
    }
    public void setIntroduce(String introduce){
        this.introduce = introduce;
    }
    public String getIntroduce(){
        return this.introduce;
    }
    public void setEntityid(String entityid){
        this.entityid = entityid;
    }
    public String getEntityid(){
        return this.entityid;
    }
    public void setBaiduname(String baiduname){
        this.baiduname = baiduname;
    }
    public String getBaiduname(){
        return this.baiduname;
    }
    public void setBaiduinst(String baiduinst){
        this.baiduinst = baiduinst;
    }
    public String getBaiduinst(){
        return this.baiduinst;
    }
    /**
     * Accepts any int, including 0 and negatives; 0 is also what getId returns before setId is
     * first called.
     */
    public void setId(int id){
        this.id = id;
    }
    public int getId(){
        return this.id;
    }

}
