/*
 * Queries the availBindBankCards endpoint, which differs from the availBankCards path that
 * BankCardsTask calls.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

// 用户可用银行卡信息
public class AvailBindBankCardsTask extends WebRequestTask {
	public AvailBindBankCardsTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc,int tag) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
		// Tag is written directly to the inherited field rather than through setTag, as the Choice
		// tasks do.
		this.Tag=tag;
	}

	@Override
	protected WebRequest getRequest() {
		String url = Constants.XSNetWorkBaseURL + "availBindBankCards";
		return new WebRequest(url, true);
	}
}
