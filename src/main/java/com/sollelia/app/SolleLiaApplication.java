/*
 * Acts as the process-wide Application: onCreate registers with PushClient only in the main
 * process and sets up PushClientConfig. It then reads the auto-login flag, starts the city.db
 * copy, restores the saved user into the static currentUser and, when that user has an id, loads
 * the gesture-unlock flags from the pattern_password table. Screens share session state through
 * the public static fields. A successful "login" request replaces currentUser and token and
 * reloads the same flags. User data is kept in a properties file named config under the private
 * directory config_ui, merged on each save.
 */
package com.sollelia.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import com.sollelia.bean.UserInfo;
import com.sollelia.bean.VersionInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppHandler;
import unnamed.AppTagAliasCallback;
import unnamed.CityDbCopyThread;
import unnamed.DatabaseManager;
import unnamed.NetworkCallbacks;
import unnamed.PushClient;
import unnamed.PushClientConfig;
import unnamed.PushClientListener;
import unnamed.ReceiverRegistrar;
import unnamed.StringUtils;
import unnamed.UserProperties;

public class SolleLiaApplication extends Application implements NetworkCallbacks.RequestCallback  {
	
	/**
	 * One shared mapper for parseObject and parseList; unknown JSON keys are skipped instead of
	 * failing the whole mapping, so extra server fields do not turn a result into null.
	 */
	public static final ObjectMapper objectMapper = new ObjectMapper().configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
	public static int appStart = 0; //是否打开应用标志位(0:首次使用,1:已使用)
	public static int appState = 0;
	public static VersionInfo versionInfo = new VersionInfo();
	/**
	 * Starts as an empty UserInfo rather than null so onCreate can read its user id even when
	 * nothing is restored; replaced by loadUserInfo and by a login response.
	 */
	public static UserInfo currentUser = new UserInfo();
	/**
	 * Empty until initPatternState or a login response copies the token from currentUser.
	 */
	public static String token = "";
	public static boolean appIsChangeState = true;
	public static boolean cancel = false;
	public static boolean bindStata;
	public static boolean cardStata;
	public static boolean exitFlag;
	public static String msg;
	public static String extraMsg;
	public static String tagText;
	public static String adapterTypeKey = "ADAPTER_TYPE";
	
	
	public static boolean isPatternSetted;	//用户是否曾经设置过手势解锁。
	public static boolean isPatternOn;		//用户是否开启手势解锁。
	public static boolean skipPatternSetting;	//用户是否在登陆/注册时选择跳过设置手势解锁。
	public static boolean isPatternLoaded;		//在加载用户的手势解锁配置后，此变量设置为true。
	public static boolean patternFromStart;	//手势解锁界面由启动页打开
	public static boolean appInForeground;	//应用是否在前台
	public static boolean isLogin;
	public static boolean mainActivityRunning;
	public static boolean screenAdShown;
	public static boolean mobileBound;
	public static boolean realNameVerified;
	public static int screenWidth;
	public static int screenHeight;
	public static String channel;
	public static String sunShineDesp;
	public static String sunShineUrl;
	public static String selectedCouponsKey = "SELECTED_COUPONS";
	public static PatternLoginCallback patternLoginCallback;

	/** Told when a pattern (or pay password) check that a screen waits for has passed. */
	public interface PatternLoginCallback {
		void onPatternLoginSuccess();
	}

	/**
	 * Set only by from() when the application context is not a SolleLiaApplication; stays null
	 * otherwise.
	 */
	private static SolleLiaApplication instance;

	/**
	 * The screens of this version reach their Application through here: the running Application when
	 * it is this one, else one instance set up (onCreate) on first use over the application context.
	 */
	public static SolleLiaApplication from(Context context) {
		Context app = context.getApplicationContext();
		if (app instanceof SolleLiaApplication) {
			return (SolleLiaApplication) app;
		}
		// The fallback is built once and reused on later calls.
		if (instance == null) {
			instance = new SolleLiaApplication();
			// The base context has to be attached before onCreate, which calls
			// getSharedPreferences, getFilesDir and getDir on it.
			instance.attachBaseContext(app);
			instance.onCreate();
		}
		return instance;
	}

	private final Handler handler = new AppHandler(this);
	private final TagAliasCallback tagAliasCallback = new AppTagAliasCallback(this);
	private boolean autoLogin;	//是否自动登录用户
	private SharedPreferences configPrefs; //保存用于设置的键值对
	public static String dataSetClassName = "com.sollelia.sollelia.Data_Set";

	@Override
	public void onCreate() {
		super.onCreate();

		// onCreate runs once in every process of the app, so the registration is limited to the
		// process named after the package.
		if (isMainProcess()) {
			PushClient.register(this,"YOUR_APP_ID","YOUR_APP_KEY");
			Log.d("wl","注册请求发送。。。");
		}

		// Runs in every process, unlike the registration above.
		PushClientConfig.setup(this,new PushClientListener(this));


		//自动登录配置
		configPrefs = getSharedPreferences("config", MODE_PRIVATE);
		// A missing key counts as true, so a first launch restores whatever user is saved.
		autoLogin = configPrefs.getBoolean("shouldAutoLogin", true);
		// Only starts a thread; city.db may still be absent when onCreate returns.
		copyCityDbIfNeeded();
		DatabaseManager.DatabaseHelper helper = new DatabaseManager.DatabaseHelper(this);
		// With autoLogin false, currentUser stays the empty UserInfo from its initializer.
		if (helper.getReadableDatabase()!=null && autoLogin) {
			currentUser = loadUserInfo();
		}

		// Pattern flags and the token are loaded only when the restored user has an id.
		if (!StringUtils.isEmpty(currentUser.getUserId())) {
			initPatternState();
        }
	}
 	
	
	/**
	 * Maps the object under "data" when that key exists, else the whole object: both
	 * {"data":{"userId":"7"}} and {"userId":"7"} give a UserInfo with id 7. Any exception,
	 * including a null json or a "data" value that is not an object, is printed and null is
	 * returned.
	 */
	public <T> T parseObject(JSONObject json, Class<T> clazz) {
		T t = null;
		try {
			if (json.has("data")) {
				t = objectMapper.readValue(json.getJSONObject("data")
						.toString(), clazz);
			} else {
				t = objectMapper.readValue(json
						.toString(), clazz);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return t;
	}
	
	/**
	 * Maps a JSON array into T[] and copies it into a new list, so "[{...},{...}]" gives two
	 * items. Parse, mapping and I/O errors are printed and give an empty list, as does the JSON
	 * text null.
	 */
	public <T> List<T> parseList(String jsonString, Class<T[]> clazz) throws JSONException {
		List<T> list = new ArrayList<T>();
			T[] array = null;
			try {
				array = objectMapper.readValue(
						jsonString, clazz);
			} catch (JsonParseException e) {
				e.printStackTrace();
			} catch (JsonMappingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (array != null) {
				list.addAll(Arrays.asList(array));
			} 
		return list;
	}
	
	/**
	 * 初始化手势解锁状态
	 */
	private void initPatternState() {
		// Restores the token from the saved user before the pattern row is read.
		token=currentUser.getToken();
		DatabaseManager.DatabaseHelper helper = new DatabaseManager.DatabaseHelper(this);
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		// Stamps the current time in milliseconds, as text, on this user's row; when no row exists
		// the update changes nothing.
		contentValues.put("last_login_time", System.currentTimeMillis() + "");
		db.update("pattern_password", contentValues, "user_id=?", new String[] { currentUser.getUserId() });
		Cursor cursor = db.query("pattern_password", new String[] { "isPatternOn", "isPatternSetted","skip_setting_pattern" }, "user_id LIKE ?", new String[] { currentUser.getUserId() }, null, null, null);
		// With no matching row the three flags keep their earlier static values, false on a fresh
		// start. Only "Y" in any case gives true: "y" is true, while "N" or a null column is
		// false.
		if (cursor.moveToFirst()) {
			isPatternOn = "Y".equalsIgnoreCase(cursor.getString(cursor.getColumnIndex("isPatternOn"))) ? true : false;
			isPatternSetted = "Y".equalsIgnoreCase(cursor.getString(cursor.getColumnIndex("isPatternSetted"))) ? true : false;
			skipPatternSetting = "Y".equalsIgnoreCase(cursor.getString(cursor.getColumnIndex("skip_setting_pattern")))?true:false;
		}
		cursor.close();
		db.close();
		// Marked loaded even when no row was found.
		isPatternLoaded = true;
		ReceiverRegistrar.register(this.getApplicationContext());
	}

	/**
	 * True only when a running process has this pid and exactly the package name; a process such
	 * as package:remote gives false.
	 */
	private boolean isMainProcess() {
		ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		String mainProcessName = getPackageName();
		int myPid = android.os.Process.myPid();
		for (ActivityManager.RunningAppProcessInfo info : mActivityManager.getRunningAppProcesses()) {
			if (info.pid == myPid && mainProcessName.equals(info.processName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 城市选择db文件拷贝。
	 */
	private void copyCityDbIfNeeded() {
		// Only existence is checked, so a copy thread is started on each launch until the file
		// appears.
		final File file = new File(getFilesDir(), "city.db");
		if (!file.exists()) {
			new CityDbCopyThread(this).start();
		}
	}

	/**
	 * Merges the user's entries into the stored file through saveProperties; loadUserInfo reads
	 * them back by key.
	 */
	public void saveUser(UserInfo user) {
		saveProperties(new UserProperties(this, user));
	}

	/**
	 * 从保存的设置键值对中读取用户信息
	 */
	public UserInfo loadUserInfo() {
		// Each getProperty reloads the file, nine reads in all; a missing file or key leaves that
		// field null.
		UserInfo user = new UserInfo();
		user.setEmail(loadProperties().getProperty("email"));
		user.setLoginTime(loadProperties().getProperty("loginTime"));
		user.setMobile(loadProperties().getProperty("mobile"));
		user.setNickName(loadProperties().getProperty("nickName"));
		user.setPayPwdFlag(loadProperties().getProperty("payPwdFlag"));
		user.setPicture(loadProperties().getProperty("picture"));
		user.setPushTag(loadProperties().getProperty("pushTag"));
		user.setToken(loadProperties().getProperty("token"));
		user.setUserId(loadProperties().getProperty("userId"));
		return user;
	}

	/**
	 * 保存设置键值对
	 * @param properties
	 */
	public void saveProperties(Properties properties){
		// Read, merge, write: keys already stored stay unless the argument has them. Stored
		// email=a, token=t plus {token=u} is written back as email=a, token=u. Errors are
		// swallowed.
		Properties propertie = loadProperties();
		propertie.putAll(properties);
		File dir = getDir("config_ui", Context.MODE_PRIVATE);
		File f = new File(dir, "config");
		FileOutputStream fOS = null;
		try {
			fOS = new FileOutputStream(f);
			propertie.store(fOS, null);
		} catch (Exception e) {
		}finally{
			try {
				// fOS is null when the file could not be opened; the resulting exception is caught
				// here.
				fOS.close();
			} catch (Exception e2) {
			}
		}
	}
	public Properties loadProperties(){
		// Returns an empty Properties, never null, when the file is missing or unreadable.
		Properties pro = new Properties();
		File dir = getDir("config_ui", Context.MODE_PRIVATE);
		FileInputStream fIS = null;
		try {
			fIS = new FileInputStream(dir.getPath()+java.io.File.separator+"config");
			pro.load(fIS);
		} catch (Exception e) {
		}finally{
			try {
				fIS.close();
			} catch (Exception e2) {
			}
		}

		return pro;
	}

	public static TagAliasCallback getTagAliasCallback(SolleLiaApplication context) {
		return context.tagAliasCallback;
	}


	@Override
	public void requestSuccess(JSONObject jsonObject, String mothdId) {
		// Only the "login" method id is handled; any other id is ignored.
		if (mothdId.equals("login")) {
			// parseObject returns null when the data is no user; the session is then left as it was.
			UserInfo user=parseObject(jsonObject, UserInfo.class);
			if (user == null) {
				return;
			}
			currentUser = user;
			token = currentUser.getToken();
			// The steps below match initPatternState: stamp the login time, read the three flags,
			// mark them loaded and register receivers, here for the user just returned.
			DatabaseManager.DatabaseHelper helper = new DatabaseManager.DatabaseHelper(this);
			SQLiteDatabase db = helper.getWritableDatabase();
			ContentValues contentValues = new ContentValues();
			contentValues.put("last_login_time", System.currentTimeMillis() + "");
			db.update("pattern_password", contentValues, "user_id=?", new String[] { user.getUserId() });
			Cursor cursor = db.query("pattern_password", new String[] { "isPatternOn", "isPatternSetted","skip_setting_pattern" }, "user_id LIKE ?", new String[] { currentUser.getUserId() }, null, null, null);
			if (cursor.moveToFirst()) {
				isPatternOn = "Y".equalsIgnoreCase(cursor.getString(cursor.getColumnIndex("isPatternOn"))) ? true : false;
				isPatternSetted = "Y".equalsIgnoreCase(cursor.getString(cursor.getColumnIndex("isPatternSetted"))) ? true : false;
				skipPatternSetting = "Y".equalsIgnoreCase(cursor.getString(cursor.getColumnIndex("skip_setting_pattern")))?true:false;
			}
			cursor.close();
			db.close();
			isPatternLoaded = true;
			ReceiverRegistrar.register(this.getApplicationContext());
		}
	}
	/**
	 * Failures are ignored; currentUser and token keep their values.
	 */
	@Override
	public void requestException(int id, JSONObject object, String methodName) {
	}
}
