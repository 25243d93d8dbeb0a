// Stand-in for the Getui one-tap verification SDK's receiver (com.getui.gysdk.GyMessageReceiver), not served by any
// registry; the copy under src/main/java/com/getui/gysdk lacks most of the SDK. The SDK is not rebuilt: it sends no
// results, so the app's receiver gets no calls.
package com.getui.gysdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class GyMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onInit(Context context, boolean isInitSuccess) {
    }

    public void onGyUidReceived(Context context, String gyuid) {
    }

    public void onError(Context context, GYResponse response) {
    }
}
