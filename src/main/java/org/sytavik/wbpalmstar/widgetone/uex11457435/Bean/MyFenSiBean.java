/*
 * Holds a list of records with the same outer shape as MyAttentBean.Lists: an id, addTime, del,
 * isUserAttention and three embedded records. Every type here is declared separately, so values
 * from one bean cannot be assigned to fields of the other. The nested user and author types also
 * differ in fields from their MyAttentBean counterparts. Inner classes keep a hidden reference to
 * their enclosing record, so serializing a nested object writes the enclosing list bean too.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.io.Serializable;
import java.util.List;

public class MyFenSiBean implements Serializable {


    public List<Lists> lists;


    public class Lists implements Serializable {
        public int id;
        public String addTime;

        //关注人id
        public Userid userid;
        //被关注人信息
        public BeiguanzhuUserid beiguanzhuUserid;

        public Authorid authorid;

        public int del;
        /**
         * Primitive boolean: reads false when unset and cannot be null.
         */
        public boolean isUserAttention;
        /**
         * Unlike MyAttentBean's Userid, this one spells entityId in camel case, adds telidcode and
         * has no address1.
         */
        public class Userid implements Serializable {
            public int binddoc;
            public int del;
            public String email;
            public String entityId;
            public int hasAddJournal;
            public int id;
            public String imiCode;
            public String nickname;
            public String personImgUrl;
            public String realName;
            public String telephone;
            public String telidcode;
            public int type;
            public String userName;
            public String uuid;
        }

        /**
         * Compared with MyAttentBean's BeiguanzhuUserid, this adds address1 and telephone and has
         * no entityId field.
         */
        public class BeiguanzhuUserid implements Serializable {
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
            public int type;
            public String userName;
            public String uuid;

        }

        /**
         * Has no email or institute record, only a Platform, unlike MyAttentBean's Authorid.
         */
        public class Authorid implements Serializable {
            public String authorName;
            public int del;
            public int hits;
            public int id;
            public Platform platform;
            public int type;

            public class Platform implements Serializable {
                public int del;
                public int id;
                public String platformName;

            }
        }
    }
}
