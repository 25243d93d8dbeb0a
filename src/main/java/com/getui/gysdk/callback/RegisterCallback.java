/*
 * Processes the registration response. On result 29001 or 29002 it sends feedback code "10110",
 * stores the returned gyUid, the current time and the cid in SdkConfig, and notifies the optional
 * TaskCallback. Unless SdkConfig then reports registration, it also dispatches code 29003. Result
 * 40009 clears the stored session and falls through to logging, and every other result is only
 * logged. Errors and failures are swallowed, so callers receive nothing.
 */
package com.getui.gysdk.callback;

import com.getui.gysdk.core.FeedbackSender;
import com.getui.gysdk.core.ResultDispatcher;
import com.getui.gysdk.core.SdkConfig;
import com.getui.gysdk.http.ApiCallback;
import com.getui.gysdk.util.Logger;
import com.getui.gysdk.response.RegisterResponse;

/**
 * 注册接口回调
 */
public final class RegisterCallback extends ApiCallback {

    /**
     * Null when built with the no-argument constructor; completion is then not signalled.
     */
    TaskCallback listener;

    public RegisterCallback() {
        this(null);
    }

    public RegisterCallback(TaskCallback taskListener) {
        listener = taskListener;
    }

    @Override
    public final void onSuccess(final String encryptedData) {
        try {
            RegisterResponse response = RegisterResponse.parseRegister(encryptedData);
            switch (response.result) {
                case 29002:
                case 29001:
                    FeedbackSender.sendFeedback("10110");

                    SdkConfig.setGyUid(response.gyUid);
                    SdkConfig.setRegisterTime(System.currentTimeMillis());
                    SdkConfig.setCid(response.cid);

                    Logger.log("register info success");

                    if (listener != null) {
                        listener.onComplete();
                    }
                    // isRegistered is read after the new values are stored and the listener has
                    // run. When it returns true, no 29003 result is dispatched.
                    if (SdkConfig.isRegistered()) {
                        return;
                    }
                    ResultDispatcher.getInstance().sendCodeResult(29003, "");
                    break;
                case 40009:
                    // No break: after clearing the session, 40009 falls through to the default
                    // branch and is also logged.
                    SdkConfig.clearSession();
                default:
                    //注册失败，不返回任何有效信息
                    Logger.log("result = " + response.result + " msg = " + response.msg);
            }
        } catch (Exception e) {
            // 什么都不返回
        }
    }

    @Override
    public final void onError(Exception e) {
        // 什么都不返回
    }

    @Override
    public final void onFailure(int errorCode) {
        try {
            // Only the base handling runs. Its exceptions are swallowed and no result is
            // dispatched.
            super.onFailure(errorCode);
        } catch (Exception e) {
            // 什么都不返回
        }
    }
}
