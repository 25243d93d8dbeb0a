/*
 * Binds and clears the four view fields of MyAddCardActivity: the holder name text, the card
 * number input, the next button and the hint icon. Each is looked up by id in the source view.
 * unbind() nulls them and rejects a second call.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.widget.ClearEditText;

public class MyAddCardActivity_ViewBinding implements Unbinder {
    private MyAddCardActivity target;

    @UiThread
    public MyAddCardActivity_ViewBinding(MyAddCardActivity target) {
        // The decor view is the search root, so setContentView must have happened before this
        // constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAddCardActivity_ViewBinding(MyAddCardActivity target, View source) {
        this.target = target;

        // If an id is missing or the view's class does not match, binding fails with
        // IllegalStateException naming the field.
        target.tv_cardname = Utils.findRequiredViewAsType(source, R.id.tv_cardname, "field 'tv_cardname'", TextView.class);
        target.et_cardnum = Utils.findRequiredViewAsType(source, R.id.et_cardnum, "field 'et_cardnum'", ClearEditText.class);
        target.btn_addcardbtn = Utils.findRequiredViewAsType(source, R.id.btn_addcardbtn, "field 'btn_addcardbtn'", Button.class);
        target.iv_hint = Utils.findRequiredViewAsType(source, R.id.iv_hint, "field 'iv_hint'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyAddCardActivity target = this.target;
        // This guard makes unbind() single-use, because target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_cardname = null;
        target.et_cardnum = null;
        target.btn_addcardbtn = null;
        target.iv_hint = null;
    }
}
