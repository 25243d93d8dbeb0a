/*
 * Request task for real-name authentication against the authIdCardDo endpoint, passing its dialog
 * and callback settings unchanged to WebRequestTask.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 实名认证
 *
 *
 */
public class RealNameAuthenticTask extends WebRequestTask {

	public RealNameAuthenticTask(Context context, boolean showDialog,
                                 boolean cancelable, String msg, WebRequestCallbackInfc mCallback) {
		super(context, showDialog, cancelable, msg, mCallback);
	}

	@Override
	protected WebRequest getRequest() {
		// Counterpart of PhoneAuthenticTask, which uses authMobileDo; the request form is the same
		// and only the endpoint name differs.
		String url = Constants.XSNetWorkBaseURL + "authIdCardDo";
		return new WebRequest(url, true);
	}

}
