// Stand-in for the Getui verification SDK's client of the Getui server (com.getui.gysdk.net.ApiClient). The Getui
// server is not rebuilt: no request is sent, and each callback gets the network failure.
package com.getui.gysdk.net;

import com.getui.gysdk.check.CheckTask;
import com.getui.gysdk.util.Logger;

public final class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public static void init() {
    }

    public static void request(CheckTask task) {
        Logger.log("no Getui server: check not sent");
    }

    public void post(String url, byte[] body, ApiCallback callback) {
        Logger.log("no Getui server: " + url + " not sent");
        if (callback != null) {
            callback.onFailure(10006);
        }
    }
}
