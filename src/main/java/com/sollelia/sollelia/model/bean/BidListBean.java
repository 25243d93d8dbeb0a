/*
 * Holds one row of a bid list as Strings: period, loan id, amount invested, status, title, serial
 * number and interest. Accessors are plain getters and setters. It extends Entity and is
 * Serializable, so these String fields go into Java's default serialized form; nothing here parses
 * or checks them.
 */
package com.sollelia.sollelia.model.bean;

public class BidListBean extends Entity implements java.io.Serializable {

    private String periods; // 投标周期
    private String loanId; // 投标Id
    private String lendAmount; // 投资金额
    /**
     * Raw text; callers compare it as a string, and it is null when never set.
     */
    private String loanStatus; // 投标状态
    private String loanTitle; // 投标标题
    private String lendOrdFrmId; // 投标流水号
    private String interest; // 利息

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
