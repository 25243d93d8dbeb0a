/*
 * Launch screen that shows the installed version name and then decides which screen opens next.
 * onCreate reads the "config" preferences, inserts a blank row into the pattern_password table on
 * first run, and loads the gesture-lock flags of the last logged-in account before closing the
 * database. initData either asks the server for version info, whose results come back through the
 * callback methods tagged updateTag, or waits two seconds. The paths then end in loadMainUI, or in
 * installApk after a confirmed, signature-checked download. isFirstTime, isLogout and isPatternOn,
 * filled during onCreate, choose the next screen in loadMainUI.
 */
package com.sollelia.sollelia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.sollelia.util.MyUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.util.DownLoadUtils;
import com.sollelia.util.MyDataBase;
import com.sollelia.util.StringUtil;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class SplashActivity extends Activity implements WebRequestTask.WebRequestCallbackInfc {
	/**
	 * Server-reported version code; onFinished compares it with the installed code for equality
	 * only.
	 */
	private int versionCode;

	/**
	 * Used as the maximum of the download progress dialog.
	 */
	private int fileSize;// apk文件大小

	private String versionUrl;// apk下载的url地址

	private String createTime;// apk创建时间

	private String versionName;// 版本号

	private String versionContent;// 更新说明

	private static final int reportDeviceTag = 1;// 注册设备

	private static final int updateTag = 2;// 版本更新

	public static final int SERVER_ERROR = 3;// 服务器异常

	public static final int URL_ERROR = 4;// url错误

	public static final int NETWORK_ERROR = 5;// 网络错误

	public static final int DOWNLOAD_ERROR = 6;// 文件下载错误
	public static final int DOWNLOAD_SUCCESS = 7;// 文件下载成功

	private ProgressBar mProgress;

	private TextView mVersion;

	private ProgressDialog pd;

	private SharedPreferences sp;

	private SQLiteDatabase writableDatabase;

	/**
	 * Created on the main thread, so the download thread's result and the delayed navigation
	 * runnables all run on the UI thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Re-enables hardware keys, which the upgrade button disabled while the progress
			// dialog was up; this happens for any message.
			SolleLiaActivity.couldKeyCancel = true;
			switch (msg.what) {
			case DOWNLOAD_ERROR:
				MyUtil.showSpecToast(SplashActivity.this, "文件下载失败");
				loadMainUI();
				break;
			case DOWNLOAD_SUCCESS:
				File apkFile = (File) msg.obj;
				installApk(apkFile);
				break;
			}
		}
	};

	/** 判断是否是第一次进入软件 */
	private boolean isFirstTime = true;

	/** 判断是否注销登录 */
	private boolean isLogout;

	private Intent intent;
	/**
	 * Holds "Y" or "N" from the table for the last account; it stays "" when there is none, which
	 * sends loadMainUI to LoginActivity.
	 */
	private String isPatternOn = "";
	private String isPatternSetted = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		mProgress = (ProgressBar) findViewById(R.id.pb_loading);
		mVersion = (TextView) findViewById(R.id.tv_version);
		sp = getSharedPreferences("config", MODE_PRIVATE);

		MyDataBase.DatabaseHelper dh = new MyDataBase.DatabaseHelper(this);
		// One database handle serves both the first-run insert and the gesture query; it is closed
		// at the end of onCreate, so neither may run later.
		writableDatabase = dh.getWritableDatabase();

		// Must run before the isFirstTime check because it loads that flag from preferences;
		// otherwise the field keeps its default true and the blank row is inserted on every
		// launch.
		initData();

		if (isFirstTime) {// 第一次登录
			initDataBase();
		}

		if (!StringUtil.isEmpty(sp.getString("LastLoginUsername", ""))) {// 上次登录账户非空，从本地数据库取出该账户的手势设置
			String[] columns = { "isPatternOn", "isPatternSetted" };
			// LIKE treats '%' and '_' in the stored name as wildcards, and only the first matching
			// row is read.
			String selection = "account LIKE ?";
			String[] selectionArgs = { sp.getString("LastLoginUsername", "") };
			Cursor c = writableDatabase.query("pattern_password", columns, selection, selectionArgs, null, null, null);
			if (c.moveToFirst()) {
				isPatternOn = c.getString(c.getColumnIndex("isPatternOn"));
				isPatternSetted = c.getString(c.getColumnIndex("isPatternSetted"));
			}
			c.close();
		}
		writableDatabase.close();
	}

	/**
	 * Seeds an empty account row with both gesture flags "N", so a later lookup finds gesture
	 * login off.
	 */
	private void initDataBase() {
		ContentValues values = new ContentValues();
		values.put("account", "");
		values.put("login_password", "");
		values.put("pattern_password", "");
		values.put("user_id", "");
		values.put("portrait_url", "");
		values.put("isPatternOn", "N");
		values.put("isPatternSetted", "N");
		writableDatabase.insert("pattern_password", null, values);
	}

	private void initData() {
		mVersion.setText("版本号：V" + getAppVersionName());
		// Defaults to false, and the "不再提醒" button writes false, so in those cases no server check
		// is made and the splash only waits two seconds.
		boolean autoupdate = sp.getBoolean("autoupdate", false);
		isFirstTime = sp.getBoolean("isFirstTime", true);
		isLogout = sp.getBoolean("isLogout", true);

		if (autoupdate) {
			NetServiceManager.obtainVersionUpdateInfo(this, false, false, "检测更新..", this, updateTag);
		} else {
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					System.out.println("用户选择了不再提示更新");
					// The returned code is discarded; the call only prints the installed version.
					getAppVersion();
					loadMainUI();
				}
			}, 2000);
		}

		boolean installFirstTime = sp.getBoolean("installFirstTime", true);// 判断当前程序是否是第一次安装
		// The flag is cleared right after the request is issued, without waiting for its result,
		// so the report is attempted once per install.
		if (installFirstTime) {// 如果是第一次安装，需要上报渠道号（在AndroidManifest里配置）
			NetServiceManager.registerDevice(this, false, false, "", this, reportDeviceTag, getImei(), getAppVersionName(),
					getMetaDataValue("UMENG_CHANNEL", "1"));
			SharedPreferences.Editor editor = sp.edit();
			editor.putBoolean("installFirstTime", false);
			editor.commit();
		}

	}

	/**
	 * Hands the APK to the system installer through a FileProvider URI under the authority package
	 * name plus ".fileprovider". It grants read access to that URI and finishes the splash so it
	 * does not stay on the back stack.
	 */
	protected void installApk(File file) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file),
				"application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		startActivity(intent);
		finish();
	}

	/**
	 * Returns the text after the last "/", e.g. "a/b/app.apk" gives "app.apk"; with no "/"
	 * lastIndexOf is -1, start becomes 0 and the whole string is returned.
	 */
	public static String getFileName(String url) {
		int start = url.lastIndexOf("/") + 1;
		return url.substring(start);
	}

	/**
	 * Accepts the archive only if it parses, carries signatures, has this app's package name, and
	 * has exactly the installed signature set; the HashSets ignore order. Any missing piece yields
	 * false.
	 */
	private boolean isSignedLikeInstalledApp(File apkFile) {
		PackageManager pm = getPackageManager();
		PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
		if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
				|| !getPackageName().equals(archiveInfo.packageName)) {
			return false;
		}
		try {
			PackageInfo installedInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			if (installedInfo.signatures == null || installedInfo.signatures.length == 0) {
				return false;
			}
			Set<Signature> installed = new HashSet<Signature>(Arrays.asList(installedInfo.signatures));
			Set<Signature> archive = new HashSet<Signature>(Arrays.asList(archiveInfo.signatures));
			return installed.equals(archive);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	protected void showUpdateDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.icon);
		builder.setTitle("更新提醒");
		// The server's update notes become the body; the dialog cannot be dismissed with back, so
		// one of the three buttons must be chosen.
		builder.setMessage(versionContent);
		builder.setCancelable(false);
		builder.setPositiveButton("立即升级", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				SolleLiaActivity.couldKeyCancel = false;// 设置在进度条显示时实体键不可用
				// Without mounted external storage only a toast is shown and no download or
				// navigation follows.
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {// 检测是否有SD卡
					pd = new ProgressDialog(SplashActivity.this);
					pd.setCancelable(false);
					pd.setCanceledOnTouchOutside(false);
					pd.setMax(fileSize);
					pd.setTitle("下载");
					pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
					pd.setMessage("正在下载新的版本");
					pd.show();
					new Thread() {

						@Override
						public void run() {

							// 获得存储卡的路径
							String sdpaht = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getFileName(versionUrl);

							String url = MyUtil.buildAPKDownURL(versionUrl);
							System.out.println("apkURL----" + url);
							// A null result counts as a failed download.
							File file = DownLoadUtils.download(url, sdpaht, pd);
							// A file that fails the signature comparison is deleted and reported
							// the same way as a failed download.
							if (file != null && !isSignedLikeInstalledApp(file)) {
								file.delete();
								file = null;
							}
							Message msg = Message.obtain();
							if (file == null) {
								msg.what = DOWNLOAD_ERROR;
							} else {
								msg.what = DOWNLOAD_SUCCESS;
								msg.obj = file;
							}
							handler.sendMessage(msg);
							pd.dismiss();
						}

					}.start();
				} else {
					Toast.makeText(SplashActivity.this.getApplicationContext(), "检查sd卡状态", Toast.LENGTH_SHORT).show();
				}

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
				// Turns off the server check, so later launches take the two-second path in
				// initData.
				edit.putBoolean("autoupdate", false);
				edit.commit();
				loadMainUI();
			}
		});
		builder.show();

	}

	/**
	 * 获取手机的imei 在<android:uses-permission
	 * android:name="android.permission.READ_PHONE_STATE" >
	 * </uses-permission>
	 */
	private String getImei() {
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		String imei = telephonyManager.getDeviceId();
		return imei;
	}

	/**
	 * Returns 0 if the package lookup fails; any server code other than 0 then differs and
	 * triggers the update dialog.
	 */
	private int getAppVersion() {
		int i = 0;
		// 1.获取包管理器
		PackageManager pm = getPackageManager();
		try {
			// 2.获取包对象信息
			PackageInfo packinfo = pm.getPackageInfo(getPackageName(), 0);
			System.out.println("当前版本" + packinfo.versionCode);
			System.out.println("当前版本名" + packinfo.versionName);
			i = packinfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return i;
	}

	/**
	 * Returns "" on lookup failure, so the label reads just "版本号：V".
	 */
	private String getAppVersionName() {
		String versionName = "";
		// 1.获取包管理器
		PackageManager pm = getPackageManager();
		try {
			// 2.获取包对象信息
			PackageInfo packinfo = pm.getPackageInfo(getPackageName(), 0);
			System.out.println("当前版本名" + packinfo.versionName);
			versionName = packinfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * Retrieves application's meta-data.
	 */
	private String getMetaDataValue(final String name, final String def) {
		// Falls back to def only when the key is absent.
		String value = getMetaDataValue(name);
		return (value == null) ? def : value;
	}

	/**
	 * Retrieves application's meta-data.
	 */
	private String getMetaDataValue(final String name) {
		Object value = null;
		PackageManager packageManager = getPackageManager();
		ApplicationInfo applicationInfo;
		try {
			applicationInfo = packageManager.getApplicationInfo(getPackageName(), 128);
			if (applicationInfo != null && applicationInfo.metaData != null) {
				value = applicationInfo.metaData.get(name);
			}
		} catch (PackageManager.NameNotFoundException e) {
			// A missing package throws; a missing key returns null.
			throw new RuntimeException("Could not read the name in the manifest file.", e);
		}
		if (value == null) {
			return null;
		}
		// Manifest meta-data may be parsed as a number, so toString turns it into text.
		return value.toString();
	}

	private void loadMainUI() {
		// Example: not first run, isPatternOn "Y" and isLogout false opens PatternLoginActivity;
		// isLogout defaults to true, which otherwise leads to LoginActivity.
		if (!isFirstTime) {// 判断是否为第一次进入：是则跳转到欢迎页面，否则跳转到登录页面
			if (isPatternOn.equals("Y") && !isLogout) {// 开启了手势且没有注销登录状态才视为手势登录
				intent = new Intent(this, PatternLoginActivity.class);
			} else {
				intent = new Intent(this, LoginActivity.class);
			}
		} else {
			intent = new Intent(getApplicationContext(), IntroActivity.class);
		}
		startActivity(intent);
		finish();
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		// Only version-check responses are handled; the device-registration response is ignored.
		if (tag == updateTag) {
			mProgress.setVisibility(View.GONE);
			fileSize = result.result.getIntValue("fileSize");
			createTime = result.result.getString("createTime");
			versionContent = result.result.getString("versionContent");
			versionUrl = result.result.getString("versionUrl");
			versionCode = result.result.getIntValue("versionCode");
			System.out.println("服务器获取的：" + versionCode);
			versionName = result.result.getString("versionName");
			// Equality decides, so a server code lower than the installed one also shows the
			// update dialog.
			if (getAppVersion() == versionCode) {
				System.out.println("无需更新");
				loadMainUI();
			} else {
				System.out.println("需要更新");
				showUpdateDialog();
			}
		}
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		if (tag == updateTag) {
			// Codes 2 and 9 get a toast, other codes none; in every case the main screen loads
			// after one second.
			switch (e.code) {
			case 2:
				Toast.makeText(this, "参数异常", Toast.LENGTH_SHORT).show();
				break;
			case 9:
				Toast.makeText(this, "系统异常", Toast.LENGTH_SHORT).show();
				break;
			}
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					loadMainUI();
				}
			}, 1000);
		}
	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {
		// Applies to any cancelled request, whatever its tag.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				loadMainUI();
			}
		}, 2000);
	}

	@Override
	public void handleResult(WebRequestTask wtk, Object o, int tag) {

	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
		// An update-check failure goes straight to the next screen, without the delay used in
		// onException.
		if (tag == updateTag) {
			loadMainUI();
		}
	}
}
