/*
 * Holds one page of expert entries alongside the firstId and lastId strings. Expertlist is a
 * non-static inner class, so each entry keeps a hidden reference to the page that owns it and is
 * serialized together with it.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.io.Serializable;
import java.util.List;

public class MoreExpertBean implements Serializable {

    public String firstId;
    public String lastId;
    public List<Expertlist> expertlist;

    //专家列表
    public class Expertlist implements Serializable{
        public String personImgUrl;
        public String realName;
        public String email;
        public String institute;
        public int id;
        public String uuid;
        public String userName;
        public String nickname;
        public int del;
        public int binddoc;
        public int hasAddJournal;
        public int type;
        public String imiCode;
        public String entityId;
        public int isExpert;
        /**
         * isUserAttention and isRecommendFlag are Boolean wrappers, null when not assigned. Using
         * either directly in a condition unboxes it and throws NullPointerException on null,
         * whereas Boolean.TRUE.equals(value) treats null as false.
         */
        public Boolean isUserAttention;
        public String baiduInst;
        public Boolean isRecommendFlag;
    }

}
