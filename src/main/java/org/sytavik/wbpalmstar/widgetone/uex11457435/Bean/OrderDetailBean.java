/*
 * Holds the full record of one order: document citation fields, fees, status ints and a UserId
 * account wrapping a UserId2 profile. Fee fields mix types: illFee is a Double that stays null
 * until set, finalfees is a String, and the account balance is a Double. Arithmetic across them
 * therefore needs both a null check and a parse.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.io.Serializable;

public class OrderDetailBean implements Serializable {


    public int id;
    public UserId userId;
    public String libcode; //文献SID
    /**
     * Wrapper type, so unboxing an unset illFee, as in illFee + 1.0, throws NullPointerException.
     */
    public Double illFee;//管理费
    public String finalfees;//付款金额
    public String WXCD_Save_Flag;
    public String uuid;
    public String paperId;
    public String WXCD_orderID;
    public String transStatus;
    public int doctype;
    public String submitTime;
    public int del;
    public String docDb;
    public String docTitle;
    public String docAuthor;
    public String bookTitle;//期刊名称
    public String issue;//期
    public String volumeNo;//卷号
    /**
     * The page bounds and totalPage are Strings while pages is an int. Computing a span from "12"
     * to "20" needs Integer.parseInt on both before subtracting to get 8.
     */
    public String startingPage;//开始页码
    public String terminationPage;//结束页码
    public String paperType; //文献类型
    public String totalPage;
    public String ISBN_ISSN;
    public int pages;
    public int processStatus;
    public String tReason; //退单理由

    /**
     * Compared with MyOrderBean's UserId, this adds recordId and types balance as Double instead
     * of String.
     */
    public class UserId implements Serializable {
        public int id;
        public int recordId;
        public String userName;
        //用户balance
        public Double balance;
        public String submitTime;
        public String password;
        public String tel;
        public String email;
        public int del;
        /**
         * Holds the profile, reached from an order as detail.userId.userId.
         */
        public UserId2 userId;

        public class UserId2 implements Serializable {
            public int id;
            public String uuid;
            public String email;
            public String userName;
            public String realName;
            public String nickname;
            public String imiCode;
            public String personImgUrl;
            public int binddoc;
            public int type;
            public int hasAddJournal;
            public int del;
        }
    }
}
