/*
 * Serializable holder of a time label and two profit amounts kept as display strings; the setters
 * take BigDecimal values and store them rounded to two decimals with the 元 suffix.
 */
package com.sollelia.domain.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;

public class CalDataModel implements Serializable {
	

	private static final long serialVersionUID = -2143489230686912175L;
	
	private String timeString;//时间区域
	private String productProfit;//产品预期收益
	private String bankProfit;//银行活期利息收益
	private DecimalFormat df = new DecimalFormat("0.00");//对收益精确到两位小数，不足补齐

	public String getTimeString() {
		return timeString;
	}


	public void setTimeString(String timeString) {
		this.timeString = timeString;
	}


	public String getProductProfit() {
		return productProfit;
	}


	/**
	 * DecimalFormat "0.00" has no grouping and pads to two places, so 1234.5 is stored as
	 * "1234.50元".
	 */
	public void setProductProfit(BigDecimal productPro) {
		String tmp = df.format(productPro);
		if (".00".equals(tmp)) {
			this.productProfit = "0.00元";
		}else {
			this.productProfit = df.format(productPro) + "元";
		}
	}


	public String getBankProfit() {
		return bankProfit;
	}


	/**
	 * Formats the same way as setProductProfit.
	 */
	public void setBankProfit(BigDecimal bankPro) {
		String tmp = df.format(bankPro);
		if (".00".equals(tmp)) {
			this.bankProfit = "0.00元";
		}else {
			this.bankProfit = df.format(bankPro) + "元";
		}
	}



	
	
}
