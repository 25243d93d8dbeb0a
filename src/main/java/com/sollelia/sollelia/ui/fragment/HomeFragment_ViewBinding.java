/*
 * Looks up six views of HomeFragment by resource id and sets a long-press on the title bar that
 * calls target.toastChannel. The boolean that method returns tells the platform whether the press
 * was consumed. The title bar view is also kept in this object's own field, so unbind can remove
 * the listener after nulling the fragment's fields. unbind may run only once.
 */
package com.sollelia.sollelia.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.widget.HomePageListview;
import com.sollelia.sollelia.ui.widget.VpSwipeRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * Kept apart from target.rl_title because that field is nulled before the listener is removed.
     */
    private View titleBarView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", VpSwipeRefreshLayout.class);
        target.fragment_finacing = Utils.findRequiredViewAsType(source, R.id.listview, "field 'fragment_finacing'", HomePageListview.class);
        // A single lookup serves both the field and the long-press listener, so the description
        // names both.
        view = Utils.findRequiredView(source, R.id.title_bar, "field 'rl_title' and method 'toastChannel'");
        target.rl_title = Utils.castView(view, R.id.title_bar, "field 'rl_title'", AutoRelativeLayout.class);
        titleBarView = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The anonymous listener holds the final target, so it keeps the fragment
                // reachable until it is removed.
                return target.toastChannel();
            }
        });
        target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_register = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tv_register'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.fragment_finacing = null;
        target.rl_title = null;
        target.tv_notice = null;
        target.tv_title = null;
        target.tv_register = null;

        // Removing the listener drops its reference to the fragment, which nulling the fields
        // alone would not do.
        titleBarView.setOnLongClickListener(null);
        titleBarView = null;
    }
}
