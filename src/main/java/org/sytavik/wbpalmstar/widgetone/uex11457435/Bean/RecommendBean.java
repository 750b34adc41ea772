/*
 * Holds a list of comment entries, each with text, name fields and an Attr record holding counts
 * and a Replyto comment with its own Userid. The reply's user is reached as
 * recommend.get(i).attr.replyto.userid, and each link is null until set. Every nested type is a
 * non-static inner class, so serializing a Userid writes the whole RecommendBean.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.io.Serializable;
import java.util.List;

public class RecommendBean implements Serializable{


    public List<Recommend> recommend;


    public class Recommend implements Serializable {

        public int id;
        public String commentContent;
        public String commentTime;
        public String uuid;
        public String userName;
        public int auditFlag;
        public int del;
        /**
         * Primitive boolean, so it reads false when unset rather than null.
         */
        public boolean isUserZan;
        public Attr attr;
        //服务端自定义的属性
        public class Attr implements Serializable{
            public String userImg;
            /**
             * zannum and commnums are ints reading 0 when unset; nothing here keeps them in step
             * with any other data.
             */
            public int zannum;
            public int commnums;
            public Replyto replyto;

            /**
             * Holds one further comment with its own id, text and Userid, but no Attr of its own,
             * so the nesting stops after a single reply level.
             */
            public class Replyto implements Serializable{
                public int id;
                public String commentTime;
                public String commentContent;
                public int auditFlag;
                public int del;
                public int type;
                public Userid userid;

                public class Userid implements Serializable{
                    public int id;
                    public String realName;
                    public String nickname;
                    public String userName;
                    public String telephone;
                    public String address1;
                    public int binddoc;
                    public int del;
                    public String email;
                    public String uuid;
                    public int hasAddJournal;
                    public int type;
                    public String imiCode;
                    public String personImgUrl;
                    public String telidcode;
                }
            }
        }
    }
}
