/*
 * Concrete binding for view_bottom_popup_cash_reward: it fills a twelve-slot array by view id,
 * casts each slot to its widget type for the parent constructor and keeps a dirty-flag word. With
 * no variables or expressions, a rebind pass only clears the flags. All flag access runs under the
 * instance lock.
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
import com.sollelia.sollelia.module.lib.core.widget.textview.ClearEditText;
import com.sollelia.sollelia.module.pay.R;

public class ViewBottomPopupCashRewardBindingImpl extends ViewBottomPopupCashRewardBinding {

    // include
    @Nullable 
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Slot numbers are indexes into the array that mapBindings returns. Slot 0 is the root
        // LinearLayout, so eleven ids need 12 slots. An id missing from the layout leaves its slot
        // null.
        viewIdMap = new SparseIntArray();

        viewIdMap.put(R.id.common_dialog_title, 1);
        viewIdMap.put(R.id.common_dialog_close, 2);
        viewIdMap.put(R.id.common_dialog_tv_right, 3);
        viewIdMap.put(R.id.view_line, 4);
        viewIdMap.put(R.id.tv_use_tip, 5);
        viewIdMap.put(R.id.tv_use_label, 6);
        viewIdMap.put(R.id.tv_use_unit, 7);
        viewIdMap.put(R.id.et_use_amount, 8);
        viewIdMap.put(R.id.tv_use_amount_tip, 9);
        viewIdMap.put(R.id.tv_use_description, 10);
        viewIdMap.put(R.id.btn_use_commit, 11);
    }

    /**
     * All bits are set, so the binding is pending from the moment it is constructed.
     */
    private long dirtyFlags = -1L;
    

    @NonNull private final LinearLayout rootLayout;
    

    public ViewBottomPopupCashRewardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }
    /**
     * For example, et_use_amount sits in slot 8, so bindings[8] is cast to ClearEditText and ends
     * up as etAmount.
     */
    private ViewBottomPopupCashRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundButton) bindings[11]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (ClearEditText) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (View) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag records this binding on the root view so it can be found from the view later;
        // invalidateAll then requests the first pass.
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
        // Reports success for any id while storing nothing, since no variables exist.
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
