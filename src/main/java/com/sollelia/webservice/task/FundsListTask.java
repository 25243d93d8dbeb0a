/*
 * Binds a WebRequestTask to the "myFund" endpoint; the constructor forwards its settings without a
 * tag and getRequest builds a new WebRequest per call.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 理财基金
 * @Description:FundsListTask
 */
public class FundsListTask extends WebRequestTask {

	public FundsListTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
		// Direct concatenation, so the endpoint name follows the base URL with no added separator.
		String REQ_URL = Constants.XSNetWorkBaseURL + "myFund";
		WebRequest w = new WebRequest(REQ_URL,true);
		
		return w;
	}

}
