/*
 * Lets the user set a six-digit payment password for the first time, or reset an existing one,
 * depending on the static XSApplication.haspaypassword flag read in initView. Both fields take
 * input only from their own KeyboardManager, and the confirm button validates the two entries
 * before calling NetServiceManager with this view as callback. The request tag tells onFinished
 * and onException which call returned. A first-time set marks the flag true and pops one view,
 * while a reset pops two. In reset mode the request also carries mcode from a controller attribute
 * and rcode from the "code" shared preferences.
 */
package com.sollelia.ui.TabSubViews;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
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
import com.sollelia.webservice.WebRequestTask.WebRequestCallbackInfc;
import com.sollelia.webservice.WebResponse;
import com.sollelia.widget.KeyboardManager;
import com.sollelia.sollelia.R;

public class MoreTabSetPayPasswordSubView extends AbsMoreSubView implements WebRequestCallbackInfc {
	private EditText et_input_pay_password, et_re_input_pay_password;
	private KeyboardManager pay_keyboardManager;
	private KeyboardManager re_pay_keyboardManager;
	private TextView tv_notice;
	private String pay_password_1, pay_password_2;
	private String titleString;
	// 1 first_time set pay password 0 reset pay password
	private static int setUserPayPwdTag = 1;
	/**
	 * Both tags are sent with the request and compared in the callbacks. They must stay distinct,
	 * or a reset reply would be handled as a first-time set.
	 */
	private static int resetPayPwdTag = 0;
	/**
	 * mcode and rcode are filled only in reset mode and passed unchanged to resetPayPwd. In
	 * first-time mode they stay null.
	 */
	private String mcode;
	private String rcode;
	private static final long	serialVersionUID	= -8986433893055877318L;

	public MoreTabSetPayPasswordSubView(AbsTabViewController _controller, TabSubViewEnum _valuetab) {
		super(_controller, _valuetab);
	}

	@Override
	public void initView() {
		currentLayoutView = currentInflater.inflate(R.layout.view_set_pay_password, null);
		currentLayoutView.findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				handleEvent(v);

			}
		});
		et_input_pay_password = (EditText) currentLayoutView.findViewById(R.id.et_input_pay_password);
		et_re_input_pay_password = (EditText) currentLayoutView.findViewById(R.id.et_re_input_pay_password);
		tv_notice = (TextView) currentLayoutView.findViewById(R.id.tv_notice);

		if (!XSApplication.haspaypassword) {
			titleString = "设置支付密码";
			tv_notice.setVisibility(View.VISIBLE);
		} else {
			titleString = "重设支付密码";
			tv_notice.setVisibility(View.GONE);
			// A missing rcode_pay entry yields an empty string, which is still sent with the reset
			// request.
			mcode = (String) this.currentController.getAtribute("fromRetreivePayPasswordtoSetPayPassword_mcode");
			rcode =   ctx.getSharedPreferences("code", Context.MODE_PRIVATE).getString("rcode_pay", "");
		}
		// The managers are created here, so onPause and handleEvent rely on initView having run
		// first.
		pay_keyboardManager = new KeyboardManager();
		re_pay_keyboardManager = new KeyboardManager();
		setFocusListener();
		super.initView();
	}

	private void setFocusListener() {
		// TYPE_NULL keeps the system keyboard from opening. Input then comes only from the custom
		// keyboard shown on focus, whose text is what confirm reads.
		et_input_pay_password.setInputType(InputType.TYPE_NULL);
		et_re_input_pay_password.setInputType(InputType.TYPE_NULL);
		et_input_pay_password.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					// Gaining focus shows this field's keyboard and losing focus hides it, so
					// moving between the two fields swaps keyboards.
					pay_keyboardManager.showKeyboard(ctx, currentLayoutView, et_input_pay_password, XSApplication.HEIGHT * 2 / 5, 6, false, null,
							true);
				} else {
					pay_keyboardManager.hideKeyboard();
				}

			}
		});
		et_re_input_pay_password.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					re_pay_keyboardManager.showKeyboard(ctx, currentLayoutView, et_re_input_pay_password, XSApplication.HEIGHT * 2 / 5, 6, false,
							null, true);
				} else {
					re_pay_keyboardManager.hideKeyboard();
				}

			}
		});
	}
	
	/**
	 * Shows the confirm dialog only when no password exists yet, and returns whether it did.
	 * Confirming pops to the root view, while cancelling just closes the dialog and stays here.
	 */
	public boolean showCancelSetPayNoticeDialog(){
	  boolean showCancelSetDialog=false;  
	  if(!XSApplication.haspaypassword){
			new AlertDialog.Builder(ctx).setMessage("不设置支付密码将无法购买手机专属计划和货币基金\n确认取消设置支付密码？")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							currentController.popToRootView();
						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					}).show();
			showCancelSetDialog=true;
		}
	  return showCancelSetDialog;
	}

	@Override
	public String getTitle() {
		return titleString;
	}

	@Override
	public OnClickListener getLeftListener() {
		return new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Without a password, back goes through the dialog instead of popping. With one,
				// it pops directly.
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
			// The dialog is shown for back, and the key still goes on to super.onKeyDown, whose
			// result is returned.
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
		if (pay_keyboardManager.isKeyboardShowing()) {
			pay_keyboardManager.hideKeyboard();
		}
		if (re_pay_keyboardManager.isKeyboardShowing()) {
			re_pay_keyboardManager.hideKeyboard();
		}
		super.onPause();
		// The system soft input is also hidden, using the window token of the second field.
		ctx.im.hideSoftInputFromWindow(et_re_input_pay_password.getWindowToken(), 0);
	}

	@Override
	public void handleEvent(View view) {
		switch (view.getId()) {
		case R.id.tv_confirm:
			if (pay_keyboardManager.isKeyboardShowing()) {
				pay_keyboardManager.hideKeyboard();
			}
			if (re_pay_keyboardManager.isKeyboardShowing()) {
				re_pay_keyboardManager.hideKeyboard();
			}

			// The passwords are taken from the keyboard managers, not from EditText.getText.
			pay_password_1 = pay_keyboardManager.getInputText();
			pay_password_2 = re_pay_keyboardManager.getInputText();
			// Checks run in order and stop at the first failure: empty, shorter than 6, then
			// mismatch. For "12345" the six-digit toast appears, and for "123456" against "123465"
			// only the mismatch toast does.
			if (TextUtils.isEmpty(pay_password_1) || TextUtils.isEmpty(pay_password_2)) {
				MyUtil.showSpecToast(ctx, "请输入支付密码");
				return;
			}
			if (pay_password_1.length() < 6 || pay_password_2.length() < 6) {
				MyUtil.showSpecToast(ctx, "支付密码应为6位");
				return;
			}
			if (!pay_password_1.equals(pay_password_2)) {
				MyUtil.showSpecToast(ctx, "两次输入的密码不一致");
				return;
			}
			if (!XSApplication.haspaypassword) {
				NetServiceManager.setUserPayPwd(ctx, true, true, "正在提交信息...", this, setUserPayPwdTag, pay_password_1, pay_password_2);
			} else {
				NetServiceManager.resetPayPwd(ctx, true, true, "正在提交信息...", this, resetPayPwdTag, rcode,mcode, pay_password_1, pay_password_2);
			}
			break;
		}

	}

	@Override
	public void onPreExecute(final WebRequestTask wtk) {
	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {

		// A reset success pops this view and the one beneath it. A first-time success also sets
		// haspaypassword, so the next opening of this view runs in reset mode.
		if (tag == resetPayPwdTag) {
			MyUtil.showSpecToast(ctx, "修改支付密码成功");
			currentController.popView();
			currentController.popView();
		} else if (tag == setUserPayPwdTag) {
			MyUtil.showSpecToast(ctx, "设置支付密码成功");
			XSApplication.haspaypassword = true;
			currentController.popView();
		}
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		if (tag == resetPayPwdTag) {
			// Only the listed codes show a toast, and any other code is silent. Code 5 is the only
			// failure that also pops this view.
			switch (e.code) {
			case 4:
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
			default:
				break;
			}
		} else if (tag == setUserPayPwdTag) {
			// Failures of a first-time set never pop the view, so the user can retry from here.
			switch (e.code) {
			case 3:
				MyUtil.showSpecToast(ctx, "当前未登录");
				break;
			case 5:
				MyUtil.showSpecToast(ctx, "已经设置过了");
				break;
			default:
				break;
			}
		}

	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {
	}

	@Override
	public void handleResult(WebRequestTask wtk, Object o, int tag) {
	}

	@Override
	public WebRequestCallbackInfc getCallback() {
		return null;
	}
}
