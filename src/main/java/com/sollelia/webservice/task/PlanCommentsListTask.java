/*
 * Request task that loads the comment list for a plan from the plancomments endpoint, with no
 * fields or logic of its own.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 计划评论列表
 *
 */
public class PlanCommentsListTask extends WebRequestTask {

	public PlanCommentsListTask(Context context, boolean showDialog,
			boolean cancelable, String msg, WebRequestCallbackInfc mCallback) {
		super(context, showDialog, cancelable, msg, mCallback);
	}

	@Override
	protected WebRequest getRequest() {
		// A new WebRequest is built on each call rather than cached, so each call yields a
		// separate request object.
		String url = Constants.XSNetWorkBaseURL + "plancomments";
		return new WebRequest(url, true);
	}


}
