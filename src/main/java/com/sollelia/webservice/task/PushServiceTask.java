/*
 * Request task that polls the getPushMessage endpoint for new push messages, holding no state of
 * its own between polls.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 *轮询推送新消息接口
 *
 *
 */
public class PushServiceTask extends WebRequestTask {

	/**
	 * Every argument is handed to WebRequestTask; nothing is validated in this class.
	 */
	public PushServiceTask(Context context, boolean showDialog,
			boolean cancelable, String msg, WebRequestCallbackInfc mCallback) {
		super(context, showDialog, cancelable, msg, mCallback);
	}

	@Override
	protected WebRequest getRequest() {
		String url = Constants.XSNetWorkBaseURL + "getPushMessage";
		return new WebRequest(url, true);
	}
}
