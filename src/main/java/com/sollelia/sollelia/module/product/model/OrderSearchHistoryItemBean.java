/*
 * Read-only product id and name; with no setters or constructor, only reflection can set them.
 */
package com.sollelia.sollelia.module.product.model;

public class OrderSearchHistoryItemBean {

	/**产品Id */
	private String id;

	/**产品名称 */
	private String detail;

	public String getId() {
		return id;
	}

	public String getDetail() {
		return detail;
	}
}
