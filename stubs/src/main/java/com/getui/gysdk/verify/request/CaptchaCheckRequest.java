// Stand-in for the Getui verification SDK's captcha check body (com.getui.gysdk.verify.request.CaptchaCheckRequest).
package com.getui.gysdk.verify.request;

public class CaptchaCheckRequest extends BaseRequest {
    public String handlerKey;
    public String token;
    public String code;
    public String validate;
    public String challenge;
    public String appId;
    public RegisterRequest clientInfo;
}
