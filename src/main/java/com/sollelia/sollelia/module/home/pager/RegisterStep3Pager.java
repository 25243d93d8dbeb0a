/*
 * Shows the third signup step; setStatus only sets what its button does and never changes the
 * button's text or enabled state. A user who is not logged in is sent to login, one with no bank
 * account to account opening, and one with an account but no purchase is signalled with
 * home_to_product. Any other status sets no handler.
 */
package com.sollelia.sollelia.module.home.pager;

import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.home.databinding.HomePagerRegister3Binding;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BasePager;
import com.sollelia.sollelia.module.lib.core.base.DefaultViewModel;
import com.sollelia.sollelia.module.lib.core.service.ObserverObject;
import com.sollelia.sollelia.module.lib.core.service.ServiceObservable;
import com.sollelia.sollelia.module.lib.core.util.StatisticsUtil;

public class RegisterStep3Pager extends BasePager<HomePagerRegister3Binding, DefaultViewModel> {

    public RegisterStep3Pager(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected Class<DefaultViewModel> getViewModelClass() {
        return DefaultViewModel.class;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.home_pager_register3;
    }

    @Override
    protected void initView() {

    }

    public void setStatus(String userStatus) {
        // A null status throws here, because a switch on a null String throws
        // NullPointerException. Statuses not listed, such as OLD_USER, keep whatever listener was
        // set before.
        switch (userStatus) {
            case "NOT_LOGIN":
                mViewDataBinding.button.setOnClickListener(v -> {
                    StatisticsUtil.mobClickOnEvent(getBaseActivity(), "home_logout_register");
                    startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity", null, true, "HOME");
                });
                break;
            case "NOT_BANKACCOUNT":
                mViewDataBinding.button.setOnClickListener(v -> {
                    StatisticsUtil.mobClickOnEvent(getBaseActivity(), "home_logout_OpenAccount");
                    startActivity("com.sollelia.sollelia.module.user.activity.DepositoryOpenAccountActivity", null, true);
                });
                break;
            case "OPENBANK_NOTBUY":
                mViewDataBinding.button.setOnClickListener(v -> {
                    // Instead of starting an activity, this broadcasts home_to_product to every
                    // registered observer; what happens next is up to whichever observer handles
                    // that event.
                    ServiceObservable.getInstance().notifyObservers(new ObserverObject("home_to_product"));
                });
                break;
        }
    }

}
