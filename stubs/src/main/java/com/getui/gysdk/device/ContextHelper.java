// Stand-in for the Getui verification SDK's context helper (com.getui.gysdk.device.ContextHelper), which the SDK copy
// lacks; the device data it prepared is not collected here.
package com.getui.gysdk.device;

import android.content.Context;

final class ContextHelper {
    ContextHelper(Context context) {
    }
}
