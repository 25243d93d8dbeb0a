/*
 * Shows a swipeable set of investment plans loaded through the view model, with one
 * GroupFinancePager per plan, a title strip above them, and a shared header and action button that
 * follow the selected plan. Loading starts in onResume; liveData hands each result to
 * bindGroupFinance, which destroys the old pagers, builds new ones and calls setupPager, and
 * setupPager binds the current page through bindPlan. While a plan's leftTime is positive, the
 * button adds or removes a calendar reminder. Otherwise it opens the program activity for the plan
 * on the current page. calendarEventText is shared between bindPlan and updateRemindButton: a plan
 * counts as reminded when that text contains its name followed by its formatted sale time. A pager
 * whose countdown reaches zero triggers a full reload.
 */
package com.sollelia.sollelia.module.product.activity;

import android.Manifest;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.gyf.barlibrary.ImmersionBar;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BasePager;
import com.sollelia.sollelia.module.lib.core.base.CustomPagerListener;
import com.sollelia.sollelia.module.lib.core.base.ListPagerAdapter;
import com.sollelia.sollelia.module.lib.core.util.CalendarOperator;
import com.sollelia.sollelia.module.lib.core.util.GlideUtils;
import com.sollelia.sollelia.module.lib.core.util.PermissionUtils;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.TooltipUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.dialog.RiskDialog;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.lib.core.widget.ext.titles.StrategyPagerTitleView;
import com.sollelia.sollelia.module.lib.core.widget.viewpager.ZoomOutPageTransformer;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.databinding.ProductActivityGroupFinanceBinding;
import com.sollelia.sollelia.module.product.model.GroupFinanceBean;
import com.sollelia.sollelia.module.product.pager.GroupFinancePager;
import com.sollelia.sollelia.module.product.viewmodel.GroupFinanceViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class GroupFinanceActivity extends BaseActivity<ProductActivityGroupFinanceBinding, GroupFinanceViewModel> {
    /**
     * pageTitles and pagers are parallel to planList: index i of each list belongs to the same
     * plan, and all of them are cleared and refilled together in bindGroupFinance.
     */
    private List<String> pageTitles = new ArrayList<>();
    private ArrayList<BasePager> pagers = new ArrayList<>();
    private ListPagerAdapter pagerAdapter;
    /**
     * Created on the first tap of the service icon and reused on later taps.
     */
    private TooltipUtils serverPhoneTooltip;

    private GroupFinanceBean groupFinanceBean;
    /**
     * Replaced only when a load returns a non-empty list, so an empty response keeps the previous
     * plans and pages.
     */
    private List<GroupFinanceBean.GroupFinancePlanBean> planList;
    /**
     * Kept across reloads so the user stays on the same plan after the list is rebuilt; setupPager
     * clamps it to the new list size.
     */
    private int currentPosition = 0; // 当前选中Item的索引
    /**
     * Created on the first tap and reused; each tap refreshes its content from the latest bean.
     */
    private RiskDialog riskDialog;
    /**
     * Text returned by CalendarOperator.readEvent; searched by substring to decide whether a plan
     * already has a reminder.
     */
    private String calendarEventText;

    @Override
    protected int getLayoutID() {
        return R.layout.product_activity_group_finance;
    }

    @Override
    protected Class<GroupFinanceViewModel> getViewModelClass() {
        return GroupFinanceViewModel.class;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitleBarTextAndColor("智投组合", ContextCompat.getColor(getBaseContext(), R.color.white));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundColor(ViewUtils.getColor(R.color.black_1D1E31));
        mTitleBar.setGoImageView(R.mipmap.common_icon_back_white);
        if (SpUtil.getUser().isCustomerServiceBtnFlag()) { //是否显示客服按钮
            mTitleBar.setRightImage(R.mipmap.common_icon_service_white);
            mTitleBar.getRightTextView().setContentDescription("客服");
            mTitleBar.setRightTvListener(v -> {
                if (serverPhoneTooltip == null) {
                    serverPhoneTooltip = ViewUtils.showServerPhoneTooltip(getBaseActivity(), mTitleBar.getRightTextView(), 5);
                }

                serverPhoneTooltip.show();
            });
        }

        // Every emission rebuilds all pages, so repeated loads from onResume or from a countdown
        // reaching zero each replace the pager set.
        mViewModel.liveData.observe(this, this::bindGroupFinance);

        mViewDataBinding.riskLayout.setOnClickListener(v -> {
            // Taps made before the first load, or on a bean without daily status, do nothing,
            // because the dialog content comes entirely from getDailyStatus().
            if (groupFinanceBean == null || groupFinanceBean.getDailyStatus() == null)
                return;

            if (riskDialog == null)
                riskDialog = new RiskDialog(getBaseActivity());
            riskDialog.setContent(groupFinanceBean.getDailyStatus().getRiskName(),
                    groupFinanceBean.getDailyStatus().getRiskLevel(),
                    groupFinanceBean.getDailyStatus().getRiskUrl(),
                    groupFinanceBean.getDailyStatus().getRiskColor());
            riskDialog.show();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 每次返回重新读取列表
        mViewModel.loadGroupFinance();
    }

    private void bindGroupFinance(GroupFinanceBean bean) {
        groupFinanceBean = bean;

        GlideUtils.loadUrlImageForBg(getBaseActivity(), groupFinanceBean.getStrategyImage(), mViewDataBinding.thirdTextView, R.mipmap.product_icon_btn_strategy_desc);
        // The listener reads groupFinanceBean when tapped, so after a reload it opens the newest
        // strategy URL.
        mViewDataBinding.thirdTextView.setOnClickListener(v -> ViewUtils.toH5Activity(getBaseActivity(), groupFinanceBean.getStrategyUrl()));

        List<GroupFinanceBean.GroupFinancePlanBean> newPlanList = groupFinanceBean.getAiRecommendVoList();
        // An empty or missing plan list stops here, after the strategy image and link are updated;
        // the old pages, titles and planList stay as they were.
        if (newPlanList == null || newPlanList.isEmpty())
            return;
        planList = newPlanList;

        // Each old pager gets its onDestroy before the list is cleared, so its teardown runs
        // before it is dropped.
        if (pagers.size() != 0) {
            for (BasePager pager : pagers) {
                pager.onDestroy();
            }
        }
        pagers.clear();
        pageTitles.clear();

        for (GroupFinanceBean.GroupFinancePlanBean plan : planList) {
            GroupFinancePager pager = new GroupFinancePager(getBaseActivity(), plan);
            // The pager reports its remaining time through doAction; the cast requires a boxed
            // Long. At zero or below, the whole list is reloaded and every pager is rebuilt.
            pager.setCustomPagerListener(new CustomPagerListener() {
                @Override
                public void doAction(Object object) {
                    long leftTime = (long) object;
                    if (leftTime <= 0)
                        mViewModel.loadGroupFinance();
                }
            });
            pagers.add(pager);
            pageTitles.add(plan.getName());
        }

        setupPager();
    }

    private void setupPager() {
        pagerAdapter = new ListPagerAdapter(pagers);
        mViewDataBinding.contentPager.setPageMargin(ViewUtils.dp2px(getBaseActivity(), 15));
        mViewDataBinding.contentPager.setAdapter(pagerAdapter);
        // The limit is one more than the page count, so every page stays instantiated and none is
        // torn down on swipe; with 3 plans the limit is 4.
        mViewDataBinding.contentPager.setOffscreenPageLimit(pagers.size() + 1);
        mViewDataBinding.contentPager.setPageTransformer(true, new ZoomOutPageTransformer());
        setupIndicator();
        mViewDataBinding.contentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // Relies on page order matching planList order, which bindGroupFinance guarantees
                // by building both in one loop.
                GroupFinanceActivity.this.bindPlan(planList.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // onPageSelected does not fire for the initial page, so it is bound by hand.
        // currentPosition is clamped to the last page if a reload returns fewer plans.
        currentPosition = Math.min(currentPosition, planList.size() - 1);
        // If the user was on index 2 and the reload returns 2 plans, min(2, 1) = 1, so the last
        // plan is bound.
        bindPlan(planList.get(currentPosition));
        // A fresh adapter already shows page 0, so the jump happens only for other indexes, and
        // without animation.
        if (currentPosition != 0) {
            mViewDataBinding.contentPager.setCurrentItem(currentPosition, false);
        }
    }

    private void bindPlan(GroupFinanceBean.GroupFinancePlanBean plan) {
        // Read again on every bind so the button reflects reminders written or deleted since the
        // previous bind.
        calendarEventText = CalendarOperator.readEvent(this);
        mViewDataBinding.titleText.setText(plan.getExpectInterest());
        mViewDataBinding.firstTextView.setText(plan.getRiskLevel());

        // A positive leftTime gives the reminder button. Zero or less gives the purchase button,
        // whose colours, text and enabled state come from the plan.
        if (plan.getLeftTime() > 0) {
            String prefixString = "";
            if (!StringUtils.isEmpty(plan.getLeftDesc())) {
                // Three spaces separate the description from the label. The same string is passed
                // as the span to size at 12sp, so only the description is smaller.
                prefixString = "   " + plan.getLeftDesc();
            }
            // The reminder key is the plan name followed by this formatted time.
            // updateRemindButton builds the same string for deletion, so both places must keep the
            // same format.
            String markSellTime = StringUtils.getPresellDateStr(plan.getBeginSellingTime(), "yyyy年MM月dd日HH:mm开售");
            // For a plan named "Plan A", the text is searched for "Plan A" immediately followed by
            // the formatted sale time. A match shows the blue cancel state; no match shows the
            // green remind state.
            if (calendarEventText.contains(plan.getName() + markSellTime)) {
                mViewDataBinding.firstButton.setColorsWithFont(ViewUtils.getColor(R.color.blue_6F9CFF),
                        ViewUtils.getColor(R.color.blue_4C6FFF),
                        ViewUtils.getColor(R.color.blue_4C6FFF),
                        true);
                mViewDataBinding.firstButton.setText(StringUtils.getSpannableStringBuilderCenter("取消提醒" + prefixString, prefixString, ViewUtils.sp2px(this, 12)));
                mViewDataBinding.firstButton.setEnabled(true);
                mViewDataBinding.firstButton.setOnClickListener(v -> onCancelRemindClick(plan, v));
            } else {
                mViewDataBinding.firstButton.setColorsWithFont(ViewUtils.getColor(R.color.green_38E8B7),
                        ViewUtils.getColor(R.color.green_00BDD0),
                        ViewUtils.getColor(R.color.green_00BDD0),
                        true);
                mViewDataBinding.firstButton.setText(StringUtils.getSpannableStringBuilderCenter("提醒我" + prefixString, prefixString, ViewUtils.sp2px(this, 12)));
                mViewDataBinding.firstButton.setEnabled(true);
                mViewDataBinding.firstButton.setOnClickListener(v -> onAddRemindClick(plan, v));
            }
        } else {
            mViewDataBinding.firstButton.setColorsWithFont(ViewUtils.getColor(R.color.gold_D8B173),
                    ViewUtils.getColor(R.color.gold_D6A557),
                    ViewUtils.getColor(R.color.gold_D6A557),
                    false);
            mViewDataBinding.firstButton.setText(plan.getButText());
            // isBuyStatus decides whether the purchase button can be tapped at all.
            mViewDataBinding.firstButton.setEnabled(plan.isBuyStatus());
            mViewDataBinding.firstButton.setOnClickListener(v -> {
                if (groupFinanceBean == null || groupFinanceBean.getAiRecommendVoList() == null || groupFinanceBean.getAiRecommendVoList().isEmpty())
                    return;
                // The plan is taken from the bean and the pager's current item when tapped, not
                // from the captured plan, so a tap after a reload uses fresh data.
                GroupFinanceBean.GroupFinancePlanBean currentPlan = groupFinanceBean.getAiRecommendVoList().get(mViewDataBinding.contentPager.getCurrentItem());
                HashMap map = new HashMap<>();
                // The id is turned into a string by concatenation before being passed as goodsId.
                map.put("goodsId", "" + currentPlan.getId());
                // The target is opened by class name and receives goodsId through the params map.
                startActivity("com.sollelia.sollelia.module.product.activity.GroupFinanceProgramActivity", map);
            });
        }
    }

    /**
     * Cancel path: always acts on firstButton and asks updateRemindButton to remove the reminder.
     */
    private void onCancelRemindClick(GroupFinanceBean.GroupFinancePlanBean bean, View v) {
        RoundButton button = mViewDataBinding.firstButton;
        updateRemindButton(button, bean, false);
    }

    /**
     * Add path: always acts on firstButton and asks updateRemindButton to add a reminder.
     */
    private void onAddRemindClick(GroupFinanceBean.GroupFinancePlanBean bean, View v) {
        RoundButton button = mViewDataBinding.firstButton;
        updateRemindButton(button, bean, true);
    }

    /**
     * Rebuilds the label with the same prefix rule as bindPlan. It writes or deletes the calendar
     * event, refreshes calendarEventText, and flips the button so the next tap does the opposite.
     * On failure only a toast is shown and the button keeps its state.
     */
    private void updateRemindButton(RoundButton button, GroupFinanceBean.GroupFinancePlanBean bean, boolean addRemind) {
        String prefixString = "";
        if (!StringUtils.isEmpty(bean.getLeftDesc())) {
            prefixString = "   " + bean.getLeftDesc();
        }

        String markSellTime = StringUtils.getPresellDateStr(bean.getBeginSellingTime(), "yyyy年MM月dd日HH:mm开售");
        if (addRemind) {
            String finalPrefixString = prefixString;
            // The calendar permission group is requested first; the write and the button change
            // happen only inside onGranted, after the user answers.
            PermissionUtils.permission(Manifest.permission_group.CALENDAR).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    if (CalendarOperator.writeEvent(GroupFinanceActivity.this, bean.getName(), markSellTime)) {
                        calendarEventText = CalendarOperator.readEvent(GroupFinanceActivity.this);
                        button.setColorsWithFont(ViewUtils.getColor(R.color.blue_6F9CFF),
                                ViewUtils.getColor(R.color.blue_4C6FFF),
                                ViewUtils.getColor(R.color.blue_4C6FFF),
                                true);
                        button.setText(StringUtils.getSpannableStringBuilderCenter("取消提醒" + finalPrefixString, finalPrefixString, ViewUtils.sp2px(GroupFinanceActivity.this, 12)));
                        button.setEnabled(true);
                        // After a successful add, the next tap goes straight to the remove path.
                        button.setOnClickListener(v -> updateRemindButton(button, bean, false));
                    } else {
                        ToastHelper.showText("加入日历提醒失败");
                    }

                }

                @Override
                public void onDenied() {
                    ToastHelper.showText("加入日历提醒功能需要此权限");
                }
            }).request();


        } else {
            // Deletes by the concatenated name and sale time, the same key bindPlan searches for.
            if (CalendarOperator.deleteCalendarEvent(this, bean.getName() + markSellTime)) {
                calendarEventText = CalendarOperator.readEvent(this);
                button.setColorsWithFont(ViewUtils.getColor(R.color.green_38E8B7),
                        ViewUtils.getColor(R.color.green_00BDD0),
                        ViewUtils.getColor(R.color.green_00BDD0),
                        true);
                button.setText(StringUtils.getSpannableStringBuilderCenter("提醒我" + prefixString, prefixString, ViewUtils.sp2px(this, 12)));
                button.setEnabled(true);
                // Leads back to the add path, so the button keeps toggling between the two states.
                button.setOnClickListener(v -> onRemindButtonClick(button, bean, v));
            } else {
                ToastHelper.showText("取消失败");
            }
        }
    }

    private void onRemindButtonClick(RoundButton button, GroupFinanceBean.GroupFinancePlanBean bean, View v) {
        updateRemindButton(button, bean, true);
    }

    private void setupIndicator() {
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setLeftPadding(ViewUtils.dp2px(getBaseActivity(), 20));
        navigator.setRightPadding(ViewUtils.dp2px(getBaseActivity(), 20));
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The strip's tab count always follows pageTitles, which is refilled before
                // setupPager rebuilds this navigator.
                return pageTitles == null ? 0 : pageTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn; selection shows only through the title views' selected
                // and normal styles.
                return null;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                StrategyPagerTitleView view = new StrategyPagerTitleView(context);
                view.setTextContent(pageTitles.get(index));
                view.setSelectedStyle(ViewUtils.getColor(R.color.white), R.drawable.common_bg_strategy_blue);
                view.setNormalStyle(ViewUtils.getColor(R.color.whiteTrans_60), R.drawable.common_bg_strategy_white);
                // Each title captures its own index and switches the pager to it; that triggers
                // onPageSelected, which rebinds the header.
                view.getContentView().setOnClickListener(v -> GroupFinanceActivity.this.mViewDataBinding.contentPager.setCurrentItem(index));
                return view;
            }

        });
        mViewDataBinding.tabIndicator.setNavigator(navigator);
        // Keeps the title strip and the pager in sync while swiping.
        ViewPagerHelper.bind(mViewDataBinding.tabIndicator, mViewDataBinding.contentPager);
    }

    /**
     * 状态栏
     */
    @Override
    protected void initImmersionBar() {
        // The status bar uses the same dark colour as the title bar background set in initView.
        ImmersionBar.with(this)
                .keyboardEnable(true).statusBarColor(R.color.black_1D1E31).statusBarDarkFont(false, 0.2f)
                .fitsSystemWindows(true).init();
    }

}
