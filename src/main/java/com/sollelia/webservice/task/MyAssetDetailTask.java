/*
 * Targets the "myAsset" endpoint; the constructor passes every argument to WebRequestTask
 * unchanged, and getRequest returns a newly built WebRequest on each call.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * @Description:MyAssetDetailTask
 */
public class MyAssetDetailTask extends WebRequestTask {

	/**
	 * MyAssetDetailTask.
	 * @param mContext
	 * @param showDialog
	 * @param cancelAble
	 * @param dialogLoadingStr
	 * @param mCallbackInfc
	 */
	public MyAssetDetailTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
		// Differs from the "myAssetIndex" request by this literal alone, so the two endpoint names
		// must be kept apart.
		String REQ_URL = Constants.XSNetWorkBaseURL + "myAsset";
		WebRequest w = new WebRequest(REQ_URL,true);
		
		return w;
	}

}
