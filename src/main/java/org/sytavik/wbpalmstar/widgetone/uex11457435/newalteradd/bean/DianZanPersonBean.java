/*
 * Holds one person record in twenty public fields and declares no methods, so callers read and
 * write the fields directly; an unset int stays 0 and an unset String stays null.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean;

import java.io.Serializable;

public class DianZanPersonBean implements Serializable {

	public String address1;
	public String baiduInst;
	public String baiduName;
	public int binddoc;
	public int del;
	public String email;
	public String entityId;
	public int hasAddJournal;
	public int id;
	public String imiCode;
	public String introduce;
	public int isExpert;
	public String nickname;
	public String personImgUrl;
	public String realName;
	public String telephone;
	public String telidcode;
	public int type;
	public String userName;
	public String uuid;
}
