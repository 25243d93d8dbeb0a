/*
 * A bank entry with name, id, limit prompt and picture that can be written to a Parcel and rebuilt
 * from it.
 */
package com.sollelia.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** BankCardUM as the server sends it (fields read by name with Jackson), handed between screens as a Parcelable. */
public class BankCardUM implements Parcelable {
	private String bankName;
	private String id;
	private String limitPrompt;
	private String picture;

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLimitPrompt() {
		return limitPrompt;
	}

	public void setLimitPrompt(String limitPrompt) {
		this.limitPrompt = limitPrompt;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	/** The name, which the chooser's search matches. */
	@Override
	public String toString() {
		// Returns null when no name was set.
		return bankName;
	}

	@Override
	public int describeContents() {
		// Returns 0 because the object holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the four strings in a fixed order; createFromParcel must read them in the same
		// order, or the fields come back shifted.
		dest.writeString(bankName);
		dest.writeString(id);
		dest.writeString(limitPrompt);
		dest.writeString(picture);
	}

	/**
	 * Parcelable requires this public static field named CREATOR; it rebuilds a card field by
	 * field.
	 */
	public static final Creator<BankCardUM> CREATOR = new Creator<BankCardUM>() {
		@Override
		public BankCardUM createFromParcel(Parcel source) {
			BankCardUM item = new BankCardUM();
			item.bankName = source.readString();
			item.id = source.readString();
			item.limitPrompt = source.readString();
			item.picture = source.readString();
			return item;
		}

		@Override
		public BankCardUM[] newArray(int size) {
			return new BankCardUM[size];
		}
	};
}
