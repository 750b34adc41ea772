/*
 * Mutable serializable bean whose setters store the given value or reference directly and whose
 * getters return it unchanged, with no validation. Besides primitives and Strings, its only object
 * link is a Userid, which is itself Serializable, so an instance can be serialized with its user
 * attached.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.statePl;

import java.io.Serializable;

/**
 * Until they are set, the int fields read 0, the boolean reads false, and content, createtime and
 * userid read null.
 */
public class Apptechcommunitydynamicid implements Serializable{
private int agreeid;
private int commentid;
private String content;
private String createtime;
private int del;
private int dynamictype;
private int id;
private boolean isuserattention;
private int type;
private Userid userid;
private int zhuanfaid;
public void setUserid(Userid userid){
this.userid=userid;
}
public Userid getUserid(){
return this.userid;
}
public void setContent(String content){
this.content=content;
}
public String getContent(){
return this.content;
}
public void setCreatetime(String createtime){
this.createtime=createtime;
}
public String getCreatetime(){
return this.createtime;
}
public void setAgreeid(int agreeid){
this.agreeid=agreeid;
}
public int getAgreeid(){
return this.agreeid;
}
public void setCommentid(int commentid){
this.commentid=commentid;
}
public int getCommentid(){
return this.commentid;
}
public void setZhuanfaid(int zhuanfaid){
this.zhuanfaid=zhuanfaid;
}
public int getZhuanfaid(){
return this.zhuanfaid;
}
public void setDel(int del){
this.del=del;
}
public int getDel(){
return this.del;
}
public void setType(int type){
this.type=type;
}
public int getType(){
return this.type;
}
public void setIsuserattention(boolean isuserattention){
this.isuserattention=isuserattention;
}
/**
 * The getter uses the get prefix rather than is; JavaBeans introspection accepts both forms for a
 * boolean property named isuserattention.
 */
public boolean getIsuserattention(){
return this.isuserattention;
}
public void setDynamictype(int dynamictype){
this.dynamictype=dynamictype;
}
public int getDynamictype(){
return this.dynamictype;
}
    public void setId(int id){
        this.id=id;
    }
    public int getId(){
        return this.id;
    }
}
