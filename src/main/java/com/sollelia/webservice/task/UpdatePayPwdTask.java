/*
 * Requests the "modifyPayPwd" path. The constructor hands every argument unchanged to
 * WebRequestTask. getRequest joins the path to Constants.XSNetWorkBaseURL and uses the
 * three-argument WebRequest form with the flags true and false.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 
 * 修改支付密码(需要token)
 * 
 */
public class UpdatePayPwdTask extends WebRequestTask {

	public UpdatePayPwdTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	/**
	 * Used only by Java serialization to match versions of this class.
	 */
	private static final long serialVersionUID = -7223841885740080259L;

	@Override
	protected WebRequest getRequest() {
		String url = Constants.XSNetWorkBaseURL + "modifyPayPwd";
		return new WebRequest(url, true,false);
	}

}
