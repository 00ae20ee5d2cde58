/*
 * Formats timestamps and countdowns as short Chinese labels and checks expiry against the current
 * clock. getRemainingTime chooses between a days, hours or minutes label. formatDate returns a
 * today or yesterday word or month-day text, and formatTime gives 24-hour "HH:mm".
 */
package com.ellerio.story72h.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * 72 hours is 259,200,000 ms; the product is computed in int arithmetic and fits in range.
     */
    public static final long THREE_DAYS_MS = 72 * 60 * 60 * 1000;
    public static final long ONE_DAY_MS = 24 * 60 * 60 * 1000;

    public static String getRemainingTime(long endTimeMillis){
        String remainingTime = "";
        // An end time of zero means none is set, and an empty string is returned.
        if (0L == endTimeMillis){
            return remainingTime;
        }

        long targetTimeMillis = endTimeMillis;
        long currentTimeMillis = System.currentTimeMillis();
        long remainingTimeMillis = targetTimeMillis - currentTimeMillis;
        if (remainingTimeMillis <= 0L) {
            remainingTime = "(已到期)";
        } else if (remainingTimeMillis > ONE_DAY_MS){
            // Above one day, days are floored, so 47 hours left shows 1 day.
            remainingTime = "(剩余" + (remainingTimeMillis / ONE_DAY_MS) + "天)";
        } else {
            // At most one day left: minutes are floored, and from 60 minutes up whole hours are
            // shown. So exactly 24 hours shows 24 hours, 90 minutes shows 1 hour, and 59 minutes
            // 59 seconds shows 59 minutes.
            long remainingTimeMinute = remainingTimeMillis / 1000L / 60L;
            if (remainingTimeMinute >= 60L){
                remainingTime = "(剩余" + (remainingTimeMinute / 60L) + "小时)";
            } else {
                remainingTime = "(剩余" + remainingTimeMinute + "分钟)";
            }
        }
        return remainingTime;
    }

    public static String formatDate(long timeStamp){
        // Dates are compared with their year in the default time zone and shown as "M月d日" text.
        SimpleDateFormat dateFormat = new SimpleDateFormat("M月d日", Locale.CHINA);
        // Today and yesterday are matched as yyyyMMdd strings, so the check is by calendar day
        // rather than by a 24-hour window.
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        Calendar today = Calendar.getInstance();
        today.setTime(new Date(System.currentTimeMillis()));
        String todayFormat = dayFormat.format(today.getTime());
        // Calendar.add rolls across month and year ends, so yesterday of 1 March is the last day
        // of February.
        today.add(Calendar.DATE, -1);
        Date timeDate = new Date(timeStamp);
        String timeFormat = dateFormat.format(timeDate);
        String timeDay = dayFormat.format(timeDate);
        String yesterdayFormat = dayFormat.format(today.getTime());
        if(todayFormat.equals(timeDay)){
            return "今天";
        }
        if(yesterdayFormat.equals(timeDay)){
            return "昨天";
        }
        return timeFormat;
    }

    public static boolean isExpired(long endTimeMillis){
        long currentTimeMillis = System.currentTimeMillis();
        // An end time equal to the current time still counts as not expired.
        if (currentTimeMillis <= endTimeMillis){
            return false;
        } else {
            return true;
        }
    }

    public static String formatTime(long timeStamp){
        // Uses the default locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        Date date = new Date(timeStamp);
        return simpleDateFormat.format(date);
    }
}
