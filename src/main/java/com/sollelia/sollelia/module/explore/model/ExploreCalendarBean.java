/*
 * Read-only bean for the daily calendar card: the date, lunar and week text, the suitable and
 * avoid text, and the user's avatar and nickname.
 */
package com.sollelia.sollelia.module.explore.model;

/**
 * Today's calendar card; today is epoch milliseconds.
 */
public class ExploreCalendarBean {
    /**
     * Stays 0 when the response omits it, so callers need to treat 0 as no date.
     */
    private long today;
    private String lunarCalendar;
    private String week;
    private String carlet;
    private String suitable;
    private String avoid;
    private String headImg;
    private String nickName;

    public long getToday() {
        return today;
    }

    public String getLunarCalendar() {
        return lunarCalendar;
    }

    public String getWeek() {
        return week;
    }

    public String getCarlet() {
        return carlet;
    }

    public String getSuitable() {
        return suitable;
    }

    public String getAvoid() {
        return avoid;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }
}
