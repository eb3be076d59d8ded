package com.obridor.baselib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Server times are "yyyy-MM-dd HH:mm:ss" (a bare "yyyy-MM-dd" is read as midnight).
 */
public class DateUtil {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * "yyyy-MM-dd"
     */
    public static String date2Str(Date date) {
        return new SimpleDateFormat(DATE, Locale.CHINA).format(date);
    }

    /**
     * Milliseconds since the epoch for a server time; 0 when it is empty or unreadable.
     */
    public static long timeToTimeMillis(String time) {
        if (StringUtil.isEmpty(time)) {
            return 0;
        }
        try {
            return new SimpleDateFormat(time.length() > DATE.length() ? DATE_TIME : DATE, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            LogUtils.e("bad time: " + time);
            return 0;
        }
    }

    public static long getTimeMillis(String time) {
        return timeToTimeMillis(time);
    }

    /**
     * A span as days/hours/minutes, e.g. 1 day 2 h 5 min gives "1天2小时5分钟", 3 h gives "3小时0分钟".
     */
    public static String getOverTimeToDay(long millis) {
        long minutes = Math.max(millis, 0) / 60000;
        long days = minutes / (24 * 60);
        long hours = minutes / 60 % 24;
        return (days > 0 ? days + "天" : "") + hours + "小时" + minutes % 60 + "分钟";
    }
}
