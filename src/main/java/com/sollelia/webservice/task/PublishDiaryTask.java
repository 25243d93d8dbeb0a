/*
 * Request task that posts an investor's timeline entry during the holding period to the
 * addTimeLine endpoint.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 期间投资人发表记录
 *
 *
 */
public class PublishDiaryTask extends WebRequestTask {

	public PublishDiaryTask(Context context, boolean showDialog,
			boolean cancelable, String msg, WebRequestCallbackInfc mCallback) {
		super(context, showDialog, cancelable, msg, mCallback);
	}

	@Override
	protected WebRequest getRequest() {
		String url = Constants.XSNetWorkBaseURL + "addTimeLine";
		// Unlike ResetPayPwdTask and PublicInfoTask, this call passes true as the third flag; its
		// first two arguments match theirs.
		return new WebRequest(url, true,true);
	}

}
