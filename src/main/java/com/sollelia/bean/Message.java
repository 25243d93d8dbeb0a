/*
 * One message of the message list: date, id, read mark and title.
 */
package com.sollelia.bean;

/** Message as the server sends it (fields read by name with Jackson). */
public class Message {
	private String date;
	private String id;
	/**
	 * A String, not a boolean, so checking whether a message was read means comparing its text.
	 */
	private String isRead;
	private String title;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIsRead() {
		return isRead;
	}

	public void setIsRead(String isRead) {
		this.isRead = isRead;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
