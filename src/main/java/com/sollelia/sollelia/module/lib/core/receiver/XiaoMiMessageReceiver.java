/*
 * Handles MiPush SDK callbacks. Pass-through messages, arrived notifications and notification
 * clicks each parse the message content as a JSON object with title, type, message and alertTitle,
 * and forward a PushBody to PushUtil.push. Clicks pass true with notify id -1, while arrivals and
 * pass-through messages go through msgReceive and pass false with the message's own notify id.
 * Command and register results record the registration id, alias, topic or accept-time values in
 * instance fields when the result code is 0.
 */
package com.sollelia.sollelia.module.lib.core.receiver;

import android.content.Context;
import android.text.TextUtils;

import com.sollelia.sollelia.module.lib.core.model.PushBody;
import com.sollelia.sollelia.module.lib.core.util.AppXsUtil;
import com.sollelia.sollelia.module.lib.core.util.LogUtil;
import com.sollelia.sollelia.module.lib.core.util.PushUtil;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.xiaomi.mipush.sdk.j;

import java.util.List;

import org.json.JSONObject;

public class XiaoMiMessageReceiver extends PushMessageReceiver {
    private String mRegId;
    private Context mContext;

    private String mMessage;
    private String mTopic;
    private String mAlias;
    private String mUserAccount;
    private String mStartTime;
    private String mEndTime;
    private String mReason;
    private String mCommand;
    private long mResultCode = -1;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        mContext = context;
        mMessage = message.getContent();
        // Only the first non-empty value among topic, alias and user account is recorded, in that
        // order; the other fields keep what they held before.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
        msgReceive(context, message);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {


        mContext = context;
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }

        // The JSON is parsed here instead of in msgReceive because a click is forwarded with the
        // flag true and notify id -1. Missing keys become empty strings through optString. Content
        // that is not a JSON object throws, is only printed, and nothing is forwarded.
        try {
            JSONObject jsonObject = new JSONObject(message.getContent());
            String title = jsonObject.optString("title");
            String type = jsonObject.optString("type");
            String message2 = jsonObject.optString("message");
            String alertTitle = jsonObject.optString("alertTitle");

            PushUtil.push(context, new PushBody(title, type, message2, alertTitle), true, -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        mContext = context;
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }

        msgReceive(context, message);
    }

    /**
     * Shared by the pass-through and arrival callbacks. For example, content
     * {"type":"coupon","title":"T"} gives PushBody("T","coupon","",""), sent with false and
     * message.getNotifyId(). Unparsable content is printed and dropped.
     */
    private void msgReceive(Context context, MiPushMessage message) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(message.getContent());
            String title = jsonObject.optString("title");
            String type = jsonObject.optString("type");
            String message2 = jsonObject.optString("message");
            String alertTitle = jsonObject.optString("alertTitle");

            PushUtil.push(context, new PushBody(title, type, message2, alertTitle), false,
                    message.getNotifyId());

            LogUtil.log("小米推送", "发送了广播：" + message.getContent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        mContext = context;
        String log = "";
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // A null or short argument list leaves cmdArg1 or cmdArg2 null instead of throwing.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            // A result code of 0 marks success. On success the IMEI from AppXsUtil is handed on
            // with the context, and an empty IMEI skips that call.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                log = "小米推送注册成功";
                String imei = AppXsUtil.getIMEI();
                LogUtil.log("mipush", "imei==" + imei);
                if (!TextUtils.isEmpty(imei)) {
                    j.b(context, imei,null);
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
            // The command's two arguments are stored as given in mStartTime and mEndTime.
            if (message.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }

        // Only the register branch sets log text, so any other command logs an empty string.
        LogUtil.log("小米推送", log);
    }

    /**
     * Records the registration id on success, like the register branch of onCommandResult, but
     * without the IMEI step or logging.
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        mContext = context;
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        }
    }
}
