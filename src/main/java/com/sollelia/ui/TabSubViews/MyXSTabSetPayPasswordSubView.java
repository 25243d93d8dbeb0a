/*
 * Presents a screen where the user enters a payment password twice, each time through a keypad
 * that KeyboardManager opens when the field gains focus, then sends it either as a first-time
 * setup or as a reset. XSApplication.haspaypassword chooses which. The reset path also sends
 * mcode, taken from a controller attribute, and rcode, read from shared preferences. handleEvent
 * reads both entries from each field's content description rather than its text, checks them, and
 * calls NetServiceManager with this object as callback. The integer tag then selects the branch in
 * onFinished and onException. initView must run first, because it creates the fields and keypad
 * managers that every other handler uses.
 */
package com.sollelia.ui.TabSubViews;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sollelia.activity.XSApplication;
import com.sollelia.ui.absTabSubView.AbsMoreSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.widget.KeyboardManager;
import com.sollelia.sollelia.R;

public class MyXSTabSetPayPasswordSubView extends AbsMoreSubView implements
		WebRequestTask.WebRequestCallbackInfc {

	private static final long serialVersionUID = -8986433893055877318L;
	private EditText et_input_pay_password, et_re_input_pay_password;
	private View ll_focus;

	private String pay_password_1, pay_password_2;
	private KeyboardManager pay_keyboardManager, re_pay_keyboardManager;

	private String mcode, rcode;

	private TextView tv_notice;

	/**
	 * Request tags compared in onFinished and onException to tell a setup reply (1) from a reset
	 * reply (0). They must stay distinct.
	 */
	private static int setUserPayPwdTag = 1, resetPayPwdTag = 0;
	private String titleString;

	public MyXSTabSetPayPasswordSubView(AbsTabViewController controller,
			TabSubViewEnum id) {
		super(controller, id);

	}

	@Override
	public void initView() {

		currentLayoutView = currentInflater.inflate(
				R.layout.view_set_pay_password, null);

		currentLayoutView.findViewById(R.id.tv_confirm).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						handleEvent(v);
					}
				});

		et_input_pay_password = (EditText) currentLayoutView
				.findViewById(R.id.et_input_pay_password);

		et_re_input_pay_password = (EditText) currentLayoutView
				.findViewById(R.id.et_re_input_pay_password);
		tv_notice = (TextView) currentLayoutView.findViewById(R.id.tv_notice);
		ll_focus = currentLayoutView.findViewById(R.id.ll_focus);

		// With no payment password yet, this is first-time setup: the notice is shown and no codes
		// are loaded. Otherwise mcode and rcode are read here for the later resetPayPwd call.
		// rcode falls back to an empty string if it was never stored.
		if (!XSApplication.haspaypassword) {
			titleString = "设置支付密码";

			tv_notice.setVisibility(View.VISIBLE);
		} else {
			titleString = "重设支付密码";
			tv_notice.setVisibility(View.GONE);
			mcode = (String) currentController
					.getAtribute("fromRetreivePayPasswordtoSetPayPassword_mcode");
			rcode = ctx.getSharedPreferences("code", Context.MODE_PRIVATE)
					.getString("rcode_pay", "");

		}

		pay_keyboardManager = new KeyboardManager();
		re_pay_keyboardManager = new KeyboardManager();
		setFocusListener();

		super.initView();
	}

	private void setFocusListener() {
		et_input_pay_password.setInputType(InputType.TYPE_NULL); // 锁定，防止手机自带键盘弹出
		et_re_input_pay_password.setInputType(InputType.TYPE_NULL); // 锁定，防止手机自带键盘弹出

		// Each field opens its own keypad on focus and hides it on blur, so moving focus between
		// the two fields swaps keypads.
		et_input_pay_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {

					// The keypad height is two fifths of XSApplication.HEIGHT. For example, a
					// height of 1920 gives 768.
					pay_keyboardManager.showKeyboard(ctx, currentLayoutView,
							et_input_pay_password, XSApplication.HEIGHT * 2 / 5,
							6, false, null, true);

				} else {
					pay_keyboardManager.hideKeyboard();
				}
			}
		});

		et_re_input_pay_password
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus) {
							re_pay_keyboardManager.showKeyboard(ctx,
									currentLayoutView,
									et_re_input_pay_password,
									XSApplication.HEIGHT * 2 / 5, 6, false, null,
									true);

						} else {
							re_pay_keyboardManager.hideKeyboard();
						}

					}
				});
	}

	/**
	 * Returns true only when no payment password exists, after showing a confirm dialog whose
	 * positive button pops to the root view. Otherwise it shows nothing and returns false. Callers
	 * in this file ignore the result.
	 */
	public boolean showCancelSetPayNoticeDialog() {
		boolean res = false;
		if (!XSApplication.haspaypassword) {

			new AlertDialog.Builder(ctx)
					.setMessage(
							"不设置支付密码将无法购买手机专属计划和货币基金\n确认取消设置支付密码？")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							currentController.popToRootView();
						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							return;
						}
					}).show();
			res = true;
		}
		return res;
	}

	@Override
	public String getTitle() {
		return titleString;
	}

	@Override
	public View.OnClickListener getLeftListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (!XSApplication.haspaypassword) {
					showCancelSetPayNoticeDialog();
				} else {
					currentController.popView();
				}
			}
		};
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back always continues to super.onKeyDown, even after the dialog is shown. When a
			// password already exists, this call does nothing.
			showCancelSetPayNoticeDialog();
			break;
		default:
			break;

		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		ctx.hideTabBar();
	}

	@Override
	public void onPause() {

		// Both keypads are hidden before pausing so neither stays open over the next view.
		if (pay_keyboardManager.isKeyboardShowing()) {
			pay_keyboardManager.hideKeyboard();
		}
		if (re_pay_keyboardManager.isKeyboardShowing()) {
			re_pay_keyboardManager.hideKeyboard();
		}
		super.onPause();
		ctx.im.hideSoftInputFromWindow(et_re_input_pay_password.getWindowToken(),
				0);// 去掉系统键盘
	}

	@Override
	public void handleEvent(View view) {

		switch (view.getId()) {
		case R.id.tv_confirm:

			// Keypads are closed and focus moves to ll_focus before validation, so no keypad
			// remains open under a toast or the progress message.
			if (pay_keyboardManager.isKeyboardShowing()) {
				pay_keyboardManager.hideKeyboard();
				et_input_pay_password.clearFocus();
			}
			if (re_pay_keyboardManager.isKeyboardShowing()) {
				re_pay_keyboardManager.hideKeyboard();
				et_re_input_pay_password.clearFocus();
			}
			ll_focus.requestFocus(); // EditText失去焦点

			if (TextUtils
					.isEmpty(et_input_pay_password.getContentDescription())) {
				MyUtil.showSpecToast(ctx, "请填写支付密码");
				return;
			}

			if (TextUtils.isEmpty(et_re_input_pay_password
					.getContentDescription())) {
				MyUtil.showSpecToast(ctx, "请填写支付密码");
				return;
			}

			pay_password_1 = et_input_pay_password.getContentDescription()
					.toString();
			pay_password_2 = et_re_input_pay_password.getContentDescription()
					.toString();

			if (TextUtils.isEmpty(pay_password_1)
					|| TextUtils.isEmpty(pay_password_2)) {
				MyUtil.showSpecToast(ctx, "请输入支付密码");
				return;
			}

			// Only lengths below six are rejected here. For example, "12345" stops with a toast,
			// while "123456" entered twice goes on to the equality check.
			if (pay_password_1.length() < 6 || pay_password_2.length() < 6) {
				MyUtil.showSpecToast(ctx, "支付密码应为6位");
				return;
			}

			if (!pay_password_1.equals(pay_password_2)) {
				MyUtil.showSpecToast(ctx, "两次输入的密码不一致");
				return;
			}

			// Setup sends only the two passwords. Reset also sends rcode and mcode, and a request
			// without them would carry a null mcode or an empty rcode.
			if (!XSApplication.haspaypassword) { // 如果没有支付密码
				NetServiceManager.setUserPayPwd(ctx, true, true, "正在提交信息...",
						this, setUserPayPwdTag, pay_password_1, pay_password_2);
			} else {
				NetServiceManager.resetPayPwd(ctx, true, true, "正在提交信息...",
						this, resetPayPwdTag, rcode, mcode, pay_password_1,
						pay_password_2);
			}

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
		// A successful reset pops two views off the controller's stack, one more than a successful
		// first-time setup.
		if (tag == resetPayPwdTag) { // 重设支付密码
			MyUtil.showSpecToast(ctx, "修改支付密码成功");
			currentController.popView();
			currentController.popView();

		}

		else if (tag == setUserPayPwdTag) { // 设置支付密码
			MyUtil.showSpecToast(ctx, "设置支付密码成功");
			// Setting the flag makes later openings of this view start in reset mode and stops the
			// back-key cancel dialog.
			XSApplication.haspaypassword = true;
			currentController.popView();

		}
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		// Every reset failure ends with popView after the switch. Code 5 pops twice, since its
		// case also pops. Codes not listed pop without any toast.
		if (tag == resetPayPwdTag) {
			switch (e.code) {

			// 错误码
			case 4:
				// （4，验证码不正确）
				MyUtil.showSpecToast(ctx, "验证码不正确请重新获取");
				break;
			case 5:
				MyUtil.showSpecToast(ctx, "验证码超时，请重新获取验证码");
				currentController.popView();
				break;
			case 6:
				MyUtil.showSpecToast(ctx, "验证码不正确请重新获取");
				break;
			case 9:
				MyUtil.showSpecToast(ctx, "系统异常");
				break;
			}
			currentController.popView();
		} else if (tag == setUserPayPwdTag) {
			// Setup failures show a toast only for codes 3 and 5, and the view stays open so the
			// user can retry.
			switch (e.code) {
			case 3: // 当前未登录
				MyUtil.showSpecToast(ctx, "当前未登录");
				break;
			case 5: // 已经设置过了
				MyUtil.showSpecToast(ctx, "已经设置过了");
				break;
			}
		}

	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {

	}

	@Override
	public void handleResult(WebRequestTask wtk, Object o, int tag) {
	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {

		return null;
	}

}
