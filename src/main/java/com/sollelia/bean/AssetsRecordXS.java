/*
 * One entry of the asset records with an amount, a creation time and a ready-made type text, all
 * strings shown as the server wrote them.
 */
package com.sollelia.bean;

/** AssetsRecordXS as the server sends it (fields read by name with Jackson). */
public class AssetsRecordXS {
	private String amount;
	private String createTime;
	private String typeString;

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getTypeString() {
		return typeString;
	}

	public void setTypeString(String typeString) {
		this.typeString = typeString;
	}
}
