/*
 * Sends the buyDo request via WebRequestTask, with no tag and no extra state of its own.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

// 购买动作
public class BuyActionTask extends WebRequestTask {
	public BuyActionTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
		// The method reads no fields, so every instance yields the same URL.
		String url = Constants.XSNetWorkBaseURL + "buyDo";
		return new WebRequest(url, true);
	}
}
