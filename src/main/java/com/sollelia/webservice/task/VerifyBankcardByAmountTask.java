/*
 * Requests the "verifyBankcardByAmount" path. The constructor passes the dialog and callback
 * settings to WebRequestTask, then stores its Tag parameter in the inherited field of the same
 * name. getRequest returns a WebRequest with the flag true.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 银行卡验证(六)[资金托管]
 */

public class VerifyBankcardByAmountTask extends WebRequestTask {

	public VerifyBankcardByAmountTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc,int Tag) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
		this.Tag = Tag;
	}

	@Override
	protected WebRequest getRequest() {
		String url = Constants.XSNetWorkBaseURL + "verifyBankcardByAmount";
		return new WebRequest(url, true);
	}

}
