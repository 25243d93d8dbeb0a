/*
 * Handles callbacks from the Xiaomi push SDK. It records the latest message content, topic or
 * alias, and the results of SDK commands, in instance fields. Message payloads are turned into
 * "MessageCountAction" broadcasts, and a notification tap sends the user to a screen chosen by the
 * payload's "type". Payloads are JSON with a "type" key and, on most paths, a "message" key; parse
 * failures are caught and only printed. The arrival and pass-through callbacks share msgReceive
 * for their broadcast, while the click callback builds its own broadcast and then starts an
 * activity.
 */
package com.sollelia.sollelia.common.receiver;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sollelia.sollelia.ui.activity.H5WebViewActivity;
import com.sollelia.sollelia.ui.activity.LoginActivity;
import com.sollelia.sollelia.ui.activity.MainActivity;
import com.sollelia.sollelia.ui.activity.MessageListActivity;
import com.sollelia.util.MyUtil;
import com.sollelia.sollelia.util.UserManager;
import com.sollelia.sollelia.util.LogUtils;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.xiaomi.mipush.sdk.e;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MiPushMessageReceiver extends PushMessageReceiver {
    private String mRegId;
    private String mMessage;
    private String mAlias;
    private String mTopic;
    private String mStartTime;
    private String mEndTime;

    /**
     * Holds the Context of the most recent callback, and appIsRunning reads it. Every callback
     * here stores it on its first line, so it is set before the click path calls appIsRunning.
     */
    private Context mContext;
    private long mResultCode = -1L;
    private String mReason;
    private String mCommand;

    @Override
    public void onReceivePassThroughMessage(final Context mContext, MiPushMessage message) {
        // The parameter shadows the field of the same name, so only this qualified assignment
        // updates the field; the unqualified uses below read the parameter.
        this.mContext = mContext;
        LogUtils.d("mipush", "onReceivePassThroughMessage:" + message.toString());
        mMessage = message.getContent();
        // A topic takes precedence: the alias is recorded only when the message has no topic, and
        // neither field is cleared when both are empty.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }

        String content = message.getContent();
        // The substring check skips JSON parsing for content that cannot hold the key. Content
        // that contains the text but is not valid JSON, or has no "type" key, throws and is caught
        // below.
        if (!TextUtils.isEmpty(content) && content.contains("type")) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                String type = jsonObject.getString("type");
                // Example: content {"type":"UP_MSG_COUNT","message":"3"} sends this msgCount
                // broadcast and then, through msgReceive, a second broadcast carrying type and
                // msg. Without a "message" key, only this first broadcast is sent.
                if (!TextUtils.isEmpty(type) && "UP_MSG_COUNT".equals(type)) {
                    //通知刷新消息数量
                    Intent intentMsgCount = new Intent("MessageCountAction");
                    intentMsgCount.putExtra("msgCount", true);
                    mContext.sendBroadcast(intentMsgCount);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs whether or not the type check above matched, so every pass-through payload with a
        // non-empty type and a "message" key is also broadcast in full.
        msgReceive(mContext, message);
    }

    @Override
    public void onNotificationMessageClicked(final Context mContext, MiPushMessage message) {
        this.mContext = mContext;
        LogUtils.d("mipush", "onNotificationMessageClicked:" + message.toString());
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }

        // When appIsRunning finds no matching task, MainActivity is launched before the payload is
        // parsed, so it opens even if parsing then fails. NEW_TASK is required because the
        // receiver's Context is not an Activity.
        if (!appIsRunning()) {
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }

        try {
            JSONObject jsonObject = new JSONObject(message.getContent());
            String type = jsonObject.getString("type");
            // Both keys are required: a missing "type" or "message" throws, and then neither the
            // broadcast nor any navigation below happens.
            String msg = jsonObject.getString("message");
            Intent intent = new Intent("MessageCountAction");
            // Unlike the broadcast built in msgReceive, this one is flagged messageClicked and
            // carries no notifyId.
            intent.putExtra("messageClicked", true);
            intent.putExtra("type", type);
            intent.putExtra("title", message.getTitle());
            intent.putExtra("description", message.getDescription());
            intent.putExtra("msg", msg);
            mContext.sendBroadcast(intent);

            // Types other than the four handled below only produce the broadcast. For "h5", the
            // "message" value is used as the page URL.
            if (!TextUtils.isEmpty(type)) {
                if ("text".equals(type)) {
                    Intent i = new Intent(mContext, MainActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(i);
                } else if ("h5".equals(type)) {
                    Intent i = new Intent(mContext, H5WebViewActivity.class);
                    HashMap<String, String> params = new HashMap<>();
                    // The URL and the notification title are passed together as a single HashMap
                    // extra named "params_map"; HashMap is Serializable, so it fits in the Intent.
                    params.put("url", msg);
                    params.put("title", message.getTitle());
                    i.putExtra("params_map", params);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(i);
                } else if ("public".equals(type)) {
                    Intent i = new Intent(mContext, MessageListActivity.class);
                    i.putExtra("type", "MESSAGE_AFFICHE");
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(i);
                } else if ("user".equals(type)) {
                    Intent i;
                    // A logged-out user is sent to LoginActivity instead of the message list, and
                    // the MESSAGE_SYSMSG type extra is set only on the list path.
                    if (!UserManager.getInstance(mContext).isLogin()) {
                        i = new Intent(mContext, LoginActivity.class);
                    } else {
                        i = new Intent(mContext, MessageListActivity.class);
                        i.putExtra("type", "MESSAGE_SYSMSG");
                    }
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onNotificationMessageArrived(final Context mContext, MiPushMessage message) {
        this.mContext = mContext;
        LogUtils.d("mipush", "onNotificationMessageArrived:" + message.toString());
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
        msgReceive(mContext, message);
    }

    /**
     * 消息接收
     *
     * @param mContext 上下文
     * @param message  消息
     */
    private void msgReceive(Context mContext, MiPushMessage message) {
        try {
            JSONObject jsonObject = new JSONObject(message.getContent());
            String type = jsonObject.getString("type");
            String msg = jsonObject.getString("message");
            // An empty "type" sends nothing. A missing "type" or "message" key throws before this
            // check and is caught.
            if (!TextUtils.isEmpty(type)) {
                Intent intent = new Intent("MessageCountAction");
                intent.putExtra("title", message.getTitle());
                intent.putExtra("description", message.getDescription());
                intent.putExtra("type", type);
                intent.putExtra("msg", msg);
                // The whole message string goes under "test" and the SDK notify id under
                // "notifyId", alongside the title, description, type and msg extras.
                intent.putExtra("test", message.toString());
                intent.putExtra("notifyId", message.getNotifyId());
                mContext.sendBroadcast(intent);
                LogUtils.d("mipush", "发送了广播：" + message.getContent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCommandResult(Context mContext, MiPushCommandMessage message) {
        this.mContext = mContext;
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Arguments are read defensively: a null or short list gives null. With one argument,
        // cmdArg1 holds it and cmdArg2 is null.
        String cmdArg1 = ((arguments != null) && (arguments.size() > 0)) ? arguments.get(0) : null;
        String cmdArg2 = ((arguments != null) && (arguments.size() > 1)) ? arguments.get(1)
                : null;
        // Only the register branch sets a log text; every other command logs the empty string at
        // the end.
        String log = "";
        if ("register".equals(command)) {
            // A result code of 0 counts as success in every branch. On any other code, the stored
            // field keeps its previous value.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                log = "小米推送注册成功";
                LogUtils.d("mipush", "imei==" + MyUtil.getImei(mContext));
                // The IMEI is looked up again for each use, and the call on the next line runs
                // only when it is non-empty.
                if (!TextUtils.isEmpty(MyUtil.getImei(mContext))) {
                    e.b(mContext, MyUtil.getImei(mContext), null);
                }

            } else {
                log = "小米推送注册失败";
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                // The two arguments are stored as start and end time in argument order; a single
                // argument leaves mEndTime null.
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
        LogUtils.d("mipush", log);
    }

    @Override
    public void onReceiveRegisterResult(Context mContext, MiPushCommandMessage message) {
        this.mContext = mContext;
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null) && (arguments.size() > 0)) ? arguments.get(0) : null;
        String cmdArg2 = ((arguments != null) && (arguments.size() > 1)) ? arguments.get(1)
                : null;
        // Only a successful register result is recorded here; other commands and the second
        // argument have no effect.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        }
    }

    /**
     * 判断当前app是否处于前台运行状态
     */
    public boolean appIsRunning() {
        // Scans at most 100 tasks and returns true when any task has both its top and base
        // activity in the literal package name, whether or not that task is in front. The literal
        // must change if the package changes.
        boolean isFront = false;
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo taskInfo : tasks) {
            if (taskInfo.topActivity.getPackageName().equals("com.sollelia.sollelia") &&
                    taskInfo.baseActivity.getPackageName().equals("com.sollelia.sollelia")) {
                isFront = true;
                break;
            }
        }
        return isFront;
    }
}
