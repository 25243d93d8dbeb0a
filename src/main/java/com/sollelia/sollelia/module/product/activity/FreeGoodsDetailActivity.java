/*
 * Shows the breakdown of one free-goods order. initView sets the title, asks the view model to
 * load the order passed as orderId, and binds each loaded detail to the layout through
 * showOrderDetail.
 */
package com.sollelia.sollelia.module.product.activity;

import android.graphics.Paint;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.databinding.ProductActivityFreeGoodsDetailBinding;
import com.sollelia.sollelia.module.product.model.FreeGoodsOrderDetail;
import com.sollelia.sollelia.module.product.viewmodel.FreeGoodsDetailViewModel;

public class FreeGoodsDetailActivity extends BaseActivity<ProductActivityFreeGoodsDetailBinding, FreeGoodsDetailViewModel> {

    private String orderId;

    @Override
    protected void initView() {
        mTitleBar.setTitleBar("订单明细");
        mTitleBar.setBottomLineVisible(true);
        orderId = (String) getParamsMap().get("orderId");
        mViewModel.loadSkuDetail(orderId);
        // Observing after the load call still delivers the result, because LiveData hands its
        // current value to an observer once that observer becomes active.
        mViewModel.liveData.observe(this,this::showOrderDetail);
        // The amount text is drawn struck through.
        mViewDataBinding.viewAmountText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void showOrderDetail(FreeGoodsOrderDetail detail) {
        mViewDataBinding.setOrderDetail(detail);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.product_activity_free_goods_detail;
    }

    @Override
    protected Class<FreeGoodsDetailViewModel> getViewModelClass() {
        return FreeGoodsDetailViewModel.class;
    }
}
