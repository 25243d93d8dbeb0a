/*
 * Points WebRequestTask at umDoBuy, which is distinct from the buyDo path used by BuyActionTask.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * APP计划购买
 *
 */
public class BuyAppPlanTask extends WebRequestTask {
	/**
	 * Serialization version number fixed for this class.
	 */
	private static final long serialVersionUID = 5419090242592646504L;

	public BuyAppPlanTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
		// The result depends only on the base constant, never on constructor arguments.
		String url = Constants.XSNetWorkBaseURL + "umDoBuy";
		return new WebRequest(url, true);
	}
}
