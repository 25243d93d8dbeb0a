/*
 * Read-only holder for a summary answer: coupon amount and count, a remark, and total and
 * yesterday's income, all as strings, plus an orders list.
 */
package com.sollelia.sollelia.model.bean;

import java.io.Serializable;
import java.util.List;

/** Bean of the middle version, as the server answers it. */
public class Finaciagoldbean implements Serializable {
    private String couponAmount;
    private String couponCount;
    private String remark;
    private String sumTotalIncome;
    private String sumYesterdayIncome;
    /**
     * The elements are plain Object, so each order must be cast or converted by the caller;
     * nothing here fixes their type.
     */
    private List<Object> orders;

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public String getRemark() {
        return remark;
    }

    public String getSumTotalIncome() {
        return sumTotalIncome;
    }

    public String getSumYesterdayIncome() {
        return sumYesterdayIncome;
    }

    public List<Object> getOrders() {
        return orders;
    }
}
