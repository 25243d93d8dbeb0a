// Stand-in for the Getui verification SDK's client info (com.getui.gysdk.verify.request.RegisterRequest).
package com.getui.gysdk.verify.request;

import org.json.JSONArray;
import org.json.JSONObject;

public class RegisterRequest extends BaseRequest {
    public String sdkVersion;
    public String cid;
    public String deviceId;
    public String sessionKey;
    public JSONObject deviceInfo;
    public boolean hasUMC;
    public JSONArray events;

    public static RegisterRequest create(String sdkVersion, String cid, String deviceId, String sessionKey) {
        RegisterRequest request = new RegisterRequest();
        request.sdkVersion = sdkVersion;
        request.cid = cid;
        request.deviceId = deviceId;
        request.sessionKey = sessionKey;
        return request;
    }

    public static RegisterRequest createWithDevice(String sdkVersion, String cid, String deviceId, String sessionKey,
            JSONObject deviceInfo, boolean hasUMC) {
        RegisterRequest request = create(sdkVersion, cid, deviceId, sessionKey);
        request.deviceInfo = deviceInfo;
        request.hasUMC = hasUMC;
        return request;
    }
}
