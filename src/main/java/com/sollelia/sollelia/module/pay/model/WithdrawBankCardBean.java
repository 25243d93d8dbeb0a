/*
 * Carries one withdrawal bank card as thirteen string fields with plain getters and setters.
 * Nothing converts or checks a value, so amounts, colours and ids come back exactly as stored,
 * null included. Because the class is Serializable it can travel through Java serialization, for
 * example in a Bundle, and every field must stay a serializable type.
 */
package com.sollelia.sollelia.module.pay.model;

import java.io.Serializable;

/**
 * 提现银行卡：卡信息、可提现上限与卡面颜色
 */
public class WithdrawBankCardBean implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing
     * or retyping any of these fields makes instances serialized before the change fail to
     * deserialize.
     */
    private String bankName;
    private String cardNumber;
    private String bankCardMantissa;
    private String url;
    /**
     * withMaxAmount and maxAmount are separate strings. Nothing here relates them or parses
     * either, so any numeric comparison belongs to the caller.
     */
    private String withMaxAmount;
    private String maxAmount;
    private String bankId;
    private String province;
    private String city;
    private String remark;
    private String tooltip;
    /**
     * Both colour strings are stored unparsed, so an invalid value only surfaces where a caller
     * parses it.
     */
    private String colorStart;
    private String colorEnd;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getBankCardMantissa() {
        return bankCardMantissa;
    }

    public void setBankCardMantissa(String bankCardMantissa) {
        this.bankCardMantissa = bankCardMantissa;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWithMaxAmount() {
        return withMaxAmount;
    }

    public void setWithMaxAmount(String withMaxAmount) {
        this.withMaxAmount = withMaxAmount;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTooltip() {
        return tooltip;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    public String getColorStart() {
        return colorStart;
    }

    public void setColorStart(String colorStart) {
        this.colorStart = colorStart;
    }

    public String getColorEnd() {
        return colorEnd;
    }

    public void setColorEnd(String colorEnd) {
        this.colorEnd = colorEnd;
    }
}
