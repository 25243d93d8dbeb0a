/*
 * Describes one home-page activity banner: a read flag, its id, a picture address, finance plan
 * ids and a landing page address.
 */
package com.sollelia.bean;

/**
 * 主页活动详情.
 */
public class HomeActivity {

	/**
	 * 是否已读.
	 */
	private boolean read;
	/**
	 * 活动id.
	 */
	private String activitiesPictureId;
	/**
	 * 图片地址.
	 */
	private String pictureUrl;
	/**
	 * Kept as a single string; nothing here splits it into separate ids.
	 */
	private String financePlanIds;
	/**
	 * url链接跳转.
	 */
	private String landingPageUrl;

	/**
	 * Boolean getter named isRead, so Jackson sees the property read; it defaults to false when
	 * never set.
	 */
	public boolean isRead() {
		return read;
	}

	public void setRead(boolean read) {
		this.read = read;
	}

	public String getActivitiesPictureId() {
		return activitiesPictureId;
	}

	public void setActivitiesPictureId(String activitiesPictureId) {
		this.activitiesPictureId = activitiesPictureId;
	}

	public String getPictureUrl() {
		return pictureUrl;
	}

	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}

	public String getFinancePlanIds() {
		return financePlanIds;
	}

	public void setFinancePlanIds(String financePlanIds) {
		this.financePlanIds = financePlanIds;
	}

	public String getLandingPageUrl() {
		return landingPageUrl;
	}

	public void setLandingPageUrl(String landingPageUrl) {
		this.landingPageUrl = landingPageUrl;
	}
}
