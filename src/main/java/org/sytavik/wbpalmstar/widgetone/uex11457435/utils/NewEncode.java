/*
 * Percent-encodes a string in the style of JavaScript's encodeURIComponent. Characters listed in
 * ALLOWED_CHARS are kept, and every other character is written as its UTF-8 bytes in %XX form.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.utils;

import java.io.UnsupportedEncodingException;

public class NewEncode {
	public final static String ALLOWED_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789-_.!~*'()" ;
	
	public static String encodeURIComponent(String str){
		// Null, empty and whitespace-only input is returned unchanged, so spaces in such a string
		// stay unencoded.
		if(str == null || "".equals(str.trim())){
			return str ;
		}
		
		int len  = str.length();
		StringBuilder sb = new StringBuilder(len * 3) ;
		try{
			// Steps by code point, so a surrogate pair is encoded as one four-byte UTF-8 sequence
			// instead of two broken halves.
			for(int i=0; i<len; i+=Character.charCount(str.codePointAt(i))){
				String chara = str.substring(i, i+Character.charCount(str.codePointAt(i))) ;
				if(ALLOWED_CHARS.indexOf(chara) == -1){
					sb.append(getHex(chara.getBytes("utf-8"))) ;
				}else {
					sb.append(chara) ;
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return str ;
		}
		return sb.toString() ;
	}
	
	private static String getHex(byte[] buf){
		StringBuilder sb = new StringBuilder(buf.length * 3) ;
		for(int i=0; i<buf.length; i++){
			// Masking turns the signed byte into 0–255; single hex digits are zero-padded, so a
			// space gives "%20" and "é" gives "%C3%A9".
			int n = buf[i] & 0x000000FF ;
			sb.append("%") ;
			if(n < 0x10){
				sb.append("0") ;
			}
			sb.append(Long.toString(n, 16).toUpperCase()) ;
		}
		return sb.toString() ;
	}
	
}
