/*
 * Runs the launch screen: it sets up app state, plays a logo animation, and asks the server for
 * startup data before routing to the next screen. onCreate registers a network receiver, reads the
 * per-version first-run flag, starts the city.db copy if the file is missing, schedules delayed
 * message 8 and sends the init request tagged requestTag. requestSuccess stores the sunshine text
 * and URL, checks maintenance status and version info, can show an optional or forced update
 * dialog, and then starts a countdown, loads a remote splash image or schedules another delayed
 * message. Helper listeners, threads and handlers read and change private state through the static
 * accessors, and navigation ends in goToNextActivity.
 */
package com.sollelia.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.app.SolleLiaApplication;
import com.sollelia.bean.VersionInfo;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.module.lib.core.util.AppUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.CityDbCopyThread;
import unnamed.CountdownTask;
import unnamed.DelayHandlerCallback;
import unnamed.DialogUtils;
import unnamed.DownloadThread;
import unnamed.EditTextUtil;
import unnamed.HttpRequest;
import unnamed.RequestQueueSingleton;
import unnamed.NetworkStateReceiver;
import unnamed.ReceiverRegistrar;
import unnamed.RequestHandler.RequestCallback;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.AnimationEndListener;
import unnamed.MaintenanceDialogListener;
import unnamed.UpgradeClickListener;
import unnamed.SplashLoadCallback;
import unnamed.NeverClickListener;
import unnamed.NextTimeClickListener;
import unnamed.UpdateButtonListener;

public class StartActivity extends Activity implements RequestCallback {
	/**
	 * Requests are sent with this tag, and requestSuccess ignores responses that carry any other
	 * tag.
	 */
	private final String requestTag = "0";
	private ProgressDialog progressDialog;

	private String splashPic;
	private Thread downloadThread;

	/**
	 * Public and created only by showUpdateDialog; onStop dismisses it when it exists.
	 */
	public Dialog updateDialog;
	private Bitmap splashBitmap;
	private ImageView splashImage;
	private RelativeLayout defaultLayout;
	/**
	 * Set in requestSuccess. In the enabled-version branch it stays true only when the remote code
	 * is newer and needsAutoUpdate also returns true.
	 */
	private boolean needUpdate;

	private boolean launching = false;// 是否正在跳转页面

	private boolean advertFlag;
	private SharedPreferences prefs;
	private boolean isFirstTime;

	private ImageView startLogo;
	private ImageView startWord;
	/**
	 * Pixel distance the logo and the word image move upward.
	 */
	private float logoTranslateDistance;
	/**
	 * 延时处理的handler
	 */
	private Handler delayHandler = new DelayHandlerCallback(this);
	private final Handler uiHandler = new Handler();
	private DisplayMetrics metrics;
	/**
	 * Number of countdown steps left. It starts at 4, and the advert branch of requestSuccess
	 * resets it to 7 or 5.
	 */
	private int countdown = 4;
	private boolean countdownDone = false;
	private Runnable countdownRunnable = new CountdownTask(this);

	/**
	 * Its final value is true only when the server marks the version as disabled, the activity is
	 * active and the local code is older. While it is true, the countdown does not navigate.
	 */
	private boolean updateForced = false;
	/**
	 * True from onCreate until onDestroy. Update dialogs are shown only while it is true, so a
	 * response that arrives late does not open a window.
	 */
	private boolean active;


	private VersionInfo versionInfo;

	/**
	 * Version code parsed from the server response. needsAutoUpdate compares it with the stored
	 * "autoupdate" preference.
	 */
	private int remoteVersionCode;

	private BroadcastReceiver networkReceiver = new NetworkStateReceiver(this);

	/**
	 * Static accessors take the activity as an argument so that helper classes can read and write
	 * its private fields.
	 */
	public static SharedPreferences getPrefs(StartActivity activity) {
		return activity.prefs;
	}

	public static ProgressDialog getProgressDialog(StartActivity activity) {
		return activity.progressDialog;
	}

	public static ImageView getSplashImage(StartActivity activity) {
		return activity.splashImage;
	}

	public static void setSplashBitmap(StartActivity activity, Bitmap splashBitmap) {
		activity.splashBitmap = splashBitmap;
	}

	public static Bitmap getSplashBitmap(StartActivity activity) {
		return activity.splashBitmap;
	}

	public static VersionInfo getVersionInfo(StartActivity activity) {
		return activity.versionInfo;
	}

	public static Handler getDelayHandler(StartActivity activity) {
		return activity.delayHandler;
	}

	public static Handler getUiHandler(StartActivity activity) {
		return activity.uiHandler;
	}

	public static void setCountdown(StartActivity activity, int countdown) {
		activity.countdown = countdown;
	}

	public static Runnable getCountdownRunnable(StartActivity activity) {
		return activity.countdownRunnable;
	}

	public static void setCountdownDone(StartActivity activity, boolean countdownDone) {
		activity.countdownDone = countdownDone;
	}

	public static boolean isCountdownDone(StartActivity activity) {
		return activity.countdownDone;
	}

	public static boolean isNeedUpdate(StartActivity activity) {
		return activity.needUpdate;
	}

	public static boolean isUpdateForced(StartActivity activity) {
		return activity.updateForced;
	}

	public static int getRemoteVersionCode(StartActivity activity) {
		return activity.remoteVersionCode;
	}

	public static void setAdvertFlag(StartActivity activity, boolean advertFlag) {
		activity.advertFlag = advertFlag;
	}

	public static boolean getAdvertFlag(StartActivity activity) {
		return activity.advertFlag;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ReceiverRegistrar.register(getApplicationContext(), networkReceiver);
		setContentView(R.layout.start_activity);
		SolleLiaApplication.channel = EditTextUtil.getMetaData(
				StartActivity.this, "UMENG_CHANNEL", "0");
		splashImage = (ImageView) findViewById(R.id.splash_image);
		defaultLayout = (RelativeLayout) findViewById(R.id.default_layout);
		metrics = new DisplayMetrics();
		// With COMPLEX_UNIT_PX, applyDimension returns the value unchanged, so the distance is the
		// raw pixel size of the dimension resource.
		logoTranslateDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.start_logo_translate), metrics);
		startLogo = (ImageView)findViewById(R.id.start_logo);
		startWord = (ImageView)findViewById(R.id.start_word);
		prefs = getSharedPreferences("config", MODE_PRIVATE);
		PackageInfo info = EditTextUtil.getPackageInfo(getApplicationContext());
		// The key includes versionName, so a build with a new version name reads a separate flag,
		// which defaults to true.
		isFirstTime = prefs.getBoolean(info.versionName + "isFirstTime", true);
		// 拷贝city.db到files文件夹下
		prepareCityDatabase();
		// Message 8 is scheduled 5 s ahead whatever the request outcome is. requestSuccess and the
		// parse-failure path schedule the same message again with shorter delays.
		delayHandler.sendEmptyMessageDelayed(8, 5000);
		active = true;
		startLogoAnimation();
		// The URL is BASE_URL + "init/1/" + width "*" height, for example ".../init/1/1080*1920"
		// on a 1080×1920 screen.
		HttpRequest.sendRequest(this,
				this,
				ApiConfig.BASE_URL + "init" + File.separator + "1" + File.separator
						+ EditTextUtil.getScreenWidth(StartActivity.this) + "*"
						+ EditTextUtil.getScreenHeight(StartActivity.this), requestTag);
	}

	/**
	 * logo动画
	 */
	private void startLogoAnimation() {
		// The logo slides up by logoTranslateDistance over 800 ms and stays there because
		// fillAfter is set.
		TranslateAnimation logoUpAnimation = new TranslateAnimation(0, 0, 0,-logoTranslateDistance);
		logoUpAnimation.setDuration(800);
		logoUpAnimation.setFillAfter(true);
		startLogo.startAnimation(logoUpAnimation);
		
		// The word animations start with an 800 ms offset so they begin when the logo stops. The
		// 20 ms fade makes the word appear almost at once. AnimationEndListener is attached to
		// this set, not to the logo animation.
		AnimationSet setAnimation = new AnimationSet(true);
		setAnimation.setFillAfter(true);
		setAnimation.setAnimationListener(new AnimationEndListener(this));

		TranslateAnimation wordUpAnimation = new TranslateAnimation(0, 0, 0,-logoTranslateDistance);
		wordUpAnimation.setDuration(800);
		wordUpAnimation.setStartOffset(800);
		wordUpAnimation.setFillAfter(true);

		AlphaAnimation wordAlphaAnimation = new AlphaAnimation(0.0f, 1.0f);
		wordAlphaAnimation.setDuration(20);
		wordAlphaAnimation.setFillAfter(true);
		wordAlphaAnimation.setStartOffset(800);

		setAnimation.addAnimation(wordUpAnimation);
		setAnimation.addAnimation(wordAlphaAnimation);
		startWord.startAnimation(setAnimation);
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (updateDialog != null) {
			updateDialog.dismiss();
		}
	}

	/**
	 * Each call with countdown > 0 reposts countdownRunnable 1 s later and decrements. Starting
	 * from 7, seven calls decrement and repost, and the eighth call stops and may navigate.
	 */
	public void onCountdownTick() {
		ToastUtil.log("wl", "time==" + countdown);
		if (countdown > 0) {
			// Removing the runnable before posting it keeps at most one copy pending, even if this
			// method is entered twice.
			uiHandler.removeCallbacks(countdownRunnable);
			uiHandler.postDelayed(countdownRunnable, 1000);
			countdownDone = false;
			countdown--;
		} else {
			uiHandler.removeCallbacks(countdownRunnable);
			countdownDone = true;
			// && binds tighter than ||, so the test is (needUpdate && needsAutoUpdate()) ||
			// updateForced.
			if (needUpdate && needsAutoUpdate() || updateForced) {
				// Ignore, auto-update take responsibilities.
			} else {
				goToNextActivity();
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		JPushInterface.onResume(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed, so the user cannot leave the splash screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
		JPushInterface.onPause(this);
	}

	@Override
	public void requestException(int what, JSONObject result, String tag) {
		// Any request error skips the countdown and goes straight to the next screen.
		goToNextActivity();
	}

	@Override
	public void requestSuccess(JSONObject result, String tag) {
		if (tag.equals(requestTag)) {
			try {
				JSONObject data = result.getJSONObject("data");
				// If the text already contains a newline, another newline is added in front of it,
				// so "a\nb" becomes "\na\nb".
				SolleLiaApplication.sunShineDesp = result.getJSONObject(
						"data").getString("sunShineDesp")
						.contains("\n") ? "\n"
						+ result.getJSONObject("data").getString("sunShineDesp")
						: result.getJSONObject("data").getString("sunShineDesp");
				SolleLiaApplication.sunShineUrl = result.getJSONObject(
						"data").getString("sunShineUrl");
				String status = data.getJSONObject("maintenanceInfo")
						.getString("status");
				// Only status "0" continues the normal flow. Any other value shows the maintenance
				// confirm dialog instead.
				if (status.equals("0")) {
					needUpdate = false;
					// org.json's NULL sentinel equals null, so a JSON null "version" skips this
					// block. A missing key throws and ends up in the catch.
					if (!data.get("version").equals(null)) {
						versionInfo = SolleLiaApplication.from(getApplication()).parseObject(result.getJSONObject("data").getJSONObject("version"),VersionInfo.class);
						SolleLiaApplication.versionInfo = versionInfo;
						updateForced = false;
						// The flag starts as the inverse of isEnable, and the branches below then
						// settle its final value.
						updateForced = !versionInfo.isEnable();
						// Example: a local code of 12 and a remote code of "13" give needUpdate =
						// true.
						needUpdate = EditTextUtil.getVersionCode(StartActivity.this) < Integer
								.parseInt(versionInfo.getCode());
						remoteVersionCode = Integer.parseInt(versionInfo
								.getCode());
						if (versionInfo.isEnable()) {
							// The optional prompt appears only when the version is newer and
							// needsAutoUpdate agrees. Otherwise needUpdate is cleared so that the
							// countdown can navigate.
							if (needUpdate && needsAutoUpdate()) {
								needUpdate = true;
								if (active) {
									// This dialog shows the raw "content" string as plain text.
									// The forced dialog below renders the same content as HTML.
									showUpdateDialog(result.getJSONObject("data").getJSONObject("version").getString("content"));
								}
							} else {
								needUpdate = false;
							}
						} else if (active && EditTextUtil.getVersionCode(StartActivity.this) < Integer.parseInt(versionInfo.getCode())) {
							updateForced = true;
							LayoutInflater inflater = LayoutInflater
									.from(StartActivity.this);
							final RelativeLayout updateView = (RelativeLayout) inflater
									.inflate(R.layout.dialog_update, null);
							 WebView updateWebView =(WebView) updateView
									.findViewById(R.id.wv_update_msg);
							 updateWebView.setBackgroundColor(getResources().getColor(R.color.white));
							 updateWebView.loadDataWithBaseURL(null, versionInfo.getContent(),"text/html", "utf-8", null);
							new AlertDialog.Builder(
									StartActivity.this)
									.setIcon(com.seltadex.sdk.v2.R.drawable.ic_launcher)
									.setTitle(R.string.app_name)
									.setView(updateView)
									.setPositiveButton(
											"马上升级",
											new UpgradeClickListener(this))
									.setCancelable(false).show();
						}else{
							updateForced = false;
						}
					}
					// 读取闪屏图片信息
					if (!data.isNull("advertStatus")
							&& data.getBoolean("advertStatus") == true) {
						splashBitmap = BitmapFactory.decodeResource(
								getResources(), R.drawable.start_default);
						splashImage.setBackgroundResource(R.drawable.start_default);
						AlphaAnimation defaultAnimation = new AlphaAnimation(0.0f, 1.0f);
						defaultAnimation.setDuration(2000);
						// advertFlag is only read here. It is written from outside through
						// setAdvertFlag.
						if (!advertFlag) {
							countdown = 7;// 闪屏时间7s,延时3.5s播放动画
							defaultAnimation.setStartOffset(3500);
						} else {
							countdown = 5;// 闪屏时间5s,延时2.5s播放动画
							defaultAnimation.setStartOffset(2500);
						}
						uiHandler.postDelayed(countdownRunnable, 1000);
						defaultAnimation.setFillAfter(true);
						splashImage.startAnimation(defaultAnimation);
					} else if (!data.get("splash").equals(null)) {
						splashPic = data.getJSONObject("splash").getString(
								"pic");
						if (!"".equals(splashPic)) {
							uiHandler.postDelayed(countdownRunnable, 1000);
							RequestQueueSingleton.getInstance(StartActivity.this)
									.getImageLoader()
									.get(StringUtils.toImageUrl(splashPic),
											new SplashLoadCallback(this));
						}
					} else if (needUpdate && needsAutoUpdate() || updateForced) {
					} else {
						delayHandler.sendEmptyMessageDelayed(8, 2000);// 没有闪屏图片并且没有版本更新，延时2s跳转到下一个界面
					}
				} else {
					DialogUtils.showConfirmDialog(StartActivity.this, "服务器正在维护，请稍后再试！", "确定", new MaintenanceDialogListener(this));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				delayHandler.sendEmptyMessageDelayed(8, 3000);// 解析失败，延时3s跳转到下一个界面
			}
		}
	}

	public static boolean shouldAutoUpdate(StartActivity activity) {
		return activity.needsAutoUpdate();
	}

	/**
	 * Returns true when the stored "autoupdate" value differs from remoteVersionCode. The default
	 * of 0 makes any nonzero remote code count as due. If the key holds another type, getInt
	 * throws; the value is then replaced with the remote code and false is returned.
	 */
	private boolean needsAutoUpdate() {
		try {
			int localUpdate = prefs.getInt("autoupdate", 0);
			return (localUpdate != remoteVersionCode);
		} catch (Exception e) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.remove("autoupdate");
			editor.putInt("autoupdate", remoteVersionCode);
			editor.commit();
			return false;
		}
	}

	/**
	 * Records the screen size in the application statics. It sizes the dialog to 4/5 of the screen
	 * width (1080 px gives 864) and routes the three buttons to their listeners.
	 */
	protected void showUpdateDialog(String mUpdateMsg) {
		LayoutInflater canpanamaInflater = LayoutInflater
				.from(StartActivity.this);// 填充自定义布局
		View dialogView = canpanamaInflater.inflate(R.layout.dialog_with_three_buttons, null);
		Button next_time_bt = (Button) dialogView.findViewById(R.id.bt_next_time);
		Button never_bt = (Button) dialogView.findViewById(R.id.bt_never);
		Button update_bt = (Button) dialogView.findViewById(R.id.bt_update);
		TextView content_tv = (TextView) dialogView.findViewById(R.id.tv_content);
		content_tv.setText(mUpdateMsg);
		never_bt.setOnClickListener(new NeverClickListener(this));
		next_time_bt.setOnClickListener(new NextTimeClickListener(this));
		update_bt.setOnClickListener(new UpdateButtonListener(this));
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		SolleLiaApplication.screenWidth = metric.widthPixels;
		SolleLiaApplication.screenHeight = metric.heightPixels;
		updateDialog = new Dialog(StartActivity.this, R.style.notitle_dialog);
		updateDialog.setCanceledOnTouchOutside(false);
		updateDialog.setContentView(dialogView,
				new ViewGroup.LayoutParams(
				SolleLiaApplication.screenWidth* 4 / 5,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		updateDialog.getWindow().setWindowAnimations(R.style.dialog_Animation);
		updateDialog.show();
	}

	public static void beginDownload(StartActivity activity, String url) {
		activity.startDownload(url);
	}

	private void startDownload(String url) {

		// Without mounted external storage, it shows a toast and returns before any dialog or
		// thread is created.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			progressDialog = new ProgressDialog(StartActivity.this);
		} else {
			EditTextUtil.showToast(getApplicationContext(), "检查sd卡状态");
			return;
		}
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		// The size string is parsed as a float and truncated, so "12.7" gives a maximum of 12.
		progressDialog.setMax((int) Float.parseFloat(versionInfo.getSize())); // MAX为最大的进度值
		progressDialog.setTitle("下载");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setMessage("正在下载新的版本");
		progressDialog.show();

		downloadThread = new DownloadThread(this,url);
		downloadThread.start();
	}

	/**
	 * The APK is installed only when AppUtil.isSignedLikeSelf accepts it. Otherwise the user sees
	 * a failure toast and the normal navigation. The installer receives a FileProvider URI under
	 * the "<package>.fileprovider" authority with read permission, and this activity then
	 * finishes.
	 */
	public void installApk(File file) {
		if (!AppUtil.isSignedLikeSelf(file)) {
			ToastUtil.show(this, "下载失败");
			goToNextActivity();
			return;
		}
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setDataAndType(FileProvider.getUriForFile(this,
				getPackageName() + ".fileprovider", file),
				"application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		startActivity(intent);
		finish();
	}

	public static void navigateNext(StartActivity activity) {
		activity.goToNextActivity();
	}

	/**
	 * 从闪屏界面跳转到下一个界面
	 */
	private void goToNextActivity() {
		// finish() makes isFinishing true, so when the delayed message, the countdown or the error
		// path arrive here again, they do not start a second screen.
		if (!isFinishing()) {
			Intent intent = new Intent();
			// A first run wins, then the pattern lock (the stored flag, or all three application
			// pattern flags set), and otherwise MainActivity.
			if (isFirstTime) {
				intent.setClass(StartActivity.this, WelcomeNewActivity.class);
			} else if (prefs.getBoolean("isPatternInFront", false)
					|| (SolleLiaApplication.isPatternLoaded
							&& SolleLiaApplication.isPatternSetted && SolleLiaApplication.isPatternOn)) {
				intent.setClass(StartActivity.this, PatternLoginActivity.class);
				SolleLiaApplication.patternFromStart = true;
			} else {
				intent.setClass(StartActivity.this, MainActivity.class);
			}
			startActivity(intent);
			finish();
		}
		launching = !launching;
	}

	/**
	 * The copy runs on a separate thread and only when city.db is absent from the internal files
	 * directory.
	 */
	private void prepareCityDatabase() {
		File cityDbFile = new File(getFilesDir(), "city.db");
		if (!cityDbFile.exists()) {
			new CityDbCopyThread(this).start();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears a pending countdown so that it cannot fire after destruction and navigate.
		if (countdownDone == false) {
			countdown = 0;
			countdownDone = true;
			uiHandler.removeCallbacks(countdownRunnable);
		}
		// Late responses check this flag before they show dialogs.
		active = false;
		ReceiverRegistrar.unregister(getApplicationContext(), networkReceiver);
	}
}
