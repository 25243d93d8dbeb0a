/*
 * Looks up the remark screen's text box and commit button in its view tree and stores them in the
 * activity's fields, then clears those fields on unbind.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;

public class OrderRemarkActivity_ViewBinding implements Unbinder {
    private OrderRemarkActivity target;

    @UiThread
    public OrderRemarkActivity_ViewBinding(OrderRemarkActivity target) {
        // Searches from the window's decor view, so both ids must exist in the activity's content
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderRemarkActivity_ViewBinding(OrderRemarkActivity target, View source) {
        this.target = target;

        target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
        target.bt_commit = Utils.findRequiredViewAsType(source, R.id.bt_commit, "field 'bt_commit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderRemarkActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_remark = null;
        target.bt_commit = null;
    }
}
