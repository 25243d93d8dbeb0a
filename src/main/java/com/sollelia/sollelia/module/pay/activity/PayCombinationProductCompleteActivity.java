/*
 * Shows the result of a paid combination-product order, read from the "investResult" page
 * parameter, and offers two ways to share it. initView builds everything once: a product list with
 * one progress bar per row, a footer with a label/value row for each booking detail and the
 * complete button, and a share URL built from the encrypted order id. The title-bar screenshot
 * share and the share-card dialog fed by the view model's liveData both read fields set there. The
 * complete button opens the order list, and a successful share asks the view model for prize info
 * with the same order id.
 */
package com.sollelia.sollelia.module.pay.activity;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.base.CustomAdapterItemListener;
import com.sollelia.sollelia.module.lib.core.model.InvestResult;
import com.sollelia.sollelia.module.lib.core.third.helper.ScreenShareDialog;
import com.sollelia.sollelia.module.lib.core.third.helper.ShareDialog;
import com.sollelia.sollelia.module.lib.core.util.StatisticsUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.progress.HorizontalProgressBar;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.BindingVariables;
import com.sollelia.sollelia.module.pay.databinding.PayActivityCompleteCombinationProductBinding;
import com.sollelia.sollelia.module.pay.databinding.PayFooterCompleteBinding;
import com.sollelia.sollelia.module.pay.databinding.PayItemCombinationCompleteBinding;
import com.sollelia.sollelia.module.pay.model.PayCompleteShare;
import com.sollelia.sollelia.module.pay.viewmodel.PayCompleteViewModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 组合产品支付完成页面
 */
public class PayCombinationProductCompleteActivity extends BaseActivity<PayActivityCompleteCombinationProductBinding, PayCompleteViewModel> {
    private String shareUrl;
    private String orderEncryption;
    public PayFooterCompleteBinding footerBinding;
    public BaseDatabindingAdapter adapter;
    private String projectTitle;
    private PayCompleteShare share;

    @Override
    protected int getLayoutID() {
        return R.layout.pay_activity_complete_combination_product;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitleBar("完成");
        mTitleBar.setRightStr("分享");
        // The listener reads footerBinding and shareUrl only when tapped, after initView has
        // assigned the footer; shareUrl stays null when the result carries no encrypted order id.
        mTitleBar.getRightTextView().setOnClickListener(v -> {
            new ScreenShareDialog(getBaseActivity()).shareViews(mViewDataBinding.headerView, mViewDataBinding.summaryView,
                    mViewDataBinding.productList, footerBinding.resultContainer, mTitleBar.getRightTextView(), shareUrl);
        });
        // May be null; the booking-details block, the product list and the order id reads further
        // down check for it.
        final InvestResult investResult = (InvestResult) getParamsMap().get("investResult");
        // Each row binds its bean to the product variable; the item listener below also sets that
        // row's progress bar from the bean's proportion.
        adapter = new BaseDatabindingAdapter<>(R.layout.item_combination_product, BindingVariables.product);
        final LinearLayoutManager recyclerLinearLayoutManager = new LinearLayoutManager(this);
        recyclerLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mViewDataBinding.productList.setLayoutManager(recyclerLinearLayoutManager);
        adapter.setCustomItemListener(new CustomAdapterItemListener() {
            @Override
            public <T> void doItemAction(BaseViewHolder holder, T item) {
                InvestResult.ProductListBean productListBean = (InvestResult.ProductListBean) item;
                HorizontalProgressBar progressBar = holder.getView(R.id.program_item_progress);
                progressBar.setProgress(productListBean.getProportion());
            }

            @Override
            public <T> void doItemHeaderAction(BaseViewHolder holder, T item) {
            }
        });
        mViewDataBinding.productList.setAdapter(adapter);
        // The footer has to exist before the booking rows are added to it and before addFooterView
        // below.
        footerBinding = ViewUtils.createBindingView(R.layout.pay_footer_complete);
        if (investResult != null && investResult.getBookingDetails() != null) {
            footerBinding.resultContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < investResult.getBookingDetails().size(); i++) {
                HashMap<String, String> opoObj = investResult.getBookingDetails().get(i);
                Set<Map.Entry<String, String>> set = opoObj.entrySet();
                // Only the first entry of each map becomes a row, so each map must hold at least
                // one entry, since next() on an empty iterator throws NoSuchElementException.
                Map.Entry<String, String> result = set.iterator().next();
                PayItemCombinationCompleteBinding itemCompleteBinding = ViewUtils.createBindingView(R.layout.pay_item_combination_complete);
                itemCompleteBinding.labelText.setText(result.getKey());
                itemCompleteBinding.valueText.setText(result.getValue());
                this.footerBinding.resultContainer.addView(itemCompleteBinding.getRoot());
            }
            mViewDataBinding.statusImage.setImageResource(R.mipmap.icon_pay_success);
        }
        // The footer is attached before the data; with no result the adapter receives null instead
        // of a product list.
        adapter.addFooterView(footerBinding.getRoot());
        adapter.setNewData(investResult != null ? investResult.getProductList() : null);
        mViewDataBinding.statusImage.setImageResource(R.mipmap.icon_pay_success);
        StatisticsUtil.mobClickOnEvent(getBaseActivity(), "OrderSuccess");
        projectTitle = "委托项目";
        mViewModel.loadShareInfo();
        if (investResult != null && !StringUtils.isEmpty(investResult.getOrderEncryption())) {
            orderEncryption = investResult.getOrderEncryption();
            // Uri.Builder percent-encodes the id, so an id "a b" is appended to the fixed link as
            // orderId=a%20b; orderEncryption keeps the raw id for onShareSuccess.
            shareUrl = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.sollelia.sollelia")
                    .buildUpon().appendQueryParameter("orderId", investResult.getOrderEncryption()).toString();
        }
        mViewDataBinding.setInvestResult(investResult);
        footerBinding.completeButton.setOnClickListener(this);
        // Each value liveData emits replaces share and reveals the share layout; until one
        // arrives, the click handler below returns without doing anything.
        mViewModel.liveData.observe(this, this::setShare);
        mViewDataBinding.shareLayout.setOnClickListener(view -> {
            if (share == null) {
                return;
            }
            // A null field in the share model is stored as a null value, since HashMap accepts
            // nulls.
            HashMap<String, String> params = new HashMap<>(4);
            params.put("share_title", share.getTitle());
            params.put("share_content", share.getContent());
            params.put("share_url", share.getUrl());
            params.put("share_image_url", share.getIcon());
            new ShareDialog(getBaseActivity(), params).show();
        });
    }

    /**
     * Keeps the latest share model for the share-layout click handler and makes that entry
     * visible.
     */
    private void setShare(PayCompleteShare share) {
        this.share = share;
        mViewDataBinding.shareLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected Class getViewModelClass() {
        return PayCompleteViewModel.class;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        HashMap<String, Object> params_ = new HashMap<>(2);
        params_.put("goodsType", getType());
        params_.put("title", projectTitle);
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("page", "MINE");
        startActivity("com.sollelia.sollelia.activity.MainActivity", "com.sollelia.sollelia.module.product.activity.ProjectOrderListActivity", params, params_);
    }

    @Override
    public void onShareSuccess() {
        mViewModel.loadPrizeInfo(orderEncryption);
    }
}
