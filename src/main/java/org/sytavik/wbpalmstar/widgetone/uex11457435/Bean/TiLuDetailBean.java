/*
 * Holds one document record as public fields, mostly text, with a nested Tilu that in turn holds a
 * Userid. Nothing here has methods or checks, and both nested classes are inner, so each instance
 * needs an enclosing one.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.io.Serializable;

public class TiLuDetailBean implements Serializable {
    public String docId;
    public int id;
    /**
     * A boxed Double, so it is null when unset, and unboxing it to double then throws
     * NullPointerException.
     */
    public Double simscore;
    public int type;
    public String URL;
    public String docTitle;
    public String paperType;
    public String docYear;
    public String totalPage;
    public String startingPage;
    public String paperId;
    public String ISBN_ISSN;
    public int paperQi;
    public String arInfo;
    public String volumeNo;
    public String terminationPage;
    public String issue;
    public String source;
    public String simulationcomputetime;
    public String docAuthor;
    public String journal;
    public String abstractC;
    public String onlineInfo;
    public String submitTime;
    public int del;
    public Tilu tilu;

    public class Tilu implements Serializable{
        public int id;
        public int del;
        public String name;
        public String keywords;
        public String remark;
        public int subscribeType;
        public String submitTime;
        public int commentNums;
        public Userid userid;
        public int publicFlag;
        public int recommendFlag;
        public int sourceFlag;
        public int forwardNums;
        public int paperNums;
        public int isCollection;
        public int auditFlag;

        /**
         * Declares no fields, so an instance carries no user data, only its link to the enclosing
         * Tilu.
         */
        public class Userid implements Serializable{
        }
    }
}
