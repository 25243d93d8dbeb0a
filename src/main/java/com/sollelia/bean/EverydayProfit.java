/*
 * Pairs one day's date with that day's interest, both kept as strings.
 */
package com.sollelia.bean;

public class EverydayProfit {
	/**
	 * 每天利息
	 */
	private String dayinterest;
	/**
	 * 日期
	 */
	private String date;

	public String getDayinterest() {
		return dayinterest;
	}

	public void setDayinterest(String dayinterest) {
		this.dayinterest = dayinterest;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
