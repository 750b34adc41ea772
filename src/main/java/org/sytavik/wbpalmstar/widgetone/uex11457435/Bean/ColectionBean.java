/*
 * Data-only holder for a list of entries, each with an id, a paperNums count, a creation time, a
 * del flag and a nested tilu record that carries its own counters and user.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.io.Serializable;
import java.util.List;

public class ColectionBean implements Serializable {

    public List<Lists> lists;

    public class Lists implements Serializable {
        public int id;
        /**
         * Lists.paperNums and Tilu.paperNums are separate fields; nothing here keeps them equal,
         * so read the one that matches the level being shown.
         */
        public int paperNums;
        /**
         * createtime is all lower-case here, unlike createTime in other beans, so it maps only
         * from a key spelled the same way.
         */
        public String createtime;
        public int del;
        public Tilu tilu;

        public class Tilu implements Serializable {
            public int id;
            public String name;
            public String keywords;
            public int publicFlag;
            public int sourceFlag;
            public int recommendFlag;
            public int subscribeType;
            public int paperNums;
            public int forwardNums;
            public int commentNums;
            public String remark;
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
                public String telidcode;
                public String telephone;
                public String email;
                public String address1;
                public String imiCode;
                public int del;
                public int binddoc;
                public int hasAddJournal;
            }
        }
    }
}
