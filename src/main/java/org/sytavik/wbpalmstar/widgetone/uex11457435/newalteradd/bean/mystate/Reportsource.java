/*
 * Identifies where a news item came from and is held by Reportid in its reportsource field. It
 * links on to the supplying Platform and to an Openlevel from the report bean package. Its members
 * are direct getters and setters with no checks.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.mystate;

import java.io.Serializable;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.ReportBean.Lists.Report.ReportSource.Openlevel;

//Reportid(相关新闻)中的新闻来源
public class Reportsource implements Serializable  {
    /**
     * Here sourceid, sourceflag and sourcetable are Strings, whereas sourceid on Reportid and
     * sourceflag on Itluid are ints. Values copied between these fields need conversion.
     */
    private String sourceid;         //来源ID
    private String sourcetitle;
    private String sourceflag;
    private String sourcetable;
    private Platform platform;//提供平台
    /**
     * Openlevel comes from another package. As a field of a Serializable class, it must itself be
     * serializable or writing this object fails.
     */
    private Openlevel openlevel;//开放的等级
    private int    del;  //删除标记
    private int    id;    //ID
    public void setSourceid(String sourceid) {
        this.sourceid = sourceid;
    }
    public String getSourceid() {
        return sourceid;
    }
    public void setSourcetitle(String sourcetitle) {
        this.sourcetitle = sourcetitle;
    }
    public String getSourcetitle() {
        return sourcetitle;
    }
    public void setSourceflag(String sourceflag) {
        this.sourceflag = sourceflag;
    }
    public String getSourceflag() {
        return sourceflag;
    }
    public void setSourcetable(String sourcetable) {
        this.sourcetable = sourcetable;
    }
    public String getSourcetable() {
        return sourcetable;
    }
    public void setPlatform(Platform platform) {
        this.platform = platform;
    }
    public Platform getPlatform() {
        return platform;
    }
    public void setOpenlevel(Openlevel openlevel) {
        this.openlevel = openlevel;
    }
    public Openlevel getOpenlevel() {
        return openlevel;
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
