/*
 * Holds one loan order's details: an order id, a title, amount, annual rate and status as text,
 * plus an origin id, repay month and period count as int. It extends Entity and adds only plain
 * accessors, with no validation or computation. The int fields read 0 until set, so a 0 cannot be
 * told apart from a value that was never provided.
 */
package com.sollelia.sollelia.model.bean;

public class OrderLoan extends Entity {
    private String autOrderId;
    /**
     * An int, while autOrderId is a String, so the two ids are not interchangeable when passed
     * around.
     */
    private int astOriginId;
    private String loanTitle;
    private String amount;
    private String yearInterestRate;
    private String status;
    private int repayMonth;
    private String agreementType;
    /**
     * Taken as given: nothing here checks it against repayMonth or ensures it is positive.
     */
    private int periods;

    public String getAutOrderId() {
        return autOrderId;
    }

    public void setAutOrderId(String autOrderId) {
        this.autOrderId = autOrderId;
    }

    public int getAstOriginId() {
        return astOriginId;
    }

    public void setAstOriginId(int astOriginId) {
        this.astOriginId = astOriginId;
    }

    public String getLoanTitle() {
        return loanTitle;
    }

    public void setLoanTitle(String loanTitle) {
        this.loanTitle = loanTitle;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getYearInterestRate() {
        return yearInterestRate;
    }

    public void setYearInterestRate(String yearInterestRate) {
        this.yearInterestRate = yearInterestRate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getRepayMonth() {
        return repayMonth;
    }

    public void setRepayMonth(int repayMonth) {
        this.repayMonth = repayMonth;
    }

    public String getAgreementType() {
        return agreementType;
    }

    public void setAgreementType(String agreementType) {
        this.agreementType = agreementType;
    }

    public int getPeriods() {
        return periods;
    }

    public void setPeriods(int periods) {
        this.periods = periods;
    }
}
