/*
 * Pairs an amount with a target type string. Being a BigDecimal, the amount stays exact.
 */
package com.sollelia.sollelia.module.pay.model;

import java.math.BigDecimal;

/**
 * 提现挽留：达到该金额时弹出挽留框，按钮去向为 targetType
 */
public class DetainBean {
    /**
     * Compare amounts with compareTo, since equals also checks scale: 1.0 and 1.00 are not equal.
     */
    private BigDecimal amount;
    private String targetType;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }
}
