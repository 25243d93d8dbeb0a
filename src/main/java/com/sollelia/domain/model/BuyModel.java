/*
 * Carries the six inputs of a bank-card purchase as strings with plain getters and setters.
 * Nothing here checks or converts them, so buyAmount stays text such as "100.00" until a caller
 * parses it.
 */
package com.sollelia.domain.model;

/** What a plan purchase by bank card carries: amount, card, bank, holder, ID number and mobile. */
public class BuyModel extends BaseModel {
	/**
	 * Fixed at 1, so Java serialization does not compute an id from the members, and the id stays
	 * the same when fields are added.
	 */
	private static final long serialVersionUID = 1L;
	private String buyAmount;
	private String cardNumber;
	private String bankName;
	private String holderName;
	private String idNumber;
	private String mobileNumber;


	public String getBuyAmount() {
		return buyAmount;
	}

	public void setBuyAmount(String buyAmount) {
		this.buyAmount = buyAmount;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getHolderName() {
		return holderName;
	}

	public void setHolderName(String holderName) {
		this.holderName = holderName;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}
}
