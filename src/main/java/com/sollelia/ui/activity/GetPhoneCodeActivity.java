/*
 * Drives the second step of quick registration, where the user enters an SMS verification code and
 * server responses, routed by a string tag to requestSuccess or requestException, decide what
 * happens next. A successful code request stores the returned rcode and start time in the "config"
 * preferences and starts a one-second countdown. A successful registration shows a dialog and
 * immediately sends a login request. A successful login stores the user on the application and
 * updates or inserts a row in the pattern_password table. onResume restarts the countdown from the
 * intent's remain_time extra, and onPause stops it.
 */
package com.sollelia.ui.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.app.SolleLiaApplication;
import com.sollelia.bean.UserInfo;
import com.sollelia.ui.BaseActivity;
import com.sollelia.ui.widget.EditTextWithDeleteButtonNoBG;
import com.sollelia.sollelia.R;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.BackClickListener;
import unnamed.CodeTextWatcher;
import unnamed.CompleteClickListener;
import unnamed.CountdownTask;
import unnamed.DatabaseUtil;
import unnamed.DialogConfirmListener;
import unnamed.DialogDismissListener;
import unnamed.DialogUtils;
import unnamed.GetCodeClickListener;
import unnamed.HttpRequest;
import unnamed.InsuranceClickListener;
import unnamed.NetworkCallbacks;
import unnamed.StringUtils;

/**
 * 快速注册第二步：输入验证码的界面
 * 
 * @ClassName: GetPhoneCodeActivity
 */
public class GetPhoneCodeActivity extends BaseActivity implements NetworkCallbacks.RequestCallback {
	/** 提示用户还有多少秒重发验证码 */
	public Button get_code;
	/** 完成按钮 */
	public Button complent;
	/** 注册的手机号 */
	public String phoneNumber;
	/**
	 * Read from the intent in onCreate; password is sent again with phoneNumber in the automatic
	 * login after registration.
	 */
	public String password;
	public String nickename;
	/** 验证码输入框 */
	public EditTextWithDeleteButtonNoBG code;
	/**
	 * Code from the server's data.rcode, persisted under RCODE so onResume can restore it.
	 */
	public String rcode;
	// 用来记录剩余时间
	public int remainTime = 60;
	/**
	 * The "config" preferences file, holding rcode, the start and end times and the reset
	 * remaining time.
	 */
	private SharedPreferences sp;
	private final String FILE_REMAIN_TIME = "remain_time_file";
	private final String REMAIN_TIME_KEY = "remain_time_key";
	/** 获取验证码的标签 */
	private final String GET_CODE_TAG = "0";
	/** 注册的标签 */
	private final String REGISTER_TAG = "1";
	/** 登陆的标签 */
	private final String LOGIN_TAG = "3";
	/** 是否点击了确定按钮 */
	public boolean positiveClick;
	/**
	 * Replaced by each startTimer call and cancelled in onPause and after a failed code request.
	 */
	public Timer timer;
	private TextView tv_insurance;
	/**
	 * Opened in onCreate and closed once a login result has been written.
	 */
	private SQLiteDatabase writableDatabase;

	// 用来记录剩余时间
	private final String END_TIME = "end_time";
	/**
	 * Millisecond timestamps: START_TIME is written when a code arrives, END_TIME when the
	 * activity pauses.
	 */
	private final String START_TIME = "start_time";
	private final String RCODE = "rcode";
	private final String PHONE_NUM = "phone_num";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("快速注册（2/2）");
		setContentView(R.layout.get_code_activity);
		get_code = (Button) findViewById(R.id.get_code);
		complent = (Button) findViewById(R.id.complent);
		tv_insurance = (TextView) findViewById(R.id.tv_insurance);
		tv_insurance.setText(SolleLiaApplication.sunShineDesp);
		tv_insurance.setOnClickListener(new InsuranceClickListener(this));
		code = (EditTextWithDeleteButtonNoBG) findViewById(R.id.code);

		// Extras absent from the intent come back as null.
		phoneNumber = getIntent().getStringExtra("phone_number");
		password = getIntent().getStringExtra("password");
		nickename = getIntent().getStringExtra("nickename");

		DatabaseUtil.DatabaseHelper databaseHelper = new DatabaseUtil.DatabaseHelper(this);
		writableDatabase = databaseHelper.getWritableDatabase();

		sp = getSharedPreferences("config", Context.MODE_PRIVATE);

		code.addTextChangedListener(new CodeTextWatcher(this));
		get_code.setOnClickListener(new GetCodeClickListener(this));
		complent.setOnClickListener(new CompleteClickListener(this));

		setLeftButton(R.drawable.selector_title_back, "", new BackClickListener(this));

	}

	@Override
	public void requestSuccess(JSONObject response, String requestTag) {
		if (requestTag.equals(GET_CODE_TAG)) {
			try {
				// Expects {"data": {"rcode": ...}}; a missing key throws JSONException, which is
				// only printed, so no timer starts and rcode keeps its old value.
				JSONObject obj = response.getJSONObject("data");
				rcode = obj.getString("rcode");

				SharedPreferences.Editor editor = sp.edit();
				editor.putString(RCODE, rcode);
				editor.putLong(START_TIME, System.currentTimeMillis());
				editor.commit();

				startTimer();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		if (requestTag.equals(REGISTER_TAG)) {
			// 统计注册成功量
			MobclickAgent.onEvent(this, "V2_register_succeed");
			// The dialog is shown before login is sent, so the login result may arrive while it is
			// still open.
			DialogUtils.showDialog(this, "恭喜！注册成功！\n" + "完成实名认证还可领取更大红包", "稍后再说，立即认证", new DialogConfirmListener(this));
			DialogUtils.dialog.setOnDismissListener(new DialogDismissListener(this));

			// The response returns to requestSuccess with LOGIN_TAG.
			HttpRequest.sendRequest(getApplicationContext(), this, ApiConfig.baseUrl + "login", phoneNumber, password, LOGIN_TAG);

		}

		if (requestTag.equals(LOGIN_TAG)) {
			SolleLiaApplication application = SolleLiaApplication.from(getApplication());
			UserInfo userInfo = application.parseObject(response, UserInfo.class);
			// A response that cannot be parsed into UserInfo stops here, leaving the stored user
			// and the table untouched.
			if (userInfo == null) {
				return;
			}
			SolleLiaApplication.currentUser = userInfo;
			SolleLiaApplication.token = userInfo.getToken();
			application.saveUser(userInfo);
			SolleLiaApplication.isPatternLoaded = true;

			String[] pros = { "user_id" };
			// Every user_id in the table is read to choose between update and insert.
			Cursor query = writableDatabase.query("pattern_password", pros, null, null, null, null, null);
			ContentValues values = new ContentValues();
			values.put("account", phoneNumber);
			values.put("login_password", StringUtils.encode(password));
			values.put("user_id", userInfo.getUserId());
			values.put("last_login_time", System.currentTimeMillis() + "");

			boolean isExisted = false;

			// Example: for user id 42, a row holding "42" is updated through user_id LIKE '42' and
			// isExisted is set; with no such row a new one is inserted.
			String[] userIds = { userInfo.getUserId().toString() };
			while (query.moveToNext()) {
				String string = query.getString(0);
				if (string.equalsIgnoreCase(userInfo.getUserId().toString())) {
					writableDatabase.update("pattern_password", values, "user_id LIKE ?", userIds);
					isExisted = true;
				}
			}

			if (!isExisted) {
				// Only new rows get an empty pattern and both flags set to "N"; updates leave
				// these columns unchanged.
				values.put("pattern_password", "");
				values.put("isPatternOn", "N");
				values.put("isPatternSetted", "N");
				writableDatabase.insert("pattern_password", null, values);
			}

			query.close();
			writableDatabase.close();
			return;
		}

	}

	@Override
	public void requestException(int error, JSONObject response, String requestTag) {
		if (requestTag.equals(GET_CODE_TAG)) {
			// Resets the countdown to the full 60 seconds and re-enables the button so the user
			// can ask again.
			if(timer != null)
				timer.cancel();
			
			SharedPreferences.Editor editor = sp.edit();
			editor.putInt(REMAIN_TIME_KEY, 60);
			editor.commit();
			remainTime = 60;
			get_code.setText("获取验证码");
			get_code.setEnabled(true);
			
			// Error 817 closes the screen instead of allowing a retry.
			if (error == 817) {
				this.finish();
			}
		}
	}

	private void startTimer() {
		timer = new Timer();
		// Runs CountdownTask at once and then every 1000 ms on the timer's own thread.
		timer.scheduleAtFixedRate(new CountdownTask(this), 0, 1000);
	}

	@Override
	public void onResume() {
		super.onResume();

		rcode = sp.getString(RCODE, "");
		// Taken from the intent extra, defaulting to 60, not from the value saved in the
		// preferences.
		remainTime = getIntent().getIntExtra("remain_time", 60);

		startTimer();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops the ticks while the activity is in the background; END_TIME records when that
		// happened.
		if(timer != null)
			timer.cancel();
		
		SharedPreferences.Editor editor = sp.edit();
		editor.putLong(END_TIME, System.currentTimeMillis());
		editor.commit();
	}
}
