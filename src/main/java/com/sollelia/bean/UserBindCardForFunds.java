/*
 * Holds a bank card as used for funds, as five strings with plain accessors. It moves through a
 * Parcel in the fixed order tradeAccount, bankName, bankCardNo, limitPrompt, url. writeToParcel
 * and the Parcel constructor must keep that order in step.
 */
package com.sollelia.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserBindCardForFunds implements Parcelable {

	private String tradeAccount;
	private String bankName;
	private String bankCardNo;
	private String limitPrompt;
	private String url;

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

	public String getLimitPrompt() {
		return limitPrompt;
	}

	public void setLimitPrompt(String limitPrompt) {
		this.limitPrompt = limitPrompt;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTradeAccount() {
		return tradeAccount;
	}

	public void setTradeAccount(String tradeAccount) {
		this.tradeAccount = tradeAccount;
	}

	/**
	 * Returns the same static CREATOR declared below, for callers that want it through a method.
	 */
	public static Parcelable.Creator<UserBindCardForFunds> getCreator() {
		return CREATOR;
	}

	public UserBindCardForFunds() {
	}

	public static final Parcelable.Creator<UserBindCardForFunds> CREATOR = new Parcelable.Creator<UserBindCardForFunds>() {
		public UserBindCardForFunds createFromParcel(Parcel in) {
			return new UserBindCardForFunds(in);
		}

		public UserBindCardForFunds[] newArray(int size) {
			return new UserBindCardForFunds[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// tradeAccount goes first even though its accessors are declared last; the order here, not
		// the declaration order, defines the Parcel layout.
		dest.writeString(tradeAccount);
		dest.writeString(bankName);
		dest.writeString(bankCardNo);
		dest.writeString(limitPrompt);
		dest.writeString(url);
	}

	/**
	 * Package-private so that only CREATOR and same-package code build instances from a Parcel.
	 */
	UserBindCardForFunds(Parcel in) {
		tradeAccount = in.readString();
		bankName = in.readString();
		bankCardNo = in.readString();
		limitPrompt = in.readString();
		url = in.readString();
	}


}
