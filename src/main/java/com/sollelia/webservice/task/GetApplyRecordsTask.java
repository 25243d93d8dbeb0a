/*
 * Supplies the request for the "getApplyRecords" endpoint; the constructor passes every argument
 * to WebRequestTask unchanged and sets no tag.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 获取申请记录
 */
public class GetApplyRecordsTask extends WebRequestTask {
	
	/**
	 * GetApplyRecordsTask.
	 * @param mContext
	 * @param showDialog
	 * @param cancelAble
	 * @param dialogLoadingStr
	 * @param mCallbackInfc
	 */
	public GetApplyRecordsTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
		// Only this endpoint literal separates this request from the "getAllApplyRecords" one
		// built by its sibling task.
		String REQ_URL = Constants.XSNetWorkBaseURL + "getApplyRecords";
		WebRequest w = new WebRequest(REQ_URL,true);
		
		return w;
	}
}
