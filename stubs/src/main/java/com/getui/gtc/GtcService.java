// Stand-in for the Getui GTC SDK (com.getui.gtc.GtcService), not served by any registry: the
// service is not rebuilt; it does nothing.
package com.getui.gtc;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class GtcService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
