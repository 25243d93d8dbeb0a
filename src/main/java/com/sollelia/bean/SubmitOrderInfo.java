/*
 * Carries the figures for an order submission between Android components through a Parcel. It
 * holds six strings, a flag and a nested UserBindCard. writeToParcel and the Parcel constructor
 * walk the fields in the same order, and that order is the only thing tying the bytes back to
 * fields. Adding, removing or reordering a field therefore means changing both in step.
 */
package com.sollelia.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SubmitOrderInfo implements Parcelable {

	private String orderAmount;
	private String couponCount;
	private String availablePoints;
	private String bankCardAmount;
	private String incomeDay;
	private String availablePointBuy;
	private boolean expireContinueButStatus;
	private UserBindCard userBindCardVo;

	public String getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(String orderAmount) {
		this.orderAmount = orderAmount;
	}

	public String getAvailablePoints() {
		return availablePoints;
	}

	public void setAvailablePoints(String availablePoints) {
		this.availablePoints = availablePoints;
	}

	public String getBankCardAmount() {
		return bankCardAmount;
	}

	public void setBankCardAmount(String bankCardAmount) {
		this.bankCardAmount = bankCardAmount;
	}

	public String getIncomeDay() {
		return incomeDay;
	}

	public void setIncomeDay(String incomeDay) {
		this.incomeDay = incomeDay;
	}

	public String getAvailablePointBuy() {
		return availablePointBuy;
	}

	public void setAvailablePointBuy(String availablePointBuy) {
		this.availablePointBuy = availablePointBuy;
	}

	public String getCouponCount() {
		return couponCount;
	}

	public void setCouponCount(String couponCount) {
		this.couponCount = couponCount;
	}

	public boolean isExpireContinueButStatus() {
		return expireContinueButStatus;
	}

	public void setExpireContinueButStatus(boolean expireContinueButStatus) {
		this.expireContinueButStatus = expireContinueButStatus;
	}

	public UserBindCard getUserBindCardVo() {
		return userBindCardVo;
	}

	public void setUserBindCardVo(UserBindCard userBindCardVo) {
		this.userBindCardVo = userBindCardVo;
	}

	public SubmitOrderInfo() {
	}

	/**
	 * Android locates this static field by name to rebuild instances from a Parcel, so it must
	 * stay public, static and named CREATOR.
	 */
	public static final Parcelable.Creator<SubmitOrderInfo> CREATOR = new Parcelable.Creator<SubmitOrderInfo>() {
		public SubmitOrderInfo createFromParcel(Parcel in) {
			return new SubmitOrderInfo(in);
		}

		public SubmitOrderInfo[] newArray(int size) {
			return new SubmitOrderInfo[size];
		}
	};

	@Override
	public int describeContents() {
		// Returns 0 because none of the fields is a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(orderAmount);
		dest.writeString(couponCount);
		dest.writeString(availablePoints);
		dest.writeString(bankCardAmount);
		dest.writeString(incomeDay);
		dest.writeString(availablePointBuy);
		// writeValue stores the boolean boxed with a type tag, so readValue later returns a
		// Boolean that the constructor unboxes.
		dest.writeValue(expireContinueButStatus);
		// writeParcelable records the class name before the card's own fields and also accepts a
		// null card. Flag 1 is the value of Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
		dest.writeParcelable(userBindCardVo, 1);
	}

	SubmitOrderInfo(Parcel in) {
		orderAmount = in.readString();
		couponCount = in.readString();
		availablePoints = in.readString();
		bankCardAmount = in.readString();
		incomeDay = in.readString();
		availablePointBuy = in.readString();
		// The cast unboxes the Boolean written by writeValue; since a primitive never boxes to
		// null, this read cannot yield null.
		expireContinueButStatus = (Boolean) in.readValue(Boolean.class
				.getClassLoader());
		// The UserBindCard class loader lets the Parcel resolve the recorded class name and reach
		// UserBindCard.CREATOR to rebuild the nested card.
		userBindCardVo = in.readParcelable(UserBindCard.class.getClassLoader());
	}

}
