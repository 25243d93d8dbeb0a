/*
 * Holds one order's pending-repayment detail and extends Entity, so it can serve as an element
 * type for ListEntity. All members are plain getters and setters over strings and two ints. In the
 * sample, status holds a code such as ACTIVE and statusDesc holds its display text, but nothing
 * here keeps the two consistent.
 */
package com.sollelia.sollelia.model.bean;

/**
 * 待收明细
 */

public class LoanRepayDetail extends Entity {


    /**
     * orderId : 14
     * waitingRepayAmt : 0.00
     * joinAmt : 38350.00
     * periodAmt : 100.00
     * discountAmt : 3.00
     * repaymentMode : 按月付息
     * loanCount : 28
     * buyTime : 2016-05-21
     * nextRepaymentDate : --
     * repayBankCard : 中国民生银行（****）
     * status : ACTIVE
     * statusDesc : 购买中
     * remark : 小提示，资金打入已经延迟4天！   （在转让中或者已转让时该字段为空）
     */

    private int orderId;
    /**
     * Amounts are text with two decimals, as in 0.00 and 38350.00 from the sample, so they need
     * parsing before any arithmetic.
     */
    private String waitingRepayAmt;
    private String joinAmt;
    private String periodAmt;
    private String discountAmt;
    private String repaymentMode;
    private int loanCount;
    private String buyTime;
    /**
     * The sample shows -- when no date applies, so this field can hold non-date text and must not
     * be parsed as a date without a check.
     */
    private String nextRepaymentDate;
    /**
     * The sample shows a bank name followed by a masked card suffix, and the value is stored
     * exactly as given.
     */
    private String repayBankCard;
    private String status;
    private String statusDesc;
    /**
     * The sample note says this is empty while a transfer is in progress or done, so callers need
     * to handle an empty or null value.
     */
    private String remark;

    /**
     * Returns 0 when the id was never set, since int fields default to zero.
     */
    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getWaitingRepayAmt() {
        return waitingRepayAmt;
    }

    public void setWaitingRepayAmt(String waitingRepayAmt) {
        this.waitingRepayAmt = waitingRepayAmt;
    }

    public String getJoinAmt() {
        return joinAmt;
    }

    public void setJoinAmt(String joinAmt) {
        this.joinAmt = joinAmt;
    }

    public String getPeriodAmt() {
        return periodAmt;
    }

    public void setPeriodAmt(String periodAmt) {
        this.periodAmt = periodAmt;
    }

    public String getDiscountAmt() {
        return discountAmt;
    }

    public void setDiscountAmt(String discountAmt) {
        this.discountAmt = discountAmt;
    }

    public String getRepaymentMode() {
        return repaymentMode;
    }

    public void setRepaymentMode(String repaymentMode) {
        this.repaymentMode = repaymentMode;
    }

    public int getLoanCount() {
        return loanCount;
    }

    public void setLoanCount(int loanCount) {
        this.loanCount = loanCount;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public String getNextRepaymentDate() {
        return nextRepaymentDate;
    }

    public void setNextRepaymentDate(String nextRepaymentDate) {
        this.nextRepaymentDate = nextRepaymentDate;
    }

    public String getRepayBankCard() {
        return repayBankCard;
    }

    public void setRepayBankCard(String repayBankCard) {
        this.repayBankCard = repayBankCard;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
