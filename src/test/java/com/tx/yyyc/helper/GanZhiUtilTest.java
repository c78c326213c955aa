/*
 * Pins GanZhiUtil's stem-branch pillars and star signs to known answers. The year pillar is
 * element 1 of getYearGanZhi's array. getMonthDayGanZhi gives the month at index 0 and the day at
 * index 1. The month changes at the solar-term instant, not at midnight, so the overloads that
 * take hour and minute are checked on both sides of that instant.
 */
package com.tx.yyyc.helper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Four pillars of known dates, the 立春 / 惊蛰 boundaries of 2024 (16:27 and 10:23 CST) and the
 * constellation boundaries.
 */
public class GanZhiUtilTest {
    @Test
    public void pillarsOfKnownDates() {
        // 2000-01-01 12:00: 己卯年 丙子月 戊午日 戊午时.
        assertEquals("己卯", GanZhiUtil.getYearGanZhi(2000, 1, 1)[1]);
        // The hour and minute overload gives the month pillar at 12:00 on the date.
        assertEquals("丙子", GanZhiUtil.getMonthGanZhi(2000, 1, 1, 12, 0));
        assertEquals("戊午", GanZhiUtil.getDayGanZhi(2000, 1, 1));
        assertEquals("戊午", GanZhiUtil.getHourGanZhi(2000, 1, 1, 12));
        // 23:00 is the next day's 子 hour (己 day: 甲子); the branch alone is 子.
        assertEquals("甲子", GanZhiUtil.getHourGanZhi(2000, 1, 1, 23));
        // The single-argument overload returns only the branch: 23 gives 子 and 1 gives 丑.
        assertEquals("子", GanZhiUtil.getHourGanZhi(23));
        assertEquals("丑", GanZhiUtil.getHourGanZhi(1));
        // 1949-10-01: 己丑年 癸酉月 甲子日.
        String[] monthDay = GanZhiUtil.getMonthDayGanZhi(1949, 10, 1);
        assertEquals("己丑", GanZhiUtil.getYearGanZhi(1949, 10, 1)[1]);
        assertEquals("癸酉", monthDay[0]);
        assertEquals("甲子", monthDay[1]);
    }

    @Test
    public void solarTermBoundaries() {
        // 立春 falls at 16:27. At 16:00 the month is still 乙丑, at 17:00 it is 丙寅.
        assertEquals("乙丑", GanZhiUtil.getMonthGanZhi(2024, 2, 4, 16, 0));
        assertEquals("丙寅", GanZhiUtil.getMonthGanZhi(2024, 2, 4, 17, 0));
        // The date-only overloads place the day before the term in the old year and month, and the
        // day after in the new ones.
        assertEquals("癸卯", GanZhiUtil.getYearGanZhi(2024, 2, 3)[1]);
        assertEquals("乙丑", GanZhiUtil.getMonthDayGanZhi(2024, 2, 3)[0]);
        assertEquals("甲辰", GanZhiUtil.getYearGanZhi(2024, 2, 5)[1]);
        assertEquals("丙寅", GanZhiUtil.getMonthDayGanZhi(2024, 2, 5)[0]);
        // 惊蛰 falls at 10:23. At 10:00 the month is still 丙寅, at 10:30 it is 丁卯.
        assertEquals("丙寅", GanZhiUtil.getMonthGanZhi(2024, 3, 5, 10, 0));
        assertEquals("丁卯", GanZhiUtil.getMonthGanZhi(2024, 3, 5, 10, 30));
    }

    @Test
    public void xingZuoBoundaries() {
        // Each pair of days straddles a sign boundary: 3/20 against 3/21, 12/21 against 12/22 and
        // 1/19 against 1/20. getXingZuoKey turns the Chinese name into its lowercase English key.
        assertEquals("双鱼座", GanZhiUtil.getXingZuo(3, 20));
        assertEquals("aries", GanZhiUtil.getXingZuoKey(GanZhiUtil.getXingZuo(3, 21)));
        assertEquals("射手座", GanZhiUtil.getXingZuo(12, 21));
        assertEquals("capricorn", GanZhiUtil.getXingZuoKey(GanZhiUtil.getXingZuo(12, 22)));
        assertEquals("摩羯座", GanZhiUtil.getXingZuo(1, 19));
        assertEquals("aquarius", GanZhiUtil.getXingZuoKey(GanZhiUtil.getXingZuo(1, 20)));
    }
}
