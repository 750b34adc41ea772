/*
 * Holds a list of records, each carrying an id, addTime, del, a flag and three embedded records:
 * Userid, BeiguanzhuUserid and an Authorid with its own Platform and InstituteInfoId. Every type
 * is a non-static inner class. A Platform instance therefore references its Authorid, which
 * references its Lists entry, which references the MyAttentBean, and serializing any nested object
 * writes the whole chain above it. Unset references stay null, so a read such as
 * lists.get(i).authorid.platform.platformName needs a null check at each link.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.io.Serializable;
import java.util.List;

public class MyAttentBean implements Serializable {


    public List<Lists> lists;

    public class Lists implements Serializable {
        public int id;
        public int del;
        public String addTime;
        /**
         * Primitive boolean, so an unset value reads false and cannot be told apart from an
         * explicit false, unlike the Boolean fields in other beans.
         */
        public boolean isUserAttention;

        public Authorid authorid;
        //被关注人信息
        public BeiguanzhuUserid beiguanzhuUserid;
        //关注人id
        public Userid userid;

        /**
         * Differs from BeiguanzhuUserid below: it adds address1 and telephone and spells its
         * identifier field entityid in lower case where BeiguanzhuUserid uses entityId. Anything
         * that matches fields by exact name treats these as different keys.
         */
        public class Userid implements Serializable {
            public String address1;
            public int binddoc;
            public int del;
            public String email;
            public int hasAddJournal;
            public int id;
            public String imiCode;
            public String nickname;
            public String personImgUrl;
            public String realName;
            public String telephone;
            public String entityid;
            public String userName;
            public int type;
            public String uuid;
        }

        public class BeiguanzhuUserid implements Serializable {
            public int binddoc;
            public int del;
            public String email;
            public int hasAddJournal;
            public int id;
            public String imiCode;
            public String nickname;
            public String personImgUrl;
            public String realName;
            public String entityId;
            public String userName;
            public int type;
            public String uuid;
        }

        /**
         * Besides the two nested records, hits and type are ints that read 0 when unset.
         */
        public class Authorid implements Serializable {
            public int del;
            public String email;
            public int hits;
            public int id;
            public InstituteInfoId instituteInfoId;
            public Platform platform;
            public int type;
            public String authorName;

            public class Platform implements Serializable {
                public int del;
                public int id;
                public String platformName;
            }

            /**
             * Declared inside Authorid, so it is a type of its own even where another class in the
             * package has the same fields, and values cannot be assigned across them.
             */
            public class InstituteInfoId implements Serializable {

                public int del;
                public String email;
                public int id;
                public String insAddress;
                public String insCHName;
                public String insIntroduce;
                public int insRole;
                public String modifyTime;
                public String tel;
            }
        }
    }
}
