/*
 * Binds the inherited WebRequestTask behaviour to the accountManage endpoint; the constructor only
 * forwards dialog and callback settings, and getRequest supplies the request.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

// 账户管理
public class AccountMgmtTask extends WebRequestTask {
	public AccountMgmtTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
		// Concatenation adds no slash, so the base constant must end with one.
		String url = Constants.XSNetWorkBaseURL + "accountManage";
		return new WebRequest(url, true);
	}
}
