/*
 * Pair of callbacks for WebView file choosing: one passes a single-Uri ValueCallback and the other
 * a Uri-array callback, each with the accepted type string.
 */
package com.sollelia.sollelia.module.lib.core.base;

import android.net.Uri;
import android.webkit.ValueCallback;

public interface OpenFileChooserCallBack {
    void openFileChooserCallBack(ValueCallback<Uri> uploadFile, String acceptType);

    void showFileChooserCallBack(ValueCallback<Uri[]> uploadFile, String acceptType);
}
