/*
 * Produces the request for the "bidDetail" endpoint; the constructor forwards the context, dialog
 * options, loading text and callback to WebRequestTask and sets no tag.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 投资详情(理财详情-循环记录)
 * @ClassName:	InvestDetailListTask.java
 */
public class InvestDetailListTask extends WebRequestTask {
	
	/**
	 * InvestDetailListTask.
	 * @param mContext
	 * @param showDialog
	 * @param cancelAble
	 * @param dialogLoadingStr
	 * @param mCallbackInfc
	 */
	public InvestDetailListTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
		// The endpoint name "bidDetail" differs from the class name, so look here to learn which
		// endpoint this task calls.
		String REQ_URL = Constants.XSNetWorkBaseURL + "bidDetail";
		WebRequest w = new WebRequest(REQ_URL,true);
		
		return w;
	}
}
