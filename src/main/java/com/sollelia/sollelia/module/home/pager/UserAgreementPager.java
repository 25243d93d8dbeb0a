package com.sollelia.sollelia.module.home.pager;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;

import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.home.databinding.HomePagerUserAgreementBinding;
import com.sollelia.sollelia.module.home.model.HomeProduct;
import com.sollelia.sollelia.module.home.viewmodel.HomeViewModel;
import com.sollelia.sollelia.module.lib.core.api.ActivityStack;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BasePager;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.span.LinkTouchMovementMethod;
import com.sollelia.sollelia.module.lib.core.widget.span.TouchableSpan;

import java.util.List;

/**
 * Dialog page showing agreement text with tappable links; the user must accept, or the app closes.
 */
public class UserAgreementPager extends BasePager<HomePagerUserAgreementBinding, HomeViewModel> {

    private HomeProduct.OpenWindowBean openWindow;

    public UserAgreementPager(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected Class<HomeViewModel> getViewModelClass() {
        return HomeViewModel.class;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.home_pager_user_agreement;
    }

    @Override
    protected void initView() {

    }

    public void setOpenWindow(HomeProduct.OpenWindowBean openWindow) {
        this.openWindow = openWindow;
        mViewDataBinding.titleText.setText(openWindow.getTitle());

        // Each link title is found by its first match in the content. A later repeat of the same
        // title stays plain text.
        List<HomeProduct.PlatformInformationBean.PtxxMapBean> ptxxMapList = openWindow.getUrlList();
        String content = openWindow.getContent();
        SpannableString spannableString = new SpannableString(content);

        for (HomeProduct.PlatformInformationBean.PtxxMapBean bean : ptxxMapList) {
            String title = bean.getTitle();
            String url = bean.getUrl();
            int start = content.indexOf(title);
            int final_start = start;
            // The span covers the title. For example, a title of length 4 found at index 10 spans
            // [10, 14).
            int end = start + title.length();
            int final_end = end;
            spannableString.setSpan(new TouchableSpan(
                    Color.parseColor("#4C6FFF"), Color.parseColor("#4C6FFF"), 0) {
                        @Override
                        public void onClick(View widget) {
                            ViewUtils.toH5Activity(activity, url);
                        }
                    }, final_start, final_end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // LinkTouchMovementMethod makes the spans clickable. The transparent highlight hides the
        // default tap background.
        mViewDataBinding.contentText.setMovementMethod(new LinkTouchMovementMethod());
        mViewDataBinding.contentText.setHighlightColor(Color.TRANSPARENT);
        mViewDataBinding.contentText.setText(spannableString);

        mViewDataBinding.agreeButton.setText(openWindow.getAgreeButton());
        mViewDataBinding.agreeButton.setOnClickListener(v -> {
            // Accepting calls the agreement URL. The dialog closes only when that call succeeds,
            // in onComplete.
            mViewModel.loadDetail(openWindow.getAgreeUrl());
        });
        mViewDataBinding.refuseButton.setOnClickListener(v -> {
            // Refusing closes the dialog and finishes every activity in the stack, which leaves
            // the app.
            closeDialog();
            ActivityStack.finishAll();
        });
    }

    @Override
    public void onComplete(int taskId, XsBaseResponse response) {
        super.onComplete(taskId, response);
        switch (taskId) {
            // Task 2 is the agree request; on a failed response the dialog stays open.
            case 2:
                if (response.isOkNoToast()) {
                    closeDialog();
                }
            default:
                break;
        }
    }

}
