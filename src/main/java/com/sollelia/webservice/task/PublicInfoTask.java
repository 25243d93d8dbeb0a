/*
 * Request task that fetches the announcement list from the afficheList endpoint, with no fields or
 * logic beyond the target.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 *公告列表
 *
 *
 */
public class PublicInfoTask extends WebRequestTask {

	public PublicInfoTask(Context context, boolean showDialog,
			boolean cancelable, String msg, WebRequestCallbackInfc mCallback) {
		super(context, showDialog, cancelable, msg, mCallback);
	}

	@Override
	protected WebRequest getRequest() {
		String url = Constants.XSNetWorkBaseURL + "afficheList";
		// Passes false as a third WebRequest flag, matching ResetPayPwdTask rather than the
		// two-argument call in PushServiceTask.
		return new WebRequest(url, true, false);
	}

}
