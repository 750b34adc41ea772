/*
 * Serializable holder of connection and login values. It is passed as the intent extra that
 * ViewWebActivity reads for openUrl and userName. It has plain fields with matching getters and
 * setters and does no checks. serialVersionUID fixes the version id of the serialized form.
 */
package com.teltavo;

import java.io.Serializable;

public class VpnParam implements Serializable{
	private static final long serialVersionUID = -1100406254213164189L;
	// 地址
	private String url;
	// 端口
	private int port;
	// 用户名
	private String userName;
	// 用户密码
	private String userPwd;
	private String openUrl;

	public String geturl() {
		return url;
	}

	public void seturl(String url) {
		this.url = url;
	}

	public int getport() {
		return port;
	}

	public void setport(int port) {
		this.port = port;
	}

	public String getuserName() {
		return userName;
	}

	public void setuserName(String userName) {
		this.userName = userName;
	}

	public String getuserPwd() {
		return userPwd;
	}

	public void setuserPwd(String userPwd) {
		this.userPwd = userPwd;
	}

	public String getOpenUrl() {
		return openUrl;
	}

	public void setOpenUrl(String openUrl) {
		this.openUrl = openUrl;
	}

	
}
