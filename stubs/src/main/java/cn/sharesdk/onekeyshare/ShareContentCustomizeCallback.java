// Stand-in for ShareSDK's one-key share (cn.sharesdk.onekeyshare.ShareContentCustomizeCallback), not served
// by any registry: lets the app change the parameters for the platform chosen before they are shared.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
