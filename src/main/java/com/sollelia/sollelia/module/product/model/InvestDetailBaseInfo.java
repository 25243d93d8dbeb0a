/*
 * One key and value pair for a detail line, held as strings.
 */
package com.sollelia.sollelia.module.product.model;

/**
 * One key/value line of the salary-plan deduction detail.
 */
public class InvestDetailBaseInfo {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
