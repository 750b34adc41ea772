/*
 * Holds seven private fields, each with a setter and a getter, and one of them is a nested Userid
 * object rather than a plain value. The Userid is stored and returned by reference, so a change
 * made through getUserid() shows in this object too.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.hottopoic;

import java.io.Serializable;

public class Apptopicid implements Serializable {

	private String createtime;
	private int del;
	/**
	 * Unlike createtime, which is a String, id and del are ints that read as 0 until set.
	 */
	private int id;
	private String picturepath;
	private String topicabs;
	private String topictitle;
	private Userid userid;

	public void setUserid(Userid userid) {
		this.userid = userid;
	}

	public Userid getUserid() {
		return userid;
	}

	public void setTopictitle(String topictitle) {
		this.topictitle = topictitle;
	}

	public String getTopictitle() {
		return topictitle;
	}

	public void setTopicabs(String topicabs) {
		this.topicabs = topicabs;
	}

	public String getTopicabs() {
		return topicabs;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setPicturepath(String picturepath) {
		this.picturepath = picturepath;
	}

	public String getPicturepath() {
		return picturepath;
	}

	public void setDel(int del) {
		this.del = del;
	}

	public int getDel() {
		return del;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

}
