/*
 * Holds one entry of the list of investments still being repaid: nine mutable fields, each with a
 * plain getter and setter and no logic linking them, read back exactly as set.
 */
package com.sollelia.sollelia.model.bean;

/**
 * 回款中的项目bean
 */
public class RepaymentBidListBean extends Entity {
    /**
     * Unset int fields read as 0, so a loan id of 0 cannot be told apart from one that was never
     * filled in.
     */
    private int loanId;
    private String loanTitle;//借款标题
    /**
     * Money values are doubles, so arithmetic on them can show binary rounding, for example 0.1 +
     * 0.2 yields 0.30000000000000004; round before display.
     */
    private double lendAmount;//投资金额
    private double interest;//预期总收益
    private String lendOrdFrmId;//投资人投资编号
    private String loanStatus;//标的状态
    private int periods;//总期数
    /**
     * Nothing checks this against periods, so a value above the total is stored as given.
     */
    private int surplusRepayMonth;//剩余还款期
    /**
     * Kept as text; no date parsing or format check happens here.
     */
    private String lastRepayDate;//最后一次还款日期

    public double getInterest() {
        return interest;
    }

    public void setInterest(double interest) {
        this.interest = interest;
    }

    public String getLendOrdFrmId() {
        return lendOrdFrmId;
    }

    public void setLendOrdFrmId(String lendOrdFrmId) {
        this.lendOrdFrmId = lendOrdFrmId;
    }

    public String getLoanStatus() {
        return loanStatus;
    }

    public void setLoanStatus(String loanStatus) {
        this.loanStatus = loanStatus;
    }

    public int getPeriods() {
        return periods;
    }

    public void setPeriods(int periods) {
        this.periods = periods;
    }

    public String getLoanTitle() {
        return loanTitle;
    }

    public void setLoanTitle(String loanTitle) {
        this.loanTitle = loanTitle;
    }

    public double getLendAmount() {
        return lendAmount;
    }

    public void setLendAmount(double lendAmount) {
        this.lendAmount = lendAmount;
    }

    public int getLoanId() {
        return loanId;
    }

    public void setLoanId(int loanId) {
        this.loanId = loanId;
    }

    public String getLastRepayDate() {
        return lastRepayDate;
    }

    public void setLastRepayDate(String lastRepayDate) {
        this.lastRepayDate = lastRepayDate;
    }

    public int getSurplusRepayMonth() {
        return surplusRepayMonth;
    }

    public void setSurplusRepayMonth(int surplusRepayMonth) {
        this.surplusRepayMonth = surplusRepayMonth;
    }
}
