/*
 * Holds one loan holding as a flat mutable bean with sixteen text fields for amounts, rates, dates
 * and descriptions, three ints for ids and counts, and two boolean flags. Every method is a getter
 * or setter, with no checks and no derived values. No constructor is declared, so instances start
 * with null strings, zero ints and false flags until the setters fill them.
 */
package com.sollelia.sollelia.model.bean;

/**
 * @表名 LoanBean
 */

public class LoanBean {
    private String applyKey;
    private String safe;
    private String repaymentMode;
    /**
     * Held as text, not an int, so a number of days must be parsed before any arithmetic.
     */
    private String lockDays;
    private String nextRepaymentDate;
    private String interestRate;
    private String plusRate;
    /**
     * Stored on its own, and no code here keeps it in step with interestRate and plusRate if those
     * are set separately.
     */
    private String interestAndPlusRate;
    private String yesterdayIncome;
    private String productDesc;
    private String principal;
    private String totalIncome;
    private String buyTime;
    private String worth;
    private String transferOperator;
    /**
     * The rate is kept as text, so formats such as a percent sign pass through unchanged.
     */
    private String feeRate;

    private int loanCount;
    private int orderId;
    private int planId;
    /**
     * Defaults to false until set, as does canTransfer below.
     */
    private boolean canClick;//是否可以进入详情
    private boolean canTransfer;//是否可以转让

    /**
     * Boolean getters use the is prefix, which JavaBeans-style tools expect for boolean
     * properties.
     */
    public boolean isCanClick() {
        return canClick;
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    public String getFeeRate() {
        return feeRate;
    }

    public void setFeeRate(String feeRate) {
        this.feeRate = feeRate;
    }

    public String getInterestAndPlusRate() {
        return interestAndPlusRate;
    }

    public void setInterestAndPlusRate(String interestAndPlusRate) {
        this.interestAndPlusRate = interestAndPlusRate;
    }

    public boolean isCanTransfer() {
        return canTransfer;
    }

    public void setCanTransfer(boolean canTransfer) {
        this.canTransfer = canTransfer;
    }

    public String getTransferOperator() {
        return transferOperator;
    }

    public void setTransferOperator(String transferOperator) {
        this.transferOperator = transferOperator;
    }

    public String getApplyKey() {
        return applyKey;
    }

    public void setApplyKey(String applyKey) {
        this.applyKey = applyKey;
    }

    public String getSafe() {
        return safe;
    }

    public void setSafe(String safe) {
        this.safe = safe;
    }

    public int getLoanCount() {
        return loanCount;
    }

    public void setLoanCount(int loanCount) {
        this.loanCount = loanCount;
    }

    /**
     * Returns 0 when unset; planId and orderId are separate ids, and nothing here links them.
     */
    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public String getRepaymentMode() {
        return repaymentMode;
    }

    public void setRepaymentMode(String repaymentMode) {
        this.repaymentMode = repaymentMode;
    }

    public String getLockDays() {
        return lockDays;
    }

    public void setLockDays(String lockDays) {
        this.lockDays = lockDays;
    }

    public String getNextRepaymentDate() {
        return nextRepaymentDate;
    }

    public void setNextRepaymentDate(String nextRepaymentDate) {
        this.nextRepaymentDate = nextRepaymentDate;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    public String getPlusRate() {
        return plusRate;
    }

    public void setPlusRate(String plusRate) {
        this.plusRate = plusRate;
    }

    public String getYesterdayIncome() {
        return yesterdayIncome;
    }

    public void setYesterdayIncome(String yesterdayIncome) {
        this.yesterdayIncome = yesterdayIncome;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public String getWorth() {
        return worth;
    }

    public void setWorth(String worth) {
        this.worth = worth;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
