/*
 * BaseDatabindingAdapter does all the work; this subclass only supplies the layout and the
 * variable id. Its items have the same type that HomeProduct.getCustomModuleVoList returns.
 */
package com.sollelia.sollelia.module.home.adapter;

import com.sollelia.sollelia.module.home.BindingVariables;
import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.model.InCommonUseItemBean;

/**
 * Grid of the user's common function entries on the home header; each cell binds one
 * InCommonUseItemBean to home_function_item.
 */
public class HomeFunctionEntriesAdapter extends BaseDatabindingAdapter<InCommonUseItemBean> {

    public HomeFunctionEntriesAdapter() {
        // BindingVariables.item is 33, so the layout must declare a variable named item of this
        // bean type.
        super(R.layout.home_function_item, BindingVariables.item);
    }
}
