/*
 * Holds eighteen private person fields, each with a setter and a getter that store and return the
 * value unchanged. The field names and types match JsonPersonBean one for one, while
 * DianZanPersonBean carries the same data in camel-case public fields and adds isExpert and
 * telidcode. A Userid is nested in both Apptopicid and HottopicContentlist.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.hottopoic;

import java.io.Serializable;

public class Userid implements Serializable {

	private String address1;
	private String baiduinst;
	private String baiduname;
	/**
	 * binddoc, del, type, hasaddjournal and id are ints, so an unset one reads as 0 and is
	 * indistinguishable from a stored 0.
	 */
	private int binddoc;
	private int del;
	private String email;
	private String entityid;
	private int hasaddjournal;
	private int id;
	private String imicode;
	private String introduce;
	private String nickname;
	private String personimgurl;
	private String realname;
	private String telephone;
	private int type;
	private String username;
	private String uuid;

	/**
	 * No setter checks its argument, so null, empty or duplicate values are stored as given and
	 * later returned by the matching getter.
	 */
	public void setUsername(String username) {
		this.username = username;
	}

	public String getUsername() {
		return username;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getRealname() {
		return realname;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEmail() {
		return email;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public void setDel(int del) {
		this.del = del;
	}

	public int getDel() {
		return del;
	}

	public void setBinddoc(int binddoc) {
		this.binddoc = binddoc;
	}

	public int getBinddoc() {
		return binddoc;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getUuid() {
		return uuid;
	}

	public void setImicode(String imicode) {
		this.imicode = imicode;
	}

	public String getImicode() {
		return imicode;
	}

	public void setHasaddjournal(int hasaddjournal) {
		this.hasaddjournal = hasaddjournal;
	}

	public int getHasaddjournal() {
		return hasaddjournal;
	}

	public void setPersonimgurl(String personimgurl) {
		this.personimgurl = personimgurl;
	}

	public String getPersonimgurl() {
		return personimgurl;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getNickname() {
		return nickname;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAddress1() {
		return address1;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public String getIntroduce() {
		return introduce;
	}

	public void setEntityid(String entityid) {
		this.entityid = entityid;
	}

	public String getEntityid() {
		return entityid;
	}

	public void setBaiduname(String baiduname) {
		this.baiduname = baiduname;
	}

	public String getBaiduname() {
		return baiduname;
	}

	public void setBaiduinst(String baiduinst) {
		this.baiduinst = baiduinst;
	}

	public String getBaiduinst() {
		return baiduinst;
	}

	/**
	 * id is an int while uuid and entityid are Strings; setId accepts any int, including
	 * negatives.
	 */
	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

}
