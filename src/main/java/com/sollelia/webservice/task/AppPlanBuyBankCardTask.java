/*
 * Points WebRequestTask at the bankcardhistroy endpoint and takes no tag, unlike several sibling
 * tasks.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * APP计划购买 产品详情-选择银行卡
 *
 */
public class AppPlanBuyBankCardTask extends WebRequestTask {
	/**
	 * Fixed serialization version number; keep it unchanged when editing the class if serialized
	 * forms must stay readable.
	 */
	private static final long serialVersionUID = 1526299822776035821L;

	public AppPlanBuyBankCardTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
		// The path is spelled bankcardhistroy and is sent exactly as written.
		String url = Constants.XSNetWorkBaseURL + "bankcardhistroy";
		return new WebRequest(url, true);
	}
}
