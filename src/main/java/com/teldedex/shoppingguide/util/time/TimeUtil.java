package com.teldedex.shoppingguide.util.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtil {

    /** "yyyy-MM-dd HH:mm:ss" to seconds since the epoch; 0 when the text is not such a time. */
    public static long parseToSeconds(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime() / 1000;
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
