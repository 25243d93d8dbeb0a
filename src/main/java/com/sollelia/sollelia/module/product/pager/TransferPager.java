/*
 * List pager for transfer products. It adds a header layout above the list and fills the adapter
 * with seven empty ProductItemBean rows. The request hooks return null or 0, so the rows come only
 * from initAdapter. Tapping any row opens the claims-transfer detail screen.
 */
package com.sollelia.sollelia.module.product.pager;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.base.BaseListPager;
import com.sollelia.sollelia.module.lib.core.base.BaseListViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.product.BindingVariables;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.ProductItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TransferPager extends BaseListPager<ProductItemBean, BaseListViewModel<ProductItemBean>> {

    public TransferPager(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected void initView() {
        super.initView();
        // Adds the shared item decoration before the header and rows are set up.
        ViewUtils.setRecyclerViewDecoration(activity, mViewDataBinding.listRecyclerView);
        //增加header
        ViewDataBinding headerView = ViewUtils.createBindingView(R.layout.product_pager_active_header);
        mViewDataBinding.headerContent.addView(headerView.getRoot());
        mViewModel.load();


    }

    @Override
    public void initAdapter(BaseQuickAdapter adapter) {
        super.initAdapter(adapter);
        // Seven default-constructed beans fill the list so the bound row layout can be shown. They
        // go to the adapter passed in, not fetched from any endpoint.
        ArrayList<ProductItemBean> productItemBeans = new ArrayList<>();
        productItemBeans.add(new ProductItemBean());
        productItemBeans.add(new ProductItemBean());
        productItemBeans.add(new ProductItemBean());
        productItemBeans.add(new ProductItemBean());
        productItemBeans.add(new ProductItemBean());
        productItemBeans.add(new ProductItemBean());
        productItemBeans.add(new ProductItemBean());
        adapter.setNewData(productItemBeans);
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is ignored, so every row opens the same screen. The target is named by its
        // fully qualified class-name string.
        startActivity("com.sollelia.sollelia.module.product.activity.ClaimsTransferDetailActivity");
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Each row binds its bean to the productItem variable of product_pager_active_item_layout.
        return new BaseDatabindingAdapter<>(R.layout.product_pager_active_item_layout, BindingVariables.productItem);
    }

    @Override
    public HashMap<String, String> getParams(int from, int pageSize) {
        return null;
    }

    @Override
    public String getUrl() {
        return null;
    }

    @Override
    public List parseList(XsBaseResponse xsBaseResponse) {
        return null;
    }

    @Override
    public int getRequestMethod() {
        return 0;
    }
}
