/*
 * Requests the "toResetPayPassword" path. The constructor forwards all of its arguments to
 * WebRequestTask. getRequest joins the path to Constants.XSNetWorkBaseURL and uses the
 * three-argument WebRequest form with the flags true and false.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 启动重置支付密码WebTask(需要token)
 */

public class StartResetPayPwdTask extends WebRequestTask {

	public StartResetPayPwdTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	/**
	 * Used only by Java serialization to match versions of this class.
	 */
	private static final long serialVersionUID = -4419039122747094322L;

	@Override
	protected WebRequest getRequest() {
		String url = Constants.XSNetWorkBaseURL + "toResetPayPassword";
		return new WebRequest(url, true,false);
	}
}
