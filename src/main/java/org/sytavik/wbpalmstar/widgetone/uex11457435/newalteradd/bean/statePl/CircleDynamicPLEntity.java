/*
 * Wraps a list of Hottopiclist items alongside firstid and lastid strings; the setter keeps the
 * passed list itself, so later changes made through either reference are seen by both.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.statePl;

import java.io.Serializable;
import java.util.List;

public class CircleDynamicPLEntity implements Serializable{
private List<Hottopiclist> hottopiclist;
private String firstid;
private String lastid;
public void setHottopiclist(List<Hottopiclist> hottopiclist){
this.hottopiclist=hottopiclist;
}
public List<Hottopiclist> getHottopiclist(){
return this.hottopiclist;
}
public void setFirstid(String firstid){
this.firstid=firstid;
}
public String getFirstid(){
return this.firstid;
}
public void setLastid(String lastid){
this.lastid=lastid;
}
public String getLastid(){
return this.lastid;
}

}
