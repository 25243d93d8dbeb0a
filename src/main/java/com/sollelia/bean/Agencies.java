/*
 * Pairs a description with a page string; being Serializable, it can be put into an Intent or
 * Bundle as an extra.
 */
package com.sollelia.bean;

/** Agencies as the server sends it (fields read by name with Jackson). */
public class Agencies implements java.io.Serializable {
	private String desc;
	private String page;

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}
}
