/*
 * Holds the order details for an undertake payment, filled from JSON through the @SerializedName
 * keys, and turns three raw string values into styled display text. Gson reads and writes the
 * fields directly, so the getters that return SpannableStringBuilder do not change what is parsed.
 * Each styled getter appends the raw value to a fixed label. It then passes
 * StringUtils.getSpannableStringWithRegex that text, the colour R.color.black_333B48 and the value
 * wrapped in parentheses, so the actual span logic lives in that utility.
 */
package com.sollelia.sollelia.module.pay.model;

import android.text.SpannableStringBuilder;

import com.google.gson.annotations.SerializedName;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.pay.R;

import java.util.List;

public class UndertakePayOrderInfo {

    @SerializedName("transAmount")
    private String transAmount;
    @SerializedName("lockPeriod")
    private String lockPeriod;
    @SerializedName("interest")
    private String interest;
    @SerializedName("proportionDesc")
    private List<ProportionDescItem> proportionDesc;
    @SerializedName("recipientDesc")
    private String recipientDesc;
    @SerializedName("transOrderAmount")
    private String transOrderAmount;
    @SerializedName("userAvailableAmount")
    private String userAvailableAmount;

    @SerializedName("discount")
    private String discount;
    @SerializedName("discountAmount")
    private String discountAmount;
	@SerializedName("countdown")
    private long countdown;

	@SerializedName("investEndTips")
	private String investEndTips;
	@SerializedName("agreementUrl")
	private String agreementUrl;

    public String getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    public void setLockPeriod(String lockPeriod) {
        this.lockPeriod = lockPeriod;
    }

    public String getRecipientDesc() {
        return recipientDesc;
    }

    public void setRecipientDesc(String recipientDesc) {
        this.recipientDesc = recipientDesc;
    }

    /**
     * A null interest is concatenated as the text "null" in both the label and the parenthesised
     * pattern, so no exception is thrown but the shown text is wrong.
     */
    public SpannableStringBuilder getInterest() {
        String allValue = "历史参考扣费后利率" + this.interest;
        String replaceValue = "";
        replaceValue = "(" + interest + ")";
		return StringUtils.getSpannableStringWithRegex(allValue, ViewUtils.getColor(R.color.black_333B48), replaceValue, 1);
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    /**
     * Mirrors getInterest with the lock-period prefix. The setter above stores the plain string,
     * and only this getter returns styled text.
     */
    public SpannableStringBuilder getLockPeriod() {
        String replaceValue = "";
        replaceValue = "(" + lockPeriod + ")";
        return StringUtils.getSpannableStringWithRegex("锁定期" + lockPeriod, ViewUtils.getColor(R.color.black_333B48), replaceValue, 1);
    }

	public String getAgreementUrl() {
		return agreementUrl;
	}

	public void setAgreementUrl(String agreementUrl) {
		this.agreementUrl = agreementUrl;
	}

	public String getInvestEndTips() {
		return investEndTips;
	}

	public void setInvestEndTips(String investEndTips) {
		this.investEndTips = investEndTips;
	}

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public List<ProportionDescItem> getProportionDesc() {
        return proportionDesc;
    }

    public void setProportionDesc(List<ProportionDescItem> proportionDesc) {
        this.proportionDesc = proportionDesc;
    }


    public String getTransOrderAmount() {
        return transOrderAmount;
    }

    public void setTransOrderAmount(String transOrderAmount) {
        this.transOrderAmount = transOrderAmount;
    }

    /**
     * Appends a currency unit after the amount, so the styled value sits between the prefix and
     * the unit. getUserAvailableAmount below returns the unstyled string.
     */
    public SpannableStringBuilder getUserAvailableAmountDesc() {
        String allValue = "账户可用承接金额：" + this.userAvailableAmount + "元";
        String replaceValue = "";
        replaceValue = "(" + userAvailableAmount + ")";
        return StringUtils.getSpannableStringWithRegex(allValue, ViewUtils.getColor(R.color.black_333B48), replaceValue, 1);
    }

    public String getUserAvailableAmount() {
        return userAvailableAmount;
    }

    public void setUserAvailableAmount(String userAvailableAmount) {
        this.userAvailableAmount = userAvailableAmount;
    }

    /**
     * Lists all twelve fields, using the raw interest and lockPeriod strings rather than their
     * styled forms. proportionDesc prints through the list's own toString.
     */
    @Override
    public String toString() {
		return "UndertakePayOrderInfo{" +
				"transAmount = '" + transAmount + '\'' +
				",lockPeriod = '" + lockPeriod + '\'' +
				",recipientDesc = '" + recipientDesc + '\'' +
				",interest = '" + interest + '\'' +
				",agreementUrl = '" + agreementUrl + '\'' +
				",investEndTips = '" + investEndTips + '\'' +
				",countdown = '" + countdown + '\'' +
				",discountAmount = '" + discountAmount + '\'' +
				",discount = '" + discount + '\'' +
				",proportionDesc = '" + proportionDesc + '\'' +
				",transOrderAmount = '" + transOrderAmount + '\'' +
				",userAvailableAmount = '" + userAvailableAmount + '\'' +
				"}";
    }
}
