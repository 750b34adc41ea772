/*
 * Mutable serializable bean of string and int user fields, reached from Hottopiclist,
 * Apptechcommunitydynamicid and Apptechcommunitydynamiccommentid. Each setter stores its argument
 * unchanged and each getter returns it, with no validation or formatting of strings such as email
 * or telephone. The same field list is repeated as public fields in the user classes nested in
 * CircleDynamicPinglunLEntity, so changes made here are not reflected there.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.statePl;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, and this class is serialized inside the entry and comment
 * beans, so changing its fields also stops older serialized forms of those beans from loading.
 */
public class Userid implements Serializable {
/**
 * String fields start null and int fields start 0, so callers reading getNickname, getPersonimgurl
 * and the like must handle null before the first set.
 */
private int del;
private String nickname;
private String address1;
private String realname;
private int binddoc;
private String telephone;
private String entityid;
private String baiduname;
private String uuid;
private String username;
private String email;
private String introduce;
private String personimgurl;
private String baiduinst;
private int type;
private String imicode;
private int hasaddjournal;
private int id;
public void setUsername(String username){
this.username=username;
}
public String getUsername(){
return this.username;
}
public void setRealname(String realname){
this.realname=realname;
}
public String getRealname(){
return this.realname;
}
public void setEmail(String email){
this.email=email;
}
public String getEmail(){
return this.email;
}
public void setType(int type){
this.type=type;
}
public int getType(){
return this.type;
}
public void setDel(int del){
this.del=del;
}
public int getDel(){
return this.del;
}
public void setBinddoc(int binddoc){
this.binddoc=binddoc;
}
public int getBinddoc(){
return this.binddoc;
}
public void setUuid(String uuid){
this.uuid=uuid;
}
public String getUuid(){
return this.uuid;
}
public void setImicode(String imicode){
this.imicode=imicode;
}
public String getImicode(){
return this.imicode;
}
public void setHasaddjournal(int hasaddjournal){
this.hasaddjournal=hasaddjournal;
}
public int getHasaddjournal(){
return this.hasaddjournal;
}
public void setPersonimgurl(String personimgurl){
this.personimgurl=personimgurl;
}
public String getPersonimgurl(){
return this.personimgurl;
}
public void setNickname(String nickname){
this.nickname=nickname;
}
public String getNickname(){
return this.nickname;
}
public void setTelephone(String telephone){
this.telephone=telephone;
}
public String getTelephone(){
return this.telephone;
}
public void setAddress1(String address1){
this.address1=address1;
}
public String getAddress1(){
return this.address1;
}
public void setIntroduce(String introduce){
this.introduce=introduce;
}
public String getIntroduce(){
return this.introduce;
}
public void setEntityid(String entityid){
this.entityid=entityid;
}
public String getEntityid(){
return this.entityid;
}
public void setBaiduname(String baiduname){
this.baiduname=baiduname;
}
public String getBaiduname(){
return this.baiduname;
}
public void setBaiduinst(String baiduinst){
this.baiduinst=baiduinst;
}
public String getBaiduinst(){
return this.baiduinst;
}
    public void setId(int id){
        this.id=id;
    }
    public int getId(){
        return this.id;
    }
}
