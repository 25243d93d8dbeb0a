/*
 * On any successful response, clears the store held by StorageManager. Failures keep the
 * ApiCallback defaults.
 */
package com.getui.gysdk.callback;

import com.getui.gysdk.http.ApiCallback;
import com.getui.gysdk.storage.StorageManager;

public final class ResetCallback extends ApiCallback {
    @Override
    public final void onSuccess(final String encryptedData) {
        StorageManager.getInstance().getStore().clear();
    }
}
