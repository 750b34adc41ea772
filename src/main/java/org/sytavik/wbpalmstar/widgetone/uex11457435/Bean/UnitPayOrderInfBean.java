/*
 * Holds one order record as public fields, with an inner UserId that itself nests a UserId1. There
 * are no methods, so no amount is computed or checked here, and each nested instance needs its
 * enclosing one.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.io.Serializable;

public class UnitPayOrderInfBean implements Serializable {
    public int id;
    public int del;
    public String uuid;
    public String paperId;
    /**
     * The amounts totalOrder, serviceCharge, discountAmount and finalfees are boxed Doubles: each
     * is null when unset, and unboxing a null one throws NullPointerException. Nothing here
     * derives finalfees from the others.
     */
    public Double totalOrder;
    public String WXCD_orderID;
    public int tempOrderFlag;
    public String WXCD_Save_Flag;
    public UserId userId;
    public int processStatus;
    public String transStatus;
    public String submitTime;
    public String docAuthor;
    public String docTitle;
    public String docDb;
    public String arInfo;
    public String ISBN_ISSN;
    public String startingPage;
    public String terminationPage;
    public String issue;
    public String volumeNo;
    public String bookTitle;
    public String libcode;
    public Double serviceCharge;
    public Double discountAmount;
    public Double finalfees;
    public int zhifu;
    public int doctype;

    public class UserId implements Serializable{
        public int id;
        public int del;
        public String email;
        public String tel;
        public String userName;
        public String password;
        public Double balance;
        public String submitTime;
        /**
         * Null until assigned. UserId1 is inner to UserId, so it needs a UserId instance to be
         * created.
         */
        public UserId1 userId1;

        public class UserId1 implements Serializable{
            public int id;
            public int del;
            public String uuid;
            public String userName;
            public String realName;
            public int type;
            public int binddoc;
            public String email;
            public String telephone;
            public String address1;
            public String nickname;
            public int hasAddJournal;
            public String imiCode;
            public String personImgUrl;
            public String introduce;
        }
    }
}
