/*
 * Edits the remark attached to a goods order. The current remark arrives in the page params and is
 * shown for editing. When the commit button is tapped, the trimmed text is saved through the view
 * model together with the order type and goods id.
 */
package com.sollelia.sollelia.module.product.activity;

import android.text.TextUtils;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.databinding.ProductActivityRemarkBinding;
import com.sollelia.sollelia.module.product.viewmodel.OrderRemarkViewModel;

public class OrderRemarkActivity extends BaseActivity<ProductActivityRemarkBinding, OrderRemarkViewModel> {

    private String       goodsId;
    private String       orderType;
    private String       remark;

    @Override
    protected int getLayoutID() {
        return R.layout.product_activity_remark;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitleBar("备注信息");
        mTitleBar.setBackVisible(false);
        goodsId = (String) getParamMap().get("goodsId");
        orderType = (String) getParamMap().get("orderType");
        remark = (String) getParamMap().get("remark");
        // The field is prefilled only when the remark is non-empty and differs from the fixed
        // literal compared here; otherwise it stays blank.
        if (!TextUtils.isEmpty(remark) && !"未添加".equals(remark)) {
            mViewDataBinding.etRemark.setText(remark);
            //将光标置于末尾
            mViewDataBinding.etRemark.setSelection(remark.length());
        }
        mViewDataBinding.btCommit.setOnClickListener((view)->{
            // Surrounding whitespace is trimmed, so a remark of only spaces is sent as an empty
            // string.
            mViewModel.saveRemark(orderType,goodsId,mViewDataBinding.etRemark.getText().toString().trim());
        });
    }

    @Override
    protected Class<OrderRemarkViewModel> getViewModelClass() {
        return OrderRemarkViewModel.class;
    }
}
