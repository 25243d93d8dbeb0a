/*
 * Holds nine public String fields set by one constructor; amounts, rate, months and status stay
 * text, with no parsing here, and the class neither extends BaseModel nor implements Serializable.
 */
package com.sollelia.domain.model;

public class TenderDetail {
	
	/**
	 * 借款ID编号 loanId
	 */
	public String loanId;
	/**
	 * 初始投标订单编号 initialLendOrdFrmId
	 */
	public String initialLendOrdFrmId;
	/**
	 * 标题 title
	 */
	public String title;
	/**
	 * 利率 rate
	 */
	public String rate;
	/**
	 * 投标金额 loanAmount
	 */
	public String loanAmount;
	/**
	 * 出借金额 lendAmount
	 */
	public String lendAmount;
	/**
	 * 借款总月数 loanMonths
	 */
	public String loanMonths;
	/**
	 * 借款剩余月数 remainLoanMonths
	 */
	public String remainLoanMonths;
	/**
	 * 状态 status
	 */
	public String status;
	
	/**
	 * 构造函数 
	 */
	public TenderDetail(String loanId, String initialLendOrdFrmId,
			String title, String rate, String loanAmount, String lendAmount,
			String loanMonths, String remainLoanMonths, String status) {
		// super() only runs Object's constructor; arguments are then copied in declaration order,
		// loanId through status, and nothing is checked for null.
		super();
		this.loanId = loanId;
		this.initialLendOrdFrmId = initialLendOrdFrmId;
		this.title = title;
		this.rate = rate;
		this.loanAmount = loanAmount;
		this.lendAmount = lendAmount;
		this.loanMonths = loanMonths;
		this.remainLoanMonths = remainLoanMonths;
		this.status = status;
	}
	
}
