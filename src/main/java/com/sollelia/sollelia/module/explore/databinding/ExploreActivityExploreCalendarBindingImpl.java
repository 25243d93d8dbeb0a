/*
 * Implements the calendar screen binding. The constructor resolves all 23 view slots of the
 * layout, clears their binding tags and schedules a first full pass. setCalendar stores the bean
 * and schedules another pass. Pending work is tracked in mDirtyFlags: bit 0x1 marks a new calendar
 * and bit 0x2 a full invalidate, and every access to the flags happens inside synchronized(this).
 * executeBindings takes and clears those bits, reads the bean's strings and its today timestamp,
 * formats that timestamp twice through TimeUtils, and writes seven text views.
 */
package com.sollelia.sollelia.module.explore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollelia.sollelia.module.explore.BR;
import com.sollelia.sollelia.module.explore.R;

public class ExploreActivityExploreCalendarBindingImpl extends ExploreActivityExploreCalendarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression, each mapped to its slot in the bindings
        // array. Slots 0 to 8 are left for the root and the views that carry expressions, which
        // are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_explore_calendar, 9);
        sViewsWithIds.put(R.id.iv_back, 10);
        sViewsWithIds.put(R.id.cl_share, 11);
        sViewsWithIds.put(R.id.iv_wechat, 12);
        sViewsWithIds.put(R.id.iv_wechatm, 13);
        sViewsWithIds.put(R.id.iv_qq, 14);
        sViewsWithIds.put(R.id.iv_sina, 15);
        sViewsWithIds.put(R.id.rl_calendar, 16);
        sViewsWithIds.put(R.id.view_line, 17);
        sViewsWithIds.put(R.id.iv_on, 18);
        sViewsWithIds.put(R.id.iv_off, 19);
        sViewsWithIds.put(R.id.ll_header, 20);
        sViewsWithIds.put(R.id.iv_header, 21);
        sViewsWithIds.put(R.id.tv_nick_name, 22);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ExploreActivityExploreCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 23 slots, indexes 0 to 22, matching the highest slot, 22,
        // used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ExploreActivityExploreCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing observable is watched, which is why onFieldChange
        // always returns false. Each bindings index must match the superclass parameter order; for
        // example, slot 11 becomes clShare and slot 1 becomes flContent.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[20]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.BaseLinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.ExploreCalendarDayTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[2]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.ExploreCalendarLaneTextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[17]
            );
        // Clears the binding tags that mapBindings used to locate these views, leaving their tags
        // null after construction.
        this.flContent.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSuitable.setTag(null);
        this.tvAvoid.setTag(null);
        this.tvDay.setTag(null);
        this.tvLunar.setTag(null);
        this.tvDate.setTag(null);
        this.tvLane.setTag(null);
        this.tvWeek.setTag(null);
        // Associates this binding with the root view so bind() and DataBindingUtil can find it
        // from that view.
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting value of mDirtyFlags is
        // replaced by 0x2 before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: a full invalidate subsumes a pending calendar bit,
                // since executeBindings treats both bits the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the calendar variable is known here; any other id changes nothing and returns
        // false.
        if (BR.calendar == variableId) {
            setCalendar((com.sollelia.sollelia.module.explore.model.ExploreCalendarBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCalendar(@Nullable com.sollelia.sollelia.module.explore.model.ExploreCalendarBean Calendar) {
        this.mCalendar = Calendar;
        synchronized(this) {
            // Sets bit 0x1 even when the same bean is passed again, so every call rebinds all
            // seven texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.calendar);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear inside the lock, so a setCalendar arriving during this pass sets
            // a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ExploreCalendarSuitable = null;
        java.lang.String ExploreCalendarWeek = null;
        java.lang.String ExploreCalendarCarlet = null;
        // Stays 0 when the bean is null, so both TimeUtils calls below still run and receive 0
        // millis.
        long ExploreCalendarToday = 0;
        java.lang.String ExploreCalendarAvoid = null;
        java.lang.String ExploreCalendarLunarCalendar = null;
        com.sollelia.sollelia.module.explore.model.ExploreCalendarBean Calendar = mCalendar;
        java.lang.String tvDayAndroidTextMillis2StringDdToday = null;
        java.lang.String tvDateAndroidTextMillis2StringExploreToday = null;

        // Mask 0x3 covers both bits. After construction the flags are 0x2, and 0x2 & 0x3 is
        // non-zero, so the first pass reads the bean even though setCalendar has not run.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Calendar != null) {
                    // read Calendar.suitable
                    ExploreCalendarSuitable = Calendar.getSuitable();
                    // read Calendar.week
                    ExploreCalendarWeek = Calendar.getWeek();
                    // read Calendar.carlet
                    ExploreCalendarCarlet = Calendar.getCarlet();
                    // read Calendar.avoid
                    ExploreCalendarAvoid = Calendar.getAvoid();
                    // read Calendar.today
                    ExploreCalendarToday = Calendar.getToday();
                    // read Calendar.lunarCalendar
                    ExploreCalendarLunarCalendar = Calendar.getLunarCalendar();
                }


                // read TimeUtils.millis2String("dd", Calendar.today)
                tvDayAndroidTextMillis2StringDdToday = com.sollelia.sollelia.module.lib.core.util.TimeUtils.millis2String("dd", ExploreCalendarToday);
                // read TimeUtils.millis2StringForExplore(Calendar.today)
                tvDateAndroidTextMillis2StringExploreToday = com.sollelia.sollelia.module.lib.core.util.TimeUtils.millis2StringForExplore(ExploreCalendarToday);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null bean these strings stay null, and setText is called with null for each
            // view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSuitable, ExploreCalendarSuitable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAvoid, ExploreCalendarAvoid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDay, tvDayAndroidTextMillis2StringDdToday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLunar, ExploreCalendarLunarCalendar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, tvDateAndroidTextMillis2StringExploreToday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLane, ExploreCalendarCarlet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeek, ExploreCalendarWeek);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Calendar
        flag 1 (0x2L): null
    flag mapping end*/
}
