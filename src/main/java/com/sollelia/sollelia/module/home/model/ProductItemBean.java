/*
 * Carries the fields of one product entry as strings, numbers and flags, with plain get/set pairs
 * for most of them. Two getters reshape what they return. getProjectLabels flattens the nested
 * ProjectLabel objects into their label strings. getInterest turns the raw interest text into a
 * SpannableString: it uses StringUtils.getSpannableStringBuilder for a two-range pattern and
 * StringUtils.formatInterest for anything else.
 */
package com.sollelia.sollelia.module.home.model;

import android.text.SpannableString;

import com.sollelia.sollelia.module.lib.core.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class ProductItemBean {

    private String applyKey;
    private String issueKey;
    private String name;
    /**
     * Holds the raw interest text exactly as set. Only getInterest reads it, and that getter
     * always returns formatted text rather than this string.
     */
    private String interest;
    private String lockdays;

    private String targetUrl;
    /**
     * Exposed through isCanJoin and setCanJoin. The setter assigns it without a this prefix, which
     * works because the parameter is named canJoin.
     */
    private boolean isCanJoin;
    private String progress;
    private long leftTime;
    private long beginSellingTime;

    private String minAmount;
    private String status;
    private String goodsType;
    private String progressRemark;
    /**
     * Returned and replaced as the same map reference, since the accessors make no copy.
     */
    private Map<String, String> label;

    public String getRepayment() {
        return repayment;
    }

    public void setRepayment(String repayment) {
        this.repayment = repayment;
    }

    private String repayment;

    private String goodsId;
    private String expectInterest;
    /**
     * Kept as ProjectLabel objects, but only their label strings leave the class, through
     * getProjectLabels. Their content is not exposed by this class.
     */
    private List<ProjectLabel> projectLabels;
    private boolean canCoupon;

    private String leftDesc;
    //标的类型（信用标或者还款中标）
    private String autProductType;

    public String getTransferAmount() {
        return transferAmount;
    }

    public void setTransferAmount(String transferAmount) {
        this.transferAmount = transferAmount;
    }

    private String transferAmount;

    public Map<String, String> getLabel() {
        return label;
    }

    public void setLabel(Map<String, String> label) {
        this.label = label;
    }

    /*
        信用关键字标志位
     */
    private String creditLevel;

    public String getRandomPeriodType() {
        return randomPeriodType;
    }

    public void setRandomPeriodType(String randomPeriodType) {
        this.randomPeriodType = randomPeriodType;
    }

    private String randomPeriodType;

    public String getLeftDesc() {
        return leftDesc;
    }

    public void setLeftDesc(String leftDesc) {
        this.leftDesc = leftDesc;
    }

    public boolean isCanCoupon() {
        return canCoupon;
    }

    public void setCanCoupon(boolean canCoupon) {
        this.canCoupon = canCoupon;
    }

    /**
     * Builds a fresh ArrayList on every call, so changes to the returned list never reach
     * projectLabels. A null field yields an empty list. Labels "A" then "B" yield ["A", "B"] in
     * the same order, although the setter takes ProjectLabel objects.
     */
    public List<String> getProjectLabels() {
        List<String> list = new ArrayList<>();

        if (projectLabels != null)
            for (ProjectLabel label : projectLabels) {
                // A ProjectLabel whose label is null adds a null entry rather than being skipped.
                list.add(label.getLabel());
            }

        return list;
    }

    public void setProjectLabels(List<ProjectLabel> projectLabels) {
        this.projectLabels = projectLabels;
    }

    public String getExpectInterest() {
        return expectInterest;
    }

    public void setExpectInterest(String expectInterest) {
        this.expectInterest = expectInterest;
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
     * Rebuilds the span from the stored text on every call rather than caching it.
     */
    public SpannableString getInterest() {
        // Accepts exactly two ranges joined by one fullwidth or ASCII tilde. Each range is a
        // number with optional percent, a plus sign, and a second number with optional percent.
        // For example, "6%+1%~8%+2%" and "12.5+0.5～13+1" match, while "6%~8%" and "6%+1%" fall
        // through to formatInterest.
        String pattern = "^\\d+\\.?\\d*%?\\+\\d+\\.?\\d*%?[～~]{1}\\d+\\.?\\d*%?\\+\\d+\\.?\\d*%?$";
        if (Pattern.matches(pattern, interest)) {
            // The whole interest string is passed both as the text and as the second argument,
            // with 0.4f as the third.
            return StringUtils.getSpannableStringBuilder(interest, interest, 0.4f);
        } else {
            return StringUtils.formatInterest(interest);
        }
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

    public String getAutProductType() {
        return autProductType;
    }

    public void setAutProductType(String autProductType) {
        this.autProductType = autProductType;
    }

    public String getCreditLevel() {
        return creditLevel;
    }

    public void setCreditLevel(String creditLevel) {
        this.creditLevel = creditLevel;
    }

    /**
     * Pairs a label with content text. Within this class, only label is read, via
     * getProjectLabels.
     */
    public static class ProjectLabel {
        private String label;
        private String content;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
