/*
 * Holds one pushed message and builds it from a fastjson object whose keys differ from the field
 * names: "id" fills pushId and "time" fills timeStamp.
 */
package com.sollelia.domain.model;

import com.alibaba.fastjson.JSONObject;

/** One pushed message: id, title, time and HTML content. */
public class PushModel extends BaseModel {
	private static final long serialVersionUID = 1L;
	private int pushId;
	private String title;
	private String timeStamp;
	private String content;

	/** A message as the server lists it (id, title, time, content). */
	public static PushModel translateFrom(JSONObject o) {
		PushModel m = new PushModel();
		// getIntValue gives 0 when "id" is absent, so such a message gets pushId 0. The getString
		// calls below give null for absent keys.
		m.pushId = o.getIntValue("id");
		m.title = o.getString("title");
		m.timeStamp = o.getString("time");
		m.content = o.getString("content");
		return m;
	}

	/**
	 * Prints only the id, so a message with id 42 shows as "42".
	 */
	@Override
	public String toString() {
		return String.valueOf(pushId);
	}

	public int getPushId() {
		return pushId;
	}

	public void setPushId(int pushId) {
		this.pushId = pushId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
