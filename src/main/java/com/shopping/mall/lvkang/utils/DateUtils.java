/*
 * Converts server time text into a display format. parse first tries a 9 to 10 digit seconds
 * timestamp, then each of PATTERNS in strict mode, and StringToString formats the first match with
 * the chosen DateStyle.
 */
package com.shopping.mall.lvkang.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式转换。
 */
public class DateUtils {

    public enum DateStyle {
        YYYY_MM_DD_HH_MM("yyyy-MM-dd HH:mm");

        private final String value;

        DateStyle(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /** 服务器可能给出的时间格式，依次尝试 */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * 把一个时间字符串（日期格式或秒级时间戳）转成 style 的格式，认不出来时返回 null
     */
    public static String StringToString(String date, DateStyle style) {
        Date d = parse(date);
        if (d == null) {
            return null;
        }
        return new SimpleDateFormat(style.getValue(), Locale.CHINA).format(d);
    }

    private static Date parse(String date) {
        if (date == null) {
            return null;
        }
        String s = date.trim();
        if (s.matches("\\d{9,10}")) {
            // Seconds to milliseconds: 1500000000 becomes 1500000000000.
            return new Date(Long.parseLong(s) * 1000L);
        }
        // Longest pattern first, because parse stops at the end of a match and ignores leftover
        // text; trying yyyy-MM-dd first would drop the time part.
        for (String pattern : PATTERNS) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                // Strict mode rejects out-of-range fields such as month 13 instead of rolling them
                // over.
                format.setLenient(false);
                return format.parse(s);
            } catch (ParseException e) {
                // 换下一个格式
            }
        }
        return null;
    }
}
