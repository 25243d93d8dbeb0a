/*
 * Fragment version of the drop-down list screen: after the base list setup it shows the drop-down
 * header and gives the content layout a 46 dp top margin, converted with the fragment's context.
 */
package com.sollelia.sollelia.module.lib.core.base;

import android.view.View;
import android.widget.RelativeLayout;

import com.sollelia.sollelia.module.lib.core.databinding.CommonFragmentListBinding;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;

public abstract class BaseListDropDownFragment<T, M extends BaseListViewModel<T>> extends BaseListFragment<T, M> {

    @Override
    protected void initView() {
        super.initView();
        mViewDataBinding.dropDownLayout.header.setVisibility(View.VISIBLE);
        ((RelativeLayout.LayoutParams) mViewDataBinding.contentLayout.getLayoutParams()).setMargins(0, ViewUtils.dp2px(getContext(), 46.0F), 0, 0);
    }
}
