/*
 * Holds one notice as strings plus a boolean flag; createTime stays the server's text and is not
 * parsed here.
 */
package com.sollelia.bean;

/** Affiche as the server sends it (fields read by name with Jackson). */
public class Affiche {
	private String createTime;
	/**
	 * A missing flag in the JSON leaves it at the default, false.
	 */
	private boolean flag;
	private String id;
	private String title;

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
