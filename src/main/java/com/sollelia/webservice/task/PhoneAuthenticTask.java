/*
 * Request task for mobile phone authentication, pointing WebRequestTask at the authMobileDo
 * endpoint and passing its display and callback settings through unchanged.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 手机认证
 *
 *
 */
public class PhoneAuthenticTask extends WebRequestTask {


	/**
	 * The msg argument is forwarded as is; nothing in this class reads it.
	 */
	public PhoneAuthenticTask(Context context, boolean showDialog,
                              boolean cancelable, String msg, WebRequestCallbackInfc mCallback) {
		super(context, showDialog, cancelable, msg, mCallback);
	}


	@Override
	protected WebRequest getRequest() {
		String url = Constants.XSNetWorkBaseURL + "authMobileDo";
		return new WebRequest(url, true);
	}

}
