// Stand-in for the Shanyan SDK's manager, under the short name com.chuanglan.shanyan_sdk.a_2 that
// the app's code uses when its sign-in screens close: a() is the manager, e() closes the sign-in
// page and drops the listeners.
package com.chuanglan.shanyan_sdk;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    public static a_2 a() {
        return INSTANCE;
    }

    public void e() {
        OneKeyLoginManager.getInstance().finishAuthActivity();
        OneKeyLoginManager.getInstance().removeAllListener();
    }
}
