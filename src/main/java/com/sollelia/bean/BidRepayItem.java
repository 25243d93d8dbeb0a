/*
 * Holds one row of a repayment schedule as four strings: period number, repayment date, principal
 * and interest due, and status.
 */
package com.sollelia.bean;

/**
 * 还款计划数据.
 */
public class BidRepayItem {
	/**
	 * 期数.
	 */
	private String phaseNumber;
	/**
	 * 还款日期.
	 */
	private String ordFrmRepayDate;
	/**
	 * 还本息.
	 */
	private String repayPrincipalAndInterest;
	/**
	 * 状态.
	 */
	private String phaseStatus;

	/**
	 * Plain accessors; dates and amounts are stored as given, with no parsing, so formatting is
	 * left to whoever shows them.
	 */
	public String getPhaseNumber() {
		return phaseNumber;
	}

	public void setPhaseNumber(String phaseNumber) {
		this.phaseNumber = phaseNumber;
	}

	public String getOrdFrmRepayDate() {
		return ordFrmRepayDate;
	}

	public void setOrdFrmRepayDate(String ordFrmRepayDate) {
		this.ordFrmRepayDate = ordFrmRepayDate;
	}

	public String getRepayPrincipalAndInterest() {
		return repayPrincipalAndInterest;
	}

	public void setRepayPrincipalAndInterest(String repayPrincipalAndInterest) {
		this.repayPrincipalAndInterest = repayPrincipalAndInterest;
	}

	public String getPhaseStatus() {
		return phaseStatus;
	}

	public void setPhaseStatus(String phaseStatus) {
		this.phaseStatus = phaseStatus;
	}
}
