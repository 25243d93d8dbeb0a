/*
 * Targets the addAccount endpoint, passing dialog and callback arguments to WebRequestTask and
 * keeping the given tag.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

// 添加账号
public class AddAccountTask extends WebRequestTask {
	public AddAccountTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc,int tag) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
		this.Tag=tag;
	}

	@Override
	protected WebRequest getRequest() {
		// A fresh WebRequest is built on every call, and the URL is the base constant plus the
		// path, joined without a separator.
		String url = Constants.XSNetWorkBaseURL + "addAccount";
		return new WebRequest(url, true);
	}
}
