// Stand-in for the Getui verification SDK's SMS check body (com.getui.gysdk.verify.request.SmsVerifyRequest).
package com.getui.gysdk.verify.request;

public class SmsVerifyRequest extends BaseRequest {
    public String code;
    public String bizId;
    public String appId;
    public String phone;
    public RegisterRequest clientInfo;
}
