/*
 * The answer to a card validation: a signing value, the merchant id, the merchant's order id and
 * order time, and a signing status code, all strings.
 */
package com.sollelia.bean;

/** ChinapayValidateCard as the server sends it (fields read by name with Jackson). */
public class ChinapayValidateCard {
	private String chinapaySigning;
	private String merchantId;
	private String merchantOrderId;
	/**
	 * The order time stays the server's string; nothing here parses it as a date.
	 */
	private String merchantOrderTime;
	/**
	 * Compared as text; this class defines no codes.
	 */
	private String signingStatusCode;

	public String getChinapaySigning() {
		return chinapaySigning;
	}

	public void setChinapaySigning(String chinapaySigning) {
		this.chinapaySigning = chinapaySigning;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getMerchantOrderId() {
		return merchantOrderId;
	}

	public void setMerchantOrderId(String merchantOrderId) {
		this.merchantOrderId = merchantOrderId;
	}

	public String getMerchantOrderTime() {
		return merchantOrderTime;
	}

	public void setMerchantOrderTime(String merchantOrderTime) {
		this.merchantOrderTime = merchantOrderTime;
	}

	public String getSigningStatusCode() {
		return signingStatusCode;
	}

	public void setSigningStatusCode(String signingStatusCode) {
		this.signingStatusCode = signingStatusCode;
	}
}
