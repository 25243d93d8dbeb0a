/*
 * Targets inBidDetailList, a path that differs from the class name; only the URL is defined here.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

// 标详情列表
public class BidPhaseListTask extends WebRequestTask {
	public BidPhaseListTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
		// Joined to the base constant with nothing in between, giving the base plus
		// inBidDetailList.
		String url = Constants.XSNetWorkBaseURL + "inBidDetailList";
		return new WebRequest(url, true);
	}
}
