/*
 * Detail model for a single debt product. It stores the product's raw values, most of them
 * Strings, through setters. It also adapts them to the BaseProductDetailBean getters: it maps its
 * own field names onto the base names (canBuy to isCanJoin, buttonName to getStatus, minJoinAmount
 * to getRaiseAmount) and builds display text through StringUtils for amounts, rates and balances.
 * progressRemark switches the remaining-amount getters from a formatted amount to the remark text.
 * Several base getters return null for this product. The nested beans hold the repayment plan
 * rows, risk lists and transfer fee tiers.
 */
package com.sollelia.sollelia.module.pay.model;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.pay.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 债权项目详情数据模型
 */
public class SubjectProduct extends BaseProductDetailBean {

    private String interestType;//利息类型
    private String investDay;//计息天数
    private String loanTerms;
    private String loanTermsUnit;
    private String productId;
    private String productUrl;
    private String buttonName;
    /**
     * canBuy backs both isCanBuy and the overriding isCanJoin, so the two always give the same
     * answer.
     */
    private boolean canBuy;
    private boolean hideBuyBtn;//是否隐藏买按钮
    /**
     * The raw remaining amount. getSurplusAmt either formats it or replaces it with
     * progressRemark, while getOldSurplusAmt and getRestRoom return it untouched.
     */
    private String surplusAmt;//剩余金额
    private String loanAmt;
    private String loanNumber;
    /**
     * The raw rate text used by getYearInterest, getInterest and getCalInterest, each of which
     * processes it differently.
     */
    private String yearInterest;
    private String repayType;
    private String transfer;//流转标签
    private String rateDescription;
    private String raiseDay;//募集天数
    private String raiseEndDate;//募集截止日期
    private String raiseTip;//募集期说明
    private String purpose;
    private String agreementUrl;
    private String productType;
    private String riskTipUrl;
    private String repaySafeStrategy;
    private String productCategory; // 区分赎回
    private List<BorrowingInformationDetailBean> risks;
    private boolean isLoan;
    /**
     * leftTime is a long that stays 0 until setLeftTime is called.
     */
    private long leftTime;
    private List<RepayPlanBean> repayPlan;
    private String userAvailablePoint; // 用户可用积分
    private String repaymentSource;
    /**
     * A non-empty progressRemark makes getSurplusAmt return the remark and getSurplusAmtUnit
     * return "满标用时", in place of the amount and its label.
     */
    private String progressRemark;
    private String goodsType;
    private List<TransferFeeInfoBean> transferFeeInfo;
    private String transferRemark;
    private String riskLevel; // 风险承受等级
    private String joinRecords;
    private String minJoinAmount;
    private String maxJoinAmount;
    private String joinMultiple;
    private String productStatus;
    private String joinPercent;
    /**
     * repayTypeMark is an int, so it reads as 0 until it is set.
     */
    private int repayTypeMark;

    public int getRepayTypeMark() {
        return repayTypeMark;
    }

    public void setRepayTypeMark(int repayTypeMark) {
        this.repayTypeMark = repayTypeMark;
    }


    public String getUserAvailablePoint() {
        return userAvailablePoint;
    }

    public void setUserAvailablePoint(String userAvailablePoint) {
        this.userAvailablePoint = userAvailablePoint;
    }

    /**
     * Always returns null for this product type, so code using the base contract has to handle a
     * missing account.
     */
    @Override
    public AuthorizeProductDetailBean.UserAccount getUserAccount() {
        return null;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public boolean isHideBuyBtn() {
        return hideBuyBtn;
    }

    public void setHideBuyBtn(boolean hideBuyBtn) {
        this.hideBuyBtn = hideBuyBtn;
    }

    public String getRaiseDay() {
        return raiseDay;
    }

    public void setRaiseDay(String raiseDay) {
        this.raiseDay = raiseDay;
    }

    public String getRaiseEndDate() {
        return raiseEndDate;
    }

    public void setRaiseEndDate(String raiseEndDate) {
        this.raiseEndDate = raiseEndDate;
    }

    public String getRaiseTip() {
        return raiseTip;
    }

    public void setRaiseTip(String raiseTip) {
        this.raiseTip = raiseTip;
    }

    public String getRiskTipUrl() {
        return riskTipUrl;
    }

    public void setRiskTipUrl(String riskTipUrl) {
        this.riskTipUrl = riskTipUrl;
    }

    public String getRepaySafeStrategy() {
        return repaySafeStrategy;
    }

    public void setRepaySafeStrategy(String repaySafeStrategy) {
        this.repaySafeStrategy = repaySafeStrategy;
    }

    public List<TransferFeeInfoBean> getTransferFeeInfo() {
        return transferFeeInfo;
    }

    public void setTransferFeeInfo(List<TransferFeeInfoBean> transferFeeInfo) {
        this.transferFeeInfo = transferFeeInfo;
    }

    public String getRepaymentSource() {
        return repaymentSource;
    }

    public void setRepaymentSource(String repaymentSource) {
        this.repaymentSource = repaymentSource;
    }

    public String getProgressRemark() {
        return progressRemark;
    }

    public void setProgressRemark(String progressRemark) {
        this.progressRemark = progressRemark;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getLoanNumber() {
        return loanNumber;
    }

    public void setLoanNumber(String loanNumber) {
        this.loanNumber = loanNumber;
    }

    /**
     * Passes the raw rate to the one-argument StringUtils.formatInterest. getInterest uses the
     * two-argument form with 0.8f instead, so the two getters can render the same rate
     * differently.
     */
    public SpannableString getYearInterest() {
            return StringUtils.formatInterest(yearInterest);
    }

    public void setYearInterest(String yearInterest) {
        this.yearInterest = yearInterest;
    }

    public String getInvestDay() {
        return investDay;
    }

    public void setInvestDay(String investDay) {
        this.investDay = investDay;
    }

    /**
     * Returns the amount after StringUtils.addCommaToMoney, while setLoanAmt stores the raw text.
     * Reading the value and writing it back would therefore store the formatted text.
     */
    public String getLoanAmt() {
        return StringUtils.addCommaToMoney(loanAmt);
    }

    public void setLoanAmt(String loanAmt) {
        this.loanAmt = loanAmt;
    }

    /**
     * If progressRemark is null or "", the result is surplusAmt formatted by addCommaToMoney. For
     * any other remark, that remark text is returned and surplusAmt is ignored.
     */
    public String getSurplusAmt() {

        if (TextUtils.isEmpty(progressRemark)) {
            return StringUtils.addCommaToMoney(surplusAmt);
        }
        return progressRemark;
    }

    /**
     * Returns the stored surplusAmt whatever progressRemark holds, for places that need the value
     * rather than display text.
     */
    public String getOldSurplusAmt(){
        return surplusAmt;
    }


    /**
     * This label is meant to sit next to getSurplusAmt. Both test the same
     * TextUtils.isEmpty(progressRemark) condition, so a change to one condition must be made in
     * the other too, or the value and its label will stop matching.
     */
    public String getSurplusAmtUnit() {
        if (TextUtils.isEmpty(progressRemark)) {
            return "剩余金额(元)";
        }
        return "满标用时";
    }

    public void setSurplusAmt(String surplusAmt) {
        this.surplusAmt = surplusAmt;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public String getInterestType() {
        return interestType;
    }

    public void setInterestType(String interestType) {
        this.interestType = interestType;
    }

    public String getRepayType() {
        return repayType;
    }

    public void setRepayType(String repayType) {
        this.repayType = repayType;
    }

    public String getTransfer() {
        return transfer;
    }

    public void setTransfer(String transfer) {
        this.transfer = transfer;
    }

    public String getRateDescription() {
        return rateDescription;
    }

    public void setRateDescription(String rateDescription) {
        this.rateDescription = rateDescription;
    }

    public String getLoanTerms() {
        return loanTerms;
    }

    public void setLoanTerms(String loanTerms) {
        this.loanTerms = loanTerms;
    }

    public String getLoanTermsUnit() {
        return loanTermsUnit;
    }

    public void setLoanTermsUnit(String loanTermsUnit) {
        this.loanTermsUnit = loanTermsUnit;
    }

    public String getJoinPercent() {
        return joinPercent;
    }

    public void setJoinPercent(String joinPercent) {
        this.joinPercent = joinPercent;
    }

    /**
     * Serves the base getter from this class's own goodsType field, which setGoodsType sets.
     */
    @Override
    public String getGoodsType() {
        return goodsType;
    }

    /**
     * Builds "账户余额：" + the formatted userAvailablePoint + "元" and passes it to
     * StringUtils.getSpannableStringWithDigitsColorAndRatioBuilder together with the black_333B48
     * colour and the factor 1.166f.
     */
    @Override
    public SpannableStringBuilder getUsableBalanceDisplay() {
        return StringUtils.getSpannableStringWithDigitsColorAndRatioBuilder("账户余额：" + StringUtils.addCommaToMoney(userAvailablePoint) + "元", ViewUtils.getColor(R.color.black_333B48), 1.166f);
    }

    /**
     * Returns the raw point string, not the formatted text from getUsableBalanceDisplay.
     */
    @Override
    public String getUsableBalance() {
        return userAvailablePoint;
    }

    /**
     * Removes every "%" from the rate, so "8.5%" becomes "8.5". If yearInterest is null, the
     * replace call throws a NullPointerException.
     */
    @Override
    public String getCalInterest() {
        return yearInterest.replace("%","");
    }

    @Override
    public boolean isCanJoin() {
        return canBuy;
    }

    /**
     * The base status is the button caption held in buttonName, not productStatus.
     */
    @Override
    public String getStatus() {
        return buttonName;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getJoinMultiple() {
        return joinMultiple;
    }

    public void setJoinMultiple(String joinMultiple) {
        this.joinMultiple = joinMultiple;
    }

    public String getMaxJoinAmount() {
        return maxJoinAmount;
    }

    public void setMaxJoinAmount(String maxJoinAmount) {
        this.maxJoinAmount = maxJoinAmount;
    }

    public String getMinJoinAmount() {
        return minJoinAmount;
    }

    public void setMinJoinAmount(String minJoinAmount) {
        this.minJoinAmount = minJoinAmount;
    }

    public boolean isCanBuy() {
        return canBuy;
    }

    public void setCanBuy(boolean canBuy) {
        this.canBuy = canBuy;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public String getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(String productStatus) {
        this.productStatus = productStatus;
    }

    public String getJoinRecords() {
        return joinRecords;
    }

    public void setJoinRecords(String joinRecords) {
        this.joinRecords = joinRecords;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }


    /**
     * The isIsLoan and setIsLoan names pair with the boolean field isLoan.
     */
    public boolean isIsLoan() {
        return isLoan;
    }

    public void setIsLoan(boolean isLoan) {
        this.isLoan = isLoan;
    }

    public long getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(long leftTime) {
        this.leftTime = leftTime;
    }

    public List<BorrowingInformationDetailBean> getRisks() {
        return risks;
    }

    public void setRisks(List<BorrowingInformationDetailBean> risks) {
        this.risks = risks;
    }

    public List<RepayPlanBean> getRepayPlan() {
        return repayPlan;
    }

    public void setRepayPlan(List<RepayPlanBean> repayPlan) {
        this.repayPlan = repayPlan;
    }

    /**
     * Joins purpose and loanNumber with brackets: a purpose of "Car" and a loanNumber of "A1" give
     * "Car(A1)". A null part appears as the text "null" because of string concatenation.
     */
    @Override
    public String getName() {
        return purpose + "(" + loanNumber + ")";
    }

    /**
     * Formats the same yearInterest as getYearInterest, but passes 0.8f to the two-argument
     * formatInterest.
     */
    @Override
    public SpannableString getInterest() {
        return StringUtils.formatInterest(yearInterest, 0.8f);
    }

    /**
     * Uses the same builder, colour and factor as getUsableBalanceDisplay, but on surplusAmt with
     * "元" appended. Unlike getSurplusAmt, it ignores progressRemark.
     */
    @Override
    public SpannableStringBuilder getRestRoomDisplay() {
        return StringUtils.getSpannableStringWithDigitsColorAndRatioBuilder(StringUtils.addCommaToMoney(surplusAmt)+ "元", ViewUtils.getColor(R.color.black_333B48), 1.166f);
    }

    /**
     * Returns the stored surplusAmt, unformatted.
     */
    @Override
    public String getRestRoom() {
        return surplusAmt;
    }

    /**
     * Always returns null for this product type.
     */
    @Override
    public String getPayInterest() {
        return null;
    }

    /**
     * Always returns null for this product type.
     */
    @Override
    public String getBuyTotalLimitAmount() {
        return null;
    }

    /**
     * Concatenates the term and its unit, so "12" and "月" give "12月". A null part appears as
     * "null".
     */
    @Override
    public SpannableString getPeriod() {
        return SpannableString.valueOf(loanTerms + loanTermsUnit);
    }

    /**
     * Maps the base buy multiple onto joinMultiple.
     */
    @Override
    public String getBuyMultiple() {
        return joinMultiple;
    }

    /**
     * Maps the base raise amount onto minJoinAmount, the minimum join amount, not a total that has
     * been raised.
     */
    @Override
    public String getRaiseAmount() {
        return minJoinAmount;
    }

    /**
     * Maps the base maximum buy amount onto maxJoinAmount.
     */
    @Override
    public String getMaxBuyAmount() {
        return maxJoinAmount;
    }

    public String getTransferRemark() {
        return transferRemark;
    }

    public void setTransferRemark(String transferRemark) {
        this.transferRemark = transferRemark;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    /**
     * Always returns null for this product type.
     */
    @Override
    public String getLendTime() {
        return null;
    }

    /**
     * One row of the repayPlan list. Each of its six values is a String kept exactly as supplied,
     * with no date or amount parsing.
     */
    public static class RepayPlanBean {
        /**
         * 名称：投资金额本金
         * 类型：String
         */

        private String repayPrincipal;

        /**
         * 名称：投资金额利息
         * 类型：String
         */

        private String repayInterest; // 还款利息

        /**
         * 名称：还款状态
         * 类型：String
         */

        private String repayStatus; // 还款状态描述

        /**
         * 名称：第几期统计方式
         * 类型：String
         */

        private String loanTerms;

        /**
         * 名称：还款日期
         * 类型：String
         */

        private String repayDate;//还款日期,例如 25日

        /**
         * 名称：投资金额合计
         * 类型：String
         */

        private String mustAmount;//当期所需还金额

        /**
         * 获取 投资金额本金
         *
         * @return 投资金额本金 repayPrincipal
         */
        public String getRepayPrincipal() {
            return repayPrincipal;
        }

        /**
         * 设置 投资金额本金
         *
         * @param repayPrincipal 投资金额本金
         */
        public void setRepayPrincipal(String repayPrincipal) {
            this.repayPrincipal = repayPrincipal;
        }

        /**
         * 获取 投资金额利息
         *
         * @return 投资金额利息 repayInterest
         */
        public String getRepayInterest() {
            return repayInterest;
        }

        /**
         * 设置 投资金额利息
         *
         * @param repayInterest 投资金额利息
         */
        public void setRepayInterest(String repayInterest) {
            this.repayInterest = repayInterest;
        }

        /**
         * 获取 还款状态
         *
         * @return 还款状态 repayStatus
         */
        public String getRepayStatus() {
            return repayStatus;
        }

        /**
         * 设置 还款状态
         *
         * @param repayStatus 还款状态
         */
        public void setRepayStatus(String repayStatus) {
            this.repayStatus = repayStatus;
        }

        /**
         * 获取 第几期统计方式
         *
         * @return 第几期统计方式 loanTerms
         */
        public String getLoanTerms() {
            return loanTerms;
        }

        /**
         * 设置 第几期统计方式
         *
         * @param loanTerms 第几期统计方式
         */
        public void setLoanTerms(String loanTerms) {
            this.loanTerms = loanTerms;
        }

        /**
         * 获取 还款日期
         *
         * @return 还款日期 repayDate
         */
        public String getRepayDate() {
            return repayDate;
        }

        /**
         * 设置 还款日期
         *
         * @param repayDate 还款日期
         */
        public void setRepayDate(String repayDate) {
            this.repayDate = repayDate;
        }

        /**
         * 获取 投资金额合计
         *
         * @return 投资金额合计 mustAmount
         */
        public String getMustAmount() {
            return mustAmount;
        }

        /**
         * 设置 投资金额合计
         *
         * @param mustAmount 投资金额合计
         */
        public void setMustAmount(String mustAmount) {
            this.mustAmount = mustAmount;
        }
    }

    /**
     * Risk information: a title, content text and three lists of String-to-String maps. Each list
     * is stored and returned by reference, with no copy.
     */
    public static class RisksBean {

        private String title;
        private String content;
        private List<HashMap<String, String>> auditList;
        private List<HashMap<String, String>> creditList;
        private List<HashMap<String, String>> list;

        public List<HashMap<String, String>> getAuditList() {
            return auditList;
        }

        public void setAuditList(List<HashMap<String, String>> auditList) {
            this.auditList = auditList;
        }

        public List<HashMap<String, String>> getCreditList() {
            return creditList;
        }

        public void setCreditList(List<HashMap<String, String>> creditList) {
            this.creditList = creditList;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<HashMap<String, String>> getList() {
            return list;
        }

        public void setList(List<HashMap<String, String>> list) {
            this.list = list;
        }
    }

    /**
     * One transfer fee tier that pairs a fee percentage with a number of days, both kept as
     * Strings. Because it implements Serializable and holds only Strings, instances can go through
     * standard Java serialization.
     */
    public static class TransferFeeInfoBean implements Serializable{
        private String transferFeePercentage;
        private String transferFeeDays;

        public String getTransferFeePercentage() {
            return transferFeePercentage;
        }

        public void setTransferFeePercentage(String transferFeePercentage) {
            this.transferFeePercentage = transferFeePercentage;
        }

        public String getTransferFeeDays() {
            return transferFeeDays;
        }

        public void setTransferFeeDays(String transferFeeDays) {
            this.transferFeeDays = transferFeeDays;
        }
    }
}
