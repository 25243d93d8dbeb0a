/*
 * Handles the first sign-in screen: phone entry, WeChat and QQ login, and one-click login setup.
 * initView wires the 11-digit phone check and asks UserViewModel for the register config and the
 * one-click switch. Replies arrive in onComplete by request code. Codes 4 and 15 carry a User and
 * either show a redirect dialog or finish into gesture-password setup. Code 13 fills the FAQ link.
 * Back is blocked until SpUtil reports a logged-in user. onDestroy resets a shared-preference flag
 * and calls a_2.a().e().
 */
package com.sollelia.sollelia.module.user.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.chuanglan.shanyan_sdk.a_2;
import com.sollelia.sollelia.module.lib.core.BuildConfig;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.common.CommonApplication;
import com.sollelia.sollelia.module.lib.core.model.User;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.AppUtil;
import com.sollelia.sollelia.module.lib.core.util.ChannelUtil;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.SoftKeyBoardListener;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.StatisticsUtil;
import com.sollelia.sollelia.module.lib.core.util.TestUtil;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.RemindDialog;
import com.sollelia.sollelia.module.lib.core.widget.textview.SimpleTextWatcher;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserActivityLoginOrRegisterBinding;
import com.sollelia.sollelia.module.user.model.FaqBean;
import com.sollelia.sollelia.module.user.viewmodel.UserViewModel;

import java.util.HashMap;

public class LoginOrRegisterActivity extends BaseActivity<UserActivityLoginOrRegisterBinding, UserViewModel> implements SoftKeyBoardListener.OnSoftKeyBoardChangeListener {

  /**
   * Created on the first qualifying long press and reused afterwards.
   */
  private TestUtil testUtil;

  @Override
  protected int getLayoutID() {
    return R.layout.user_activity_login_or_register;
  }

  @Override
  protected Class<UserViewModel> getViewModelClass() {
    return UserViewModel.class;
  }

  @Override
  protected void initView() {
    StatisticsUtil.mobClickOnEvent(getBaseActivity(), "RegisterLogin");
    mTitleBar.setTitleBar("注册/登录");
    mTitleBar.setBackVisible(true);
    mViewDataBinding.phoneEdit.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {

        // The next-step button is enabled only at exactly 11 characters. For example, 10 or 12
        // digits leave it disabled.
        if (!TextUtils.isEmpty(s) && s.length() == 11) {
          mViewDataBinding.checkPhoneButton.setEnabled(true);
        } else {
          mViewDataBinding.checkPhoneButton.setEnabled(false);
        }
      }
    });
    SoftKeyBoardListener.setListener(this, this);
    // These two requests are answered in onComplete; code 13 there fills faqText.
    mViewModel.fetchRegisterConfig();
    mViewModel.checkOneClickSwitch();

    mTitleBar.setOnLongClickListener(this::onTitleLongClick);
  }

  private boolean onTitleLongClick(View view) {
    return showTestDialog();
  }

  private boolean showTestDialog() {
    // The test dialog opens only when the channel lookup returns empty and
    // BuildConfig.EXTRA_DEBUG_FLAG is true. In any other case the long press does nothing.
    if (TextUtils.isEmpty(ChannelUtil.getChannel(CommonApplication.getApplication(), "")) && BuildConfig.EXTRA_DEBUG_FLAG) {
      if (testUtil == null) {
        testUtil = new TestUtil(getBaseActivity());
      }
      testUtil.showNetDialog();
    }
    // Always returns false, so the long press is never reported as consumed.
    return false;
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    if (v.getId() == R.id.user_check_phone) {
      StatisticsUtil.mobClickOnEvent(getBaseActivity(), "RegisterLogin_NextStep");
      String content = mViewDataBinding.phoneEdit.getText().toString().trim();
      // Sends the trimmed phone text. The button tap is possible only after the 11-character check
      // has enabled it.
      mViewModel.checkMobile(content);
    } else if (v.getId() == R.id.user_login_wechat) {
      mViewModel.loginWithWechat();
    } else if (v.getId() == R.id.user_login_qq) {
      mViewModel.loginWithQq();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Clears the "is_to_login_activity" preference whenever this screen is destroyed, whether
    // login succeeded or not.
    SpUtil.saveDefaultBoolean("is_to_login_activity", false);
    a_2.a().e();
  }

  @Override
  public void onComplete(int requestCode, XsBaseResponse response) {
    super.onComplete(requestCode, response);
    // Codes 4 and 15 both carry a User JSON in the response data.
    if (requestCode == 4 || requestCode == 15) {
      User user = GsonUtil.changeGsonToBean(response.getDataString(), User.class);
      boolean isOpenAccount = user.getOpenDepositAccount();
      boolean redirectXq = !TextUtils.isEmpty(SpUtil.getDefaultString("xq_redirect_msg", ""));
      // The dialog is shown only when the user has no deposit account and a non-empty
      // "xq_redirect_msg" is stored.
      if (!isOpenAccount && redirectXq) {
        RemindDialog remindDialog = new RemindDialog(this);
        remindDialog
                .setDesc(SpUtil.getDefaultString("xq_redirect_msg", ""))
                .setDescVisibility(View.VISIBLE)
                .setOneButtonText("好的")
                .setSureClickListener(v -> {
                  remindDialog.dismiss();
                  AppUtil.startAnotherApp("com.jieyue.jieyue", "http://zhushou.360.cn/detail/index/soft_id/3503930?recrefer=SE_D_样例财富");
                });
        remindDialog.show();
        // Returns here, so this screen stays open and the gesture-password page is not started.
        // The dialog button only dismisses it and launches another app.
        return;
      }

      HashMap<String, Object> params = new HashMap<>(1);
      params.put("page", getPageParams().getType());
      // The page type is passed back as the result before the gesture-password setup page is
      // started.
      finishActivity(true, params);
      startActivity("com.sollelia.sollelia.module.user.activity.GesturePasswordActivity", null, false, "type_gesture_pwd_set_login");
    } else if (requestCode == 13) {
      FaqBean faqBean = GsonUtil.changeGsonToBean(response.getDataString(), FaqBean.class);
      mViewDataBinding.faqText.setText(faqBean.getDesc());
      // The listener keeps this FaqBean, so a later code-13 reply replaces both the text and the
      // link target.
      mViewDataBinding.faqText.setOnClickListener(view -> openFaqH5(faqBean, view));
    }
  }

  private void openFaqH5(FaqBean faqBean, View view) {
    ViewUtils.toH5Activity(this, faqBean.getDesc(), faqBean.getTargetUrl());
  }

  @Override
  public void keyBoardShow(int i) {
    mViewDataBinding.topLayout.setVisibility(View.GONE);
    // INVISIBLE keeps the bottom area's space in the layout, while GONE frees the top area's
    // space.
    mViewDataBinding.bottomLayout.setVisibility(View.INVISIBLE);
  }

  @Override
  public void keyBoardHide(int i) {
    mViewDataBinding.topLayout.setVisibility(View.VISIBLE);
    mViewDataBinding.bottomLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void onBackPressed() {
    // 未登录时不允许返回
    if (SpUtil.isLogin()) {
      // Without a logged-in state, back presses are ignored and the user cannot leave this screen
      // that way.
      super.onBackPressed();
    }
  }
}
