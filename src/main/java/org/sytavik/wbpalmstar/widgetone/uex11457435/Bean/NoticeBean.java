/*
 * Holds a list of notices, each with its own createTime, infoType and a User record, plus an
 * AtcDyn record. AtcDyn embeds a UserId and an ItluId, and the ItluId in turn embeds a minimal
 * Userid, so the deepest read is lists.get(i).atcDyn.itluId.userid with any unset link null. All
 * types are non-static inner classes nested up to four levels below NoticeBean. Serializing an
 * ItluId.Userid therefore writes the entire NoticeBean it belongs to.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.io.Serializable;
import java.util.List;

public class NoticeBean implements Serializable {

    public List<Lists> lists;

    public class Lists implements Serializable {
        public String createTime;
        /**
         * An int that reads 0 when unset; nothing in this class limits its range.
         */
        public int infoType;
        public AtcDyn atcDyn;
        //被关注关注私信人
        public User user;
        public String ipadrress;
        public int del;
        public int id;

        /**
         * Its createTime is independent of the notice's own Lists.createTime; setting one does not
         * touch the other.
         */
        public class AtcDyn implements Serializable {
            public int type;
            public int id;
            public String content;
            public String createTime;
            public int del;
            /**
             * agreeId, zhuanfaId and commentId are ints, so an absent id reads 0 rather than null
             * and looks the same as an explicit 0.
             */
            public int agreeId;
            public int zhuanfaId;
            public int commentId;
            public UserId userId;
            public ItluId itluId;
            /**
             * Boolean wrapper: null when unset, and unboxing it in a condition throws
             * NullPointerException.
             */
            public Boolean isUserAttention;

            public class UserId implements Serializable {
                public int id;
                public String entityId;
                public String address1;
                public String email;
                public String uuid;
                public String userName;
                public String nickname;
                public String realName;
                public int binddoc;
                public int isExpert;
                public int del;
                public int type;
                public int hasAddJournal;
                public String imiCode;
                public String personImgUrl;
                public String telephone;
                public String introduce;
            }

            /**
             * paperNums, commentNums and forwardNums, like the three int flags, read 0 when unset.
             */
            public class ItluId implements Serializable {
                public int id;
                public String name;
                public String nameEn;
                public String introduce;
                public String keywords;
                public String remark;
                public int paperNums;
                public String submitTime;
                public int commentNums;
                public int forwardNums;
                public int del;
                public int sourceFlag;
                public int publicFlag;
                public int recommendFlag;
                public Userid userid;

                /**
                 * Holds only ids, type and int flags, with no name or email fields, unlike the
                 * fuller UserId and User records in this bean.
                 */
                public class Userid implements Serializable {
                    public int id;
                    public int type;
                    public String entityId;
                    public String uuid;
                    public int binddoc;
                    public int del;
                    public int isExpert;
                }
            }
        }

        /**
         * Declares the same seventeen fields as AtcDyn.UserId but is a distinct type, so one
         * cannot be assigned to the other without copying each field.
         */
        public class User implements Serializable {

            public String address1;
            public String entityId;
            public int binddoc;
            public int del;
            public String email;
            public String introduce;
            public int hasAddJournal;
            public int id;
            public String nickname;
            public String realName;
            public String telephone;
            public int type;
            public String userName;
            public String uuid;
            public int isExpert;
            public String imiCode;
            public String personImgUrl;
        }
    }

}
