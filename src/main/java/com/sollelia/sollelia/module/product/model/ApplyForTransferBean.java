/*
 * Holds the figures for an application to transfer a claim: the claim id, the pick-up time,
 * principal, receivable interest plus penalty, the risk deposit, the agreement link, a reminder
 * text, the allowed price range, the chosen price and the discount rate. Every value is kept as a
 * String and every getter returns its field unchanged, so nothing here parses, rounds or
 * range-checks a value, and callers must convert amounts themselves. Implementing Serializable
 * lets instances go through Java serialization, since every field is a String.
 */
package com.sollelia.sollelia.module.product.model;

import java.io.Serializable;

/**
 * 申请债权转让
 */

public class ApplyForTransferBean implements Serializable {
    /**
     * Fields left unset stay null, and their getters hand that null straight back to the caller.
     */
    private String transOrderId;//转让的债权id
    private String transValidTime;//转让摘取时间
    private String transPrincipal;//转让本金
    private String transInterest;//应收利息+逾期罚息
    private String transFee;//转让风险保证
    private String agreementUrl;//转让协议
    private String warmReminder;//温馨提示
    /**
     * The minimum and maximum bound the transfer price only for whoever reads them, because
     * nothing in this class compares transferPrice or transferRatio against them, so any range
     * check has to happen where the price is entered.
     */
    private String transPriceMin;//转让价格最小值
    private String transPriceMax;//转让价格最大值
    private String transferPrice;//转让价格
    private String transferRatio;//转让折让率

    public String getTransOrderId() {
        return transOrderId;
    }

    public void setTransOrderId(String transOrderId) {
        this.transOrderId = transOrderId;
    }

    public String getTransValidTime() {
        return transValidTime;
    }

    public void setTransValidTime(String transValidTime) {
        this.transValidTime = transValidTime;
    }

    public String getTransPrincipal() {
        return transPrincipal;
    }

    public void setTransPrincipal(String transPrincipal) {
        this.transPrincipal = transPrincipal;
    }

    public String getTransInterest() {
        return transInterest;
    }

    public void setTransInterest(String transInterest) {
        this.transInterest = transInterest;
    }

    public String getTransFee() {
        return transFee;
    }

    public void setTransFee(String transFee) {
        this.transFee = transFee;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public String getWarmReminder() {
        return warmReminder;
    }

    public void setWarmReminder(String warmReminder) {
        this.warmReminder = warmReminder;
    }

    public String getTransPriceMin() {
        return transPriceMin;
    }

    public void setTransPriceMin(String transPriceMin) {
        this.transPriceMin = transPriceMin;
    }

    public String getTransPriceMax() {
        return transPriceMax;
    }

    public void setTransPriceMax(String transPriceMax) {
        this.transPriceMax = transPriceMax;
    }

    public String getTransferPrice() {
        return transferPrice;
    }

    public void setTransferPrice(String transferPrice) {
        this.transferPrice = transferPrice;
    }

    public String getTransferRatio() {
        return transferRatio;
    }

    public void setTransferRatio(String transferRatio) {
        this.transferRatio = transferRatio;
    }
}
