/*
 * A code and name pair that can pass through a Parcel. It keeps Object's toString, so a list that
 * shows items by toString displays no name.
 */
package com.sollelia.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** FundKeyValues as the server sends it (fields read by name with Jackson), handed between screens as a Parcelable. */
public class FundKeyValues implements Parcelable {
	private String code;
	private String name;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes code first, then name, the same order createFromParcel reads them.
		dest.writeString(code);
		dest.writeString(name);
	}

	/**
	 * The static field Parcelable uses to rebuild a pair.
	 */
	public static final Creator<FundKeyValues> CREATOR = new Creator<FundKeyValues>() {
		@Override
		public FundKeyValues createFromParcel(Parcel source) {
			FundKeyValues item = new FundKeyValues();
			item.code = source.readString();
			item.name = source.readString();
			return item;
		}

		@Override
		public FundKeyValues[] newArray(int size) {
			return new FundKeyValues[size];
		}
	};
}
