/*
 * Data-only holder for an account record with an id, a nested user profile, contact fields, a
 * balance, a submission time and a del flag.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.io.Serializable;

public class BalanceBean implements Serializable {
    /**
     * id : 1
     * userId :
     * userName :
     * password :
     * tel :
     * email :
     * balance : 6.674201536707279E16
     * submitTime :
     * del :
     */

    public int id;
    public UserId userId;
    public String userName;
    public String password;
    public String tel;
    public String email;
    /**
     * Boxed Double, so it is null until set; Double.toString prints large values such as the
     * sample's in exponent form, so format the value before display.
     */
    public Double balance;
    public String submitTime;
    public int del;
    public class UserId implements Serializable {
        public int id;
        public String uuid;
        public String userName;
        public String realName;
        public String nickname;
        public String personImgUrl;
        public int isExpert;
        public String introduce;
        public int binddoc;
        public int hasAddJournal;
        public String telephone;
        public String email;
        public String address1;
        public String imiCode;
        public int del;
        public int type;
    }
}
