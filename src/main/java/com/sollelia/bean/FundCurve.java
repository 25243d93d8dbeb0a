/*
 * One point of a fund curve: a date and a value, both strings, so a chart must parse them before
 * plotting.
 */
package com.sollelia.bean;

/** FundCurve as the server sends it (fields read by name with Jackson). */
public class FundCurve {
	private String date;
	private String value;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
