/*
 * Holds a list of messages, each with comment text, a time, a type, a del flag and two user
 * profiles, userid and beUserid.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.io.Serializable;
import java.util.List;

public class LetterBean implements Serializable {
    public List<Lists> lists;

    public class Lists implements Serializable {
        public int id;
        /**
         * BeUserid lacks the introduce and telephone fields that Userid has, so those values are
         * not kept for that user.
         */
        public BeUserid beUserid;
        public String commentContent;
        /**
         * Named commentTime where other beans use createTime or addTime; the field name must match
         * the reply key.
         */
        public String commentTime;
        public int type;
        public int del;
        public Userid userid;

        /**
         * A separate class from BeUserid despite the overlap, so a value of one cannot stand in
         * for the other.
         */
        public class Userid implements Serializable {
            public int id;
            public String uuid;
            public int type;
            public String userName;
            public String realName;
            public String nickname;
            public String personImgUrl;
            public int isExpert;
            public String introduce;
            public String telephone;
            public String email;
            public String address1;
            public String imiCode;
            public int del;
            public int binddoc;
            public int hasAddJournal;
        }

        public class BeUserid implements Serializable {
            public int id;
            public String uuid;
            public int type;
            public String userName;
            public String realName;
            public String nickname;
            public String personImgUrl;
            public int isExpert;
            public String email;
            public String address1;
            public String imiCode;
            public int binddoc;
            public int hasAddJournal;
            public int del;
        }
    }
}
