/*
 * Binds the eight text views of FinanciagoldinfoActivity from a view hierarchy and releases them
 * in unbind. The single-argument constructor delegates with the activity window's decor view as
 * the source. Each field is looked up as a required TextView, so a missing id or a wrong type
 * stops binding, and the description string names the field in that failure. unbind clears the
 * stored target first, then nulls every bound field, and refuses to run twice.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;

public class FinanciagoldinfoActivity_ViewBinding implements Unbinder {
    private FinanciagoldinfoActivity target;

    @UiThread
    public FinanciagoldinfoActivity_ViewBinding(FinanciagoldinfoActivity target) {
        // Resolving views from the decor view relies on the activity's content view already being
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FinanciagoldinfoActivity_ViewBinding(FinanciagoldinfoActivity target, View source) {
        this.target = target;

        target.financing_values = Utils.findRequiredViewAsType(source, R.id.financing_values, "field 'financing_values'", TextView.class);
        target.finangold_yesterdaymoney = Utils.findRequiredViewAsType(source, R.id.finangold_yesterdaymoney, "field 'finangold_yesterdaymoney'", TextView.class);
        target.finangold_witemoney = Utils.findRequiredViewAsType(source, R.id.finangold_witemoney, "field 'finangold_witemoney'", TextView.class);
        target.finangold_addfinangold = Utils.findRequiredViewAsType(source, R.id.finangold_addfinangold, "field 'finangold_addfinangold'", TextView.class);
        target.finangold_rate = Utils.findRequiredViewAsType(source, R.id.finangold_rate, "field 'finangold_rate'", TextView.class);
        target.finangold_exitData = Utils.findRequiredViewAsType(source, R.id.finangold_exitData, "field 'finangold_exitData'", TextView.class);
        target.finangold_hint = Utils.findRequiredViewAsType(source, R.id.finangold_hint, "field 'finangold_hint'", TextView.class);
        target.btn_finaning = Utils.findRequiredViewAsType(source, R.id.btn_finaning, "field 'btn_finaning'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FinanciagoldinfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so a repeated call hits the check above.
        this.target = null;

        target.financing_values = null;
        target.finangold_yesterdaymoney = null;
        target.finangold_witemoney = null;
        target.finangold_addfinangold = null;
        target.finangold_rate = null;
        target.finangold_exitData = null;
        target.finangold_hint = null;
        target.btn_finaning = null;
    }
}
