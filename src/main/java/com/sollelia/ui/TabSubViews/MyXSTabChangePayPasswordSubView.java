/*
 * Provides the payment-password change screen with three fields that have no system text input.
 * Each field instead opens its own KeyboardManager when it gains focus and closes it when focus is
 * lost. On confirm, handleEvent reads the values from each field's content description, not its
 * text. It requires all three to be non-empty and at least 6 characters long, and requires the two
 * new values to match. It then calls NetServiceManager.updateUserPayPwd with this object as the
 * callback. onFinished and onException handle the reply the same way the login-password screen
 * does, but with their own error-code mapping.
 */
package com.sollelia.ui.TabSubViews;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.EditText;

import com.sollelia.activity.XSApplication;
import com.sollelia.ui.absTabSubView.AbsMoreSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebRequestTask.WebRequestCallbackInfc;
import com.sollelia.webservice.WebResponse;
import com.sollelia.widget.KeyboardManager;
import com.sollelia.sollelia.R;

/**
 * 修改支付密码
 */
public class MyXSTabChangePayPasswordSubView extends AbsMoreSubView implements WebRequestCallbackInfc {

	private static final long serialVersionUID = -8986433893055877318L;
	/**
	 * Compared in onFinished and onException so that only replies to this screen's update request
	 * are handled.
	 */
	private static int updateUserPayPwdTag = 0;
	private EditText et_input_old_pay_password;
	private EditText et_input_pay_password;
	private EditText et_re_input_pay_password;

	private String mOldPassword;
	private String mNewPassword_1;
	private String mNewPassword_2;
	/**
	 * There is one manager per field, so each field's keyboard is shown and hidden on its own.
	 * onPause dereferences all three, so initView must have created them before the screen can
	 * pause.
	 */
	private KeyboardManager old_pay_keyboardManager;
	private KeyboardManager new_pay_keyboardManager;
	private KeyboardManager re_new_pay_keyboardManager;

	public MyXSTabChangePayPasswordSubView(AbsTabViewController ctl,
			TabSubViewEnum shouldAttachedEnum) {
		super(ctl, shouldAttachedEnum);
	}

	@Override
	public void initView() {
		currentLayoutView = currentInflater.inflate(R.layout.view_change_pay_password, null);
		et_input_old_pay_password = (EditText) currentLayoutView.findViewById(R.id.et_input_old_pay_password);
		et_input_pay_password = (EditText) currentLayoutView.findViewById(R.id.et_input_pay_password);
		et_re_input_pay_password = (EditText) currentLayoutView.findViewById(R.id.et_re_input_pay_password);
		currentLayoutView.findViewById(R.id.tv_confirm_change).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				handleEvent(v);
			}
		});
		// The managers must exist before setFocusListener, because the focus callbacks it
		// registers call them.
		old_pay_keyboardManager = new KeyboardManager();
		new_pay_keyboardManager = new KeyboardManager();
		re_new_pay_keyboardManager = new KeyboardManager();
		setFocusListener();
		super.initView();
	}

	private void setFocusListener() {
		// TYPE_NULL stops the standard soft keyboard from being offered for typing into these
		// fields. Entry is left to the KeyboardManager that each focus listener shows.
		et_input_old_pay_password.setInputType(InputType.TYPE_NULL);
		et_input_pay_password.setInputType(InputType.TYPE_NULL);
		et_re_input_pay_password.setInputType(InputType.TYPE_NULL);
		et_input_old_pay_password.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean isFocuse) {
				if (isFocuse) {
					// The height uses integer arithmetic, multiplying before dividing. For
					// example, HEIGHT 1920 gives 3840 / 5 = 768. The same arguments are used for
					// all three fields.
					old_pay_keyboardManager.showKeyboard(ctx,currentLayoutView, et_input_old_pay_password,
							XSApplication.HEIGHT * 2/5,6,false,null,true);
				} else {
					// Losing focus hides this field's keyboard. Moving from one field to another
					// therefore closes the old keyboard as the new one opens.
					old_pay_keyboardManager.hideKeyboard();
				}
			}
		});
		et_input_pay_password.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean isFocuse) {
				if (isFocuse) {
					new_pay_keyboardManager.showKeyboard(ctx,
							currentLayoutView, et_input_pay_password,
							XSApplication.HEIGHT * 2/5,6,false,null,true);
				} else {
					new_pay_keyboardManager.hideKeyboard();
				}
			}
		});
		et_re_input_pay_password.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean isFocuse) {
				if (isFocuse) {
					re_new_pay_keyboardManager.showKeyboard(ctx,
							currentLayoutView, et_re_input_pay_password,
							XSApplication.HEIGHT * 2/5,6,false,null,true);
				} else {
					re_new_pay_keyboardManager.hideKeyboard();
				}
			}
		});
	}

	@Override
	public String getTitle() {
		return "\u4fee\u6539\u652f\u4ed8\u5bc6\u7801";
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
		// Any custom keyboard still showing is closed before the base pause runs. After that, the
		// system soft keyboard is also dismissed.
		if (old_pay_keyboardManager.isKeyboardShowing()) {
			old_pay_keyboardManager.hideKeyboard();
		}
		if (new_pay_keyboardManager.isKeyboardShowing()) {
			new_pay_keyboardManager.hideKeyboard();
		}
		if (re_new_pay_keyboardManager.isKeyboardShowing()) {
			re_new_pay_keyboardManager.hideKeyboard();
		}
		super.onPause();
		ctx.im.hideSoftInputFromWindow(et_input_old_pay_password.getWindowToken(), 0);
	}


	@Override
	public void handleResult(WebRequestTask wtk, Object o, int tag) {
	}

	@Override
	public void handleEvent(View v) {

		switch (v.getId()) {
		case R.id.tv_confirm_change:
			// TextUtils.isEmpty treats a null description as empty. These three checks therefore
			// also stop the toString calls below from running on null.
			if (TextUtils.isEmpty(et_input_old_pay_password.getContentDescription())) {
				MyUtil.showSpecToast(ctx, "\u8bf7\u586b\u5199\u652f\u4ed8\u5bc6\u7801");
				return;
			}

			if (TextUtils.isEmpty(et_input_pay_password.getContentDescription())) {
				MyUtil.showSpecToast(ctx, "\u8bf7\u586b\u5199\u652f\u4ed8\u5bc6\u7801");
				return;
			}

			if (TextUtils.isEmpty(et_re_input_pay_password.getContentDescription())) {
				MyUtil.showSpecToast(ctx, "\u8bf7\u586b\u5199\u652f\u4ed8\u5bc6\u7801");
				return;
			}

			 mOldPassword = et_input_old_pay_password.getContentDescription().toString();
			 mNewPassword_1 = et_input_pay_password.getContentDescription().toString();
			 mNewPassword_2 = et_re_input_pay_password.getContentDescription().toString();

			if (TextUtils.isEmpty(mOldPassword) ||
					TextUtils.isEmpty(mNewPassword_1) ||
					TextUtils.isEmpty(mNewPassword_2)) {
				MyUtil.showSpecToast(ctx, "\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
				return;
			}
			// A value shorter than 6 characters is rejected. For example, "12345" has length 5 and
			// fails. Longer values pass this check.
			if (mOldPassword.length() < 6 ||
					mNewPassword_1.length() < 6 ||
					mNewPassword_2.length() < 6) {
				MyUtil.showSpecToast(ctx, "\u652f\u4ed8\u5bc6\u7801\u5e94\u4e3a6\u4f4d");
				return;
			}
			// Only the two new values are compared. The old value may equal the new one.
			if (!mNewPassword_1.equals(mNewPassword_2)) {
				MyUtil.showSpecToast(ctx, "\u4e24\u6b21\u8f93\u5165\u7684\u65b0\u5bc6\u7801\u4e0d\u4e00\u81f4");
				return;
			}
			// The tag here comes before the three passwords, which is the reverse of the argument
			// order used by resetPassword.
			NetServiceManager.updateUserPayPwd(ctx, true, true, "\u6b63\u5728\u63d0\u4ea4\u4fe1\u606f...", this,
					updateUserPayPwdTag,mOldPassword, mNewPassword_1, mNewPassword_2);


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
		// On a tagged success the toast is shown and the screen is popped. The response body is
		// not read.
		if (tag == updateUserPayPwdTag) {
			MyUtil.showSpecToast(ctx, "\u4fee\u6539\u5bc6\u7801\u6210\u529f");
			currentController.popView();
		}
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		if (tag == updateUserPayPwdTag) {
			// Only codes 3, 6 and 9 show a toast. Any other code, including a code that the
			// login-password screen handles, shows nothing here.
			switch (e.code) {
			case 3:
				MyUtil.showSpecToast(ctx, "\u8bf7\u5148\u767b\u5f55");
				break;
			case 6:
				MyUtil.showSpecToast(ctx, "\u539f\u652f\u4ed8\u5bc6\u7801\u9519\u8bef");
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
