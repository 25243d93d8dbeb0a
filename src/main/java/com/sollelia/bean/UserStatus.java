/*
 * Holds the user's login and validation state, plus a remaining buy amount, all as strings. It
 * goes through Java serialization. No serialVersionUID is declared, so Java derives one from the
 * class shape. Changing fields therefore makes previously serialized copies unreadable.
 */
package com.sollelia.bean;

import java.io.Serializable;

public class UserStatus implements Serializable {

	private String isLogin;
	private String leftMaxBuyAmount;
	private String mobileValidate;
	private String idCardValidate;
	private String payPasswordFlag;

	public String getIsLogin() {
		return isLogin;
	}

	public void setIsLogin(String isLogin) {
		this.isLogin = isLogin;
	}

	public String getLeftMaxBuyAmount() {
		return leftMaxBuyAmount;
	}

	public void setLeftMaxBuyAmount(String leftMaxBuyAmount) {
		this.leftMaxBuyAmount = leftMaxBuyAmount;
	}

	public String getMobileValidate() {
		return mobileValidate;
	}

	public void setMobileValidate(String mobileValidate) {
		this.mobileValidate = mobileValidate;
	}

	public String getIdCardValidate() {
		return idCardValidate;
	}

	public void setIdCardValidate(String idCardValidate) {
		this.idCardValidate = idCardValidate;
	}

	public String getPayPasswordFlag() {
		return payPasswordFlag;
	}

	public void setPayPasswordFlag(String payPasswordFlag) {
		this.payPasswordFlag = payPasswordFlag;
	}

}
