/*
 * Builds the request for a nested endpoint path and keeps a caller-supplied integer tag next to
 * the dialog and callback settings passed to WebRequestTask.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 已售项目列表
 * @Description:LoansListTask
 */
public class LoansListTask extends WebRequestTask {

	/**
	 * @param mContext
	 * @param showDialog
	 * @param cancelAble
	 * @param dialogLoadingStr
	 * @param mCallbackInfc
	 * @param tag
	 */
	public LoansListTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc, int tag) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
		// Stored in the inherited Tag field after the superclass constructor, which Java runs
		// first.
		Tag = tag;
	}

	@Override
	protected WebRequest getRequest() {
		// Unlike the single-word names in the other tasks, this path has three segments, so the
		// base URL must already end in a form that "order/..." can extend.
		String REQ_URL = Constants.XSNetWorkBaseURL + "order/loans/listNew";
		WebRequest w = new WebRequest(REQ_URL,true);
		
		return w;
	}

}
