/*
 * Callback run after a share succeeds; it takes no arguments and returns nothing.
 */
package com.sollelia.sollelia.module.lib.core.base;

/**
 * 分享成功回调处理
 */
public interface OnShareSuccessListener {
    void onShareSuccess();
}
