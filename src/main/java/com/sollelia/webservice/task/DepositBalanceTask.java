/*
 * Builds the request for the "cashAmount" endpoint: the constructor hands the context, dialog
 * flags, loading text and callback to WebRequestTask, and getRequest joins the endpoint name to
 * Constants.XSNetWorkBaseURL.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 可用余额
 * @Description:DepositBalanceTask
 */
public class DepositBalanceTask extends WebRequestTask {

	/**
	 * Fixed serialization version id; Java compares it when reading a serialized instance back, so
	 * altering it rejects objects stored under the earlier value.
	 */
	private static final long serialVersionUID = 8449991149697147931L;

	/**
	 * DepositBalanceTask.
	 * @param mContext
	 * @param showDialog
	 * @param cancelAble
	 * @param dialogLoadingStr
	 * @param mCallbackInfc
	 */
	public DepositBalanceTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	/* (non-Javadoc)
     * @see com.sollelia.webservice.WebRequestTask#getRequest()
     */
	@Override
	protected WebRequest getRequest() {
		String REQ_URL = Constants.XSNetWorkBaseURL + "cashAmount";
		// Passes true as the second argument, the same value most of the other tasks in this
		// package use.
		WebRequest w = new WebRequest(REQ_URL,true);
		
		return w;
	}

}
