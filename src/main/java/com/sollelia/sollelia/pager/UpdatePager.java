/*
 * Builds the content of the update prompt from a SplashBean.VersionBean passed in as obj: release
 * notes, an optional logo, and confirm and cancel actions. Confirm starts a download of the
 * version's URL and then closes the dialog, while cancel only closes it. When isEnable is false,
 * the cancel action and its divider are hidden, which leaves confirm as the only control.
 */
package com.sollelia.sollelia.pager;

import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import com.bumptech.glide.Glide;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.databinding.PagerUpdateBinding;
import com.sollelia.sollelia.model.SplashBean;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BasePager;
import com.sollelia.sollelia.module.lib.core.base.DefaultViewModel;
import com.sollelia.sollelia.module.lib.core.util.DownLoadUtil;
import com.sollelia.sollelia.module.lib.core.util.ScreenUtils;

public class UpdatePager extends BasePager<PagerUpdateBinding, DefaultViewModel> {

    /**
     * Assigned from obj in initView and read later by the confirm handler for the download URL.
     */
    private SplashBean.VersionBean version;

    public UpdatePager(BaseActivity activity, Object obj) {
        super(activity, obj);
    }

    @Override
    protected void initView() {

        version = (SplashBean.VersionBean) obj;

        // Caps the notes at half the screen height and makes them scroll, so long notes cannot
        // push the buttons off screen.
        mViewDataBinding.contentText.setMaxHeight(ScreenUtils.getScreenHeight(activity) / 2);
        mViewDataBinding.contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        mViewDataBinding.contentText.setText(version.getContent());

        // The logo view is shown only when a logo URL is present and hidden otherwise, so an empty
        // image does not take up space.
        if (!TextUtils.isEmpty(version.getLogoImgUrl())) {
            mViewDataBinding.dialogImage.setVisibility(View.VISIBLE);
            Glide.with(activity).load(version.getLogoImgUrl()).into(mViewDataBinding.dialogImage);
        } else {
            mViewDataBinding.dialogImage.setVisibility(View.GONE);
        }

        if (!version.isEnable()) {
            mViewDataBinding.cancelText.setVisibility(View.GONE);
            mViewDataBinding.vLine.setVisibility(View.GONE);
        }

        mViewDataBinding.sureText.setOnClickListener(v -> {

            // A new DownLoadUtil is created on each tap and given the version's download URL
            // before the dialog is closed.
            DownLoadUtil downLoadUtil = new DownLoadUtil();
            downLoadUtil.downloadFile(version.getUrl());
            closeDialog();
        });

        mViewDataBinding.cancelText.setOnClickListener(v -> {

            closeDialog();
        });
    }

    @Override
    protected Class<DefaultViewModel> getViewModelClass() {
        return DefaultViewModel.class;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.pager_update;
    }
}
