/*
 * One fund entry of the asset records: amount, business type, date, fund name and status, all kept
 * as the server's strings.
 */
package com.sollelia.bean;

/** AssetsRecordFund as the server sends it (fields read by name with Jackson). */
public class AssetsRecordFund {
	/**
	 * A String, not a number, so it shows as sent; any arithmetic needs parsing first.
	 */
	private String amount;
	private String businessType;
	private String date;
	private String fundName;
	/**
	 * Compared as text; no status values are defined here.
	 */
	private String status;

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getFundName() {
		return fundName;
	}

	public void setFundName(String fundName) {
		this.fundName = fundName;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
