/*
 * Data-only holder for a list of user records, each with profile, contact and linked-account
 * fields plus an isUserAttention flag.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.io.Serializable;
import java.util.List;

public class AttentionBean implements Serializable {
    public List<Response> response;

    public class Response implements Serializable {
        public String entityId;
        public int id;
        public String uuid;
        public int type;
        public String userName;
        public String realName;
        public String nickname;
        public String personImgUrl;
        public int isExpert;
        public String institute;
        public String introduce;
        public int binddoc;
        public int hasAddJournal;
        public String telidcode;
        public String telephone;
        public String email;
        public String baiduName;
        public String baiduInst;
        public String address1;
        public String imiCode;
        public int del;
        /**
         * Boxed Boolean, so it is null until set; unboxing it in a condition without a null check
         * throws NullPointerException.
         */
        public Boolean isUserAttention;
    }
}
