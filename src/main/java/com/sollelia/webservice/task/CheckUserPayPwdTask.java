/*
 * Sends checkPayPassword, and is the only task here built with the three-argument WebRequest
 * constructor.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 支付密码尝试接口
 * 
 */
public class CheckUserPayPwdTask extends WebRequestTask {

	/**
	 * Serialization version number for this class.
	 */
	private static final long serialVersionUID = -4508479101734361062L;

	public CheckUserPayPwdTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
		String url = Constants.XSNetWorkBaseURL + "checkPayPassword";
		// The extra false is the sole departure from sibling tasks; keep it when copying this
		// class.
		return new WebRequest(url, true, false);
	}
}
