// Stand-in for the Getui verification SDK's verify body (com.getui.gysdk.verify.request.VerifyRequest).
package com.getui.gysdk.verify.request;

import org.json.JSONObject;

public class VerifyRequest extends BaseRequest {
    public RegisterRequest clientInfo;
    public String appId;
    public String countryCode;
    public String token;
    public String processId;
    public String verifyType;
    public JSONObject extra;
}
