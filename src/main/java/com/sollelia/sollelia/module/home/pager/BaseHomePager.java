/*
 * Gives home-screen pagers a do-nothing base over BasePager, with layout ID 0, no view model
 * class, no banner top view, and empty initView and update. Subclasses override only what they
 * use. update(HomeProduct) ignores its argument unless it is overridden.
 */
package com.sollelia.sollelia.module.home.pager;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.home.model.HomeProduct;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BasePager;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;

public class BaseHomePager<T extends ViewDataBinding, M extends BaseViewModel> extends BasePager<T, M> {
    public BaseHomePager(BaseActivity baseActivity) {
        super(baseActivity);
    }

    protected int getLayoutID() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    protected Class<M> getViewModelClass() {
        return null;
    }

    public View getBannerTopView() {
        return null;
    }

    public void update(HomeProduct mHomeProduct) {

    }
}
