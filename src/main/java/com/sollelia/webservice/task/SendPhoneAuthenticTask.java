/*
 * Requests the "sendBindCode" path. The constructor passes its context, dialog, cancel and
 * callback arguments straight to WebRequestTask. getRequest appends the path to
 * Constants.XSNetWorkBaseURL and returns a WebRequest built with the flag true.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * (补充)手机验证码
 */

public class SendPhoneAuthenticTask extends WebRequestTask {

	public SendPhoneAuthenticTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
		String url = Constants.XSNetWorkBaseURL + "sendBindCode";
		return new WebRequest(url, true);
	}

}
