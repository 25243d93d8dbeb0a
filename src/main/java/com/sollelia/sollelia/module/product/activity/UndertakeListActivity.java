/*
 * Lists transfer orders waiting to be accepted, grouped under one header per transferring user,
 * with a footer for select-all, the selected totals and a button to pay for the selection. The
 * base list activity loads from toBeRecipientListUrl, again on every resume, and hands the
 * response to parseList, which flattens groups into header and item rows and counts the items for
 * the title. The adapter reports checkbox changes through onCheckChanged, which rebuilds
 * selectedIds and the totals, and through onListChanged, which keeps the select-all box in step
 * with totalCount. Tapping one item, or the footer button, opens the undertake pay-order screen
 * with the chosen transfer application ids.
 */
package com.sollelia.sollelia.module.product.activity;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseListActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseListViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.adapter.UndertakeListAdapter;
import com.sollelia.sollelia.module.product.databinding.ProductFooterUndertakeListBinding;
import com.sollelia.sollelia.module.product.model.TransferOrdersItem;
import com.sollelia.sollelia.module.product.model.UndertakeListBean;
import com.sollelia.sollelia.module.product.model.UndertakeListSectionBean;
import com.sollelia.sollelia.module.product.model.UndertakeProduct;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 待接收列表
 */
public class UndertakeListActivity extends BaseListActivity<UndertakeProduct, BaseListViewModel<UndertakeProduct>> implements BaseQuickAdapter.OnItemClickListener, UndertakeListAdapter.SelectionListener {
    /**
     * Ids of checked items, rebuilt in onCheckChanged; parseList uses them to check rows again
     * after a reload, so the selection survives a refresh.
     */
    ArrayList<String> selectedIds = new ArrayList<>();
    private ProductFooterUndertakeListBinding footerBinding;
    private UndertakeListAdapter adapter;
    /**
     * Number of item rows, headers excluded, in the last non-empty response; compared with the
     * selection size to drive select-all.
     */
    private int totalCount;

    @Override
    public BaseQuickAdapter getAdapter() {
        // Each call makes a new adapter and replaces the field, so the footer and onDestroy work
        // on the newest one.
        return createAdapter();
    }

    @Override
    protected void initView() {
        super.initView();
        mViewDataBinding.viewShadow.setVisibility(View.VISIBLE);
        footerBinding = (ProductFooterUndertakeListBinding) ViewUtils.createBindingView(R.layout.product_footer_undertake_list);
        mViewDataBinding.listRefreshFooterContent.addView(footerBinding.getRoot());
        // The box's new checked state is applied to every row through the adapter, and the label
        // flips to match.
        footerBinding.checkAll.setOnClickListener(v -> {
            adapter.setAllChecked(((CheckBox) v).isChecked());
            if (((CheckBox) v).isChecked()) {
                footerBinding.checkAllText.setText("取消全选");
            } else {
                footerBinding.checkAllText.setText("全选");
            }
        });
        footerBinding.bottomButton.setOnClickListener(v -> {
            HashMap<String, Object> params = new HashMap<>();
            // Puts the selectedIds list itself into the parameters.
            params.put("apply_trans_ids", selectedIds);
            startActivity("com.sollelia.sollelia.module.pay.activity.UndertakePayOrderActivity", params);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the front, e.g. after coming back from payment.
        mViewModel.load();
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.toBeRecipientListUrl;
    }

    @Override
    public HashMap<String, String> getParams(int currentPage, int pagerSize) {
        return null;
    }

    @Override
    public int getRequestMethod() {
        return 0;
    }

    public UndertakeListAdapter createAdapter() {
        adapter = new UndertakeListAdapter(this);
        adapter.setListener(this);
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    public List parseList(XsBaseResponse response) {
        List<UndertakeListBean> list = GsonUtil.changeGsonToList(response.getDataString(), new TypeToken<ArrayList<UndertakeListBean>>() {
        }.getType());
        List<UndertakeListSectionBean> products = new ArrayList<>();
        // A null or empty response yields no rows and leaves the title and totalCount unchanged.
        if (list != null && !list.isEmpty()) {
            products.clear();
            totalCount = 0;
            for (int i = 0; i < list.size(); i++) {
                UndertakeListBean bean = list.get(i);
                // The constructor flag true marks a header row for the user's section.
                UndertakeListSectionBean sectionBean = new UndertakeListSectionBean(true);
                sectionBean.setTransferMobile(bean.getTransferMobile());
                sectionBean.setTransferUserId(bean.getTransferUserId());
                List<TransferOrdersItem> item = bean.getTransferOrders();
                // A user with no orders gets no header, so no section is ever empty.
                if (item != null && !item.isEmpty()) {
                    products.add(sectionBean);
                    totalCount += item.size();
                    for (int j = 0; j < item.size(); j++) {
                        UndertakeListSectionBean itemBean = new UndertakeListSectionBean(item.get(j));
                        // The last item of each group hides its bottom line.
                        if (j == item.size() - 1) {
                            itemBean.setShowBottomLine(false);
                        }
                        if (selectedIds.contains(itemBean.getItem().getTransApplyId())) {
                            itemBean.setChecked(true);
                        }
                        products.add(itemBean);
                    }
                }
            }
            // The title shows the item count, e.g. two users with 3 and 1 orders give 4.
            mTitleBar.setTitleBar(String.format(getString(R.string.title_undertake_list), totalCount));
        }
        return products;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Header rows ignore taps.
        UndertakeListSectionBean bean = (UndertakeListSectionBean) adapter.getData().get(position);
        if (bean.isHeader) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // One tap pays for one order, passed as a single-element list under the same key as the
        // footer button.
        ArrayList<String> ids = new ArrayList<>();
        ids.add(bean.getItem().getTransApplyId());
        params.put("apply_trans_ids", ids);
        startActivity("com.sollelia.sollelia.module.pay.activity.UndertakePayOrderActivity", params);
    }

    @Override
    public void onCheckChanged(List<UndertakeListSectionBean> items) {
        selectedIds.clear();
        // Amounts are summed as BigDecimal built from the strings, so "100.10" plus "0.20" is
        // exactly "100.30"; a null or non-numeric amount throws.
        BigDecimal amount = BigDecimal.ZERO;
        BigDecimal orderAmount = BigDecimal.ZERO;
        for (UndertakeListSectionBean bean : items) {
            if (bean.isChecked() && !bean.isHeader) {
                amount = amount.add(new BigDecimal(bean.getItem().getTransferAmount()));
                orderAmount = orderAmount.add(new BigDecimal(bean.getItem().getOrderAmount()));
                selectedIds.add(bean.getItem().getTransApplyId());
            }
        }
        // Payment is possible only with at least one item selected.
        footerBinding.bottomButton.setEnabled(selectedIds.size() > 0 ? true : false);
        footerBinding.totalAmount.setText("已选：\u00a5" + amount.toPlainString());
        footerBinding.totalValue.setText("项目原值：\uffe5" + orderAmount.toPlainString());
    }

    @Override
    public void onListChanged(List<UndertakeListSectionBean> items) {
        // Select-all shows checked when every counted item is selected; with zero items and
        // nothing selected, 0 equals 0 and it shows checked.
        if (selectedIds.size() == totalCount) {
            footerBinding.checkAll.setChecked(true);
            footerBinding.checkAllText.setText("取消全选");
        } else {
            footerBinding.checkAll.setChecked(false);
            footerBinding.checkAllText.setText("全选");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is released once the activity is destroyed.
        adapter.release();
    }
}
