/*
 * The signed-in user's details: id, token, contact data, nickname, picture, pay password flag,
 * push tag and login time, all strings.
 */
package com.sollelia.bean;

/** The signed-in user as the server's login answer gives it and the app keeps it. */
public class UserInfo {
	private String userId;
	/**
	 * The token is kept as given; this class neither checks nor expires it.
	 */
	private String token;
	private String mobile;
	private String email;
	private String nickName;
	private String picture;
	/**
	 * A String, not a boolean; its values are not defined here.
	 */
	private String payPwdFlag;
	/**
	 * Kept as given; this class does not register it anywhere.
	 */
	private String pushTag;
	/**
	 * The login time as the server's text; nothing here parses it.
	 */
	private String loginTime;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public String getPayPwdFlag() {
		return payPwdFlag;
	}

	public void setPayPwdFlag(String payPwdFlag) {
		this.payPwdFlag = payPwdFlag;
	}

	public String getPushTag() {
		return pushTag;
	}

	public void setPushTag(String pushTag) {
		this.pushTag = pushTag;
	}

	public String getLoginTime() {
		return loginTime;
	}

	public void setLoginTime(String loginTime) {
		this.loginTime = loginTime;
	}
}
