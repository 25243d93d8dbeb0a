/*
 * Login screen. The login button checks that both fields are non-empty, then asks
 * NetServiceManager to log in with this activity as the callback. onFinished stores the returned
 * user data in XSApplication and updates or inserts a row for the user in the local
 * pattern_password table. It then picks the next screen, finishes, and records the login in the
 * "config" preferences. The remember-me toggle keeps its state as a Boolean view tag.
 */
package com.sollelia.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sollelia.util.Constants;
import com.sollelia.util.MyDataBase;
import com.sollelia.util.StringUtil;
import com.sollelia.util.Utility;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

public class XSLoginActivity extends XSBaseAct implements WebRequestTask.WebRequestCallbackInfc {
	private static final int LOGIN_TAG = 0;
	private EditText userId;
	private EditText password;
	private ImageView isRemberView;
	private Button loginButton;
	private Button registrationButton;
	private boolean isRember = false;
	private TextView forgetPassword;
	private SQLiteDatabase writableDatabase;
	/**
	 * Becomes true when the table already holds a row for the logged-in user id.
	 */
	private boolean hasThisId;
	private SharedPreferences sp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.n_activity_login);
		userId = (EditText) findViewById(R.id.user_id_edit);
		password = (EditText) findViewById(R.id.password_edit);
		isRemberView = (ImageView) findViewById(R.id.rember_me);
		loginButton = (Button) findViewById(R.id.login);
		registrationButton = (Button) findViewById(R.id.registration);
		forgetPassword = (TextView) findViewById(R.id.forget_password);

		// The tag must be a Boolean before any click, because the toggle and isRemberUser unbox
		// it; it starts unchecked.
		isRemberView.setTag(false);
		loginButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Only an empty string is rejected, so input made of spaces passes both checks.
				if (TextUtils.isEmpty(userId.getText().toString()))
					Toast.makeText(XSLoginActivity.this, "电话号码不能为空！", 1000).show();
				else if (TextUtils.isEmpty(password.getText().toString()))
					Toast.makeText(XSLoginActivity.this, "密码不能为空！", 1000).show();
				else {
					// The response comes back through onFinished, tagged LOGIN_TAG.
					NetServiceManager.netLoginWith(XSLoginActivity.this, true, true, "正在登录中...", XSLoginActivity.this, userId
							.getText().toString(), password.getText().toString(), LOGIN_TAG);
				}

			}
		});

		registrationButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		isRemberView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Flips the stored flag first, then picks the matching background from the new
				// value.
				isRemberView.setTag(!(boolean) (isRemberView.getTag()));
				if ((boolean) isRemberView.getTag()) {
					isRemberView.setBackgroundResource(R.drawable.n_rember_my_status);
				} else {
					isRemberView.setBackgroundResource(R.drawable.n_rember_my_default_status);
				}
			}
		});

		forgetPassword.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(XSLoginActivity.this, FindPasswordBackActivity.class));
			}
		});

		MyDataBase.DatabaseHelper databaseHelper = new MyDataBase.DatabaseHelper(this);
		// Stays open from here until onFinished closes it.
		writableDatabase = databaseHelper.getWritableDatabase();

		sp = getSharedPreferences("config", MODE_PRIVATE);
	}

	/**
	 * 判断是否记住登录用户
	 */
	private boolean isRemberUser() {
		return (boolean) isRemberView.getTag();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {

			// Every finished request reaches this body whatever its tag; LOGIN_TAG is the only tag
			// used here.
			Utility.showSpecToast(XSLoginActivity.this, "登录成功");
			// This local Integer shadows the userId EditText field, so the text field is reached
			// below as this.userId.
			Integer userId = result.result.getInteger("userId");
			Integer id = result.result.getInteger("id");
			String nickname = result.result.getString("nickname");
			String headpath = result.result.getString("headpath");
			Double yue = result.result.getDouble("yuer");
			String recURL = result.result.getString("remUrl");
			boolean haspaypassword = result.result.getBooleanValue("haspaypassword");
			XSApplication.haspaypassword = haspaypassword;
			XSApplication.userRecURL = recURL;

			XSApplication.getmUserInfo().setUserId(userId);
			XSApplication.getmUserInfo().setId(id);
			XSApplication.getmUserInfo().setNickName(nickname);
			XSApplication.getmUserInfo().setHeadPath(headpath);
			XSApplication.getmUserInfo().setYue(yue);
			XSApplication.loginStatus = true;
			if (!StringUtil.isEmpty(headpath)) {
				// substring(1) drops the path's first character before joining it to the base URL,
				// e.g. "/img/a.png" becomes base + "img/a.png". An empty path gives an empty
				// portraitUrl.
				XSApplication.portraitUrl = Constants.XSNetWorkBaseURL + headpath.substring(1);
			} else {
				XSApplication.portraitUrl = "";
			}
			String[] columns = { "user_id" };
			// Reads every stored user_id, and the loop below compares each one to the new id
			// ignoring case.
			Cursor cursor = writableDatabase.query(
					"pattern_password", columns, null, null, null,
					null, null);
			ContentValues values = new ContentValues();
			values.put("account", this.userId.getText().toString());
			// The password is stored through StringUtil.encryptPassword, not as typed.
			values.put("login_password", StringUtil.encryptPassword(password.getText().toString()));
			values.put("user_id", userId);
			values.put("portrait_url", XSApplication.portraitUrl);
			// The id contains no % or _, so LIKE acts as an equality match here.
			String selection = "user_id" + " LIKE ?";
			String[] selectionArgs = { userId.toString() };
			while (cursor.moveToNext()) {
				if (cursor.getString(0).equalsIgnoreCase(userId.toString())) {
					writableDatabase.update("pattern_password", values,
							selection, selectionArgs);
					hasThisId = true;
				}

			}
			// A new user gets a row with no pattern, pattern lock off and not yet set.
			if (hasThisId == false) {
				values.put("pattern_password", "");
				values.put("isPatternOn", "N");
				values.put("isPatternSetted", "N");
				writableDatabase.insert("pattern_password", null, values);
				hasThisId = false;
			}
			cursor.close();
			// Closed here, so the database opened in onCreate is used for this one response.
			writableDatabase.close();
			Intent intent0 = getIntent();
			// Compares against the username saved at the previous login, before it is overwritten
			// below. A different account, or a caller flag for a forgotten pattern or no attempts
			// left, leads to pattern set-up.
			if (!sp.getString("LastLoginUsername", "").equalsIgnoreCase(this.userId.getText().toString())
					|| intent0.getBooleanExtra("forgetPatternPassword", false)
					|| intent0.getBooleanExtra("noLeftTimes", false)) {
				Intent intent = new Intent(this, SetPatternPasswordActivity.class);
				startActivity(intent);
			} else {
				// getCallingActivity is null unless the screen was started for a result; in that
				// case finishing returns to the caller instead of opening the tabs.
				if (getCallingActivity() == null) {
					Intent intent = new Intent(this, SolleliaTabAct.class);
					startActivity(intent);
				}
			}
			// finish only schedules closing, so the preference writes below still run.
			finish();
			SharedPreferences.Editor edit = sp.edit();
			edit.putBoolean("isChecked", isRemberUser());
			edit.putString("LoginUsername", this.userId.getText().toString());
			// Resets the attempt counter to 5 for the new session.
			edit.putInt("leftTimes", 5);
			edit.putBoolean("isLogout", false);
			edit.putString("LastLoginUsername", this.userId.getText().toString());
			// commit writes synchronously before returning.
			edit.commit();
		
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {

	}

	@Override
	public void handleResult(WebRequestTask wtk, Object r, int tag) {

	}

}
