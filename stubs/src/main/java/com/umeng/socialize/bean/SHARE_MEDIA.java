// Stand-in for the Umeng share SDK (com.umeng.socialize.bean.SHARE_MEDIA), not served by any
// registry: the platforms the app shares to or signs in with.
package com.umeng.socialize.bean;

/**
 * Only four platforms exist here, while the real enum lists many more, so code naming any other
 * constant does not compile against this stub.
 */
public enum SHARE_MEDIA {
    QQ("com.tencent.mobileqq"),
    SINA("com.sina.weibo"),
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm");

    private final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }

    /** The package of the platform's app. */
    public String getPackageName() {
        return packageName;
    }
}
