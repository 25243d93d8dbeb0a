/*
 * Holds one plan's display values in public fields, nine strings and two booleans, assigned by the
 * constructor and still writable afterwards since none is final.
 */
package com.sollelia.domain.model;

public class HomePlan {

	/**
	 * 计划ID id
	 */
	public String id;
	/**
	 * 计划类型productType
	 */
	public String productType;
	/**
	 * 计划名称  name
	 */
	public String name;
	/**
	 * 参与人数 headcount
	 */
	public String headcount;
	/**
	 * 预期年化收益 expectedRate
	 */
	public String expectedRate;
	/**
	 * 最低投资金额  minBuyerAmount
	 */
	public String minBuyerAmount;
	/**
	 * 锁定期  baseLockPeriod
	 */
	public String baseLockPeriod;
	/**
	 * 加入倍率  joinRate
	 */
	public String joinRate;
	/**
	 * 加入周期  workTime
	 */
	public String workTime;
	/**
	 * 加入门槛  investmentCondition
	 */
	public boolean investmentCondition;
	/**
	 * 加入标志  planFlag
	 */
	public boolean planFlag;

	/**
	 * Parameters follow the field declaration order, id through planFlag; rates, amounts and
	 * periods arrive as strings and are kept exactly as passed, unparsed.
	 */
	public HomePlan(String id, String productType, String name
			, String headcount, String expectedRate, String minBuyerAmount
			, String baseLockPeriod, String joinRate, String workTime
			, boolean investmentCondition, boolean planFlag) {
		this.id = id;
		this.productType = productType;
		this.name = name;
		this.headcount = headcount;
		this.expectedRate = expectedRate;
		this.minBuyerAmount = minBuyerAmount;
		this.baseLockPeriod = baseLockPeriod;
		this.joinRate = joinRate;
		this.workTime = workTime;
		this.investmentCondition = investmentCondition;
		this.planFlag = planFlag;
	}
}
