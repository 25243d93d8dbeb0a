/*
 * Holds one purchased fixed-term loan entry: holding id, title, lent amount, status code, period
 * count, interest text, order id and loan id. Every field is a String, even those whose samples
 * are whole numbers, such as the status code or the period count. A check like loanStatus against
 * 0 must therefore be made on the text or after parsing. Getters return the stored values
 * unchanged.
 */
package com.sollelia.sollelia.module.product.model;

/**
 * 定期标购买
 */
public class BidListBean {
    /**
     * lenderHoldId : 1
     * loanTitle : 项目代号：好友05-20180702-0001
     * lendAmount : 100
     * loanStatus : 0
     * periods : 3
     * interest : 7.00%
     * lendOrdFrmId : 20180807104652
     * loanId : 20180807104652
     */
    private String lenderHoldId;
    private String loanTitle;
    private String lendAmount;
    private String loanStatus;
    private String periods;
    /**
     * The sample keeps the percent sign inside the text, so this value cannot be parsed as a plain
     * number without stripping it first.
     */
    private String interest;
    private String lendOrdFrmId;
    /**
     * In the sample this holds the same value as lendOrdFrmId, but the two are stored and set
     * separately.
     */
    private String loanId;

    public String getLenderHoldId() {
        return lenderHoldId;
    }

    public void setLenderHoldId(String lenderHoldId) {
        this.lenderHoldId = lenderHoldId;
    }

    public String getPeriods() {
        return periods;
    }

    public void setPeriods(String periods) {
        this.periods = periods;
    }

    public String getLendAmount() {
        return lendAmount;
    }

    public void setLendAmount(String lendAmount) {
        this.lendAmount = lendAmount;
    }

    public String getLoanStatus() {
        return loanStatus;
    }

    public void setLoanStatus(String loanStatus) {
        this.loanStatus = loanStatus;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getLendOrdFrmId() {
        return lendOrdFrmId;
    }

    public void setLendOrdFrmId(String lendOrdFrmId) {
        this.lendOrdFrmId = lendOrdFrmId;
    }

    public String getLoanTitle() {
        return loanTitle;
    }

    public void setLoanTitle(String loanTitle) {
        this.loanTitle = loanTitle;
    }

    public String getLoanId() {
        return loanId;
    }

    public void setLoanId(String loanId) {
        this.loanId = loanId;
    }
}
