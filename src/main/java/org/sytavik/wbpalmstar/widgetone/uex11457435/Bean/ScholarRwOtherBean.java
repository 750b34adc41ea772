/*
 * Holds a profile record as public fields with no methods, including a nested Appdomain record;
 * int fields read 0, isUserAttention reads false and references read null until assigned.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.io.Serializable;

public class ScholarRwOtherBean implements Serializable {

    public String personImgUrl;//头像
    public String nickname;//昵称
    public int binddoc;
    public String institute;//机构名称
    public Appdomain appdomain;
    public String baiduName;
    public String introduce;//简介
    public String baiduInst;
    public int id;
    public int del;
    public String userName;
    public String realName;
    public int type;
    public String uuid;
    public String entityId;
    public String telephone;
    public String email;
    public String address1;
    public int hasAddJournal;
    public String imiCode;
    public boolean isUserAttention;
    /**
     * An inner, non-static class, so creating one with new needs an enclosing ScholarRwOtherBean
     * instance, and each Appdomain keeps a reference to it.
     */
    public class Appdomain implements Serializable{
        public int id;
        public int del;
        public String classificationName;
        public int fatherId;
    }
}
