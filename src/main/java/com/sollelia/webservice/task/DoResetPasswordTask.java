/*
 * Sends the request for the "doResetPassword" endpoint through WebRequestTask, passing the dialog
 * and callback settings up and keeping a caller-chosen integer tag.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 找回密码第二步提交
 */
public class DoResetPasswordTask extends WebRequestTask {

	/**
	 * DoResetPasswordTask.
	 * @param mContext
	 * @param showDialog
	 * @param cancelAble
	 * @param dialogLoadingStr
	 * @param mCallbackInfc
	 * @param tag
	 */
	public DoResetPasswordTask(Context mContext, boolean showDialog, boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc, int tag) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
		// Assigned after super(...), as Java requires, directly into the inherited Tag field.
		Tag = tag;
	}

	@Override
	protected WebRequest getRequest() {
		// No separator is inserted, so the full URL is the base URL immediately followed by
		// "doResetPassword".
		String REQ_URL = Constants.XSNetWorkBaseURL + "doResetPassword";
		WebRequest w = new WebRequest(REQ_URL, true);

		return w;
	}

}
