/*
 * Fetches from the agreementInfo endpoint; the class adds nothing beyond the path to what
 * WebRequestTask already provides.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

// 服务协议相关
public class AgreementInfoTask extends WebRequestTask {
	public AgreementInfoTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
		String url = Constants.XSNetWorkBaseURL + "agreementInfo";
		// Uses the same two-argument WebRequest form, with true, that most sibling tasks use.
		return new WebRequest(url, true);
	}
}
