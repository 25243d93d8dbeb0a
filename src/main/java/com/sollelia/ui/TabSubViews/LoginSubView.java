/*
 * Builds the password login screen inside a login view controller, restoring a remembered username
 * and letting the user toggle a remember-me flag. Tapping login saves that flag, runs
 * checkUsername and checkPassword, and sends a login request with this view as the callback. On
 * success onFinished copies the server reply into static XSApplication state and upserts the
 * account row in the local pattern_password table. It then opens pattern setup, the main tab
 * screen or neither, closes the activity, and records the username and reset counters in the
 * "config" preferences. Server error codes become short toasts, and the forgot-password and
 * registration buttons push other login sub views.
 */
package com.sollelia.ui.TabSubViews;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.activity.SetPatternPasswordActivity;
import com.sollelia.activity.XSApplication;
import com.sollelia.activity.SolleliaTabAct;
import com.sollelia.ui.absTabSubView.AbsLoginSubView;
import com.sollelia.ui.tabcontroller.LoginViewController;
import com.sollelia.ui.viewEnum.LoginSubViewEnum;
import com.sollelia.util.Constants;
import com.sollelia.util.MyDataBase;
import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.util.Utility;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

public class LoginSubView extends AbsLoginSubView implements com.sollelia.webservice.WebRequestTask.WebRequestCallbackInfc,android.view.View.OnClickListener {

	/**
	 * 登录子view
	 */
	private static final long serialVersionUID = -8228808850678168870L;
	/**
	 * Passed as the task tag of the login request; it is not assigned in this class, so the
	 * request carries 0.
	 */
	private static int loginTag;
	private EditText mUsername;
	private EditText mPassword;
	private String username, password;
	/**
	 * The view's tag holds the remember-me flag as a Boolean, and every reader casts getTag() to
	 * Boolean, so the tag must be set before any click or login.
	 */
	private ImageView isRemberView;
	private SharedPreferences sp;
	private TextView rember_label;
	private ImageView logo;
	private long clickOne = 0;
	/**
	 * Opened in initView and closed at the end of onFinished.
	 */
	private SQLiteDatabase writableDatabase;
	/**
	 * Set when onFinished finds an existing row for the returned userId, which chooses update over
	 * insert.
	 */
	private boolean hasThisId;
	private Intent intent;

	public LoginSubView(LoginViewController _c, LoginSubViewEnum _pvId) {
		super(_c, _pvId);
	}

	@Override
	public void initView() {
		currentLayoutView = currentInflater.inflate(
				R.layout.n_activity_login, null);
		currentLayoutView.findViewById(R.id.forget_password)
				.setOnClickListener(this);
		currentLayoutView.findViewById(R.id.login).setOnClickListener(this);
		currentLayoutView.findViewById(R.id.registration).setOnClickListener(
				this);
		isRemberView = (ImageView) currentLayoutView
				.findViewById(R.id.rember_me);
		rember_label = (TextView) currentLayoutView
				.findViewById(R.id.rember_label);
		// The "config" preferences hold is_rember, LoginUsername, LastLoginUsername and the
		// counters written after a successful login.
		sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
		// Seeds the tag from the stored flag, with false on first run, so the casts below never
		// see null.
		isRemberView.setTag(sp.getBoolean("is_rember", false));
		if ((Boolean) isRemberView.getTag()) {
			isRemberView.setBackgroundResource(R.drawable.n_rember_my_status);
		} else {
			isRemberView
					.setBackgroundResource(R.drawable.n_rember_my_default_status);
		}
		mUsername = (EditText) currentLayoutView
				.findViewById(R.id.user_id_edit);
		mUsername.setHintTextColor(Color.WHITE);
		mPassword = (EditText) currentLayoutView
				.findViewById(R.id.password_edit);
		mPassword.setHintTextColor(Color.WHITE);
		logo = (ImageView) currentLayoutView.findViewById(R.id.logio);
		// A long press on the logo shows the version name, version code, channel meta-data and a
		// short host summary in one toast.
		logo.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				MyUtil.showSpecToast(
						context,
						"版本名：" + getAppVersionName() + "\n版本号："
								+ getAppVersion() + "\n渠道号："
								+ getMetaDataValue("UMENG_CHANNEL") + "\n（"
								+ getHost() + "）");
				// Returning false leaves the long press unconsumed.
				return false;
			}

		});
		// The image and its label below toggle the same tag and swap the same two drawables; the
		// choice is saved only when login is pressed.
		isRemberView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				isRemberView.setTag(!(Boolean) isRemberView.getTag());
				if ((Boolean) isRemberView.getTag()) {
					isRemberView
							.setBackgroundResource(R.drawable.n_rember_my_status);
				} else {
					isRemberView
							.setBackgroundResource(R.drawable.n_rember_my_default_status);
				}
			}
		});

		rember_label.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				isRemberView.setTag(!(Boolean) isRemberView.getTag());
				if ((Boolean) isRemberView.getTag()) {
					isRemberView
							.setBackgroundResource(R.drawable.n_rember_my_status);
				} else {
					isRemberView
							.setBackgroundResource(R.drawable.n_rember_my_default_status);
				}

			}
		});

		MyDataBase.DatabaseHelper myDb = new MyDataBase.DatabaseHelper(context);
		writableDatabase = myDb.getWritableDatabase();

		// Prefills the username only when remember-me was saved as on; the password is never
		// restored.
		if (sp.getBoolean("is_rember", false)) {
			mUsername.setText(sp.getString("LoginUsername", ""));
		}

		super.initView();
	}

	@Override
	public void onResume() {
		// Hides the activity title bar each time this view comes back.
		getActContext().getTitleBar().setVisibility(View.GONE);
	}

	@Override
	public void onPause() {
		// Closes the soft keyboard using the password field's window token.
		context.im.hideSoftInputFromWindow(mPassword.getWindowToken(), 0);
	}

	@Override
	public String getTitle() {
		return "";
	}

	private String getHost() {
		String strArr = Constants.XSNetWorkBaseURL.substring(
				Constants.XSNetWorkBaseURL.indexOf(".") - 3,
				Constants.XSNetWorkBaseURL.indexOf("."));
		String strArr1 = Constants.XSNetWorkBaseURL.substring(
				Constants.XSNetWorkBaseURL.lastIndexOf(".") + 1,
				Constants.XSNetWorkBaseURL.lastIndexOf(".") + 4);
		return strArr + " , " + strArr1;
	}

	/**
	 * Returns the package versionCode, or 0 if the package lookup fails.
	 */
	private int getAppVersion() {
		int versionName = 0;
		PackageManager pm = context.getPackageManager();
		try {
			PackageInfo packinfo = pm.getPackageInfo(context.getPackageName(),
					0);
			versionName = packinfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * Returns the package versionName, or an empty string if the lookup fails.
	 */
	private String getAppVersionName() {
		String versionName = "";
		PackageManager pm = context.getPackageManager();
		try {
			PackageInfo packinfo = pm.getPackageInfo(context.getPackageName(),
					0);
			versionName = packinfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * Reads a manifest meta-data entry as a string; unlike the version getters, it throws a
	 * RuntimeException both when the package is not found and when the key is absent.
	 */
	private String getMetaDataValue(String metaName) {
		Object value = null;
		PackageManager packageManager = context.getPackageManager();
		ApplicationInfo applicationInfo;
		try {
			applicationInfo = packageManager.getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			if (applicationInfo != null && applicationInfo.metaData != null) {
				value = applicationInfo.metaData.get(metaName);
			}
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException("Could not read the name in the manifest file.", e);
		}
		if (value == null) {
			throw new RuntimeException("The name '" + metaName + "' is not defined in the manifest file's meta data.");
		}
		return value.toString();
	}

	@Override
	public void handleEvent(View view) {
		// Each button logs a MobclickAgent analytics event before acting, so the event names are
		// tied to these view ids.
		switch (view.getId()) {
		case R.id.forget_password:
			MobclickAgent.onEvent(context, "forget_password");
			lvController.pushView(LoginSubViewEnum.LOGINRETRIEVEPASSWORDSTEP1SUBVIEW);
			break;
		case R.id.login:
			MobclickAgent.onEvent(context, "pwdLogin");
			login();
			break;
		case R.id.registration:
			MobclickAgent.onEvent(context, "register");
			lvController.pushView(LoginSubViewEnum.LOGINREGISTERSUBVIEW);
			break;
		default:
			break;
		}
	}

	private void login() {
		username = mUsername.getText().toString().trim();
		// The remember-me flag is saved before validation, so it persists even when the username
		// or password check fails.
		SharedPreferences.Editor e = sp.edit();
		e.putBoolean("is_rember", (Boolean) isRemberView.getTag());
		e.commit();
		// The password is read only after the username passes its check, and the request goes out
		// only if both checks pass.
		if (checkUsername(username)) {
			password = mPassword.getText().toString().trim();
			if (checkPassword(password)) {
				// Sends the credentials with a progress message; the reply comes back to
				// onFinished or onException on this object.
				NetServiceManager.netLoginWith(context, true, true,
						"正在登录中...", this, username, password, loginTag);
			}
		}
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}

	@Override
	public void handleResult(WebRequestTask wtk, Object obj, int taskTag) {

	}
	@Override
	public void onClick(View v) {
		handleEvent(v);
	}
	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int taskTag) {
		/**
		 * 登陆返回成功后，保存当前用户
		 */
		Utility.showSpecToast(context, "登录成功");
		// userId must be present in the reply, because it is dereferenced for the database lookup
		// and update below.
		Integer userId = result.result.getInteger("userId");
		Integer id = result.result.getInteger("id");
		String nickname = result.result.getString("nickname");
		String headpath = result.result.getString("headpath");
		Double yue = result.result.getDouble("yuer");
		String recURL = result.result.getString("remUrl");
		boolean income = result.result.getBoolean("income");
		XSApplication.income = income;
		boolean affiche = result.result.getBoolean("affiche");
		XSApplication.affiche = affiche;

		// The ad block is optional; when it is absent, the ad fields already in XSApplication are
		// left as they were.
		JSONObject adJsOb = result.result.getJSONObject("ad");
		if (adJsOb != null) {
			int adId = adJsOb.getInteger("id");
			XSApplication.id = adId;
			String pic = adJsOb.getString("pic");
			XSApplication.pic = pic;
			String url = adJsOb.getString("url");
			XSApplication.url = url;
		}

		// getBooleanValue yields false when the key is missing.
		boolean haspaypassword = result.result.getBooleanValue("haspaypassword");
		XSApplication.haspaypassword = haspaypassword;
		XSApplication.userRecURL = recURL;
		XSApplication.getmUserInfo().setUserId(userId);
		XSApplication.getmUserInfo().setId(id);
		XSApplication.getmUserInfo().setNickName(nickname);
		XSApplication.getmUserInfo().setHeadPath(headpath);
		XSApplication.getmUserInfo().setYue(yue);
		XSApplication.loginStatus = true;
		// Drops the first character of headpath before appending it to the base URL, so "/u/1.png"
		// becomes the base plus "u/1.png". An empty or null path clears the portrait URL.
		if (!StringUtil.isEmpty(headpath)) {
			XSApplication.portraitUrl = Constants.XSNetWorkBaseURL
					+ headpath.substring(1);
		} else {
			 XSApplication.portraitUrl = "";
		}

//		 根据userId查询数据库
		String columns[] = { "user_id" };
		// Reads every user_id in the table and scans them in Java rather than filtering in SQL.
		Cursor cursor = writableDatabase.query(
				"pattern_password", columns, null, null,
				null, null, null);
		/**
		 * 使用ContentValues行某些设置
		 */
		ContentValues cv = new ContentValues();
		// These four values are written on both update and insert, so an existing row keeps its
		// pattern columns untouched.
		cv.put("account", username);
		cv.put("login_password",
				StringUtil.encryptPassword(password));
		cv.put("user_id", userId);
		cv.put("portrait_url",
				XSApplication.portraitUrl);
		String whereClause = "user_id LIKE ?";
		String[] whereArgs = { userId.toString() };

		// The match is case-insensitive on the string form of userId; a match updates the rows
		// selected by the LIKE clause.
		while (cursor.moveToNext()) {
			if (cursor.getString(0).equalsIgnoreCase(userId.toString())) {
				writableDatabase.update("pattern_password",
						cv, whereClause, whereArgs);
				hasThisId = true;
			}
		}
		// A new account gets an empty pattern, with both pattern flags set to "N".
		if (!hasThisId) {
			cv.put("pattern_password", "");
			cv.put("isPatternOn", "N");
			cv.put("isPatternSetted", "N");
			writableDatabase.insert("pattern_password",
					null, cv);
			hasThisId = false;
		}
		cursor.close();
		writableDatabase.close();

		// Pattern setup opens when the user differs from the last one who logged in, or when the
		// launching intent sets forgetPatternPassword or noLeftTimes. Otherwise the main tab
		// screen starts only if this activity was not started for a result. The activity finishes
		// in every case.
		intent = context.getIntent();
		if (!sp.getString("LastLoginUsername", "").equalsIgnoreCase(username)
				|| intent.getBooleanExtra("forgetPatternPassword", false)||intent.getBooleanExtra("noLeftTimes",false)) {
			intent = new Intent(context,
					SetPatternPasswordActivity.class);
			context.startActivity(intent);
		} else if(context.getCallingActivity() == null){
			intent = new Intent(context, SolleliaTabAct.class);
			context.startActivity(intent);
			
		}
		context.finish();
		// LastLoginUsername is overwritten only here, after the comparison above has read the
		// previous value; leftTimes goes back to 5 and isLogout to false.
		SharedPreferences.Editor e = sp.edit();
		e.putBoolean("isChecked", (Boolean) isRemberView.getTag());
		e.putString("LoginUsername", username);
		e.putInt("leftTimes", 5);
		e.putBoolean("isLogout", false);
		e.putString("LastLoginUsername", username);
		e.commit();
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int taskTag) {
		// Only codes 2, 4, 6 and 9 show a toast; any other code is dropped without a message.
		switch (e.code) {
		case 2:
			Utility.showSpecToast(context, "参数异常");
			break;
		case 4:
			Utility.showSpecToast(context, "密码不正确");
			break;
		case 9:
			Utility.showSpecToast(context, "系统异常");
			break;
		case 6:
			Utility.showSpecToast(context, "用户没找到");
			break;
		}
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
		
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int taskTag) {

	}
}
