/*
 * Listens for broadcasts whose extras carry action 10002 and a "clientid". When that id differs
 * from the one held in SdkConfig, it stores the new id and asks VerifyManager to register it
 * again. Repeated broadcasts of the same id trigger nothing.
 */
package com.getui.gysdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.getui.gysdk.core.SdkConfig;
import com.getui.gysdk.verify.VerifyManager;

public final class CidReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle.getInt("action") == 10002) {
            String cid = bundle.getString("clientid");
            if (!cid.equals(SdkConfig.cid)) {
                SdkConfig.updateCid(cid);
                VerifyManager.getInstance().registerCidIfChanged();
            }
        }
    }
}
