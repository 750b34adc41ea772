/*
 * Holds a list of order records, each with document and status fields and a UserId account that
 * wraps a UserId2 profile, reached as lists.get(i).userId.userId. Amounts and most identifiers are
 * Strings here. The id, doctype, del and processStatus fields are ints that read 0 when unset.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.io.Serializable;
import java.util.List;

public class MyOrderBean implements Serializable {


    public List<Lists> lists;

    public class Lists implements Serializable {
        public int id;
        public UserId userId;
        public String arInfo;
        /**
         * A String here, but Double in OrderSucceBean and double in PayMentBean, so a value taken
         * from this bean must be parsed before any arithmetic.
         */
        public String finalfees;
        public String WXCD_Save_Flag;
        public String uuid;
        public String libcode;
        public String paperId;
        public String WXCD_orderID;
        public String transStatus;
        public int doctype;
        public String submitTime;
        public int del;
        public int processStatus;
        public String docDb;
        public String docTitle;

        /**
         * Account wrapper whose balance is a String, unlike the int in LoginBean and the Double in
         * OrderDetailBean and OrderSucceBean.
         */
        public class UserId implements Serializable {
            public int id;
            public String userName;
            //用户balance
            public String balance;
            public String submitTime;
            public String password;
            public String tel;
            public String email;
            public int del;
            /**
             * Shares its name with the enclosing Lists.userId but has a different type:
             * order.userId is a UserId, and order.userId.userId is a UserId2.
             */
            public UserId2 userId;

            public class UserId2 implements Serializable {
                public String address1;
                public String email;
                public int binddoc;
                public String imiCode;
                public String personImgUrl;
                public String realName;
                public String telephone;
                public String telidcode;
                public String userName;
                public int type;
                public String uuid;
                public String nickname;
                public int hasAddJournal;
                public int del;
                public int id;
            }
        }

    }
}
