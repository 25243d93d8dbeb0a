/*
 * Shows a vertical list of titled sections, and each section holds its own nested list of
 * key/value rows. loadData hands a list of BorrowingInformationDetailBean to the outer adapter.
 * For each section row, the outer adapter builds a new ItemAdapter from that bean's list of maps
 * and its type string. The type string decides whether each row shows its icon. The outer adapter
 * is created in initView, so loadData and setPaddingBottom only work after initView has run.
 */
package com.sollelia.sollelia.module.product.pager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BasePager;
import com.sollelia.sollelia.module.lib.core.base.DefaultViewModel;
import com.sollelia.sollelia.module.lib.core.databinding.CommonLayoutRecyclerBinding;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.pay.model.BorrowingInformationDetailBean;
import com.sollelia.sollelia.module.product.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 项目pager
 */
public class ProjectDataPager extends BasePager<CommonLayoutRecyclerBinding, DefaultViewModel> {

    /**
     * Outer section adapter; it stays null until initView assigns it.
     */
    private ProductDataAdapter mAdapter;

    public ProjectDataPager(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.common_layout_recycler;
    }

    @Override
    protected void initView() {
        mViewDataBinding.recyclerView.setFocusable(false);
        // Sets top padding to 15dp and bottom padding to 40dp. setPaddingBottom later replaces
        // both values.
        mViewDataBinding.recyclerView.setPadding(0, ViewUtils.dp2px(activity, 15f), 0, ViewUtils.dp2px(activity, 40));
        ViewUtils.setRecyclerViewManager(activity, mViewDataBinding.recyclerView);
        mAdapter = new ProductDataAdapter();
        mViewDataBinding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * Replaces all four padding values, so it sets the top to 10dp as well as the bottom to 100dp,
     * not just the bottom. It needs the binding, so call it after initView.
     */
    public void setPaddingBottom(){
        mViewDataBinding.recyclerView.setPadding(0, ViewUtils.dp2px(activity, 10f), 0, ViewUtils.dp2px(activity, 100));
    }
    @Override
    protected Class getViewModelClass() {
        return null;
    }


    /**
     * setNewData swaps in the whole list at once; it does not append to the current one.
     */
    public void loadData(List<BorrowingInformationDetailBean> list){
        mAdapter.setNewData(list);
    }


    /**
     * Binds one section: its title, plus a nested RecyclerView that lists the section's key/value
     * maps.
     */
    private class ProductDataAdapter extends BaseQuickAdapter<BorrowingInformationDetailBean, BaseViewHolder> {

        public ProductDataAdapter() {
            super(R.layout.product_item_borrowing_information_detail);
        }

        @Override
        protected void convert(BaseViewHolder helper, BorrowingInformationDetailBean item) {
            helper.setText(R.id.pj_data_name,item.getTitle());

            // Each bind builds a fresh inner adapter and layout manager. A reused row view
            // therefore always shows the rows and type of the item bound now, not those of an
            // earlier item.
            ItemAdapter itemAdapter = new ItemAdapter(item.getList(), item.getType());
            RecyclerView recyclerView = helper.getView(R.id.pj_data_recycler_view);
            recyclerView.setFocusable(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(itemAdapter);
        }
    }

    /**
     * type is stored per section, so every row of one section shares the same icon rule.
     */
    private class ItemAdapter extends BaseQuickAdapter<HashMap<String, String>, BaseViewHolder> {
        private String type;
        public ItemAdapter(List<HashMap<String, String>> dataList, String type) {
            super(R.layout.product_data_item_item, dataList);
            this.type = type;
        }

        @Override
        protected void convert(BaseViewHolder helper, HashMap<String, String> item) {
            // Marks this holder as not recyclable, so RecyclerView will not reuse this row's view
            // for another position.
            helper.setIsRecyclable(false);
            // Every entry writes to the same two TextViews, so only the last entry iterated stays
            // on screen. For a one-entry map that is its single key and value. Concatenating with
            // "" turns a null key or value into the text "null".
            for (Map.Entry<String, String> entry : item.entrySet()) {
                helper.setText(R.id.tv_key, entry.getKey() + "");
                helper.setText(R.id.tv_value, entry.getValue() + "");
            }

            // In this library's BaseViewHolder, setGone(id, true) makes the view visible and false
            // sets it to GONE. So the icon shows only for BORROWER_RISK_INFO sections.
            if ("BORROWER_RISK_INFO".equals(type)) {
                helper.setGone(R.id.iv_icon, true);
            } else {
                helper.setGone(R.id.iv_icon, false);
            }

        }
    }
}
