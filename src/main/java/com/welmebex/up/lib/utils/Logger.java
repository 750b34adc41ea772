package com.welmebex.up.lib.utils;

import android.util.Log;

/**
 * 日志打印
 */
public final class Logger {
	/**
	 * Each method logs only when LEVLE is at or below its cut-off: v 0, d 1, i 2, w 4, e 5, wtf 1.
	 * At 9 nothing is written. Since wtf shares the debug cut-off, it stays silent at levels 2 to
	 * 5 where e still logs.
	 */
	public static final int LEVLE=9;
	/**
	 * Send a {@value android.util.Log#VERBOSE} log message.
	 * @param tag   String tag.
	 * @param msg   String message.
	 */
	public static void v(String tag, String msg) {
		if(LEVLE==0){
        Log.v(tag, msg);
		}
	}

	/**
	 * Send a {@value android.util.Log#VERBOSE} log message and log the exception.
	 * @param tag   String tag.
	 * @param msg   String message.
	 * @param tr    Throwable to log.
	 */
	
	public static void v(String tag, String msg, Throwable tr) {
		if(LEVLE==0){
        Log.v(tag, msg,tr);
		}
	}
	
	/**
	 * Send a {@value android.util.Log#DEBUG} log message.
	 * @param tag   String tag.
	 * @param msg   String message.
	 */
	public static void d(String tag, String msg) {
		if(LEVLE<=1){
        Log.d(tag, msg);
		}
	}

	/**
	 * Send a {@value android.util.Log#DEBUG} log message and log the exception.
	 * @param tag   String tag.
	 * @param msg   String message.
	 * @param tr    Throwable to log.
	 */
	public static void d(String tag, String msg, Throwable tr) {
		if(LEVLE<=1){
        Log.d(tag, msg, tr);
		}
	}
	
	/**
	 * Send a {@value android.util.Log#INFO} log message.
	 * @param tag   String tag.
	 * @param msg   String message.
	 */
	public static void i(String tag, String msg) {
		if(LEVLE<=2){
        Log.i(tag, msg);
		}
	}
	
	/**
	 * Send a {@value android.util.Log#INFO} log message and log the exception.
	 * @param tag   String tag.
	 * @param msg   String message.
	 * @param tr    Throwable to log.
	 */
	public static void i(String tag, String msg, Throwable tr) {
		if(LEVLE<=2){
        Log.i(tag, msg, tr);
		}
	}
	
	/**
	 * Send a {@value android.util.Log#WARN} log message.
	 * @param tag   String tag.
	 * @param msg   String message.
	 */
	public static void w(String tag, String msg) {
		if(LEVLE<=4){
        Log.w(tag, msg);
		}
	}
	
	/**
	 * Send a {@value android.util.Log#WARN} log message and log the exception.
	 * @param tag   String tag.
	 * @param msg   String message.
	 * @param tr    Throwable to log.
	 */
	public static void w(String tag, String msg, Throwable tr) {
		if(LEVLE<=4){
        Log.w(tag, msg, tr);
		}
	}

	/**
	 * Send a {@value android.util.Log#WARN} log message and log the exception.
	 * @param tag   String tag.
	 * @param tr    Throwable to log.
	 */
	public static void w(String tag, Throwable tr) {
		if(LEVLE<=4){
        Log.w(tag, tr);
		}
	}
	
	/**
	 * Send a {@value android.util.Log#ERROR} log message.
	 * @param tag   String tag.
	 * @param msg   String message.
	 */
	public static void e(String tag, String msg) {
		if(LEVLE<=5){
        Log.e(tag, msg);
		}
	}
	
	/**
	 * Send a {@value android.util.Log#ERROR} log message and log the exception.
	 * @param tag   String tag.
	 * @param msg   String message.
	 * @param tr    Throwable to log.
	 */
	public static void e(String tag, String msg, Throwable tr) {
		if(LEVLE<=5){
        Log.e(tag, msg, tr);
		}
	}

	public static void e(String tag, Throwable tr) {
		if(LEVLE<=5){
        // The message comes from tr, so a null tr throws here whenever the level allows logging.
        Log.e(tag, tr.getMessage(), tr);
		}

	}

	public static void wtf(String tag, Throwable tr) {
		if(LEVLE<=1){
        Log.wtf(tag, tr);
		}
	}

	public static void wtf(String tag, String message, Throwable tr) {
		if(LEVLE<=1){
        Log.wtf(tag, message, tr);
		}
	}

	public static void wtf(String tag, String message) {
		if(LEVLE<=1){
        Log.wtf(tag, message);
		}
	}
	
}
