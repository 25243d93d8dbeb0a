/*
 * Describes one fund as ten strings and can travel between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. That order differs from the declaration order; only
 * the match between the two lists matters.
 */
package com.sollelia.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 基金结构体.
 */
public class Foundation implements Parcelable{
	/**
	 * 基金代码
	 */
	private String fundCode;
	/**
	 * 基金名称
	 */
	private String fundName;
	/**
	 * 投资门槛
	 */
	private String minAmount;
	/**
	 * 低风险=L1,中风险=L2,高风险=L3
	 */
	private String level;
	/**
	 * 基金信息明细表id
	 */
	private String fundId;
	/**
	 * 修改的倍数
	 */
	private String despositMultiple;
	/**
	 * 过去一周收益率
	 */
	private String weeklyInterest;
	/**
	 * 每万元收益
	 */
	private String thousandsProfit;
	/**
	 * 申购费
	 */
	private String feeRate;
	/**
	 * 投资人数
	 */
	private String totalBuyerCount;

	/**
	 * Needed besides the Parcel constructor so an instance can be built empty and filled through
	 * setters.
	 */
	public Foundation() {
	}

	public String getThousandsProfit() {
		return thousandsProfit;
	}

	public void setThousandsProfit(String thousandsProfit) {
		this.thousandsProfit = thousandsProfit;
	}

	public String getTotalBuyerCount() {
		return totalBuyerCount;
	}

	public void setTotalBuyerCount(String totalBuyerCount) {
		this.totalBuyerCount = totalBuyerCount;
	}

	public String getMinAmount() {
		return minAmount;
	}

	public void setMinAmount(String minAmount) {
		this.minAmount = minAmount;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getFundId() {
		return fundId;
	}

	public void setFundId(String fundId) {
		this.fundId = fundId;
	}

	public String getDespositMultiple() {
		return despositMultiple;
	}

	public void setDespositMultiple(String despositMultiple) {
		this.despositMultiple = despositMultiple;
	}

	public String getFundCode() {
		return fundCode;
	}

	public void setFundCode(String fundCode) {
		this.fundCode = fundCode;
	}

	public String getFundName() {
		return fundName;
	}

	public void setFundName(String fundName) {
		this.fundName = fundName;
	}

	public String getFeeRate() {
		return feeRate;
	}

	public void setFeeRate(String feeRate) {
		this.feeRate = feeRate;
	}

	public String getWeeklyInterest() {
		return weeklyInterest;
	}

	public void setWeeklyInterest(String weeklyInterest) {
		this.weeklyInterest = weeklyInterest;
	}



	/**
	 * 0 because no file descriptors are written.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Adding a field means writing it here and reading it at the same position in the Parcel
	 * constructor; one missing write shifts every later read, for example feeRate landing in
	 * fundName.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(thousandsProfit);
		dest.writeString(totalBuyerCount);
		dest.writeString(minAmount);
		dest.writeString(level);
		dest.writeString(fundId);
		dest.writeString(despositMultiple);
		dest.writeString(fundCode);
		dest.writeString(fundName);
		dest.writeString(feeRate);
		dest.writeString(weeklyInterest);
	}

	/**
	 * Rebuilds single instances and arrays when a Parcel is read back.
	 */
	public static final Parcelable.Creator<Foundation> CREATOR = new Parcelable.Creator<Foundation>(){
		@Override
		public Foundation createFromParcel(Parcel source){
			return new Foundation(source);
		}

		@Override
		public Foundation[] newArray(int size){
			return new Foundation[size];
		}
	};

	/**
	 * Package-private, so outside code goes through CREATOR; the read order mirrors writeToParcel
	 * exactly.
	 */
	Foundation(Parcel readIn){
		thousandsProfit= readIn.readString();
		totalBuyerCount = readIn.readString();
		minAmount = readIn.readString();
		level = readIn.readString();
		fundId = readIn.readString();
		despositMultiple = readIn.readString();
		fundCode = readIn.readString();
		fundName = readIn.readString();
		feeRate = readIn.readString();
		weeklyInterest = readIn.readString();
	}
}
