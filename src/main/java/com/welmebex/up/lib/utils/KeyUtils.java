/*
 * Static helpers for the payment screens: MD5-based signing through the Md5 class, order-number
 * and date strings, display masks and grouping for card, name, ID and phone values, lists for
 * year, month, ID-type and gender pickers, parsing a |-separated permission string into SignData,
 * and mapping a card number or bank name to a pmod code. The class keeps no state; the
 * one-argument getMD5Str reads Constant.md5Key, so that field has to be set before it runs.
 */
package com.welmebex.up.lib.utils;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.welmebex.up.lib.vo.SignData;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KeyUtils {
	private static final String TAG = KeyUtils.class.getName().toUpperCase();
	
	public static String getDESEncrypt(String coder) {
		String result = "";
		return result;
	}

	/**
	 * Passes coder and k_merchant_id to Md5.hmac_Md5, then turns the digest into a string with
	 * Md5.stringify; on IOException the trace is printed and stringify receives null.
	 */
	public static String getMD5Str(String coder, String k_merchant_id){

		String result="";
		Md5 md5 = new Md5("");
		byte[] encipherCode=null;
		try {
			md5.hmac_Md5(coder,k_merchant_id);
			encipherCode= md5.getDigest();
		} catch (IOException e) {
			e.printStackTrace();
		}
		result = Md5.stringify(encipherCode);
		return result;
	}

	/**
	 * Same as the two-argument form with Constant.md5Key as the key; the input goes to Logger.i,
	 * which prints only when Logger.LEVLE is 2 or lower.
	 */
	public static String getMD5Str(String abString){
		String result="";
		Md5 md5 = new Md5("");
		byte[] encipherCode=null;
		try {
			md5.hmac_Md5(abString, Constant.md5Key);
			Logger.i(TAG, "v_mac ---->"+abString);
			encipherCode= md5.getDigest();
		} catch (IOException e) {
			e.printStackTrace();
		}
		result = Md5.stringify(encipherCode);
		return result;
	}

	public static boolean getMd5ReStr(String abString, String abSign){
		return false;
	}

	public static String getDESEncrypt(String abString,String abKey){
		return "";
	}

	public static String getRSAEncrypt(Context c,String tobeStr){
		return "";

	}
	/**
	 *     创建订单号
	*/
	public static String createOrderID(String orderno){
		// Format yyyyMMdd-orderno-HHmmssSSS from the device clock; a null orderno is appended as
		// the text "null".
		StringBuffer buffer=new StringBuffer();
		String orderId00=getDateStringByPattern(new Date(),"yyyyMMdd");
		String orderId01=orderno;
		String orderId02=new SimpleDateFormat("HHmmssSSS").format(new Date());
		buffer.append(orderId00).append("-").append(orderId01).append("-").append(orderId02);
		return buffer.toString();
	}
	 private static String getDateStringByPattern(Date date, String pattern) {
	        if (date == null) {
	            return "";
	        }
	        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
	        return formatter.format(date);
	    }
    /**
	 *  获取年月日
	 * @return
	 */
	public static String getYMD(){
		String ymd="";
		SimpleDateFormat format=new SimpleDateFormat("yyyyMMdd");
		ymd=format.format(new Date());
		return ymd;
	}    

	/**
	 * Adds a space after each group of four by testing the buffer length, which counts spaces
	 * already added, so lengths 4, 9, 14, 19 and 24 end the first five groups:
	 * "1234567890123456789" becomes "1234 5678 9012 3456 789". No spaces follow the fifth group;
	 * null or empty input returns null.
	 */
	public static String getCardnoFormat(String abStr) {
		if(abStr==null || "".equals(abStr)){
			return null;
		}
		StringBuffer result=new StringBuffer();
		char [] chars=abStr.toCharArray(); 
		for(int i=0;i<chars.length;i++){
			result.append(chars[i]);
			switch (result.length()) {
			case 4:
			case 9:
			case 14:
			case 19:
			case 24:
				result.append(" ");
			default:
				break;
			}
		}

		return result.toString();
	}

	/**
	 * Removes spaces, then replaces all but the last four characters with stars, adding a space
	 * before each run of four stars from index 0, so the result starts with a space:
	 * "1234567890123456" gives " **** **** ****3456". Four or fewer characters return "".
	 */
	public static String getCardNoMask(String cardnoStr){
		String result="";
		if(TextUtils.isEmpty(cardnoStr)){
			return "";
		}

		cardnoStr=cardnoStr.trim().replaceAll(" ","");
		if(cardnoStr.length()<=4){
			return "";
		}else{
			StringBuffer buffer=new StringBuffer();
			for(int i=0;i<cardnoStr.length()-4;i++){
				if(i%4 ==0){
					buffer.append(" ");
				}
				buffer.append("*");
			}
			result=buffer.toString()+cardnoStr.substring(cardnoStr.length()-4,cardnoStr.length());
		}



		return result;
	}

	/**
	 * Replaces the first character with a single star after removing spaces; "ABC" becomes "*BC".
	 */
	public static String getNameMask(String nameStr) {
		String result="";
		if(TextUtils.isEmpty(nameStr)){
			return "";
		}

		nameStr=nameStr.trim().replaceAll(" ","");

		StringBuffer buffer=new StringBuffer();
		buffer.append("*");
		result=buffer.toString()+nameStr.substring(1,nameStr.length());

		return result;
	}

	
	public static String  getNumberMask(String idNumber){
		// Keeps the first 6 and last 4 characters with a fixed 8 stars between, whatever the
		// length. "ABCDEFGHIJKLMNOPQR" becomes "ABCDEF********OPQR". Input of 10 characters or
		// fewer keeps only a third of its length at each end.
		String result="";
		if(TextUtils.isEmpty(idNumber)){
			return "";
		}

		idNumber=idNumber.trim().replaceAll(" ","");
		int head=6;
		int tail=4;
		// Integer division: a 10-character value keeps 3 at each end, so "ABCDEFGHIJ" becomes
		// "ABC********HIJ".
		if(idNumber.length()<=head+tail){
			head=idNumber.length()/3;
			tail=idNumber.length()/3;
		}
		StringBuffer buffer=new StringBuffer();
		buffer.append(idNumber.subSequence(0,head));
		for(int i=0;i<8;i++){
			buffer.append("*");
		}
		result=buffer.toString()+idNumber.substring(idNumber.length()-tail,idNumber.length());
		return result;

	}

	/**
	 * Keeps the first three and last four characters with four stars between; "12345678901" gives
	 * "123****8901". Other lengths are not adjusted, so "12345" gives "123****2345".
	 */
	public static String getPhoneMask(String phoneNo){
		String result="";
		if(TextUtils.isEmpty(phoneNo)){
			return "";
		}
		phoneNo= phoneNo.trim().replaceAll(" ","");
		StringBuffer buffer=new StringBuffer();
		buffer.append(phoneNo.subSequence(0,3));
		for(int i=0;i<4;i++){
			buffer.append("*");
		}
		result=buffer.toString()+phoneNo.substring(phoneNo.length()-4,phoneNo.length());
		return result;
	}

	/**
	 * 生成一个十年期的字符串数组，如12,13,14,15...
	 * 
	 * @return
	 */
	public static String[] getYY() {
		Calendar c = Calendar.getInstance();
		// Last two digits of the current year; the ten entries count up from it, so a year ending
		// in 07 starts the list at "07".
		int year = c.get(Calendar.YEAR) % 100;
		int yearCount = 10;
		String[] yy = new String[yearCount];
		for (int i = 0; i < yearCount; i++) {
			int tempYear = year + i;
			StringBuilder sb = new StringBuilder();
			if(tempYear>10){
				sb.append(tempYear);
			}else{
				sb.append("0").append(tempYear);
			}
			yy[i]=sb.toString();
		}
		return yy;
	}

	/**
	 * 生成一个十年期的字符串数组，如2012,2013,2014,2015...
	 * 
	 * @return
	 */
	public static String[] getYY4() {
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int yearCount = 10;
		String[] yy = new String[yearCount];
		for (int i = 0; i < yearCount; i++) {
			String sb = String.valueOf(year+i);
			yy[i]=sb.toString();
		}
		return yy;
	}

	/**
	 * 生成一个十二个月份的字符数组，如01,02,03...
	 * 
	 * @return
	 */
	public static String[] getMM() {
		String[] mm = new String[12];
		for (int i = 0; i < 12; i++) {
			// Indices 0 to 8 are months 1 to 9 and get a leading zero; 10 to 12 are already two
			// digits.
			if (i < 9) {
				mm[i] = "0" + (i + 1);
			} else {
				mm[i] = (i + 1) + "";
			}
		}
		return mm;
	}

	public static String[] getIDS() {
		return new String[] { "身份证", "护照", "军人证", "台胞证", "港澳居民通行证" };
	}

	/**
	 * Returns null for any code outside 01 to 05; a null id throws NullPointerException inside the
	 * try, which is caught and yields the first label.
	 */
	public static String getIdString(String id) {
		try {
			if (id.equals("01")) {
				return "身份证";
			} else if (id.equals("02")) {
				return "护照";
			} else if (id.equals("03")) {
				return "军人证";
			} else if (id.equals("04")) {
				return "台胞证";
			} else if (id.equals("05")) {
				return "港澳居民通行证";
			}

		} catch (Exception e) {
			return "身份证";
		}
		return null;
	}

	public static CharSequence[] getGender() {
		return new String[] { "男", "女" };
	}

	/**
	 * 解析以 | 分隔的权限验证信息
	 * 
	 * @param qx
	 * @return
	 */
	public static SignData getSignData(String qx) {
		SignData data=new SignData();
		if(TextUtils.isEmpty(qx)){
			return null;
		}
		String[] q = qx.split("\\|");
		String[] q1 = qx.split("\\|");
		for (int i = 0; i < q.length; i++) {
			if (q1[i].contains("KC")) {
				try {
				data.setKcs( q1[i].split("=")[1].split(",") );
					
				} catch (Exception e) {
					data.setKcs(null);
					e.printStackTrace();
				}
				
			} else if (q1[i].contains("ZF")) {
				try {
					data.setZfs(q1[i].split("=")[1].split(","));
					
				} catch (Exception e) {
					data.setZfs(null);
					e.printStackTrace();
				}
			} else if (q1[i].contains("BV")) {
				try {
					data.setBvs(q1[i].split("=")[1].split(","));
					
				} catch (Exception e) {
					data.setBvs(null);
					e.printStackTrace();
				}
			}  else if (q1[i].contains("KT")) {
				try {
					data.setKt(q1[i].split("=")[1].split(",")[0]);
				} catch (Exception e) {
					data.setKt(null);
					e.printStackTrace();
				}
			}
		}
		// Every non-empty call blocks the calling thread this long before the result is returned.
		SystemClock.sleep(100);
		return data;
	}

	/**
	 * 获取卡类型(pmod)
	 * 
	 * @param cardNo
	 * @return
	 */
	public static String getCardPmod(String cardNo, String abBank) {
		if (isVisa(cardNo)) {
			return "17";
		} else if (isMaster(cardNo)) {
			return "18";
		} else if (isAe(cardNo)) {
			return "19";
		} else if (isJcb(cardNo)) {
			return "20";
		} else if (isZH(abBank)) {
			return "1";
		} else if (isJH(abBank)) {
			return "130";
		} else if (isNH(abBank)) {
			return "139";
		} else if (isPA(abBank)) {
			return "190";
		} else {
			return "";
		}

	}
	
	private static boolean isPA(String abBank) {
		if (abBank.contains("中国平安银行") || abBank.contains("平安银行")) {
			return true;
		} else {
			return false;
		}
	}

	private static boolean isNH(String abBank) {
		if (abBank.contains("中国农业银行") || abBank.contains("农业银行")
				|| abBank.contains("农行")) {
			return true;
		} else {
			return false;
		}
	}

	private static boolean isJH(String abBank) {
		if (abBank.contains("中国建设银行") || abBank.contains("建设银行")
				|| abBank.contains("建行")) {
			return true;
		} else {
			return false;
		}
	}

	private static boolean isZH(String abBank) {
		if (abBank.contains("中国银行")) {
			return true;
		} else {
			return false;
		}
	}

	private static boolean isJcb(String cardNo) {
		String regx = "^(1800|2131)\\d{11}$|^3\\d{15}$";
		Pattern patternVisa = Pattern.compile(regx);
		Matcher matcherVisa = patternVisa.matcher(cardNo);
		return matcherVisa.find();
	}

	private static boolean isMaster(String cardNo) {
		String regx = "^5[1-5]\\d{14}$";
		Pattern patternVisa = Pattern.compile(regx);
		Matcher matcherVisa = patternVisa.matcher(cardNo);
		return matcherVisa.find();
	}

	private static boolean isAe(String cardNo) {
		String regx = "^3[4-7]\\d{13}$";
		Pattern patternVisa = Pattern.compile(regx);
		Matcher matcherVisa = patternVisa.matcher(cardNo);
		return matcherVisa.find();
	}

	private static boolean isVisa(String cardNo) {
		String regx = "^4\\d{15}$";
		Pattern patternVisa = Pattern.compile(regx);
		Matcher matcherVisa = patternVisa.matcher(cardNo);
		return matcherVisa.find();
	}
}
