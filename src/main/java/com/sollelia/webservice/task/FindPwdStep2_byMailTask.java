/*
 * Aims a WebRequestTask at the "sendResetPWCodeWithMail" endpoint; construction only forwards the
 * context, dialog options, loading text and callback, and no tag is stored for this task.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * [找回密码第二步--输入邮箱验证码]
 */
public class FindPwdStep2_byMailTask extends WebRequestTask {

	/**
	 * FindPwdStep2_byMailTask.
	 * @param mContext
	 * @param showDialog
	 * @param cancelAble
	 * @param dialogLoadingStr
	 * @param mCallbackInfc
	 */
	public FindPwdStep2_byMailTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
		
	}

	/* (non-Javadoc)
     * @see com.sollelia.webservice.WebRequestTask#getRequest()
     */
	@Override
	protected WebRequest getRequest() {
		// Built by appending the literal to the base URL, with nothing between them, on every
		// call.
		String REQ_URL = Constants.XSNetWorkBaseURL + "sendResetPWCodeWithMail";
		WebRequest w = new WebRequest(REQ_URL,true);
		
		return w;
	}

}
