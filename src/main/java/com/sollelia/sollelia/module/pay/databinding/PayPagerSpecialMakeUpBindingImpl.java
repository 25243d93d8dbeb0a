/*
 * Concrete binding for pay_pager_special_make_up: it maps the layout's views into a slot array,
 * passes them to the abstract parent and keeps a dirty-flag word for rebinds. The layout has no
 * variables or expressions, so a rebind pass only clears the flags and never writes to a view.
 * Flag reads and writes sit under the instance lock because invalidateAll and the rebind pass may
 * run on different threads.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.AgreementsSection;
import com.sollelia.sollelia.module.pay.R;

public class PayPagerSpecialMakeUpBindingImpl extends PayPagerSpecialMakeUpBinding {

    // include
    @Nullable 
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // viewIdMap gives each view id its slot in the array that mapBindings fills. Slot 0 is the
        // root, so eleven ids need an array of 12.
        viewIdMap = new SparseIntArray();

        viewIdMap.put(R.id.common_dialog_title, 1);
        viewIdMap.put(R.id.common_dialog_close, 2);
        viewIdMap.put(R.id.common_dialog_tv_right, 3);
        viewIdMap.put(R.id.view_line, 4);
        viewIdMap.put(R.id.pay_tv_use_balance, 5);
        viewIdMap.put(R.id.pay_tv_current_balance, 6);
        viewIdMap.put(R.id.ll_poundage, 7);
        viewIdMap.put(R.id.tv_poundage, 8);
        viewIdMap.put(R.id.tv_poundage_formula, 9);
        viewIdMap.put(R.id.pay_as_agreement, 10);
        viewIdMap.put(R.id.pay_btn_next, 11);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor
     * calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    

    @NonNull private final LinearLayout rootLayout;
    

    public PayPagerSpecialMakeUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }
    /**
     * Slot numbers must match viewIdMap. For example, common_dialog_close is put at 2, so
     * bindings[2] is cast to ImageView and becomes closeButton.
     */
    private PayPagerSpecialMakeUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[7]
            , (AgreementsSection) bindings[10]
            , (RoundButton) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (View) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's plain tag is cleared after mapping, and setRootTag then records this binding
        // on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing, since the layout declares no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

}
