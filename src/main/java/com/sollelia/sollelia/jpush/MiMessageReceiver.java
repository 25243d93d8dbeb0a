/*
 * Reacts to Mi push callbacks. For a pushed message, it opens a screen chosen by the message
 * content. For a command result, it builds a localized log line, and after a successful
 * registration it sets an alias from the device identifier. onReceiveMessage must store the
 * context in its field before isAppOnTop runs, because isAppOnTop reads that field. The shared
 * static SolleLiaApplication.mainActivityRunning decides whether MainActivity still needs to be
 * started.
 */
package com.sollelia.sollelia.jpush;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sollelia.app.SolleLiaApplication;
import com.sollelia.ui.activity.MainActivity;
import com.sollelia.ui.activity.StartActivity;
import com.sollelia.ui.activity.WebViewActivity;
import com.sollelia.sollelia.R;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import unnamed.EditTextUtil;
import unnamed.PushClient;
import unnamed.ToastUtil;

public class MiMessageReceiver extends PushMessageReceiver {
	private String payload;

	private Context context;

	@Override
	public void onReceiveMessage(Context context, MiPushMessage message) {
		Log.v("wl", "onReceiveMessage is called. " + message.toString());
		// Must happen before either isAppOnTop call below, which gets the ActivityManager from
		// this field.
		this.context = context;
		payload = message.getContent();
		if (payload != null) {
			// An empty payload and a null payload take identical paths: StartActivity when no task
			// of this app is in front, MainActivity when the app is in front but the flag is
			// false, and nothing otherwise.
			if ("".equals(payload)) {
				if (!isAppOnTop()) {
					Intent openContent = new Intent(context, StartActivity.class);
					openContent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					this.context.startActivity(openContent);
				} else if (SolleLiaApplication.mainActivityRunning == false) {
					Intent openContent = new Intent(context, MainActivity.class);
					openContent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					this.context.startActivity(openContent);
				}
			} else {
				// Any non-empty content is treated as a page address, passed as the "url" extra
				// with type 16.
				Intent openNitification = new Intent(context, WebViewActivity.class);
				// NEW_TASK is required because a receiver's context is not an activity.
				openNitification.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				openNitification.putExtra("url", payload);
				openNitification.putExtra("type", 16);
				context.startActivity(openNitification);
			}
		} else {
			if (!isAppOnTop()) {
				Intent openContent = new Intent(context, StartActivity.class);
				openContent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				this.context.startActivity(openContent);
			} else if (SolleLiaApplication.mainActivityRunning == false) {
				Intent openContent = new Intent(context, MainActivity.class);
				openContent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				this.context.startActivity(openContent);
			}
		}

	}

	// True when a running task has this app as both its top and base activity.
	public boolean isAppOnTop() {
		ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the first 100 tasks are checked. A task counts only when both its top and base
		// activities are in this package, so this app sitting on top of another app's task reads
		// as not on top.
		List<ActivityManager.RunningTaskInfo> list = mActivityManager.getRunningTasks(100);
		for (ActivityManager.RunningTaskInfo ti : list) {
			if ((ti.topActivity.getPackageName().equals("com.sollelia.sollelia")) && (ti.baseActivity.getPackageName().equals("com.sollelia.sollelia"))) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void onCommandResult(Context context, MiPushCommandMessage message) {
		Log.v("com.sollelia.sollelia.mi", "onCommandResult is called. " + message.toString());
		String command = message.getCommand();
		List<String> arguments = message.getCommandArguments();
		// Missing or short argument lists give null instead of throwing. For example, one argument
		// sets cmdArg1 and leaves cmdArg2 null.
		String cmdArg1 = ((arguments != null) && (arguments.size() > 0) ? arguments.get(0) : null);
		String cmdArg2 = ((arguments != null) && (arguments.size() > 1) ? arguments.get(1) : null);
		String log;
		if ("register".equals(command)) {
			if (message.getResultCode() == 0) {
				log = context.getString(R.string.register_success);
				ToastUtil.log("wl", "imei==" + EditTextUtil.getImei(context));
				// The alias is set only when an identifier is available, so registration success
				// without one only logs.
				if (EditTextUtil.getImei(context) != null) {
					PushClient.setAlias(context, EditTextUtil.getImei(context), null);
				}
			} else {
				log = context.getString(R.string.register_fail);
			}
		} else if ("set-alias".equals(command)) {
			if (message.getResultCode() == 0) {
				log = context.getString(R.string.set_alias_success, cmdArg1);
				ToastUtil.log("wl", "tag==" + EditTextUtil.getImei(context));
			} else {
				log = context.getString(R.string.set_alias_fail, message.getReason());
			}
		} else if ("unset-alias".equals(command)) {
			if (message.getResultCode() == 0) {
				log = context.getString(R.string.unset_alias_success, cmdArg1);
			} else {
				log = context.getString(R.string.unset_alias_fail, message.getReason());
			}
		} else if (PushClient.COMMAND_SUBSCRIBE_TOPIC.equals(command)) {
			if (message.getResultCode() == 0) {
				log = context.getString(R.string.subscribe_topic_success, cmdArg1);
			} else {
				log = context.getString(R.string.subscribe_topic_fail, message.getReason());
			}
		} else if (PushClient.COMMAND_UNSUBSCRIBE_TOPIC.equals(command)) {
			if (message.getResultCode() == 0) {
				log = context.getString(R.string.unsubscribe_topic_success, cmdArg1);
			} else {
				log = context.getString(R.string.unsubscribe_topic_fail, message.getReason());
			}
		} else if ("accept-time".equals(command)) {
			if (message.getResultCode() == 0) {
				// The accept-time message takes both arguments, which mark the start and end of
				// the window.
				log = context.getString(R.string.set_accept_time_success, cmdArg1, cmdArg2);
			} else {
				log = context.getString(R.string.set_accept_time_fail, message.getReason());
			}
		} else {
			// Unrecognised commands log only the reason, whatever the result code.
			log = message.getReason();
		}
		// Every branch assigns log, so this line always reports the outcome.
		Log.d("com.sollelia.sollelia.mi", log);

	}

}
