/*
 * Mutable bean whose setters store the given value or reference as is and whose getters hand the
 * same one back, with no checks or copies. It links to an entry through an
 * Apptechcommunitydynamicid and to a user through a Userid, and both of those also implement
 * Serializable, so a whole instance can be written with Java serialization.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.statePl;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or renaming a field makes earlier serialized forms unreadable.
 */
public class Apptechcommunitydynamiccommentid implements Serializable{
private int agreeid;
private Apptechcommunitydynamicid apptechcommunitydynamicid;
private String commentcontent;
private int commentid;
private String createtime;
private int del;
private int id;
private int operationtype;
private Userid userid;
public void setUserid(Userid userid){
this.userid=userid;
}
public Userid getUserid(){
return this.userid;
}
public void setCommentcontent(String commentcontent){
this.commentcontent=commentcontent;
}
public String getCommentcontent(){
return this.commentcontent;
}
public void setCreatetime(String createtime){
this.createtime=createtime;
}
public String getCreatetime(){
return this.createtime;
}

public void setApptechcommunitydynamicid(Apptechcommunitydynamicid apptechcommunitydynamicid){
this.apptechcommunitydynamicid=apptechcommunitydynamicid;
}
public Apptechcommunitydynamicid getApptechcommunitydynamicid(){
return this.apptechcommunitydynamicid;
}
public void setDel(int del){
this.del=del;
}
public int getDel(){
return this.del;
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
public void setOperationtype(int operationtype){
this.operationtype=operationtype;
}
public int getOperationtype(){
return this.operationtype;
}
    public void setId(int id){
        this.id=id;
    }
    public int getId(){
        return this.id;
    }
}
