/*
 * Unrelated static helpers for the older screens, mostly thin wrappers over platform calls.
 * Logging depends on Constants.DEBUG, except for error, which always logs. The toast helper may be
 * called from any thread, and the asset reader wraps its JSON in the same WebResponse type that
 * server answers use.
 */
package com.sollelia.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.buihha.audiorecorder.Mp3Recorder;
import com.sollelia.webservice.WebResponse;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Small helpers of the older versions: log, toast, a one-button dialog, pages and files.
 */
public class MyUtil {
	private static final String TAG = "SolleLia";

	public static void log(String tag, String msg) {
		if (Constants.DEBUG) {
			// String.valueOf makes a null message log as "null" instead of failing.
			Log.d(tag, String.valueOf(msg));
		}
	}

	public static void log(String msg) {
		log(TAG, msg);
	}

	public static void error(String tag, Exception e) {
		// Logs whatever the value of Constants.DEBUG, with the stack trace attached.
		Log.e(tag, String.valueOf(e.getMessage()), e);
	}

	/** Shows the text; from a worker thread (a task reading the server's answer) it is shown on the main thread. */
	public static void showSpecToast(final Context context, final String text) {
		// Comparing loopers tells whether the caller is on the main thread. Toasts must be shown
		// there, so other threads post the call to a main-thread Handler.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			NoteUtil.showSpecToast(context, text);
		} else {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					NoteUtil.showSpecToast(context, text);
				}
			});
		}
	}

	public static void showDialogWithOkAction(Context context, String message, DialogInterface.OnClickListener ok) {
		// The dialog can't be cancelled, so the button is the only way out. A null listener just
		// closes it.
		new AlertDialog.Builder(context).setMessage(message).setCancelable(false)
				.setPositiveButton("确定", ok).show();
	}

	/** Loads the page with the Basic authorization the server expects of the app. */
	public static void setHeaderWebView(WebView webView, String url) {
		Map<String, String> headers = new HashMap<String, String>();
		// The credentials are encoded as Base64 and sent after the word "Basic", as Basic
		// authorization requires.
		headers.put("Authorization", "Basic " + Base64.lockBase64("YOUR_USERNAME:YOUR_PASSWORD"));
		webView.loadUrl(url, headers);
	}

	/** The download address of an update: as given when absolute, else under the server's base. */
	public static String buildAPKDownURL(String versionUrl) {
		// Null and any address starting with http, which includes https, come back unchanged.
		// Otherwise one leading slash is dropped before the base is put in front, so "/apk/a.apk"
		// becomes the base followed by "apk/a.apk".
		if (versionUrl == null || versionUrl.startsWith("http")) {
			return versionUrl;
		}
		return Constants.XSNetWorkBaseURL + (versionUrl.startsWith("/") ? versionUrl.substring(1) : versionUrl);
	}

	public static String getImei(Context context) {
		// Returns the ANDROID_ID secure setting.
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/** An asset holding the data part of a server answer, as a successful response. */
	public static WebResponse getTextJsonObject(Context context, String assetName) {
		try (InputStream in = context.getAssets().open(assetName)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// Reads until read reports the end of the stream. The bytes are turned into text only
			// after all of them are in, so a UTF-8 character split across two buffers stays whole.
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			return new WebResponse(JSONObject.parseObject(out.toString("UTF-8")));
		} catch (Exception e) {
			error(TAG, e);
			return new WebResponse(Constants.NetWorkGeneralError);
		}
	}

	/** Where a recorded diary voice goes: the file the recorder writes each recording to. */
	public static String obtainMp3FilePath() {
		return Mp3Recorder.getRecordingFile().getAbsolutePath();
	}

	public static String getMetaDataValue(Context context, String name, String defValue) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle meta = info.metaData;
			Object value = meta == null ? null : meta.get(name);
			// A missing meta-data bundle or key, and an unknown package, all give defValue. A
			// value of any type, such as a number, is returned through toString.
			return value == null ? defValue : value.toString();
		} catch (PackageManager.NameNotFoundException e) {
			return defValue;
		}
	}
}
