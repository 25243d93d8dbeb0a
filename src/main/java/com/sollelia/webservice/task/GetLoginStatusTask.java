package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/** 
 * 获取登录状态
 * Class name: GetLoginStatusTask
 * @Description: GetLoginStatusTask
 */
public class GetLoginStatusTask extends WebRequestTask{

	/**
	 * GetLoginStatusTask.
	 * @param mContext
	 * @param showDialog
	 * @param cancelAble
	 * @param dialogLoadingStr
	 * @param mCallbackInfc
	 */
	public GetLoginStatusTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	/**
	 * Returns null rather than a request, unlike every sibling; the base class's handling of a
	 * null request decides what this task does when run.
	 */
	@Override
	protected WebRequest getRequest() {
		return null;
	}

}
