/*
 * Shows an advert bitmap in a dialog with three exits. Tapping the image dismisses and reports a
 * click, the close button only dismisses, and the never button dismisses and reports that the
 * advert should not return.
 */
package com.sollelia.sollelia.module.lib.core.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;

/**
 * The advert shown over the home screen: tapping it opens it, it can be closed or put away for good.
 */
public class ScreenAdDialog extends Dialog {
    /**
     * listener must not be null, because the image and never buttons call it without a check.
     */
    public ScreenAdDialog(BaseActivity activity, ScreenAdListener listener, Bitmap advert) {
        super(activity, R.style.DialogNormal);
        setContentView(R.layout.common_dialog_screen_ad);
        ImageView image = findViewById(R.id.screen_ad_image);
        image.setImageBitmap(advert);
        image.setOnClickListener(v -> {
            dismiss();
            listener.onAdClick();
        });
        findViewById(R.id.screen_ad_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.screen_ad_never).setOnClickListener(v -> {
            dismiss();
            listener.onDismissForeverClick();
        });
    }

    public interface ScreenAdListener {
        void onAdClick();

        void onDismissForeverClick();
    }
}
