/*
 * Binds a WebRequestTask to the "fundRecord" endpoint, forwarding all settings unchanged and
 * storing no tag.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 投资纪录
 * @Description:InvestHistoryTask
 */
public class InvestHistoryTask extends WebRequestTask {

	public InvestHistoryTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
		// Concatenated directly onto the base URL; each call builds a new WebRequest.
		String REQ_URL = Constants.XSNetWorkBaseURL + "fundRecord";
		WebRequest w = new WebRequest(REQ_URL,true);
		
		return w;
	}

}
