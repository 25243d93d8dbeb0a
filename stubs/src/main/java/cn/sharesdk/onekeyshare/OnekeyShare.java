// Stand-in for ShareSDK's one-key share (cn.sharesdk.onekeyshare.OnekeyShare), not served by any registry.
// Sharing is a service that is not rebuilt: show() lets the app customise the parameters for the platform,
// then answers the callback with an error (sharing not available), on the main thread.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {
    private final Platform.ShareParams params = new Platform.ShareParams();
    private String platform;
    private PlatformActionListener callback;
    private ShareContentCustomizeCallback customizeCallback;

    public void setNotification(int icon, String title) {
    }

    public void setTitle(String title) {
        params.setTitle(title);
    }

    /**
     * This and the other empty setters drop their value, whereas the SDK keeps each as a share
     * parameter, so only the title reaches params here.
     */
    public void setTitleUrl(String url) {
    }

    public void setImagePath(String path) {
    }

    public void setUrl(String url) {
    }

    public void setInstallUrl(String url) {
    }

    public void setExecuteUrl(String url) {
    }

    public void setComment(String comment) {
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String url) {
    }

    public void setSilent(boolean silent) {
    }

    /** The platform to share to by name; without one the real SDK lets the user pick. */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void disableSSOWhenAuthorize() {
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        customizeCallback = callback;
    }

    /**
     * The context is ignored: no share dialog or platform picker opens, even when no platform was
     * set.
     */
    public void show(Context context) {
        final Platform target = new Platform(platform);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (customizeCallback != null) customizeCallback.onShare(target, params);
            if (callback != null) {
                callback.onError(target, Platform.ACTION_SHARE,
                        new UnsupportedOperationException("sharing to " + platform + " is not available"));
            }
        });
    }
}
