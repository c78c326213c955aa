/*
 * Parsed fortune payload for one sign: today and tomorrow share TodayBean, and week and month
 * share WeekBean's fields. Every value, scores included, is a String that the caller must parse
 * before doing arithmetic.
 */
package com.tx.yyyc.bean;

/**
 * 星座运势（服务器 app.scbz/yunshi.html 的 data）：今日、明日、本周、本月
 */
public class XingZuoYsData {
    private TodayBean today;
    /**
     * Same shape as today, so the same code can read either day.
     */
    private TodayBean tomorrow;
    private WeekBean week;
    private MonthBean month;

    public TodayBean getToday() {
        return today;
    }

    public TodayBean getTomorrow() {
        return tomorrow;
    }

    public WeekBean getWeek() {
        return week;
    }

    public MonthBean getMonth() {
        return month;
    }

    /**
     * 分数是整数字符串（0-100）
     */
    public static class TodayBean {
        /**
         * Parse before use, e.g. Integer.parseInt("85") gives 85; a null or non-numeric value
         * throws NumberFormatException.
         */
        private String synthesize;
        private String fortune;
        private String work;
        private String love;
        private String warn;
        private String color;
        private String number;
        private String constellation;

        public String getSynthesize() {
            return synthesize;
        }

        public String getFortune() {
            return fortune;
        }

        public String getWork() {
            return work;
        }

        public String getLove() {
            return love;
        }

        public String getWarn() {
            return warn;
        }

        public String getColor() {
            return color;
        }

        public String getNumber() {
            return number;
        }

        public String getConstellation() {
            return constellation;
        }
    }

    /**
     * 分数（0-10 的小数字符串）和四项运势说明
     */
    public static class WeekBean {
        /**
         * The per-area scores; the other four fields hold the matching descriptions.
         */
        private ScoreBean score;
        private String fortune;
        private String health;
        private String love;
        private String work;

        public ScoreBean getScore() {
            return score;
        }

        public String getFortune() {
            return fortune;
        }

        public String getHealth() {
            return health;
        }

        public String getLove() {
            return love;
        }

        public String getWork() {
            return work;
        }
    }

    /**
     * No members of its own: the monthly block is read with exactly the week layout.
     */
    public static class MonthBean extends WeekBean {
    }

    /**
     * Scores for the four areas; a decimal string such as "7.5" needs Float.parseFloat, because
     * Integer.parseInt would throw on it.
     */
    public static class ScoreBean {
        private String health;
        private String work;
        private String love;
        private String fortune;

        public String getHealth() {
            return health;
        }

        public String getWork() {
            return work;
        }

        public String getLove() {
            return love;
        }

        public String getFortune() {
            return fortune;
        }
    }
}
