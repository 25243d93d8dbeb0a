/*
 * Hosts a TransferPager inside the activity's content frame and forwards the activity's lifecycle
 * to it: the pager is built and its root view added in initView, onStart is passed on, and destroy
 * runs from onDestroy.
 */
package com.sollelia.sollelia.module.pay.activity;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.databinding.PayActivityTransferBinding;
import com.sollelia.sollelia.module.pay.pager.TransferPager;
import com.sollelia.sollelia.module.pay.viewmodel.PayViewModel;

/**
 * 转账赚UP币
 */
public class TransferActivity extends BaseActivity<PayActivityTransferBinding, PayViewModel> {
    /**
     * Created in initView, so onStart and onDestroy depend on initView having run first.
     */
    private TransferPager transferPager;

    @Override
    protected int getLayoutID() {
        return R.layout.pay_activity_transfer;
    }

    @Override
    protected Class getViewModelClass() {
        return PayViewModel.class;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitleBar("转账赚UP币");
        transferPager = new TransferPager(this, null);
        // Called before getRootView so the pager's binding exists when its view is taken.
        transferPager.getDataBinding();
        mViewDataBinding.flContent.addView(transferPager.getRootView());
    }


    @Override
    protected void onStart() {
        super.onStart();
        transferPager.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        transferPager.destroy();
    }
}
