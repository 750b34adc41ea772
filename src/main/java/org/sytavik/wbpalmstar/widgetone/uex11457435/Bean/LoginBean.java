/*
 * Holds one user's account record as public mutable fields with no methods, so callers read and
 * assign them directly; until set, the int fields read 0 and the String fields read null.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.io.Serializable;

public class LoginBean implements Serializable {

    public String address1;
    public String address2;
    public int age;
    public int binddoc;
    public int credit;
    public int del;
    public int discount;
    public String email;
    public int hasAddJournal;
    public int id;
    public String entityId;
    public String nickname;
    public String password;
    public String password2;
    public String realName;
    public String telephone;
    public String telidcode;
    public int type;
    public String userName;
    public int buyright;
    /**
     * Declared int here, while the order beans type balance as String or Double, so moving a value
     * between them needs an explicit conversion.
     */
    public int balance;
    public int totalconsume;
    public int activate;
    public String imiCode;
    public String personImgUrl;
    public String uuid;
    public String workunit;
    public String homePage;

}
