/*
 * Builds the request for the "myUp" endpoint, passing the dialog and callback settings to
 * WebRequestTask and storing no tag.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * @Description:GetMyXSInfoTask
 */
public class GetMyXSInfoTask extends WebRequestTask {

	public GetMyXSInfoTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
		// The endpoint string "myUp" does not match the class name, so the class name alone does
		// not identify the endpoint.
		String REQ_URL = Constants.XSNetWorkBaseURL + "myUp";
		WebRequest w = new WebRequest(REQ_URL,true);
		
		return w;
	}

}
