/*
 * Names the platform that supplied a news item and is reached through Reportsource.platform. It
 * stores only a name, a delete flag and an id, each with a plain getter and setter.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.mystate;

import java.io.Serializable;

public class Platform implements Serializable {
    private String    platformname;     //新闻提供的平台名称
    private int       del;           //删除标记
    private int       id;            //平台的ID
    public void setPlatformname(String platformname) {
        this.platformname = platformname;
    }
    public String getPlatformname() {
        return platformname;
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
