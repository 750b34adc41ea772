/*
 * Holds the institution a related news item's data came from, as plain fields with one getter and
 * one setter each and no logic between them. Reportid keeps one of these in its
 * datasourceinstitute field.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.mystate;

import java.io.Serializable;

import org.sytavik.wbpalmstar.widgetone.uex11457435.Bean.ReportBean.Lists.Report.DataSourceInstitute.Submituserid;

public class Datasourceinstitute implements Serializable {
    private String inschname;//文章提供单位名称
    /**
     * If this is never set it stays 0, so by the rule beside it the signing unit is hidden. The
     * setter accepts any int without checking it.
     */
    private int insrole;       //是否是署名单位  数值为1时是（显示署名单位），为0时不是 （不显示署名单位）
    private int    del;              //  删除标志
    private String modifytime;       //  修改时间
    /**
     * This stays null until set. Because the class is Serializable, this field's type must also be
     * serializable, or writing this bean throws NotSerializableException.
     */
    private Submituserid submituserid; //提交用户信息
    private int id;                 //  文章提供单位id
    public void setInschname(String inschname) {
        this.inschname = inschname;
    }
    public String getInschname() {
        return inschname;
    }
    public void setInsrole(int insrole) {
        this.insrole = insrole;
    }
    public int getInsrole() {
        return insrole;
    }
    public void setDel(int del) {
        this.del = del;
    }
    public int getDel() {
        return del;
    }
    public void setModifytime(String modifytime) {
        this.modifytime = modifytime;
    }
    public String getModifytime() {
        return modifytime;
    }
    public void setSubmituserid(Submituserid submituserid) {
        this.submituserid = submituserid;
    }
    public Submituserid getSubmituserid() {
        return submituserid;
    }
    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }

}
