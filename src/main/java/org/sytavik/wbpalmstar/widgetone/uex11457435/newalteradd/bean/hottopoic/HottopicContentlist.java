/*
 * Holds one entry of flat values together with three nested objects: an Apptopicid, a Userid and a
 * List of ZjPLHtEntity. Setters store, and getters return, those references as they are, so a
 * change made through getUserid() or getCommentlist() shows in this entry. Every field has both a
 * setter and a getter, and none of them checks its value.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.newalteradd.bean.hottopoic;

import java.io.Serializable;
import java.util.List;

public class HottopicContentlist implements Serializable {

	private int agreeid;
	private Apptopicid apptopicid;
	private int commentid;
	private String content;
	private String createtime;
	private int del;
	private int id;
	private String picturepath;
	private int type;
	/**
	 * isexpert is an int rather than a boolean, and it reads as 0 until setIsexpert is called.
	 */
	private int isexpert;
	private boolean isuserattention;
	private Userid userid;
	private int zhuanfaid;
	private int dynamictype;
	/**
	 * commentlist stays null until setCommentlist is called, so an entry without comments gives
	 * null rather than an empty list.
	 */
	private List<ZjPLHtEntity> commentlist;
	/**
	 * isDz is a String while isuserZan is a boolean; the two are set independently, and nothing
	 * keeps them in agreement.
	 */
	private String isDz;
	private boolean isuserZan;

	/**
	 * This boolean getter is named isuserZan() with no get prefix, unlike getIsuserattention() for
	 * the other boolean; both return false until set.
	 */
	public boolean isuserZan() {
		return isuserZan;
	}

	public void setIsuserZan(boolean isuserZan) {
		this.isuserZan = isuserZan;
	}

	public String getIsDz() {
		return isDz;
	}

	public void setIsDz(String isDz) {
		this.isDz = isDz;
	}

	public void setApptopicid(Apptopicid apptopicid) {
		this.apptopicid = apptopicid;
	}

	public Apptopicid getApptopicid() {
		return apptopicid;
	}

	public void setUserid(Userid userid) {
		this.userid = userid;
	}

	public Userid getUserid() {
		return userid;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setAgreeid(int agreeid) {
		this.agreeid = agreeid;
	}

	public int getAgreeid() {
		return agreeid;
	}

	public void setCommentid(int commentid) {
		this.commentid = commentid;
	}

	public int getCommentid() {
		return commentid;
	}

	public void setZhuanfaid(int zhuanfaid) {
		this.zhuanfaid = zhuanfaid;
	}

	public int getZhuanfaid() {
		return zhuanfaid;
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

	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public void setIsuserattention(boolean isuserattention) {
		this.isuserattention = isuserattention;
	}

	public boolean getIsuserattention() {
		return isuserattention;
	}

	public void setIsexpert(int isexpert) {
		this.isexpert = isexpert;
	}

	public int getIsexpert() {
		return isexpert;
	}

	public void setDynamictype(int dynamictype) {
		this.dynamictype = dynamictype;
	}

	public int getDynamictype() {
		return dynamictype;
	}

	public List<ZjPLHtEntity> getCommentlist() {
		return commentlist;
	}

	public void setCommentlist(List<ZjPLHtEntity> commentlist) {
		this.commentlist = commentlist;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

}
