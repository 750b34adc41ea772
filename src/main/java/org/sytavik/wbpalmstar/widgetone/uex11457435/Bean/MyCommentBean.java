/*
 * Holds one page of comment entries with firstId and lastId strings. Each CommReportList carries
 * text, int counters and flags plus an embedded Userid record, and as an inner class keeps a
 * hidden reference to the page bean.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.io.Serializable;
import java.util.List;

public class MyCommentBean implements Serializable {

    public String firstId;
    public String lastId;
    public List<CommReportList> commReportList;

    public class CommReportList implements Serializable {
        public String commentTime;
        public String commentContent;
        /**
         * paperId is a String while id and the counters are ints, so comparing it with numeric ids
         * needs a conversion.
         */
        public String paperId;
        public int type;
        public int id;
        public int del;
        public int commentNums;
        public int auditFlag;
        public Userid userid;

        /**
         * A type separate from the Userid classes in MyAttentBean and MyFenSiBean. Among those
         * three, only this one also carries baiduName, baiduInst and introduce.
         */
        public class Userid implements Serializable {
            public String personImgUrl;
            public String realName;
            public String nickname;
            public String userName;
            public String email;
            public String telephone;
            public String address1;
            public int binddoc;
            public int del;
            public int id;
            public String uuid;
            public int hasAddJournal;
            public int type;
            public String imiCode;
            public String baiduName;
            public String baiduInst;
            public String introduce;
            public String entityId;
        }

    }

}
