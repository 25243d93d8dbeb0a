/*
 * Shares one image file through Umeng's ShareAction to a chosen platform, with a fixed text and
 * one lazily built listener that shows a toast for success, failure or cancel. One helper instance
 * is kept, and getInstance rebinds it to whichever activity is passed. shareImage therefore uses
 * the activity from the most recent getInstance or with call.
 */
package com.sollelia.sollelia.module.lib.core.third.helper;

import android.graphics.Bitmap;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.service.ServiceObservable;
import com.sollelia.sollelia.module.lib.core.util.FileUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;

/**
 * 友盟分享帮助类
 */

public class ShareHelper {

    public static ShareHelper instance;


    private UMShareListener listener;

    /**
     * Later calls return the same helper, rebound to the activity they pass.
     */
    public static ShareHelper getInstance(BaseActivity activity) {
        if (instance == null) {
            // The lock is on ServiceObservable.class, not on ShareHelper; the activity rebinding
            // after it runs on every call, outside the lock.
            synchronized (ServiceObservable.class) {
                if (instance == null) {
                    instance = new ShareHelper(activity);
                }
            }
        }
        instance.activity = activity;
        return instance;
    }

    private BaseActivity activity;

    private ShareHelper(BaseActivity activity) {
        this.activity = activity;
    }

    private UMImage image;


    public void shareImage(SHARE_MEDIA shareMedia, String imagePath) {
        // When FileUtils gives back no bitmap, the method returns without sharing and without a
        // toast.
        Bitmap bitmap = FileUtils.getBitmapByPath(imagePath);
        if (bitmap == null)
            return;
        // The image field is replaced on each call and holds only the last shared image.
        image = new UMImage(activity, bitmap);
        new ShareAction(activity)
                .setPlatform(shareMedia)
                .setCallback(getListener())
                .withText("示例金服")
                .withMedia(image)
                .share();
    }


    private UMShareListener getListener() {
        // Built on first use and then reused for every share on every activity; onStart does
        // nothing.
        if (listener == null) {
            listener = new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    ToastHelper.showText("分享成功");
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    ToastHelper.showText("分享失败");

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    ToastHelper.showText("分享取消");
                }
            };
        }
        return listener;
    }

    public static ShareHelper with(BaseActivity activity) {
        return getInstance(activity);
    }
}
