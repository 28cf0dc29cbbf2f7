package com.fenvidor.focus.server.utils;

import com.fenvidor.focus.server.dashboard.model.TimeLine;
import com.fenvidor.focus.server.language.Language;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Period labels of the timelines: DAILY shows the last 7 days, WEEKLY the last 4 weeks (Sunday to
 * Saturday, each labelled by its Saturday), MONTHLY the last 12 months and YEARLY the last 5 years,
 * the current period included.
 */
public class DateUtils {

	public static final SimpleDateFormat dailyDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
	public static final SimpleDateFormat dailyDateFormat_es = new SimpleDateFormat("dd MMM yyyy", Locale.forLanguageTag("es"));
	public static final SimpleDateFormat monthlyDateFormat = new SimpleDateFormat("MMM yyyy", Locale.ENGLISH);
	public static final SimpleDateFormat monthlyDateFormat_es = new SimpleDateFormat("MMM yyyy", Locale.forLanguageTag("es"));
	public static final SimpleDateFormat yearlyDateFormat = new SimpleDateFormat("yyyy", Locale.ENGLISH);
	public static final SimpleDateFormat yearlyDateFormat_es = new SimpleDateFormat("yyyy", Locale.forLanguageTag("es"));

	/** The Saturday that ends the date's week, in the daily format of the language ("en" or "es"). */
	public static String getWeekendByDate(Date date, String language) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DAY_OF_MONTH, Calendar.SATURDAY - calendar.get(Calendar.DAY_OF_WEEK));
		return (Language.isSpanish(language) ? dailyDateFormat_es : dailyDateFormat).format(calendar.getTime());
	}

	/** The start of the first period that the timeline shows. */
	public static Date getToDateByTimeLine(TimeLine timeLine) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		switch (timeLine) {
		case DAILY:
			calendar.add(Calendar.DAY_OF_MONTH, -6);
			break;
		case WEEKLY:
			calendar.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK) - 21);
			break;
		case MONTHLY:
			calendar.set(Calendar.DAY_OF_MONTH, 1);
			calendar.add(Calendar.MONTH, -11);
			break;
		default:
			calendar.set(Calendar.DAY_OF_YEAR, 1);
			calendar.add(Calendar.YEAR, -4);
			break;
		}
		return calendar.getTime();
	}

	public static List<String[]> getDailyLabels(String language) {
		return getLabels(TimeLine.DAILY, language);
	}

	public static List<String[]> getWeeklyLabels(String language) {
		return getLabels(TimeLine.WEEKLY, language);
	}

	public static List<String[]> getMonthlyLabels(String language) {
		return getLabels(TimeLine.MONTHLY, language);
	}

	public static List<String[]> getYearlyLabels(String language) {
		return getLabels(TimeLine.YEARLY, language);
	}

	/** The timeline's periods up to today, oldest first, each keyed as getKeys keys a date in it. */
	public static List<String[]> getLabels(TimeLine timeLine, String language) {
		List<String[]> labels = new ArrayList<>();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(getToDateByTimeLine(timeLine));
		Date now = new Date();
		while (!calendar.getTime().after(now)) {
			labels.add(getKeys(timeLine, calendar.getTime(), language));
			switch (timeLine) {
			case DAILY:
				calendar.add(Calendar.DAY_OF_MONTH, 1);
				break;
			case WEEKLY:
				calendar.add(Calendar.DAY_OF_MONTH, 7);
				break;
			case MONTHLY:
				calendar.add(Calendar.MONTH, 1);
				break;
			default:
				calendar.add(Calendar.YEAR, 1);
				break;
			}
		}
		return labels;
	}

	/** The date's period label: [0] English, [1] Spanish only when the language is Spanish. */
	public static String[] getKeys(TimeLine timeLine, Date date, String language) {
		String[] keys = new String[2];
		keys[0] = format(timeLine, date, "en");
		if (Language.isSpanish(language)) {
			keys[1] = format(timeLine, date, "es");
		}
		return keys;
	}

	private static String format(TimeLine timeLine, Date date, String language) {
		boolean spanish = Language.isSpanish(language);
		switch (timeLine) {
		case DAILY:
			return (spanish ? dailyDateFormat_es : dailyDateFormat).format(date);
		case WEEKLY:
			return getWeekendByDate(date, language);
		case MONTHLY:
			return (spanish ? monthlyDateFormat_es : monthlyDateFormat).format(date);
		default:
			return (spanish ? yearlyDateFormat_es : yearlyDateFormat).format(date);
		}
	}
}
