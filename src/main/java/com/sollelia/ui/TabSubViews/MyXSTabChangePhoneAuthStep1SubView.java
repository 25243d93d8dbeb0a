/*
 * Drives a phone-verification screen in two server round trips: the send button validates the
 * typed number and requests a code, and the reply's rcode is written to the "code" preferences
 * file. The next button later reads that stored rcode back and submits it with the number and the
 * user-typed code. Both requests report to this object, and the integer tag they carry (1 for
 * sending, 2 for confirming) decides which toast or navigation follows. A confirm that succeeds
 * pops this view off the controller's stack.
 */
package com.sollelia.ui.TabSubViews;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.ui.absTabSubView.AbsMoreSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebRequestTask.WebRequestCallbackInfc;
import com.sollelia.webservice.WebResponse;
import com.sollelia.widget.EditTextWithDeleteButton;
import com.sollelia.sollelia.R;

public class MyXSTabChangePhoneAuthStep1SubView extends AbsMoreSubView implements
		WebRequestCallbackInfc {

	private static final long serialVersionUID = -2082675016849544963L;
	private EditText mPhone;// 手机号码
	private TextView mGetVerifyCode;// 获取验证码
	private EditTextWithDeleteButton mVerify;// 验证码

	/**
	 * Tag 1 travels with the send-code request and comes back in onFinished or onException, so
	 * those callbacks can tell its reply apart from the confirm request's tag 2.
	 */
	private static int getVeriCodeTag = 1;
	private static int confirmTag = 2;
	private TextView mConfirm;
	/**
	 * Refreshed from the input box on every click in handleEvent, so it always matches the text
	 * typed at the moment of the tap.
	 */
	private String phone;
	private String rcode;
	/**
	 * Assigned only when a send-code reply arrives. confirmPhoneAuth opens its own local
	 * preferences instead of using this field.
	 */
	private SharedPreferences sp;
	private TextView tv_phone_num;

	public MyXSTabChangePhoneAuthStep1SubView(AbsTabViewController controller,
			TabSubViewEnum value) {
		super(controller, value);
	}

	@Override
	public String getTitle() {
		return "手机修改";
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
	public void loadView() {
		super.loadView();
	}

	@Override
	public void loadData() {
		super.loadData();
	}

	@Override
	public void initView() {
		// Both clickable views share handleEvent, which picks the action by view id rather than by
		// listener.
		currentLayoutView = currentInflater.inflate(
				R.layout.view_change_phone_auth_step1, null);
		mPhone = (EditText) currentLayoutView.findViewById(R.id.et_input_phone);
		mVerify = (EditTextWithDeleteButton) currentLayoutView
				.findViewById(R.id.et_input_verify);

		mGetVerifyCode = (TextView) currentLayoutView
				.findViewById(R.id.tv_send_vericode);

		tv_phone_num = (TextView) currentLayoutView
				.findViewById(com.seltadex.sdk.v2.R.id.tv_phone_num);

		mGetVerifyCode.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				handleEvent(v);
			}
		});
		currentLayoutView.findViewById(R.id.tv_next).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						handleEvent(v);
					}
				});

		super.initView();
	}

	@Override
	public void handleEvent(View v) {
		// Trimming happens before either check, so leading or trailing spaces never reach
		// validation or the server.
		phone = mPhone.getText().toString().trim();
		switch (v.getId()) {
		case R.id.tv_send_vericode:
			sendVeriCode(phone);
			break;
		case R.id.tv_next:
			confirmPhoneAuth(phone);
			break;
		}
	}

	@Override
	public void onResume() {
		// Runs each time the view resumes, so the tab bar stays hidden while this screen is
		// showing.
		this.ctx.hideTabBar();
	}

	private void confirmPhoneAuth(String phone) {
		String veriCode = mVerify.getText().toString().trim();
		// The keyboard is closed before validation, so it also goes away when the input is
		// rejected with a toast.
		ctx.im.hideSoftInputFromWindow(mPhone.getWindowToken(), 0);
		// The number format is checked first. A bad number is therefore reported even when the
		// code box is also empty.
		if (!StringUtil.isPhoneNm(phone)) {
			MyUtil.showSpecToast(ctx, "请输入正确的手机号");
		} else if (StringUtil.isEmpty(veriCode)) {
			MyUtil.showSpecToast(ctx, "请输入手机验证码");
		} else {
			MobclickAgent.onEvent(ctx, "userAuthMobile");
			// The rcode comes from the last successful send-code reply. If none was ever stored,
			// the empty default is what gets submitted.
			SharedPreferences sp = ctx
					.getSharedPreferences("code", Context.MODE_PRIVATE);
			String rcode = sp.getString("rcode", "");
			NetServiceManager.phoneAuthentic(ctx, true, false, "正在提交信息...",
					this, phone, veriCode, rcode, confirmTag);
		}
	}

	/** 发送验证码 */
	private void sendVeriCode(String phone) {
		// Emptiness is tested before the format so that a blank box and a mistyped number get
		// different prompts.
		if (StringUtil.isEmpty(phone)) {
			MyUtil.showSpecToast(ctx, "请输入手机号码");
		} else if (!StringUtil.isPhoneNm(phone)) {
			MyUtil.showSpecToast(ctx, "手机号码不正确");
		} else {
			// The progress text is null for this request. The reply returns here with tag 1.
			NetServiceManager.sendPhoneAuthenticCode(ctx, false, false, null,
					this, phone, getVeriCodeTag);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		this.ctx.im.hideSoftInputFromWindow(mPhone.getWindowToken(), 0);
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {
	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		if (tag == getVeriCodeTag) {
			MyUtil.showSpecToast(ctx, "验证码已发送，请注意查收");
			// Only the server's rcode is kept. The code the user types is read separately at
			// confirm time.
			rcode = result.result.getString("rcode");// 保存验证码

			// commit writes synchronously. The file and key match the ones Step2 uses, so a code
			// fetched on either screen is read by both.
			sp = ctx.getSharedPreferences("code", Context.MODE_PRIVATE);
			Editor edit = sp.edit();
			edit.putString("rcode", rcode);
			edit.commit();

		} else if (tag == confirmTag) {
			MyUtil.showSpecToast(ctx, "手机认证成功");
			// Success is the only path that leaves the screen. A failed confirm keeps the user
			// here with the entered values.
			currentController.popView();
		}
	}

	@Override
	public void handleResult(WebRequestTask wtk, Object obj, int tag) {
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		// Only codes 4 to 8 get a message for a confirm. Any other error code passes silently.
		if (tag == confirmTag) {
			switch (e.code) {
			case 4:
				MyUtil.showSpecToast(ctx, "此号码已经通过验证");
				break;
			case 5:
				MyUtil.showSpecToast(ctx, "无效的手机号码");
				break;
			case 6:
				MyUtil.showSpecToast(ctx, "验证超时");
				break;
			case 7:
				MyUtil.showSpecToast(ctx, "验证码不正确");
				break;
			case 8:
				MyUtil.showSpecToast(ctx, "手机已经绑定过了");
				break;
			}
		} else if (tag == getVeriCodeTag) {
			// For a send request only codes 4 and 5 are mapped, so other failures show no toast.
			switch (e.code) {
			case 4:
				MyUtil.showSpecToast(ctx, "请不要重复发送");
				break;
			case 5:
				MyUtil.showSpecToast(ctx, "手机号码不正确");
				break;
			}
		}
	}

	@Override
	public WebRequestCallbackInfc getCallback() {
		return null;
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
	}

}
