/*
 * Shows the signed-in user's personal center: a title bar that fades in as the page scrolls, and
 * rows that open other screens by class-name string. When logged in, initView and every onResume
 * ask RefreshOrOutLoginModel for user info and settings. Results come back through onComplete by
 * request type: type 0 binds the user cached in SpUtil, and type 3 fills in the bank card count.
 * The back button, a logged-out resume and a 401 on type 0 all post a "type_close_drawer_layout"
 * observer event instead of finishing. Logout needs confirmation in a dialog before requestLogout
 * is called.
 */
package com.sollelia.sollelia.module.user.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.sollelia.sollelia.module.lib.core.api.DepositOpenChecker;
import com.sollelia.sollelia.module.lib.core.base.BaseFragment;
import com.sollelia.sollelia.module.lib.core.model.User;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.service.ObserverObject;
import com.sollelia.sollelia.module.lib.core.service.ServiceObservable;
import com.sollelia.sollelia.module.lib.core.third.helper.CustomerServiceHelper;
import com.sollelia.sollelia.module.lib.core.util.GlideUtils;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.RemindDialog;
import com.sollelia.sollelia.module.lib.core.widget.layout.CommonTitleBar;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserFragmentMineCenterBinding;
import com.sollelia.sollelia.module.user.viewmodel.RefreshOrOutLoginModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MineCenterFragment extends BaseFragment<UserFragmentMineCenterBinding, RefreshOrOutLoginModel> {

    private CommonTitleBar titleBar;

    @Override
    protected int getLayoutID() {
        return R.layout.user_fragment_mine_center;
    }


    @Override
    @Nullable
    protected Class<RefreshOrOutLoginModel> getViewModelClass() {
        return RefreshOrOutLoginModel.class;
    }

    @Override
    protected void initView() {
        // The fragment is the binding's click listener, and onClick dispatches on the view id.
        mViewDataBinding.setClickListener(this);
        titleBar = mViewDataBinding.titleBar;
        titleBar.setTitleBarStyle("个人中心",Color.WHITE, R.mipmap.common_icon_back_white, ViewUtils.getColor(R.color.black_3F4358));
        // Back does not finish anything. It broadcasts an event through ServiceObservable for
        // whichever observer handles it.
        titleBar.setBackListener(v -> ServiceObservable.getInstance().notifyObservers(new ObserverObject("type_close_drawer_layout")));
        // ImmersionBar offsets the title bar so it sits below the status bar.
        ImmersionBar.setTitleBar(getActivity(),titleBar);
        titleBar.bindScrollView(mViewDataBinding.scrollView, 0, 1.0f);
        // The background alpha starts at 0, so the bar is transparent until the bound scroll view
        // moves.
        titleBar.getBackground().setAlpha(0);
        if (SpUtil.isLogin()) {
            mViewModel.loadUserSettings();
        }
    }


    @Override
    public void onVisible() {
        super.onVisible();
        // Read from the cached user each time the fragment becomes visible, so the service entry
        // follows the latest stored flag.
        if(SpUtil.getUser().isCustomerServiceBtnFlag()){
            mViewDataBinding.tvService.setVisibility(View.VISIBLE);
        }else {
            mViewDataBinding.tvService.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume asks for both user info and settings again. When logged out, the same close
        // event as the back button is sent.
        if (SpUtil.isLogin()) {
            mViewModel.refreshUserInfo();
            mViewModel.loadUserSettings();
        }else {
            ServiceObservable.getInstance().notifyObservers(new ObserverObject("type_close_drawer_layout"));
        }
    }

    private void bindUserInfo(User user) {
        if (user.getIdCardValidated()) {
            mViewDataBinding.realNameStatus.setSelectedText("已实名认证");
        }else {
            mViewDataBinding.realNameStatus.setNoSelectedText("未实名认证");
        }
        mViewDataBinding.tvNickname.setText(user.getNickName());
        String member = user.getMember();
        // A null or empty member level hides the VIP badge. Any other value picks its drawable
        // through ViewUtils.
        if (!TextUtils.isEmpty(member)) {
            mViewDataBinding.ivVip.setVisibility(View.VISIBLE);
            mViewDataBinding.ivVip.setImageResource(ViewUtils.getVipDrawableRes(member));
        } else {
            mViewDataBinding.ivVip.setVisibility(View.GONE);
        }
        // VIP6 及以上会员显示至尊客服
        if(!"VIP6".equals(member) && !"VIP7".equals(member) && !"VIP8".equals(member)){
            mViewDataBinding.tvService.setText("专属客服");
        }else {
            mViewDataBinding.tvService.setText("VIP至尊客服");
        }
        // For example, a coupon count of 3 shows "卡券(3张)".
        mViewDataBinding.tvCoupon.setText("卡券(" + user.getCouponCount() + "张)");
        GlideUtils.loadCircleUrlImage(getActivity(), user.getPicture(), mViewDataBinding.ivAvatar, R.mipmap.common_icon_user_default);
        // The deposit status check runs each time a successful type 0 result is bound.
        if (user.getForceDepository()) {
            DepositOpenChecker.create().checkFullStatus(getBaseActivity());
        }
    }

    @Override
    public void onComplete(int type, XsBaseResponse response) {
        super.onComplete(type, response);
        // The user is bound from SpUtil, not from the response body. A type 0 failure other than
        // 401 leaves the views unchanged.
        if (type == 0) {
            if (response.isOk()) {
                bindUserInfo(SpUtil.getUser());
            } else if (response.getCode() == 401) {
                ServiceObservable.getInstance().notifyObservers(new ObserverObject("type_close_drawer_layout"));
            }
        }else if(type == 3){
            if(response.isOk()){
                try{
                    // If the data string is not a number, the exception is swallowed and the row
                    // stays as it was. For example, "2" shows "2张", while "0" shows "去添加" in red.
                    int i = Integer.valueOf(response.getDataString());
                    if(i > 0){
                        mViewDataBinding.lyBankCard.setRightStr(i + "张");
                    }else {
                        mViewDataBinding.lyBankCard.setRightStrAndColor("去添加", ViewUtils.getColor(R.color.red_f36424));
                    }
                }catch (Exception e){
                }
            }
        }
    }

    @Override
    public void onClick(@NotNull View v) {
        if (v.getId() == R.id.center_ly_memberInfo) {
            startActivity("com.sollelia.sollelia.module.user.activity.MemberInfoActivity");
        } else if (v.getId() == R.id.center_tv_vip) {
            ViewUtils.toH5Activity(getBaseActivity(), "会员中心", SpUtil.getUser().getVipUrl());
        } else if (v.getId() == R.id.center_tv_coupon) {
            startActivity("com.sollelia.sollelia.module.user.activity.CouponActivity");
        } else if (v.getId() == R.id.center_tv_service) {
            CustomerServiceHelper.openCustomerService(getBaseActivity());
        } else if (v.getId() == R.id.center_ly_back) {
            // If checkOpenAccount returns false, the method returns early and the bank card list
            // is not opened.
            if (!DepositOpenChecker.create().checkOpenAccount(getBaseActivity())) {
                return;
            }
            startActivity("com.sollelia.sollelia.module.pay.activity.BankCardListActivity");
        } else if (v.getId() == R.id.center_ly_address) {
            startActivity("com.sollelia.sollelia.module.user.activity.AddressListActivity");
        } else if (v.getId() == R.id.center_ly_pwd_manager) {
            startActivity("com.sollelia.sollelia.module.user.activity.PasswordManagementActivity");
        } else if (v.getId() == R.id.center_ly_account_binding) {
            startActivity("com.sollelia.sollelia.module.user.activity.BindThirdAccountActivity");
        } else if (v.getId() == R.id.center_ly_switch_account) {
            startActivity("com.sollelia.sollelia.module.user.activity.ChangeAccountActivity");
        } else if (v.getId() == R.id.center_ly_protocol) {
            ViewUtils.toH5Activity(getBaseActivity(), "合同管理", SpUtil.getUser().getMyAgreementUrl());
        } else if (v.getId() == R.id.center_ly_more) {
            startActivity("com.sollelia.sollelia.module.user.activity.MoreActivity");
        } else if (v.getId() == R.id.center_ly_out_login) {
            // A new dialog is built on each tap. Confirming closes it before requestLogout is
            // called.
            RemindDialog dialog = new RemindDialog(getBaseActivity());
            dialog.setDescVisibility(View.GONE).setTitle("确定退出当前账号吗?").setCancelText("取消").setSureText("退出").setSureClickListener((view) -> {
                dialog.dismiss();
                mViewModel.requestLogout();
            }).show();
        }
    }
}
