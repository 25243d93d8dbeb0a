/*
 * One day's interest, a date and an amount, both strings.
 */
package com.sollelia.sollelia.module.product.model;

/**
 * One day of interest of an order.
 */
public class YesterdayProfits {
    private String date;
    private String interest;

    public String getDate() {
        return date;
    }

    public String getInterest() {
        return interest;
    }
}
