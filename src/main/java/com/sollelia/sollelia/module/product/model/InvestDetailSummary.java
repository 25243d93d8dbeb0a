/*
 * Holds a single conclusion string that is set once in the constructor and exposed unchanged.
 */
package com.sollelia.sollelia.module.product.model;

/**
 * The conclusion line of the salary-plan deduction detail.
 */
public class InvestDetailSummary {
    private String conclusion;

    /**
     * The value is fixed here because there is no setter.
     */
    public InvestDetailSummary(String conclusion) {
        this.conclusion = conclusion;
    }

    public String getConclusion() {
        return conclusion;
    }
}
