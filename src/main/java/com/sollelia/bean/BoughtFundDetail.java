/*
 * A held fund's figures: shares, market value, income and redemption limits, all kept as the
 * server's strings.
 */
package com.sollelia.bean;

/** BoughtFundDetail as the server sends it (fields read by name with Jackson). */
public class BoughtFundDetail {
	/**
	 * currentRemainShare and usableRemainShare are sent separately; nothing here derives one from
	 * the other.
	 */
	private String currentRemainShare;
	private String marketValue;
	private String totalIncome;
	private String unpaidIncome;
	private String usableRemainShare;
	/** The redemption limits that the redeem screen takes with the holding. */
	private String redeemLimitMax;
	/**
	 * Like redeemLimitMax, this is a String, so comparing an entered amount with it means parsing
	 * both.
	 */
	private String redeemLimitMin;
	/**
	 * A share count as text, separate from the redemption limits.
	 */
	private String minShares;

	/**
	 * The redemption accessors come first, but the order of accessors has no effect on reading the
	 * JSON.
	 */
	public String getRedeemLimitMax() {
		return redeemLimitMax;
	}

	public void setRedeemLimitMax(String redeemLimitMax) {
		this.redeemLimitMax = redeemLimitMax;
	}

	public String getRedeemLimitMin() {
		return redeemLimitMin;
	}

	public void setRedeemLimitMin(String redeemLimitMin) {
		this.redeemLimitMin = redeemLimitMin;
	}

	public String getMinShares() {
		return minShares;
	}

	public void setMinShares(String minShares) {
		this.minShares = minShares;
	}

	public String getCurrentRemainShare() {
		return currentRemainShare;
	}

	public void setCurrentRemainShare(String currentRemainShare) {
		this.currentRemainShare = currentRemainShare;
	}

	public String getMarketValue() {
		return marketValue;
	}

	public void setMarketValue(String marketValue) {
		this.marketValue = marketValue;
	}

	public String getTotalIncome() {
		return totalIncome;
	}

	public void setTotalIncome(String totalIncome) {
		this.totalIncome = totalIncome;
	}

	public String getUnpaidIncome() {
		return unpaidIncome;
	}

	public void setUnpaidIncome(String unpaidIncome) {
		this.unpaidIncome = unpaidIncome;
	}

	public String getUsableRemainShare() {
		return usableRemainShare;
	}

	public void setUsableRemainShare(String usableRemainShare) {
		this.usableRemainShare = usableRemainShare;
	}
}
