/*
 * Shows the second signup step, account opening, with a button set by setStatus. Both NOT_LOGIN
 * and NOT_BANKACCOUNT show the same enabled label but lead to different places: login or register
 * for the first, opening the deposit account for the second. Each records its own analytics event.
 * OPENBANK_NOTBUY and OLD_USER mark the step done and disable the button.
 */
package com.sollelia.sollelia.module.home.pager;

import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.home.databinding.HomePagerRegister2Binding;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BasePager;
import com.sollelia.sollelia.module.lib.core.base.DefaultViewModel;
import com.sollelia.sollelia.module.lib.core.util.StatisticsUtil;

public class RegisterStep2Pager extends BasePager<HomePagerRegister2Binding, DefaultViewModel> {

    public RegisterStep2Pager(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected Class<DefaultViewModel> getViewModelClass() {
        return DefaultViewModel.class;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.home_pager_register2;
    }

    @Override
    protected void initView() {

    }

    public void setStatus(String userStatus) {
        // A null status throws here, because a switch on a null String throws
        // NullPointerException. Any status not listed leaves the button's text, enabled state and
        // listener as they were.
        switch (userStatus) {
            case "NOT_LOGIN":
                mViewDataBinding.button.setText("立即开户");
                mViewDataBinding.button.setEnabled(true);
                mViewDataBinding.button.setOnClickListener(v -> {
                    StatisticsUtil.mobClickOnEvent(getBaseActivity(), "home_logout_register");
                    startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity", null, true, "HOME");
                });
                break;
            // Reaching this case means the user is logged in, so the button skips login and opens
            // the account-opening page directly.
            case "NOT_BANKACCOUNT":
                mViewDataBinding.button.setText("立即开户");
                mViewDataBinding.button.setEnabled(true);
                mViewDataBinding.button.setOnClickListener(v -> {
                    StatisticsUtil.mobClickOnEvent(getBaseActivity(), "home_logout_OpenAccount");
                    startActivity("com.sollelia.sollelia.module.user.activity.DepositoryOpenAccountActivity", null, true);
                });
                break;
            // Both statuses mean the account already exists, so the button is disabled; the old
            // listener stays but a disabled button gets no clicks.
            case "OPENBANK_NOTBUY":
            case "OLD_USER":
                mViewDataBinding.button.setText("已开户");
                mViewDataBinding.button.setEnabled(false);
                break;
        }
    }

}
