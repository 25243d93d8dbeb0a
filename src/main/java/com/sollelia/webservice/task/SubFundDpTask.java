/*
 * Requests the "subFundDp" path. The constructor passes the dialog, cancel and callback arguments
 * to WebRequestTask and assigns the int tag to the inherited Tag field. getRequest returns a
 * WebRequest with the flag true.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 重新支付接口
 */

public class SubFundDpTask extends WebRequestTask {

	public SubFundDpTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc, int tag) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
		this.Tag = tag;
	}

	@Override
	protected WebRequest getRequest() {
		String url = Constants.XSNetWorkBaseURL + "subFundDp";
		return new WebRequest(url, true);
	}
}
