/*
 * Shows the first registration page, where the user enters a phone number, asks the server for a
 * verification code and types that code in. The send and next buttons both need the agreement
 * checkbox flag to be set. Sending validates the phone and calls
 * NetServiceManager.obtainUserRegisterCode with this view as the callback; its onFinished stores
 * the returned rcode in the "code" preferences. Next validates the phone and code, copies both
 * into static XSApplication fields and pushes the second step, which reads those values and the
 * stored rcode to build the registration request.
 */
package com.sollelia.ui.TabSubViews;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.activity.XSApplication;
import com.sollelia.ui.absTabSubView.AbsLoginSubView;
import com.sollelia.ui.tabcontroller.LoginViewController;
import com.sollelia.ui.viewEnum.LoginSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.util.Utility;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebRequestTask.WebRequestCallbackInfc;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

//第一步填写手机号
public class LoginRegisterStep1SubView extends AbsLoginSubView implements WebRequestCallbackInfc,OnClickListener {

	private static final long serialVersionUID = -6256632444686979482L;
	/**
	 * Static, so every instance shares the checkbox state, and it survives when this view is
	 * popped and rebuilt. It starts true, so the agreement counts as accepted until the box is
	 * first toggled.
	 */
	private static boolean isChecked = true;
	/**
	 * Passed with the code request and compared in onFinished and onException to recognise that
	 * request's reply.
	 */
	private static int obtainRegisterCodeTag = 0;
	private static int userRegisterTag = 1;
	private String mPhonenumber;
	private EditText mInputPhone;
	private EditText mInputCode;
	private TextView mAgreement;
	private TextView mPolicy;
	private ImageView check;
	private ImageView visible;
	private String mPassword;
	private String mVericode;
	private String mRcode;
	private boolean isVisible;

	public LoginRegisterStep1SubView(LoginViewController vController, LoginSubViewEnum enumValue) {
		super(vController, enumValue);
	}

	@Override
	public String getTitle() {
		return "新用户登录";
	}

	@Override
	public OnClickListener getLeftListener() {
		return new OnClickListener() {
			@Override
			public void onClick(View v) {
				lvController.popView();
			}
		};
	}

	@Override
	public void initView() {
		MobclickAgent.onEvent(context, "register_step1");
		currentLayoutView = currentInflater.inflate(R.layout.view_register_step1, null);
		mInputPhone = (EditText) currentLayoutView.findViewById(R.id.et_input_phone);
		mInputCode = (EditText) currentLayoutView.findViewById(R.id.et_input_code);
		check= (ImageView) currentLayoutView.findViewById(R.id.iv_checkbox);
		check.setOnClickListener(this);
		currentLayoutView.findViewById(R.id.tv_send_vericode).setOnClickListener(this);
		currentLayoutView.findViewById(R.id.tv_next).setOnClickListener(this);
		mAgreement = (TextView) currentLayoutView.findViewById(R.id.tv_agreement);
		mAgreement.setMovementMethod(LinkMovementMethod.getInstance());
		super.initView();
	}

	@Override
	public void onResume() {
		getActContext().getTitleBar().setVisibility(View.VISIBLE);

	}




	@Override
	public void onPause() {//页面pause的时候隐藏键盘
		super.onPause();
		// Uses the phone field's window token to close the soft keyboard for this page's window.
		context.im.hideSoftInputFromWindow(mInputPhone.getWindowToken(), 0);
	}

	/**
	 * Flips isChecked and shows the matching image: false becomes true with the selected image,
	 * and true becomes false with the plain box.
	 */
	private void setCheckBoxStatus() {
		if (!isChecked) {
			check.setImageResource(R.drawable.checkbox_selected);
			isChecked=true;
		}else{
			check.setImageResource(R.drawable.checkbox);
			isChecked=false;
		}
	}

	@Override
	public void handleEvent(View view) {
		switch (view.getId()) {
		case R.id.iv_checkbox:
			setCheckBoxStatus();
			break;
		case R.id.tv_send_vericode:
			// Both actions below stop with a toast while the agreement flag is false.
			if (!isChecked) {
				MyUtil.showSpecToast(context, "请先查看并勾选协议");
				return;
			}
			sendVeriCode();
			break;
		case R.id.tv_next:
			if (!isChecked) {
				MyUtil.showSpecToast(context, "请先查看并勾选协议");
				return;
			}
			String mPhone = mInputPhone.getText().toString().trim();
			String mCode = mInputCode.getText().toString().trim();
			// Only the phone's format and the presence of a code are checked here. The code itself
			// is judged by the server when step two submits the registration.
			if (!StringUtil.isPhoneNm(mPhone)) {
				Utility.showSpecToast(context, "您输入的手机号码格式不正确");
				return;
			}
			if (StringUtil.isEmpty(mCode)) {
				Utility.showSpecToast(context, "请输入验证码");
				return;
			}
			// save data
			XSApplication.mResgisterPhone = mPhone;
			// Step two reads these static fields into its UserRegisterModel, so they must be set
			// before the push.
			XSApplication.mResgisterCode = mCode;
			lvController.pushView(LoginSubViewEnum.LOGINREGISTERSTEP2SUBVIEW);
			break;
		default:
			break;
		}
	}

	/**
	 * Empty input and badly formatted input get separate toasts. Only a well-formed number starts
	 * the request, which is passed the message text and this view as the callback.
	 */
	private void sendVeriCode() {
		mPhonenumber = mInputPhone.getText().toString().trim();
		if (StringUtil.isEmpty(mPhonenumber)) {
			MyUtil.showSpecToast(context, "您还没有输入手机号码");
		} else if (!StringUtil.isPhoneNm(mPhonenumber)) {
			MyUtil.showSpecToast(context, "请输入正确的手机号码");
		} else {
			NetServiceManager.obtainUserRegisterCode(context, true, true, "正在获取验证信息...", this, mPhonenumber, obtainRegisterCodeTag);
		}
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		// Shows the sent toast, then keeps a non-empty rcode both in mRcode and in the private
		// preferences file "code" under "r_rcode", where step two's accomplishRegister reads it.
		if (tag == obtainRegisterCodeTag) {
			MyUtil.showSpecToast(context, "验证码已发送，请注意查收");
			String rcode = result.result.getString("rcode");
			if (!StringUtil.isEmpty(rcode)) {
				mRcode=rcode;
				SharedPreferences sp = this.context.getSharedPreferences("code", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("r_rcode", rcode);
				editor.commit();
			}
		}
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		if (tag == obtainRegisterCodeTag) {
			// Codes 4, 5, 6 and 9 each map to their own toast; any other code shows nothing.
			switch (e.code) {
			case 4:
				MyUtil.showSpecToast(context, "验证码已经发送，无需重复获取");
				break;
			case 5:
				MyUtil.showSpecToast(context, "手机号码无效");
				break;
			case 6:
				MyUtil.showSpecToast(context, "手机号码已被占用");
				break;
			case 9:
				MyUtil.showSpecToast(context, "系统异常");
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		handleEvent(v);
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

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

	}

	/**
	 * A message with what 0 and a non-empty String in obj fills the code field. Every message then
	 * goes on to the default dispatch.
	 */
	Handler handler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			int what = msg.what;
			if (what == 0) {
				String text = (String) msg.obj;
				if (!TextUtils.isEmpty(text)) {
					mInputCode.setText(text);
				}
			}
			super.dispatchMessage(msg);
		}
	};

}
