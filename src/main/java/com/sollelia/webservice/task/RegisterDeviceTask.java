/*
 * Request task that registers the device by reporting mobile information to the reportMobileInfo
 * endpoint.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 注册设备
 *
 *
 */
public class RegisterDeviceTask extends WebRequestTask {
	
	public RegisterDeviceTask (Context context, boolean showDialog,
                               boolean cancelable, String msg, WebRequestCallbackInfc mCallback) {
		super(context, showDialog, cancelable, msg, mCallback);
	}

	@Override
	protected WebRequest getRequest() {
		// The class name says register but the endpoint is reportMobileInfo; the path string, not
		// the class name, decides which call is made.
		String url = Constants.XSNetWorkBaseURL + "reportMobileInfo";
		return new WebRequest(url, true);
	}

}
