/*
 * A coupon with its name, type, values and id, plus a checked mark, that can be sent through a
 * Parcel.
 */
package com.sollelia.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** Coupon as the server sends it (fields read by name with Jackson), handed between screens as a Parcelable. */
public class Coupon implements Parcelable {
	/**
	 * A boolean, so a JSON without this field leaves the coupon unchecked.
	 */
	private boolean checked;
	private String couponName;
	private String couponType;
	private String couponValue;
	/**
	 * Kept apart from couponValue; this class does not relate the two.
	 */
	private String disCouponValue;
	private String id;

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public String getCouponName() {
		return couponName;
	}

	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	public String getCouponType() {
		return couponType;
	}

	public void setCouponType(String couponType) {
		this.couponType = couponType;
	}

	public String getCouponValue() {
		return couponValue;
	}

	public void setCouponValue(String couponValue) {
		this.couponValue = couponValue;
	}

	public String getDisCouponValue() {
		return disCouponValue;
	}

	public void setDisCouponValue(String disCouponValue) {
		this.disCouponValue = disCouponValue;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// checked is written as the int 1 or 0 and stays first, because createFromParcel reads it
		// first.
		dest.writeInt(checked ? 1 : 0);
		dest.writeString(couponName);
		dest.writeString(couponType);
		dest.writeString(couponValue);
		dest.writeString(disCouponValue);
		dest.writeString(id);
	}

	/**
	 * Rebuilds a coupon in write order: checked, couponName, couponType, couponValue,
	 * disCouponValue, id.
	 */
	public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
		@Override
		public Coupon createFromParcel(Parcel source) {
			Coupon item = new Coupon();
			// Only exactly 1 reads as checked; any other int gives false.
			item.checked = source.readInt() == 1;
			item.couponName = source.readString();
			item.couponType = source.readString();
			item.couponValue = source.readString();
			item.disCouponValue = source.readString();
			item.id = source.readString();
			return item;
		}

		@Override
		public Coupon[] newArray(int size) {
			return new Coupon[size];
		}
	};
}
