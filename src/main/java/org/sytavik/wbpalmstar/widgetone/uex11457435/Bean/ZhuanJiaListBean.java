/*
 * Holds a list of user records, each with identity, contact, avatar and flag fields, kept under a
 * field named response.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.io.Serializable;
import java.util.List;

public class ZhuanJiaListBean implements Serializable{
 /**
  * The records sit under the response key, so a bare array has to be wrapped in an object holding
  * that key before it can be mapped onto this field.
  */
 public List<Response> response;

 public class Response implements Serializable{
  public String baiduInst;
  public String baiduName;
  public int binddoc;
  public int del;
  public String email;
  public String entityId;
  public int hasAddJournal;
  public int id;
  public String imiCode;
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
}
