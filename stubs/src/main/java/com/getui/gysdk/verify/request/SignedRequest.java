// Stand-in for the Getui verification SDK's risk check body (com.getui.gysdk.verify.request.SignedRequest): the
// session token and the account data of the check.
package com.getui.gysdk.verify.request;

import com.getui.gysdk.CheckBuilder;

public class SignedRequest extends BaseRequest {
    public String token;
    public String appid;
    public String account;
    public String pn;
    public String loginType;
    public String result;
    public String ip;

    public static SignedRequest build(String token, CheckBuilder builder) {
        SignedRequest request = new SignedRequest();
        request.token = token;
        request.appid = builder.getAppid();
        request.account = builder.getAccount();
        request.pn = builder.getPn();
        request.loginType = builder.getLoginType();
        request.result = builder.getResult();
        request.ip = builder.getIp();
        request.setTimestamp(System.currentTimeMillis());
        return request;
    }
}
