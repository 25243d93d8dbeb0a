/*
 * Holds one withdrawal card's bank, card number, place, branch and maximum amount as seven
 * strings, with bean accessors for the JSON reader and a Parcel form for passing it in Intents.
 * writeToParcel and CREATOR work as a pair: the fields go out and come back in one fixed order, so
 * a new field must take the same place in both.
 */
package com.sollelia.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** WithdrawCard as the server sends it (fields read by name with Jackson), handed between screens as a Parcelable. */
public class WithdrawCard implements Parcelable {
	private String bankId;
	private String bankName;
	private String cardNumber;
	private String city;
	private String maxAmount;
	private String province;
	private String subbranch;

	public String getBankId() {
		return bankId;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getMaxAmount() {
		return maxAmount;
	}

	public void setMaxAmount(String maxAmount) {
		this.maxAmount = maxAmount;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getSubbranch() {
		return subbranch;
	}

	public void setSubbranch(String subbranch) {
		this.subbranch = subbranch;
	}

	/**
	 * Returns 0 because only strings are written, never file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The order here is the contract with createFromParcel. Parcel strings may be null and read
	 * back as null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(bankId);
		dest.writeString(bankName);
		dest.writeString(cardNumber);
		dest.writeString(city);
		dest.writeString(maxAmount);
		dest.writeString(province);
		dest.writeString(subbranch);
	}

	/**
	 * Reads the strings back in exactly the order writeToParcel wrote them. If province were read
	 * before maxAmount, the maximum amount would land in province and the other way round.
	 */
	public static final Creator<WithdrawCard> CREATOR = new Creator<WithdrawCard>() {
		@Override
		public WithdrawCard createFromParcel(Parcel source) {
			WithdrawCard item = new WithdrawCard();
			item.bankId = source.readString();
			item.bankName = source.readString();
			item.cardNumber = source.readString();
			item.city = source.readString();
			item.maxAmount = source.readString();
			item.province = source.readString();
			item.subbranch = source.readString();
			return item;
		}

		@Override
		public WithdrawCard[] newArray(int size) {
			return new WithdrawCard[size];
		}
	};
}
