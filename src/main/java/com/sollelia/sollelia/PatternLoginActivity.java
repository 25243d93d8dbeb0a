/*
 * Logs the last account back in with a drawn pattern. onResume loads the saved login password,
 * pattern and portrait URL from the pattern_password row for LastLoginUsername, and the unlock
 * view's completion listener compares the drawn pattern with the saved one. A match sends the
 * saved account and password through netLoginWith; onFinished then fills SolleLiaActivity's static
 * user state and either returns result code 52 or opens SolleLiaActivity. Each miss lowers
 * leftTimes, which is kept in the "config" preferences. At zero, the row's pattern flags are set
 * to "N" and LoginActivity opens with noLeftTimes. The listener relies on sp and
 * lastLoginUsername, which are set in onStart.
 */
package com.sollelia.sollelia;

import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.util.AppManager;
import com.sollelia.sollelia.ui.manager.UiManager;
import com.sollelia.widget.PatternUnlockView;
import com.sollelia.sollelia.util.EnumTab;
import com.sollelia.util.MyDataBase;
import com.sollelia.util.UIHelper;

import org.apache.commons.lang3.StringUtils;

public class PatternLoginActivity extends BaseActivity implements
		WebRequestTask.WebRequestCallbackInfc {
	/**
	 * Tags the login request so that onFinished and onException act only on its reply.
	 */
	private static final int LOGINTAG = 1;
	private TextView mForgetPassword;
	private PatternUnlockView mPatternUnlockView;

	private SharedPreferences sp;
	/**
	 * Attempts left, at most 5; onStart reloads it from the "leftTimes" preference, so the count
	 * survives the activity being recreated.
	 */
	private int leftTimes = 5;
	private TextView mAccount;
	private TextView mNotice;
	private TextView mChangeAccount;
	private ActivityManager am;
	private Intent intent;
	/**
	 * Counts down on each Back press; the second press calls AppExit.
	 */
	private int backPressesToExit = 2;

	private String lastLoginUsername;

	private MyDataBase.DatabaseHelper databaseHelper;
	private SQLiteDatabase db;
	private ImageView mPortrait;
	/**
	 * Filled in onResume from the row for the last account; these stay null if no row matches.
	 */
	private String loginPassword;
	private String patternPassword;
	private String portraitUrl;

	private String mInputPassword;

	@Override
	public void init() {
		setContentView(R.layout.activity_login_with_pattern);
		databaseHelper = new MyDataBase.DatabaseHelper(this);
		am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		mAccount = (TextView) this.findViewById(R.id.tv_nickname);
		mPortrait = (ImageView) this.findViewById(R.id.iv_portrait);
		mNotice = (TextView) this.findViewById(R.id.tv_notice);

		mForgetPassword = (TextView) this.findViewById(R.id.tv_forget);

		mChangeAccount = (TextView) this.findViewById(R.id.tv_change_account);
		mForgetPassword.setOnClickListener(this);
		mChangeAccount.setOnClickListener(this);

		mPatternUnlockView = (PatternUnlockView) findViewById(R.id.mPatternUnlockView);
		mPatternUnlockView
				.setOnCompleteListener(new com.sollelia.widget.PatternUnlockView.OnCompleteListener() {

					@Override
					public void onComplete() {
						mInputPassword = mPatternUnlockView
								.getSettedPassword();
						// A null patternPassword, when no row was found, never matches, so every
						// attempt counts as a miss.
						if (mInputPassword.equalsIgnoreCase(patternPassword)) {
							// A match resets the counter before the network login replays the
							// stored password; a password changed on the server comes back as code
							// 4 in onException.
							leftTimes = 5;
							NetServiceManager.netLoginWith(
									PatternLoginActivity.this, true, true, "",
									PatternLoginActivity.this,
									lastLoginUsername, loginPassword, LOGINTAG);
						} else {
							// Starting from 5, misses one to four show 4, 3, 2 and 1 attempts left
							// in red, and the fifth miss reaches 0 and leaves this screen.
							leftTimes--;
							if (leftTimes == 0) {
								intent = new Intent(getApplicationContext(),
										LoginActivity.class);
								intent.putExtra("noLeftTimes", true);
								startActivity(intent);
								finish();
								// The 0 saved here is replaced by 5 once LoginActivity completes a
								// login.
								SharedPreferences.Editor editor = sp.edit();
								editor.putInt("leftTimes", leftTimes);
								editor.commit();
								db = databaseHelper.getWritableDatabase();
								// Pattern flags are cleared by account name, taken from the
								// LastLoginUsername preference, rather than by user id.
								String selection = "account"
										+ " LIKE ?";

								String[] selectionArgs = { sp.getString(
										"LastLoginUsername", "") };

								ContentValues values = new ContentValues();
								values.put(
										"isPatternSetted",
										"N");
								values.put(
										"isPatternOn",
										"N");
								db.update(
										"pattern_password",
										values, selection, selectionArgs);
								
								SolleLiaActivity.isPatternOn = false;
								// Returning early skips the notice text and the shared preference
								// write below.
								return ;
							}
							mNotice.setText(Html.fromHtml("密码错误，还可以再输入"
									+ "<font color=\"#ff0000\">" + leftTimes
									+ "</font>" + "次"));
						}
						// Reached on a match and on misses that still leave attempts, which keeps
						// the preference in step with the field.
						SharedPreferences.Editor editor = sp.edit();
						editor.putInt("leftTimes", leftTimes);
						editor.commit();

					}

				});
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Reading preferences here means that coming back from LoginActivity picks up a new
		// LastLoginUsername and the reset counter.
		sp = this.getSharedPreferences("config", MODE_PRIVATE);
		lastLoginUsername = sp.getString("LastLoginUsername", "");
		leftTimes = sp.getInt("leftTimes", 5);
		mAccount.setText(lastLoginUsername);
		// A count under 5 means earlier misses, so the warning is shown again on re-entry.
		if (leftTimes < 5) {
			mNotice.setText(Html.fromHtml("密码错误，还可以再输入"
					+ "<font color=\"#ff0000\">" + leftTimes + "</font>" + "次"));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Runs after onStart, which has already set the lastLoginUsername used as the query
		// argument.
		db = databaseHelper.getReadableDatabase();

		// Define a projection that specifies which columns from the database
		// you will actually use after this query.
		String[] projection = {
				"login_password",
				"pattern_password",
				"portrait_url" };

		// Which row to read, based on the account
		String selection = "account"
				+ " LIKE ?";
		String[] selectionArgs = { lastLoginUsername };

		Cursor c = db.query("pattern_password", // The table to query
				projection, // The array of columns to return (pass null to get
							// all)
				selection, // The columns for the WHERE clause
				selectionArgs, // The values for the WHERE clause
				null, // don't group the rows
				null, // don't filter by row groups
				null // The sort order
		);

		// Only the first matching row is used.
		if (c.moveToFirst()) {
			loginPassword = c.getString(c
					.getColumnIndex("login_password"));
			patternPassword = c.getString(c
					.getColumnIndex("pattern_password"));
			portraitUrl = c.getString(c
					.getColumnIndex("portrait_url"));
		}
		c.close();
		db.close();

		// Called even when no row matched, in which case portraitUrl is null or still holds the
		// value from an earlier resume.
		UIHelper.showUserFace(mPortrait, portraitUrl);
	}

	@Override
	public void onClick(View view) {
		// Neither link finishes this screen. The forget link sets an extra that makes
		// LoginActivity open pattern setup after the login.
		switch (view.getId()) {
		case R.id.tv_forget:
			intent = new Intent(getApplicationContext(), LoginActivity.class);
			intent.putExtra("forgetPatternPassword", true);
			startActivity(intent);
			break;

		case R.id.tv_change_account:
			intent = new Intent(getApplicationContext(), LoginActivity.class);
			startActivity(intent);
			break;
		}

	}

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
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		// The reply's profile fields go into SolleLiaActivity's static state the same way as in
		// LoginActivity, including the rule for building the portrait URL.
		if (tag == LOGINTAG) {
			Integer userId = result.result.getInteger("userId");
			Integer id = result.result.getInteger("id");
			String nickname = result.result.getString("nickname");
			String headpath = result.result.getString("headpath");
			Double yue = result.result.getDouble("yuer");

			SolleLiaActivity.getmUserInfo().setUserId(userId);
			SolleLiaActivity.getmUserInfo().setId(id);
			SolleLiaActivity.getmUserInfo().setNickName(nickname);
			SolleLiaActivity.getmUserInfo().setHeadPath(headpath);
			SolleLiaActivity.getmUserInfo().setYue(yue);
			SolleLiaActivity.loginStatus = true;
			// The first character of headpath is dropped before it is appended to the base URL; a
			// null or empty headpath leaves the bare base URL.
			if (!StringUtils.isEmpty(headpath)) {
				SolleLiaActivity.portraitUrl = com.sollelia.util.Constants.XSNetWorkBaseURL
						+ StringUtils.substring(headpath, 1);
			} else {
				SolleLiaActivity.portraitUrl = com.sollelia.util.Constants.XSNetWorkBaseURL;
			}

			// Started for a result: return the caller's intent with its targetView and code 52.
			// Otherwise open SolleLiaActivity with isPatternOn set to true, where LoginActivity
			// passes false.
			if (getCallingActivity() != null) {
				intent = getIntent();
				EnumTab targetView = (EnumTab) intent
						.getSerializableExtra("targetView");
				intent.putExtra("targetView", targetView);
				setResult(52, intent);
			} else {
				intent = new Intent(getApplicationContext(),
						SolleLiaActivity.class);
				if (UiManager.views.size() == 0){
					System.out.println("devtag-----XP");
					UiManager.history.clear();
				}
				intent.putExtra("isPatternOn", true);
				startActivity(intent);
			}
			finish();
		}
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {

	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		// Code 4 means the stored password no longer logs in, so the user is sent to
		// LoginActivity; any other code shows a retry toast and keeps the pattern screen open.
		if (tag == LOGINTAG) {
			switch (e.code) {
			case 4:
				Toast.makeText(this, "密码已变更, 请重新登录", Toast.LENGTH_SHORT)
						.show();
				intent = new Intent(getApplicationContext(), LoginActivity.class);
				startActivity(intent);
				finish();
				break;

			default:
				Toast.makeText(this, "登录失败，请稍后重试", Toast.LENGTH_SHORT).show();
				break;
			}
		}
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

	}

	@Override
	public void handleResult(WebRequestTask wtk, Object o, int tag) {

	}

}
