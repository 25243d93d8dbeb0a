// Stand-in for the Getui verification SDK's device id maker (com.getui.gysdk.util.DeviceIdUtil): a random id.
package com.getui.gysdk.util;

import java.util.UUID;

public final class DeviceIdUtil {
    private DeviceIdUtil() {
    }

    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
