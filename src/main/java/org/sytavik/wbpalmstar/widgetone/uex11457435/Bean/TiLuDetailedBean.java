/*
 * Holds one record's text, counters and flags as public fields, plus an inner Userid record. Ints
 * read 0 and references read null until assigned, and there are no methods or checks.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.io.Serializable;

public class TiLuDetailedBean implements Serializable {
    public String keywords;
    public String introduce;
    public String name;
    public String remark;
    public int commentNums;
    public int paperNums;
    public int forwardNums;
    public int isCollection;
    public Userid userid;
    public int id;
    public int del;
    public String submitTime;
    public int recommendFlag;
    public int sourceFlag;
    public int publicFlag;

    public class Userid implements Serializable{
        public int id;
        public int del;
        public String entityId;
        public String userName;
        public String realName;
        public int type;
        public int binddoc;
        public String uuid;
        public String email;
        public String telephone;
        public String telidcode;
        public String address1;
        public String nickname;
        public int hasAddJournal;
        public String imiCode;
        public String personImgUrl;
        /**
         * Shares its name with the outer isCollection but is a separate field, so setting one
         * leaves the other unchanged.
         */
        public int isCollection;
    }
}
