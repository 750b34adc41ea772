/*
 * Data-only holder for an expertList of user profiles with identity, contact, institute and
 * linked-account fields.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.io.Serializable;
import java.util.List;

public class ExpertListBean implements Serializable {
    public List<ExpertList> expertList;

    public class ExpertList implements Serializable {
        public int id;
        public String uuid;
        public int type;
        public String userName;
        public String nickname;
        public String realName;
        public String personImgUrl;
        /**
         * An int flag, as in AttentionBean and LetterBean, so an absent value reads as 0 and
         * callers test it numerically.
         */
        public int isExpert;
        public String introduce;
        public int binddoc;
        public int hasAddJournal;
        public String telidcode;
        public String telephone;
        public String email;
        public String address1;
        public String imiCode;
        public int del;
        public String entityId;
        public String institute;
        public String baiduName;
        public String baiduInst;

    }
}
