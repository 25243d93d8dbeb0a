/*
 * Requests the "userAuthorize" path, with no tag. The constructor passes the context, dialog and
 * callback arguments straight to WebRequestTask. getRequest appends the path to
 * Constants.XSNetWorkBaseURL and returns a WebRequest with the flag true.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 检测是否登录接口类
 * 
 */
public class UserAuthorizeTask extends WebRequestTask {

	public UserAuthorizeTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
		String url = Constants.XSNetWorkBaseURL + "userAuthorize";
		return new WebRequest(url, true);
	}

}
