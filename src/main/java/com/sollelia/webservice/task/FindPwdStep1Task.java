/*
 * Targets the "reset2Password" endpoint; the constructor forwards the dialog and callback settings
 * without a tag, and getRequest returns a new WebRequest each time it is called.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * [找回密码第一步--输入账号，选择验证方式]
 */
public class FindPwdStep1Task extends WebRequestTask {

	/**
	 * FindPwdStep1Task.
	 * @param mContext
	 * @param showDialog
	 * @param cancelAble
	 * @param dialogLoadingStr
	 * @param mCallbackInfc
	 */
	public FindPwdStep1Task(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);

	}

	/* (non-Javadoc)
     * @see com.sollelia.webservice.WebRequestTask#getRequest()
     */
	@Override
	protected WebRequest getRequest() {
		// The endpoint name comes straight from this literal, so renaming it here changes which
		// server endpoint this task reaches.
		String REQ_URL = Constants.XSNetWorkBaseURL + "reset2Password";
		WebRequest w = new WebRequest(REQ_URL,true);
		
		return w;
	}

}
