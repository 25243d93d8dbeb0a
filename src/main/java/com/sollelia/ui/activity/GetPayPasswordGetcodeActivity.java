/*
 * Recovers the payment password by having the current user request an SMS code for their stored
 * mobile number, enter it, and, once the server confirms it, move on to GetPayPasswordActivity
 * with the phone, code and rcode. Server replies arrive in requestSuccess, keyed by tag "0" for a
 * code request and "1" for validation. The resend countdown survives pauses through the "config"
 * SharedPreferences: a successful code request stores START_TIME, every pause stores END_TIME, and
 * onResume works out the remaining seconds from the two. The countdown runs as
 * PayPasswordCountdownTask on a Timer once a second. The listener and watcher classes receive this
 * activity and work through its public fields.
 */
package com.sollelia.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.sollelia.app.SolleLiaApplication;
import com.sollelia.ui.BaseActivity;
import com.sollelia.ui.widget.EditTextWithDeleteButtonNoBG;
import com.sollelia.sollelia.R;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EditTextUtil;
import unnamed.NetworkCallbacks;
import unnamed.NextClickListener;
import unnamed.PayPasswordBackClickListener;
import unnamed.PayPasswordCodeTextWatcher;
import unnamed.PayPasswordCountdownTask;
import unnamed.PayPasswordGetCodeClickListener;
import unnamed.PhoneTextWatcher;

/**
 * 找回支付密码：获取验证码页面
 * @ClassName: GetPayPasswordGetcodeActivity 
 */
public class GetPayPasswordGetcodeActivity extends BaseActivity implements NetworkCallbacks.RequestCallback{
	/** 验证码输入框 */
	public EditTextWithDeleteButtonNoBG verificationCodeEt;
	/** 获取验证码按钮 */
	public Button get_code_bt;
	/** 下一步按钮  */
	public Button next_bt;
	/** 这个页面的控件的配置 */
	private SharedPreferences sp;
	/** 结束时间 */
	private final String END_TIME = "get_pwd_end_time_my";
	/** 开始时间  */
	private final String START_TIME= "get_pwd_start_time_my";
	/** 0：获取验证码，1：校验验证码 */
	private final String GET_CODE_TAG = "0",VALIDATE = "1";
	/** 1:phone.text()不等于空 */
	private boolean et1;
	/** 1:code.text()不等于空  */
	public boolean et2;
	/** 记录剩余时间  */
	public int remainTime = 60;
	/** 获取验证码成功存对应的rcode */
	public String rCode;
	/** 获取验证码返回值的key */
	private String RCODE = "rcode";
	/** 用于给其他activity关闭本activity */
	public static Activity getPayPasswordGetcodeActivity;
	/** 显示手机号 */
	private TextView phoneNumEt;
	public Timer timer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forget_pay_password_getcode);
		// Static handle so other screens can finish this one; each new instance overwrites it.
		getPayPasswordGetcodeActivity = this;
		et1 = false;
		et2 = false;
		// Shares the "config" file with GetPhoneCodeActivity, but the time keys here carry their
		// own names so the two countdowns do not clash.
		sp = getSharedPreferences("config", Context.MODE_PRIVATE);
		setTitle("找回支付密码");
		setLeftButton(R.drawable.selector_title_back, "", new PayPasswordBackClickListener(this));
		init();
	}
	
	/**
	 * Builds a fresh Timer on every call because a cancelled Timer cannot be scheduled again; the
	 * task fires immediately and then every 1000 ms.
	 */
	private void startTimer(){
		timer = new Timer();
		timer.scheduleAtFixedRate(new PayPasswordCountdownTask(this), 0, 1000);
	}
	
	private void init() {
		/*
		 * 显示手机号
		 */
		phoneNumEt = (TextView) findViewById(R.id.phone_num_et);

		// Needs a logged-in user with a non-null mobile, or trim() throws.
		phoneNumEt.setText(EditTextUtil.formatPhoneNumber(SolleLiaApplication.currentUser.getMobile().trim()));

		verificationCodeEt = (EditTextWithDeleteButtonNoBG) findViewById(R.id.verifiction_code_et);
		get_code_bt = (Button) findViewById(R.id.get_code_bt);
		next_bt = (Button) findViewById(R.id.next_bt);
		
		
		get_code_bt = (Button) findViewById(R.id.get_code_bt);
		get_code_bt.setOnClickListener(new PayPasswordGetCodeClickListener(this));
		next_bt.setOnClickListener(new NextClickListener(this));

		phoneNumEt.addTextChangedListener(new PhoneTextWatcher(this));
		verificationCodeEt.addTextChangedListener(new PayPasswordCodeTextWatcher(this));
		
		// Next starts disabled and unclickable; this class itself never turns it back on.
		next_bt.setClickable(false);
		next_bt.setEnabled(false);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		long startTime = sp.getLong(START_TIME, 0);
		rCode = sp.getString(RCODE, "");
		long endTime = sp.getLong(END_TIME, 0);
		
		if(startTime == 0 && endTime ==0){
			remainTime = 60;
		}else{
			// Simplifies to 60 s minus the time since START_TIME, so END_TIME cancels out.
			// Example: a code is requested at 0 ms, the screen pauses at 20000 and resumes at
			// 30000, giving (60000 − 10000 − 20000) / 1000 = 30 seconds left. If END_TIME was
			// written by a pause but no code was ever requested, START_TIME is 0 and the result is
			// far below zero.
			long st = (60*1000-(System.currentTimeMillis()-endTime)-(endTime-startTime))/1000;
			
			remainTime = (int)st;
		}
		
		//正在倒数
		if(remainTime>0 && remainTime<60){
			// Only 1 to 59 counts as a running countdown. Zero or less, and 60 or more, fall to
			// the reset branch.
			get_code_bt.setText(remainTime+"S后重新获取");
			get_code_bt.setTextSize(14);
			get_code_bt.setBackgroundResource(R.drawable.button_gray_3_corner_bg);
			startTimer();
		}else{
			// Resets to the full 60 so the next request counts down from the start.
			remainTime = 60;
			get_code_bt.setEnabled(true);
			get_code_bt.setText("获取验证码");
			get_code_bt.setTextSize(18);
			get_code_bt.setBackgroundResource(R.drawable.blue_button_selector);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Stops the ticks while the screen is hidden; onResume recomputes the remainder and starts
		// a new timer.
		if(timer != null)
			timer.cancel();
		
		SharedPreferences.Editor editor = sp.edit();
		// Written on every pause, even without a countdown; the arithmetic in onResume does not
		// depend on its value.
		editor.putLong(END_TIME,System.currentTimeMillis());
		editor.commit();
	}

	@Override
	public void requestSuccess(JSONObject resp, String requestTag) {
		if(requestTag.equalsIgnoreCase(GET_CODE_TAG)){
			SharedPreferences.Editor editor = sp.edit();
			// The start time is saved before the response is parsed, so the countdown runs even if
			// "data" or "rcode" is missing; rCode then keeps its previous value.
			editor.putLong(START_TIME, System.currentTimeMillis());
			editor.commit();
			
			startTimer();

			try {
				JSONObject obj = resp.getJSONObject("data");

				rCode = obj.getString("rcode");
				
				editor = sp.edit();
				// Persisted so that onResume reloads it after the activity is recreated.
				editor.putString(RCODE, rCode);
				editor.commit();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		if (requestTag.equalsIgnoreCase(VALIDATE)) {

			// This screen stays in the back stack; the static handle lets later screens close it.
			Intent intent = new Intent(this, GetPayPasswordActivity.class);
			intent.putExtra("phone", SolleLiaApplication.currentUser.getMobile().trim());
			intent.putExtra("code", verificationCodeEt.getText().toString());
			intent.putExtra("rcode", rCode);
			startActivity(intent);
		}
	}

	/**
	 * Failures are ignored, so the button and countdown stay as they were.
	 */
	@Override
	public void requestException(int error, JSONObject obj, String tag) {}
}
