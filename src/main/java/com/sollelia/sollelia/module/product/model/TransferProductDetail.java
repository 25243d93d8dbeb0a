/*
 * Holds one transferable product's detail, filled through setters, with a nested
 * TransferFeeInfoBean list for the fee rule pairs. Most getters return stored values unchanged,
 * but a few format on read: loan and surplus amounts go through StringUtils.addCommaToMoney, the
 * yearly interest goes through StringUtils.formatInterest as a SpannableString, and transfer terms
 * lose every "天". The ids are ints and canBuy is a boolean, so they default to 0 and false when
 * never set, while the other fields stay null.
 */
package com.sollelia.sollelia.module.product.model;

import android.text.SpannableString;

import com.sollelia.sollelia.module.lib.core.util.StringUtils;

import java.util.List;

/**
 *
 "actId": 加入编号
 "productId": 产品编号
 "canApplyAmount": 此产品当前还能被承接多少金额

 "projectName": 项目名称
 "riskLevel": 风险等级

 "loanAmt": 借款总额
 "yearInterest": 年利率
 "surplusAmt": 剩余金额

 "joinPercent": 加入百分比
 "transferTerms": 转让期数
 "transferScale": 转让规模
 "goodsType": 产品类型编号

 "joinMultiple": 加入倍数
 "maxJoinAmount": 最大加入金额
 "minJoinAmount": 最小加入金额
 "canBuy": 是否可购买，1=可以，0=不可以

 "buttonName": 按钮名称
 "agreementUrl": 协议模板的地址
 "transferDayRule": 每日可卖数量
 "transferFeeRule":{
 "[
 {
 "transferFeeDays":天数
 "transferFeePercentage" : 百分比

 }
 ]"
 }

 */
public class TransferProductDetail {

    /**
     * Int ids, unlike the String ids in ProjectOrderBean; an unset id reads as 0.
     */
    private int actId;
    private int productId;
    private String canApplyAmount;

    private String projectName;
    private String riskLevel;

    private String loanAmt;
    private String yearInterest;
    private String surplusAmt;

    private String joinPercent;
    private String transferTerms;
    private String transferScale;
    private String goodsType;

    private String joinMultiple;
    private String maxJoinAmount;
    private String minJoinAmount;
    /**
     * A boolean here; nothing in this class converts the 1/0 form described in the class comment.
     */
    private boolean canBuy;

    private String buttonName;
    private String agreementUrl;

    /**
     * remainInterest and remainPrincipal are returned exactly as set, without the comma formatting
     * applied to loanAmt and surplusAmt.
     */
    private String remainInterest;
    private String remainPrincipal;

    /**
     * Kept as a String even though the class comment describes a daily count; no parsing happens
     * here.
     */
    private String transferDayRule;

    /**
     * Each TransferFeeInfoBean pairs a day count with a percentage, both strings; the list keeps
     * whatever order it was set in and is neither sorted nor checked here.
     */
    private List<TransferFeeInfoBean> transferFeeRule;
    /**
     * interestTipTitle, interestTipContent and transferRemark are plain text passed through
     * unchanged.
     */
    private String interestTipTitle;
    private String interestTipContent;
    private String transferRemark;

    public String getTransferRemark() {
        return transferRemark;
    }

    public void setTransferRemark(String transferRemark) {
        this.transferRemark = transferRemark;
    }

    public String getInterestTipTitle() {
        return interestTipTitle;
    }

    public void setInterestTipTitle(String interestTipTitle) {
        this.interestTipTitle = interestTipTitle;
    }

    public String getInterestTipContent() {
        return interestTipContent;
    }

    public void setInterestTipContent(String interestTipContent) {
        this.interestTipContent = interestTipContent;
    }

    public List<TransferFeeInfoBean> getTransferFeeRule() {
        return transferFeeRule;
    }

    public void setTransferFeeRule(List<TransferFeeInfoBean> transferFeeRule) {
        this.transferFeeRule = transferFeeRule;
    }

    public int getActId() {
        return actId;
    }

    public void setActId(int actId) {
        this.actId = actId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    /**
     * Formats on every call, and no getter exposes the unformatted loanAmt.
     */
    public String getLoanAmt() {
        return StringUtils.addCommaToMoney(loanAmt);
    }

    public void setLoanAmt(String loanAmt) {
        this.loanAmt = loanAmt;
    }

    /**
     * Returns StringUtils.formatInterest applied to the raw value, which is a SpannableString
     * rather than a String.
     */
    public SpannableString getYearInterest() {
        return StringUtils.formatInterest(yearInterest);
    }

    public void setYearInterest(String yearInterest) {
        this.yearInterest = yearInterest;
    }

    /**
     * Formatted the same way as getLoanAmt.
     */
    public String getSurplusAmt() {
        return StringUtils.addCommaToMoney(surplusAmt);
    }

    public void setSurplusAmt(String surplusAmt) {
        this.surplusAmt = surplusAmt;
    }

    public String getJoinPercent() {
        return joinPercent;
    }

    public void setJoinPercent(String joinPercent) {
        this.joinPercent = joinPercent;
    }

    /**
     * Removes every "天", so "30天" gives "30" and "30" stays "30"; a null value throws
     * NullPointerException.
     */
    public String getTransferTerms() {
        return transferTerms.replace("天","");
    }

    public void setTransferTerms(String transferTerms) {
        this.transferTerms = transferTerms;
    }

    public String getTransferScale() {
        return transferScale;
    }

    public void setTransferScale(String transferScale) {
        this.transferScale = transferScale;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    /**
     * joinMultiple, maxJoinAmount and minJoinAmount are returned as raw strings, and no range
     * check between the minimum and maximum happens here.
     */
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

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }


    public String getRemainPrincipal() {
        return remainPrincipal;
    }

    public void setRemainPrincipal(String remainPrincipal) {
        this.remainPrincipal = remainPrincipal;
    }

    public String getRemainInterest() {
        return remainInterest;
    }

    public void setRemainInterest(String remainInterest) {
        this.remainInterest = remainInterest;
    }

    public String getTransferDayRule() {
        return transferDayRule;
    }

    public void setTransferDayRule(String transferDayRule) {
        this.transferDayRule = transferDayRule;
    }

    /**
     * Returned unformatted, unlike surplusAmt.
     */
    public String getCanApplyAmount() {
        return canApplyAmount;
    }

    public void setCanApplyAmount(String canApplyAmount) {
        this.canApplyAmount = canApplyAmount;
    }

    /**
     * Static nested, so entries can be created without an outer TransferProductDetail; both fields
     * stay strings with no numeric parsing.
     */
    public static class TransferFeeInfoBean{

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
