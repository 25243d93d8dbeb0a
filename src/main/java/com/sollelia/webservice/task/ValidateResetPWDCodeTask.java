/*
 * Requests the "validateResetPWDCode" path. The constructor forwards its dialog, cancel and
 * callback arguments and writes the int tag directly into the inherited Tag field. getRequest
 * builds the URL from Constants.XSNetWorkBaseURL with the flag true.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 校验验证码是否正确
 * 
 */

public class ValidateResetPWDCodeTask extends WebRequestTask {

	public ValidateResetPWDCodeTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc, int tag) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
		this.Tag = tag;
	}

	@Override
	protected WebRequest getRequest() {
		String url = Constants.XSNetWorkBaseURL + "validateResetPWDCode";
		return new WebRequest(url, true);
	}

}
