/*
 * Connects ModifyUseBalanceActivity's annotated fields to views found by id and routes
 * confirm-button clicks to comfirmBalace through a debouncing listener. Construct it after the
 * layout is set; unbind later drops these references.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;

public class ModifyUseBalanceActivity_ViewBinding implements Unbinder {
    private ModifyUseBalanceActivity target;

    private View viewBtComfirm;

    @UiThread
    public ModifyUseBalanceActivity_ViewBinding(ModifyUseBalanceActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyUseBalanceActivity_ViewBinding(final ModifyUseBalanceActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or wrong view type makes the lookup throw. The quoted text names the field
        // in that error message.
        target.et_balance = Utils.findRequiredViewAsType(source, R.id.et_balance, "field 'et_balance'", EditText.class);
        target.tv_available_balance = Utils.findRequiredViewAsType(source, R.id.tv_available_balance, "field 'tv_available_balance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_comfirm, "field 'bt_comfirm' and method 'comfirmBalace'");
        target.bt_comfirm = Utils.castView(view, R.id.bt_comfirm, "field 'bt_comfirm'", Button.class);
        // The button is kept so unbind can remove its listener later.
        viewBtComfirm = view;
        // The debouncing listener ignores a tap that follows another too quickly, so a double tap
        // runs the confirm check only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.comfirmBalace();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyUseBalanceActivity target = this.target;
        // A second unbind throws instead of silently doing nothing, because target is cleared on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_balance = null;
        target.tv_available_balance = null;
        target.bt_comfirm = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        viewBtComfirm.setOnClickListener(null);
        viewBtComfirm = null;

    }
}
