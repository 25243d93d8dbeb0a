/*
 * Builds a new HttpHeaders object on every call, so callers may add to it without touching other
 * requests.
 */
package com.sollelia.sollelia.module.lib.core.common;

import android.os.Build;

import com.lzy.okgo.model.HttpHeaders;
import com.sollelia.sollelia.module.lib.core.util.AppUtil;
import com.sollelia.sollelia.module.lib.core.util.ChannelUtil;

/**
 * Headers every request to the app's server carries: the platform, the app version and channel, the device.
 */
public class CommonHeaders {
    public static HttpHeaders buildHeaders() {
        HttpHeaders headers = new HttpHeaders();
        headers.put("platform", "android");
        headers.put("version", AppUtil.getVersionName());
        headers.put("versionCode", String.valueOf(AppUtil.getVersionCode()));
        // Needs CommonApplication.onCreate to have run, since getApplication is null before it.
        headers.put("channel", ChannelUtil.getChannel(CommonApplication.getApplication()));
        // A null model becomes an empty value rather than a null header.
        headers.put("device", Build.MODEL == null ? "" : Build.MODEL);
        return headers;
    }
}
