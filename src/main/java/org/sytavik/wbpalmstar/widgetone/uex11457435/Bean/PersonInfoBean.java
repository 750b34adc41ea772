/*
 * Holds one user's profile in public fields with no methods; ints read 0 and Strings null until
 * set. Unlike LoginBean it carries isExpert, institute and introduce, but no password or balance
 * fields.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.io.Serializable;

public class PersonInfoBean implements Serializable {

    public String userName;
    public String email;
    public String realName;
    public String telephone;
    public String introduce;
    public String address1;
    public int isExpert;
    public String institute;
    public int id;
    public String uuid;
    public String nickname;
    public int del;
    public int binddoc;
    public int hasAddJournal;
    public int type;
    public String imiCode;
    public String personImgUrl;
}
