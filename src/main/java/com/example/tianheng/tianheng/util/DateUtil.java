package com.example.tianheng.tianheng.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期显示
 */
public class DateUtil {

    /**
     * A day "yyyy-MM-dd" (a time after it is ignored) that is today or tomorrow shows as
     * 今天 / 明天; any other day, or a text that is no date, comes back as given.
     */
    public static String isTodayorTomorrow(String day) {
        if (day == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date date;
        try {
            date = format.parse(day.trim());
        } catch (ParseException e) {
            return day;
        }
        Calendar today = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        target.setTime(date);
        if (isSameDay(today, target)) {
            return "今天";
        }
        today.add(Calendar.DATE, 1);
        if (isSameDay(today, target)) {
            return "明天";
        }
        return day;
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
