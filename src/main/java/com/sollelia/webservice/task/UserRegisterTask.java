/*
 * Requests the "register" path. The constructor forwards the dialog and callback settings and
 * records the caller's int tag through setTag. getRequest uses the three-argument WebRequest form
 * with the flags true and false.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 注册类
 * 
 */
public class UserRegisterTask extends WebRequestTask {

	public UserRegisterTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc, int tag) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
		this.setTag(tag);
	}

	@Override
	protected WebRequest getRequest() {
		String url = Constants.XSNetWorkBaseURL + "register";
		return new WebRequest(url, true,false);
	}

}
