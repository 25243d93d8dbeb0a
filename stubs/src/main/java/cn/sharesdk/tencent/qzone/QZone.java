// Stand-in for ShareSDK's QQ zone platform (cn.sharesdk.tencent.qzone.QZone), not served by any registry: its name.
package cn.sharesdk.tencent.qzone;

public final class QZone {
    public static final String NAME = "QZone";

    private QZone() {
    }
}
