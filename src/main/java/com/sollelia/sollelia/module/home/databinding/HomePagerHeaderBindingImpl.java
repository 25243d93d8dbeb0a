/*
 * Concrete binding for the home page header. It maps the layout's ten views into a slot array,
 * passes them to the base in the base's own order, and routes variables by BR id to setters. The
 * setters store the value in the base's field and do nothing else. A dirty-flag word under the
 * object's lock tells the library whether a rebind is owed. Construction sets it and schedules a
 * rebind, and executeBindings reads and clears it.
 */
package com.sollelia.sollelia.module.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.home.BR;
import com.sollelia.sollelia.module.home.model.HomeProduct;
import com.sollelia.sollelia.module.home.widget.HomePushUpFlipper;
import com.sollelia.sollelia.module.home.widget.homesectionswitch.HomeSectionSwitchView;
import com.sollelia.sollelia.module.lib.core.widget.banner.Banner;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;

@SuppressWarnings("ALL")
public class HomePagerHeaderBindingImpl extends HomePagerHeaderBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, and the ten ids here take slots 1 to 10. For example, bt_no_need in
        // slot 6 becomes noNeedButton.
        sViewsWithIds.put(R.id.home_banner_top, 1);
        sViewsWithIds.put(R.id.home_banner, 2);
        sViewsWithIds.put(R.id.home_puf_rolling_msg, 3);
        sViewsWithIds.put(R.id.cl_setting, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.bt_no_need, 6);
        sViewsWithIds.put(R.id.bt_set, 7);
        sViewsWithIds.put(R.id.view_section_switch, 8);
        sViewsWithIds.put(R.id.rv_functions, 9);
        sViewsWithIds.put(R.id.rl_gone_gap, 10);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public HomePagerHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 11 slots: the root plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HomePagerHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not the slot order. Each cast
        // must match the view type at that id in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (RoundButton) bindings[6]
            , (RoundButton) bindings[7]
            , (ConstraintLayout) bindings[4]
            , (Guideline) bindings[5]
            , (Banner) bindings[2]
            , (View) bindings[1]
            , (HomePushUpFlipper) bindings[3]
            , (RelativeLayout) bindings[10]
            , (RecyclerView) bindings[9]
            , (HomeSectionSwitchView) bindings[8]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the root carried from the layout, then records this binding on the root
        // view so the library can find it from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer has already run once super returned, so the value set here
        // replaces it before any rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single non-zero bit. hasPendingBindings only tests for non-zero, so which
                // bit is set does not change its answer.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that executeBindings uses to clear the flags, so this sees
            // either the value before a pass or the value after it.
            if (mDirtyFlags != 0) {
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
        boolean variableSet = true;
        // Dispatches by BR id. For example, setVariable(BR.product, p) calls setProduct(p) and
        // returns true, while an id matching none of the three returns false and stores nothing. A
        // value of the wrong type fails its cast with ClassCastException, and null passes through
        // to the setter.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.product == variableId) {
            setProduct((HomeProduct) variable);
        }
        else if (BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // Only stores the listener in the base's field, where getClickListener reads it.
        this.mClickListener = ClickListener;
    }

    @Override
    public void setProduct(@Nullable HomeProduct Product) {
        this.mProduct = Product;
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.mEnabled = Enabled;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags in one locked step, so an invalidate that comes after
            // this sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
