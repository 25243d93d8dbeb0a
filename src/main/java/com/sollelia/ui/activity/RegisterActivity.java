/*
 * Runs the first registration step: it collects phone, password and nickname, checks them locally
 * when the register button is tapped, then asks the server to check the nickname. A successful
 * check uses a send time stored per phone number in the "config" preferences. If a code sent
 * within the last minute can still be used, GetPhoneCodeActivity opens with the remaining seconds;
 * otherwise a new code is requested. The code request's answer, success or error, stores a new
 * send time and rcode and opens GetPhoneCodeActivity. finish() plays the theme's close animations
 * and may open MainActivity.
 */
package com.sollelia.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.app.SolleLiaApplication;
import com.sollelia.ui.BaseActivity;
import com.sollelia.ui.widget.EditTextWithDeleteButtonNoBG;
import com.sollelia.sollelia.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.RegisterBackClickListener;
import unnamed.CheckboxClickListener;
import unnamed.EditTextUtil;
import unnamed.HttpRequest;
import unnamed.InsuranceClickListener;
import unnamed.NetworkCallbacks;
import unnamed.NicknameFocusListener;
import unnamed.NicknameTextWatcher;
import unnamed.PasswordFocusListener;
import unnamed.RegisterPasswordTextWatcher;
import unnamed.PasswordVisibilityClickListener;
import unnamed.PhoneFocusListener;
import unnamed.RegisterPhoneTextWatcher;
import unnamed.StringUtils;
import unnamed.ToastUtil;

public class RegisterActivity extends BaseActivity implements
		View.OnClickListener, NetworkCallbacks.RequestCallback {
	/**
	 * Close animations read from the theme in onCreate and applied in finish(); the value is 0
	 * when the theme lacks them.
	 */
	protected int activityCloseEnterAnimation;
	protected int activityCloseExitAnimation;
	public boolean flag_visibility;
	public Button register;// 注册
	public EditTextWithDeleteButtonNoBG phone_num;// 输入手机号码
	public EditTextWithDeleteButtonNoBG password_edit;// 输入密码
	public EditTextWithDeleteButtonNoBG nickename;// 输入昵称
	public TextView tv_password_visibility;
	private TextView tv_insurance, tv_agreement, tv_agreement2;
	public ImageView iv_checkbox;
	
	/**
	 * Public state flags. isCheck starts true, so the agreement counts as accepted unless changed,
	 * and the register button refuses to proceed when it is false.
	 */
	public boolean isRightPhone = false;
	public boolean isRightPassword = false;
	public boolean isRightNickename = false;
	public boolean isCheck = true;
	
	/**
	 * CHECK_NICKENAME tags the nickname check and GET_CODE_TAG tags the code request; both
	 * callbacks compare them with equals.
	 */
	private final String CHECK_NICKENAME = "0";
	private final String CHECK_NICKENAME_FOCUS = "1";
	
	private String GET_CODE_TAG = "3";
	/**
	 * Keys in the "config" preferences, the same file name that RealNameAuthDialog opens for its
	 * timestamp.
	 */
	private final String PHONE_NUM = "phone_num";
	private final String END_TIME = "end_time";
	private final String START_TIME = "start_time";
	private final String RCODE = "rcode";

	/**
	 * Seconds left before a new code may be requested; 60 means a full wait.
	 */
	private int remainTime = 0;

	private SharedPreferences sp;// 配置文件

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_activity);
		// The first lookup finds the theme's window animation style, and the second reads that
		// style's close animations; each array is recycled after reading.
		TypedArray typedArray1 = getTheme().obtainStyledAttributes(
				new int[] { android.R.attr.windowAnimationStyle });
		int windowAnimationStyleResId = typedArray1.getResourceId(0, 0);
		typedArray1.recycle();
		TypedArray typedArray2 = getTheme().obtainStyledAttributes(
				windowAnimationStyleResId,
				new int[] { android.R.attr.activityCloseEnterAnimation,
						android.R.attr.activityCloseExitAnimation });
		activityCloseEnterAnimation = typedArray2.getResourceId(0, 0);
		activityCloseExitAnimation = typedArray2.getResourceId(1, 0);
		typedArray2.recycle();
		setTitle("快速注册（1/2）");

		sp = getSharedPreferences("config", MODE_PRIVATE);
		register = (Button) findViewById(R.id.register);
		iv_checkbox = (ImageView) findViewById(R.id.iv_checkbox);
		register.setOnClickListener(this);

		phone_num = (EditTextWithDeleteButtonNoBG) findViewById(R.id.phone_num);
		password_edit = (EditTextWithDeleteButtonNoBG) findViewById(R.id.password_edit);
		nickename = (EditTextWithDeleteButtonNoBG) findViewById(R.id.nickename);
		tv_agreement = (TextView) findViewById(R.id.tv_agreement);
		tv_agreement2 = (TextView) findViewById(R.id.tv_agreement2);
		tv_password_visibility = (TextView) findViewById(R.id.tv_password_visibility);
		
		tv_insurance = (TextView) findViewById(R.id.tv_insurance);
		tv_insurance.setText(SolleLiaApplication.sunShineDesp);
		tv_insurance.setOnClickListener(new InsuranceClickListener(this));

		tv_agreement.setOnClickListener(this);
		tv_agreement2.setOnClickListener(this);
		
		setLeftButton(R.drawable.selector_title_back, "", new RegisterBackClickListener(this));

		phone_num.setOnFocusChangeListener(new PhoneFocusListener(this));
		
		phone_num.addTextChangedListener(new RegisterPhoneTextWatcher(this));
		
		password_edit.addTextChangedListener(new RegisterPasswordTextWatcher(this));
		
		tv_password_visibility.setOnClickListener(new PasswordVisibilityClickListener(this));
		
		password_edit.setOnFocusChangeListener(new PasswordFocusListener(this));
		
		nickename.setOnFocusChangeListener(new NicknameFocusListener(this));
		
		nickename.addTextChangedListener(new NicknameTextWatcher(this));
		
		iv_checkbox.setOnClickListener(new CheckboxClickListener(this));
	}

	// 校验输入内容是否合法
		public boolean checkNickeName(String string) {
			if (TextUtils.isEmpty(string)) {
				return false;
			}
			return true;
		}
		
		/**
		 * Empty numbers, and numbers rejected by StringUtils.isValidPhone, fail.
		 */
		public boolean checkPhone(String phone) {
			if (TextUtils.isEmpty(phone) || !StringUtils.isValidPhone(phone))
				return false;
			return true;
		}

		/**
		 * Passes only when both strings are non-empty and equal.
		 */
		private boolean checkPassword(String string, String string2) {
			if (TextUtils.isEmpty(string) || TextUtils.isEmpty(string2))
				return false;
			if (!string.equals(string2))
				return false;
			return true;
		}

	@Override
	public void finish() {
		// The screen finishes first. If the launching intent's tag extra is "welcome",
		// MainActivity opens as this screen closes, and the close animations then replace the
		// default transition.
		super.finish();

		if (getIntent().getStringExtra("tag") != null) {
			if ("welcome".equals(getIntent().getStringExtra("tag"))) {
				Intent intent = new Intent(this, MainActivity.class);
				startActivity(intent);
			}
		}
		overridePendingTransition(activityCloseEnterAnimation,
				activityCloseExitAnimation);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.register:
			// Checks run in order, and the first failing one shows a toast and returns, so each
			// tap shows at most one message.
			if (EditTextUtil.isEmpty(phone_num)) {
				ToastUtil.show(RegisterActivity.this, "请输入电话号码！");
				return;
			}
			if (!StringUtils.isValidPhone(phone_num.getText().toString())) {
				ToastUtil.show(RegisterActivity.this, "请输入正确的手机号码！");
				return;
			}
			if (EditTextUtil.isEmpty(password_edit)) {
				ToastUtil.show(RegisterActivity.this, "请输入密码！");
				return;
			}
			// Password length is counted in chars; 6 to 12 inclusive passes.
			if (password_edit.getText().toString().length() < 6 || password_edit.getText().toString().length() > 12) {
				ToastUtil.show(RegisterActivity.this, "密码为6-12位！");
				return;
			}
			if (EditTextUtil.isEmpty(nickename)) {
				ToastUtil.show(RegisterActivity.this, "请输入一个可用的昵称！");
				return;
			}
			
			// Nickname length is counted in bytes of the default charset, UTF-8 on Android, so
			// each Chinese character counts as three. Two Chinese characters give 6 bytes and
			// pass, while "ab" gives 2 and fails.
			if (nickename.getText().toString().getBytes().length < 4 || nickename.getText().toString().getBytes().length > 32) {
				ToastUtil.show(RegisterActivity.this, "昵称长度为4-32位！");
				return;
			}
			
			if (!isCheck) {
				ToastUtil.show(RegisterActivity.this, "请勾选协议！");
				return;
			}
			
			try {
				// The nickname is URL-encoded twice; for example, "a b" becomes "a+b" and then
				// "a%2Bb".
				HttpRequest.checkNickName(getApplicationContext(), this, ApiConfig.baseUrl
						+ "regist/checkNickName/"
						+ URLEncoder.encode(URLEncoder.encode(nickename
								.getText().toString(), "utf-8"), "utf-8"),
						CHECK_NICKENAME);
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			break;
		case R.id.tv_agreement:
			Intent intent3 = new Intent(this, WebViewActivity.class);
			intent3.putExtra("type", 7);
			startActivity(intent3);
			break;
		case R.id.tv_agreement2:
			Intent intent4 = new Intent(this, WebViewActivity.class);
			intent4.putExtra("type", 8);
			startActivity(intent4);
			break;
		default:
			break;
		}
	}

	@Override
	public void requestSuccess(JSONObject json, String tag) {
		if(tag.equals(CHECK_NICKENAME)) {
			String sp_phone_num = sp.getString(PHONE_NUM, "");
			// A new or changed phone number resets both times, so an earlier wait does not carry
			// over to it.
			if (TextUtils.isEmpty(sp_phone_num) || !phone_num.getText().toString().equals(sp_phone_num)) {// 手机号变化时重置计时数据
				SharedPreferences.Editor edit = sp.edit();
				edit.putLong(START_TIME, 0L);
				edit.putLong(END_TIME, 0L);
				edit.putString(PHONE_NUM, phone_num.getText().toString());
				edit.commit();
			}
			
			long start_time = sp.getLong(START_TIME, 0L);
			long end_time = sp.getLong(END_TIME, 0L);
			// Both times being zero means no stored send, so remainTime is 60. That is not below
			// 60, so a fresh code is requested.
			if (start_time == 0L && end_time == 0L) {
				remainTime = 60;
			} else {
				long time = System.currentTimeMillis() - end_time;
				// end_time cancels out, so this equals (60000 - (now - START_TIME)) / 1000,
				// truncated; a code sent 20,500 ms ago gives 39 seconds.
				remainTime = (int)((60000L - time - (end_time - start_time)) / 1000L);
			}
			// Only 1 to 59 remaining seconds reuses the earlier code. A value of 0 or less means
			// the wait is over, and 60 or more means a fresh state or a start time in the future;
			// both request a new code.
			if (remainTime > 0 && remainTime < 60) {
				Intent intent2 = new Intent(RegisterActivity.this, GetPhoneCodeActivity.class);
				intent2.putExtra("phone_number", phone_num.getText().toString());
				intent2.putExtra("password", password_edit.getText().toString());
				intent2.putExtra("nickename", nickename.getText().toString());
				intent2.putExtra("remain_time", remainTime);
				startActivity(intent2);
				MobclickAgent.onEvent(this, "V2_register_next");
			} else {
				remainTime = 60;
				HttpRequest.sendMobileCode(getApplicationContext(), this, ApiConfig.baseUrl + "regist/sendMCode/" + phone_num.getText().toString(), GET_CODE_TAG);
			}
			
		}
		
		if(tag.equals(GET_CODE_TAG)){
			try {
				// The send time is stored as START_TIME so that a later nickname check for the
				// same phone can compute the remaining wait.
				String rcodeString = json.getJSONObject("data").getString(RCODE);
				SharedPreferences.Editor edit = sp.edit();
				edit.putLong(START_TIME, System.currentTimeMillis());
				edit.putString(RCODE, rcodeString);
				edit.commit();
				Intent intent2 = new Intent(RegisterActivity.this, GetPhoneCodeActivity.class);
				intent2.putExtra("phone_number", phone_num.getText().toString());
				intent2.putExtra("password", password_edit.getText().toString());
				intent2.putExtra("nickename", nickename.getText().toString());
				intent2.putExtra("rcode", rcodeString);
				startActivity(intent2);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
	}

	@Override
	public void requestException(int code, JSONObject arg1, String tag) {
		// Errors are handled only for the code request, and its error body must still carry
		// data.rcode; otherwise the JSONException is logged and nothing opens. A failed nickname
		// check gets no handling here.
		if(tag.equals(GET_CODE_TAG)){
			try {
				String rcodeString = arg1.getJSONObject("data").getString(RCODE);
				SharedPreferences.Editor edit = sp.edit();
				edit.putLong(START_TIME, System.currentTimeMillis());
				edit.putString(RCODE, rcodeString);
				edit.commit();
				Intent intent2 = new Intent(RegisterActivity.this, GetPhoneCodeActivity.class);
				intent2.putExtra("phone_number", phone_num.getText().toString());
				intent2.putExtra("password", password_edit.getText().toString());
				intent2.putExtra("nickename", nickename.getText().toString());
				intent2.putExtra("rcode", rcodeString);
				startActivity(intent2);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
