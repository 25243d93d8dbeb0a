/*
 * Holds a user's account-opening status and contact details as strings, including whether the
 * mobile is verified and set for login. It is Serializable with no declared serialVersionUID, so
 * the runtime derives one from the class shape, and adding, removing or renaming a field makes
 * copies serialized before the change unreadable.
 */
package com.sollelia.bean;

import java.io.Serializable;

public class FundAccountStatus implements Serializable {
	/**
	 * 用户手机是否已设置为登录手机
	 */
	private String setMobileLogin;
	/**
	 * 开户信息表中的状态
	 */
	private String status;
	/**
	 * 用户手机号是否已验证
	 */
	private String mobileAuthentication;
	/**
	 * 用户id
	 */
	private String userId;
	/**
	 * 用户名
	 */
	private String userName;
	/**
	 * 真实名称
	 */
	private String realName;
	/**
	 * 是否已修改密码:Y,N
	 */
	private String isTemporaryPassword;
	/**
	 * 手机号码
	 */
	private String mobile;


	/**
	 * Jackson takes property names from these accessors, so getIsTemporaryPassword and
	 * setIsTemporaryPassword bind the JSON key isTemporaryPassword.
	 */
	public String getSetMobileLogin() {
		return setMobileLogin;
	}

	public void setSetMobileLogin(String setMobileLogin) {
		this.setMobileLogin = setMobileLogin;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMobileAuthentication() {
		return mobileAuthentication;
	}

	public void setMobileAuthentication(String mobileAuthentication) {
		this.mobileAuthentication = mobileAuthentication;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getIsTemporaryPassword() {
		return isTemporaryPassword;
	}

	public void setIsTemporaryPassword(String isTemporaryPassword) {
		this.isTemporaryPassword = isTemporaryPassword;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
