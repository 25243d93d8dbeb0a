/*
 * Holds a bank card as seven strings and moves them through a Parcel. It has no accessors, so
 * fields are set only by the Parcel constructor. Its layout puts bankId second, unlike
 * UserBindCard, so the two types' Parcels are not interchangeable.
 */
package com.sollelia.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserBindCardVo implements Parcelable{

	private String id;
	private String bankId;
	private String bankName;
	private String cardNumber;
	private String limitdesc;
	private String bindStatus;
	private String paysType;
	
	public UserBindCardVo() {
	}

	public static final Parcelable.Creator<UserBindCardVo> CREATOR = new Parcelable.Creator<UserBindCardVo>() {
		public UserBindCardVo createFromParcel(Parcel in) {
			return new UserBindCardVo(in);
		}

		public UserBindCardVo[] newArray(int size) {
			return new UserBindCardVo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(bankId);
		dest.writeString(bankName);
		dest.writeString(cardNumber);
		dest.writeString(limitdesc);
		dest.writeString(bindStatus);
		dest.writeString(paysType);
	}

	/**
	 * Must mirror writeToParcel's order exactly; every field is a string, so a slip would pass
	 * silently.
	 */
	UserBindCardVo(Parcel in) {
		id = in.readString();
		bankId = in.readString();
		bankName = in.readString();
		cardNumber = in.readString();
		limitdesc = in.readString();
		bindStatus = in.readString();
		paysType = in.readString();
	}
	
}
