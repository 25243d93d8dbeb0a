/*
 * Keeps the app's per-user settings in one private SharedPreferences file, behind a lazily created
 * singleton. Each accessor opens the file by name on the Context it is given, then either reads
 * with a fixed default or writes through an editor and commit. No preference object is held
 * between calls, so every call sees what the last commit stored. The user id is also cached in the
 * static sUserId: getUserId fills the cache from the file, and saveUserId updates the cache and
 * the file together. The generic getString, putString, getBoolean, putBoolean and removeString
 * work on any key, while the named getters and setters pair up on the PREF_KEY_ constants.
 */
package com.sollelia.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AccountSetting {
	/**
	 * Created on the first getInstance call and reused after that; the private constructor keeps
	 * other classes from making more.
	 */
	private static AccountSetting instance;
	private AccountSetting() {
	}

	
	/**
	 * Every method in this class opens this file name, so all keys share one store; changing it
	 * would leave values already saved in the old file unread.
	 */
	private static final String PREF_FILE_NAME 	= "rrd_preference";
	private static final String PREF_FILE_NAME_FILTER 	= "rrd_preference_financing_filter";
	
	/**
	 * Read and written by getUserId and saveUserId, and removed by clearSettings together with
	 * PREF_KEY_UUID.
	 */
	public static final String PREF_KEY_USER_ID 		= "userid";

	public static final String PREF_KEY_UUID 			= "uuid";
	
	public static final String PREF_KEY_PUSH_MSG_ID 		= "push_msg_id";
	
	/**
	 * getInitInfo reads this with default true, so it reads true until setInitInfo stores false;
	 * reading it through getBoolean would give false when unset.
	 */
	public static final String PREF_KEY_FIRST_INIT 		= "push_first_init";
	
	public static final String PREF_KEY_REMEMBER_USERNAME 		= "remember_me_username";
	
	public static final String PREF_KEY_REMEMBER_PSW 		= "remember_me_psw";
	
	public static final String PREF_KEY_REMEMBER 		= "remember_me";
	
	/**
	 * getPushSettingState reads this with default true, so push counts as on until setPushState
	 * stores false.
	 */
	public static final String PREF_KEY_SYS_PUSH_STATE  = "push_setting_state";
	
	public static final String PREF_KEY_SYNTH_STATUS  = "push_setting_synthronize";
	
	public static final String PREF_KEY_PUSH_MSG_ID_FINANCING 		= "push_msg_id_financing";
	
	public static final String PREF_KEY_PUSH_MSG_ID_LOAN 		= "push_msg_id_loan";
	
	public static final String PREF_KEY_FILTER_NAME 		= "filer_name";
	
	public static final String PREF_KEY_YEARINTEREST 		= "filer_interes";
	
	public static final String PREF_KEY_TIMMING 		= "filer_timming";
	
	public static final String PREF_KEY_CREDITLEVEL 		= "filer_creditlevel";
	
	/**
	 * Holds an int, which getPushMSGIDRecordTime reads with default 0.
	 */
	public static final String PREF_KEY_RECORD_TIME 		= "record_time";
	/**
	 * Process-wide cache of the user id, shared by all callers because it is static; null or empty
	 * means getUserId must read the file.
	 */
	public static String sUserId = null;

	public static AccountSetting getInstance() {
		// Locking on the class makes the null check and the creation one step, so two threads
		// calling at once can't build two instances.
		synchronized (AccountSetting.class) {
			if (instance == null) {
				instance = new AccountSetting();
			}
		}
		return instance;
	}

	/**
	 * Commits an empty edit to the setting preference; the flags are not stored.
	 * 
	 * @param context
	 * @param facebook
	 * @param twitter
	 */
	public void saveSettings(Context context, boolean facebook,
			boolean twitter) {
		SharedPreferences sPref = context.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = null;
		ed = sPref.edit();
		ed.commit();
	}
	
	/**
	 * Removes only the uuid and user id entries, in one commit; the remembered login, push and
	 * other keys stay in the file.
	 */
	public void clearSettings(Context context) {
		SharedPreferences sPref = context.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = null;
		ed = sPref.edit();
		ed.remove(PREF_KEY_UUID);
		ed.remove(PREF_KEY_USER_ID);
		ed.commit();
	}

	/**
	 * Retrieve boolean object from setting preference.
	 * 
	 * @param context
	 * @param key
	 * @return
	 */
	public boolean getBoolean(Context context, String key) {

		SharedPreferences sPref = context.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE);
		// Returns false when the key is missing; keys whose own getter defaults to true (first
		// init, push state) read differently here.
		boolean value = sPref.getBoolean(key, false);
		return value;

	}
	
	/**
	 * Removes any key from the settings file; removing a key that isn't there still commits
	 * without error.
	 */
	public void removeString(Context context,String key){
		SharedPreferences sPref = context.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sPref.edit();
		editor.remove(key);
		editor.commit();
		
	}

	/**
	 * Retrieve string object from setting preference.
	 * 
	 * @param context
	 * @param key
	 * @return
	 */
	public String getString(Context context, String key) {

		SharedPreferences sPref = context.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE);
		// Null when the key is absent, unlike the named string getters below, which return an
		// empty string.
		String value = sPref.getString(key, null);
		return value;

	}

	/**
	 * Put string object into shared preference.
	 * 
	 * @param context
	 * @param key
	 * @param value
	 * @return
	 */
	public boolean putString(Context context, String key, String value) {

		boolean result = false;
		SharedPreferences sPref = context.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sPref.edit();
		ed.putString(key, value);
		// commit writes synchronously on the calling thread and returns false if the write fails;
		// that result goes back to the caller.
		result = ed.commit();
		return result;

	}
	
	/**
	 * Put boolean object into shared preference.
	 * 
	 * @param context
	 * @param key
	 * @param value
	 * @return
	 */
	public boolean putBoolean(Context context, String key, boolean value) {

		boolean result = false;
		SharedPreferences sPref = context.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sPref.edit();
		ed.putBoolean(key, value);
		result = ed.commit();
		return result;

	}


	/**
	 * Reads the file only when the cache is null or empty; once the cache is set, later calls
	 * return it without touching the preferences.
	 */
	public String getUserId(Context context) {

		if (sUserId == null || sUserId.length() == 0) {
			sUserId = getString(context, PREF_KEY_USER_ID);
		}

		return sUserId;
	}

	/**
	 * Updates the cache before the file, so getUserId returns the new id even if the commit fails.
	 */
	public void saveUserId(Context context, String userId) {
		sUserId = userId;
		putString(context, PREF_KEY_USER_ID, userId);

	}

	public String getPushMSGID(Context context){
		SharedPreferences sPref = context.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE);
		// Empty string, not null, when no id has been stored.
		String msgID = sPref.getString(PREF_KEY_PUSH_MSG_ID, "");
		return msgID;
	}
	
	public void setPushMSGID(Context context,String id){
		SharedPreferences sPref = context.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sPref.edit();
		edit.putString(PREF_KEY_PUSH_MSG_ID, id);
		edit.commit();
	}
	
	public boolean getInitInfo(Context context){
		SharedPreferences sPref = context.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE);
		boolean msgID = sPref.getBoolean(PREF_KEY_FIRST_INIT, true);
		return msgID;
	}
	
	public void setInitInfo(Context context,boolean id){
		SharedPreferences sPref = context.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sPref.edit();
		edit.putBoolean(PREF_KEY_FIRST_INIT, id);
		edit.commit();
	}
	
	/**
	 * Both values go through one editor and one commit, so they are written together.
	 */
	public void rememberPswUsrNm(Context context,String usrNm,String psw){
		SharedPreferences sPref = context.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sPref.edit();
		edit.putString(PREF_KEY_REMEMBER_USERNAME, usrNm);
		edit.putString(PREF_KEY_REMEMBER_PSW, psw);
		edit.commit();
	}
	
	public String getRememberPsw(Context context){
		SharedPreferences sPref = context.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE);
		return sPref.getString(PREF_KEY_REMEMBER_PSW, "");
	}
	
	public String getRememberUserNm(Context context){
		SharedPreferences sPref = context.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE);
		return sPref.getString(PREF_KEY_REMEMBER_USERNAME, "");
	}
	
	
	public void setRemember(Context context,boolean id){
		SharedPreferences sPref = context.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sPref.edit();
		edit.putBoolean(PREF_KEY_REMEMBER, id);
		edit.commit();
	}
	
	public boolean getRemember(Context context){
		SharedPreferences sPref = context.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE);
		return sPref.getBoolean(PREF_KEY_REMEMBER, false);
	}
	
	public boolean getPushSettingState(Context context){
		SharedPreferences sPref = context.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE);
		return sPref.getBoolean(PREF_KEY_SYS_PUSH_STATE, true);
	}
	
	public void setPushState(Context context,boolean state){
		SharedPreferences sPref = context.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sPref.edit();
		edit.putBoolean(PREF_KEY_SYS_PUSH_STATE, state);
		edit.commit();
	}
	
	/**
	 * Default false until setSynthronizeState stores true.
	 */
	public boolean getPushSynthronizeState(Context context){
		SharedPreferences sPref = context.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE);
		return sPref.getBoolean(PREF_KEY_SYNTH_STATUS, false);
	}
	
	public void setSynthronizeState(Context context,boolean state){
		SharedPreferences sPref = context.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sPref.edit();
		edit.putBoolean(PREF_KEY_SYNTH_STATUS, state);
		edit.commit();
	}
	
	public String getPushMSGIDFinancing(Context context){
		SharedPreferences sPref = context.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE);
		String msgID = sPref.getString(PREF_KEY_PUSH_MSG_ID_FINANCING, "");
		return msgID;
	}
	
	public void setPushMSGIDFinancing(Context context,String id){
		SharedPreferences sPref = context.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sPref.edit();
		edit.putString(PREF_KEY_PUSH_MSG_ID_FINANCING, id);
		edit.commit();
	}
	
	/**
	 * Reads the value under PREF_KEY_PUSH_MSG_ID_LOAN, the same key setPushMSGIDRecharge writes;
	 * empty string when unset.
	 */
	public String getPushMSGIDRecharge(Context context){
		SharedPreferences sPref = context.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE);
		String msgID = sPref.getString(PREF_KEY_PUSH_MSG_ID_LOAN, "");
		return msgID;
	}
	
	public void setPushMSGIDRecharge(Context context,String id){
		SharedPreferences sPref = context.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sPref.edit();
		edit.putString(PREF_KEY_PUSH_MSG_ID_LOAN, id);
		edit.commit();
	}
	
	/**
	 * 0 when nothing has been stored; the int comes back as it was saved, with no unit applied
	 * here.
	 */
	public int getPushMSGIDRecordTime(Context context){
		SharedPreferences sPref = context.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE);
		return sPref.getInt(PREF_KEY_RECORD_TIME, 0);
	}
	
	public void setPushMSGIDRecordTime(Context context,int time){
		SharedPreferences sPref = context.getSharedPreferences(PREF_FILE_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sPref.edit();
		edit.putInt(PREF_KEY_RECORD_TIME, time);
		edit.commit();
	}
}
