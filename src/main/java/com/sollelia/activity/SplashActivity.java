/*
 * Runs the startup sequence. onCreate asks the server for its state, and either the response or an
 * exception for that request starts the local setup (preferences, the pattern_password table, the
 * city database copy) and the version checks. All requests carry integer tags, and the shared
 * callbacks onFinished, onException, onCommenException and onCanceled branch on those tags. The
 * update path ends either in loadMainUI or in a dialog whose download runs on a background thread
 * and reports back through the handler. There the APK is installed only if its package name and
 * signatures match the installed app. loadMainUI schedules the push service alarm, picks the next
 * screen from the first-run flag, the stored pattern state and the logout flag, then finishes this
 * activity.
 */
package com.sollelia.activity;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.service.PushService;
import com.sollelia.util.DownLoadUtils;
import com.sollelia.util.MyDataBase;
import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * 应用程序启动类：显示欢迎界面并跳转到主界面
 */
public class SplashActivity extends XSBaseAct implements WebRequestTask.WebRequestCallbackInfc {
	/**
	 * Static, so it outlives this instance. While it is true, loadMainUI does nothing. It is set
	 * when the current-version check fails with code 4 and cleared by that warning dialog's
	 * dismiss listener.
	 */
	private static boolean hasWarning = false;
	private static final long serialVersionUID = -6848440742398137709L;
	/**
	 * Request tags passed to NetServiceManager and handed back to the callbacks, which branch on
	 * them. No callback has a branch for reportDeviceTag.
	 */
	private static final int reportDeviceTag = 1;
	private static final int updateTag = 2;
	private static final int checkCurrentVersionTag = 3;
	private String versionUrl;
	private String versionContent; // 版本说明
	private String versionName; // 新的版本叫什么
	private int versionCode; // 新的版本号
	private String createTime; // 发布时间
	/**
	 * These fields are filled from the update response in onFinished. fileSize later becomes the
	 * progress dialog's maximum in downLoadNewAPK.
	 */
	private int fileSize; // 文件大小
	/**
	 * Read from preferences in initData, with a default of true. loadMainUI opens the pattern
	 * login only when this is false.
	 */
	private boolean isLogout; // 是否已经退出登录
	private TextView mVersion; // 版本名称
	private ProgressBar mProgress;
	//如果是第一次使用,开启引导界面
	private boolean isFirstTime = true; // 是否是第一次进入软件
	private Intent intent;
	/**
	 * Opened in the server-state callbacks, used by initDataBase and the pattern lookup, and
	 * closed again in the same callback. Both uses must happen before that close.
	 */
	private SQLiteDatabase writableDatabase;
	private SharedPreferences sp; //配置存储
	//存储模式开关和模式密码是否可用字段，以区分账号
	private String isPatternOn = "";
	/**
	 * Both values start as empty strings. If no username is stored or no row matches,
	 * isPatternOn.equals("Y") is false and loadMainUI goes to FindPasswordBackActivity.
	 */
	private String isPatternSetted = "";
	// 用于进度条
	private ProgressDialog pd;
	/**
	 * Non-null once a download thread has been created. The warning dialog's dismiss listener
	 * checks it so it does not navigate while a download is running.
	 */
	private Thread download;
	public static final int DOWNLOAD_ERROR = 6;
	public static final int DOWNLOAD_SUCCESS = 7;
	public static final int SERVER_ERROR = 3;
	public static final int URL_ERROR = 4;
	public static final int NETWORK_ERROR = 5;
	/**
	 * Tag for the server-state request made in onCreate.
	 */
	private static final int CHECK_SERVER = 4;
	/**
	 * Created on the UI thread, so it runs on the main looper. It receives download results from
	 * the download thread and also runs the delayed navigation runnables.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case DOWNLOAD_SUCCESS:
				File apkFile = (File) msg.obj;
				// The APK is installed only when hasSameSignature passes. Otherwise the file is
				// deleted, a failure toast is shown and startup continues to the next screen.
				if (hasSameSignature(apkFile)) {
					installApk(apkFile);
					break;
				}
				apkFile.delete();
				MyUtil.showSpecToast(SplashActivity.this, "文件下载失败");
				loadMainUI();
				break;
			case DOWNLOAD_ERROR:
				MyUtil.showSpecToast(SplashActivity.this, "文件下载失败");
				loadMainUI();
				break;
		}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		// All further startup work waits for this request's callback. Until then, sp, mProgress,
		// mVersion and writableDatabase are still null.
		NetServiceManager.serverState(this, false, false, null, this, CHECK_SERVER);
	}

	/**
	 * 第一次使用时向表中存入一条数据,因为当设置模式后,要修改表中的指定字段,如果无此条记录,修改无效
	 */
	private void initDataBase() {
		ContentValues values = new ContentValues();
		//当第一次在本机上登录时,手势缓存数据表中会插入一条用户名为空的数据,如果不初始化,那么在登录后如果设置了模式密码,该用户名也要
		//在该表中相应的设置为true
		values.put("account", "");
		values.put("login_password", "");
		values.put("pattern_password", "");
		values.put("user_id", "");
		values.put("portrait_url", "");
		values.put("isPatternOn", "N");
		values.put("isPatternSetted", "N");
		
		// Requires writableDatabase to be open, so the callers run it before their close. It runs
		// only while isFirstTime is true.
		writableDatabase.insert("pattern_password", null, values);
	}

	// 服务开启自动启动
	public void startUpServiceAuto() {
		Intent intentBg = new Intent(getThis(), PushService.class);
		// Request code 0 with FLAG_UPDATE_CURRENT yields a matching PendingIntent on every launch.
		// setRepeating with it therefore replaces the earlier alarm rather than adding a second
		// one.
		PendingIntent senderBg = PendingIntent.getService(
				getApplicationContext(), 0, intentBg,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
		// The first run fires at the current elapsed time, then every 1000*60*30 = 1,800,000 ms.
		// ELAPSED_REALTIME_WAKEUP counts time since boot and wakes the device.
		alarm.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock
				.elapsedRealtime(), 1000 * 60 * 30, senderBg); // 半个小时执行一次
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Forwards the lifecycle to the analytics and push SDKs, paired with the calls in onPause.
		MobclickAgent.onResume(this);
		StatService.onResume(this);
		JPushInterface.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);	
		JPushInterface.onPause(this);
	}

	/** 初始化参数 */
	private void initData() {
		// 获取当前软件版本名
		mVersion.setText("版本号：V" + getAppVersionName());
		// 这里先检查是否需要跟新版本，需要的话，直接跟新，不需要的话，这里再检测是不是第一次安装，检测完第一次安装的问题后，启动后面的异步工作。
		boolean autoupdate = sp.getBoolean("autoupdate", true); // 是否需要自动更新
		// The defaults of true mean a fresh install counts as a first run and as logged out.
		isFirstTime = sp.getBoolean("isFirstTime", true);
		isLogout = sp.getBoolean("isLogout", true);
		// autoupdate becomes false only after the user picks the neutral button in
		// showUpdateDialog.
		if (autoupdate) {
			NetServiceManager.obtainVersionUpdateInfo(this, false, false, "检测更新..", this, updateTag);
		} else {
			// 如果用户取消了更新或者不更新，那么就直接进入主界面吧。延迟加载的效果
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					System.out.println("用户选择了不再提示更新");
					getAppVersion(); // 读取当前的版本
					loadMainUI(); // 加载主界面
				}
			}, 2000);
		}
		
		// Device registration is sent once per install. The flag is committed right after the
		// request is issued, independent of its outcome.
		boolean installFirstTime = sp.getBoolean("installFirstTime", true);
		if(installFirstTime){
			// The channel comes from the UMENG_CHANNEL meta-data and falls back to "1" when that
			// key is absent.
			NetServiceManager.registerDevice(this, false, false, "", this, reportDeviceTag, getImei(this),  getAppVersionName(), getMetaDataValue("UMENG_CHANNEL", "1"));
			
			SharedPreferences.Editor editor = sp.edit();
			editor.putBoolean("installFirstTime", false);
			editor.commit();
		}
	}

	/** 将城市数据库拷贝到应用文件目录 */
	private void updateCityDataBase() {
		File file = new File(getFilesDir(), "city.db");
		// The copy is made only when the file is missing, so later launches keep the existing
		// file.
		if (!file.exists()) { // 如果文件不存在，那么才应该进行数据库的转存。
			new Thread() {
				public void run() {
					AssetManager am = getAssets();
					try {
						InputStream is = am.open("city.db");
						File f = new File(getFilesDir(), "city.db");
						FileOutputStream fos = new FileOutputStream(f);
						// Copies in 1024-byte chunks. read returns -1 at the end of the asset
						// stream, which ends the loop.
						byte[] by = new byte[1024];
						int len = -1;
						while ((len = is.read(by)) != -1) {
							fos.write(by, 0, len);
						}
						is.close();
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				};
			}.start();
		}
	}

	/** 判断下载的APK是否为本应用且签名与当前安装的版本一致 */
	private boolean hasSameSignature(File apkFile) {
		// Rejects an archive that cannot be parsed, has no signatures or declares another package
		// name. Otherwise Arrays.equals compares both signature arrays element by element, so they
		// must match in count and order. A failed lookup of the installed package also yields
		// false.
		PackageManager pm = getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(),
				PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null
				|| archive.signatures.length == 0
				|| !getPackageName().equals(archive.packageName)) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(getPackageName(),
					PackageManager.GET_SIGNATURES);
			return Arrays.equals(installed.signatures, archive.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return false;
	}

	/** 安装APK文件 */
	protected void installApk(File file) {
		Intent intent2 = new Intent();
		intent2.setAction(Intent.ACTION_VIEW);
		intent2.addCategory(Intent.CATEGORY_DEFAULT);
		// The authority is packageName + ".fileprovider" and must match this app's declared
		// FileProvider. The read grant lets the installer open the content URI.
		intent2.setDataAndType(FileProvider.getUriForFile(this,
				getPackageName() + ".fileprovider", file),
				"application/vnd.android.package-archive");
		intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		startActivity(intent2);
		finish();// 交给安装程序后退出当前界面
	}

	/** 根据服务器上的url地址获得文件名，由路径得到名称 */
	public static String getFileName(String pathandname) {
		// Returns the text after the last slash, e.g. "dir/sub/app.apk" gives "app.apk". With no
		// slash, lastIndexOf gives -1, start becomes 0 and the whole string is returned.
		int start = pathandname.lastIndexOf("/") + 1;
		return pathandname.substring(start);
	}

	/** 显示更新提示框 */
	protected void showUpdateDialog(String versionContent) {
		RelativeLayout dialogView = (RelativeLayout) View.inflate(this,
				R.layout.dialog_update, null);
		final WebView updateMsg = (WebView) dialogView
				.findViewById(R.id.wv_update_msg);
		// 设置背景颜色
		updateMsg.setBackgroundColor(getResources().getColor(R.color.white));
		// versionContent from the update response is rendered as HTML inside the dialog.
		updateMsg.loadDataWithBaseURL(null, versionContent, "text/html",
				"utf-8", null);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.icon); // 设置图标
		builder.setTitle("发现新版本");
		builder.setView(dialogView);
		// The dialog cannot be dismissed without a button. Each of the three buttons leads either
		// to a download or to loadMainUI.
		builder.setCancelable(false); // 设置为不能够自动消失
		builder.setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			 String url =MyUtil.buildAPKDownURL(versionUrl);
				downLoadNewAPK(url);
			}
		});
		builder.setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				loadMainUI();
			}
		});
		builder.setNeutralButton("不再提醒", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				SharedPreferences.Editor edit = sp.edit();
				// With this stored, initData skips the update request on later launches and goes
				// to the delayed loadMainUI instead.
				edit.putBoolean("autoupdate", false); // 存储更新的状态
				edit.commit();
				loadMainUI();
			}
		});
		builder.show(); // 必须要显示出来

	}
	
	/** 获得手机的IMEI号。下面的代码就是用于获取设备的IMEI号。  */
	private String getImei(Context ctx) {
		TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
		// The value is only used as a parameter of registerDevice in initData.
		String imei = telephonyManager.getDeviceId();
		return imei;
	}
	/** 获得当前应用的版本号，和服务器上的对比，这里返回版本号 */
	private int getAppVersion() {
		PackageManager pm = getPackageManager(); // 鉴定包管理者
		try {
			// getPackageName()：你当前类的包名，0代表是获取版本信息
			PackageInfo packinfo = pm.getPackageInfo(getPackageName(), 0);
			System.out.println("当前版本" + packinfo.versionCode);
			return packinfo.versionCode;
			// 其中versionCode是从AndroidMenifest.xml文件中获得的，是一个int类型的数字。
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// 0 on lookup failure, so onFinished then treats any server versionCode above 0 as newer.
		return 0;
	}

	private String getAppVersionName() {
		PackageManager pm = getPackageManager();
		try {
			PackageInfo packinfo = pm.getPackageInfo(getPackageName(), 0);
			return packinfo.versionName; // 版本名，跟用户相关
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// On failure the splash label shows only its prefix.
		return "";
	}
	private String getMetaDataValue(String name, String def) {
		String apiKey = getMetaDataValue(name);
		// Falls back to def when the key is missing or no meta-data exists.
		return apiKey==null?def:apiKey;
	}
	
	/**
	 * 获取给定key的 MetaData 数据
	 *
	 * @param name
	 *            在 AndroidManifest.xml 中配置的 MetaData 数据，用于作为定义的name
	 * @return MetaData 的字符串值
	 */
	private String getMetaDataValue(String name) {
		Object value = null;
		PackageManager packageManager = getPackageManager();
		ApplicationInfo applicationInfo;
		try {
			applicationInfo = packageManager.getApplicationInfo(
					getPackageName(), PackageManager.GET_META_DATA);
			if (applicationInfo != null && applicationInfo.metaData != null) {
				// Meta-data values may be numbers, so toString below turns them into text, e.g. a
				// numeric 1 becomes "1". A missing key returns null.
				value = applicationInfo.metaData.get(name);
			}
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException(
					"Could not read the name in the manifest file.", e);
		}
		if (value == null) {
			return null;
		}
		return value.toString();
	}
	
	/** 加载界面区 */
	private void loadMainUI() {
		// Navigation is skipped while the forced-update warning is up. The dismiss listener clears
		// the flag and calls this again unless a download has started.
		if (!hasWarning) { // 如果没有弹警告框
			// Runs before every navigation, so each exit from the splash schedules the push
			// service.
			startUpServiceAuto();
			// A first run goes to IntroActivity. Otherwise the pattern login opens only when the
			// stored value is exactly "Y" and the user has not logged out, and
			// XSApplication.isPatternOn mirrors that choice.
			if (!isFirstTime) { // 如果是已经安装使用了
				if (isPatternOn.equals("Y") && !isLogout) { // 用户设置了模式登录，并且没有主动退出
					intent = new Intent(SplashActivity.this,
							PatternLoginActivity.class);
					XSApplication.isPatternOn = true; // 设置模式开启
				} else {
					XSApplication.isPatternOn = false;
					intent = new Intent(SplashActivity.this,
							FindPasswordBackActivity.class);
				}
			} else { // 未安装
				intent = new Intent(getApplicationContext(),
						IntroActivity.class);
			}
			startActivity(intent);
			// Finishing removes the splash, so Back from the next screen does not return here.
			finish();
		}
		
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {
		
	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse r, int tag) {

		if (tag == updateTag) {
			mProgress.setVisibility(View.GONE);
			// getIntValue yields 0 for a missing key, so a missing versionCode lets the installed
			// version pass the check below.
			fileSize = r.result.getIntValue("fileSize");
			createTime = r.result.getString("createTime");
			versionContent = r.result.getString("versionContent");
			versionUrl = r.result.getString("versionUrl");
			versionCode = r.result.getIntValue("versionCode");
			System.out.println("服务器获取的：" + versionCode);
			versionName = r.result.getString("versionName");
			// Example: installed 12 and server 13 shows the update dialog, while installed 13 and
			// server 13 goes straight on.
			if (getAppVersion() >= versionCode) {
				loadMainUI();// 直接进入主界面
			} else {
				// 如果版本号落后 ，则显示升级框
				showUpdateDialog(versionContent);
			}
		}
		
		if(tag==CHECK_SERVER){
			JSONObject obj = r.result;
			// Without the onMaintenance key this callback does nothing more. Any value other than
			// "0" counts as maintenance.
			if(obj.containsKey("onMaintenance")){
				boolean isMaintain = true;
				if(obj.getString("onMaintenance").equals("0")){
					isMaintain = false;
				}
				if(isMaintain){
					// In maintenance the OK button closes the activity without any setup or
					// navigation.
					Dialog dialog =new AlertDialog.Builder(this).setTitle("提示")
					.setMessage(obj.getString("message")).setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							finish();
						}
					}).create();//创建对话框  
			        dialog.show();  
				}else{
					// 检测当前软件版本
					NetServiceManager.checkCurrentVersion(this, false, false, null, this, checkCurrentVersionTag);
					// 初始化各个参数
					getResources();
					mProgress = (ProgressBar) findViewById(R.id.pb_loading);
					mVersion = (TextView) findViewById(R.id.tv_version);
					sp = getSharedPreferences("config",
							Context.MODE_PRIVATE);
					
					// 初始化数据库
					MyDataBase.DatabaseHelper databaseHelper = new MyDataBase.DatabaseHelper(this);
					writableDatabase = databaseHelper.getWritableDatabase();
					
					// initData loads isFirstTime from preferences, so it must run before the check
					// below, which would otherwise still see the initial true.
					initData();
					
					if (isFirstTime) { // 如果是首次安装启动,那么开启接收推送消息
						SharedPreferences.Editor ed = sp.edit();
						ed.putBoolean("pushMessage", true);
						ed.commit();
						// 首次安装启动时，初始化数据库
						initDataBase();
					}
					
					if (!StringUtil.isEmpty(sp.getString("LastLoginUsername", ""))) { // 如果用户名不为空,说明之前已经登录过
						//查询数据库中该账号的模式密码是否设置过
						String[] columns = { "isPatternOn", "isPatternSetted" };
						String selection = "account LIKE ?";
						String[] selectionArgs = { sp.getString(
								"LastLoginUsername", "") };
						// The lookup uses the stored username as the LIKE argument. Only the first
						// row counts, and with no match the pattern fields keep their empty
						// strings.
						Cursor c = writableDatabase.query("pattern_password",
								columns, selection, selectionArgs, null, null,
								null);
						if (c.moveToFirst()) {
							isPatternOn = c.getString(c
									.getColumnIndex("isPatternOn"));
							isPatternSetted = c.getString(c
									.getColumnIndex("isPatternSetted"));
						}
						c.close();
					}
					// Closed here, so nothing later in the startup uses writableDatabase.
					writableDatabase.close();
					// 将城市数据库拷贝到手机指定目录,先判断是否已拷贝
					updateCityDataBase();
					
				}
			}
		}
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		if (tag == updateTag) {
			// Codes 2 and 9 get a toast. Every code then continues to loadMainUI after one second.
			switch (e.code) {
			case 2:
				MyUtil.showSpecToast(this, "参数异常");
				break;
			case 9:
				MyUtil.showSpecToast(this, "系统异常");
				break;
			default:
				break;
			}
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					loadMainUI();
				}
			}, 1000);// 停留1秒后进入下一个界面
		} else if (tag == checkCurrentVersionTag) {
			switch (e.code) {
			case 4:
				// Set before the dialog, so a loadMainUI call from the update flow does nothing
				// while the warning is open.
				hasWarning = true;
				final JSONObject obj = e.getObj();
				if (!isFinishing()) 
				{
					new AlertDialog.Builder(this).setIcon(R.drawable.icon)
							.setTitle(R.string.app_name).setMessage(obj.getString("messager"))
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									String url = obj.getString("updateUrl");
									if (url.startsWith("http://")) {
										downLoadNewAPK(url);
									}
								}
							})
							.setCancelable(false)
							.show()
							.setOnDismissListener(new DialogInterface.OnDismissListener(){
								public void onDismiss(DialogInterface dialog) {
									// download is assigned in downLoadNewAPK, so once a download
									// thread exists the listener leaves the next step to the
									// download result in the handler.
									if (hasWarning && download == null) {
										hasWarning = false;
										loadMainUI();
									}
								}
							});
				}
				break;
			default:
				break;
			}
		}
		
		// Any exception on the server-state request runs the same setup as the non-maintenance
		// branch of onFinished.
		if(tag==CHECK_SERVER){
			//如果遇到任何异常，那么我们还是得检测下软件版本
			NetServiceManager.checkCurrentVersion(this, false, false, null, this, checkCurrentVersionTag);
			// 初始化各个参数
			getResources();
			mProgress = (ProgressBar) findViewById(R.id.pb_loading);
			mVersion = (TextView) findViewById(R.id.tv_version);
			sp = getSharedPreferences("config",
					Context.MODE_PRIVATE);
			
			// 初始化数据库
			MyDataBase.DatabaseHelper databaseHelper = new MyDataBase.DatabaseHelper(this);
			writableDatabase = databaseHelper.getWritableDatabase();
			
			initData();
			
			if (isFirstTime) { // 如果是首次安装启动,那么开启接收推送消息
				SharedPreferences.Editor ed = sp.edit();
				ed.putBoolean("pushMessage", true);
				ed.commit();
				// 首次安装启动时，初始化数据库
				initDataBase();
			}
			
			if (!StringUtil.isEmpty(sp.getString("LastLoginUsername", ""))) { // 如果用户名不为空,说明之前已经登录过
				//查询数据库中该账号的模式密码是否设置过
				String[] columns = { "isPatternOn", "isPatternSetted" };
				String selection = "account LIKE ?";
				String[] selectionArgs = { sp.getString(
						"LastLoginUsername", "") };
				Cursor c = writableDatabase.query("pattern_password",
						columns, selection, selectionArgs, null, null,
						null);
				if (c.moveToFirst()) {
					isPatternOn = c.getString(c
							.getColumnIndex("isPatternOn"));
					isPatternSetted = c.getString(c
							.getColumnIndex("isPatternSetted"));
				}
				c.close();
			}
			writableDatabase.close();
			// 将城市数据库拷贝到手机指定目录,先判断是否已拷贝
			updateCityDataBase();
		}
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {
		// A canceled request of any tag leads to loadMainUI after 2000 ms.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				loadMainUI(); // 加载主界面
			}
		}, 2000);
	}

	@Override
	public void handleResult(WebRequestTask wtk, Object res, int tag) {}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		// Returns null; this activity itself is passed as the callback in every request it makes.
		return null;
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
		// A generic failure of the update request goes straight to loadMainUI without a delay. A
		// failure of the server-state request runs the same setup as the other callbacks.
		if (tag == updateTag) 
		{
			loadMainUI();// 直接进入主界面
		}
		if(tag==CHECK_SERVER){
			//如果遇到任何异常，那么我们还是得检测下软件版本
			NetServiceManager.checkCurrentVersion(this, false, false, null, this, checkCurrentVersionTag);
			// 初始化各个参数
			getResources();
			mProgress = (ProgressBar) findViewById(R.id.pb_loading);
			mVersion = (TextView) findViewById(R.id.tv_version);
			sp = getSharedPreferences("config",
					Context.MODE_PRIVATE);
			
			// 初始化数据库
			MyDataBase.DatabaseHelper databaseHelper = new MyDataBase.DatabaseHelper(this);
			writableDatabase = databaseHelper.getWritableDatabase();
			
			initData();
			
			if (isFirstTime) { // 如果是首次安装启动,那么开启接收推送消息
				SharedPreferences.Editor ed = sp.edit();
				ed.putBoolean("pushMessage", true);
				ed.commit();
				// 首次安装启动时，初始化数据库
				initDataBase();
			}
			
			if (!StringUtil.isEmpty(sp.getString("LastLoginUsername", ""))) { // 如果用户名不为空,说明之前已经登录过
				//查询数据库中该账号的模式密码是否设置过
				String[] columns = { "isPatternOn", "isPatternSetted" };
				String selection = "account LIKE ?";
				String[] selectionArgs = { sp.getString(
						"LastLoginUsername", "") };
				Cursor c = writableDatabase.query("pattern_password",
						columns, selection, selectionArgs, null, null,
						null);
				if (c.moveToFirst()) {
					isPatternOn = c.getString(c
							.getColumnIndex("isPatternOn"));
					isPatternSetted = c.getString(c
							.getColumnIndex("isPatternSetted"));
				}
				c.close();
			}
			writableDatabase.close();
			// 将城市数据库拷贝到手机指定目录,先判断是否已拷贝
			updateCityDataBase();
		}
	}

	/** 下载新的APK，同时显示下载进度条 */
	private void downLoadNewAPK(final String url) {
		// Without mounted external storage only a toast is shown. No download thread is created
		// and no navigation follows.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			// 如果SD卡可用，则生成进度条
			pd = new ProgressDialog(this);
			pd.setCancelable(false);
			pd.setCanceledOnTouchOutside(false);
			// The maximum is the fileSize from the update response, or 0 if no update response has
			// arrived.
			pd.setMax(fileSize);
			pd.setTitle("下载");
			pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			pd.setMessage("正在下载新的版本");
			pd.show();

			download = new Thread() {
				@Override
				public void run() {
					// Saves to the external storage root under the file name taken from the end of
					// the URL.
					String savedPath = Environment
							.getExternalStorageDirectory()
							// 获取SD卡的本地目录的地址
							.getAbsolutePath()
							+ "/" + getFileName(url);
					System.out.println("apkURL----" + url);
					File file = DownLoadUtils.download(url, savedPath, pd);
					Message msg = Message.obtain();
					// A null result from DownLoadUtils.download is treated as a failed download.
					if (file == null) {
						msg.what = DOWNLOAD_ERROR;
					} else {
						msg.what = DOWNLOAD_SUCCESS;
						msg.obj = file;
					}

					// The result goes to the handler so that installing or navigating happens on
					// the main thread.
					handler.sendMessage(msg);
					pd.dismiss();
				}
			};
			download.start();
		} else {
			MyUtil.showSpecToast(getApplicationContext(), "检查sd卡状态");
		}
	}

}
