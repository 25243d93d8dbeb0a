/*
 * Binds FeedBackActivity's edit text and commit button from a view hierarchy and clears them again
 * in unbind. The one-argument constructor uses the window's decor view as the source. Each lookup
 * is required and typed, so a missing or differently typed view fails at bind time.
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

public class FeedBackActivity_ViewBinding implements Unbinder {
    private FeedBackActivity target;

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
        this.target = target;

        target.feedback_edittext = Utils.findRequiredViewAsType(source, R.id.feedback_edittext, "field 'feedback_edittext'", EditText.class);
        target.feedback_commit = Utils.findRequiredViewAsType(source, R.id.feedback_commit, "field 'feedback_commit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedBackActivity target = this.target;
        // A second unbind throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.feedback_edittext = null;
        target.feedback_commit = null;
    }
}
