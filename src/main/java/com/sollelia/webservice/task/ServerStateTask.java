/*
 * Requests the "serverState" path, with no tag. The constructor only forwards its context, dialog
 * and callback arguments to WebRequestTask. getRequest appends the path to
 * Constants.XSNetWorkBaseURL and passes the flag true.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 
 * 获取服务器状态
 * 
 */
public class ServerStateTask extends WebRequestTask {

	public ServerStateTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
		String url = Constants.XSNetWorkBaseURL + "serverState";
		return new WebRequest(url, true);
	}
}
