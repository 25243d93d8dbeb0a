/*
 * Runs the order screen for one product kind on top of BasePayOrderActivity, filling the base
 * class's hooks with product-specific views and rules. initView resolves the product type, goods
 * id and goods type and creates the countdown helper. onStart then asks the PayViewModel for the
 * product detail and recent invest records, and the observed detail goes to setProductDetail; the
 * overridden hooks read the stored productDetail. While a product still has time left before sale,
 * the confirm button becomes a calendar reminder toggle, and when the countdown ends the same two
 * requests run again. Coupon and cash-reward rows are rebuilt from orderInfo, and server defaults
 * replace the user's choice only after requestOrder has reset the selection.
 */
package com.sollelia.sollelia.module.pay.activity;

import android.net.Uri;
import android.view.View;

import com.lxj.xpopup.b_2;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.model.ProjectLabelsBean;
import com.sollelia.sollelia.module.lib.core.util.CalendarOperator;
import com.sollelia.sollelia.module.lib.core.util.CountTimeUtil;
import com.sollelia.sollelia.module.lib.core.util.PermissionUtils;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.androidtagview.TagView;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.dialog.RemindDialog;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.databinding.PayActivityPayOrderBinding;
import com.sollelia.sollelia.module.pay.model.AuthorizeProductDetailBean;
import com.sollelia.sollelia.module.pay.model.BaseProductDetailBean;
import com.sollelia.sollelia.module.pay.view.tag.TagListenerAdapter;
import com.sollelia.sollelia.module.pay.view.widget.ProjectRewardBottomPopup;
import com.sollelia.sollelia.module.pay.viewmodel.PayViewModel;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;

/**
 * Also listens to its own CountTimeUtil, so the countdown started in isLimitReached reports back
 * through onTimeChange.
 */
public class AuthorizePayOrderActivity extends BasePayOrderActivity implements CountTimeUtil.SimpleCountTimeListener {
    /**
     * Resolved once in initView and reused by every detail request in onStart and onTimeChange.
     */
    private String    productType;
    private String    goodsType;
    private String    goodsId;
    /**
     * Passed through unchanged to requestAuthorizeDetail on each load.
     */
    protected boolean shouldRefresh;
    /**
     * Holds the calendar text read by the most recent isLimitReached call; it is searched for a
     * product name plus sale-date key.
     */
    private   String  calendarEvents;

    @Override
    protected int getLayoutID() {
        return R.layout.pay_activity_pay_order;
    }

    @Override
    protected Class getViewModelClass() {
        return PayViewModel.class;
    }

    @Override
    protected void initView() {
        // The ViewModel and binding prepared by the base call are used on the next line, so the
        // super call must run first.
        super.initView();
        mViewModel.productDetailLiveData.observe(this, this::setProductDetail);

        // Each id is filled only when still empty, so a value set before initView is kept;
        // otherwise productType comes from getType() and the goods values from the params map.
        if (StringUtils.isEmpty(productType)) {
            productType = getType();
        }
        if (StringUtils.isEmpty(goodsId)) {
            goodsId = (String) getParamsMap().get("goodsId");
        }
        if (StringUtils.isEmpty(goodsType)) {
            goodsType = (String) getParamsMap().get("goodsType");
        }
        // Must exist before isLimitReached runs, because that method registers the product's left
        // time on it; onDestroy clears it and sets it to null.
        countTimeUtil = new CountTimeUtil(this);
    }

    @Override
    protected void requestOrder() {
        super.requestOrder();
        // Resets the selection so the next onRiskCheckDone and onResumeData apply the server's
        // default coupon and reward instead of a user's earlier pick.
        autoSelectCoupon = true;
        redBagAmount = "0.0";
        couponAmount = "0.0";
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen reloads the detail and the rolling
        // invest list.
        mViewModel.requestAuthorizeDetail(productType, goodsType, goodsId, (String) getParamsMap().get("randomPeriodType"), shouldRefresh);
        mViewModel.requestInvestRecordPage(goodsId, goodsType, (String) getParamsMap().get("randomPeriodType"));
    }

    @Override
    protected void setupLayoutListeners() {
        super.setupLayoutListeners();
        mViewDataBinding.notice.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Each new list replaces the rolling items, and a tap on any item opens the invest record
        // screen.
        mViewModel.recentInvestLiveData.observe(this, list -> {
            mViewDataBinding.rollingMsg.setOnItemClickListener(() -> this.showPasswordDialog());
            mViewDataBinding.rollingMsg.setItems(R.layout.pay_item_recent_invest_record, list);
        });
    }

    private void showPasswordDialog() {
        // Taps before the detail has loaded are ignored, because the params come from the loaded
        // detail.
        if (productDetail == null) return;
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("productId", ((AuthorizeProductDetailBean) productDetail).getProductId());
        params.put("goodsType", ((AuthorizeProductDetailBean) productDetail).getGoodsType());
        params.put("randomPeriodType", ((AuthorizeProductDetailBean) productDetail).getRandomPeriodType());
        // The target is named by class string, with productId, goodsType and randomPeriodType
        // passed in the params map.
        startActivity("com.sollelia.sollelia.module.product.activity.InvestRecordActivity", params);
    }

    @Override
    protected void onRiskCheckDone() {
        // A count of zero or below hides the whole coupon row; the remaining fields are then left
        // as they were.
        if (orderInfo.getCouponCount() <= 0) {
            mViewDataBinding.couponRow.setVisibility(View.GONE);
        } else {
            mViewDataBinding.couponRow.setVisibility(View.VISIBLE);
            // With autoSelectCoupon off, the previous usableCouponText and couponEffect are shown
            // again unchanged, keeping the user's choice.
            if (autoSelectCoupon) {
                // The server has already chosen coupons, so its amount, ids and effect text are
                // taken as the best selection; otherwise only the usable count is shown, with a
                // suffix when isShowTaste is true.
                if (orderInfo.getSelectedCoupons() > 0) {
                    couponAmount = orderInfo.getCouponAmount();
                    usableCouponText = "已选择" + orderInfo.getSelectedCoupons() + "张(最优方案)";
                    couponEffect = orderInfo.getSelectedCouponShow();
                    couponIds = orderInfo.getCouponIds();
                } else {
                    usableCouponText = orderInfo.getCouponCount() + "张可用" + (orderInfo.isShowTaste() ? "(体验金可用)" : "");
                    couponEffect = "";
                }
            }
            mViewDataBinding.couponRow.setRightTwoLineText(usableCouponText, couponEffect);
        }
    }

    @Override
    protected void onResumeData() {
        // When the order cannot use the cash reward, the row is hidden and redBagAmount is not
        // touched.
        if (orderInfo.isUseRedBag()) {
            mViewDataBinding.cashRewardRow.setVisibility(View.VISIBLE);
            // The usable reward is the smaller of the per-order cap and the wallet balance. The
            // "(最优方案)" label appears only when the reward in use equals that amount. Both values,
            // and redBagAmount, must be numeric strings, or parseDouble throws.
            String maxUsableReward = Double.parseDouble(orderInfo.getMaxRedbagAmount()) >= Double.parseDouble(orderInfo.getRadbagBalance()) ? orderInfo.getRadbagBalance() : orderInfo.getMaxRedbagAmount();
            // The default amount only replaces the user's choice right after requestOrder has set
            // autoSelectCoupon. Otherwise the amount the user picked is kept.
            if (autoSelectCoupon) {
                redBagAmount = orderInfo.getDefaultRedbagAmount();
            }
            String rewardDiscountDesc = Double.parseDouble(redBagAmount) == Double.parseDouble(maxUsableReward) ? "(最优方案)" : "";
            mViewDataBinding.cashRewardRow.setRightTwoLineText("已使用" + redBagAmount + "元" + rewardDiscountDesc, "" + orderInfo.getDefaultRedbagShow());
        } else {
            mViewDataBinding.cashRewardRow.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onBindBefore() {
        super.onBindBefore();
        // Tags are cleared first so that binding again with a new detail does not add labels a
        // second time.
        mViewDataBinding.tagContainer.removeAllTags();
        if (productDetail instanceof AuthorizeProductDetailBean) {
            // An empty label list hides the reward area; a detail of another type only clears the
            // tags.
            if (!((AuthorizeProductDetailBean) productDetail).getProjectLabels().isEmpty()) {
                for (ProjectLabelsBean tag : ((AuthorizeProductDetailBean) productDetail).getProjectLabels()) {
                    mViewDataBinding.tagContainer.addTag(tag.getLabel());
                }
                mViewDataBinding.tagContainer.setOnTagClickListener(new ProjectTagClickListener());
                mViewDataBinding.tagContainer.setOnTagClickListener(new TagListenerAdapter() {
                    @Override
                    public void onTagClick(int position, String text) {
                        bindNumberInput();
                    }
                });
                // Both a tag tap and a tap on the reward area open the same labels popup through
                // bindNumberInput.
                mViewDataBinding.rewardLayout.setOnClickListener(v -> bindNumberInput());
                mViewDataBinding.rewardLayout.setVisibility(View.VISIBLE);
            } else {
                mViewDataBinding.rewardLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onBindStart() {
        super.onBindStart();
        if (productDetail instanceof AuthorizeProductDetailBean) {
            AuthorizeProductDetailBean productDetail = (AuthorizeProductDetailBean) this.productDetail;
            // With the switch off or no period entries, the whole life-cycle area is hidden and
            // nothing below runs.
            if (!productDetail.isShowPeriodInfoSwitch() || productDetail.getPeriodInfos().isEmpty()) {
                mViewDataBinding.productLifeArea.setVisibility(View.GONE);
                return;
            }
            // Once shown, the list must hold at least four entries: entries 0 to 2 fill date,
            // description and title rows, and entry 3 gives only the end description.
            mViewDataBinding.lendTime.setText(productDetail.getPeriodInfos().get(0).getDate());
            mViewDataBinding.lend.setText(productDetail.getPeriodInfos().get(0).getDesc());
            mViewDataBinding.match.setText(productDetail.getPeriodInfos().get(0).getTitle());
            mViewDataBinding.interestTime.setText(productDetail.getPeriodInfos().get(1).getDate());
            mViewDataBinding.interestValue.setText(productDetail.getPeriodInfos().get(1).getDesc());
            mViewDataBinding.lockDays.setText(productDetail.getPeriodInfos().get(1).getTitle());
            mViewDataBinding.periodTime.setText(productDetail.getPeriodInfos().get(2).getDate());
            mViewDataBinding.periodValue.setText(productDetail.getPeriodInfos().get(2).getDesc());
            mViewDataBinding.subsequence.setText(productDetail.getPeriodInfos().get(2).getTitle());
            mViewDataBinding.subsequence.setText(productDetail.getPeriodInfos().get(2).getTitle());
            mViewDataBinding.over.setText(productDetail.getPeriodInfos().get(3).getDesc());
            // With end tips, a tap on the end text opens them in a dialog; without tips its
            // compound drawables are removed.
            if (!StringUtils.isEmpty(productDetail.getInvestEndTips())) {
                mViewDataBinding.over.setOnClickListener(view -> showInvestEndTips(productDetail, view));
            } else {
                mViewDataBinding.over.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            mViewDataBinding.productLifeArea.setVisibility(View.VISIBLE);
        }
    }

    private void showInvestEndTips(AuthorizeProductDetailBean productDetail, View view) {
        // The dialog has its title hidden and shows only the tip text.
        RemindDialog investTimeDialog = new RemindDialog(getBaseActivity());
        investTimeDialog.setTitleVisibility(View.GONE).setDesc(productDetail.getInvestEndTips()).setNickMode(true);
        investTimeDialog.show();
    }

    /**
     * Every tag tap opens the labels popup; long-click, select and cross-click do nothing.
     */
    class ProjectTagClickListener implements TagView.OnTagClickListener {
        ProjectTagClickListener() {
        }

        public void onTagClick(int position, String text) {
            bindNumberInput();
        }

        public void onTagLongClick(int position, String text) {
        }

        public void onTagSelected(int position, String text) {
        }

        public void onTagCrossClick(int position) {
        }
    }

    private void bindNumberInput() {
        // Casts productDetail, so it is only reached from listeners set after the detail has been
        // checked as this type in onBindBefore.
        b_2.a(getBaseActivity())
                .a(new ProjectRewardBottomPopup(getBaseActivity(), ((AuthorizeProductDetailBean) productDetail).getProjectLabels()))
                .a();
    }

    @Override
    protected void updateHintVisibility() {
        super.updateHintVisibility();
        // The limit is the smaller of the per-user max and the remaining room, rounded down to a
        // whole buy multiple by subtracting the remainder. For example, max 50000, room 12345 and
        // multiple 100 give 12345.0 minus 45.0, so buyLimit is "12300". A buy multiple of zero
        // makes remainder throw.
        double maxLimit = Math.min(Double.valueOf(productDetail.getMaxBuyAmount()), Double.valueOf(productDetail.getRestRoom()));
        BigDecimal limitBigDecimal = new BigDecimal(String.valueOf(maxLimit));
        limitBigDecimal = limitBigDecimal.subtract(limitBigDecimal.remainder(new BigDecimal(productDetail.getBuyMultiple())));
        buyLimit = limitBigDecimal.toPlainString();
        // A result of zero or below, such as room smaller than one multiple, is replaced by
        // "9999999999"; otherwise the fraction is dropped.
        if (new BigDecimal(buyLimit).intValue() <= 0) {
            buyLimit = "9999999999";
        } else {
            buyLimit = String.valueOf(new BigDecimal(buyLimit).intValue());
        }
    }

    @Override
    protected void onPayPrepared(BaseProductDetailBean productDetail, String number, double numberToDouble) {
        AuthorizeProductDetailBean detailBean = (AuthorizeProductDetailBean) productDetail;
        String cacInterest;

        // Each rule is a range with both bounds inclusive: lessThan 0 means no upper bound and
        // greaterThan 0 means a lower bound of 0. If several rules match, the last one wins. For
        // example, an amount of 5000 with a rule from 1000 to 10000 at 0.5 and base "6.8" gives
        // 7.3, scaled to "7.30".
        if (detailBean.isFlagFulfilledPlusRate()) {
            double plusRate = 0;
            for (int i = 0; i < detailBean.getMeRuleList().size(); i++) {
                AuthorizeProductDetailBean.MeRuleListEntity meRuleListEntity = detailBean.getMeRuleList().get(i);
                double lt = 0;
                if (meRuleListEntity.getLessThan() != 0) {
                    lt = meRuleListEntity.getLessThan();
                } else {
                    lt = Double.MAX_VALUE;
                }
                double gt = 0;
                if (meRuleListEntity.getGreaterThan() != 0) {
                    gt = meRuleListEntity.getGreaterThan();
                }
                if (numberToDouble <= lt && numberToDouble >= gt) {
                    plusRate = meRuleListEntity.getPlusRate();
                }
            }
            cacInterest = new BigDecimal(productDetail.getCalInterest()).add(new BigDecimal(plusRate), MathContext.DECIMAL128).setScale(2, RoundingMode.HALF_DOWN).toString();
            mViewDataBinding.interest.setText(productDetail.getInterest());
        } else {
            cacInterest = productDetail.getCalInterest();
        }
        try {
            // The period text has "天" stripped before it is used as a day count. Any exception
            // from the calculation hides the estimate; INVISIBLE keeps its space in the layout.
            String expectInterest = StringUtils.calculateInterest(String.valueOf(numberToDouble), cacInterest, productDetail.getPeriod().toString().replace("天", ""));
            mViewDataBinding.expectInterest.setText(
                    StringUtils.getSpannableStringWithDigitsColorAndRatioBuilder("预计利息：" + expectInterest + "元",
                            ViewUtils.getColor(R.color.gold_CDA453),
                            1.166f));
        } catch (Exception e) {
            mViewDataBinding.expectInterest.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected boolean isLimitReached() {
        // The product's left time is registered under its product id each time, so the countdown
        // can call onTimeChange when sale opens.
        countTimeUtil.putLeftTime(String.valueOf(((AuthorizeProductDetailBean) productDetail).getProductId()), ((AuthorizeProductDetailBean) productDetail).getLeftTime());
        // A positive left time means the product is not yet on sale: the confirm button becomes a
        // reminder toggle and true is returned. Otherwise the base class decides.
        if (((AuthorizeProductDetailBean) productDetail).getLeftTime() > 0) {
            String text = "";
            if (!StringUtils.isEmpty(((AuthorizeProductDetailBean) productDetail).getLeftDesc())) {
                text = "   " + ((AuthorizeProductDetailBean) productDetail).getLeftDesc();
            }
            calendarEvents = CalendarOperator.readEvent(this);
            String date = StringUtils.getPresellDateStr(((AuthorizeProductDetailBean) productDetail).getBeginSellingTime(), "yyyy年MM月dd日HH:mm开售");
            // A reminder counts as set when the calendar text contains the product name followed
            // by the formatted sale date. updateReminder deletes by this same key, so both must be
            // built the same way.
            if (calendarEvents.contains(productDetail.getName() + date)) {
                mViewDataBinding.confirmButton
                    .setText(StringUtils.getSpannableStringBuilderCenter("取消提醒" + text, "开" +
                            "募",            ViewUtils.sp2px(this, 12)));
                mViewDataBinding.confirmButton.setTextColor(ViewUtils.getColor(R.color.blue_3e6fea));
                mViewDataBinding.confirmButton.createStrokeDrawable(ViewUtils.getColor
                        (R.color.white), 1f, ViewUtils.getColor(R.color.blue_3e6fea), ViewUtils.getColor(R.color.gray_F2F2F2F2));
                mViewDataBinding.confirmButton.setEnabled(true);
                mViewDataBinding.confirmButton.setOnClickListener((v) -> updateReminder(mViewDataBinding.confirmButton, (AuthorizeProductDetailBean) productDetail, false));
            } else {
                mViewDataBinding.confirmButton
                    .setText(StringUtils.getSpannableStringBuilderCenter("提醒我" + text, "开" +
                            "募",            ViewUtils.sp2px(this, 12)));
                mViewDataBinding.confirmButton.setTextColor(ViewUtils.getColor(R.color.white));
                mViewDataBinding.confirmButton.createBackgroundDrawable(ViewUtils.getColor(R.color.gold_F8D192),
                        ViewUtils.getColor(R.color.gold_E4B569),
                        ViewUtils.getColor(R.color.gold_CDA453));
                mViewDataBinding.confirmButton.setEnabled(true);
                mViewDataBinding.confirmButton.setOnClickListener((v) -> updateReminder(mViewDataBinding.confirmButton, (AuthorizeProductDetailBean) productDetail, true));
            }
            return true;
        }
        // Reached when the left time is zero or negative.
        return super.isLimitReached();
    }

    /**
     * 更新预发布产品提醒
     *
     * @param addReminder true-提醒我;false-取消提醒
     */
    private void updateReminder(RoundButton buttonView, AuthorizeProductDetailBean detailEntity, boolean
            addReminder) {
        // Recomputes the suffix and date key from the passed detail, so the button text and the
        // calendar key match those built in isLimitReached.
        String text = "";
        if (!StringUtils.isEmpty(detailEntity.getLeftDesc())) {
            text = "   " + detailEntity.getLeftDesc();
        }
        String date = StringUtils.getPresellDateStr(detailEntity.getBeginSellingTime(), "yyyy年MM月dd日HH:mm开售");
        if (addReminder) {
            String finalText = text;
            // Adding needs the calendar permission group. Denial only shows a toast and leaves the
            // button unchanged.
            PermissionUtils.permission("android.permission-group.CALENDAR")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            // After a successful write, the button switches to the cancel style
                            // and its next tap calls this method with false, so repeated taps
                            // alternate between adding and removing.
                            if (CalendarOperator.writeEvent(AuthorizePayOrderActivity.this, detailEntity.getName(), date)) {
                                buttonView.setTextColor(ViewUtils.getColor(R.color.blue_3e6fea));
                                buttonView.updateStrokeDrawable(ViewUtils.getColor(R.color.white), 1f, ViewUtils.getColor(R.color.blue_3e6fea), ViewUtils.getColor(R.color.gray_F2F2F2F2), true);
                                buttonView.setText(StringUtils.getSpannableStringBuilderCenter("取消提醒" + finalText, "开募", ViewUtils.sp2px(AuthorizePayOrderActivity.this, 12)));
                                buttonView.setEnabled(true);
                                buttonView.setOnClickListener(v -> {
                                    onCancelReminderClick(buttonView, detailEntity, v);
                                });
                            } else {
                                ToastHelper.showText("加入日历提醒失败");
                            }
                        }

                        @Override
                        public void onDenied() {
                            ToastHelper.showText("加入日历提醒功能需要此权限");
                        }

                        private void onCancelReminderClick(RoundButton buttonView, AuthorizeProductDetailBean detailEntity, View v) {
                            updateReminder(buttonView, detailEntity, false);
                        }
                    }).request();
        } else {
            // Deletion uses the name-plus-date key. On success, the button goes back to the gold
            // "提醒我" style and its next tap adds the reminder again; on failure only a toast is
            // shown.
            if (CalendarOperator.deleteCalendarEvent(this, detailEntity.getName() + date)) {
                buttonView.setTextColor(ViewUtils.getColor(R.color.white));
                buttonView.updateBackgroundDrawable(ViewUtils.getColor(R.color.gold_F8D192), ViewUtils.getColor(R.color.gold_E4B569), ViewUtils.getColor(R.color.gold_CDA453), true);
                buttonView.setText(StringUtils.getSpannableStringBuilderCenter("提醒我" + text, "开募", ViewUtils.sp2px(AuthorizePayOrderActivity.this, 12)));
                buttonView.setEnabled(true);
                buttonView.setOnClickListener(v -> {
                    onReminderClick(buttonView, detailEntity, v);
                });
            } else {
                ToastHelper.showText("取消失败");
            }
        }
    }

    private void onReminderClick(RoundButton buttonView, AuthorizeProductDetailBean detailEntity, View v) {
        updateReminder(buttonView, detailEntity, true);
    }

    @Override
    protected String getCouponRequestUrl() {
        // The path is goods type, then the amount currently typed in the number field, then the
        // product id. For example, type "2", amount "5000" and id 17 give
        // ".../usercoupon/buy/2/list/5000/17", with randomPeriodType added as a query parameter.
        Uri.Builder builder = Uri.parse(ApiEndpoints.baseUrl + "usercoupon/buy/" + productDetail.getGoodsType() +
                "/list/" + mViewDataBinding.numController.getEditText().getText() + "/" + ((AuthorizeProductDetailBean) productDetail).getProductId()).buildUpon();
        builder.appendQueryParameter("randomPeriodType", (String) getParamsMap().get("randomPeriodType"));
        return builder.toString();
    }


    private CountTimeUtil countTimeUtil;

    @Override
    public void onTimeChange(Long aLong) {
        // When the countdown reaches zero or below, the same two requests as onStart are sent so
        // the screen reloads with the product now on sale.
        if (aLong <= 0) {
            mViewModel.requestAuthorizeDetail(productType, goodsType, goodsId, (String) getParamsMap().get("randomPeriodType"), shouldRefresh);
            mViewModel.requestInvestRecordPage(goodsId, goodsType, (String) getParamsMap().get("randomPeriodType"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the countdown before dropping the reference, so no time changes are reported to
        // this destroyed activity.
        countTimeUtil.clear();
        countTimeUtil = null;
    }
}
