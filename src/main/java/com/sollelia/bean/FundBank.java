/*
 * A bank for fund payments: name, serial, bind way, capital mode and limit text, all strings, with
 * toString giving the name and a Parcel form.
 */
package com.sollelia.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** FundBank as the server sends it (fields read by name with Jackson), handed between screens as a Parcelable. */
public class FundBank implements Parcelable {
	private String bankName;
	private String bankSerial;
	/**
	 * bindWay and capitalMode are kept as text; no values are defined here.
	 */
	private String bindWay;
	private String capitalMode;
	private String limitDescribe;

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBankSerial() {
		return bankSerial;
	}

	public void setBankSerial(String bankSerial) {
		this.bankSerial = bankSerial;
	}

	public String getBindWay() {
		return bindWay;
	}

	public void setBindWay(String bindWay) {
		this.bindWay = bindWay;
	}

	public String getCapitalMode() {
		return capitalMode;
	}

	public void setCapitalMode(String capitalMode) {
		this.capitalMode = capitalMode;
	}

	public String getLimitDescribe() {
		return limitDescribe;
	}

	public void setLimitDescribe(String limitDescribe) {
		this.limitDescribe = limitDescribe;
	}

	/** The name, which the chooser's search matches. */
	@Override
	public String toString() {
		// Null if no name was set.
		return bankName;
	}

	@Override
	public int describeContents() {
		// Returns 0 because the Parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes five strings in a fixed order, and createFromParcel reads them back in the same
		// order; any added field must go in at the same place in both.
		dest.writeString(bankName);
		dest.writeString(bankSerial);
		dest.writeString(bindWay);
		dest.writeString(capitalMode);
		dest.writeString(limitDescribe);
	}

	/**
	 * Parcelable looks up this exact static field to rebuild a FundBank.
	 */
	public static final Creator<FundBank> CREATOR = new Creator<FundBank>() {
		@Override
		public FundBank createFromParcel(Parcel source) {
			FundBank item = new FundBank();
			item.bankName = source.readString();
			item.bankSerial = source.readString();
			item.bindWay = source.readString();
			item.capitalMode = source.readString();
			item.limitDescribe = source.readString();
			return item;
		}

		@Override
		public FundBank[] newArray(int size) {
			return new FundBank[size];
		}
	};
}
