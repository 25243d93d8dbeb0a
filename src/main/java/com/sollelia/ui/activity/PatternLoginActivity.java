/*
 * Runs the pattern-lock screen for a user whose session is already loaded. onStart reads the
 * remaining attempt count from the "config" preferences and marks the screen as in front. onResume
 * reads the stored login password, pattern password and portrait address for the current user from
 * the pattern_password table, then requests the portrait image. Drawn patterns go to a completion
 * listener built with this activity. The forgot and change-account links run logout, and the
 * network callbacks either finish the screen, return to MainActivity, or open LoginActivity.
 */
package com.sollelia.ui.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.TagAliasCallback;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.app.SolleLiaApplication;
import com.sollelia.bean.UserInfo;
import com.sollelia.widget.PatternUnlockView;
import com.sollelia.ui.widget.RoundImageView;
import com.sollelia.sollelia.R;

import java.util.Timer;

import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.HttpRequest;
import unnamed.RequestQueueSingleton;
import unnamed.NetworkCallbacks;
import unnamed.AliasCallback;
import unnamed.UnlockCompleteListener;
import unnamed.PortraitLoadCallback;
import unnamed.ExitResetTask;
import unnamed.ForegroundReceiver;
import unnamed.MessageHandler;
import unnamed.ReceiverRegistrar;
import unnamed.DatabaseHelper;
import unnamed.ToastUtil;
import unnamed.StringUtils;

/**
 * Helper objects built with this activity (receiver, handler, alias callback, unlock listener) are
 * all given this instance.
 */
public class PatternLoginActivity extends Activity implements View.OnClickListener, NetworkCallbacks.RequestCallback {

	private ActivityManager mActivityManager;

	/**
	 * Created in onCreate; database holds whichever handle onResume or logout opened last, and
	 * onDestroy closes it when non-null.
	 */
	private DatabaseHelper.OpenHelper mDb;
	private SQLiteDatabase database;
	private BroadcastReceiver receiver;
	private SharedPreferences settings;
	private PatternUnlockView mPatternLockView;

	/**
	 * Counts back presses; reaching 2 exits the application.
	 */
	private int backPressCount = 0;
	/**
	 * Written and read only through the static setter and getter below, separate from
	 * patternPassword, which onResume decodes from the database.
	 */
	private String mPatternPassword;
	private String loginPassword, patternPassword;
	private String portraitUrl;

	private TextView nicknameTextView, noticeTextView, pwdForgetTextView, changeAccountTextView;
	private RoundImageView circleImageView;

	/**
	 * leftTimes starts at 5 and is overwritten in onStart from the persisted "leftTimes" value.
	 */
	private int leftTimes = 5, retryTimes = 2;

	private Intent intent;

	/**
	 * The receiver is created before onCreate so that the same instance is registered there and
	 * unregistered in onDestroy.
	 */
	public PatternLoginActivity() {
		receiver = new ForegroundReceiver(this);
	}

	private final Handler handler = new MessageHandler(this);

	private final TagAliasCallback mAliasCallback = new AliasCallback(this);

	/**
	 * Static accessors that take the activity as an argument and read or write its private fields
	 * and callbacks.
	 */
	public static PatternUnlockView getPatternLockView(PatternLoginActivity activity) {
		return activity.mPatternLockView;
	}

	public static SharedPreferences getSettings(PatternLoginActivity activity) {
		return activity.settings;
	}

	public static void setPatternPassword(PatternLoginActivity activity, String patternPassword) {
		activity.mPatternPassword = patternPassword;
	}

	public static String getPatternPassword(PatternLoginActivity activity) {
		return activity.mPatternPassword;
	}

	public static TextView getNoticeTextView(PatternLoginActivity activity) {
		return activity.noticeTextView;
	}

	public static void setLeftTimes(PatternLoginActivity activity, int leftTimes) {
		activity.leftTimes = leftTimes;
	}

	public static int getLeftTimes(PatternLoginActivity activity) {
		return activity.leftTimes;
	}

	public static String getLoginPassword(PatternLoginActivity activity) {
		return activity.loginPassword;
	}

	public static String getStoredPatternPassword(PatternLoginActivity activity) {
		return activity.patternPassword;
	}

	public static RoundImageView getPortraitView(PatternLoginActivity activity) {
		return activity.circleImageView;
	}

	public static void performLogout(PatternLoginActivity activity) {
		activity.logout();
	}

	public static TagAliasCallback getAliasCallback(PatternLoginActivity activity) {
		return activity.mAliasCallback;
	}

	public static void setBackPressCount(PatternLoginActivity activity, int backPressCount) {
		activity.backPressCount = backPressCount;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered with the application context, the same context used to unregister it in
		// onDestroy.
		ReceiverRegistrar.register(getApplicationContext(), receiver);
		setContentView(R.layout.activity_login_with_pattern);

		// init controller
		mDb = new DatabaseHelper.OpenHelper(this);
		mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		nicknameTextView = (TextView) findViewById(R.id.tv_nickname);
		circleImageView = (RoundImageView) findViewById(R.id.iv_portrait);
		// The default portrait stays until the image loader callback replaces it.
		circleImageView.setImageResource(R.drawable.portrait_default);

		noticeTextView = (TextView) findViewById(R.id.tv_notice);

		pwdForgetTextView = (TextView) findViewById(R.id.tv_forget);
		pwdForgetTextView.setOnClickListener(this);
		changeAccountTextView = (TextView) findViewById(R.id.tv_change_account);
		changeAccountTextView.setOnClickListener(this);
		mPatternLockView = (PatternUnlockView) findViewById(R.id.mPatternUnlockView);
		mPatternLockView.setOnCompleteListener(new UnlockCompleteListener(this));
	}

	@Override
	protected void onDestroy() {
		ReceiverRegistrar.unregister(getApplicationContext(), receiver);
		if (database != null) {
			database.close();
		}
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();

		// onKeyDown can point this at the "screenAd" file; each onStart resets it to "config",
		// which onClick and logout then write to.
		settings = getSharedPreferences("config", MODE_PRIVATE);
		leftTimes = settings.getInt("leftTimes", 5);

		SharedPreferences.Editor editor = settings.edit();
		// Stays true while this screen is showing; logout and a successful getUserInfo response
		// set it back to false.
		editor.putBoolean("isPatternInFront", true);
		editor.commit();

		if (SolleLiaApplication.isPatternLoaded) {
			nicknameTextView.setText(SolleLiaApplication.currentUser.getNickName());
		}

		// Warns only after a failed attempt. For example, a stored value of 3 shows a message with
		// 3 tries remaining, while the default of 5 shows nothing.
		if (leftTimes < 5) {
			noticeTextView.setText(Html.fromHtml("<font color=\"#ff0000\">密码错误，还可以再输入" + leftTimes + "次</font>"));
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

		if (SolleLiaApplication.isPatternLoaded) {
			// get pattern password
			database = mDb.getReadableDatabase();
			String[] col = new String[] { "login_password", "pattern_password", "portrait_url" };
			String[] selectArgs = new String[] { SolleLiaApplication.currentUser.getUserId() };
			Cursor c = database
					.query("pattern_password", col, "user_id" + " LIKE ?", selectArgs, null, null, null);
			if (c.moveToFirst()) {
				loginPassword = StringUtils.decode(c.getString(c.getColumnIndex("login_password")));
				patternPassword = StringUtils.decode(c.getString(c.getColumnIndex("pattern_password")));
				portraitUrl = c.getString(c.getColumnIndex("portrait_url"));
			}
			c.close();
			database.close();

			// load portrait
			RequestQueueSingleton requestQueue = RequestQueueSingleton.getInstance(getApplicationContext());
			// Requested by the current user's picture address rather than the stored portraitUrl;
			// the callback receives this activity.
			requestQueue.getImageLoader().get(SolleLiaApplication.currentUser.getPicture(), new PortraitLoadCallback(this));
		}
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// First press: count 1, toast only. A second press before the reset task runs
				// gives count 2, which clears "isLook" and exits.
				backPressCount++;
				ToastUtil.show(this, "连点两次将退出应用程序");

				// resets the back press count after one second
				Timer timer = new Timer();
				timer.schedule(new ExitResetTask(this), 1000L);

				if (backPressCount == 2) {
					settings = getSharedPreferences("screenAd", MODE_PRIVATE);
					SharedPreferences.Editor editor = settings.edit();
					editor.putBoolean("isLook", false);
					editor.commit();
					ReceiverRegistrar.exitApplication(getApplicationContext());
				}
				// Consuming the back key stops the default handling from finishing this activity.
				return true;
			default:
				break;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		// Both links do the same thing: disable auto-login, then log out.
		SharedPreferences.Editor editor = settings.edit();
		switch (v.getId()) {
			case R.id.tv_forget:
				editor.putBoolean("shouldAutoLogin", false);
				editor.commit();
				logout();
				break;
			case R.id.tv_change_account:
				editor.putBoolean("shouldAutoLogin", false);
				editor.commit();
				logout();
				break;
		}
	}

	/**
	 * Marks the pattern as unset and off in the database for the current user, clears the matching
	 * application flags and isPatternInFront, then sends a logout request tagged "loginOut". The
	 * writable handle stays open until onDestroy.
	 */
	private void logout() {
		// modify pattern password
		database = mDb.getWritableDatabase();
		String[] selectArgs = new String[] { SolleLiaApplication.currentUser.getUserId() };
		ContentValues values = new ContentValues();
		values.put("isPatternSetted", "N");
		values.put("isPatternOn", "N");
		database.update("pattern_password", values, "user_id" + " LIKE ?", selectArgs);

		// reset
		SolleLiaApplication.isPatternSetted = false;
		SolleLiaApplication.isPatternOn = false;
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("isPatternInFront", false);
		editor.commit();

		// send login out request
		String url = ApiConfig.baseUrl + "logout";
		// The response arrives in requestSuccess or requestException with the action "loginOut".
		HttpRequest.request(getApplicationContext(), this, url, "loginOut");
	}

	/**
	 * Dispatches on the action tag, ignoring case; a response with any other tag does nothing.
	 */
	@Override
	public void requestSuccess(JSONObject json, String action) {
		// 获取用户详细信息
		if ("getUserInfo".equalsIgnoreCase(action)) {
			SolleLiaApplication application = SolleLiaApplication.from(getApplication());
			UserInfo user = application.parseObject(json, UserInfo.class);
			// If parsing yields no user, the lock screen stays open and nothing is saved.
			if (user == null) {
				return;
			}
			SolleLiaApplication.currentUser = user;
			// The new token and user replace the session before listeners are told the login
			// changed.
			SolleLiaApplication.token = user.getToken();
			application.saveUser(user);

			ReceiverRegistrar.notifyLoginChanged(getApplicationContext());

			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("isPatternInFront", false);
			editor.commit();

			finish();
		}

		// 退出登录
		if ("loginOut".equalsIgnoreCase(action)) {
			// Clears the in-memory session before notifying listeners, so they see the logged-out
			// state.
			SolleLiaApplication.isPatternLoaded = false;
			SolleLiaApplication.token = "";
			SolleLiaApplication.currentUser = null;

			ReceiverRegistrar.notifyLoginChanged(getApplicationContext());

			SolleLiaApplication.appInForeground = false;

			intent = new Intent(getApplicationContext(), MainActivity.class);
			// CLEAR_TOP brings an existing MainActivity forward and removes the activities above
			// it; the extra asks it to start login.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("shouldStartLogin", true);
			startActivity(intent);

			finish();
		}
	}

	@Override
	public void requestException(int resId, JSONObject raw, String action) {
		ToastUtil.show(this, "密码已变更, 请重新登录");
		intent = new Intent(getApplicationContext(), LoginActivity.class);
		startActivity(intent);

		finish();
	}

}
