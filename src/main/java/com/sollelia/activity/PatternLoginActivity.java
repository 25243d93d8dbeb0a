/*
 * Logs a returning user in by gesture pattern and falls back to phone verification after five
 * wrong patterns. onStart reads the last username and the remaining attempts from the config
 * preferences. onResume then looks up that account's stored login password, pattern and portrait
 * in the local pattern_password table, running both secrets through StringUtil.encryptPassword. A
 * drawn pattern is compared with the stored one; a match sends a network login with the stored
 * login password, and onFinished copies the reply into static XSApplication fields. Because
 * onStart runs before onResume, the username is in place before the database query uses it.
 */
package com.sollelia.activity;

import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.util.AppManager;
import com.sollelia.util.BitmapUtil;
import com.sollelia.util.Constants;
import com.sollelia.util.MyDataBase;
import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.util.UIHelper;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.widget.PatternUnlockView;
import com.sollelia.sollelia.R;

public class PatternLoginActivity extends XSBaseAct implements
		WebRequestTask.WebRequestCallbackInfc {

	private static final long serialVersionUID = -2656079331120214497L;

	private ActivityManager am;

	private TextView mAccount;
	private TextView mNotice;
	private TextView mForgetPassword;
	private TextView mChangeAccount;
	private ImageView mPortrait;
	private PatternUnlockView mPatternUnlockView;
	private String mInputPassword;

	private Intent intent;
	private SharedPreferences sp;
	private SQLiteDatabase db;
	private MyDataBase.DatabaseHelper databaseHelper;
	
	/**
	 * Remaining pattern attempts: reset to 5 on a match, reloaded from preferences in onStart and
	 * written back after every attempt, so the count survives restarts.
	 */
	private int leftTimes = 5;
	/**
	 * Counts down on each back key press and is never restored, so the second press while this
	 * activity exists calls AppManager's AppExit.
	 */
	private int backPressesToExit = 2;
	private static final int LOGINTAG = 1;
	private String lastLoginUsername;
	private String patternPassword;
	/**
	 * Both secrets are filled in onResume from the database row after passing through
	 * StringUtil.encryptPassword; they stay null if no row matches.
	 */
	private String loginPassword;
	private String portraitUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_with_pattern);
		
		databaseHelper = new MyDataBase.DatabaseHelper(this);
		am = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
	
		mAccount = (TextView) findViewById(R.id.tv_nickname);
		mPortrait = (ImageView) findViewById(R.id.iv_portrait);
		mNotice = (TextView) findViewById(R.id.tv_notice);
		mForgetPassword = (TextView) findViewById(R.id.tv_forget);
		mForgetPassword.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				handleEvent(v);
			}
		});
		mChangeAccount = (TextView) findViewById(R.id.tv_change_account);
		mChangeAccount.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				handleEvent(v);
			}
		});
		mPatternUnlockView = (PatternUnlockView) findViewById(R.id.mPatternUnlockView);
		mPatternUnlockView.setOnCompleteListener(new PatternUnlockView.OnCompleteListener() {

			@Override
			public void onComplete() {
				MobclickAgent.onEvent(getThis(), "recLogin");
				mInputPassword = mPatternUnlockView.getSettedPassword();
				// Case is ignored in the comparison; when patternPassword is null,
				// equalsIgnoreCase returns false, so every attempt counts as wrong.
				if (mInputPassword.equalsIgnoreCase(patternPassword)) {
					leftTimes = 5;
					 NetServiceManager.netLoginWith(PatternLoginActivity.this,true, true,
					 "正在登录中...", PatternLoginActivity.this,lastLoginUsername, loginPassword, LOGINTAG);
				} else {
					mPatternUnlockView.onPasswordFailed();
					// With 5 stored attempts, a wrong pattern leaves 4 and shows that number; the
					// fifth miss in a row reaches 0 and takes the lockout branch.
					leftTimes--;

					if (leftTimes == 0) {
						// 超过模式一密码输入次数, 强制跳转至手机验证界面
						intent = new Intent(getApplicationContext(), 
								FindPasswordBackActivity.class);
						intent.putExtra("noLeftTimes", true);
						startActivity(intent);
						finish();
						// 保存剩余输入次数并关闭手势密码
						SharedPreferences.Editor editor = sp.edit();
						editor.putInt("leftTimes", leftTimes);
						editor.commit();
						// Clears both pattern flags for rows whose account matches the saved
						// username under LIKE, and the static isPatternOn flag is cleared to
						// match.
						db = databaseHelper.getWritableDatabase();
						String selection = "account LIKE ?";
						String[] selectionArgs = {sp.getString("LastLoginUsername", "")};
						ContentValues values = new ContentValues();
						values.put("isPatternSetted", "N");
						values.put("isPatternOn", "N");
						db.update("pattern_password",
								values, selection, selectionArgs);
						XSApplication.isPatternOn = false;
						// Returns early because the counter has already been saved in this branch.
						return;
					}
					mNotice.setText(Html.fromHtml("<font color=\"#ff0000\">密码错误，还可以再输入"+leftTimes+"次</font>"));
				}
				// Runs after a match, which saves 5, and after a miss that is not the last one,
				// which saves the lowered count.
				SharedPreferences.Editor editor = sp.edit();
				editor.putInt("leftTimes", leftTimes);
				editor.commit();
			}
		});
	}

	@Override
	protected void onStart() {

		super.onStart();
		// sp is created here rather than in onCreate; the pattern listener uses it, so it relies
		// on onStart having run before any pattern is completed.
		sp = getSharedPreferences("config", MODE_PRIVATE);
		lastLoginUsername = sp.getString("LastLoginUsername", "");
		leftTimes = sp.getInt("leftTimes", 5);
		mAccount.setText(lastLoginUsername);
		// The warning appears only when earlier misses were saved, for example 3 left after two
		// failures.
		if (leftTimes < 5) {
			mNotice.setText(Html.fromHtml("<font color=\"#ff0000\">密码错误，还可以再输入"+leftTimes+"次</font>"));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		  StatService.onResume(this);
		db = databaseHelper.getReadableDatabase();
		String[] projection = { "login_password",
				"pattern_password","portrait_url" };
		String selection = "account LIKE ?";
		String[] selectionArgs = { lastLoginUsername };
		Cursor c = db.query("pattern_password", projection,
				selection, selectionArgs, null, null, null);
		// Only the first matching row is used; when no row matches, the fields keep their earlier
		// values.
		if (c.moveToFirst()) {
			loginPassword = StringUtil.encryptPassword(c.getString(c
					.getColumnIndex("login_password")));
			patternPassword = StringUtil.encryptPassword(c.getString(c
					.getColumnIndex("pattern_password")));
			portraitUrl = c.getString(c.getColumnIndex("portrait_url"));
		}
		c.close();
		db.close();

		UIHelper.showUserFace(mPortrait,portraitUrl);
		// 把头像设置成圆形
		BitmapUtil.changeImageViewToRound(mPortrait);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);

	}

	// 点击事件的处理
	@Override
	public void handleEvent(View view) {

		// Both text links route here; forgetting the pattern adds the forgetPatternPassword flag,
		// while changing account opens the same verification screen without it.
		switch (view.getId()) {
		case R.id.tv_forget:
			// 跳转至手机验证界面
			intent = new Intent(getApplicationContext(),
					FindPasswordBackActivity.class);
			intent.putExtra("forgetPatternPassword", true);
			startActivity(intent);
			break;
		case R.id.tv_change_account:
			// 点击"切换账号"按钮
			// 跳转至手机验证界面
			intent = new Intent(getApplicationContext(),
					FindPasswordBackActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			backPressesToExit--;
			if (backPressesToExit == 0) {
				AppManager.getAppManager().AppExit(this);
			}
			break;
		}
		// Returning true consumes every key, not only back.
		return true;
	}


	@Override
	public void handleResult(WebRequestTask wtk, Object obj, int tag) {

	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		if (tag == LOGINTAG) {
			Integer userId = result.result.getInteger("userId");
			Integer id = result.result.getInteger("id");
			String nickname = result.result.getString("nickname");
			String headpath = result.result.getString("headpath");
			Double yue = result.result.getDouble("yuer");
			String recURL = result.result.getString("remUrl");
			boolean haspaypassword = result.result
					.getBooleanValue("haspaypassword");
			
			boolean income = result.result.getBoolean("income");
			XSApplication.income = income;
			
			boolean affiche = result.result.getBoolean("affiche");
			XSApplication.affiche = affiche;
			
			// The ad object is optional; its id, picture and link are copied only when it is
			// present.
			JSONObject adJsOb = result.result.getJSONObject("ad");
			if (adJsOb != null) {
				int adId = adJsOb.getInteger("id");
				XSApplication.id = adId;
				String pic = adJsOb.getString("pic");
				XSApplication.pic = pic;
				String url = adJsOb.getString("url");
				XSApplication.url = url;
			}

			XSApplication.haspaypassword = haspaypassword;
			XSApplication.userRecURL = recURL;
			XSApplication.getmUserInfo().setUserId(userId);
			XSApplication.getmUserInfo().setId(id);
			XSApplication.getmUserInfo().setNickName(nickname);
			XSApplication.getmUserInfo().setHeadPath(headpath);
			XSApplication.getmUserInfo().setYue(yue);
			XSApplication.loginStatus = true;
			// The first character of headpath is dropped before it is joined to the base URL, so
			// /img/a.png becomes the base followed by img/a.png.
			if (!StringUtil.isEmpty(headpath)) {
				XSApplication.portraitUrl = Constants.XSNetWorkBaseURL
						+ headpath.substring(1);
			} else {
				XSApplication.portraitUrl = "";
			}
			// When started for a result, the activity just closes so the caller resumes; otherwise
			// it opens SolleliaTabAct first.
			if (getCallingActivity() == null) {
				intent = new Intent(
						getApplicationContext(),
						SolleliaTabAct.class);
				startActivity(intent);
			}
			this.finish();
		}
	}

	@Override
	public void onException(WebRequestTask wtk, WebException weExp, int tag) {

		if (tag == LOGINTAG) {
			// Error code 4 is treated as a changed password and sends the user to verification;
			// any other code shows a generic failure toast.
			switch (weExp.code) {
			case 4:
				MyUtil.showSpecToast(this, "密码已变更, 请重新登录");
				intent = new Intent(getApplicationContext(),
						FindPasswordBackActivity.class);
				startActivity(intent);
				finish();
				break;
			default:
				MyUtil.showSpecToast(this, "登录失败，请稍候重试");
				break;
			}
		}

	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException weExp,
			int tag) {

	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {

	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}

}
