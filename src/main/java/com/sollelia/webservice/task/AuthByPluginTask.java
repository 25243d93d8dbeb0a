/*
 * Sends the authByPlugin request through WebRequestTask, storing the supplied tag after the
 * superclass constructor has run.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 通过插件认证
 
 */
public class AuthByPluginTask extends WebRequestTask {
	public AuthByPluginTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc,int tag) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
		this.Tag=tag;
	}

	@Override
	protected WebRequest getRequest() {
		// Built anew per call, so each invocation yields a separate WebRequest object.
		String url = Constants.XSNetWorkBaseURL + "authByPlugin";
		return new WebRequest(url, true);
	}
}
