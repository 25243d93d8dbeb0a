/*
 * Holds one placed order as data: ids, principal, rates, income figures, dates and two boolean
 * switches. Every value except canTransfer and canClick is a String kept as set. Callers therefore
 * parse numbers and dates themselves and must expect null for any field never set. There is no
 * logic, only paired getters and setters.
 */
package com.sollelia.sollelia.model.bean;

public class BidOrder {
    private String orderId;
    /**
     * Primitive, so it reads false until setCanTransfer is called; an absent value therefore means
     * no transfer, never null.
     */
    private boolean canTransfer;
    /**
     * Stored separately from interestRate and interestAndPlusRate. No method here derives one from
     * the others, so all three must be set for them to agree.
     */
    private String plusRate;
    private String yesterdayIncome;
    private String feeRate;
    /**
     * Defaults to false like canTransfer, so an order never given this value reads as not
     * clickable.
     */
    private boolean canClick;
    /**
     * Like buyTime, a date held as text; no format is enforced here, so callers parse it
     * themselves.
     */
    private String nextRepaymentDate;
    private String principal;
    private String interestAndPlusRate;
    private String productDesc;
    private String transferOperator;
    private String planId;
    private String repaymentMode;
    private String lockDays;
    /**
     * Held apart from orderId; this class links the two in no way.
     */
    private String busOrderNo;
    private String worth;
    private String loanCount;
    private String totalIncome;
    private String safe;
    private String applyKey;
    private String interestRate;
    private String buyTime;

    public String getApplyKey() {
        return applyKey;
    }

    public void setApplyKey(String applyKey) {
        this.applyKey = applyKey;
    }

    public String getBusOrderNo() {
        return busOrderNo;
    }

    public void setBusOrderNo(String busOrderNo) {
        this.busOrderNo = busOrderNo;
    }

    public String getSafe() {
        return safe;
    }

    public void setSafe(String safe) {
        this.safe = safe;
    }

    public String getLoanCount() {
        return loanCount;
    }

    public void setLoanCount(String loanCount) {
        this.loanCount = loanCount;
    }

    public String getInterestAndPlusRate() {
        return interestAndPlusRate;
    }

    public void setInterestAndPlusRate(String interestAndPlusRate) {
        this.interestAndPlusRate = interestAndPlusRate;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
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

    public String getFeeRate() {
        return feeRate;
    }

    public void setFeeRate(String feeRate) {
        this.feeRate = feeRate;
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

    public boolean isCanClick() {
        return canClick;
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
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

    public String getWorth() {
        return worth;
    }

    public void setWorth(String worth) {
        this.worth = worth;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
