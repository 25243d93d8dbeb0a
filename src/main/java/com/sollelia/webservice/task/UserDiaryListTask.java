/*
 * Requests the "timeLineList" path. The constructor only forwards its dialog, cancel and callback
 * arguments to WebRequestTask. getRequest builds the URL from Constants.XSNetWorkBaseURL and wraps
 * it in a WebRequest with the flag true.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 时间轴列表接口
 * 
 */
public class UserDiaryListTask extends WebRequestTask {

	public UserDiaryListTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
		String url = Constants.XSNetWorkBaseURL + "timeLineList";
		return new WebRequest(url, true);
	}

}
