/*
 * Turns a past Date into a rough "time ago" string. The difference from now in whole seconds is
 * compared against ascending bucket sizes. The first bucket it falls under picks a plural
 * resource, formatted with the count of that unit.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.utils;

import android.content.Context;
import android.content.res.Resources;

import java.util.Calendar;
import java.util.Date;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class FuzzyDateTimeFormatter {

	/* Constants */

	private static final int SECONDS = 1;

	private static final int MINUTES = 60 * SECONDS;
	private static final int HOURS = 60 * MINUTES;
	private static final int DAYS = 24 * HOURS;
	private static final int WEEKS = 7 * DAYS;
	/**
	 * A month is counted as 28 days and a year as 12 such months, which is 336 days.
	 */
	private static final int MONTHS = 28 * DAYS;
	private static final int YEARS = 12 * MONTHS;

	public static String getTimeAgo(Context context, Date date) {
		// Both times are truncated to whole seconds before subtracting.
		int then = (int) (date.getTime() / 1000);
		int now = (int) (Calendar.getInstance().getTimeInMillis() / 1000);
		int diff = now - then;
		Resources resources = context.getResources();
		// Anything under an hour, including a future date with negative diff, returns "刚刚" from
		// both branches.
		if (diff < MINUTES) {
			return "刚刚";
		} else if (diff < HOURS) {
			return "刚刚";
		} else if (diff < DAYS) {
			// Integer division floors the count: diff 7300 s gives 7300/3600 = 2 hours. The count
			// serves both as the plural quantity and as the format argument.
			return resources.getQuantityString(
					R.plurals.fuzzydatetime__hours_ago,
					diff / HOURS, diff / HOURS);
		} else if (diff < WEEKS) {
			return resources.getQuantityString(
					R.plurals.fuzzydatetime__days_ago, diff / DAYS,
					diff / DAYS);
		} else if (diff < MONTHS) {
			return resources.getQuantityString(
					R.plurals.fuzzydatetime__weeks_ago, diff / WEEKS,
					diff / WEEKS);
		} else if (diff < YEARS) {
			return resources.getQuantityString(
					R.plurals.fuzzydatetime__months_ago, diff / MONTHS,
					diff / MONTHS);
		} else {
			return resources.getQuantityString(
					R.plurals.fuzzydatetime__years_ago, diff / YEARS,
					diff / YEARS);
		}
	}

}
