/*
 * Holds a page of monthly repayment summaries plus today's and this month's totals. The fields
 * total and totalPage are ints, so they read 0 when never set; the amount fields are Strings and
 * read null, and the list is null until set. Each CalendarsEntity pairs a month label with its
 * repaid and unrepaid amounts, all as text.
 */
package com.sollelia.sollelia.module.product.model;

import java.util.List;

/**
 * 日历付款信息
 */
public class CalendarPaymentInfo {
    /**
     * total : 3
     * todayAmount : 1666080537.81
     * totalPage : 1
     * monthAmount : 5558145
     * calendars : [{"repayAmount":"5497465","name":"2018年7月","unrepayAmount":"8"},{"repayAmount":"2714287.68","name":"2015年7月","unrepayAmount":"5448"},{"repayAmount":"67537.81","name":"2011年7月","unrepayAmount":"1666080530"}]
     */

    private int total;
    private String todayAmount;
    private int totalPage;
    private String monthAmount;
    /**
     * Null rather than empty when no list was set, so callers must check it before iterating.
     */
    private List<CalendarsEntity> calendars;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getTodayAmount() {
        return todayAmount;
    }

    public void setTodayAmount(String todayAmount) {
        this.todayAmount = todayAmount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public String getMonthAmount() {
        return monthAmount;
    }

    public void setMonthAmount(String monthAmount) {
        this.monthAmount = monthAmount;
    }

    public List<CalendarsEntity> getCalendars() {
        return calendars;
    }

    public void setCalendars(List<CalendarsEntity> calendars) {
        this.calendars = calendars;
    }

    /**
     * Declared static, so entries exist without an outer instance. The sample amounts appear both
     * with and without decimals, and keeping them as text preserves that form exactly for display.
     */
    public static class CalendarsEntity {
        /**
         * repayAmount : 5497465
         * name : 2018年7月
         * unrepayAmount : 8
         */

        private String repayAmount;
        private String name;
        private String unrepayAmount;

        public String getRepayAmount() {
            return repayAmount;
        }

        public void setRepayAmount(String repayAmount) {
            this.repayAmount = repayAmount;
        }

        public String getUnrepayAmount() {
            return unrepayAmount;
        }

        public void setUnrepayAmount(String unrepayAmount) {
            this.unrepayAmount = unrepayAmount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
