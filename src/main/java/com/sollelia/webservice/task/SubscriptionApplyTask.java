/*
 * Requests the "subscriptionApply" path, with no tag. The constructor only forwards its arguments
 * to WebRequestTask. getRequest appends the path to Constants.XSNetWorkBaseURL and wraps the URL
 * in a WebRequest with the flag true.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 申购今日开约订单
 */

public class SubscriptionApplyTask extends WebRequestTask {

	public SubscriptionApplyTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
		String url = Constants.XSNetWorkBaseURL + "subscriptionApply";
		return new WebRequest(url, true);
	}

}
