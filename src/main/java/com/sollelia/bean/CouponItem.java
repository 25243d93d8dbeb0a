/*
 * A user's coupon with its type, value, status and the plans it applies to, plus a nested object
 * with what sharing shows.
 */
package com.sollelia.bean;

/** A coupon of the user as the coupons list sends it, with the page to share it. */
public class CouponItem {
	private String couponType;
	private String couponValue;
	/**
	 * Kept as the server's text; no status values are defined here.
	 */
	private String couponStatus;
	/**
	 * A single String; this class does not split it into separate ids.
	 */
	private String applicableFinancePlanIds;
	/**
	 * Null when the JSON has no couponShare object, so callers check it before reading title,
	 * content or url.
	 */
	private CouponShare couponShare;

	/** What sharing the coupon shows: a title, a text and a link. */
	public static class CouponShare {
		/**
		 * The nested class is static, so Jackson can create it without an enclosing CouponItem.
		 */
		private String title;
		private String content;
		private String url;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}

	public String getCouponType() {
		return couponType;
	}

	public void setCouponType(String couponType) {
		this.couponType = couponType;
	}

	public String getCouponValue() {
		return couponValue;
	}

	public void setCouponValue(String couponValue) {
		this.couponValue = couponValue;
	}

	public String getCouponStatus() {
		return couponStatus;
	}

	public void setCouponStatus(String couponStatus) {
		this.couponStatus = couponStatus;
	}

	public String getApplicableFinancePlanIds() {
		return applicableFinancePlanIds;
	}

	public void setApplicableFinancePlanIds(String applicableFinancePlanIds) {
		this.applicableFinancePlanIds = applicableFinancePlanIds;
	}

	public CouponShare getCouponShare() {
		return couponShare;
	}

	public void setCouponShare(CouponShare couponShare) {
		this.couponShare = couponShare;
	}
}
