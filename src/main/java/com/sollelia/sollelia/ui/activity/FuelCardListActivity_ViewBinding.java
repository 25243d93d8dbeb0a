/*
 * Assigns FuelCardListActivity's stub, refresh layout and recycler view to their fields by id, and
 * clears them again in unbind. The one-argument constructor searches the activity's decor view.
 * Every lookup is required, so a missing id or a view of the wrong type fails at bind time rather
 * than at first use.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;

public class FuelCardListActivity_ViewBinding implements Unbinder {
    private FuelCardListActivity target;

    @androidx.annotation.UiThread
    public FuelCardListActivity_ViewBinding(FuelCardListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @androidx.annotation.UiThread
    public FuelCardListActivity_ViewBinding(FuelCardListActivity target, View source) {
        this.target = target;

        target.vs = Utils.findRequiredViewAsType(source, R.id.feulcard_vs, "field 'vs'", ViewStub.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fuelcard_swf, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fuelcard_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        FuelCardListActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vs = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
