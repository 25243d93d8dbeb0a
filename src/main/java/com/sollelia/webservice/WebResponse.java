/*
 * Carries one request outcome: either a parsed JSON data object, or an error code with an optional
 * message and data. Each constructor taking an error code sets hasError, while the JSONObject-only
 * and String constructors leave it false.
 */
package com.sollelia.webservice;

import com.alibaba.fastjson.JSONObject;

public class WebResponse {
	public JSONObject result;
	public String res = "";
	public boolean hasError = false;
	public String errMsg = "";
	public int errorCode; 

	/**
	 * For example, code 1000 yields errMsg "err code:1000".
	 */
	public WebResponse(int errCode) {
		hasError = true;
		errMsg = "err code:" + errCode;
		errorCode = errCode;
	}
	
	public WebResponse(int errCode,JSONObject o, String msg) {
		hasError = true;
		result = o;
		errMsg = msg;
		errorCode = errCode;
	}
	
	public WebResponse(int errCode,JSONObject o) {
		this.hasError = true;
		this.result = o;
		errorCode = errCode;
	}
	
	public WebResponse(int errCode,String message) {
		this.hasError = true;
		this.errMsg = message;
		errorCode = errCode;
	}
	public WebResponse(String res) {
		this.res = res;
	}

	public boolean hasError() {
		return this.hasError;
	}

	public void setErrMsg(String message) {
		this.hasError = true;
		this.errMsg = message;
	}

	public WebResponse(JSONObject o) {
		this.result = o;
	}

	public String toString() {
		// Appends the JSON text to errMsg when result is present.
		return this.result != null ? this.errMsg + this.result.toJSONString()
				: this.errMsg;
	}

}
