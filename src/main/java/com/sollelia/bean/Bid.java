/*
 * One bid record: interest, lent amount, an order form id, a loan id, a loan status and a loan
 * title, all as strings.
 */
package com.sollelia.bean;

/** Bid as the server sends it (fields read by name with Jackson). */
public class Bid {
	/**
	 * Interest and lendAmount are Strings, so they reach the view unparsed and unrounded.
	 */
	private String interest;
	private String lendAmount;
	private String lendOrdFrmId;
	private String loanId;
	/**
	 * Kept as the server's text; no status values are defined here.
	 */
	private String loanStatus;
	private String loanTitle;

	public String getInterest() {
		return interest;
	}

	public void setInterest(String interest) {
		this.interest = interest;
	}

	public String getLendAmount() {
		return lendAmount;
	}

	public void setLendAmount(String lendAmount) {
		this.lendAmount = lendAmount;
	}

	public String getLendOrdFrmId() {
		return lendOrdFrmId;
	}

	public void setLendOrdFrmId(String lendOrdFrmId) {
		this.lendOrdFrmId = lendOrdFrmId;
	}

	public String getLoanId() {
		return loanId;
	}

	public void setLoanId(String loanId) {
		this.loanId = loanId;
	}

	public String getLoanStatus() {
		return loanStatus;
	}

	public void setLoanStatus(String loanStatus) {
		this.loanStatus = loanStatus;
	}

	public String getLoanTitle() {
		return loanTitle;
	}

	public void setLoanTitle(String loanTitle) {
		this.loanTitle = loanTitle;
	}
}
