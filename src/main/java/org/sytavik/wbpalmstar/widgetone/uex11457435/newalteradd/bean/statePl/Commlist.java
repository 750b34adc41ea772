/*
 * Mutable serializable bean holding content, time and int fields plus a link to an
 * Apptechcommunitydynamiccommentid; accessors store and return values directly, without copying or
 * checks.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.statePl;

import java.io.Serializable;

/**
 * It holds no list of its own, so a Hottopiclist's commlist nests only one level; the linked
 * comment object reaches its entry and Userid through its own fields.
 */
public class Commlist implements  Serializable{
private String commentcontent;
private String createtime;
private Apptechcommunitydynamiccommentid apptechcommunitydynamiccommentid;
private int del;
private int operationtype;
private int id;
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
public void setApptechcommunitydynamiccommentid(Apptechcommunitydynamiccommentid apptechcommunitydynamiccommentid){
this.apptechcommunitydynamiccommentid=apptechcommunitydynamiccommentid;
}
public Apptechcommunitydynamiccommentid getApptechcommunitydynamiccommentid(){
return this.apptechcommunitydynamiccommentid;
}
public void setDel(int del){
this.del=del;
}
public int getDel(){
return this.del;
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
