/*
 * Requests the "verifySms" path. The constructor forwards the dialog and callback settings and
 * assigns the caller's tag to the inherited Tag field. getRequest appends the path to
 * Constants.XSNetWorkBaseURL and passes the flag true.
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

public class VerifySmsTask extends WebRequestTask {

	public VerifySmsTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc, int tag) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
		this.Tag = tag;
	}

	@Override
	protected WebRequest getRequest() {
		String url = Constants.XSNetWorkBaseURL + "verifySms";
		return new WebRequest(url, true);
	}

}
