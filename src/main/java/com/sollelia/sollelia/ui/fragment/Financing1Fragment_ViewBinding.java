/*
 * Looks up the swipe layout and list view of Financing1Fragment by resource id and sets both
 * fields to null on unbind. unbind may run only once and throws on a second call. Once it has run,
 * mSwipeLayout is null, which the fragment's network callbacks check before use.
 */
package com.sollelia.sollelia.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;

public class Financing1Fragment_ViewBinding implements Unbinder {
    private Financing1Fragment target;

    @UiThread
    public Financing1Fragment_ViewBinding(Financing1Fragment target, View source) {
        this.target = target;

        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
        target.mListview = Utils.findRequiredViewAsType(source, R.id.lv_financing, "field 'mListview'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Financing1Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeLayout = null;
        target.mListview = null;
    }
}
