/*
 * Supplies WebRequestTask with a request for the "logout" endpoint, forwarding the context, dialog
 * options, loading text and callback and storing no tag.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/** 
 * 退出登录
 * Class name: LogoutTask
 * @Description: LogoutTask
 */
public class LogoutTask extends WebRequestTask {

	public LogoutTask(Context mContext, boolean showDialog, boolean cancelAble,
			String dialogLoadingStr, WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
		// The endpoint name is appended to the base URL with nothing between them.
		String REQ_URL = Constants.XSNetWorkBaseURL + "logout";
		WebRequest w = new WebRequest(REQ_URL,true);
		
		return w;
	}

}
