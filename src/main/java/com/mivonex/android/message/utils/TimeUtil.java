package com.mivonex.android.message.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts of the chat: the header above a message and the length of a voice clip.
 */
public class TimeUtil {

    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * Text for a message time: "HH:mm" today, "昨天", a weekday within the last week, "M月d日" this
     * year and "yyyy年M月d日" before. Unless abbreviate is set, the older forms are followed by
     * " HH:mm".
     */
    public static String getTimeShowString(long milliseconds, boolean abbreviate) {
        Date date = new Date(milliseconds);
        Calendar now = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        Calendar yesterday = (Calendar) today.clone();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        Calendar weekAgo = (Calendar) today.clone();
        weekAgo.add(Calendar.DAY_OF_MONTH, -6);
        Calendar target = Calendar.getInstance();
        target.setTime(date);

        String time = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        if (!target.before(today)) {
            return time;
        }
        String day;
        if (!target.before(yesterday)) {
            day = "昨天";
        } else if (!target.before(weekAgo)) {
            day = WEEK_DAYS[target.get(Calendar.DAY_OF_WEEK) - 1];
        } else if (target.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            day = new SimpleDateFormat("M月d日", Locale.CHINA).format(date);
        } else {
            day = new SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(date);
        }
        return abbreviate ? day : day + " " + time;
    }

    /** Milliseconds rounded to whole seconds. */
    public static long getSecondsByMilliseconds(long milliseconds) {
        return Math.round(milliseconds / 1000.0);
    }
}
