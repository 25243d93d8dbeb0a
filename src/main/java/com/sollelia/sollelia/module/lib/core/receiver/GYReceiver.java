/*
 * Receives GY SDK callbacks: it logs whether initialization succeeded, logs error code and
 * message, and persists each received gyuid through SpUtil under the key "gy_uid".
 */
package com.sollelia.sollelia.module.lib.core.receiver;

import android.content.Context;

import com.getui.gysdk.GYResponse;
import com.getui.gysdk.GyMessageReceiver;
import com.sollelia.sollelia.module.lib.core.util.LogUtil;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;

public class GYReceiver extends GyMessageReceiver {

    private final static String TAG = "GYReceiver";

    public final static String GY_ACTION = "com.getui.gy.action.YOUR_GY_APP_ID";

    @Override
    public void onInit(Context context, boolean isInitSuccess) {
        LogUtil.d(TAG, "个验初始化" + (isInitSuccess ? "成功" : "失败"));
    }

    @Override
    public void onError(Context context, GYResponse gyResponse) {
        LogUtil.d(TAG, "个验初始化错误：" + gyResponse.getCode() + gyResponse.getMsg());
    }

    @Override
    public void onGyUidReceived(Context context, String gyuid) {
        // The key "gy_uid" sits next to "gi_uid" written by GInsightEventReceiver, so code that
        // reads either depends on these exact names.
        SpUtil.saveDefaultString("gy_uid",gyuid);
        LogUtil.d(TAG, "个验返回gyUid：" + gyuid);
    }
}
