/*
 * Request task that registers a reserved bank card through the registerDp endpoint and keeps a
 * caller-supplied tag on the task.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 *易宝预留银行卡
 *
 *
 */
public class RegisterDpTask extends WebRequestTask {

	public RegisterDpTask(Context context, boolean showDialog,
			boolean cancelable, String msg, WebRequestCallbackInfc mCallback,int tag) {
		super(context, showDialog, cancelable, msg, mCallback);
		// The tag is set right after super; the request built below does not depend on it.
		Tag = tag;
	}

	@Override
	protected WebRequest getRequest() {
		String url = Constants.XSNetWorkBaseURL + "registerDp";
		return new WebRequest(url, true);
	}

}
