/*
 * Carries a rights model's name, introduction and abstract, plus a delete flag and an id. It is
 * attached to a Reportid through that class's rightsmodelid field, and every member just stores or
 * returns a value.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.mystate;

import java.io.Serializable;

//rightsmodelid  是一些权限信息
public class Rightsmodelid implements Serializable   {
    private String modelname;      //模型名称
    private String rightsintroduce;//权限介绍
    private String rightsabstracts;//权限摘要
    /**
     * del is an int that defaults to 0 when unset. This class never reads it, so deleted rights
     * models are not filtered here.
     */
    private int    del;         //删除标记
    private int    id;          //ID
    public void setModelname(String modelname) {
        this.modelname = modelname;
    }
    public String getModelname() {
        return modelname;
    }
    public void setRightsintroduce(String rightsintroduce) {
        this.rightsintroduce = rightsintroduce;
    }
    public String getRightsintroduce() {
        return rightsintroduce;
    }
    public void setRightsabstracts(String rightsabstracts) {
        this.rightsabstracts = rightsabstracts;
    }
    public String getRightsabstracts() {
        return rightsabstracts;
    }
    public void setDel(int del) {
        this.del = del;
    }
    public int getDel() {
        return del;
    }
    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }

}
