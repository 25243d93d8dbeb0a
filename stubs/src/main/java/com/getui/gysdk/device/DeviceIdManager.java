// Stand-in for the Getui verification SDK's device info holder (com.getui.gysdk.device.DeviceIdManager): no device
// info is collected, so there is none to store the advertising id in.
package com.getui.gysdk.device;

import android.content.Context;

public final class DeviceIdManager {
    private static final DeviceIdManager INSTANCE = new DeviceIdManager();
    public DeviceInfo deviceInfo;

    public static final class DeviceInfo {
        public String advertisingId;
    }

    public static DeviceIdManager getInstance(Context context) {
        return INSTANCE;
    }
}
