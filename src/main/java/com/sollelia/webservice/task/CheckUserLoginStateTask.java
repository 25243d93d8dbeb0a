/*
 * Queries isNotLogin, whose name is phrased as the negative of the class name; how callers read
 * the reply is outside this class.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 判断用户是否登录
 *
 */
public class CheckUserLoginStateTask extends WebRequestTask {
	public CheckUserLoginStateTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
		// A new WebRequest per call, never cached.
		String url = Constants.XSNetWorkBaseURL + "isNotLogin";
		return new WebRequest(url, true);
	}
}
