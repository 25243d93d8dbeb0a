/*
 * Renders one onboarding page, choosing its image from the integer index passed in as obj. Indices
 * 0 to 2 map to the first three images. Any other value, including 3, gets the last image plus a
 * click handler that opens the main screen and closes the host activity.
 */
package com.sollelia.sollelia.pager;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.databinding.PagerGuideBinding;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BasePager;
import com.sollelia.sollelia.module.lib.core.base.DefaultViewModel;

public class GuidePager extends BasePager<PagerGuideBinding, DefaultViewModel> {

    public GuidePager(BaseActivity activity, Object obj) {
        super(activity, obj);
    }

    @Override
    protected void initView() {

        // obj is cast and unboxed here, so it must be an Integer; a null or any other type throws
        // at this line.
        int type = (int) obj;

        if (type == 0) {
            mViewDataBinding.guideImage.setImageResource(R.drawable.guide_1);
        } else if (type == 1) {
            mViewDataBinding.guideImage.setImageResource(R.drawable.guide_2);
        } else if (type == 2) {
            mViewDataBinding.guideImage.setImageResource(R.drawable.guide_3);
        } else {
            mViewDataBinding.guideImage.setImageResource(R.drawable.guide_4);
            mViewDataBinding.guideImage.setOnClickListener(v -> {
                startActivity("com.sollelia.sollelia.activity.MainActivity");
                // Called after the main screen has been started, so the guide's host is closed
                // behind it.
                finishActivity(false);
            });
        }
    }

    @Override
    protected Class<DefaultViewModel> getViewModelClass() {
        return DefaultViewModel.class;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.pager_guide;
    }
}
