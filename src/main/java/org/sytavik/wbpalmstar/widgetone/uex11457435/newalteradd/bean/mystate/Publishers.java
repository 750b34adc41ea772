/*
 * Describes the institution that provided an article and is held by Reportid in its publishers
 * field. All nine fields are stored and returned unchanged by paired setters and getters, with no
 * validation.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.mystate;

import java.io.Serializable;

public class Publishers implements Serializable {
    private String inschname;            //文章提供单位名称
    /**
     * tel and email are free-form Strings with no format check, and they are null when unset.
     */
    private String tel; //联系方式
    private String email;       //邮箱
    /**
     * This insrole shares its name with the field in Datasourceinstitute, but this class attaches
     * no meaning to its values. An unset value reads as 0.
     */
    private int    insrole;        //权限
    private String insintroduce;    //文章提供单位的介绍
    private String insaddress;      //文章提供单位的地址
    private int    del;          //删除标记
    /**
     * modifytime is kept as a String, so comparing two times means parsing them outside this
     * class.
     */
    private String modifytime;   //修改时间
    private int    id;           //文章提供单位ID
    public void setInschname(String inschname) {
        this.inschname = inschname;
    }
    public String getInschname() {
        return inschname;
    }
    public void setTel(String tel) {
        this.tel = tel;
    }
    public String getTel() {
        return tel;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    public String getEmail() {
        return email;
    }
    public void setInsrole(int insrole) {
        this.insrole = insrole;
    }
    public int getInsrole() {
        return insrole;
    }
    public void setInsintroduce(String insintroduce) {
        this.insintroduce = insintroduce;
    }
    public String getInsintroduce() {
        return insintroduce;
    }
    public void setInsaddress(String insaddress) {
        this.insaddress = insaddress;
    }
    public String getInsaddress() {
        return insaddress;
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
    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }


}
