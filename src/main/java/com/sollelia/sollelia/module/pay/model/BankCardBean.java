/*
 * Describes one bank card with its limits, support flags, a colour pair and several target URLs,
 * stored as given. Only getBankCardMantissa and toString compute anything. getBankCardMantissa
 * takes the last four characters of the card number. toString joins the bank name with those four
 * characters to make a label such as "A[7890]". The class is Serializable, and every field is a
 * String or a boolean.
 */
package com.sollelia.sollelia.module.pay.model;

import androidx.annotation.NonNull;

import com.sollelia.sollelia.module.lib.core.util.StringUtils;

import java.io.Serializable;

public class BankCardBean implements Serializable {
    private String bankName;
    private String bankCardNo;
    private String url;
    private String limitAmount;
    private String largeCustornUrl;
    private String singleDayLimitAmount;
    private String limitDescribe;
    /**
     * isSupport and support are separate fields with their own accessors, isIsSupport/setIsSupport
     * and isSupport/setSupport. Setting one leaves the other unchanged.
     */
    private boolean isSupport;
    /**
     * Colour values are kept as text; nothing in this class parses them.
     */
    private String colorStart;
    private String colorEnd;
    private String transferRechargeUrl;
    private String internetBankingUrl;
    private String transferGuideUrl;
    private String iosTargetUrl;
    private String androidTargetUrl;
    private boolean support;


    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLimitAmount() {
        return limitAmount;
    }

    public void setLimitAmount(String limitAmount) {
        this.limitAmount = limitAmount;
    }

    public String getLargeCustornUrl() {
        return largeCustornUrl;
    }

    public void setLargeCustornUrl(String largeCustornUrl) {
        this.largeCustornUrl = largeCustornUrl;
    }

    public String getSingleDayLimitAmount() {
        return singleDayLimitAmount;
    }

    public void setSingleDayLimitAmount(String singleDayLimitAmount) {
        this.singleDayLimitAmount = singleDayLimitAmount;
    }

    public String getLimitDescribe() {
        return limitDescribe;
    }

    public void setLimitDescribe(String limitDescribe) {
        this.limitDescribe = limitDescribe;
    }

    public boolean isIsSupport() {
        return isSupport;
    }

    public void setIsSupport(boolean isSupport) {
        this.isSupport = isSupport;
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

    public String getTransferRechargeUrl() {
        return transferRechargeUrl;
    }

    public void setTransferRechargeUrl(String transferRechargeUrl) {
        this.transferRechargeUrl = transferRechargeUrl;
    }

    public String getInternetBankingUrl() {
        return internetBankingUrl;
    }

    public void setInternetBankingUrl(String internetBankingUrl) {
        this.internetBankingUrl = internetBankingUrl;
    }

    public String getTransferGuideUrl() {
        return transferGuideUrl;
    }

    public void setTransferGuideUrl(String transferGuideUrl) {
        this.transferGuideUrl = transferGuideUrl;
    }

    public String getIosTargetUrl() {
        return iosTargetUrl;
    }

    public void setIosTargetUrl(String iosTargetUrl) {
        this.iosTargetUrl = iosTargetUrl;
    }

    public String getAndroidTargetUrl() {
        return androidTargetUrl;
    }

    public void setAndroidTargetUrl(String androidTargetUrl) {
        this.androidTargetUrl = androidTargetUrl;
    }

    public boolean isSupport() {
        return support;
    }

    public void setSupport(boolean support) {
        this.support = support;
    }

    /**
     * Returns an empty string when StringUtils.isEmpty reports the card number empty; otherwise it
     * returns the number's last four characters.
     */
    public String getBankCardMantissa() {
        if (!StringUtils.isEmpty(getBankCardNo())) {
            // The substring starts at length minus four, so a non-empty number needs at least four
            // characters. For example, "1234567890" gives "7890".
            return "" + getBankCardNo().substring(getBankCardNo().length() - 4);
        } else
            return "";
    }

    @NonNull
    @Override
    public String toString() {
        // Bank name "A" with a number ending in 7890 gives "A[7890]", and an empty number gives
        // "A[]". A null name is joined as the text null.
        return bankName + "[" + getBankCardMantissa() + "]";
    }
}
