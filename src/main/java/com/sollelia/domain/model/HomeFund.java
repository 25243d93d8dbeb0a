/*
 * Holds one fund's display values as public String fields plus a boolean flag; it neither extends
 * BaseModel nor is Serializable.
 */
package com.sollelia.domain.model;

public class HomeFund {

	/**
	 * 基金简称 zhName
	 */
	public String zhName;
	/**
	 * 参与用户数 headcount
	 */
	public String headcount;
	/**
	 * 近7日年化 percentSevenDays
	 */
	public String percentSevenDays;
	/**
	 * 万份收益 tenThousandIncome
	 */
	public String tenThousandIncome;
	/**
	 * 快速赎回 rapidRedeem
	 */
	public String rapidRedeem;
	/**
	 * 基金编码 fundCode
	 */
	public String fundCode;
	/**
	 * 快赎标志
	 */
	public boolean status;
	/**
	 * 买入银行费率
	 */
	public String buyBankRate;

	/**
	 * Arguments start with fundCode and put buyBankRate before status, an order that differs from
	 * the field order; values are stored as given with no parsing.
	 */
	public HomeFund(String fundCode, String zhName, String headcount,
					String percentSevenDays, String tenThousandIncome, String rapidRedeem,
					String buyBankRate, boolean status) {
		this.zhName = zhName;
		this.headcount = headcount;
		this.percentSevenDays = percentSevenDays;
		this.tenThousandIncome = tenThousandIncome;
		this.rapidRedeem = rapidRedeem;
		this.fundCode = fundCode;
		this.status = status;
		this.buyBankRate = buyBankRate;
	}

}
