/*
 * Plain holder of two strings read and written through matching accessors; unlike the Parcelable
 * beans, it has no serialization support.
 */
package com.sollelia.bean;

/**
 * 提现确认信息
 */
public class WithdrawInfo {

	private String amount; // 可提现金额
	private String userRealInfo; // 用户真实信息

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getUserRealInfo() {
		return userRealInfo;
	}

	public void setUserRealInfo(String userRealInfo) {
		this.userRealInfo = userRealInfo;
	}
}
