/*
 * Holds a list of Lists entries, each with names, text, counters and flags plus an inner Userid
 * record. There are only public fields and no methods, and each inner instance needs an enclosing
 * one.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.io.Serializable;
import java.util.List;

public class TuiJianBean implements Serializable {
    public List<Lists> lists;

    public class Lists implements Serializable{
        public int id;
        public String name;
        public String nameEn;
        public String introduce;
        public String keywords;
        public String remark;
        public int commentNums;
        public int paperNums;
        public int forwardNums;
        public Userid userid;
        public int recommendFlag;
        public int sourceFlag;
        public int publicFlag;
        public int del;
        public String submitTime;

        /**
         * Holds six fields only: four ints and two strings.
         */
        public class Userid implements Serializable{
            public int id;
            public int del;
            public String uuid;
            public String realName;
            public int type;
            public int binddoc;
        }
    }
}
