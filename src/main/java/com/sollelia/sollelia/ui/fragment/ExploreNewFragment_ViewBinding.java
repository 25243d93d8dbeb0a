/*
 * Looks up the explore screen's views by resource id in the source view and stores them in fields
 * of the given ExploreNewFragment, then clears those fields again on unbind. Each lookup uses the
 * ButterKnife helpers, which fail with an error naming the field when a required view is missing.
 * Most views are cast to the type the field expects, and three are kept as plain View. The
 * constructor fills every field at once, and unbind may run only once for each binding object.
 */
package com.sollelia.sollelia.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.widget.EmptyLayout;
import com.sollelia.sollelia.ui.widget.NoScrollGridView;
import com.sollelia.sollelia.ui.widget.autoviewpager.AutoScrollViewPager;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ExploreNewFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment, or null once unbind has run; unbind uses this null to detect a second
     * call.
     */
    private ExploreNewFragment target;

    @UiThread
    public ExploreNewFragment_ViewBinding(ExploreNewFragment target, View source) {
        this.target = target;

        // The quoted description names the field in the error that is raised if this id is not
        // found under the source view.
        target.ex_srflayout = Utils.findRequiredViewAsType(source, R.id.ex_srflayout, "field 'ex_srflayout'", SwipeRefreshLayout.class);
        target.explore_scroll = Utils.findRequiredViewAsType(source, R.id.explore_scroll, "field 'explore_scroll'", ScrollView.class);
        target.activity_title = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'activity_title'", TextView.class);
        target.activity_remark = Utils.findRequiredViewAsType(source, R.id.activity_remark, "field 'activity_remark'", TextView.class);
        target.ex_activity_gridView = Utils.findRequiredViewAsType(source, R.id.ex_activity_gridView, "field 'ex_activity_gridView'", NoScrollGridView.class);
        target.ex_member_title = Utils.findRequiredViewAsType(source, R.id.ex_member_title, "field 'ex_member_title'", TextView.class);
        target.ex_member_remark = Utils.findRequiredViewAsType(source, R.id.ex_member_remark, "field 'ex_member_remark'", TextView.class);
        target.ex_member_more = Utils.findRequiredViewAsType(source, R.id.ex_member_more, "field 'ex_member_more'", TextView.class);

        target.ex_member_gridView = Utils.findRequiredViewAsType(source, R.id.ex_member_gridView, "field 'ex_member_gridView'", NoScrollGridView.class);
        target.ex_dbimg = Utils.findRequiredViewAsType(source, R.id.ex_dbimg, "field 'ex_dbimg'", ImageView.class);

        target.lives_title = Utils.findRequiredViewAsType(source, R.id.lives_title, "field 'lives_title'", TextView.class);
        target.lives_remark = Utils.findRequiredViewAsType(source, R.id.lives_remark, "field 'lives_remark'", TextView.class);
        target.ex_lives_gridView = Utils.findRequiredViewAsType(source, R.id.ex_lives_gridView, "field 'ex_lives_gridView'", NoScrollGridView.class);
        target.mFErrorLayout = Utils.findRequiredViewAsType(source, R.id.mFErrorLayout, "field 'mFErrorLayout'", EmptyLayout.class);

        target.ex_activity_hint = Utils.findRequiredViewAsType(source, R.id.ex_activity_hint, "field 'ex_activity_hint'", AutoLinearLayout.class);
        target.ex_member_hint = Utils.findRequiredViewAsType(source, R.id.ex_member_hint, "field 'ex_member_hint'", AutoLinearLayout.class);
        target.ex_lives_hint = Utils.findRequiredViewAsType(source, R.id.ex_lives_hint, "field 'ex_lives_hint'", AutoLinearLayout.class);
        // The banner block is bound as its container, its paging view and its indicator group, so
        // the fragment can reach each part on its own.
        target.explore_rl_vpbanner = Utils.findRequiredViewAsType(source, R.id.explore_rl_vpbanner, "field 'explore_rl_vpbanner'", AutoRelativeLayout.class);
        target.explore_vpbanners = Utils.findRequiredViewAsType(source, R.id.explore_vpbanners, "field 'explore_vpbanners'", AutoScrollViewPager.class);
        target.explore_vpindicator = Utils.findRequiredViewAsType(source, R.id.explore_vpindicator, "field 'explore_vpindicator'", RadioGroup.class);
        // These three are bound without a cast, so any view type at these ids is accepted.
        target.banner_bottomview = Utils.findRequiredView(source, R.id.banner_bottomview, "field 'banner_bottomview'");
        target.ex_activity_view = Utils.findRequiredView(source, R.id.ex_activity_view, "field 'ex_activity_view'");
        target.ex_member_view = Utils.findRequiredView(source, R.id.ex_member_view, "field 'ex_member_view'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ExploreNewFragment target = this.target;
        // A second unbind throws instead of running again on the fragment that was already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference first, so it no longer holds the fragment even
        // though the field clearing follows.
        this.target = null;

        // Every bound field is set to null, matching the lookups in the constructor, so the
        // fragment holds no views after its layout is gone; any later use of these fields must
        // expect null.
        target.ex_srflayout = null;
        target.explore_scroll = null;
        target.activity_title = null;
        target.activity_remark = null;
        target.ex_activity_gridView = null;
        target.ex_member_title = null;
        target.ex_member_remark = null;
        target.ex_member_more = null;
        target.ex_member_gridView = null;
        target.ex_dbimg = null;
        target.lives_title = null;
        target.lives_remark = null;
        target.ex_lives_gridView = null;
        target.mFErrorLayout = null;
        target.ex_activity_hint = null;
        target.ex_member_hint = null;
        target.ex_lives_hint = null;
        target.explore_rl_vpbanner = null;
        target.explore_vpbanners = null;
        target.explore_vpindicator = null;
        target.banner_bottomview = null;
        target.ex_activity_view = null;
        target.ex_member_view = null;
    }
}
