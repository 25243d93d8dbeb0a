package com.getui.gysdk;

/**
 * Check 结果回调
 */
public interface CheckCallBack {
    /**
     * 成功回调
     * @param result  返回结果
     */
    void onSuccess(GYResponse result);
    /**
     * 失败回调
     * @param e  失败原因
     */
    void onFailed(GYResponse e);

}
