/*
 * Directs a WebRequestTask to the "resetPasswordByMobile" endpoint; the constructor forwards the
 * context, dialog options, loading text and callback and stores no tag.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * [找回密码第二步--输入手机验证码]
 */
public class FindPwdStep2_byMobileTask extends WebRequestTask {

	/**
	 * FindPwdStep2_byMobileTask.
	 * @param mContext
	 * @param showDialog
	 * @param cancelAble
	 * @param dialogLoadingStr
	 * @param mCallbackInfc
	 */
	public FindPwdStep2_byMobileTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
		
	}

	/* (non-Javadoc)
     * @see com.sollelia.webservice.WebRequestTask#getRequest()
     */
	@Override
	protected WebRequest getRequest() {
		// The literal is appended to the base URL unchanged, and a fresh WebRequest is built for
		// each call.
		String REQ_URL = Constants.XSNetWorkBaseURL + "resetPasswordByMobile";
		WebRequest w = new WebRequest(REQ_URL,true);
		
		return w;
	}

}
