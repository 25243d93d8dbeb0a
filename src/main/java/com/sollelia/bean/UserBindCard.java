/*
 * Holds one bound bank card as eight strings and can pass it through a Parcel, including when
 * nested in SubmitOrderInfo. Each field has a plain getter and setter. The write and read methods
 * handle the fields in the same fixed order, id through url.
 */
package com.sollelia.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserBindCard implements Parcelable {

	private String id;
	private String bankName;
	private String cardNumber;
	private String limitdesc;
	private String bindStatus;
	private String paysType;
	private String bankId;
	private String url;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public String getLimitdesc() {
		return limitdesc;
	}

	public void setLimitdesc(String limitdesc) {
		this.limitdesc = limitdesc;
	}

	public String getBindStatus() {
		return bindStatus;
	}

	public void setBindStatus(String bindStatus) {
		this.bindStatus = bindStatus;
	}

	public String getPaysType() {
		return paysType;
	}

	public void setPaysType(String paysType) {
		this.paysType = paysType;
	}

	public String getBankId() {
		return bankId;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public UserBindCard() {
	}

	/**
	 * Called by the Parcel machinery, including SubmitOrderInfo's readParcelable, to rebuild
	 * cards; newArray serves typed arrays.
	 */
	public static final Parcelable.Creator<UserBindCard> CREATOR = new Parcelable.Creator<UserBindCard>() {
		public UserBindCard createFromParcel(Parcel in) {
			return new UserBindCard(in);
		}

		public UserBindCard[] newArray(int size) {
			return new UserBindCard[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Each field is written with writeString, which also encodes null, so unset fields come
		// back as null rather than failing.
		dest.writeString(id);
		dest.writeString(bankName);
		dest.writeString(cardNumber);
		dest.writeString(limitdesc);
		dest.writeString(bindStatus);
		dest.writeString(paysType);
		dest.writeString(bankId);
		dest.writeString(url);
	}

	/**
	 * Reads in exactly the order writeToParcel wrote; a mismatch would silently shift values into
	 * the wrong fields, because every entry is a string.
	 */
	UserBindCard(Parcel in) {
		id = in.readString();
		bankName = in.readString();
		cardNumber = in.readString();
		limitdesc = in.readString();
		bindStatus = in.readString();
		paysType = in.readString();
		bankId = in.readString();
		url = in.readString();
	}

}
