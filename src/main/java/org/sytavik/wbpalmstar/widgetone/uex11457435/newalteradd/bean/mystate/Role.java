/*
 * Holds a role's name, remark, creation time, delete flag, id and three rights Strings, each
 * behind a plain setter and getter.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.mystate;

import java.io.Serializable;

//角色权限管理实体
public class Role implements Serializable  {
    /**
     * The three rights fields are kept as opaque Strings. The class neither parses them nor checks
     * one against another, so granting or testing a right needs code outside it.
     */
    private String resourcemanagerights;//资源管理权限
    private String workrights;//工作的权限
    private String rolename;//角色的名称
    private String createtime;//创建的时间
    private int    del;//删除标记
    private int    id;//ID
    private String topicrights;//话题权限
    /**
     * remark has no description of its own and, like every String here, stays null until setRemark
     * is called.
     */
    private String remark;

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }
    public String getRolename() {
        return rolename;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
    public String getRemark() {
        return remark;
    }
    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
    public String getCreatetime() {
        return createtime;
    }
    public void setDel(int del) {
        this.del = del;
    }
    public int getDel() {
        return del;
    }
    public void setWorkrights(String workrights) {
        this.workrights = workrights;
    }
    public String getWorkrights() {
        return workrights;
    }
    public void setTopicrights(String topicrights) {
        this.topicrights = topicrights;
    }
    public String getTopicrights() {
        return topicrights;
    }
    public void setResourcemanagerights(String resourcemanagerights) {
        this.resourcemanagerights = resourcemanagerights;
    }
    public String getResourcemanagerights() {
        return resourcemanagerights;
    }
    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }

}
