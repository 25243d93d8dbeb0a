/*
 * Requests the "sendVerifyBankcard" path. The constructor forwards its dialog and callback
 * arguments and copies the caller's tag into the inherited Tag field. getRequest returns a
 * WebRequest for that URL with the flag true.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 验证银行卡
 */

public class SendVerifyBankcardTask extends WebRequestTask {

	public SendVerifyBankcardTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc,int tag) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
		this.Tag = tag;
	}

	@Override
	protected WebRequest getRequest() {
		String url = Constants.XSNetWorkBaseURL + "sendVerifyBankcard";
		return new WebRequest(url, true);
	}

}
