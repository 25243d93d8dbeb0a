/*
 * Request task that asks the checkUserInfo endpoint which authentication details the user may see,
 * adding nothing beyond that target.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 检查用户可以看到的认证信息Task
 *
 */
public class QueryUserAuthenticInfoTask extends WebRequestTask {

	public QueryUserAuthenticInfoTask(Context context, boolean showDialog,
			boolean cancelable, String msg, WebRequestCallbackInfc mCallback) {
		super(context, showDialog, cancelable, msg, mCallback);
	}

	@Override
	protected WebRequest getRequest() {
		// Uses the same two-argument WebRequest form as PhoneAuthenticTask and
		// RealNameAuthenticTask.
		String url = Constants.XSNetWorkBaseURL + "checkUserInfo";
		return new WebRequest(url, true);
	}

}
