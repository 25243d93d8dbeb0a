/*
 * Lists the user's linked third-party accounts and lets each be bound or unbound. initView
 * observes the view model's liveData, which redraws both rows through showThirdAccounts, and then
 * asks it to load the accounts. Binding runs from the button click through setClickView and the
 * platform authorization in ThirdPartyLogin to onThirdPartyAuthResult, which passes the returned
 * map to bindThirdAccount. Unbinding asks for confirmation in the shared dialog and sends the id
 * of the stored account.
 */
package com.sollelia.sollelia.module.user.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.third.helper.ThirdPartyLogin;
import com.sollelia.sollelia.module.lib.core.widget.dialog.RemindDialog;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserActivityBindThirdAccountBinding;
import com.sollelia.sollelia.module.user.model.ThirdAccountBean;
import com.sollelia.sollelia.module.user.viewmodel.BindAccountViewmodel;

import java.util.HashMap;
import java.util.List;

public class BindThirdAccountActivity extends BaseActivity<UserActivityBindThirdAccountBinding, BindAccountViewmodel> {
    private ThirdPartyLogin thirdPartyLogin;
    /**
     * The last list entries seen for each platform, kept so the unbind dialogs can read their ids;
     * stored whether or not the entry is bound.
     */
    private ThirdAccountBean qqAccount;
    private ThirdAccountBean wechatAccount;
    /**
     * One dialog serves both platforms; each unbind call replaces its text and confirm listener
     * before showing it.
     */
    private RemindDialog unbindDialog;

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_bind_third_account;
    }

    @Override
    protected Class<BindAccountViewmodel> getViewModelClass() {
        return BindAccountViewmodel.class;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitleBar("三方账号绑定");
        // Each list the view model posts redraws both rows.
        mViewModel.liveData.observe(this, this::showThirdAccounts);
        unbindDialog = new RemindDialog(this);
        thirdPartyLogin = new ThirdPartyLogin(this,  this::onThirdPartyAuthResult);
        mViewModel.loadThirdAccounts();
    }

    //三方授权结果回调 绑定三方账号
    private void onThirdPartyAuthResult(HashMap map) {
        mViewModel.bindThirdAccount(map);
    }

    /**
     * The list is matched on the platform names "微信" and "QQ"; any other entry is ignored. A
     * platform missing from the list is shown unbound.
     */
    private void showThirdAccounts(List<ThirdAccountBean> list) {
        // Both rows are reset to the unbound state first, so a row bound in an earlier list but
        // unbound now gets back its add-binding text, colour and bind action.
        showUnbound(mViewDataBinding.wechatBindButton, mViewDataBinding.wechatNickName, v -> bindWechat());
        showUnbound(mViewDataBinding.qqBindButton, mViewDataBinding.qqNickName, v -> bindQq());
        for (ThirdAccountBean bean : list) {
            String platform = bean.getThirdPartyType();
            if ("微信".equals(platform)) {
                wechatAccount = bean;
                // An entry with false status keeps the reset state but is still stored for later
                // use.
                if (bean.isStatus()) {
                    mViewDataBinding.wechatBindButton.setText("解除绑定");
                    // An empty nickname clears the text rather than keeping the 未绑定 placeholder
                    // set by the reset.
                    if (!TextUtils.isEmpty(bean.getNickName())) {
                        mViewDataBinding.wechatNickName.setText(bean.getNickName());
                    } else {
                        mViewDataBinding.wechatNickName.setText("");
                    }
                    mViewDataBinding.wechatBindButton.setTextColor(Color.parseColor("#FC5250"));
                    mViewDataBinding.wechatBindButton.setOnClickListener(v->unbindWechat());
                }
            } else if ("QQ".equals(platform)) {
                qqAccount = bean;
                if (bean.isStatus()) {
                    mViewDataBinding.qqBindButton.setText("解除绑定");
                    if (!TextUtils.isEmpty(bean.getNickName())) {
                        mViewDataBinding.qqNickName.setText(bean.getNickName());
                    } else {
                        mViewDataBinding.qqNickName.setText("");
                    }
                    mViewDataBinding.qqBindButton.setTextColor(Color.parseColor("#FC5250"));
                    mViewDataBinding.qqBindButton.setOnClickListener(v->unbindQq());
                }
            }
        }
    }

    private void showUnbound(TextView bindButton, TextView nickName, View.OnClickListener bind) {
        bindButton.setText("添加绑定");
        nickName.setText("未绑定");
        bindButton.setTextColor(Color.parseColor("#4E71FF"));
        bindButton.setOnClickListener(bind);
    }

    private void bindQq() {
        // The clicked button is handed to the view model before authorization starts; the result
        // returns through onThirdPartyAuthResult.
        mViewModel.setClickView(mViewDataBinding.qqBindButton);
        thirdPartyLogin.authorizeQq();
    }

    private void unbindQq() {
        // The confirm action unbinds by the id of qqAccount, which showThirdAccounts set from the
        // most recent list, and then closes the dialog.
        unbindDialog.setDesc("解除绑定后，将无法使用该QQ账号登录星途，确定解绑？").setDescVisibility(View.GONE).setSureClickListener(v -> {
            mViewModel.unbindThirdAccount(qqAccount.getId());
            unbindDialog.dismiss();
        });
        unbindDialog.show();
    }

    private void bindWechat() {
        mViewModel.setClickView(mViewDataBinding.wechatBindButton);
        thirdPartyLogin.authorizeWechat();
    }


    private void unbindWechat() {
        unbindDialog.setDesc("解除绑定后，将无法使用该微信账号登录星途，确定解绑？").setDescVisibility(View.GONE).setSureClickListener(v -> {
            // Same flow as the QQ row, using the id of the stored wechatAccount.
            mViewModel.unbindThirdAccount(wechatAccount.getId());
            unbindDialog.dismiss();
        });
        unbindDialog.show();
    }

}
