/*
 * Shows a paged, sortable list of the user's orders for one product type (goodsType) and order
 * status, both read from the fragment arguments. The base list fragment asks getUrl, getParams and
 * getRequestMethod for each request, and passes each response to parseList, which turns the
 * orderList JSON into ProjectOrderBean rows. doItemAction binds each row according to goodsType
 * and the shared expandedPosition. A sort header outside the list calls sortBy, which updates
 * sortField and sortDirection and reloads. For the AUTHORIZE/NORMAL list, parseList also reports
 * buoy URLs to a BuoyListener.
 */
package com.sollelia.sollelia.module.product.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.base.BaseListFragment;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.progress.CircleProgressView;
import com.sollelia.sollelia.module.product.BindingVariables;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.databinding.ProductFragmentProjectOrderHeaderBinding;
import com.sollelia.sollelia.module.product.model.ProjectOrderBean;
import com.sollelia.sollelia.module.product.viewmodel.ProjectOrderViewModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 项目订单列表
 */
public class ProjectOrderFragment extends BaseListFragment<ProjectOrderBean, ProjectOrderViewModel> {

    /**
     * Receives buoy URLs from parseList; may be null, and the call is then skipped.
     */
    public BuoyListener listener;

    public void setListener(BuoyListener listener) {
        this.listener = listener;
    }

    /**
     * Sort header binding, added to headerContainer outside the RecyclerView, so it does not shift
     * adapter positions.
     */
    private ProductFragmentProjectOrderHeaderBinding headerBinding;


    /**
     * Set in initView from the arguments; selects the request filter, the row binding and the
     * click target.
     */
    private String goodsType;
    private String status;
    /**
     * The list starts sorted by buy time, newest first; sortBy compares taps against these values.
     */
    private String sortField = "BUYTIME";
    private String sortDirection = "DESC";
    /**
     * Data index of the one row whose detail section is open, or -1 when none is. doItemAction
     * compares it with the adapter position minus one, because one header view sits at adapter
     * position 0.
     */
    private int expandedPosition = -1;


    @Override
    protected void initView() {
        super.initView();
        // Arguments come from newInstance; without them goodsType and status stay null.
        if (getArguments() != null) {
            goodsType = getArguments().getString("goodsType");
            status = getArguments().getString("status");
        }
        headerBinding = (ProductFragmentProjectOrderHeaderBinding) ViewUtils.createBindingView(R.layout
                .product_fragment_project_order_header);

        headerBinding.setClickListener(this);
        mViewDataBinding.headerContainer.addView(headerBinding.getRoot());
        mViewDataBinding.refreshLayout.setDragRate(0.8f);
        // First load; later reloads come from sortBy and onResume.
        mViewModel.load();
        mViewModel.listEmptyLayout.setEmptyStateContent("暂无投标记录", R.mipmap.common_empty_product_no_data);
        // The empty-state button opens the main activity on the PRODUCT page with type AUTHORIZE.
        mViewModel.listEmptyLayout.setEmptyButton("去投标", v -> {
            HashMap<String, Object> map = new HashMap<>();
            map.put("page", "PRODUCT");
            map.put("type", "AUTHORIZE");
            startActivity("com.sollelia.sollelia.activity.MainActivity", map);
        });
    }

    @Override
    public void initAdapter(final BaseQuickAdapter adapter) {
        super.initAdapter(adapter);
        // This header is inside the list, so it takes adapter position 0 and moves every order row
        // down by one.
        adapter.addHeaderView(LayoutInflater.from(getContext()).inflate(R.layout.product_item_header_project_order, null));
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Position is used directly as an index into the data list.
        ProjectOrderBean item = (ProjectOrderBean) (adapter.getData().get(position));
        HashMap<String, Object> map;
        if (item == null) {
            return;
        }
        map = new HashMap<>();
        // Routing uses the fragment's goodsType; for each product type it passes a different id
        // key (orderId, agreementId or signId) to its detail screen.
        switch (goodsType) {
            case "INSTALMENT_HOUSE_LOAN":
                map.put("orderId", item.getOrderId());
                map.put("title", item.getName());
                startActivity("com.sollelia.sollelia.module.product.activity.InstalmentLoanOrderActivity", map);
                break;
            case "LEAD":
                map.put("orderId", item.getOrderId());
                // isExit is true only when this list shows EXITED orders.
                map.put("isExit", "EXITED".equals(status));
                startActivity("com.sollelia.sollelia.module.product.activity.LeadsOrderActivity", map);
                break;
            case "DT_WAGE_FINANCE":
                map.put("agreementId", item.getAgreementId());
                map.put("title", item.getName());
                startActivity("com.sollelia.sollelia.module.product.activity.SalaryFinanceOrderActivity", map);
                break;
            case "DT_DREAM_FINANCE":
                map.put("agreementId", item.getAgreementId());
                startActivity("com.sollelia.sollelia.module.product.activity.DreamPlanOrderActivity", map);
                break;
            case "DAILY_GOLD":
                map.put("signId", item.getOrderId());
                map.put("title", item.getName());
                startActivity("com.sollelia.sollelia.module.product.activity.DailyBonusOrderActivity", map);
                break;
            default:
                // Only types not matched above reach here; this check uses the item's own
                // goodsType, not the fragment's.
                if ("FINANCEPLAN".equals(item.getGoodsType())) {
                    map.put("goodsType", item.getGoodsType());
                    map.put("name", item.getName());
                    map.put("orderId", item.getOrderId());
                    map.put("isExit", "EXITED".equals(status));
                    startActivity("com.sollelia.sollelia.module.product.activity.FinancePlanOrderActivity", map);
                } else {
                    // All other orders open their detail page in the H5 activity, given its URL
                    // and encrypted order value.
                    map = new HashMap<>(2);
                    map.put("url", item.getOrderDetailUrl());
                    map.put("orderEncryption", item.getOrderEncryption());
                    startActivity("com.sollelia.sollelia.module.lib.core.base.H5Activity", map);
                }
                break;
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        if (view.getId() == R.id.tv_expand_close) {
            // Tapping the open row closes it (-1). Tapping another row opens that row instead, so
            // at most one row is open at a time.
            expandedPosition = expandedPosition == position ? -1 : position;
            // Rebinds every row so that the row closed by this tap also updates its arrow and
            // detail section.
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public <T> void doItemAction(BaseViewHolder helper, T item) {
        super.doItemAction(helper, item);
        ProjectOrderBean bean = (ProjectOrderBean) item;
        // Chooses which amount fields fill the two value columns. Only ACTIVE and
        // INSTALMENT_HOUSE_LOAN also replace column labels, and other types keep the layout
        // defaults.
        switch (goodsType) {
            case "ACTIVE":
                helper.setText(R.id.tv_money, bean.getWorthCapital());
                helper.setText(R.id.tv_interest, bean.getWorthInterest());
                helper.setText(R.id.tv_money_name, "待收本金");
                helper.setText(R.id.tv_interest_name, "待收利息");
                break;
            case "INSTALMENT_HOUSE_LOAN":
                helper.setText(R.id.tv_money, bean.getPrincipal());
                helper.setText(R.id.tv_interest, bean.getPeriodAmt());
                helper.setText(R.id.tv_interest_name, "每月回款");
                break;
            case "LEAD":
                helper.setText(R.id.tv_money, bean.getPrincipal());
                helper.setText(R.id.tv_interest, bean.getInterest());
                break;
            case "DT_WAGE_FINANCE":
                helper.setText(R.id.tv_money, bean.getPrincipal());
                helper.setText(R.id.tv_interest, bean.getPeriodAmt());

                break;
            case "DT_DREAM_FINANCE":
                // Shows progress as current amount over target, for example "300/1000".
                helper.setText(R.id.tv_money, bean.getCurrentAmount() + "/" + bean.getWorth());
                helper.setText(R.id.tv_interest, bean.getInterest());
                break;
            case "DAILY_GOLD":
                helper.setText(R.id.tv_money, bean.getPrincipal());
                helper.setText(R.id.tv_interest, bean.getInterest());
                break;
            case "AUTHORIZE":
                helper.setText(R.id.tv_money, bean.getPrincipal());
                helper.setText(R.id.tv_interest, bean.getInterest());
                CircleProgressView circleProgressView = helper.getView(R.id.progressView);
                // With no exit-progress title, the plain status text shows instead of the progress
                // ring.
                if (TextUtils.isEmpty(bean.getExitProgTitle())) {
                    helper.setGone(R.id.rl_progress, false);
                    helper.setGone(R.id.tv_status, true);
                } else {
                    helper.setGone(R.id.rl_progress, true);
                    helper.setGone(R.id.tv_status, false);
                    helper.setText(R.id.tv_progress_title, bean.getExitProgTitle());
                    // exitProgress is a percentage string; for example "45" becomes 0.45 for the
                    // ring. Division by 100 always ends, so BigDecimal.divide gets an exact
                    // result.
                    BigDecimal progress = new BigDecimal(bean.getExitProgress());
                    circleProgressView.setOuterProgress(progress.divide(new BigDecimal("100")).floatValue());
                }
                break;
            default:
                break;
        }

        // Label and coupon views are shown or hidden on every bind, because recycled holders keep
        // the previous row's visibility.
        if (bean.getLableList() != null && !bean.getLableList().isEmpty()) {
            helper.setGone(R.id.labelsView, true);
        } else {
            helper.setGone(R.id.labelsView, false);
        }

        if (bean.isCanCoupon()) {
            helper.setGone(R.id.rb_coupon, true);
        } else {
            helper.setGone(R.id.rb_coupon, false);
        }

        TextView tvExpand = helper.getView(R.id.tv_expand_close);
        // Rows without order detail hide both the toggle and the detail section.
        if (bean.isOrderDetailStatus()) {
            helper.setGone(R.id.tv_expand_close, true);
            Drawable drawable;
            // Adapter position minus the one header gives the data index; for example, the first
            // order at adapter position 1 matches expandedPosition 0.
            if ((helper.getAdapterPosition() - 1) == expandedPosition) {
                drawable = getContext().getResources().getDrawable(R.mipmap.common_rectangle_up_blue);
                helper.setGone(R.id.ll_expand_close, true);
                tvExpand.setText("收起");
            } else {
                drawable = getContext().getResources().getDrawable(R.mipmap.common_rectangle_down_blue);
                helper.setGone(R.id.ll_expand_close, false);
                tvExpand.setText("展开");
            }
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its intrinsic minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvExpand.setCompoundDrawables(null, null, drawable, null);
        } else {
            helper.setGone(R.id.tv_expand_close, false);
            helper.setGone(R.id.ll_expand_close, false);
        }

        // The divider is hidden under the open row and under the last row; with 3 orders, rows sit
        // at adapter positions 1 to 3, and the last one matches size 3.
        if ((helper.getAdapterPosition() - 1) == expandedPosition
                || helper.getAdapterPosition() == mViewModel.adapter.getData().size()) {
            helper.setGone(R.id.view_line, false);
        } else {
            helper.setGone(R.id.view_line, true);
        }


        // Routes toggle taps to onItemChildClick.
        helper.addOnClickListener(R.id.tv_expand_close);

        LinearLayout linearLayout = helper.getView(R.id.ll_expand_close);
        // The holder may be recycled from another row, so the old detail views are cleared before
        // new ones are added.
        linearLayout.removeAllViews();
        if (bean.getOrderDetail() != null && !bean.getOrderDetail().isEmpty()) {
            for (int i = 0; i < bean.getOrderDetail().size(); i++) {
                View itemView = View.inflate(getContext(), R.layout.product_item_fragment_project_order_item_detail, null);
                TextView tvTitle = itemView.findViewById(R.id.tv_title);
                TextView tvStatus = itemView.findViewById(R.id.tv_status);
                TextView tvTime = itemView.findViewById(R.id.tv_time);
                TextView tvMoney = itemView.findViewById(R.id.tv_money);
                View view = itemView.findViewById(R.id.view_line);
                tvTitle.setText(bean.getOrderDetail().get(i).getTitle());
                tvMoney.setText(bean.getOrderDetail().get(i).getMoney());
                tvStatus.setText(bean.getOrderDetail().get(i).getStatus());
                tvTime.setText(bean.getOrderDetail().get(i).getTime());
                // The last detail entry has no divider below it.
                view.setVisibility(i == bean.getOrderDetail().size() - 1 ? View.GONE : View.VISIBLE);
                linearLayout.addView(itemView);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // paused is false until the first onPause, so the first resume does not reload the list
        // that initView already loaded. Every later return to the screen reloads it.
        if (paused) {
            mViewModel.reloadList();
        }
    }

    /**
     * Set in onPause and never cleared.
     */
    public boolean paused = false;

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each header tap maps to a server sort key: begin time to BUYTIME, end time to ENDTIME,
        // money to AMOUNT.
        if (R.id.tv_begin_time == v.getId()) {
            sortBy("BUYTIME");
        } else if (R.id.tv_end_time == v.getId()) {
            sortBy("ENDTIME");
        } else if (R.id.tv_money == v.getId()) {
            sortBy("AMOUNT");
        }
    }

    private void sortBy(String sortField) {
        // All three header arrows reset to the neutral icon first, so only the active column shows
        // a direction.
        Drawable drawable = getResources().getDrawable(R.mipmap.common_rectangle_sort_default);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        headerBinding.firstText.setCompoundDrawables(null, null, drawable, null);
        headerBinding.secondText.setCompoundDrawables(null, null, drawable, null);
        headerBinding.thirdText.setCompoundDrawables(null, null, drawable, null);
        // This compares with the previous field before it is overwritten below. Tapping the same
        // column again flips the direction, and a new column starts at ASC. From the initial
        // BUYTIME/DESC, the first begin-time tap gives ASC.
        if (sortField.equals(this.sortField)) {
            if ("ASC".equals(sortDirection)) {
                sortDirection = "DESC";
                drawable = getResources().getDrawable(R.mipmap.common_rectangle_sort_up);
            } else {
                sortDirection = "ASC";
                drawable = getResources().getDrawable(R.mipmap.common_rectangle_sort_down);
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        } else {
            sortDirection = "ASC";
            drawable = getResources().getDrawable(R.mipmap.common_rectangle_sort_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }

        // The header texts map as BUYTIME to firstText, ENDTIME to secondText and AMOUNT to
        // thirdText, which differs from the order of the cases here.
        switch (sortField) {
            case "BUYTIME":
                headerBinding.firstText.setCompoundDrawables(null, null, drawable, null);
                break;
            case "AMOUNT":
                headerBinding.thirdText.setCompoundDrawables(null, null, drawable, null);
                break;
            case "ENDTIME":
                headerBinding.secondText.setCompoundDrawables(null, null, drawable, null);
                break;
            default:
                break;
        }
        this.sortField = sortField;
        // Reloads with the new sort, which getParams reads.
        mViewModel.load();
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.myOrderListUrl;
    }

    @Override
    public HashMap<String, String> getParams(int page, int pageSize) {
        // All values are sent as strings. Page numbers are converted with string concatenation,
        // and goodsType and status go in as stored, possibly null.
        HashMap<String, String> params = new HashMap<>();
        params.put("sort", sortField);
        params.put("goodsType", goodsType);
        params.put("status", status);
        params.put("sortDirection", sortDirection);
        params.put("currentPage", "" + page);
        params.put("pageSize", "" + pageSize);
        return params;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        BaseDatabindingAdapter baseDatabindingAdapter = new BaseDatabindingAdapter(R.layout.product_item_fragment_project_order
                , BindingVariables.projectOrder);
        return baseDatabindingAdapter;
    }

    @Override
    public List parseList(XsBaseResponse response) {
        // Only the AUTHORIZE list with NORMAL status reports buoy URLs, and it does so on every
        // parsed page.
        if ("AUTHORIZE".equals(goodsType) && "NORMAL".equals(status)) {
            String applyTransBuoyUrl = response.getDataObject().optString("applyTransBuoyUrl");
            String exitConfirmBuoyUrl = response.getDataObject().optString("exitConfirmBuoyUrl");
            if (listener != null) {
                // The apply-transfer buoy wins over the exit-confirm buoy. The exit-confirm buoy
                // also passes its H5 page URL as the second argument.
                if (!TextUtils.isEmpty(applyTransBuoyUrl)) {
                    listener.onBuoyUrls(applyTransBuoyUrl, "");
                } else if (!TextUtils.isEmpty(exitConfirmBuoyUrl)) {
                    listener.onBuoyUrls(exitConfirmBuoyUrl, response.getDataObject().optString("exitConfirmH5Url"));
                } else {
                    // Neither URL is present, so both arguments are empty strings.
                    listener.onBuoyUrls("", "");
                }
            }
        }
        // Rows come from the orderList field, which holds a JSON string that Gson parses into
        // ProjectOrderBean objects.
        return GsonUtil.changeGsonToList(response.getDataObject().optString("orderList"),
                new TypeToken<ArrayList<ProjectOrderBean>>() {
                }.getType());
    }

    @Override
    protected Class getViewModelClass() {
        return ProjectOrderViewModel.class;
    }

    /**
     * Stores goodsType and status as arguments so that initView can read them when the view is
     * created.
     */
    public static ProjectOrderFragment newInstance(String goodsType, String status) {
        ProjectOrderFragment fragment = new ProjectOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goodsType", goodsType);
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRequestMethod() {
        return 1;
    }

    /**
     * Gives outside callers access to the list view.
     */
    public RecyclerView getRecyclerView() {
        return mViewDataBinding.recyclerView;
    }

    /**
     * First argument is the buoy URL to show; second is the exit-confirm H5 URL, or empty.
     */
    public interface BuoyListener {
        void onBuoyUrls(String transactUrl, String exitUrl);
    }

}
