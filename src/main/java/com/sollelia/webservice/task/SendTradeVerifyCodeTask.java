/*
 * Requests the "sendTradeVerifyCode" path. The constructor passes the dialog, cancel and callback
 * settings to WebRequestTask and assigns the int tag to the inherited Tag field. getRequest builds
 * the URL from Constants.XSNetWorkBaseURL.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 交易验证码
 */

public class SendTradeVerifyCodeTask extends WebRequestTask {

	public SendTradeVerifyCodeTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc,int tag) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
		this.Tag = tag;
	}

	@Override
	protected WebRequest getRequest() {
		String url = Constants.XSNetWorkBaseURL + "sendTradeVerifyCode";
		return new WebRequest(url, true);
	}

}
