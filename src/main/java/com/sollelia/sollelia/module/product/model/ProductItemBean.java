/*
 * Model for one entry in the product list. Most fields are stored and returned unchanged, but
 * getInterest turns the stored interest string into a SpannableString through
 * StringUtils.formatInterest. getStatusColor and getImgResource both read progress to pick a gray
 * or a blue resource. The two methods apply the same progress test, so they must stay in step for
 * the colour and the image to agree.
 */
package com.sollelia.sollelia.module.product.model;

import android.text.SpannableString;

import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.product.R;

/**
 * 产品列表条目model
 */
public class ProductItemBean {
    private String issueKey;
    private String name;
    private String transferAmount;
    private String interest;
    private String lockdays;
    /**
     * Boolean named with an is prefix, so its getter is isCanJoin and its setter is setCanJoin.
     */
    private boolean isCanJoin;

    /**
     * A decimal string that getStatusColor and getImgResource parse with Double.parseDouble, so it
     * must hold a number: null throws NullPointerException and other text throws
     * NumberFormatException.
     */
    private String progress;
    private String progressRemark;

    private String repayment;
    private String label;
    private String applyKey;
    private String goodsId;
    private String productType;
    private String creditLevel;
    private String autProductType;
    private String riskLevel;
    public String getTransferAmount() {
        return transferAmount;
    }

    public void setTransferAmount(String transferAmount) {
        this.transferAmount = transferAmount;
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

    public void setApplyKey(String applyKey) {
        this.applyKey = applyKey;
    }

    public String getIssueKey() {
        return issueKey;
    }

    public void setIssueKey(String issueKey) {
        this.issueKey = issueKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Takes a String through the setter but returns a SpannableString built by
     * StringUtils.formatInterest, so the getter and setter types differ.
     */
    public SpannableString getInterest() {
        return StringUtils.formatInterest(interest);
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

    public boolean isCanJoin() {
        return isCanJoin;
    }

    public void setCanJoin(boolean canJoin) {
        isCanJoin = canJoin;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getProgressRemark() {
        return progressRemark;
    }

    public void setProgressRemark(String progressRemark) {
        this.progressRemark = progressRemark;
    }

    /**
     * minAmount and status are declared just below this accessor pair.
     */
    public String getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    private String minAmount;
    private String status;

    /**
     * 剩余时间
     */
    private long leftTime;

    /**
     * 开售时间
     */
    private long beginSellingTime;
    private String targetUrl;
    public String getStatus() {
        return status;
    }

    /**
     * 进度条颜色
     */
    public int getStatusColor() {
        // Multiplies by 100 and truncates to int before comparing, so only values from 1.00 up to
        // just under 1.01 count as full: "1" gives 100 and gray, "0.995" gives 99 and blue, and
        // "1.01" gives 101 and blue.
        if ((int) (Double.parseDouble(getProgress()) * 100) == 100) {
            return ViewUtils.getColor(R.color.gray_9FA5AF);
        }
        return ViewUtils.getColor(R.color.blue_4E71FF);
    }

    /**
     * Uses the same truncated-percentage test as getStatusColor, so a row shows the gray image
     * exactly when it shows the gray colour.
     */
    public int getImgResource() {
        if ((int) (Double.parseDouble(getProgress()) * 100) == 100) {
            return R.mipmap.common_rectangle_right_gray;
        }
        return R.mipmap.common_rectangle_right_blue;
    }

    public void setStatus(String status) {
        this.status = status;
    }
    private String goodsType;

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    /**
     * leftTime and beginSellingTime are longs returned unchanged; no unit conversion happens here.
     */
    public long getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(long leftTime) {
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

    /**
     * productType, goodsType and autProductType are three separate strings, and none is derived
     * from another.
     */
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

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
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

    public String getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }
}
