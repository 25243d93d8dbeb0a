/*
 * Requests the "sendRegsms" path. The constructor forwards the dialog and callback settings, then
 * writes the caller's int tag directly into the inherited Tag field. getRequest returns a
 * WebRequest with the flag true.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 发送验证码
 */

public class SendRegsmsTask extends WebRequestTask {

	public SendRegsmsTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc, int tag) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
		this.Tag = tag;
	}

	@Override
	protected WebRequest getRequest() {
		String url = Constants.XSNetWorkBaseURL + "sendRegsms";
		return new WebRequest(url, true);
	}

}
