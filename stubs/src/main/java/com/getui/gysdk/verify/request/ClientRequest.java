// Stand-in for the Getui verification SDK's register body (com.getui.gysdk.verify.request.ClientRequest).
package com.getui.gysdk.verify.request;

public class ClientRequest extends BaseRequest {
    public String appId;
    public RegisterRequest clientInfo;
    public String extra;
}
