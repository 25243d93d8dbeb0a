/*
 * Base screen for the app's activities. It installs a custom action bar with a title and left and
 * right buttons, closes the screen on a rightward swipe, and reports resume and pause to an
 * analytics agent. onStop saves a timestamp under "backStackTime" in the "config" preferences and
 * clears the shared SolleLiaApplication.appInForeground flag once the app leaves the foreground.
 * The next onStart, in whichever subclass comes up, reads that timestamp and may open pattern
 * login. onCreate must run before the title and button setters, which use the bar views it looks
 * up.
 */
package com.sollelia.ui;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.app.SolleLiaApplication;
import com.sollelia.ui.activity.PatternLoginActivity;
import com.sollelia.sollelia.R;

import java.util.Iterator;
import java.util.List;

import unnamed.CloseAppReceiver;
import unnamed.ReceiverRegistrar;
import unnamed.EditTextUtil;

public class BaseActivity extends AppCompatActivity {
	private ActivityManager activityManager;

	private String packageName;
	private SharedPreferences sharedPreferences; // SharedPreferences管理者
	private TextView tv_title;
	private TextView tv_right;
	private Button bt_left;
	private Button bt_right;
	private ComponentName component;
	/**
	 * Recomputed by setTag on every ACTION_UP; when true, the swipe-to-finish gesture is blocked
	 * for this screen.
	 */
	private boolean tag;
	private BroadcastReceiver closeAppReceiver = new CloseAppReceiver(this);
	/**
	 * Starts equal to UNDO and becomes GOING once a swipe finishes the activity, so later swipes
	 * during the finish do nothing; nothing here sets it back.
	 */
	private int STATE = 1;
	private int UNDO = 1;
	private int GOING = 2;

	private String currentName;
	/**
	 * Position of the latest ACTION_DOWN, used as the origin when measuring a swipe on ACTION_UP.
	 */
	float touchX = 0;
	float touchY = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		packageName = getPackageName();
		// Registered on the application context, so onDestroy must unregister with that same
		// context.
		ReceiverRegistrar.register(getApplicationContext(), closeAppReceiver);

		getSupportActionBar().setDisplayShowHomeEnabled(true);
		// 16: show the custom view
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setCustomView(R.layout.actionbar);
		View customView = getSupportActionBar().getCustomView();
		tv_title = (TextView) customView.findViewById(R.id.tv_title);
		EditTextUtil.setupTextView(tv_title);
		bt_left = (Button) customView.findViewById(R.id.bt_left);
		bt_right = (Button) customView.findViewById(R.id.bt_right);
		tv_right = (TextView) customView.findViewById(R.id.tv_right);

		// 取出配置文件
		sharedPreferences = getSharedPreferences("config",
				MODE_PRIVATE);

		// Class name of the top activity in the current task at creation time, normally this
		// screen; setTag compares it against the swipe exclusion list.
		component = activityManager.getRunningTasks(1).get(0).topActivity;
		currentName = component.getClassName();

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Only the first onStart after onStop cleared the flag runs the timeout check; moving
		// between screens while the app stays in front keeps the flag true and skips it.
		if (!SolleLiaApplication.appInForeground && isAppOnForeground()) {
			SolleLiaApplication.appInForeground = true;
			long currentTimeMillis = System.currentTimeMillis();
			// 得到配置文件的存放时间
			long lastActiveTime = sharedPreferences.getLong("backStackTime",
					currentTimeMillis);

			// 时间过大，跳到手势密码登录
			if (currentTimeMillis - lastActiveTime > 5 * 60 * 1000
					&& SolleLiaApplication.isPatternLoaded && SolleLiaApplication.isPatternSetted && SolleLiaApplication.isPatternOn){
					startActivity(new Intent(getApplicationContext(), PatternLoginActivity.class));
			}

		}

	}

	@Override
	protected void onStop() {
		super.onStop();

		// onStop also fires when switching to another screen of the app; the time is saved only
		// when the process is no longer in the foreground.
		if (!isAppOnForeground()) {// 进入到后台
			long currentTimeMillis = System.currentTimeMillis();
			// 存放配置文件
			SharedPreferences.Editor edit = sharedPreferences.edit();
			edit.putLong("backStackTime", currentTimeMillis);
			// commit writes synchronously, so the timestamp is stored before a later onStart reads
			// it.
			edit.commit();
			SolleLiaApplication.appInForeground = false;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this); // Umeng
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this); // Umeng
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		ReceiverRegistrar.unregister(getApplicationContext(), closeAppReceiver);
		super.onDestroy();
	}

	/**
	 * Returns true only if a running process with this package's name has IMPORTANCE_FOREGROUND; a
	 * null process list counts as background.
	 */
	public boolean isAppOnForeground() {
		// Returns a list of application processes that are running on the
		// device
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		if (appProcesses == null)
			return false;
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			// The name of the process that this object is associated with.
			if (appProcess.processName.equals(packageName)
					&& appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean flag = false;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchX = ev.getX();
			touchY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			// Displacement from the down point; a positive upX means the finger moved right.
			float upX = ev.getX() - touchX;
			float upY = ev.getY() - touchY;
			setTag();
			// Example: down at x=100, up at x=260 with a vertical drift of 50 gives upX=160>150
			// and |upY|<200, so an unexcluded screen finishes. Leftward moves, and moves with a
			// vertical drift of 200 or more, pass through.
			if (upX > 150 && STATE == UNDO && !tag && Math.abs(upY) < 200) {
				STATE = GOING;
				flag = true;
				finish();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_CANCEL:
			break;
		}
		// a swipe that finished the activity is not passed on
		return !flag && super.dispatchTouchEvent(ev);
	}

	/**
	 * Sets tag true only when currentName is one of the four listed activity classes; a null name
	 * leaves swiping enabled.
	 */
	private void setTag() {
		if (currentName != null) {
			if (currentName.equals("com.sollelia.ui.activity.ProductIntroduction")
					|| currentName
							.equals("com.sollelia.ui.activity.MySolleliaActivity")
					|| currentName
							.equals("com.sollelia.ui.activity.IvestmentRecordActivity")
					|| currentName
							.equals("com.sollelia.ui.activity.WebViewActivity")) {
				tag = true;
			} else {
				tag = false;
			}
		} else {
			tag = false;
		}
	}

	@Override
	public final void setTitle(CharSequence title) {
		// Writes to the custom bar view instead of the default title, so it needs tv_title from
		// BaseActivity.onCreate; final so subclasses cannot bypass it.
		tv_title.setText(title);
		tv_title.setFocusable(true);
		tv_title.setFocusableInTouchMode(true);
	}

	public final void setHtmlTitle(CharSequence title) {
		// Parses the title as HTML markup; unlike setTitle, it leaves focusability unchanged.
		tv_title.setText(Html.fromHtml(title.toString()));

	}

	/**
	 * 用于设置左边返回按钮
	 * 
	 * @param id
	 *            图片的id值
	 * @param text
	 *            文本
	 * @param listener
	 *            按钮的点击事件
	 */
	public final void setLeftButton(int id, CharSequence text,
			View.OnClickListener listener) {
		// If the id is not a resource, the lookup throws, the exception is swallowed and the type
		// stays "", so no branch below runs.
		String resourceTypeName = "";
		try {
			resourceTypeName = getResources().getResourceTypeName(id);
		} catch (Exception e) {
		}
		if ("drawable".equalsIgnoreCase(resourceTypeName)) {
			bt_left.setVisibility(View.VISIBLE);
			bt_left.setBackgroundResource(id);
			bt_left.setOnClickListener(listener);
		} else if ("string".equalsIgnoreCase(resourceTypeName)) {
		}
	}

	/**
	 * 用于设置右边按钮
	 * 
	 * @param id
	 *            图片的id值
	 * @param cs
	 *            文本
	 * @param listener
	 */
	public final void setRightButton(final int id, CharSequence cs,
			View.OnClickListener listener) {
		String resourceTypeName = "";
		try {
			resourceTypeName = getResources().getResourceTypeName(id);
		} catch (Exception e) {
		}
		// A drawable id shows the image button and hides the text; a string id shows that resource
		// text; otherwise a non-empty cs is shown as text. Either text branch hides the image
		// button, and with no match both views stay as they were.
		if ("drawable".equalsIgnoreCase(resourceTypeName)) {
			bt_right.setVisibility(View.VISIBLE);
			bt_right.setBackgroundResource(id);
			bt_right.setOnClickListener(listener);
			tv_right.setVisibility(View.INVISIBLE);
		} else if ("string".equalsIgnoreCase(resourceTypeName)) {
			tv_right.setVisibility(View.VISIBLE);
			tv_right.setText(id);
			tv_right.setOnClickListener(listener);
			bt_right.setVisibility(View.INVISIBLE);
		} else if (!TextUtils.isEmpty(cs)) {
			tv_right.setVisibility(View.VISIBLE);
			tv_right.setText(cs);
			tv_right.setOnClickListener(listener);
			bt_right.setVisibility(View.INVISIBLE);
		}

	}

}
