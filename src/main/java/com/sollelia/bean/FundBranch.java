/*
 * A bank branch as a code and a name, parcelable, with toString giving the name.
 */
package com.sollelia.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** FundBranch as the server sends it (fields read by name with Jackson), handed between screens as a Parcelable. */
public class FundBranch implements Parcelable {
	/**
	 * The code as the server's string; nothing here checks its form.
	 */
	private String branchCode;
	private String name;

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** The name, which the chooser's search matches. */
	@Override
	public String toString() {
		// Null when no name was set.
		return name;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// branchCode is written first and name second; createFromParcel reads them in that order.
		dest.writeString(branchCode);
		dest.writeString(name);
	}

	/**
	 * Parcelable requires this static field named CREATOR; newArray sizes arrays of branches.
	 */
	public static final Creator<FundBranch> CREATOR = new Creator<FundBranch>() {
		@Override
		public FundBranch createFromParcel(Parcel source) {
			FundBranch item = new FundBranch();
			item.branchCode = source.readString();
			item.name = source.readString();
			return item;
		}

		@Override
		public FundBranch[] newArray(int size) {
			return new FundBranch[size];
		}
	};
}
