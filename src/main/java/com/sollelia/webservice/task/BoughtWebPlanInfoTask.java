/*
 * Issues the planList request, identical in URL and flag to BoughtAppPlanInfoTask but declaring no
 * serialVersionUID.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 我的计划 WEB
 * 
 */
public class BoughtWebPlanInfoTask extends WebRequestTask {
	public BoughtWebPlanInfoTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
		// Changing this path leaves the app-plan task untouched, since each class builds its own
		// string.
		String url = Constants.XSNetWorkBaseURL + "planList";
		return new WebRequest(url, true);
	}
}
