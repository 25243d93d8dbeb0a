/*
 * Binds and clears the six view fields of MyAddCard2Activity: the card text, the phone and code
 * inputs, the countdown button, the confirm button and the hint icon. The constructor resolves
 * each one by id and stores it on the activity. unbind() nulls them all and may be called only
 * once.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.widget.TimeButton;

public class MyAddCard2Activity_ViewBinding implements Unbinder {
    private MyAddCard2Activity target;

    @UiThread
    public MyAddCard2Activity_ViewBinding(MyAddCard2Activity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAddCard2Activity_ViewBinding(MyAddCard2Activity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class makes the binding throw IllegalStateException,
        // naming the field in the message.
        target.cardtype = Utils.findRequiredViewAsType(source, R.id.cardtype, "field 'cardtype'", TextView.class);
        target.et_addphone = Utils.findRequiredViewAsType(source, R.id.et_addphone, "field 'et_addphone'", EditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        target.get_addcode_bt = Utils.findRequiredViewAsType(source, R.id.get_addcode_bt, "field 'get_addcode_bt'", TimeButton.class);
        target.btn_addcardbtn = Utils.findRequiredViewAsType(source, R.id.btn_addcardbtn, "field 'btn_addcardbtn'", Button.class);
        target.iv_hint = Utils.findRequiredViewAsType(source, R.id.iv_hint, "field 'iv_hint'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyAddCard2Activity target = this.target;
        // Calling unbind() again throws, since target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardtype = null;
        target.et_addphone = null;
        target.et_code = null;
        target.get_addcode_bt = null;
        target.btn_addcardbtn = null;
        target.iv_hint = null;
    }
}
