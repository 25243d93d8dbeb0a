/*
 * Binds the daily bonus order layout's views and wires one click listener onto six of them. The
 * static id table and mapBindings fill a slot array, and the private constructor casts those slots
 * into the base class's view fields. setClickListener or setVariable stores the listener, marks a
 * dirty bit and calls requestRebind, which schedules executeBindings. executeBindings reads and
 * clears the bits under the object lock, then pushes the listener to the six views. The
 * constructor's call to invalidateAll makes the first pass apply whatever listener is set by then.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.product.BR;
import com.sollelia.sollelia.module.product.R;

public class ProductActivityDailyBonusOrderBindingImpl extends ProductActivityDailyBonusOrderBinding  {

    /**
     * Null because no other binding layouts are included in this one.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // Maps each view found only by id to its slot, 7 to 38. Slots 0 to 6, the root and the six
        // clickable views, are not listed here; mapBindings fills them from the views' binding
        // tags instead.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_month, 7);
        viewsWithIds.put(R.id.tv_month_pre, 8);
        viewsWithIds.put(R.id.tv_month_cur, 9);
        viewsWithIds.put(R.id.tv_month_next, 10);
        viewsWithIds.put(R.id.calendarLayout, 11);
        viewsWithIds.put(R.id.calendarView, 12);
        viewsWithIds.put(R.id.ll_content, 13);
        viewsWithIds.put(R.id.tv_calendar_1, 14);
        viewsWithIds.put(R.id.tv_calendar_2, 15);
        viewsWithIds.put(R.id.tv_calendar_3, 16);
        viewsWithIds.put(R.id.tv_calendar_add_day, 17);
        viewsWithIds.put(R.id.tv_sel_time, 18);
        viewsWithIds.put(R.id.tv_sel_price_number, 19);
        viewsWithIds.put(R.id.tv_order_number, 20);
        viewsWithIds.put(R.id.iv_right_arrow, 21);
        viewsWithIds.put(R.id.tv_joined_amount, 22);
        viewsWithIds.put(R.id.tv_deposited_amount, 23);
        viewsWithIds.put(R.id.tv_cumulative_profits, 24);
        viewsWithIds.put(R.id.tv_average_interest, 25);
        viewsWithIds.put(R.id.tv_exit_way, 26);
        viewsWithIds.put(R.id.tv_lend_detail, 27);
        viewsWithIds.put(R.id.iv_right_arrow_lend, 28);
        viewsWithIds.put(R.id.tv_remarks, 29);
        viewsWithIds.put(R.id.iv_remarks, 30);
        viewsWithIds.put(R.id.rl_joined_time, 31);
        viewsWithIds.put(R.id.tv_joined_time, 32);
        viewsWithIds.put(R.id.rl_exit_time, 33);
        viewsWithIds.put(R.id.tv_exit_time_label, 34);
        viewsWithIds.put(R.id.tv_exit_time, 35);
        viewsWithIds.put(R.id.tv_lockdays, 36);
        viewsWithIds.put(R.id.layout_active, 37);
        viewsWithIds.put(R.id.tv_bottom_desc, 38);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ProductActivityDailyBonusOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is one slot per tagged or id-mapped view, 0 to 38.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, includedLayouts, viewsWithIds));
    }
    /**
     * Casts each slot into the base constructor's parameters in the order that constructor
     * declares them, not in slot order. A slot number must agree with the table above, or the cast
     * throws ClassCastException or the wrong view lands in a field. The 0 is the number of
     * observed local fields, which matches onFieldChange observing none.
     */
    private ProductActivityDailyBonusOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sollelia.sollelia.module.lib.core.widget.calendarview.CalendarLayout) bindings[11]
            , (com.sollelia.sollelia.module.lib.core.widget.calendarview.CalendarView) bindings[12]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ScrollView) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[27]
            , (com.sollelia.sollelia.module.lib.core.widget.button.RoundShadowButton) bindings[36]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[29]
            , (com.sollelia.sollelia.module.lib.core.widget.button.RoundButton) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[37]
            , (android.widget.TextView) bindings[38]
            );
        // The binding tags that mapBindings used to find the root and the six tagged views are
        // cleared once the slots are filled. setRootTag then records this binding on the root
        // view.
        this.middleImage.setTag(null);
        this.ivSelQue.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.middleLayout.setTag(null);
        this.upperLayout.setTag(null);
        this.lowerLayout.setTag(null);
        this.tvSelAddNumber.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Bit 0x1 means clickListener changed and bit 0x2 means full refresh. This method replaces
     * every flag with 0x2 instead of OR-ing it in, so a pending 0x1 is dropped; 0x2 alone still
     * passes the 0x3 test, so the listener is reapplied anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit remains, that is, between a setter or invalidateAll and the
     * next executeBindings. The initial all-ones field value also counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.clickListener is accepted; it is routed through setClickListener. Any other id
     * returns false and leaves all state untouched. A value that is not an OnClickListener fails
     * the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The listener is stored before bit 0x1 is set, so executeBindings always reads the new value.
     * notifyPropertyChanged informs property observers, and requestRebind schedules the pass. A
     * null listener is stored and later passed to the views as it is.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset together under the lock. A setter that runs after the
        // reset sets its bit again and gets its own pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // The mask 0x3 covers both bits. After only setClickListener, dirtyFlags is 0x1, and 0x1 &
        // 0x3 = 1, so all six views receive the listener. With no bits set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            this.middleImage.setOnClickListener(clickListener);
            this.ivSelQue.setOnClickListener(clickListener);
            this.middleLayout.setOnClickListener(clickListener);
            this.upperLayout.setOnClickListener(clickListener);
            this.lowerLayout.setOnClickListener(clickListener);
            this.tvSelAddNumber.setOnClickListener(clickListener);
        }
    }

    // This layout observes no fields
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means field events never trigger a rebind here.
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
