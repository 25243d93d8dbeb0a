/*
 * Request task that asks the sendResetPWCode endpoint for an SMS code in the forgotten login
 * password flow.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**<p>
 * 忘记密码发获取短信验证码
 *
 *
 */
public class SendFindPwdMobileCodeTask extends WebRequestTask {

	public SendFindPwdMobileCodeTask(Context context, boolean showDialog,
			boolean cancelable, String msg, WebRequestCallbackInfc mCallback) {
		super(context, showDialog, cancelable, msg, mCallback);
	}

	@Override
	protected WebRequest getRequest() {
		// Differs from ObtainResetPayPwdCodeTask, which targets sendResetPayPasswordCode for the
		// payment password and passes a third flag.
		String url = Constants.XSNetWorkBaseURL + "sendResetPWCode";
		return new WebRequest(url, true);
	}

}
