/*
 * Requests the "orderList" path, with no tag. The constructor forwards its arguments unchanged to
 * WebRequestTask. getRequest appends the path to Constants.XSNetWorkBaseURL and returns a
 * WebRequest constructed with the flag true.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 订单列表接口
 * 
 */
public class UserOrderListOfPlanTask extends WebRequestTask {

	public UserOrderListOfPlanTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
		String url = Constants.XSNetWorkBaseURL + "orderList";
		return new WebRequest(url, true);
	}
}
