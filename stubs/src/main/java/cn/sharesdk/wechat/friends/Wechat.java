// Stand-in for ShareSDK's WeChat platform (cn.sharesdk.wechat.friends.Wechat), not served by any registry: its name.
package cn.sharesdk.wechat.friends;

public final class Wechat {
    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
