/*
 * Header totals for the orders of one product type: funds and income, all as strings.
 */
package com.sollelia.sollelia.module.product.model;

/**
 * The header of my orders of one product type (myorder/list/header/info).
 */
public class ProjectOrderHeaderBean {
    private String funds;
    /**
     * Income values are kept as text and not summed here.
     */
    private String yesterdayIncome;
    private String totalIncome;

    public String getFunds() {
        return funds;
    }

    public String getYesterdayIncome() {
        return yesterdayIncome;
    }

    public String getTotalIncome() {
        return totalIncome;
    }
}
