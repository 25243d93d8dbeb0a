/*
 * Wraps a response body as a JSONObject and reads its code, message and data keys with opt
 * lookups, so absent keys give 0, an empty string or null instead of throwing. isOk treats code
 * 200 as success and shows the message as a toast otherwise.
 */
package com.sollelia.sollelia.module.lib.core.model;

import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XsBaseResponse extends JSONObject {

	/**
	 * Not read from the JSON; it stays 0 until setRequestID is called.
	 */
	private int requestID;

	public XsBaseResponse(String s) throws JSONException {
		super(s);
	}

	public int getCode() {
		return optInt("code");
	}

	public String getMessage() {
		return optString("message");
	}

	public JSONObject getDataObject() {
		JSONObject obj = optJSONObject("data");
		// Falls back to an empty object when data is missing or not an object, so callers can read
		// from the result without a null check.
		if (obj == null)
			return new JSONObject();
		return obj;
	}

	public JSONArray getDataArray() {
		// Unlike getDataObject, this returns null when data is absent or not an array.
		return optJSONArray("data");
	}

	public String getDataString() {
		return optString("data");
	}

	public boolean isOkNoToast() {
		return getCode() == 200;
	}

	public boolean isOk() {
		if (getCode() == 200) {
			return true;
		} else {
			// When StringUtils.isEmpty reports the message empty, no toast is shown, but false is
			// still returned, for example for code 500 with no message.
			if (!StringUtils.isEmpty(getMessage())) {
				ToastHelper.showText(getMessage());
			}
			return false;
		}
	}

	public int getRequestID() {
		return requestID;
	}

	public void setRequestID(int requestID) {
		this.requestID = requestID;
	}

}
