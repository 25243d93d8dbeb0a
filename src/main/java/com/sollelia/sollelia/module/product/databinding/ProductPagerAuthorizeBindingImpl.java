/*
 * Binds the product pager's authorize screen layout to its views. A static table maps thirteen
 * view ids to slots 1 to 13, and mapBindings fills a fourteen-slot array from the inflated root,
 * with slot 0 holding the root RelativeLayout. The binding keeps no variables, so its only state
 * is a dirty-flag word that invalidateAll sets, hasPendingBindings reads and executeBindings
 * clears under the same lock.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.module.product.R;

public class ProductPagerAuthorizeBindingImpl extends ProductPagerAuthorizeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        // Each value is the slot in the bindings array where mapBindings puts the view with that
        // id. Slot 0 is kept for the root, so numbering starts at 1.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.list_refresh_layout, 1);
        viewIdMap.put(R.id.home_refresh_header, 2);
        viewIdMap.put(R.id.authorize_scroll, 3);
        viewIdMap.put(R.id.authorize_gv_root, 4);
        viewIdMap.put(R.id.gv_modules, 5);
        viewIdMap.put(R.id.home_puf_rolling_msg, 6);
        viewIdMap.put(R.id.recommend_title_header, 7);
        viewIdMap.put(R.id.tv_recommend_label, 8);
        viewIdMap.put(R.id.list_recycler_view_recommend, 9);
        viewIdMap.put(R.id.list_recycler_view_product, 10);
        viewIdMap.put(R.id.authorize_blue_view_root, 11);
        viewIdMap.put(R.id.authorize_blue_view, 12);
        viewIdMap.put(R.id.iv_strategy, 13);
    }

    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * Starts with every bit set. The constructor's invalidateAll call then narrows it to 0x1,
     * which is still nonzero and so still counts as pending.
     */
    private long dirtyFlags = -1L;

    public ProductPagerAuthorizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 is the thirteen mapped ids plus slot 0 for the root. A view id added to the
        // table needs this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
    }

    private ProductPagerAuthorizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                             Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not by index, so
        // bindings[12] comes first. Each cast must match the type of the view with that id, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 0
                , (com.sollelia.sollelia.module.lib.core.widget.blurview.RealtimeBlurView) bindings[12]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[4]
                , (com.sollelia.sollelia.module.lib.core.widget.layout.ObserveScrollView) bindings[3]
                , (com.sollelia.sollelia.module.lib.core.widget.view.NoScrollGridView) bindings[5]
                , (com.sollelia.sollelia.module.lib.core.widget.view.PushUpFlipper) bindings[6]
                , (com.sollelia.sollelia.module.lib.core.widget.refreshlayout.header.CommonHeader) bindings[2]
                , (android.widget.ImageView) bindings[13]
                , (RecyclerView) bindings[10]
                , (RecyclerView) bindings[9]
                , (com.sollelia.sollelia.module.lib.core.widget.refreshlayout.SmartRefreshLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[8]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags in one locked step, so an invalidateAll call cannot slip
            // in between the read and the reset. No view is written afterwards.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
