/*
 * Collects the sign-up form as strings with getters and setters: nickname, mobile, password, two
 * codes, channel, app version and the recommender's mobile. toString gives a one-line summary for
 * logs.
 */
package com.sollelia.domain.model;

/** What a sign-up sends: nickname, mobile, password, SMS code, recommender and app version. */
public class UserRegisterModel extends BaseModel {
	private static final long serialVersionUID = 1L;
	private String userNickName;
	private String userMobile;
	private String userPassword;
	private String mCode;
	private String rCode;
	private String channelId;
	private String softWareVersion;
	private String recommendMobile;

	/**
	 * Lists every field except userPassword, so the password never appears in this text. Null
	 * fields print as "null": with only nickname "a" set, the text starts
	 * "UserRegisterModel[nickname=a, mobile=null, mcode=null".
	 */
	@Override
	public String toString() {
		return "UserRegisterModel[nickname=" + userNickName + ", mobile=" + userMobile + ", mcode=" + mCode
				+ ", rcode=" + rCode + ", channel=" + channelId + ", version=" + softWareVersion
				+ ", recommendMobile=" + recommendMobile + "]";
	}

	public String getUserNickName() {
		return userNickName;
	}

	public void setUserNickName(String userNickName) {
		this.userNickName = userNickName;
	}

	public String getUserMobile() {
		return userMobile;
	}

	public void setUserMobile(String userMobile) {
		this.userMobile = userMobile;
	}

	public String getUserPassword() {
		return userPassword;
	}

	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
	}

	/**
	 * The accessor names keep the lowercase letter after get and set (getmCode, setrCode), so they
	 * match the field names mCode and rCode letter for letter.
	 */
	public String getmCode() {
		return mCode;
	}

	public void setmCode(String mCode) {
		this.mCode = mCode;
	}

	public String getrCode() {
		return rCode;
	}

	public void setrCode(String rCode) {
		this.rCode = rCode;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getSoftWareVersion() {
		return softWareVersion;
	}

	public void setSoftWareVersion(String softWareVersion) {
		this.softWareVersion = softWareVersion;
	}

	public String getRecommendMobile() {
		return recommendMobile;
	}

	public void setRecommendMobile(String recommendMobile) {
		this.recommendMobile = recommendMobile;
	}
}
