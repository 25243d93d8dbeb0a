/*
 * Requests the "myAccount" path. The constructor forwards the dialog and callback settings
 * unchanged. getRequest builds the URL from Constants.XSNetWorkBaseURL and uses the three-argument
 * WebRequest form with the flags true and false.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 我的账户
 * 
 */
public class TimeMoneyTask extends WebRequestTask {

	public TimeMoneyTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
		String url = Constants.XSNetWorkBaseURL + "myAccount";
		return new WebRequest(url, true, false);
	}

}
