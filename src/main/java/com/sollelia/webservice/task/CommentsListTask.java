/*
 * Requests commentsList through WebRequestTask, forwarding dialog options and callback and keeping
 * no tag.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 产品计划 评论列表
 * 
 */
public class CommentsListTask extends WebRequestTask {
	public CommentsListTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
		// No query parameters appear here; the URL is fixed.
		String url = Constants.XSNetWorkBaseURL + "commentsList";
		return new WebRequest(url, true);
	}
}
