/*
 * Binds the mine-center layout, handing its views to the abstract parent and applying one click
 * listener to twelve of them. A 19-slot array from mapBindings supplies the views, and the
 * constructor clears their layout tags and schedules a first pass. setClickListener stores the
 * listener and sets dirty bit 0x1. invalidateAll sets bit 0x2. executeBindings consumes both bits
 * under the object's lock and reapplies the listener when either one is set.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.BaseRelativeLayout;
import com.sollelia.sollelia.module.lib.core.widget.layout.CommonTitleBar;
import com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout;
import com.sollelia.sollelia.module.lib.core.widget.layout.ObserveScrollView;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.BindingVariables;

public class UserFragmentMineCenterBindingImpl extends UserFragmentMineCenterBinding {

    /**
     * Null because the layout includes no sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 13 to 18 are located by view id. Slot 0 is the root, and slots 1 to 12 hold the views
     * that receive the listener and are not looked up by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.center_scroll, 13);
        sViewsWithIds.put(R.id.center_iv_portrait, 14);
        sViewsWithIds.put(R.id.center_tv_name, 15);
        sViewsWithIds.put(R.id.center_iv_vip, 16);
        sViewsWithIds.put(R.id.center_tv_real_name, 17);
        sViewsWithIds.put(R.id.mineTitleBar, 18);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * All bits set until the constructor's invalidateAll writes 0x2.
     */
    private long dirtyFlags = -1;

    /**
     * 构造函数
     */
    public UserFragmentMineCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots cover indices 0 to 18, the highest index in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }


    private UserFragmentMineCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent parameter order, in which ivVip comes second, not in
        // field order. Zero observable fields are tracked.
        super(bindingComponent, root, 0
                , (ImageView) bindings[14]
                , (ImageView) bindings[16]
                , (LeftAndRightLayout) bindings[7]
                , (LeftAndRightLayout) bindings[10]
                , (LeftAndRightLayout) bindings[5]
                , (BaseRelativeLayout) bindings[1]
                , (LeftAndRightLayout) bindings[11]
                , (BaseRelativeLayout) bindings[12]
                , (LeftAndRightLayout) bindings[9]
                , (LeftAndRightLayout) bindings[6]
                , (LeftAndRightLayout) bindings[8]
                , (ObserveScrollView) bindings[13]
                , (TextView) bindings[3]
                , (TextView) bindings[15]
                , (RoundButton) bindings[17]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (CommonTitleBar) bindings[18]
        );
        // Clears the binding tags on the twelve listener targets so View tags stay free for other
        // code.
        this.firstRow.setTag(null);
        this.secondRow.setTag(null);
        this.lyBankCard.setTag(null);
        this.firstCard.setTag(null);
        this.fourthRow.setTag(null);
        this.secondCard.setTag(null);
        this.fifthRow.setTag(null);
        this.sixthRow.setTag(null);
        this.seventhRow.setTag(null);
        this.tvCoupon.setTag(null);
        this.tvService.setTag(null);
        this.headerText.setTag(null);
        // Slot 0 is the root view itself.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which sets a null listener on the twelve views until one is
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind and is enough on its own to pass the 0x3 mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit awaits executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.onClickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // onClickListener
        android.view.View.OnClickListener onClickListener = this.onClickListener;

        // For example, flags 0x1 after setClickListener give 0x1 & 0x3 = 1, so all twelve views
        // get the current listener. Flags 0 skip the block.
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstRow.setOnClickListener(onClickListener);
            this.secondRow.setOnClickListener(onClickListener);
            this.lyBankCard.setOnClickListener(onClickListener);
            this.firstCard.setOnClickListener(onClickListener);
            this.fourthRow.setOnClickListener(onClickListener);
            this.secondCard.setOnClickListener(onClickListener);
            this.fifthRow.setOnClickListener(onClickListener);
            this.sixthRow.setOnClickListener(onClickListener);
            this.seventhRow.setOnClickListener(onClickListener);
            this.tvCoupon.setOnClickListener(onClickListener);
            this.tvService.setOnClickListener(onClickListener);
            this.headerText.setOnClickListener(onClickListener);
        }
    }
}
