/*
 * Request task for the addAccountByChinaPay endpoint that also records a caller-supplied tag
 * alongside the forwarded dialog and callback settings.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

// 添加账号（银联）
public class AddAccountByChinaPayTask extends WebRequestTask {
	public AddAccountByChinaPayTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc,int tag) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
		// Assigned after super returns, as Java requires, into the Tag field inherited from
		// WebRequestTask.
		this.Tag=tag;
	}

	@Override
	protected WebRequest getRequest() {
		String url = Constants.XSNetWorkBaseURL + "addAccountByChinaPay";
		return new WebRequest(url, true);
	}
}
