/*
 * One plan on sale, holding id, name, interest, lock days, minimum amount, progress, texts and a
 * url as strings, and the start of selling as a long.
 */
package com.sollelia.bean;

/** Plan as the server sends it (fields read by name with Jackson). */
public class Plan {
	private String id;
	private String interest;
	/**
	 * leftTime is a separate String; nothing here derives it from planBeginSellingTime.
	 */
	private String leftTime;
	private String lockdays;
	/**
	 * minAmount and lockdays are Strings, so comparing an entered amount against the minimum needs
	 * parsing.
	 */
	private String minAmount;
	/**
	 * The only numeric field; if the JSON leaves it out, it stays 0.
	 */
	private long planBeginSellingTime;
	private String planName;
	/**
	 * Progress arrives as text, so a progress bar needs it parsed first.
	 */
	private String progress;
	private String sunShineDesp;
	private String url;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getInterest() {
		return interest;
	}

	public void setInterest(String interest) {
		this.interest = interest;
	}

	public String getLeftTime() {
		return leftTime;
	}

	public void setLeftTime(String leftTime) {
		this.leftTime = leftTime;
	}

	public String getLockdays() {
		return lockdays;
	}

	public void setLockdays(String lockdays) {
		this.lockdays = lockdays;
	}

	public String getMinAmount() {
		return minAmount;
	}

	public void setMinAmount(String minAmount) {
		this.minAmount = minAmount;
	}

	public long getPlanBeginSellingTime() {
		return planBeginSellingTime;
	}

	public void setPlanBeginSellingTime(long planBeginSellingTime) {
		this.planBeginSellingTime = planBeginSellingTime;
	}

	public String getPlanName() {
		return planName;
	}

	public void setPlanName(String planName) {
		this.planName = planName;
	}

	public String getProgress() {
		return progress;
	}

	public void setProgress(String progress) {
		this.progress = progress;
	}

	public String getSunShineDesp() {
		return sunShineDesp;
	}

	public void setSunShineDesp(String sunShineDesp) {
		this.sunShineDesp = sunShineDesp;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
