/*
 * toString returns the server code, so RequestParameter's String.valueOf sends a constant as that
 * code.
 */
package com.sollelia.webservice;

/** The server's code for how a plan's proceeds are drawn (sent as cashDrawType). */
public enum CashDrawType {
	CashDrawType_INVEST("1"), CashDrawType_CASH_ACCOUNT("2");

	private final String code;

	CashDrawType(String code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return code;
	}
}
