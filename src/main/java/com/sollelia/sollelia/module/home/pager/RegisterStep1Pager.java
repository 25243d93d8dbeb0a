/*
 * Shows the first signup step with a user count and a button whose state depends on the user's
 * status. setStatus enables the button and sets a click handler only for NOT_LOGIN; that handler
 * records an analytics event and opens the login-or-register page. Any other status, null
 * included, shows the step as done and disables the button.
 */
package com.sollelia.sollelia.module.home.pager;

import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.home.databinding.HomePagerRegister1Binding;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BasePager;
import com.sollelia.sollelia.module.lib.core.base.DefaultViewModel;
import com.sollelia.sollelia.module.lib.core.util.StatisticsUtil;

public class RegisterStep1Pager extends BasePager<HomePagerRegister1Binding, DefaultViewModel> {

    public RegisterStep1Pager(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected Class<DefaultViewModel> getViewModelClass() {
        return DefaultViewModel.class;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.home_pager_register1;
    }

    @Override
    protected void initView() {

    }

    public void setCount(String count) {
        // Needs the binding to exist, so this must not be called before the view is created.
        mViewDataBinding.userCount.setText(count);
    }

    public void setStatus(String userStatus) {
        // Written as literal.equals(value), so a null status falls into the else branch instead of
        // throwing.
        if ("NOT_LOGIN".equals(userStatus)) {
            mViewDataBinding.button.setText("立即注册");
            mViewDataBinding.button.setEnabled(true);
            mViewDataBinding.button.setOnClickListener(view -> {
                StatisticsUtil.mobClickOnEvent(getBaseActivity(), "home_logout_register");
                startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity", null, true, "HOME");
            });
        } else {
            mViewDataBinding.button.setText("已完成");
            // The click listener is not removed here, but a disabled button does not deliver
            // clicks.
            mViewDataBinding.button.setEnabled(false);
        }
    }

}
