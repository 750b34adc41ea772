/*
 * Holds one page of paper entries, with first and last identifiers and an end flag around the
 * list; each entry nests a Tilu, which nests a Userid. All types have public fields and no
 * methods. Each nested class is inner, so instances are created from outer to inner.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.io.Serializable;
import java.util.List;

public class TiLuListBean implements Serializable {
    /**
     * Both ids are kept as text, and nothing here relates them to the id fields inside the list
     * entries.
     */
    public String firstId;
    /**
     * A primitive boolean, so it reads false until set.
     */
    public boolean isfinal;
    public String lastId;
    public List<TilupaperList> tilupaperList;

    /**
     * Carries both an int id and a text idStr, and this class derives neither from the other.
     */
    public class TilupaperList implements Serializable{
        public int id;
        public String uuid;
        public int del;
        public String docAuthor;
        public String docTitle;
        public String docYear;
        public Tilu tilu;
        public String paperId;
        public String bookTitle;
        public String totalPage;
        public String issue;
        public String abstractC;
        public String remark;
        public String keywords;
        public String submitTime;
        public int type;
        public String folder_uuids;
        public String URL;
        public String volumeNo;
        public int auditFlag;
        public String idStr;

        /**
         * Counters and flags are ints that read 0 when unset, and userid stays null until
         * assigned.
         */
        public class Tilu implements Serializable{
            public int id;
            public int del;
            public String name;
            public String folder_id;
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

            public class Userid implements Serializable{
                public int id;
                public int del;
                public String userName;
                public String realName;
                public int type;
                public int binddoc;
                public String uuid;
                public String address1;
                public String telephone;
                public String email;
                public int hasAddJournal;
                public String imiCode;
                public String nickname;
                public String personImgUrl;
                public String introduce;
            }
        }

    }
}
