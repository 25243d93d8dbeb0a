// Stand-in for the Getui verification SDK's request callback under its other name (com.getui.gysdk.http.ApiCallback):
// the same role as net.ApiCallback, so it is one.
package com.getui.gysdk.http;

public class ApiCallback extends com.getui.gysdk.net.ApiCallback {
}
