/*
 * Holds a list of Recommend entries, each pairing a comment's text and counters with a user record
 * and a Tilu that carries its own user record. Every type has public fields and no methods. Every
 * nested type is inner, so a tree built by hand goes from outer to inner, with each new instance
 * needing its enclosing one.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.io.Serializable;
import java.util.List;

public class TiLuComment implements Serializable {
    public List<Recommend> recommend;

    /**
     * Counters and flags are ints that read 0 until set; createtime stays text and is not parsed
     * here.
     */
    public class Recommend implements Serializable{
        public int id;
        public int del;
        public String comment;
        public String createtime;
        public Userid userid;
        public Tilu tilu;
        public int readNums;
        public int publicFlag;
        public int realNameFlag;

        /**
         * Declared directly under Recommend. The Userid inside Tilu is a separate class with the
         * same field list, so values do not pass between the two without copying.
         */
        public class Userid implements Serializable{
            public int id;
            public int del;
            public String userName;
            public String realName;
            public int type;
            public int binddoc;
            public String uuid;
            public String address1;
            public String entityId;
            public String telephone;
            public String email;
            public int hasAddJournal;
            public String imiCode;
            public String baiduName;
            public String baiduInst;
            public String nickname;
            public String personImgUrl;
            public String introduce;
        }

        public class Tilu implements Serializable{
            public int id;
            public int del;
            public String name;
            public String folder_id;
            public int subscribeType;
            public String submitTime;
            public int commentNums;
            /**
             * Inside Tilu, the simple name Userid resolves to the nested Tilu.Userid, not
             * Recommend.Userid, because the innermost declaration shadows the outer one.
             */
            public Userid userid;
            public int publicFlag;
            public int recommendFlag;
            public int sourceFlag;
            public int forwardNums;
            public int paperNums;
            public int isCollection;
            public int auditFlag;

            public class Userid implements Serializable{
                public int id;
                public int del;
                public String userName;
                public String realName;
                public int type;
                public int binddoc;
                public String uuid;
                public String address1;
                public String entityId;
                public String telephone;
                public String email;
                public int hasAddJournal;
                public String imiCode;
                public String baiduName;
                public String baiduInst;
                public String nickname;
                public String personImgUrl;
                public String introduce;
            }
        }
    }
}
