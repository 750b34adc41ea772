/*
 * Data-only holder for a list of posts, each with content, counters, a picture path, an author
 * profile and an isUserAttention flag.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.io.Serializable;
import java.util.List;

public class DynamicStateBean implements Serializable {
    /**
     * The field is named listBean, so a name-matching mapper fills it only from a key spelled the
     * same way, not lists as in several sibling beans.
     */
    public List<ListBean> listBean;

    public class ListBean implements Serializable {
        public int id;
        public String content;
        public String createTime;
        public int type;
        public int agreeId;
        public int zhuanfaId;
        public int del;
        public int commentId;
        public String picturePath;
        public UserId userId;
        /**
         * Boxed Boolean, null until set; null-check it before using it in a condition.
         */
        public Boolean isUserAttention;

        public class UserId implements Serializable {
            public int id;
            public String uuid;
            public int type;
            public String userName;
            public String nickname;
            public String realName;
            public String personImgUrl;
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
