/*
 * Receives push events from the GeTui SDK. When a client id arrives, it binds the device IMEI as
 * the push alias. When a pass-through message arrives, it parses the JSON payload into a map,
 * builds a PushBody from four string keys and hands it to PushUtil. Notification arrival and click
 * only log the content. Service pid, online state and command results are ignored.
 */
package com.sollelia.sollelia.module.lib.core.service;

import android.content.Context;
import android.text.TextUtils;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.sollelia.sollelia.module.lib.core.model.PushBody;
import com.sollelia.sollelia.module.lib.core.util.AppXsUtil;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.LogUtil;
import com.sollelia.sollelia.module.lib.core.util.PushUtil;

import java.util.Map;

/**
 * 个推推送服务
 */

public class GeTuiIntentService extends GTIntentService {
    @Override
    public void onReceiveServicePid(Context context, int i) {

    }

    @Override
    public void onReceiveClientId(Context context, String id) {
        LogUtil.d("GETUI", "onReceiveClientId -> " + "clientid = " + id);
        String imei = AppXsUtil.getIMEI();
        // The alias is bound only when an IMEI is available. The success log is written only when
        // bindAlias returns true, so a failed bind leaves no log.
        if (!TextUtils.isEmpty(imei) && PushManager.getInstance().bindAlias(context, imei)) {
            LogUtil.d("GETUI", "别名绑定成功：" + imei);
        }
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        byte[] byteArr = gtTransmitMessage.getPayload();
        // An empty payload is dropped before decoding, and a blank decoded string is dropped after
        // it.
        if (byteArr.length == 0) {
            return;
        }
        String messageString = new String(byteArr);
        if (TextUtils.isEmpty(messageString)) {
            return;
        }
        LogUtil.d("GETUI", "接收到信息：" + messageString);
        // 获取成功
        Map<String, Object> objectMap = GsonUtil.changeGsonToObjectMaps(messageString);
        // Unparseable or empty JSON produces no notification.
        if (objectMap == null || objectMap.size() == 0) {
            return;
        }
        // Each of these keys must be absent or hold a JSON string, because a number or object
        // makes its cast throw ClassCastException. For example, {"title":"A","message":"B"} leaves
        // type and alertTitle null.
        String title = (String) objectMap.get("title");
        String type = (String) objectMap.get("type");
        String content = (String) objectMap.get("message");
        String alertTitle = (String) objectMap.get("alertTitle");
        // 标题是title，内容是message
        PushBody pushBody = new PushBody(title, type, content, alertTitle);
        PushUtil.push(context, pushBody, false, -1);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        LogUtil.d("GETUI", "接收到信息：" + gtNotificationMessage.getContent());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        LogUtil.d("GETUI", "接收到信息：" + gtNotificationMessage.getContent());
    }

}
