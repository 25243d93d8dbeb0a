/*
 * Provides the login-password change screen with three EditTexts: old password, new password, and
 * the new password repeated. Tapping confirm sends the view to handleEvent. handleEvent trims all
 * three values, checks each with checkPassword, and checks that the two new values match, then
 * calls NetServiceManager.resetPassword with this object as the callback. The reply returns
 * through onFinished, which shows a toast and pops the screen, or through onException, which turns
 * the error code into a toast. The fields are snapshotted into members on every tap.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.sollelia.ui.absTabSubView.AbsMoreSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebRequestTask.WebRequestCallbackInfc;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

/**
 * 修改登录密码
 */
public class MyXSTabChangePasswordSubView extends AbsMoreSubView implements WebRequestCallbackInfc {

	private static final long serialVersionUID = -8986433893055877318L;
	/**
	 * Sent with the request and compared in onFinished and onException, so only this screen's
	 * reset reply is acted on.
	 */
	private static int resetPasswordTag = 0;
	private EditText iOldPassword;
	private EditText iNewPassword_1;
	private EditText iNewPassword_2;

	/**
	 * Overwritten with the trimmed field text on each confirm tap, even when validation then stops
	 * early.
	 */
	private String mOldPassword;
	private String mNewPassword_1;
	private String mNewPassword_2;
	public MyXSTabChangePasswordSubView(AbsTabViewController ctl,
			TabSubViewEnum shouldAttachedEnum) {
		super(ctl, shouldAttachedEnum);
	}

	@Override
	public void initView() {
		// Inflation must come before the three lookups and the button wiring, which all search
		// this view.
		currentLayoutView = currentInflater.inflate(R.layout.view_change_password, null);
		iOldPassword = (EditText) currentLayoutView.findViewById(R.id.et_input_old_password);
		iNewPassword_1 = (EditText) currentLayoutView.findViewById(R.id.et_input_new_password_1);
		iNewPassword_2 = (EditText) currentLayoutView.findViewById(R.id.et_input_new_password_2);
		currentLayoutView.findViewById(R.id.tv_confirm_change).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				handleEvent(v);
			}
		});
		super.initView();
	}

	@Override
	public String getTitle() {
		return "\u4fee\u6539\u5bc6\u7801";
	}

	@Override
	public OnClickListener getLeftListener() {
		return new OnClickListener() {
			@Override
			public void onClick(View v) {
				currentController.popView();
			}
		};
	}

	@Override
	public void onResume() {
		ctx.hideTabBar();
	}

	@Override
	public void onPause() {
		super.onPause();
		// All three fields sit in the same layout and therefore share one window. One token is
		// enough to close the keyboard whichever field has focus.
		ctx.im.hideSoftInputFromWindow(iOldPassword.getWindowToken(), 0);
	}


	@Override
	public void handleResult(WebRequestTask wtk, Object o, int tag) {
	}

	@Override
	public void handleEvent(View v) {

		switch (v.getId()) {
		case R.id.tv_confirm_change:

			// Trimming removes surrounding whitespace before validation and sending. For example,
			// " abc1 " is checked and sent as "abc1".
			mOldPassword = iOldPassword.getText().toString().trim();
			mNewPassword_1 = iNewPassword_1.getText().toString().trim();
			mNewPassword_2 = iNewPassword_2.getText().toString().trim();

			// The checks run in order: old password, first new, then second new. The first failure
			// shows its own toast and returns, so each tap gives at most one message and sends no
			// request.
			if (!checkPassword(mOldPassword)) {
				MyUtil.showSpecToast(ctx, "\u68c0\u67e5\u8f93\u5165\u7684\u539f\u5bc6\u7801");
				return;
			}

			if (!checkPassword(mNewPassword_1)) {
				MyUtil.showSpecToast(ctx, "\u68c0\u67e5\u7b2c\u4e00\u904d\u8f93\u5165\u7684\u65b0\u5bc6\u7801");
				return;
			}

			if (!checkPassword(mNewPassword_2)) {
				MyUtil.showSpecToast(ctx, "\u68c0\u67e5\u7b2c\u4e8c\u904d\u8f93\u5165\u7684\u65b0\u5bc6\u7801");
				return;
			}

			// The match test is reached only after both new values pass checkPassword, so a
			// mismatch is reported only for two values that are each acceptable.
			if (!mNewPassword_1.equals(mNewPassword_2)) {
				MyUtil.showSpecToast(ctx, "\u4e24\u6b21\u8f93\u5165\u7684\u5bc6\u7801\u4e0d\u4e00\u81f4");
				return;
			}

			// Passing this routes the reply to onFinished or onException here. Both new-password
			// copies are sent, after the old one and before the tag.
			NetServiceManager.resetPassword(ctx, true, false, "\u6b63\u5728\u63d0\u4ea4\u4fe1\u606f...", this,
					mOldPassword, mNewPassword_1, mNewPassword_2, resetPasswordTag);


			break;

		default:
			break;
		}
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {
	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		// On a tagged success the screen pops back to the previous view on the controller's stack.
		if (tag == resetPasswordTag) {
			MyUtil.showSpecToast(ctx, "\u4fee\u6539\u5bc6\u7801\u6210\u529f");
			currentController.popView();
		}
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		if (tag == resetPasswordTag) {
			// Server codes 2 through 6 and 9 each get their own toast. Any other code shows
			// nothing.
			switch (e.code) {
			case 2:
				MyUtil.showSpecToast(ctx, "\u53c2\u6570\u5f02\u5e38");
				break;
			case 3:
				MyUtil.showSpecToast(ctx, "\u8bf7\u5148\u767b\u5f55");
				break;
			case 4:
				MyUtil.showSpecToast(ctx, "\u539f\u767b\u5f55\u5bc6\u7801\u9519\u8bef");
				break;
			case 5:
				MyUtil.showSpecToast(ctx, "\u4e24\u6b21\u5bc6\u7801\u4e0d\u4e00\u81f4");
				break;
			case 6:
				MyUtil.showSpecToast(ctx, "\u4fee\u6539\u5931\u8d25");
				break;
			case 9:
				MyUtil.showSpecToast(ctx, "\u7cfb\u7edf\u5f02\u5e38");
			default:
				break;
			}
		}
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
	}

	@Override
	public WebRequestCallbackInfc getCallback() {
		return null;
	}

}
