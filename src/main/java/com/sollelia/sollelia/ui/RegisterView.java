/*
 * Runs the sign-up form: the user agrees to the terms, requests an SMS verification code for a
 * phone number, and then submits a nickname, phone number, password and code. Requesting the code
 * and registering are two separate requests sent through NetServiceManager with this view as the
 * callback. onFinished and onException tell them apart by obtainRegisterCodeTag and
 * userRegisterTag. The rcode returned by the first request is saved in the "code"
 * SharedPreferences and read back when registering. A successful registration opens LoginActivity,
 * clears UiManager.history and finishes the hosting Activity.
 */
package com.sollelia.sollelia.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sollelia.domain.model.UserRegisterModel;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebRequestTask.WebRequestCallbackInfc;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.LoginActivity;
import com.sollelia.sollelia.R;
import com.sollelia.util.StringUtil;

import org.apache.commons.lang3.StringUtils;

/**
 * 注册
 */
public class RegisterView extends BaseView implements WebRequestCallbackInfc {

	private ImageView visible;	//可视化
	private ImageView check;	//同意协议
	private TextView 
	sendCode,	//发送验证码
	accomplish,	//完成
	mPolicy;	//使用条款
	private EditText 
	inputNickname,	//输入昵称
	inputPhonenumber,	//输入手机号码
	setPwd,		//设置密码
	inputVericode;	//输入验证码
	/**
	 * This field is static, so the agreement state is shared by every instance and outlives this
	 * view. It starts as true, which matches setListener making both action buttons clickable.
	 */
	private static boolean isChecked = true;	//同意协议
	private boolean isVisible;		//可视化
	/**
	 * The two different tag values let one set of callbacks tell the code request (0) from the
	 * register request (1).
	 */
	private static int 				
	obtainRegisterCodeTag = 0, 		//获取验证码标志值
	userRegisterTag = 1;			//注册标志值
	private String
	mNickname,		//昵称
	mPhonenumber,	//手机号码
	mPassword,		//密码
	mVericode,		//验证码
	mRcode;			//获取验证码时返回的rcode

	public RegisterView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 13;
	}

	@Override
	protected void init() {
		showView = (ViewGroup) View.inflate(context, R.layout.view_register, null);
		
		visible = (ImageView) findViewById(R.id.iv_visible);
		check = (ImageView) findViewById(R.id.iv_checkbox);
		sendCode = (TextView) findViewById (R.id.iv_send_verify_code);
		accomplish = (TextView) findViewById(R.id.iv_accomplish);
		inputNickname = (EditText) findViewById(R.id.et_input_nickname);
		inputPhonenumber = (EditText) findViewById(R.id.et_input_phone);
		setPwd = (EditText) findViewById(R.id.et_set_pwd);
		inputVericode = (EditText) findViewById(R.id.et_input_verify);
		
		mPolicy = (TextView) findViewById(R.id.tv_agreement);
		mPolicy.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	protected void setListener() {
		visible.setOnClickListener(this);
		check.setOnClickListener(this);
		sendCode.setOnClickListener(this);
		sendCode.setClickable(true);
		accomplish.setOnClickListener(this);
		accomplish.setClickable(true);
	}


	@Override
	public void onClick(View v) {
		// The base class handles every click first, and then the ids below are dispatched.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.iv_checkbox:
			setCheckBoxStatus();
			break;
		case R.id.iv_send_verify_code:
			sendVeriCode();
			break;
		case R.id.iv_visible:
			setPasswordVisibility();
			break;
		case R.id.iv_accomplish:
			accomplishRegister();
			break;
		}
	}

	/** 完成注册 */
	private void accomplishRegister() {
		mNickname = inputNickname.getText().toString().trim();
		mPhonenumber = inputPhonenumber.getText().toString().trim();
		mPassword = setPwd.getText().toString().trim();
		mVericode = inputVericode.getText().toString().trim();
		// Validation stops at the first rule that fails, in this order: nickname present, allowed
		// characters, at most 32 and at least 4 characters, phone present and well formed,
		// password present and 6 to 12 characters, code present. For example, the nickname abc (3
		// characters) passes the first three checks and is rejected by the minimum-length rule.
		if (StringUtil.isEmpty(mNickname)){
			Toast.makeText(context, "您还没有输入昵称",
					Toast.LENGTH_SHORT).show();
		} else if (!com.sollelia.util.StringUtil.isNick(mNickname)) {
			Toast.makeText(context, "昵称不能包含特殊字符",
					Toast.LENGTH_SHORT).show();
		} else if (mNickname.length() > 32){
			Toast.makeText(context, "昵称长度不能超过32位",
					Toast.LENGTH_SHORT).show();
		}  else if (mNickname.length() < 4){
			Toast.makeText(context, "昵称长度不能小于4位",
					Toast.LENGTH_SHORT).show();
		} else if (StringUtil.isEmpty(mPhonenumber)) {
			Toast.makeText(context, "您还没有输入手机号码",
					Toast.LENGTH_SHORT).show();
		} else if (!com.sollelia.util.StringUtil.isPhoneNm(mPhonenumber)) {
			Toast.makeText(context, "请输入正确的手机号码",
					Toast.LENGTH_SHORT).show();
		} else if (StringUtil.isEmpty(mPassword)) {
			Toast.makeText(context, "您还没有设置密码",
					Toast.LENGTH_SHORT).show();
		} else if (mPassword.length() < 6 || mPassword.length() > 12) {
			Toast.makeText(context, "密码应为6-12位",
					Toast.LENGTH_SHORT).show();
		} else if (StringUtil.isEmpty(mVericode)){
			Toast.makeText(context, "请输入验证码",
					Toast.LENGTH_SHORT).show();
		} else {
			SharedPreferences sp = context.getSharedPreferences("code", Context.MODE_PRIVATE);
			// The rcode is read from storage rather than from mRcode, so a value saved by an
			// earlier code request is used even by a new instance of this view. If nothing has
			// been stored, an empty string is sent.
			String rcode = sp.getString("r_rcode", "");
			UserRegisterModel model = new UserRegisterModel();
			model.setUserNickName(mNickname);
			model.setUserMobile(mPhonenumber);
			model.setUserPassword(mPassword);
			model.setmCode(mVericode);
			model.setrCode(rcode);
			NetServiceManager.userRegister(context, true, true, "", this, model, userRegisterTag);
		}
	}

	/** 发送验证码 */
	private void sendVeriCode() {
		mPhonenumber = inputPhonenumber.getText().toString().trim();
		if (StringUtil.isEmpty(mPhonenumber)) {
			Toast.makeText(context, "您还没有输入手机号码", Toast.LENGTH_SHORT).show();
		} else if (!com.sollelia.util.StringUtil.isPhoneNm(mPhonenumber)) {
			Toast.makeText(context, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
		} else {
			NetServiceManager.obtainUserRegisterCode(context, true, true, "正在获取验证码", this, mPhonenumber, obtainRegisterCodeTag);
		}
	}

	/** 设置复选框状态 */
	private void setCheckBoxStatus() {
		// Toggles the agreement. Unchecking grays both action buttons and makes them unclickable,
		// so neither a code request nor a registration can start until the box is checked again.
		if (!isChecked) {
			check.setImageResource(R.drawable.checkbox_selected);
			isChecked = true;
			sendCode.setBackgroundResource(R.drawable.selector_send_verify_code);
			sendCode.setClickable(true);
			accomplish.setBackgroundResource(R.drawable.selector_bt_green);
			accomplish.setClickable(true);
		} else {
			check.setImageResource(R.drawable.checkbox);
			isChecked = false;
			sendCode.setBackgroundResource(R.drawable.bt_bg_gray);
			sendCode.setClickable(false);
			accomplish.setBackgroundResource(R.drawable.bt_bg_gray);
			accomplish.setClickable(false);
		}
	}

	/** 设置密码可视化*/
	private void setPasswordVisibility() {
		// isVisible starts false, so the first tap shows the password as plain text and the next
		// tap masks it again.
		if (!isVisible) {
			visible.setImageResource(R.drawable.bt_hide_pwd);
			setPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			isVisible = true;
		} else {
			visible.setImageResource(R.drawable.bt_show_pwd);
			setPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			isVisible = false;
		}
	}

	@Override
	public WebRequestCallbackInfc getCallback() {
		return null;
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

	}

	@Override
	public void handleResult(WebRequestTask wtk, Object o, int tag) {

	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {

	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		if (tag == obtainRegisterCodeTag) {
			Toast.makeText(context, "验证码已发送，请注意查收", Toast.LENGTH_SHORT).show();
			// The success toast is shown before the rcode is read. An empty rcode leaves any
			// previously saved value untouched.
			String rcode = result.result.getString("rcode");
			if (!StringUtils.isEmpty(rcode)) {
				mRcode = rcode;
				//保存rcode到本地，注册时提交
				SharedPreferences sp = context.getSharedPreferences("code", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("r_rcode", rcode);
				// commit writes synchronously, so the rcode is already stored when a later
				// register tap reads it.
				editor.commit();
			}
		} else if (tag == userRegisterTag) {
			// context is cast to Activity below, so this view must be hosted by an Activity. The
			// navigation history is cleared before that Activity finishes.
			context.startActivity(new Intent(context, LoginActivity.class));
			com.sollelia.sollelia.ui.manager.UiManager.history.clear();
			((Activity) context).finish();
		}
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		// Each request has its own code-to-message table, so the same code means different things.
		// For example, 4 is an already-sent code for the code request but an already-registered
		// phone for registration. Codes not listed show nothing.
		if (tag == obtainRegisterCodeTag) {
			switch (e.code) {
			case 4: Toast.makeText(context, "验证码已经发送，无需重复获取", Toast.LENGTH_SHORT).show(); break;
			case 5: Toast.makeText(context, "手机号码无效", Toast.LENGTH_SHORT).show(); break;
			case 9: Toast.makeText(context, "系统异常", Toast.LENGTH_SHORT).show(); break;
			}
		} else if (tag == userRegisterTag) {
			switch(e.code) {
			case 2: Toast.makeText(context, "手机号无效", Toast.LENGTH_SHORT).show(); break;
			case 4: Toast.makeText(context, "手机号码已经注册", Toast.LENGTH_SHORT).show(); break;
			case 5: Toast.makeText(context, "验证码已过期", Toast.LENGTH_SHORT).show(); break;
			case 6: Toast.makeText(context, "验证码不正确", Toast.LENGTH_SHORT).show(); break;
			case 7: Toast.makeText(context, "昵称不可用", Toast.LENGTH_SHORT).show(); break;
			case 8: Toast.makeText(context, "昵称已被占用", Toast.LENGTH_SHORT).show(); break;
			case 9: Toast.makeText(context, "系统异常", Toast.LENGTH_SHORT).show(); break;
			}
		}
	}
}
