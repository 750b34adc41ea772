/*
 * Holds one page of user entries with firstId, lastId and an isfinal flag. Because isfinal is a
 * Boolean wrapper that stays null until set, a check written as while (!bean.isfinal) throws
 * NullPointerException when it is missing, while Boolean.TRUE.equals(bean.isfinal) treats missing
 * as false. Userlist is an inner class, so each entry references the page bean.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.io.Serializable;
import java.util.List;

public class RenshiBean implements Serializable {

    public Boolean isfinal;

    public String firstId;
    public String lastId;
    public List<Userlist> userlist;

    public class Userlist implements Serializable {
        public String email;
        public String entityId;
        public String realName;
        public String institute;
        public String personImgUrl;
        public int id;
        public String uuid;
        public String userName;
        public int del;
        public int buyright;
        public int totalconsume;
        public int discount;
        public int balance;
        public int activate;
        public int credit;
        public String imiCode;
        public int type;
        public int hasAddJournal;
        public int isExpert;
        /**
         * Also a Boolean wrapper under the same null rule; the numeric fields above it are ints
         * that read 0 when unset.
         */
        public Boolean isUserAttention;
        public String createTime;
        public int binddoc;
    }
}
