/*
 * One deduction entry whose date, amount and result are kept as strings.
 */
package com.sollelia.sollelia.module.product.model;

/**
 * One deduction of the salary-plan detail: date, amount and result.
 */
public class InvestDetailSubsidiary {
    private String date;
    /**
     * Amount as text, never parsed here.
     */
    private String amt;
    private String result;

    public String getDate() {
        return date;
    }

    public String getAmt() {
        return amt;
    }

    public String getResult() {
        return result;
    }
}
