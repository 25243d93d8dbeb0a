/*
 * Typed list view model over ProjectOrderBean that adds no behaviour; its onComplete override only
 * calls the superclass.
 */
package com.sollelia.sollelia.module.product.viewmodel;

import com.sollelia.sollelia.module.lib.core.base.BaseListViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.product.model.ProjectOrderBean;

/**
 * Description: 选择合并时，合并项目的ViewModel
 */
public class ChooseMergeProductViewModel extends BaseListViewModel<ProjectOrderBean> {
    @Override
    protected void onComplete(int requestCode, XsBaseResponse response) {
        super.onComplete(requestCode, response);

    }
}
