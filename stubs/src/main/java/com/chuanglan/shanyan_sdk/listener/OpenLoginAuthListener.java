// Stand-in for the Shanyan one-tap sign-in SDK (com.chuanglan.shanyan_sdk), not served by any
// registry: whether the sign-in page opened (code 1000 is success).
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
