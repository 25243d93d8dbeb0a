/*
 * Request task that fetches the user's wealth-management order list from the orderInfo endpoint,
 * adding nothing to WebRequestTask beyond the target.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 我的理财订单
 *
 */
public class OrderLoansListTask extends WebRequestTask {

	/**
	 * All five arguments go unchanged to the superclass; none is checked here, so null handling is
	 * left to WebRequestTask.
	 */
	public OrderLoansListTask(Context context, boolean showDialog,
			boolean cancelable, String msg, WebRequestCallbackInfc mCallback) {
		super(context, showDialog, cancelable, msg, mCallback);
	}

	@Override
	protected WebRequest getRequest() {
		String url = Constants.XSNetWorkBaseURL + "orderInfo";
		return new WebRequest(url, true);
	}

}
