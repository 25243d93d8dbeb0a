/*
 * Holds one recommended product with the same fields and accessors as ProductBean, but neither
 * class extends the other. A field added to one is therefore not present in the other, and an
 * instance of one cannot be used where the other is expected. It stores values only, with no
 * parsing, checks or defaults beyond Java's null, false and 0.
 */
package com.sollelia.sollelia.module.lib.core.model;

import java.util.List;

public class RecommendProductBean {


    /**
     * Text fields keep whatever the setter receives, including null or empty strings; callers must
     * turn amounts and rates into numbers themselves.
     */
    private String randomPeriodType;
    private String buyLimit;
    private String leftDesc;
    /**
     * Stored as a raw long with no conversion; getBeginSellingTime returns exactly what
     * setBeginSellingTime was given.
     */
    private long beginSellingTime;
    private String expectInterest;
    /**
     * A separate flag from canJoin further down, with its own setter setIsCanJoin and getter
     * isIsCanJoin; setting one never changes the other.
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
    /**
     * Exposed only as an int through getBaseLockPeriord and setBaseLockPeriord, and 0 when never
     * set.
     */
    private int baseLockPeriord;
    /**
     * Filled from the int that setLeftTime accepts, so values above 2147483647 or below
     * -2147483648 never arrive through the setter.
     */
    private long leftTime;
    /**
     * Holds the reference given to setProjectLabels; no copy is made, so the caller's list and the
     * list this bean returns are the same object.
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
     * Reports isCanJoin only; a bean built with setCanJoin(true) alone still answers false here.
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
     * Typed as Object even though the field and its setter use String, so code expecting a String
     * needs a cast; the getters for label, transferAmount, discountRate, allHoldIncome,
     * remainAmount and riskLevel follow the same pattern.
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
     * Accepts an int while the field and getLeftTime use long; the value is widened, so 90 set
     * returns 90L.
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
     * Reads canJoin, which only setCanJoin sets, and is unaffected by setIsCanJoin.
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
     * Passing null resets the labels to null, and getProjectLabels then returns null, not an empty
     * list.
     */
    public void setProjectLabels(List<ProjectLabelsBean> projectLabels) {
        this.projectLabels = projectLabels;
    }
}
