/*
 * Requests the "addPayPwd" path. The constructor forwards all of its arguments unchanged to
 * WebRequestTask. getRequest builds the URL from Constants.XSNetWorkBaseURL and uses the
 * three-argument WebRequest form with the flags true and false.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 
 * 设置支付密码(需要token)
 * 
 */
public class SetPayPwdTask extends WebRequestTask {

	public SetPayPwdTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	/**
	 * Used only by Java serialization to match versions of this class.
	 */
	private static final long serialVersionUID = -3764816834717163294L;

	@Override
	protected WebRequest getRequest() {
		String url = Constants.XSNetWorkBaseURL + "addPayPwd";
		return new WebRequest(url, true,false);
	}
}
