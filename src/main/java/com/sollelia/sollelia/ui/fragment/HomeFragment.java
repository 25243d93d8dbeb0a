/*
 * Builds the home tab. initView sets the title and the register tip, attaches an expandable
 * adapter of product groups, and starts the first load through onRefresh, which the pull gesture
 * also calls. A successful homepage/groups answer replaces the adapter's groups, expands every
 * group and sets the count label. The spinner stops in onFinish on every outcome. Tapping a
 * product starts its detail screen with the product's ids in a params_map extra.
 */
package com.sollelia.sollelia.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.FinancingRecommendBean;
import com.sollelia.sollelia.model.bean.Product;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.activity.PlanDetail1Activity;
import com.sollelia.sollelia.ui.base.BaseFragment;
import com.sollelia.sollelia.ui.widget.HomePageListview;
import com.sollelia.sollelia.ui.widget.VpSwipeRefreshLayout;
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;
import com.sollelia.sollelia.util.ChannelUtils;
import com.sollelia.sollelia.util.UserManager;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The home tab: the register tip, the notice line and the products on sale (homepage/groups);
 * a product opens its detail; pull to refresh; a long press on the title bar shows the channel.
 */
public class HomeFragment extends BaseFragment {
    VpSwipeRefreshLayout swipeRefreshLayout;
    HomePageListview fragment_finacing;
    AutoRelativeLayout rl_title;
    TextView tv_notice;
    TextView tv_title;
    TextView tv_register;
    /**
     * Created with the fragment and kept across view re-creation; onRefresh swaps its list and
     * notifies it.
     */
    private final GroupAdapter adapter = new GroupAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mid_home;
    }

    @Override
    public void initView(View view) {
        tv_title.setText(R.string.mid_b_home_title);
        String tip = UserManager.getInstance(getActivity()).getRegisterTip();
        // The tip shows only to a signed-out user and only when it is non-empty; otherwise the
        // line is hidden.
        tv_register.setVisibility(TextUtils.isEmpty(tip) || UserManager.getInstance(getActivity()).isLogin() ? View.GONE : View.VISIBLE);
        tv_register.setText(tip);
        fragment_finacing.setAdapter(adapter);
        fragment_finacing.setOnChildClickListener((parent, v, group, child, id) -> {
            Product p = adapter.getChild(group, child);
            HashMap<String, String> params = new HashMap<>();
            params.put("goodsId", p.getGoodsId());
            params.put("goodsType", p.getGoodsType());
            // The ids travel inside one params_map extra, the map that ProgramScreens.handOn
            // flattens into page params.
            startActivity(new Intent(getActivity(), PlanDetail1Activity.class).putExtra("params_map", params));
            // Returning true marks the click as handled.
            return true;
        });
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        // Loads as soon as the view is built, without waiting for lazyLoad.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Tagged with this fragment, so BaseFragment.onDestroyView cancels the request.
        NetManager.get().url(AppConfig.baseUrl + "homepage/groups").tag(this).build().execute(new ResponseCallback(getActivity()) {
            @Override
            public void onSuccess(XsResponse response) {
                // An answer after the fragment has left its activity, or a non-ok answer, changes
                // nothing; the spinner still stops in onFinish.
                if (!isAdded() || !response.isOk()) return;
                FinancingRecommendBean bean = new Gson().fromJson(response.getData(), FinancingRecommendBean.class);
                // A missing group list becomes an empty one, so the loops below and getGroupCount
                // never see null.
                List<FinancingRecommendBean.GroupsEntity> groups = bean.getGroups() == null ? new ArrayList<>() : bean.getGroups();
                adapter.groups = groups;
                adapter.notifyDataSetChanged();
                // Every group is expanded after the notify, so its products show without a tap.
                for (int i = 0; i < groups.size(); i++) fragment_finacing.expandGroup(i);
                int count = 0;
                // Counts products across all groups, skipping null lists; for example, groups of 3
                // and 2 products give 5, while a total of 0 clears the label.
                for (FinancingRecommendBean.GroupsEntity g : groups) count += g.getProducts() == null ? 0 : g.getProducts().size();
                tv_notice.setText(count == 0 ? "" : "在售项目 " + count + " 个");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Null-checked before use; the spinner is stopped after success and failure alike.
                if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /** The product groups, each open on its products. */
    private class GroupAdapter extends BaseExpandableListAdapter {
        /**
         * Replaced as a whole by onRefresh; it starts empty, so the list shows nothing before the
         * first answer.
         */
        List<FinancingRecommendBean.GroupsEntity> groups = new ArrayList<>();

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public int getChildrenCount(int group) {
            List<FinancingRecommendBean.GroupsEntity.ProductEntity> products = groups.get(group).getProducts();
            // A group without a product list counts as having no children.
            return products == null ? 0 : products.size();
        }

        @Override
        public FinancingRecommendBean.GroupsEntity getGroup(int group) {
            return groups.get(group);
        }

        @Override
        public Product getChild(int group, int child) {
            return groups.get(group).getProducts().get(child);
        }

        @Override
        public long getGroupId(int group) {
            // Ids are plain positions, which matches hasStableIds returning false.
            return group;
        }

        @Override
        public long getChildId(int group, int child) {
            return child;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int group, boolean expanded, View convertView, ViewGroup parent) {
            // Reuses a recycled TextView when one is given, otherwise makes a new one; the padding
            // is in pixels.
            TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(getActivity());
            tv.setPadding(24, 16, 24, 16);
            tv.setText(getGroup(group).getGroupName());
            return tv;
        }

        @Override
        public View getChildView(int group, int child, boolean last, View convertView, ViewGroup parent) {
            // A row is inflated only when none is recycled; the three text views are looked up
            // again on each bind.
            View row = convertView != null ? convertView : LayoutInflater.from(getActivity()).inflate(R.layout.item_mid_home_product, parent, false);
            Product p = getChild(group, child);
            ((TextView) row.findViewById(R.id.tv_product_name)).setText(p.getName());
            ((TextView) row.findViewById(R.id.tv_product_interest)).setText(p.getInterest() + "%");
            ((TextView) row.findViewById(R.id.tv_product_lockdays)).setText(p.getLockdays() + "天");
            return row;
        }

        @Override
        public boolean isChildSelectable(int group, int child) {
            return true;
        }
    }

    /** Shows the distribution channel (a long press on the title bar). */
    boolean toastChannel() {
        // Returning true consumes the long press.
        DialogUtils.showToast(ChannelUtils.getChannel(getActivity()));
        return true;
    }
}
