/*
 * Carries six values of one bid as strings: principal and interest already repaid, still due and
 * in total, plus the repaid, remaining and total loan period counts. No arithmetic or check ties
 * the parts together.
 */
package com.sollelia.bean;

/**
 * 投标详情
 *
 */
public class BidDetail {
	/**
	 * 已还本息
	 * */
	private String alreadyPrincipalAndInterest;
	/**
	 * 待还本息
	 * */
	private String remainPrincipalAndInterest;
	/**
	 * 标的本息
	 * */
	private String principalAndInterest;
	/**
	 * 已还期数
	 * */
	private String alreadyLoanMonths;
	/**
	 * 待还期数
	 * */
	private String remainLoanMonths;
	/**
	 * 借款期数
	 * */
	private String loanMonths;


	/**
	 * Each accessor reads or writes one field unchanged, so a value such as "12.50" keeps its
	 * exact text.
	 */
	public String getAlreadyPrincipalAndInterest() {
		return alreadyPrincipalAndInterest;
	}


	public void setAlreadyPrincipalAndInterest(String alreadyPrincipalAndInterest) {
		this.alreadyPrincipalAndInterest = alreadyPrincipalAndInterest;
	}


	public String getRemainPrincipalAndInterest() {
		return remainPrincipalAndInterest;
	}


	public void setRemainPrincipalAndInterest(String remainPrincipalAndInterest) {
		this.remainPrincipalAndInterest = remainPrincipalAndInterest;
	}


	public String getPrincipalAndInterest() {
		return principalAndInterest;
	}


	public void setPrincipalAndInterest(String principalAndInterest) {
		this.principalAndInterest = principalAndInterest;
	}


	public String getAlreadyLoanMonths() {
		return alreadyLoanMonths;
	}


	public void setAlreadyLoanMonths(String alreadyLoanMonths) {
		this.alreadyLoanMonths = alreadyLoanMonths;
	}


	public String getRemainLoanMonths() {
		return remainLoanMonths;
	}


	public void setRemainLoanMonths(String remainLoanMonths) {
		this.remainLoanMonths = remainLoanMonths;
	}


	public String getLoanMonths() {
		return loanMonths;
	}


	public void setLoanMonths(String loanMonths) {
		this.loanMonths = loanMonths;
	}

}
