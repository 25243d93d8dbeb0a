/*
 * Carries a numeric code, the message to show, and any JSON that came with the failure. The
 * message is also passed to Exception, so getMessage() returns the same text.
 */
package com.sollelia.webservice;

import com.alibaba.fastjson.JSONObject;

/**
 * A failed request: the server's or the transport's code, the message to show and the data the
 * server sent with it.
 */
public class WebException extends Exception {
	private static final long serialVersionUID = 1L;
	public int code;
	public String msg;
	private JSONObject obj;

	/**
	 * With only a code, both msg and getMessage() are null.
	 */
	public WebException(int code) {
		this(code, null, null);
	}

	public WebException(int code, String msg) {
		this(code, null, msg);
	}

	public WebException(int code, JSONObject obj, String msg) {
		super(msg);
		this.code = code;
		this.obj = obj;
		this.msg = msg;
	}

	public JSONObject getObj() {
		return obj;
	}
}
