/*
 * Read-only holder for one trial-money order detail. Every amount, income and date is kept as a
 * String, so the value is shown as received and is never calculated with.
 */
package com.sollelia.sollelia.module.product.model;

/**
 * Detail of one trial-money order (taste/order/detail).
 */
public class FinanceGoldInfoBean {
    private String name;
    private String status;
    /**
     * Income fields are strings and may be null if absent.
     */
    private String currentIncome;
    private String yesterdayIncome;
    private String totalIncome;
    private String finalAmount;
    private String interest;
    /**
     * End time as a string, with no parsing here.
     */
    private String endTime;
    private String remark;

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getCurrentIncome() {
        return currentIncome;
    }

    public String getYesterdayIncome() {
        return yesterdayIncome;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public String getFinalAmount() {
        return finalAmount;
    }

    public String getInterest() {
        return interest;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getRemark() {
        return remark;
    }
}
