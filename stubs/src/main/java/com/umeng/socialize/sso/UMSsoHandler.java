// Stand-in for the older Umeng share SDK's single-sign-on handler (com.umeng.socialize.sso.UMSsoHandler),
// not served by any registry: takes the platform app's answer back from onActivityResult.
package com.umeng.socialize.sso;

import android.content.Intent;

public abstract class UMSsoHandler {
    public abstract void authorizeCallBack(int requestCode, int resultCode, Intent data);
}
