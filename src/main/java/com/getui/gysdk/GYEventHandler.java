package com.getui.gysdk;

import android.content.Context;

/**
 * sdk事件接口，客户可以使用此接口来处理从服务侧返回的各种应答
 *
 */
public interface GYEventHandler {
    /**
     * sdk初始化结果回调
     *
     * @param context 上下文
     * @param isOk    是否成功
     */
    void onInit(Context context, boolean isOk);

    /**
     * 服务端ID回调
     *
     * @param context      上下文
     * @param gysvrDeviceId 服务端id
     */
    void onGyUidReceived(Context context, String gysvrDeviceId);


    /**
     * 验证结果回调
     *
     * @param context  上下文
     * @param response 返回结果响应结果
     * @see GYResponse
     */
    void onVerify(Context context, GYResponse response);


    /**
     * 发送验证码结果回调
     *
     * @param context  上下文
     * @param response 响应结果
     * @see GYResponse
     */
    void onSendVerifyCode(Context context, GYResponse response);

    /**
     * Receives the result of a captcha verification. GyMessageReceiver gives this an empty default
     * implementation, like the other callbacks.
     */
    void onCaptchaVerify(Context context, GYResponse response);
    /**
     * 短信自动获取成功回调
     *
     * @param context 上下文
     * @param smsCode 验证码
     */
    void onFetchVerifyCodeSuccess(Context context, String smsCode);

    /**
     * 错误响应回调
     *
     * @param context  上下文
     * @param response 响应错误结果
     * @see GYResponse
     */
    void onError(Context context, GYResponse response);
}
