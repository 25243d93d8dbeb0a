/*
 * Groups a withdrawal's amount, bank id, card number, sub-branch, province and city as strings
 * with plain getters and setters. Its names differ from WithdrawCard's (cardNumberStr, subBranch,
 * provinceStr and cityStr against cardNumber, subbranch, province and city), so a copy between the
 * two has to map each field by name.
 */
package com.sollelia.domain.model;

/** What a withdrawal to a bank card carries. */
public class DepositModel extends BaseModel {
	private static final long serialVersionUID = 1L;
	/**
	 * Kept as text, and no range or format is checked here.
	 */
	private String amount;
	private String bankId;
	private String cardNumberStr;
	private String subBranch;
	private String provinceStr;
	private String cityStr;


	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getBankId() {
		return bankId;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public String getCardNumberStr() {
		return cardNumberStr;
	}

	public void setCardNumberStr(String cardNumberStr) {
		this.cardNumberStr = cardNumberStr;
	}

	public String getSubBranch() {
		return subBranch;
	}

	public void setSubBranch(String subBranch) {
		this.subBranch = subBranch;
	}

	public String getProvinceStr() {
		return provinceStr;
	}

	public void setProvinceStr(String provinceStr) {
		this.provinceStr = provinceStr;
	}

	public String getCityStr() {
		return cityStr;
	}

	public void setCityStr(String cityStr) {
		this.cityStr = cityStr;
	}
}
