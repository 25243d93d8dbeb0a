/*
 * Requests the "sendRedeemSmsCode" path. The constructor hands every argument unchanged to
 * WebRequestTask. getRequest joins the path to Constants.XSNetWorkBaseURL and wraps the resulting
 * URL in a WebRequest with the flag true.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 发送兑换码
 */

public class SendRedemptionCodeTask extends WebRequestTask {

	public SendRedemptionCodeTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
		String url = Constants.XSNetWorkBaseURL + "sendRedeemSmsCode";
		return new WebRequest(url, true);
	}

}
