/*
 * Checks the typed account and password, sends them through NetServiceManager.netLoginWith, and on
 * the reply copies the returned profile into SolleLiaActivity's static user state. When the reply
 * has no error it also stores the account, password, user id and portrait URL in the local
 * pattern_password table, updating the row for that user id or inserting a new one. It then
 * returns result code 52 to a caller that started it for a result, or otherwise opens
 * SetPatternPasswordActivity or SolleLiaActivity. Last, it saves the "config" preferences that
 * PatternLoginActivity reads. The register and forgot-password links route the same two ways: by
 * result code, or by starting SolleLiaActivity with an EnumTab extra.
 */
package com.sollelia.sollelia;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.util.AppManager;
import com.sollelia.sollelia.ui.manager.UiManager;
import com.sollelia.sollelia.util.EnumTab;
import com.sollelia.util.MyDataBase;
import com.sollelia.util.StringUtil;

import org.apache.commons.lang3.StringUtils;

public class LoginActivity extends BaseActivity implements WebRequestTask.WebRequestCallbackInfc {

	private EditText mUsername;
	private EditText mPassword;
	private TextView login;
	private TextView register;
	private TextView forgetPwd;
	private String username;

	private String password;

	/**
	 * Counts down on each Back press; the second press calls AppExit.
	 */
	private int backPressesToExit = 2;

	/**
	 * Refreshed from getCallingActivity() on every click; it is non-null only when this activity
	 * was started for a result, and onFinished uses it to choose between setResult and
	 * startActivity.
	 */
	private ComponentName callingActivity;

	private Intent intent;

	/**
	 * Remember-account toggle: restored from the "isChecked" preference in init, flipped by
	 * setCheckBoxStatus, and written back after every login reply.
	 */
	private boolean isChecked;

	private SharedPreferences sp;

	private ImageView check;
	/**
	 * Passed to netLoginWith as the request tag; nothing in this class assigns it, so it keeps its
	 * default of 0.
	 */
	private int loginTag;

	/**
	 * Opened once in init and closed at the end of the database step in onFinished.
	 */
	private SQLiteDatabase writableDatabase;

	private static final String PORTRAIT = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ "/sollelia/portrait/sollelia_portrait.jpg";

	/**
	 * Set when the scan in onFinished finds the returned user id, so the row is updated instead of
	 * inserted.
	 */
	private boolean hasThisId;

	@Override
	public void init() {
		// The no-title feature has to be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.view_login);
		MyDataBase.DatabaseHelper databaseHelper = new MyDataBase.DatabaseHelper(this);
		writableDatabase = databaseHelper.getWritableDatabase();
		this.check = (ImageView) this.findViewById(R.id.iv_checkbox);
		this.login = (TextView) this.findViewById(R.id.iv_login);
		this.register = (TextView) this.findViewById(R.id.iv_register);
		this.forgetPwd = (TextView) this.findViewById(R.id.tv_forget_pwd);
		this.mUsername = (EditText) this.findViewById(R.id.et_input_account);
		this.mPassword = (EditText) this.findViewById(R.id.et_input_pwd);
		setListener();

		sp = getSharedPreferences("config", MODE_PRIVATE);
		isChecked = sp.getBoolean("isChecked", false);

		// If remember-account was on at the last login, the box is shown checked and the saved
		// account is filled in; the password field is always left empty.
		if (isChecked) {
			check.setImageResource(R.drawable.checkbox_selected);
			isChecked = true;
			mUsername.setText(sp.getString("LoginUsername", ""));
		}
	}

	private void setListener() {
		this.check.setOnClickListener(this);
		this.login.setOnClickListener(this);
		this.register.setOnClickListener(this);
		this.forgetPwd.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Read on each click so that onFinished, which runs later, knows whether to reply with a
		// result.
		callingActivity = getCallingActivity();

		switch (v.getId()) {
		case R.id.iv_checkbox:
			setCheckBoxStatus();
			break;
		case R.id.iv_login:
			login();
			break;
		case R.id.iv_register:

			// Started for a result: hand the register tab back to the caller with result code 13;
			// otherwise open SolleLiaActivity on that tab. Either way this screen closes.
			if (callingActivity != null) {
				Intent rdata = new Intent();
				rdata.putExtra("targetView", EnumTab.REGISTERVIEW);
				setResult(13, rdata);
			} else {
				Intent intent = new Intent(getApplicationContext(),
						SolleLiaActivity.class);
				intent.putExtra("intent", EnumTab.REGISTERVIEW);
				startActivity(intent);
			}
			finish();
			break;
		case R.id.tv_forget_pwd:
			// Same routing for the retrieve-password tab, with result code 23 when there is a
			// caller.
			if (callingActivity != null) {
				Intent data = new Intent();
				data.putExtra("targetView", EnumTab.RETRIEVEPWDVIEW);
				setResult(23, data);
			} else {
				Intent data = new Intent(getApplicationContext(),
						SolleLiaActivity.class);
				data.putExtra("intent", EnumTab.RETRIEVEPWDVIEW);
				startActivity(data);
			}
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 获取用户登录信息传递到服务器验证
	 */
	private void login() {
		username = mUsername.getText().toString().trim();

		// The account must be non-empty and pass either the phone-number check or the e-mail
		// check; each failed check shows a toast and stops before any request is sent.
		if (StringUtil.isEmpty(username)) {
			Toast.makeText(this, "请输入您的账号", Toast.LENGTH_SHORT).show();
			return;
		} else if (!com.sollelia.util.StringUtil.isPhoneNm(username)
				&& !com.sollelia.util.StringUtil.isEmail(username)) {
			Toast.makeText(this, "请输入手机号或邮箱", Toast.LENGTH_SHORT).show();
			return;
		}

		password = mPassword.getText().toString().trim();

		if (StringUtil.isEmpty(password)) {
			Toast.makeText(this.getApplicationContext(), "请输入您的密码",
					Toast.LENGTH_SHORT).show();
			return;
		} else {
			// Length is counted after trimming, so "  abc123  " becomes 6 characters and passes,
			// while 5 or 13 characters are rejected.
			if (password.length() < 6 || password.length() > 12) {
				Toast.makeText(this.getApplicationContext(), "密码应为6-12位",
						Toast.LENGTH_SHORT).show();
				return;
			}
		}
		// The reply comes back through this activity's onFinished or onException.
		NetServiceManager.netLoginWith(this, true, true, "", this, username,
				password, loginTag);
	}

	/**
	 * 设置checkBox是否选中状态
	 */
	private void setCheckBoxStatus() {
		if (!isChecked) {
			check.setImageResource(R.drawable.checkbox_selected);
			isChecked = true;
		} else {
			check.setImageResource(R.drawable.checkbox);
			isChecked = false;
		}
	}

	/**
	 * Returning true consumes every key, so Back never finishes this activity by itself: the first
	 * press only lowers the counter.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			backPressesToExit--;
			if (backPressesToExit == 0) { // 最后一次点击退出
				AppManager.getAppManager().AppExit(this);
			}
			break;
		}
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	/** WebRequest **/
	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
		// The profile and the local row are written only when the reply has no error; the
		// navigation and preference steps below run in either case.
		if (!result.hasError) {
			Integer userId = result.result.getInteger("userId");
			Integer id = result.result.getInteger("id");
			String nickname = result.result.getString("nickname");
			String headpath = result.result.getString("headpath");
			Double yue = result.result.getDouble("yuer");

			// The profile is stored in static state on SolleLiaActivity so it outlives this
			// activity once it finishes.
			SolleLiaActivity.getmUserInfo().setUserId(userId);
			SolleLiaActivity.getmUserInfo().setId(id);
			SolleLiaActivity.getmUserInfo().setNickName(nickname);
			SolleLiaActivity.getmUserInfo().setHeadPath(headpath);
			SolleLiaActivity.getmUserInfo().setYue(yue);
			SolleLiaActivity.loginStatus = true;
			// The first character of headpath is dropped before it is appended to the base URL:
			// "/img/a.jpg" gives base + "img/a.jpg". A null or empty headpath leaves the bare base
			// URL.
			if (!StringUtils.isEmpty(headpath)) {
				SolleLiaActivity.portraitUrl = com.sollelia.util.Constants.XSNetWorkBaseURL
						+ StringUtils.substring(headpath, 1);
			} else {
				SolleLiaActivity.portraitUrl = com.sollelia.util.Constants.XSNetWorkBaseURL;
			}

			// 存储该用户的密方式
			String[] projection = { "user_id" };
			// Reads every stored user_id and compares each to the returned one without regard to
			// case, instead of filtering in SQL.
			Cursor cursor = writableDatabase.query(
					"pattern_password", projection, null,
					null, null, null, null);

			ContentValues values = new ContentValues();
			values.put("account",
					username);
			values.put("login_password",
					password);
			values.put("user_id", userId);
			values.put("portrait_url",
					SolleLiaActivity.portraitUrl);

			// Which row to update, based on the ID
			String selection = "user_id"
					+ " LIKE ?";
			String[] selectionArgs = new String[1];
			selectionArgs[0] = userId.toString();
			// Each matching row triggers an update through the user_id selection above.
			while (cursor.moveToNext()) {
				if (cursor.getString(0).equalsIgnoreCase(userId.toString())) {
					writableDatabase.update(
							"pattern_password", values,
							selection, selectionArgs);
					hasThisId = true;
				}
			}
			// For a user id with no row yet, a row is inserted with an empty pattern and both
			// pattern flags set to "N".
			if (!hasThisId) {
				values.put(
						"pattern_password",
						"");
				values.put("isPatternOn", "N");
				values.put(
						"isPatternSetted",
						"N");

				writableDatabase.insert(
						"pattern_password", null, values);

				hasThisId = false;
			}
			cursor.close();
			writableDatabase.close();
		}

		// A caller that started this screen for a result gets its own intent back, with its
		// targetView extra and result code 52.
		if (callingActivity != null) {
			intent = getIntent();
			EnumTab targetView = (EnumTab) intent
					.getSerializableExtra("targetView");
			intent.putExtra("targetView", targetView);
			setResult(52, intent);
		}else{
			// Pattern setup opens when the account differs from the last one logged in, or when
			// PatternLoginActivity sent the forgotten-pattern or no-attempts extra; otherwise the
			// main screen opens. This check must come before LastLoginUsername is overwritten
			// below.
			if(!sp.getString("LastLoginUsername", "").equalsIgnoreCase(username) || getIntent().getBooleanExtra("forgetPatternPassword", false)  || getIntent().getBooleanExtra("noLeftTimes", false)){
				intent = new Intent(getApplicationContext(), SetPatternPasswordActivity.class);
			}else{
				System.out.println("devtag-----X"); 
				intent = new Intent(getApplicationContext(), SolleLiaActivity.class);
				// If UiManager tracks no views, its history is cleared before the main screen
				// opens.
				if (UiManager.views.size() == 0){
					System.out.println("devtag-----XP");
					UiManager.history.clear();
				}
			}
			intent.putExtra("isPatternOn", false);
			startActivity(intent);
		}
		
		// Resets leftTimes to 5 and stores this account as LastLoginUsername, which
		// PatternLoginActivity reads in onStart for its attempt counter and account label.
		SharedPreferences.Editor edit = sp.edit();
		edit.putBoolean("isChecked", isChecked);
		edit.putString("LoginUsername", username);
		edit.putInt("leftTimes",5);
		edit.putBoolean("isLogout", false);
		edit.putString("LastLoginUsername", username);
		edit.commit();
		finish();
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		// Any failure sets result code 100. Codes 2, 4, 6 and 9 each show a toast (bad parameters,
		// wrong password, user not found, system error), other codes show nothing, and the screen
		// stays open for another try.
		setResult(100);
		switch (e.code) {
		case 2:
			Toast.makeText(this, "参数异常", Toast.LENGTH_SHORT).show();
			break;
		case 4:
			Toast.makeText(this, "密码不正确", Toast.LENGTH_SHORT).show();
			break;
		case 6:
			Toast.makeText(this, "用户没找到", Toast.LENGTH_SHORT).show();
			break;
		case 9:
			Toast.makeText(this, "系统异常", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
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
}
