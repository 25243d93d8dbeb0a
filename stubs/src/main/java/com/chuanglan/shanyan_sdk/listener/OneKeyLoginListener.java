// Stand-in for the Shanyan one-tap sign-in SDK (not served): the sign-in outcome (code 1000 with
// a token is success).
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
