/*
 * Shows one group-finance plan passed in through the constructor. initView fills in counts, lock
 * period, expected rate and labels from the plan, and starts a CountTimeUtil countdown keyed by
 * the plan id. Each tick is forwarded to the host through customPagerListener. The pager registers
 * itself as an observer of the activity's lifecycle, so the countdown is cleared when the activity
 * is destroyed.
 */
package com.sollelia.sollelia.module.product.pager;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BasePager;
import com.sollelia.sollelia.module.lib.core.base.DefaultViewModel;
import com.sollelia.sollelia.module.lib.core.model.ProjectLabelsBean;
import com.sollelia.sollelia.module.lib.core.util.CountTimeUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.widget.androidtagview.TagContainerLayout;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.databinding.ProductPagerGroupFinanceBinding;
import com.sollelia.sollelia.module.product.model.GroupFinanceBean;

import java.util.regex.Pattern;

public class GroupFinancePager extends BasePager<ProductPagerGroupFinanceBinding, DefaultViewModel> implements
        LifecycleObserver, CountTimeUtil.SimpleCountTimeListener {

    /**
     * Created in initView and set to null in onDestroy, so a second onDestroy call does nothing.
     */
    private CountTimeUtil countTimeUtil;
    private GroupFinanceBean.GroupFinancePlanBean planBean;

    public GroupFinancePager(BaseActivity activity, GroupFinanceBean.GroupFinancePlanBean planBean) {
        super(activity, planBean);
    }

    @Override
    protected void initView() {
        // Registering here lets ON_DESTROY reach onCurrentDestroy without the host calling
        // onDestroy.
        if (activity instanceof LifecycleOwner) {
            activity.getLifecycle().addObserver(this);
        }
        countTimeUtil = new CountTimeUtil(this);
        // The plan is read from the obj that the constructor handed to the base class; the
        // planBean field is filled only here.
        planBean = (GroupFinanceBean.GroupFinancePlanBean) obj;
        countTimeUtil.putLeftTime(planBean.getId(), planBean.getLeftTime());
        mViewDataBinding.productCountText.setText(planBean.getProductCount() + "个项目");
        mViewDataBinding.dispersedDegreeText.setText(planBean.getDispersedDegree());
        mViewDataBinding.lockPeriodText.setText(planBean.getLockPeriod() + "天");
        // Rates written as two sums joined by a tilde, such as "8%+1%~10%+2%", match the pattern
        // and are styled through getSpannableStringBuilder with the whole string and 0.45f.
        // Anything else, such as "8%", goes through formatInterest with 0.58f.
        if (Pattern.matches("^\\d+\\.?\\d*%?\\+\\d+\\.?\\d*%?[～~]{1}\\d+\\.?\\d*%?\\+\\d+\\.?\\d*%?$",
                planBean.getExpectedRate())) {
            mViewDataBinding.expectedRateText.setText(StringUtils.getSpannableStringBuilder(planBean.getExpectedRate(), planBean.getExpectedRate(), 0.45f));
        } else {
            mViewDataBinding.expectedRateText.setText(StringUtils.formatInterest(planBean.getExpectedRate(), 0.58f));
        }
        if (planBean.getRateDesc() != null) {
            mViewDataBinding.rateTitleText.setVisibility(View.VISIBLE);
            mViewDataBinding.rateTitleText.setText(planBean.getExpectedRateTitle());
        }

        if (planBean.getLableList() != null && !planBean.getLableList().isEmpty()) {
            mViewDataBinding.labelLayout.setVisibility(View.VISIBLE);
            TagContainerLayout tagContainerLayout = mViewDataBinding.tagContainer;
            // Tags are cleared first so that running initView again does not add them twice.
            tagContainerLayout.removeAllTags();
            for (ProjectLabelsBean projectLabelsBean : planBean.getLableList()) {
                tagContainerLayout.addTag(projectLabelsBean.getLabel());
            }
        } else {
            mViewDataBinding.labelLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected Class<DefaultViewModel> getViewModelClass() {
        return DefaultViewModel.class;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.product_pager_group_finance;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onCurrentDestroy() {
        onDestroy();
    }

    @Override
    public void onTimeChange(Long presentLeftTime) {
        if (customPagerListener != null) {
            // The remaining time is passed to the host unchanged, and the host decides how to show
            // it.
            customPagerListener.doAction(presentLeftTime);
        }
    }

    @Override
    public void onDestroy() {
        if (countTimeUtil != null) {
            countTimeUtil.clear();
            countTimeUtil = null;
        }
    }
}
