/*
 * Collects free-text feedback, posts it through MoreModel.submitShareData with a platform tag, and
 * closes the page after a success toast. When the stored User allows it, the title bar gets a
 * contact button whose two-choice dialog either shows the service call dialog or opens online
 * service; both dialogs are built on first use and then reused. A questionnaire entry appears only
 * when a question_url is saved, and opens that URL in the H5 page.
 */
package com.sollelia.sollelia.module.user.activity;

import android.text.TextUtils;
import android.view.View;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.third.helper.CustomerServiceHelper;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ThreeButtonDialog;
import com.sollelia.sollelia.module.lib.core.widget.dialog.RemindDialog;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserActivityFeedBackBinding;
import com.sollelia.sollelia.module.user.viewmodel.MoreModel;

import java.util.HashMap;

/**
 * 功能描述:意见反馈
 */
public class FeedBackActivity extends BaseActivity<UserActivityFeedBackBinding, MoreModel> {
    /**
     * Built on the first title-bar tap and reused afterwards, so its listeners are set once.
     */
    private ThreeButtonDialog shareDialog;
    private RemindDialog serviceCallDialog;

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_feed_back;
    }

    @Override
    protected Class getViewModelClass() {
        return MoreModel.class;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitleBar("意见反馈");
        // The contact button is added only if isCustomerServiceBtnFlag is true for the stored
        // user.
        if (SpUtil.getUser().isCustomerServiceBtnFlag()){
            mTitleBar.setRightTextAndIcon("联系客服", R.mipmap.common_icon_server_phone);
            mTitleBar.setRightTvListener(v -> {
                if (shareDialog == null) {
                    shareDialog = new ThreeButtonDialog(this);
                    shareDialog.setTwoButtons("拨打客服热线", "在线客服")
                            .setFirstClickListener(v1 -> {
                                //拨打客服电话
                                if (serviceCallDialog == null) {
                                    serviceCallDialog = ViewUtils.getServiceCallDialog(this);
                                }
                                serviceCallDialog.show();
                                // Each choice dismisses the chooser after acting, so only one
                                // dialog stays on screen.
                                shareDialog.dismiss();
                            }).setSecondClickListener(v1 -> {
                        //联系在线客服
                        CustomerServiceHelper.openOnlineService(this);
                        shareDialog.dismiss();
                    });
                }
                shareDialog.show();
            });
        }
        // The empty default keeps the entry hidden when no URL is stored.
        String questionUrl = SpUtil.getString("question_url", "");
        if (!TextUtils.isEmpty(questionUrl)){
            mViewDataBinding.questionnaireEntry.setVisibility(View.VISIBLE);
            mViewDataBinding.questionnaireEntry.setOnClickListener(v->openQuestionnaire(questionUrl,v));
        }

    }

    /**
     * The clicked view is not used, and the page title is fixed.
     */
    private void openQuestionnaire(String questionUrl, View v) {
        ViewUtils.toH5Activity(this, "问卷调查", questionUrl);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.common_button) {
            // Input made only of whitespace counts as empty; the trimmed text is what gets sent.
            if (TextUtils.isEmpty(mViewDataBinding.feedbackEdit.getText().toString().trim())) {
                ToastHelper.showText("请填写反馈内容");
                return;
            }
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("content", mViewDataBinding.feedbackEdit.getText().toString().trim());
            // frameworkSource marks the request as coming from the Android client.
            hashMap.put("frameworkSource", "MOBILE_ANDROID");
            mViewModel.submitShareData(hashMap);
        }
    }

    @Override
    public void onComplete(int what, XsBaseResponse dataResponse) {
        // Only request 1 is handled. Success needs both an ok response and a data string of
        // exactly "true"; anything else shows the failure toast.
        if (what == 1 && dataResponse.isOk()) {
            if ("true".equals(dataResponse.getDataString())){
                // finish runs from the toast's dismiss callback, so the page closes after the
                // message rather than before it.
                ToastHelper.showTextWithCallback("反馈成功，谢谢您对我们的支持", new ToastHelper.Dismissable() {
                    @Override
                    public void dismiss() {
                        finish();
                    }
                });
            } else{
                ToastHelper.showText("反馈失败，请稍后再试");
            }
        }
    }
}
