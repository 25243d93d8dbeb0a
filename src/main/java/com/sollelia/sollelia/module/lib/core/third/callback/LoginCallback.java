/*
 * Callback handed the login parameters as a string map when login succeeds.
 */
package com.sollelia.sollelia.module.lib.core.third.callback;

import java.util.HashMap;

/**
 * 登录回调
 */
public interface LoginCallback {

    void loginSuccess(HashMap<String, String> loginParams);
}
