/*
 * Extends the list activity with a visible drop-down header and pushes the content layout down
 * with a 90 dp top margin, converted using the activity as context, so that the list starts below
 * the header.
 */
package com.sollelia.sollelia.module.lib.core.base;

import android.view.View;
import android.widget.RelativeLayout;

import com.sollelia.sollelia.module.lib.core.databinding.CommonActivityListBinding;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;

public abstract class BaseListDropDownActivity<T, M extends BaseListViewModel<T>> extends BaseListActivity<T, M> {

    @Override
    protected void initView() {
        super.initView();
        mViewDataBinding.dropDownLayout.header.setVisibility(View.VISIBLE);
        ((RelativeLayout.LayoutParams) mViewDataBinding.contentLayout.getLayoutParams()).setMargins(0, ViewUtils.dp2px(this, 90.0F), 0, 0);
    }
}
