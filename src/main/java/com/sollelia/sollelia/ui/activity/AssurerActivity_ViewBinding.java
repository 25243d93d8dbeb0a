/*
 * Binds the button, icon and web view of AssurerActivity from the given root view and nulls them
 * again on unbind. No click handlers are bound here, since the activity sets its own, and a second
 * unbind throws IllegalStateException.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;

public class AssurerActivity_ViewBinding implements Unbinder {
    private AssurerActivity target;

    @UiThread
    public AssurerActivity_ViewBinding(AssurerActivity target) {
        // The decor view is used as the root when none is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AssurerActivity_ViewBinding(AssurerActivity target, View source) {
        this.target = target;

        target.bt_buy_insurance_or_not = Utils.findRequiredViewAsType(source, R.id.bt_buy_insurance_or_not, "field 'bt_buy_insurance_or_not'", Button.class);
        target.iv_assurer_icon = Utils.findRequiredViewAsType(source, R.id.iv_assurer_icon, "field 'iv_assurer_icon'", ImageView.class);
        // The layout id web_view fills the field wv_assurer; the string names the field in the
        // error if the view is missing.
        target.wv_assurer = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'wv_assurer'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AssurerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail at the check above.
        this.target = null;

        target.bt_buy_insurance_or_not = null;
        target.iv_assurer_icon = null;
        target.wv_assurer = null;
    }
}
