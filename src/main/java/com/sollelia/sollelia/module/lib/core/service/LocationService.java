/*
 * Wraps an AMap location client for a single fix with address lookup, delivered in battery-saving
 * mode to the listener given at construction. A caller runs startLocation after construction and
 * onDestory when done. onDestory stops the client, detaches the callback, destroys the client and
 * clears the field, so a later startLocation does nothing.
 */
package com.sollelia.sollelia.module.lib.core.service;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

/**
 * One location fix for a screen, passed to its listener.
 */
public class LocationService {
    private final LocationListener listener;
    private AMapLocationClient client;

    public LocationService(Context context, LocationListener listener) {
        this.listener = listener;
        // The application context is passed to the client, so the client keeps no reference to the
        // screen context that was handed in.
        client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(location -> {
            if (this.listener != null) {
                this.listener.location(location);
            }
        });
    }

    public void startLocation() {
        if (client != null) {
            client.startLocation();
        }
    }

    public void onDestory() {
        if (client != null) {
            client.stopLocation();
            client.setLocationListener(null);
            client.onDestroy();
            client = null;
        }
    }

    public interface LocationListener {
        void location(AMapLocation location);
    }
}
