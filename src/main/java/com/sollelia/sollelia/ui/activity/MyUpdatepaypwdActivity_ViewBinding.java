/*
 * Connects MyUpdatepaypwdActivity's annotated fields to views in its layout and routes clicks on
 * the commit button to commit(), and unbind undoes all of this. The one-argument constructor
 * searches the activity's window decor view. The two-argument one does the lookups, each of which
 * throws if the id is missing or the view has the wrong type.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.widget.ClearEditText;

public class MyUpdatepaypwdActivity_ViewBinding implements Unbinder {
    private MyUpdatepaypwdActivity target;

    /**
     * Keeps the commit button so that unbind can still remove its click listener after the
     * activity's own field has been cleared.
     */
    private View countyView;

    @UiThread
    public MyUpdatepaypwdActivity_ViewBinding(MyUpdatepaypwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyUpdatepaypwdActivity_ViewBinding(MyUpdatepaypwdActivity target, View source) {
        this.target = target;

        target.et_oldpaypwd = Utils.findRequiredViewAsType(source, R.id.et_oldpaypwd, "field 'et_oldpaypwd'", ClearEditText.class);
        target.et_newpaypwd = Utils.findRequiredViewAsType(source, R.id.et_newpaypwd, "field 'et_newpaypwd'", ClearEditText.class);
        target.et_firnewpaypwd = Utils.findRequiredViewAsType(source, R.id.et_firnewpaypwd, "field 'et_firnewpaypwd'", ClearEditText.class);
        View targetview = Utils.findRequiredView(source, R.id.bt_paycommit, "field 'bt_paycommit' and method 'commit'");
        target.bt_paycommit = Utils.castView(targetview, R.id.bt_paycommit, "field 'bt_paycommit'", Button.class);
        countyView = targetview;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so rapid
        // repeated taps are reduced to a single call to commit().
        targetview.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.commit();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        MyUpdatepaypwdActivity target = this.target;
        // A second call to unbind throws, because target is set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_oldpaypwd = null;
        target.et_newpaypwd = null;
        target.et_firnewpaypwd = null;
        target.bt_paycommit = null;

        countyView.setOnClickListener(null);
        countyView = null;
    }
}
