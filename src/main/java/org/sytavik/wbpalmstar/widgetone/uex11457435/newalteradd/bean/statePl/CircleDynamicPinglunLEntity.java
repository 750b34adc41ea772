/*
 * Public-field parallel of the bean graph in this package: an outer object with hottopiclist,
 * firstid and lastid, whose Hottopiclist entries hold a user, a linked entry and a commlist, and
 * whose Commlist items point to a comment that in turn points to an entry and its user. Each level
 * is a static nested class, so serializing an inner object never drags in an enclosing instance.
 * There are no methods; code reads and writes the fields directly, and unset references stay null.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.statePl;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class and its nested classes declare no serialVersionUID, so each gets a computed
 * default that changes whenever its fields change.
 */
public class CircleDynamicPinglunLEntity implements Serializable {
    /**
     * Holds whatever list reference is assigned; for serialization to succeed, the list
     * implementation and each of its elements must be serializable.
     */
    public List<Hottopiclist> hottopiclist;
    public String firstid;
    public String lastid;

    /**
     * Unlike the top-level Hottopiclist bean, this nested version has no isUserZan field, so that
     * value cannot be carried in this tree.
     */
    public static class Hottopiclist implements Serializable {
        public UserId userid;
        public String commentcontent;
        public String createtime;
        public ApptechCommunitydyNamicid apptechcommunitydynamicid;
        public int del;
        public int agreeid;
        public int commentid;
        public int operationtype;
        /**
         * Commlist items hold no list of their own, so the structure is at most two lists deep:
         * hottopiclist, then each entry's commlist.
         */
        public List<Commlist> commlist;
        public int id;

        public static class Commlist implements Serializable {
            public String commentcontent;
            public String createtime;
            /**
             * This is a second path to an entry, through the comment's apptechcommunitydynamicid,
             * which is typed with the separate ApptechCommunitydyNamicidTwo class.
             */
            public ApptechCommunityDynamicCommentid apptechcommunitydynamiccommentid;
            public int del;
            public int operationtype;
            public int id;

            /**
             * Carries the fields of the top-level Apptechcommunitydynamiccommentid bean, but its
             * entry and user are typed with classes nested here rather than the package's
             * Apptechcommunitydynamicid and Userid.
             */
            public static class ApptechCommunityDynamicCommentid implements Serializable {
                public int agreeid;
                public ApptechCommunitydyNamicidTwo apptechcommunitydynamicid;
                public String commentcontent;
                public String createtime;
                public UserIdThree userid;
                public int del;
                public int commentid;
                public int operationtype;
                public int id;

                /**
                 * Like the other nested classes in this file, this one implements Serializable.
                 */
                public static class ApptechCommunitydyNamicidTwo implements Serializable {
                    public UserIdFour userid;
                    public int del;
                    public String content;
                    public String createtime;
                    public int agreeid;
                    public int commentid;
                    public int type;
                    public boolean isuserattention;
                    public int zhuanfaid;
                    public int dynamictype;
                    public int id;

                    /**
                     * UserIdFour, UserIdThree, UserIdTow and UserId declare identical field lists
                     * but are four distinct types, so an instance of one cannot be assigned where
                     * another is expected, and a field added to one must be added to the others by
                     * hand to keep them in step.
                     */
                    public static class UserIdFour implements Serializable {
                        public int del;
                        public String nickname;
                        public String address1;
                        public String realname;
                        public int binddoc;
                        public String telephone;
                        public String entityid;
                        public String baiduname;
                        public String uuid;
                        public String username;
                        public String email;
                        public String introduce;
                        public String personimgurl;
                        public String baiduinst;
                        public int type;
                        public String imicode;
                        public int hasaddjournal;
                        public int id;
                    }
                }

                /**
                 * User type for ApptechCommunityDynamicCommentid, with the same fields as the
                 * other user classes in this file.
                 */
                public static class UserIdThree implements Serializable {
                    public int del;
                    public String nickname;
                    public String address1;
                    public String realname;
                    public int binddoc;
                    public String telephone;
                    public String entityid;
                    public String baiduname;
                    public String uuid;
                    public String username;
                    public String email;
                    public String introduce;
                    public String personimgurl;
                    public String baiduinst;
                    public int type;
                    public String imicode;
                    public int hasaddjournal;
                    public int id;
                }
            }
        }

        /**
         * Same fields as ApptechCommunitydyNamicidTwo, but a different class. It is used at
         * entry level, not inside Commlist.
         */
        public static class ApptechCommunitydyNamicid implements Serializable {
            public UserIdTow userid;
            public int del;
            public String content;
            public String createtime;
            public int agreeid;
            public int commentid;
            public int type;
            public boolean isuserattention;
            public int zhuanfaid;
            public int dynamictype;
            public int id;

            /**
             * User type for the entry-level ApptechCommunitydyNamicid.
             */
            public static class UserIdTow implements Serializable {
                public int del;
                public String nickname;
                public String address1;
                public String realname;
                public int binddoc;
                public String telephone;
                public String entityid;
                public String baiduname;
                public String uuid;
                public String username;
                public String email;
                public String introduce;
                public String personimgurl;
                public String baiduinst;
                public int type;
                public String imicode;
                public int hasaddjournal;
                public int id;
            }
        }

        /**
         * User type held directly by a Hottopiclist entry.
         */
        public static class UserId implements Serializable {
            public int del;
            public String nickname;
            public String address1;
            public String realname;
            public int binddoc;
            public String telephone;
            public String entityid;
            public String baiduname;
            public String uuid;
            public String username;
            public String email;
            public String introduce;
            public String personimgurl;
            public String baiduinst;
            public int type;
            public String imicode;
            public int hasaddjournal;
            public int id;
        }
    }
}
