/*
 * Assorted helpers. They produce a relative time string and decide login or ownership by comparing
 * with the "uuid" saved through SPUtils. They also colour a prefix of a TextView's text and detect
 * emoji by checking each UTF-16 char against valid character ranges.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BaseUtils {
	
	public static String alterTime(Context context ,String time){
		String newTime = "";
		// The input must look like "2020-05-01 08:30:00" in the default time zone; anything
		// unparseable returns "".
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			// ""+time turns null into "null", which fails to parse and yields "".
			Date parse = format.parse(""+time);
			newTime = FuzzyDateTimeFormatter.getTimeAgo(context, parse);
		} catch (ParseException e) {
			newTime = "";
			e.printStackTrace();
		}
		return newTime;
	}
	
	/**
	 * 判断是否是自己
	 */
	public static boolean isMine(Context context,String uuid){
		if (TextUtils.isEmpty(uuid)) {
			return false;
		}
		// String.equals is false unless the stored value is a String with the same characters.
		Object myUuid = SPUtils.get(context, "uuid", "");
		return uuid.equals(myUuid);
	}
	
	/**
	 * 文字高亮+部分渲染
	 * @param content 原文字
	 * @param view 需要设置文字的textvie或button
	 * @param light 需要高亮的文字
	 */
	public static void textHighLight(String content,TextView view,String light){
		SpannableStringBuilder builder = new SpannableStringBuilder();
		// Colours the first light.length() characters of content, not a searched occurrence; e.g.
		// content "Tom: hi" with light "Tom" colours indices 0 to 3. Content no longer than light
		// is set as plain text.
		int length = light.length();
		if (content.length() > length) {
			builder.append(content);
			ClickableSpan clickSpan = new ClickableSpan() {
				@Override
				public void updateDrawState(TextPaint ds) {
					ds.setUnderlineText(false);//设置无下划线
					ds.setTextSize(32);//设置字体大小
				}
				@Override
				public void onClick(View widget) {
				}
			};
			builder.setSpan(new ForegroundColorSpan(Color.parseColor("#3da0f8")), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			view.setText(builder);
		}else {
			view.setText(content);
		}
	}

	public static boolean isLogin(Context context){
		// Counts as logged in whenever the value saved under "uuid", converted to text, is
		// non-empty.
		String uuid = SPUtils.get(context,"uuid","")+"";
		return !TextUtils.isEmpty(uuid);
	}

	/**
	 * 检测是否有emoji表情
	 */
	public static boolean containsEmoji(String source) {
		if (TextUtils.isEmpty(source)) {
			return false;
		}
		// Checks single UTF-16 chars, so a character outside the basic plane is seen as two
		// surrogate halves.
		int len = source.length();
		for (int i = 0; i < len; i++) {
			char codePoint = source.charAt(i);
			if (isEmojiCharacter(codePoint)) {
                //判断到了这里表明，确认有表情字符
				return true;
			}
		}
		return false;
	}

	private static boolean isEmojiCharacter(char codePoint) {
		return !((codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA)
				|| (codePoint == 0xD)
				|| ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
				|| ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))
				|| ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)));
	}
}
