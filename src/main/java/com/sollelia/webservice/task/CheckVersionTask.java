/*
 * Calls chkVersion via WebRequestTask with the shared two-argument request form and no tag.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 检查版本更新
 *
 */
public class CheckVersionTask extends WebRequestTask {
	/**
	 * Fixed serialization version number; its value has no bearing on the request sent.
	 */
	private static final long serialVersionUID = -3824444310067407487L;

	public CheckVersionTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
		// Abbreviated server path; the class name spells it out in full.
		String url = Constants.XSNetWorkBaseURL + "chkVersion";
		return new WebRequest(url, true);
	}
}
