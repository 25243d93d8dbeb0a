/*
 * Holds one product record as plain fields with getters and setters and no logic of its own:
 * nothing is parsed, checked or derived, so amounts, rates, levels and keys stay Strings exactly
 * as set. Until a setter runs, Strings and the label list are null, booleans false and numbers 0.
 * Two separate flags, isCanJoin and canJoin, are stored and read independently, and several
 * getters declare Object although their fields are Strings.
 */
package com.sollelia.sollelia.module.lib.core.model;

import java.util.List;

/**
 * ProductBean
 */

public class ProductBean {


    /**
     * Most values are kept as text, so any numeric use, such as comparing minAmount with
     * remainAmount, has to be done by the caller.
     */
    private String randomPeriodType;
    private String buyLimit;
    private String leftDesc;
    private long beginSellingTime;
    private String expectInterest;
    /**
     * Independent of canJoin below: setIsCanJoin only changes this field, which is read back
     * through isIsCanJoin, while setCanJoin only changes canJoin.
     */
    private boolean isCanJoin;
    private String progress;
    private String progressRemark;
    private boolean canCoupon;
    private String goodsId;
    private String remainAmount;
    private String discountRate;
    private String riskLevel;
    private String applyKey;
    private String allHoldIncome;
    private String issueKey;
    private String name;
    private boolean canJoin;
    private String interest;
    private String lockdays;
    private String targetUrl;
    private String productType;
    private String repayment;
    private String transferAmount;
    private String minAmount;
    private String creditLevel;
    private String goodsType;
    private String label;
    private String autProductType;
    private String status;
    private int baseLockPeriord;
    /**
     * Held as a long, but setLeftTime takes an int, so only values within int range can be stored
     * through it; a value such as 3000000000 cannot be passed in.
     */
    private long leftTime;
    /**
     * Null until setProjectLabels runs; the getter then hands back the same list object the setter
     * received.
     */
    private List<ProjectLabelsBean> projectLabels;

    public String getRandomPeriodType() {
        return randomPeriodType;
    }

    public void setRandomPeriodType(String randomPeriodType) {
        this.randomPeriodType = randomPeriodType;
    }

    public String getBuyLimit() {
        return buyLimit;
    }

    public void setBuyLimit(String buyLimit) {
        this.buyLimit = buyLimit;
    }

    public String getLeftDesc() {
        return leftDesc;
    }

    public void setLeftDesc(String leftDesc) {
        this.leftDesc = leftDesc;
    }

    public void setApplyKey(String applyKey) {
        this.applyKey = applyKey;
    }

    public void setIssueKey(String issueKey) {
        this.issueKey = issueKey;
    }

    public void setProgressRemark(String progressRemark) {
        this.progressRemark = progressRemark;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTransferAmount(String transferAmount) {
        this.transferAmount = transferAmount;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    public void setAllHoldIncome(String allHoldIncome) {
        this.allHoldIncome = allHoldIncome;
    }

    public void setRemainAmount(String remainAmount) {
        this.remainAmount = remainAmount;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getApplyKey() {
        return applyKey;
    }

    public String getIssueKey() {
        return issueKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getLockdays() {
        return lockdays;
    }

    public void setLockdays(String lockdays) {
        this.lockdays = lockdays;
    }

    /**
     * Reads isCanJoin, not canJoin, and the two can disagree: after setCanJoin(true) alone, this
     * still returns false unless setIsCanJoin(true) was also called.
     */
    public boolean isIsCanJoin() {
        return isCanJoin;
    }

    public void setIsCanJoin(boolean isCanJoin) {
        this.isCanJoin = isCanJoin;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    /**
     * Declared as Object though it always returns the String set by setProgressRemark, so callers
     * must cast or call toString, and an unset field gives null.
     */
    public Object getProgressRemark() {
        return progressRemark;
    }


    public String getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public long getLeftTime() {
        return leftTime;
    }

    /**
     * The int argument is widened to long on assignment, so getLeftTime returns exactly the value
     * passed; for example, 120 in gives 120L out.
     */
    public void setLeftTime(int leftTime) {
        this.leftTime = leftTime;
    }

    public long getBeginSellingTime() {
        return beginSellingTime;
    }

    public void setBeginSellingTime(long beginSellingTime) {
        this.beginSellingTime = beginSellingTime;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getRepayment() {
        return repayment;
    }

    public void setRepayment(String repayment) {
        this.repayment = repayment;
    }

    /**
     * Like getProgressRemark, this returns the String label typed as Object; the same holds for
     * the transfer amount, discount rate, all-hold income, remain amount and risk level getters
     * below.
     */
    public Object getLabel() {
        return label;
    }

    public String getCreditLevel() {
        return creditLevel;
    }

    public void setCreditLevel(String creditLevel) {
        this.creditLevel = creditLevel;
    }

    public String getAutProductType() {
        return autProductType;
    }

    public void setAutProductType(String autProductType) {
        this.autProductType = autProductType;
    }

    public Object getTransferAmount() {
        return transferAmount;
    }

    public Object getDiscountRate() {
        return discountRate;
    }

    public Object getAllHoldIncome() {
        return allHoldIncome;
    }

    public Object getRemainAmount() {
        return remainAmount;
    }

    public Object getRiskLevel() {
        return riskLevel;
    }

    public int getBaseLockPeriord() {
        return baseLockPeriord;
    }

    public void setBaseLockPeriord(int baseLockPeriord) {
        this.baseLockPeriord = baseLockPeriord;
    }

    public String getExpectInterest() {
        return expectInterest;
    }

    public void setExpectInterest(String expectInterest) {
        this.expectInterest = expectInterest;
    }

    public boolean isCanCoupon() {
        return canCoupon;
    }

    public void setCanCoupon(boolean canCoupon) {
        this.canCoupon = canCoupon;
    }

    /**
     * Returns canJoin, the field set by setCanJoin, not the isCanJoin flag read by isIsCanJoin.
     */
    public boolean isCanJoin() {
        return canJoin;
    }

    public void setCanJoin(boolean canJoin) {
        this.canJoin = canJoin;
    }

    public List<ProjectLabelsBean> getProjectLabels() {
        return projectLabels;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list appear
     * through getProjectLabels; passing null clears it.
     */
    public void setProjectLabels(List<ProjectLabelsBean> projectLabels) {
        this.projectLabels = projectLabels;
    }
}
