package com.tx.yyyc.helper;

/**
 * Chinese calendar helper: the four pillars (年月日时干支) of a date and the western constellation.
 * Months are 1-based. The year starts at 立春 and each month at one of the 12 节; both are read from
 * the sun's apparent longitude at the given moment in China Standard Time (UTC+8). A pillar is two
 * chars, stem then branch, e.g. "甲子".
 */
public class GanZhiUtil {
    public static final String[] TIAN_GAN = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    /**
     * TIAN_GAN_WU_XING[i] is the element of TIAN_GAN[i]. Keep the two arrays aligned.
     */
    public static final String[] TIAN_GAN_WU_XING = {"木", "木", "火", "火", "土", "土", "金", "金", "水", "水"};
    public static final String[] DI_ZHI = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};

    // The sign that starts in month i+1 on day XING_ZUO_START[i], with its server key.
    private static final String[] XING_ZUO = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    private static final String[] XING_ZUO_KEY = {"aquarius", "pisces", "aries", "taurus", "gemini", "cancer",
            "leo", "virgo", "libra", "scorpio", "sagittarius", "capricorn"};
    /**
     * Day each sign starts, e.g. 白羊座 from March 21.
     */
    private static final int[] XING_ZUO_START = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    // Earth's heliocentric longitude, VSOP87 series L0..L4 cut to the larger terms
    // (amplitude 1e-8 rad, phase, frequency per Julian millennium): solar terms to about 2 minutes.
    private static final double[][] VSOP_L = {
            {175347046, 0, 0, 3341656, 4.6692568, 6283.07585, 34894, 4.6261, 12566.1517,
                    3497, 2.7441, 5753.3849, 3418, 2.8289, 3.5231, 3136, 3.6277, 77713.7715,
                    2676, 4.4181, 7860.4194, 2343, 6.1352, 3930.2097, 1324, 0.7425, 11506.7698,
                    1273, 2.0371, 529.691, 1199, 1.1096, 1577.3435, 990, 5.233, 5884.927,
                    902, 2.045, 26.298, 857, 3.508, 398.149, 780, 1.179, 5223.694,
                    753, 2.533, 5507.553, 505, 4.583, 18849.228, 492, 4.205, 775.523,
                    357, 2.92, 0.067, 317, 5.849, 11790.629},
            {628331966747.0, 0, 0, 206059, 2.678235, 6283.07585, 4303, 2.6351, 12566.1517, 425, 1.59, 3.523},
            {52919, 0, 0, 8720, 1.0721, 6283.0758, 309, 0.867, 12566.152},
            {289, 5.844, 6283.076, 35, 0, 0},
            {114, 3.142, 0}
    };

    /**
     * The check is at the end of the day, so 立春's own day already counts in the new year. For
     * example, 2024-02-03 gives {"2023", "癸卯"}.
     */
    public static String[] getYearGanZhi(int year, int month, int day) {
        // [0] is the year the pillar is counted from (the year before, until 立春), [1] the pillar.
        int y = ganZhiYear(year, month, monthIndex(year, month, day, 24, 0));
        // For example, 1984 gives 1980 % 60 = 0, which is 甲子.
        return new String[]{String.valueOf(y), ganZhi(y - 4)};
    }

    /** {month pillar, day pillar}; a day on which a 节 falls already counts in the new month. */
    public static String[] getMonthDayGanZhi(int year, int month, int day) {
        return new String[]{getMonthGanZhi(year, month, day, 24, 0), getDayGanZhi(year, month, day)};
    }

    /**
     * hour and minute are China Standard Time. The 节 is checked at that exact moment.
     */
    public static String getMonthGanZhi(int year, int month, int day, int hour, int minute) {
        int index = monthIndex(year, month, day, hour, minute);
        // For example, 2025 gives (2025 - 4) % 10 = 1 (乙), so its 寅 month stem is 1 * 2 + 2 = 4,
        // giving 戊寅.
        int yearGan = (ganZhiYear(year, month, index) - 4) % 10;
        // 五虎遁: 甲己之年丙作首 – the 寅 month's stem follows from the year stem.
        int gan = (yearGan % 5 * 2 + 2 + index) % 10;
        return TIAN_GAN[gan] + DI_ZHI[(index + 2) % 12];
    }

    public static String getDayGanZhi(int year, int month, int day) {
        // Julian day number 2451545 (2000-01-01) was a 戊午 day, number 54 of the cycle.
        return ganZhi(julianDayNumber(year, month, day) + 49);
    }

    /** The branch of the hour alone, e.g. "子" for 23:00-0:59. */
    public static String getHourGanZhi(int hour) {
        // hour is 0..23: 23 and 0 give 子, 1 gives 丑, 22 gives 亥.
        return DI_ZHI[(hour + 1) / 2 % 12];
    }

    public static String getHourGanZhi(int year, int month, int day, int hour) {
        int dayGan = (julianDayNumber(year, month, day) + 49) % 10;
        // 五鼠遁: 甲己还加甲 – the 子 hour's stem follows from the day stem; 23:00 takes the next day's 子.
        int index = (hour + 1) / 2;
        // For example, a 甲 day at 13:00 gives index 7, which is 辛未.
        return TIAN_GAN[(dayGan % 5 * 2 + index) % 10] + DI_ZHI[index % 12];
    }

    public static String getXingZuo(int month, int day) {
        // month is 1..12. Before the start day it is the sign before: March 20 gives (3 + 10) % 12
        // = 1 (双鱼座), and January 5 gives 11 (摩羯座).
        int i = day >= XING_ZUO_START[month - 1] ? month - 1 : (month + 10) % 12;
        return XING_ZUO[i];
    }

    /** The key of a name from getXingZuo, e.g. "aries" for 白羊座. */
    public static String getXingZuoKey(String xingZuo) {
        for (int i = 0; i < XING_ZUO.length; i++) {
            if (XING_ZUO[i].equals(xingZuo)) {
                return XING_ZUO_KEY[i];
            }
        }
        // null for any name not in XING_ZUO.
        return null;
    }

    private static String ganZhi(int index) {
        // Wraps negatives into 0..59, e.g. -1 becomes 59, which is 癸亥.
        index = (index % 60 + 60) % 60;
        return TIAN_GAN[index % 10] + DI_ZHI[index % 12];
    }

    // Before 立春, January and early February still count in the year before.
    private static int ganZhiYear(int year, int month, int monthIndex) {
        // monthIndex 10 or 11 is the 子 or 丑 month. In January or February that means 立春 has not
        // yet come.
        return month <= 2 && monthIndex >= 10 ? year - 1 : year;
    }

    // 0 for the 寅 month (立春 to 惊蛰), 1 for 卯, ... 11 for 丑; each 节 is 30° more of solar longitude.
    private static int monthIndex(int year, int month, int day, int hour, int minute) {
        // For example, 立春 at 315° gives (315 + 45) % 360 / 30 = 0, and 小寒 at 285° gives 11.
        return (int) ((sunLongitude(year, month, day, hour, minute) + 45) % 360 / 30);
    }

    private static int julianDayNumber(int year, int month, int day) {
        int a = (14 - month) / 12;
        int y = year + 4800 - a;
        int m = month + 12 * a - 3;
        // Gregorian dates, e.g. 2000-01-01 gives 2451545.
        return day + (153 * m + 2) / 5 + 365 * y + y / 4 - y / 100 + y / 400 - 32045;
    }

    // The sun's apparent longitude in degrees at the given China Standard Time.
    private static double sunLongitude(int year, int month, int day, int hour, int minute) {
        double u = (year - 1820) / 100.0;
        double deltaT = -20 + 32 * u * u;   // TT - UT in seconds (Morrison & Stephenson)
        // JDN - 0.5 is 0h UT. Taking away 8 hours turns China Standard Time into UT, and deltaT
        // then gives dynamical time.
        double jd = julianDayNumber(year, month, day) - 0.5 + (hour - 8 + minute / 60.0) / 24 + deltaT / 86400;
        // Julian millennia from J2000.0, the unit of the VSOP frequencies.
        double t = (jd - 2451545) / 365250;
        double l = 0;
        // Horner's scheme, highest series first: L = L0 + L1·t + L2·t² + ...
        for (int i = VSOP_L.length - 1; i >= 0; i--) {
            double sum = 0;
            // Rows are triples of amplitude, phase and frequency. A zero frequency gives a
            // constant term.
            for (int k = 0; k < VSOP_L[i].length; k += 3) {
                sum += VSOP_L[i][k] * Math.cos(VSOP_L[i][k + 1] + VSOP_L[i][k + 2] * t);
            }
            l = l * t + sum;
        }
        // Nutation in longitude, then aberration and the FK5 correction, in arc seconds.
        double c = t * 10;
        // Longitude of the moon's ascending node.
        double omega = Math.toRadians(125.04452 - 1934.136261 * c);
        double sunMean = Math.toRadians(280.4665 + 36000.7698 * c);
        double moonMean = Math.toRadians(218.3165 + 481267.8813 * c);
        double nutation = -17.2 * Math.sin(omega) - 1.32 * Math.sin(2 * sunMean)
                - 0.23 * Math.sin(2 * moonMean) + 0.21 * Math.sin(2 * omega);
        // Adding 180° turns the earth's heliocentric longitude into the sun's geocentric one.
        double lon = Math.toDegrees(l / 1e8) + 180 + (nutation - 20.4898 - 0.09033) / 3600;
        // Kept in [0, 360) for monthIndex.
        return (lon % 360 + 360) % 360;
    }
}
