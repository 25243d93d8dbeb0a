/*
 * Carries one money fund's data together with the current user's identity and validation details
 * and a nested FundAccountStatus. ignoreUnknown lets any Jackson mapper skip JSON keys with no
 * matching setter, but the annotation does not reach the nested FundAccountStatus, which is mapped
 * under the mapper's own settings. Being Serializable, it serializes that nested object too.
 */
package com.sollelia.bean;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 基金对象类
*/
@JsonIgnoreProperties(ignoreUnknown = true)
public class FundDetail implements Serializable {

	/**
	 * The only fund field without a note; setFundCode binds it to the JSON key fundCode.
	 */
	private String fundCode;
	/**
	 * 货币基金名称
	 */
	private String fundName;
	/**
	 * 7日年化
	 */
	private String percentSevenDays;
	/**
	 * 基金最小申购金额
	 */
	private String minShenBuy;
	/**
	 * 货币基金更新时间
	 */
	private String updateTime;
	/**
	 * 基金公司
	 */
	private String fundCompany;
	/**
	 * 万份收益
	 */
	private String incomePerTenThousand;
	/**
	 * 货币基金状态
	 */

	private String status;
	/**
	 * 是否快速赎回
	 */
	private String rapidRedeem;
	/**
	 * 货币基金的份额类别
	 */
	private String shareType;
	/**
	 * 持有人数字
	 */
	private String totalPersons;
	/**
	 * 基金总金额
	 */
	private String totalAmount;
	/**
	 * 基金是否可买
	 */
	private String canBuy;
	/**
	 * 基金简介
	 */
	private String explanation;
	/**
	 * 基金赎回费
	 */
	private String quitRate;
	/**
	 * 基金收益确定天
	 */
	private String confirmTime;
	/**
	 * The fields from here to xsAccount have no notes; all hold the server's text as received,
	 * with no format or flag check.
	 */
	private String idCard;
	/**
	 * Jackson binds this to the JSON key emaill, spelled as the field; a key named email is
	 * treated as unknown and skipped.
	 */
	private String emaill;
	private String idCardValidated;
	private String mobileValidated;
	private String emailValidated;
	private String xsAccount;

	/**
	 * 用户信息.
	 */
	private FundAccountStatus fundAccountStatus;
	/**
	 * Spelled realname with a lower-case n, so it reads the key realname and not the realName used
	 * by FundAccountStatus.
	 */
	private String realname;
	private String mobile;
	/**
	 * Text, not boolean; the setter name gives the JSON key isLogin.
	 */
	private String isLogin;
	private String payPwd;

	/**
	 * Accessors follow bean naming; the property Jackson sees comes from each getter or setter
	 * name, so renaming one changes which JSON key fills the field.
	 */
	public String getFundCode() {
		return fundCode;
	}

	public void setFundCode(String fundCode) {
		this.fundCode = fundCode;
	}

	public String getFundName() {
		return fundName;
	}

	public void setFundName(String fundName) {
		this.fundName = fundName;
	}

	public String getPercentSevenDays() {
		return percentSevenDays;
	}

	public void setPercentSevenDays(String percentSevenDays) {
		this.percentSevenDays = percentSevenDays;
	}

	public String getMinShenBuy() {
		return minShenBuy;
	}

	public void setMinShenBuy(String minShenBuy) {
		this.minShenBuy = minShenBuy;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getFundCompany() {
		return fundCompany;
	}

	public void setFundCompany(String fundCompany) {
		this.fundCompany = fundCompany;
	}

	public String getIncomePerTenThousand() {
		return incomePerTenThousand;
	}

	public void setIncomePerTenThousand(String incomePerTenThousand) {
		this.incomePerTenThousand = incomePerTenThousand;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRapidRedeem() {
		return rapidRedeem;
	}

	public void setRapidRedeem(String rapidRedeem) {
		this.rapidRedeem = rapidRedeem;
	}

	public String getShareType() {
		return shareType;
	}

	public void setShareType(String shareType) {
		this.shareType = shareType;
	}

	public String getTotalPersons() {
		return totalPersons;
	}

	public void setTotalPersons(String totalPersons) {
		this.totalPersons = totalPersons;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getCanBuy() {
		return canBuy;
	}

	public void setCanBuy(String canBuy) {
		this.canBuy = canBuy;
	}

	public String getExplanation() {
		return explanation;
	}

	public void setExplanation(String explanation) {
		this.explanation = explanation;
	}

	public String getQuitRate() {
		return quitRate;
	}

	public void setQuitRate(String quitRate) {
		this.quitRate = quitRate;
	}

	public String getConfirmTime() {
		return confirmTime;
	}

	public void setConfirmTime(String confirmTime) {
		this.confirmTime = confirmTime;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public String getEmaill() {
		return emaill;
	}

	public void setEmaill(String emaill) {
		this.emaill = emaill;
	}

	public String getIdCardValidated() {
		return idCardValidated;
	}

	public void setIdCardValidated(String idCardValidated) {
		this.idCardValidated = idCardValidated;
	}

	public String getMobileValidated() {
		return mobileValidated;
	}

	public void setMobileValidated(String mobileValidated) {
		this.mobileValidated = mobileValidated;
	}

	public String getEmailValidated() {
		return emailValidated;
	}

	public void setEmailValidated(String emailValidated) {
		this.emailValidated = emailValidated;
	}

	public String getXsAccount() {
		return xsAccount;
	}

	public void setXsAccount(String xsAccount) {
		this.xsAccount = xsAccount;
	}

	public FundAccountStatus getFundAccountStatus() {
		return fundAccountStatus;
	}

	/**
	 * The nested JSON object is mapped into a FundAccountStatus; with a mapper that fails on
	 * unknown properties, an extra key inside it would abort the whole mapping.
	 */
	public void setFundAccountStatus(FundAccountStatus fundAccountStatus) {
		this.fundAccountStatus = fundAccountStatus;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getIsLogin() {
		return isLogin;
	}

	public void setIsLogin(String isLogin) {
		this.isLogin = isLogin;
	}

	public String getPayPwd() {
		return payPwd;
	}

	public void setPayPwd(String payPwd) {
		this.payPwd = payPwd;
	}
}
