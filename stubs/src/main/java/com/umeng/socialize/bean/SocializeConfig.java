// Stand-in for the older Umeng share SDK's settings (com.umeng.socialize.bean.SocializeConfig), not served
// by any registry. Single sign-on through the platforms' apps is not rebuilt, so no handler is registered
// for any request code.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {
    public UMSsoHandler getSsoHandler(int requestCode) {
        return null;
    }
}
