/*
 * Holds one product's detail values and turns several of them into display text inside the
 * getters. Money fields go through StringUtils.addCommaToMoney, some with "元" appended; the total
 * income becomes a styled SpannableStringBuilder; the rate gets exactly one trailing "%"; the loan
 * count gets "支"; and the button flag picks a color. Setters store raw values, so formatting runs
 * on every get, and getExpectedRate throws NullPointerException if its field was never set.
 */
package com.sollelia.sollelia.module.product.model;

import android.graphics.Color;
import android.text.SpannableStringBuilder;

import com.sollelia.sollelia.module.lib.core.util.StringUtils;

public class SalaryFinanceDetail {

	private String goodsType;

	/**
	 * 选择还款方式
	 */
	private String repaymentType;
	/**
	 * 累计发放借款
	 */
	private int loanCount;

	private String perPayAmt;
	/**
	 * 募集成功的加入时间
	 */
	private String createTime;

	/**
	 * 自动退出日期
	 */
	private String invalidTime;


	private boolean bottonEnable;
	private String bottonPlanId;
	private String bottonPeriodId;
	private String bottonValue;

	private String sumDeductAmt;
	private String sumTotalIncome;

	private String yesterdayIncome;
	private String deductDetails;

	private String expectedRate;


	private String agreementUrl;//协议
	private String introduceUrl;//介绍

	/**
	 * An int, unlike the String URL fields, so an unset value reads as 0.
	 */
	private  int agreementId;//协议

	public int getAgreementId() {
		return agreementId;
	}

	public void setAgreementId(int agreementId) {
		this.agreementId = agreementId;
	}

	public String getIntroduceUrl() {
		return introduceUrl;
	}

	public void setIntroduceUrl(String introduceUrl) {
		this.introduceUrl = introduceUrl;
	}

	public String getAgreementUrl() {
		return agreementUrl;
	}

	public void setAgreementUrl(String agreementUrl) {
		this.agreementUrl = agreementUrl;
	}

	/**
	 * If addCommaToMoney yields "1,234.56", this returns "1,234.56元"; the same pattern applies to
	 * getSumDeductAmt, and neither raw value is exposed by any getter.
	 */
	public String getYesterdayIncome() {
		return StringUtils.addCommaToMoney(yesterdayIncome)+"元";
	}

	public void setYesterdayIncome(String yesterdayIncome) {
		this.yesterdayIncome = yesterdayIncome;
	}

	public String getSumDeductAmt() {
		return StringUtils.addCommaToMoney(sumDeductAmt)+"元";
	}

	public void setSumDeductAmt(String sumDeductAmt) {
		this.sumDeductAmt = sumDeductAmt;
	}

	/**
	 * Passes the comma-formatted amount, the separator "." and the factor 0.6f to
	 * StringUtils.getSpannableSplitAfterStringBuilder, so the result is styled text rather than a
	 * String.
	 */
	public SpannableStringBuilder getSumTotalIncome() {
		return StringUtils.getSpannableSplitAfterStringBuilder(StringUtils.addCommaToMoney(sumTotalIncome),".",0.6f);
	}

	public void setSumTotalIncome(String sumTotalIncome) {
		this.sumTotalIncome = sumTotalIncome;
	}

	public String getDeductDetails() {
		return deductDetails;
	}

	public void setDeductDetails(String deductDetails) {
		this.deductDetails = deductDetails;
	}
	public String getRepaymentType() {
		return repaymentType;
	}

	public void setRepaymentType(String repaymentType) {
		this.repaymentType = repaymentType;
	}

	/**
	 * Strips every "%" and then appends one, so "5.5" and "5.5%" both give "5.5%"; a null rate
	 * throws NullPointerException.
	 */
	public String getExpectedRate() {

		return expectedRate.replace("%","")+"%";
	}

	public void setExpectedRate(String expectedRate) {
		this.expectedRate = expectedRate;
	}


	/**
	 * Returns the count with "支" appended, so 12 gives "12支"; getLoanCountInt below returns the
	 * raw int.
	 */
	public String getLoanCount() {
		return loanCount+"支";
	}
	public int getLoanCountInt() {
		return loanCount;
	}


	public void setLoanCount(int loanCount) {
		this.loanCount = loanCount;
	}


	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}


	public String getInvalidTime() {
		return invalidTime;
	}

	public void setInvalidTime(String invalidTime) {
		this.invalidTime = invalidTime;
	}

	public boolean isBottonEnable() {
		return bottonEnable;
	}
	/**
	 * Derived from bottonEnable: true gives the ARGB int for "#FFFFFF" and false gives the int for
	 * "#333B48", with Color.parseColor running on each call.
	 */
	public int getButtonColor() {
		if(bottonEnable){
			return 	Color.parseColor("#FFFFFF");
		}else {
			return 	Color.parseColor("#333B48");
		}
	}

	public void setBottonEnable(boolean bottonEnable) {
		this.bottonEnable = bottonEnable;
	}

	/**
	 * Declared to return Object although the field is a String, so callers must cast the result to
	 * use it as text; getBottonPeriodId does the same.
	 */
	public Object getBottonPlanId() {
		return bottonPlanId;
	}

	public void setBottonPlanId(String bottonPlanId) {
		this.bottonPlanId = bottonPlanId;
	}

	public Object getBottonPeriodId() {
		return bottonPeriodId;
	}

	public void setBottonPeriodId(String bottonPeriodId) {
		this.bottonPeriodId = bottonPeriodId;
	}


	public String getBottonValue() {
		return bottonValue;
	}

	public void setBottonValue(String bottonValue) {
		this.bottonValue = bottonValue;
	}


	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public String getPerPayAmt() {
		return perPayAmt;
	}

	public void setPerPayAmt(String perPayAmt) {
		this.perPayAmt = perPayAmt;
	}


	private String date;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}


}
