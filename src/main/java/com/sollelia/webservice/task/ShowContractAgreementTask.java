/*
 * Requests the "notTransferLoanAgreement" path. The constructor passes the context, dialog, cancel
 * and callback settings straight to WebRequestTask. getRequest appends the path to
 * Constants.XSNetWorkBaseURL and returns a WebRequest with the flag true.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 合同pdf协议
 */

public class ShowContractAgreementTask extends WebRequestTask {

	public ShowContractAgreementTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
		String url = Constants.XSNetWorkBaseURL + "notTransferLoanAgreement";
		return new WebRequest(url, true);
	}

}
