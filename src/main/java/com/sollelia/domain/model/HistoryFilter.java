/*
 * Plain holder for transaction-history filter criteria: an account type, a start and end time, a
 * from and to amount and a trade type string, each read and written through its own getter and
 * setter with no parsing or range checks.
 */
package com.sollelia.domain.model;

import com.sollelia.domain.model.enumvalue.HistoryFilterAccountTypeEnum;

public class HistoryFilter extends BaseModel{

	/**
	 * The fields are private, so BaseModel.JsonToModel, which only scans public fields, sets none
	 * of them.
	 */
	private static final long serialVersionUID = 5982984626354725666L;

	//筛选条件--账户类型(主账户，理财账户)
	private HistoryFilterAccountTypeEnum accountType;
	//筛选条件--日期(开始时间与截止时间)
	private String userPointLogStartTime;
	private String userPointLogEndTime;
	//筛选条件--金额
	private String fromAmount;
	private String toAmount;
	//筛选条件--交易分类
	private String tradeTypeStr;
	
	/**
	 * Leaves every field null; callers fill in only the criteria they use.
	 */
	public HistoryFilter() {
		
	}

	public HistoryFilterAccountTypeEnum getAccountType() {
		return accountType;
	}

	public void setAccountType(HistoryFilterAccountTypeEnum accountType) {
		this.accountType = accountType;
	}

	public String getUserPointLogStartTime() {
		return userPointLogStartTime;
	}

	public void setUserPointLogStartTime(String userPointLogStartTime) {
		this.userPointLogStartTime = userPointLogStartTime;
	}

	public String getUserPointLogEndTime() {
		return userPointLogEndTime;
	}

	public void setUserPointLogEndTime(String userPointLogEndTime) {
		this.userPointLogEndTime = userPointLogEndTime;
	}

	public String getFromAmount() {
		return fromAmount;
	}

	public void setFromAmount(String fromAmount) {
		this.fromAmount = fromAmount;
	}

	public String getToAmount() {
		return toAmount;
	}

	public void setToAmount(String toAmount) {
		this.toAmount = toAmount;
	}

	public String getTradeTypeStr() {
		return tradeTypeStr;
	}

	public void setTradeTypeStr(String tradeTypeStr) {
		this.tradeTypeStr = tradeTypeStr;
	}
	
	
}
