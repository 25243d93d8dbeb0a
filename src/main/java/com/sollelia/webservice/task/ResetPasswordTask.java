/*
 * Request task that sets the login password through the updatePassword endpoint, adding nothing
 * beyond the target.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 设置登录密码
 *
 *
 */
public class ResetPasswordTask extends WebRequestTask {

	public ResetPasswordTask(Context context, boolean showDialog,
			boolean cancelable, String msg, WebRequestCallbackInfc mCallback) {
		super(context, showDialog, cancelable, msg, mCallback);
	}

	@Override
	protected WebRequest getRequest() {
		// Two-argument WebRequest form, unlike ResetPayPwdTask for the payment password, which
		// passes a third false flag.
		return new WebRequest(Constants.XSNetWorkBaseURL + "updatePassword",
				true);
	}

}
