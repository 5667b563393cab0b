/*
 * Formats and parses time strings with SimpleDateFormat in the default locale, converts between
 * seconds and clock strings, and compares two timestamps.
 */
package com.talrodor.anquantaida.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtils {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentTime() {
        return millis2String(DEFAULT_PATTERN, System.currentTimeMillis());
    }

    /**
     * 当前时间按 pattern 格式化
     */
    public static String millis2String(String pattern) {
        return millis2String(pattern, System.currentTimeMillis());
    }

    /**
     * 毫秒时间按 pattern 格式化
     */
    public static String millis2String(String pattern, long millis) {
        // A new formatter is created on each call, so concurrent callers never share one
        // SimpleDateFormat.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 秒数转 mm:ss，如 183 -> "03:03"
     */
    public static String secondToMin_Sec(int sec) {
        if (sec < 0) {
            sec = 0;
        }
        // Minutes are not capped at 59: 3725 seconds gives "62:05".
        return String.format(Locale.getDefault(), "%02d:%02d", sec / 60, sec % 60);
    }

    /**
     * "HH:mm:ss"、"mm:ss" 或纯秒数字符串转成秒数；空或无法解析返回 0
     */
    public static int getIntTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        int seconds = 0;
        try {
            // Each colon-separated part multiplies the running total by 60 before adding itself:
            // "01:02:03" gives (1*60+2)*60+3 = 3723. An empty part, as in "1::2", fails to parse
            // and returns 0.
            for (String part : time.trim().split(":")) {
                seconds = seconds * 60 + Integer.parseInt(part.trim());
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return seconds;
    }

    /**
     * 比较服务器时间 current 是否晚于本地记录的 last。
     * 本地没有记录时返回 true。两者支持 yyyy-MM-dd HH:mm:ss 和 yyyy-MM-dd。
     */
    public static boolean comparisonCruu2LastTime(String current, String last) {
        if (TextUtils.isEmpty(current)) {
            return false;
        }
        if (TextUtils.isEmpty(last)) {
            return true;
        }
        Date currentDate = parse(current);
        Date lastDate = parse(last);
        // If either string fits none of the patterns, the strings themselves are compared
        // lexicographically.
        if (currentDate == null || lastDate == null) {
            return current.compareTo(last) > 0;
        }
        return currentDate.after(lastDate);
    }

    private static Date parse(String time) {
        // The longest pattern goes first because DateFormat.parse accepts a prefix; "yyyy-MM-dd"
        // tried first would parse a full timestamp and drop its time.
        String[] patterns = {DEFAULT_PATTERN, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
                // Non-lenient parsing rejects out-of-range fields such as month 13 instead of
                // rolling them over.
                format.setLenient(false);
                return format.parse(time.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
