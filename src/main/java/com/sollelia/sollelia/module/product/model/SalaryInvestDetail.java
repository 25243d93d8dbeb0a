/*
 * Groups a conclusion string with two typed lists, one of InvestDetailBaseInfo and one of
 * InvestDetailSubsidiary entries, behind plain getters and setters; the lists are stored and
 * returned by reference, not copied.
 */
package com.sollelia.sollelia.module.product.model;

import java.util.List;

public class SalaryInvestDetail {

	/**没有值界面不显示**/
	private String conclusion;
	/**基础信息list   可以作为adapter统一显示*/

	private List<InvestDetailBaseInfo> baseInfoList;

	/** 详细信息list   可以作为adapter统一显示**/

	private List<InvestDetailSubsidiary> detailInfoList;

	public String getConclusion() {
		return conclusion;
	}

	public void setConclusion(String conclusion) {
		this.conclusion = conclusion;
	}


	/**
	 * Null until setBaseInfoList is called.
	 */
	public List<InvestDetailBaseInfo> getBaseInfoList() {
		return baseInfoList;
	}

	public void setBaseInfoList(List<InvestDetailBaseInfo> baseInfoList) {
		this.baseInfoList = baseInfoList;
	}




	public List<InvestDetailSubsidiary> getDetailInfoList() {
		return detailInfoList;
	}

	public void setDetailInfoList(List<InvestDetailSubsidiary> detailInfoList) {
		this.detailInfoList = detailInfoList;
	}


}
