package com.altavan.lawedu.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatUtil {
    private static final String LONG = "yyyy-MM-dd HH:mm:ss";

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Now as "yyyyMMddHHmmss", for file names and order numbers.
     */
    public static String getNowLong() {
        return format("yyyyMMddHHmmss", new Date());
    }

    public static long getNowTimeLong() {
        return System.currentTimeMillis();
    }

    /**
     * Millis of a "yyyy-MM-dd HH:mm:ss" time; 0 when it is null or cannot be parsed.
     */
    public static long getTime(String time) {
        if (time == null) return 0;
        try {
            return new SimpleDateFormat(LONG, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static Date getNow() {
        return new Date();
    }

    public static String getYear() {
        return format("yyyy", new Date());
    }

    /**
     * Time between two "yyyy-MM-dd HH:mm:ss" times, as "x小时x分x秒" (hours only when there are some).
     */
    public static String getDistanceTime(String start, String end) {
        long s = Math.abs(getTime(end) - getTime(start)) / 1000;
        long h = s / 3600, m = s % 3600 / 60;
        return (h > 0 ? h + "小时" : "") + m + "分" + s % 60 + "秒";
    }

    public static String dateToStrLong(Date date) {
        return format(LONG, date);
    }

    /**
     * Seconds as "mm:ss", or "HH:mm:ss" from one hour on.
     */
    public static String getVideoTime(int seconds) {
        int h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.CHINA, "%02d:%02d", m, s);
    }
}
