// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClient), not served by any
// registry. The location service is not rebuilt: startLocation answers the listener, on the main
// thread, with an error (no fix, no city).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /** Error code of an answer when no location service is available. */
    public static final int ERROR_SERVICE_UNAVAILABLE = 11;

    private final Context context;
    private AMapLocationListener listener;
    private AMapLocationClientOption option;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * The option is stored but never read, so every start gives one error answer whatever mode or
     * once-setting it holds, unlike the SDK.
     */
    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        final AMapLocationListener l = listener;
        if (l == null) return;
        handler.post(() ->
                l.onLocationChanged(new AMapLocation(ERROR_SERVICE_UNAVAILABLE, "location service not available")));
    }

    /** An answer not yet given is not given. */
    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    /** The stand-in holds nothing more than a pending answer. */
    public void onDestroy() {
        stopLocation();
    }
}
