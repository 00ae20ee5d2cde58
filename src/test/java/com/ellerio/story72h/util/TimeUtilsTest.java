/*
 * Checks that formatDate shows "今天" for now, and a plain M月d日 date for the same day a year earlier
 * and for the day before that. A past year's date therefore gets no relative word.
 */
package com.ellerio.story72h.util;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;

public class TimeUtilsTest {
    @Test
    public void todayAndYesterdayOfAnEarlierYearShowTheirDate() {
        Calendar day = Calendar.getInstance();
        assertEquals("今天", TimeUtils.formatDate(day.getTimeInMillis()));
        day.add(Calendar.YEAR, -1);
        assertEquals(new SimpleDateFormat("M月d日", Locale.CHINA).format(day.getTime()), TimeUtils.formatDate(day.getTimeInMillis()));
        // The day before the date a year back: one day earlier still formats as a date, not as a
        // relative day.
        day.add(Calendar.DATE, -1);
        assertEquals(new SimpleDateFormat("M月d日", Locale.CHINA).format(day.getTime()), TimeUtils.formatDate(day.getTimeInMillis()));
    }
}
