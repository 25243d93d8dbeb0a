/*
 * Requests the "getVersion" path, with no tag. The constructor only forwards its context, dialog
 * and callback arguments to WebRequestTask. getRequest joins the path to
 * Constants.XSNetWorkBaseURL and returns a WebRequest with the flag true.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 版本更新
 * 
 */

public class VersionUpdateTask extends WebRequestTask {

	public VersionUpdateTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
		String url = Constants.XSNetWorkBaseURL + "getVersion";
		return new WebRequest(url, true);
	}

}
