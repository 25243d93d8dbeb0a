/*
 * Requests the "myMessageList" path. The constructor hands its context, dialog and callback
 * settings to WebRequestTask. getRequest joins the path to Constants.XSNetWorkBaseURL and returns
 * a WebRequest with the flag true.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 获取个人信息接口
 */

public class UserPersonalInfoTask extends WebRequestTask {

	public UserPersonalInfoTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
		String url = Constants.XSNetWorkBaseURL + "myMessageList";
		return new WebRequest(url, true);
	}

}
