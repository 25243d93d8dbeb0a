/*
 * Holds one day of a daily plan calendar: the planned and actual join dates, the current date, the
 * joined amount, a status code with its text, and a calendar word. The sample dates are
 * eight-digit strings, so ordering them needs parsing or a same-length text comparison, and
 * nothing in this class does either.
 */
package com.sollelia.sollelia.module.product.model;

/**
 * 日日盈计划日历    数据
 */

public class DailyBonusPlanJoinBean {
    /**
     * signId : 1
     * planJoinDate : 20180713
     * joinAmount : 5.5
     * statusDesc : 已加入5.5元
     * actualJoinDate : 20180713
     * currentDate : 20180721
     * calendarWord :
     * status : 2
     */

    private int signId;
    private String planJoinDate;
    /**
     * Kept as text, so a value like 5.5 is shown exactly as given.
     */
    private String joinAmount;
    private String statusDesc;
    private String actualJoinDate;
    private String currentDate;
    private String calendarWord;
    /**
     * An int code that reads 0 when unset; the readable text for it comes separately in
     * statusDesc.
     */
    private int status;

    public int getSignId() {
        return signId;
    }

    public void setSignId(int signId) {
        this.signId = signId;
    }

    public String getPlanJoinDate() {
        return planJoinDate;
    }

    public void setPlanJoinDate(String planJoinDate) {
        this.planJoinDate = planJoinDate;
    }

    public String getJoinAmount() {
        return joinAmount;
    }

    public void setJoinAmount(String joinAmount) {
        this.joinAmount = joinAmount;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getActualJoinDate() {
        return actualJoinDate;
    }

    public void setActualJoinDate(String actualJoinDate) {
        this.actualJoinDate = actualJoinDate;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public String getCalendarWord() {
        return calendarWord;
    }

    public void setCalendarWord(String calendarWord) {
        this.calendarWord = calendarWord;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
