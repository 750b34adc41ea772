/*
 * Models one page of a topic feed: lastId and firstId are carried as strings beside hottopiclist.
 * Each post in the list has content, counters, a picture path, optional nested reportId, userId,
 * itluId and apptopicid objects, and a commentlist. Every nested type is a non-static inner class
 * with public fields and no logic, so each instance belongs to an instance of the type around it.
 * Several user shapes recur with different spellings, and each must match the reply's keys
 * exactly.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.io.Serializable;
import java.util.List;

public class CircleBean implements Serializable {
    /**
     * These are strings while each post's own id is an int, so comparing them with a post id needs
     * a parse first.
     */
    public String lastId;
    public String firstId;
    public List<Hottopiclist> hottopiclist;

    public class Hottopiclist implements Serializable {
        public int id;
        public String content;
        public String createTime;
        public int type;
        public int agreeId;
        public int zhuanfaId;
        public int del;
        public int commentId;
        public String picturePath;
        public ReportId reportId;
        public UserId userId;
        public ItluId itluId;
        /**
         * The field is apptopicid, all lower-case, while its type is ApptopicId; a name-matching
         * mapper reads the field name, so keep it in step with the reply key.
         */
        public ApptopicId apptopicid;
        public List<Commentlist> commentlist;
        /**
         * Both flags are boxed Boolean, so each is null until set and must be null-checked before
         * it is used in a condition.
         */
        public Boolean isUserZan;
        public Boolean isUserAttention;

        /**
         * Every field here is a String, including id, commentId and agreeId, which are ints on the
         * enclosing post; compare them as text or parse first.
         */
        public class Commentlist implements Serializable {
            public String id;
            /**
             * Typed as USerId, a class separate from the post-level UserId with different field
             * spellings.
             */
            public USerId userId;
            public String commentContent;
            public String createTime;
            public String commentId;
            public String agreeId;
            public String operationType;
            public String del;

            public class USerId implements Serializable {
                public int id;
                public String uuid;
                public int type;
                /**
                 * Lower-case spellings here (username, realname, personimgurl, imicode) differ
                 * from userName, realName and the rest in UserId, so the two classes cannot be
                 * swapped for the same reply.
                 */
                public String username;
                public String realname;
                public String nickname;
                public String personimgurl;
                public String introduce;
                public String telephone;
                public String email;
                public String address1;
                public String imicode;
                public int del;
                public int binddoc;
                public int hasaddjournal;
                public String entityid;
                public String baiduname;
                public String baiduinst;
            }
        }

        public class ApptopicId implements Serializable {
            public int id;
            public String topicTitle;

        }

        public class ItluId implements Serializable {
            public int id;
            public String name;
            public int publicFlag;
            public int sourceFlag;
            public int recommendFlag;
            public int auditFlag;
            public int subscribeType;
            public int paperNums;
            public int forwardNums;
            public int commentNums;
            /**
             * folder_id is the only snake_case field in ItluId, so its mapping depends on the
             * reply using that exact key.
             */
            public String folder_id;
            /**
             * An int here, while isUserZan and isUserAttention on the post are Boolean, so this
             * flag is read as a number.
             */
            public int isCollection;
            public String submitTime;
            public int del;
            public Userid userid;

            public class Userid implements Serializable {
                public int id;
                public String uuid;
                public int type;
                public String userName;
                public String realName;
                public String nickname;
                public String personImgUrl;
                public String introduce;
                public String telephone;
                public String email;
                public String address1;
                public String imiCode;
                public String entityId;
                public int del;
                public int binddoc;
                public int hasAddJournal;
                public String baiduName;
                public String baiduInst;
            }
        }

        /**
         * Unlike ItluId.Userid, this class has telidcode but no baiduName or baiduInst.
         */
        public class UserId implements Serializable {
            public int id;
            public String entityId;
            public String uuid;
            public int type;
            public String userName;
            public String realName;
            public String nickname;
            public String personImgUrl;
            public String telidcode;
            public String telephone;
            public String email;
            public String address1;
            public String imiCode;
            public int del;
            public int binddoc;
            public int hasAddJournal;
        }

        public class ReportId implements Serializable {
            public int id;
            public Publishers publishers;
            public String title;
            public String reportURL;
            public String abstracts;
            public String keywords;
            public String publishTime;
            /**
             * submittTime keeps its doubled t and must match the reply key as written.
             */
            public String submittTime;
            /**
             * Has the same fields as InformationBean's Publishers but is a separate type, so
             * objects of one cannot be assigned to the other.
             */
            public class Publishers implements Serializable {
                public int id;
                public String insCHName;
                public String tel;
                public String email;
                public int insRole;
                public String insAddress;
                public String insIntroduce;
                public String modifyTime;
                public int del;
            }
        }
    }
}
