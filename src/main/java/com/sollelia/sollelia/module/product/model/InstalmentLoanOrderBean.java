/*
 * Holds one instalment loan order and turns some raw values into display text when they are read.
 * Setters store values exactly as given. The getters for the waiting-repay, join and per-period
 * amounts pass the stored string through StringUtils.addCommaToMoney and append 元.
 * getWithLoanCount adds a 支 suffix to loanCount, and getRemark falls back to a placeholder. Every
 * other getter returns its field unchanged, so the getter a caller picks decides whether it gets a
 * raw or a formatted value.
 */
package com.sollelia.sollelia.module.product.model;

import com.sollelia.sollelia.module.lib.core.util.StringUtils;

public class InstalmentLoanOrderBean {
    private String orderId;
    private String waitingRepayAmt; //待还金额
    private String joinAmt;//加入金额
    private String periodAmt;//每期还款金额
    private String discountAmt;//贴息
    private String repaymentMode;//还款方式
    private int loanCount;//借款次数
    private String buyTime;//申请时间
    private String remark;
    private String nextRepaymentDate;//下一还款日
    private String repayBankCard;//还款银行卡
    private String status;
    private String statusDesc;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * The result ends in 元, so it is display text only; passing it back to the setter would store
     * a value that already carries the unit.
     */
    public String getWaitingRepayAmt() {
        return StringUtils.addCommaToMoney(waitingRepayAmt) +"元";
    }

    public void setWaitingRepayAmt(String waitingRepayAmt) {
        this.waitingRepayAmt = waitingRepayAmt;
    }

    public String getJoinAmt() {
        return StringUtils.addCommaToMoney(joinAmt) +"元";
    }

    public void setJoinAmt(String joinAmt) {
        this.joinAmt = joinAmt;
    }

    public String getPeriodAmt() {
        return StringUtils.addCommaToMoney(periodAmt) +"元";
    }

    public void setPeriodAmt(String periodAmt) {
        this.periodAmt = periodAmt;
    }

    /**
     * Unlike the three amounts above, this is returned raw, with no money formatting and no unit.
     */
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

    /**
     * Display form of loanCount, for example 3 becomes "3支"; getLoanCount still returns the plain
     * int.
     */
    public String getWithLoanCount(){
        return loanCount+"支";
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

    /**
     * Returns the placeholder 未添加 whenever StringUtils.isEmpty reports the stored remark as empty,
     * and otherwise returns the remark itself.
     */
    public String getRemark() {
        return StringUtils.isEmpty(remark) ? "未添加" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
