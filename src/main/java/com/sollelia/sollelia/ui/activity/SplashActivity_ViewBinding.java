/*
 * Connects SplashActivity's five annotated view fields to the views with the matching ids when
 * constructed, and sets those fields back to null on unbind.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        // The one-argument form searches the activity's decor view, which holds the whole window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        // A missing view or one of the wrong type makes binding throw rather than leave a null
        // field.
        target.wv_advert = Utils.findRequiredViewAsType(source, R.id.wv_advert, "field 'wv_advert'", WebView.class);
        target.vv_advert = Utils.findRequiredViewAsType(source, R.id.vv_advert, "field 'vv_advert'", VideoView.class);
        target.iv_advert = Utils.findRequiredViewAsType(source, R.id.iv_advert, "field 'iv_advert'", ImageView.class);
        target.tv_get_over = Utils.findRequiredViewAsType(source, R.id.tv_get_over, "field 'tv_get_over'", TextView.class);
        // The cover is bound as a plain View, so no type check is needed.
        target.v_cover = Utils.findRequiredView(source, R.id.v_cover, "field 'v_cover'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        // Calling unbind a second time throws, because the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from keeping references to its views after
        // unbind.
        target.wv_advert = null;
        target.vv_advert = null;
        target.iv_advert = null;
        target.tv_get_over = null;
        target.v_cover = null;
    }
}
