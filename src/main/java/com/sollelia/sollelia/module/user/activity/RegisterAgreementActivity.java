/*
 * Shows the registration agreement as a web page inside an H5Pager. Closing simply finishes the
 * screen. Agreeing notifies every observer of the shared ServiceObservable with
 * "register_check_agreement", which RegisterActivity.update() handles by ticking its box, and then
 * finishes.
 */
package com.sollelia.sollelia.module.user.activity;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.DefaultViewModel;
import com.sollelia.sollelia.module.lib.core.base.H5Pager;
import com.sollelia.sollelia.module.lib.core.service.ObserverObject;
import com.sollelia.sollelia.module.lib.core.service.ServiceObservable;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserActivityRegisterAgreementBinding;

public class RegisterAgreementActivity extends BaseActivity<UserActivityRegisterAgreementBinding, DefaultViewModel> {

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_register_agreement;
    }

    @Override
    protected Class<DefaultViewModel> getViewModelClass() {
        return DefaultViewModel.class;
    }

    @Override
    protected void initView() {
        mViewDataBinding.registerAgreementClose.setOnClickListener(v ->
                finish());
        mViewDataBinding.registerAgreementButton.setOnClickListener(v -> {
            //通知注册页面协议已同意
            ServiceObservable.getInstance().notifyObservers(new ObserverObject("register_check_agreement"));
            // Finishing after the notification returns the user to the registration screen with
            // the box already ticked.
            RegisterAgreementActivity.this.finish();
        });

        // The pager loads the agreement URL, and its root view is added into
        // registerAgreementLayout.
        H5Pager h5Pager = new H5Pager(this);
        h5Pager.loadUrl("https://www.lender.example/xweb/static/registerAgreement");
        mViewDataBinding.registerAgreementLayout.addView(h5Pager.getRootView());
    }
}
