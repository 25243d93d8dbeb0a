/*
 * Binds product cards in a recommended-product list: title, interest, period, tags, purchase limit
 * and one action button. The button's state depends on whether the product can be joined and
 * whether its sale countdown is still running. setNewData seeds the countdown timer with each
 * product's remaining time before binding. Each bind registers its holder and item with that
 * timer, so onTimeChange can switch the button to the invest state when time runs out. While a
 * countdown runs, the button toggles a calendar reminder keyed by product name plus formatted
 * sale-start time. Every purchase path goes through startPurchase, which checks login and deposit
 * account first.
 */
package com.sollelia.sollelia.module.product.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollelia.sollelia.module.lib.core.api.DepositOpenChecker;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.model.ProductBean;
import com.sollelia.sollelia.module.lib.core.model.ProjectLabelsBean;
import com.sollelia.sollelia.module.lib.core.util.CalendarOperator;
import com.sollelia.sollelia.module.lib.core.util.CountTimeUtil;
import com.sollelia.sollelia.module.lib.core.util.PermissionUtils;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.StatisticsUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.androidtagview.TagContainerLayout;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.lib.core.widget.layout.BaseLinearLayout;
import com.sollelia.sollelia.module.product.R;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class AuthorizeRecommendAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> implements CountTimeUtil.CountTimeListener {

    /**
     * Used as the context for calendar reads and writes and for launching the login and pay order
     * screens.
     */
    private BaseActivity activity;
    /**
     * Keyed by the goods id as a string; holds remaining times, holders and items for the
     * countdown.
     */
    private CountTimeUtil countTimer;
    /**
     * Cached text of the calendar's events, shared by all rows. It is re-read on every bind of a
     * joinable product and after each successful add or delete, and searched by substring for a
     * product's reminder key.
     */
    private String calendarEvent;

    public AuthorizeRecommendAdapter(BaseActivity activity) {
        super(R.layout.product_item_authorize_recommend);
        this.activity = activity;
        // The adapter is its own countdown listener, so ticks arrive in onTimeChange.
        countTimer = new CountTimeUtil(this);
    }

    @Override
    public void setNewData(@Nullable List<ProductBean> data) {
        // Drops the previous list's entries before seeding, so only ids in the new data are
        // tracked.
        countTimer.clear();
        if (data != null && data.size() > 0) {
            for (ProductBean product : data) {
                // Seeding happens before super.setNewData because binding reads the remaining time
                // back from the timer by goods id.
                countTimer.putLeftTime(String.valueOf(product.getGoodsId()), product.getLeftTime());
            }
        }
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        bindProduct(helper, item);
    }

    protected void bindProduct(BaseViewHolder helper, ProductBean item) {
        // Registers this holder and item under the goods id so onTimeChange can update this row's
        // button and pass the item on to startPurchase.
        countTimer.putBaseViewHolder(String.valueOf(item.getGoodsId()), helper);
        countTimer.putObjectItem(String.valueOf(item.getGoodsId()), item);
        helper.setText(R.id.tv_product_title, item.getName());
        if (!StringUtils.isEmpty(item.getExpectInterest())) {
            helper.setText(R.id.tv_product_expect_interest, item.getExpectInterest());
            helper.getView(R.id.tv_product_expect_interest).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_product_expect_interest).setVisibility(View.GONE);
        }
        // Matches a two-part rate range such as "8%+1%~9%+2%", with either an ASCII or a
        // full-width tilde; a plain value such as "8.5%" falls through to formatInterest.
        if (Pattern.matches("^\\d+\\.?\\d*%?\\+\\d+\\.?\\d*%?[～~]{1}\\d+\\.?\\d*%?\\+\\d+\\.?\\d*%?$", item.getInterest())) {
            helper.setText(R.id.tv_product_interest, StringUtils.getSpannableStringBuilder(item.getInterest(), item.getInterest(), 0.40f));
        } else {
            helper.setText(R.id.tv_product_interest, StringUtils.formatInterest(item.getInterest()));
        }
        // Any text with a tilde between non-empty parts, such as "30~90", is treated as a range
        // and styled as a whole.
        if (Pattern.matches("^.+[～~].+$", item.getLockdays())) {
            helper.setText(R.id.tv_product_period, StringUtils.getSpannableStringBuilder(item.getLockdays(), item.getLockdays(), 0.45f));
        } else {
            // For a single period, the literal lock-period label is stripped first, and the
            // remainder is split on the day character for styling.
            helper.setText(R.id.tv_product_period, StringUtils.getSpannableSplitAfterStringBuilder(item.getLockdays().replace("锁定期", ""), "天", 0.5f));
        }

        /* tag */
        TagContainerLayout tclTagContainer = helper.getView(R.id.tcl_tag_container);
        // Holders are recycled, so tags from a previously bound product must be removed before
        // adding this product's labels.
        tclTagContainer.removeAllTags();
        for (ProjectLabelsBean tag : item.getProjectLabels()) {
            tclTagContainer.addTag(tag.getLabel());
        }


        RoundButton button = helper.getView(R.id.bt_invest);
        BaseLinearLayout llRecommend = helper.getView(R.id.bll_recommendation);
        // The remaining time is read from the timer rather than the bean, so it reflects the value
        // seeded in setNewData.
        Long timerLength = countTimer.getLeftTime(String.valueOf(item.getGoodsId()));

        String leftDescStr = "";
        if (!StringUtils.isEmpty(item.getLeftDesc())) {
            // Three spaces separate the extra description from the main button label.
            leftDescStr = "   " + item.getLeftDesc();

        }
        if (item.isCanJoin()) {
            calendarEvent = CalendarOperator.readEvent(activity);
            if (timerLength > 0) {
                {
                    // Builds the same date string that toggleRemind uses when writing and deleting
                    // the event, so name plus this string is the reminder key.
                    String startSellStr = StringUtils.getPresellDateStr(item.getBeginSellingTime(), "yyyy年MM月dd日HH:mm开售");
                    // A key found in the cached calendar text means a reminder already exists, so
                    // the button offers cancellation instead of adding.
                    if (calendarEvent.contains(item.getName() + startSellStr)) {
                        button.setTextColor(ViewUtils.getColor(R.color.blue_3e6fea));
                        button.setBackgroundAndStrokeWithFont(ViewUtils.getColor(R.color.white), 1, ViewUtils.getColor(R.color.blue_3e6fea),
                                ViewUtils.getColor(R.color.gray_F2F2F2F2), true);
                        button.setText(StringUtils.getSpannableStringBuilderCenter("取消提醒" + leftDescStr, "开募", ViewUtils.sp2px(mContext, 12)));
                        button.setEnabled(true);
                        button.setOnClickListener(v -> cancelRemind(button, item, v));
                    } else {
                        button.setTextColor(ViewUtils.getColor(R.color.white));
                        button.setColorsWithFont(ViewUtils.getColor(R.color.gold_F8D192), ViewUtils.getColor(R.color.gold_E4B569),
                                ViewUtils.getColor(R.color.gold_CDA453), true);
                        button.setText(StringUtils.getSpannableStringBuilderCenter("提醒我" + leftDescStr, "开募", ViewUtils.sp2px(mContext, 12)));
                        button.setEnabled(true);
                        button.setOnClickListener(v -> addRemind(button, item, v));
                    }
                }
            } else {
                // Countdown finished or never started: the button invites an immediate bid.
                button.setText("立即投标");
                button.setTextColor(ViewUtils.getColor(R.color.white));

                button.createBackgroundDrawable(ViewUtils.getColor(R.color.blue_6F9CFF), ViewUtils.getColor(R.color.blue_4C6FFF),
                        ViewUtils.getColor(R.color.blue_4E71FF));
                button.setEnabled(true);
                button.setOnClickListener(v -> onInvestClick(item, v));
            }
        } else {
            // Non-joinable products get a grey, disabled button.
            button.setText("已约满");
            button.setTextColor(ViewUtils.getColor(R.color.white));
            button.createBackgroundDrawable(ViewUtils.getColor(R.color.gray_CECECE), ViewUtils.getColor(R.color.gray_CECECE),
                    ViewUtils.getColor(R.color.gray_CECECE));
            button.setEnabled(false);
            // Clears any click handler left on this recycled button by a previous binding.
            button.setOnClickListener(null);
        }
        // Tapping the card itself always goes to startPurchase, whatever the button state.
        llRecommend.setOnClickListener(v -> onItemClick(item, v));
        /* 限购*/
        String buyLimit = item.getBuyLimit();
        if (!TextUtils.isEmpty(buyLimit)) {
            helper.setVisible(R.id.product_limit_tag, true)
                    .setText(R.id.product_limit_tag, buyLimit);
        } else {
            // The limit tag is shown only when the product has a non-empty buy limit string.
            helper.setGone(R.id.product_limit_tag, false);
        }
    }

    /**
     * The click view is unused; both reminder handlers only pick the direction for toggleRemind.
     */
    private void cancelRemind(RoundButton button, ProductBean item, View v) {
        toggleRemind(button, item, false);
    }

    private void addRemind(RoundButton button, ProductBean item, View v) {
        toggleRemind(button, item, true);
    }

    private void onInvestClick(ProductBean item, View v) {
        startPurchase(item);
    }

    private void onItemClick(ProductBean item, View v) {
        startPurchase(item);
    }

    /**
     * 提醒我的操作，包含添加提醒和删除提醒事件
     *
     * @param add true：添加提醒       false：取消提醒
     */
    private void toggleRemind(RoundButton button, ProductBean item, boolean add) {
        String leftDescStr;
        if (!StringUtils.isEmpty(item.getLeftDesc())) {
            leftDescStr = "   " + item.getLeftDesc();
        } else {
            leftDescStr = "";
        }

        // Must match the string built in bindProduct, or the existence check and delete would miss
        // the event.
        String presellDateStr = StringUtils.getPresellDateStr(item.getBeginSellingTime(), "yyyy年MM月dd日HH:mm开售");
        if (add) {
            PermissionUtils.permission("android.permission-group.CALENDAR")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            // The event is written with the name and date as separate arguments,
                            // while deletion and lookup use them joined.
                            boolean writeEvent = CalendarOperator.writeEvent(activity, item.getName(), presellDateStr);
                            if (writeEvent) {
                                // Refreshing the cache lets later binds of this row see the new
                                // reminder.
                                calendarEvent = CalendarOperator.readEvent(activity);
                                button.setTextColor(ViewUtils.getColor(R.color.blue_3e6fea));
                                button.setBackgroundAndStrokeWithFont(ViewUtils.getColor(R.color.white), 1, ViewUtils.getColor(R.color.blue_3e6fea),
                                        ViewUtils.getColor(R.color.gray_F2F2F2F2), true);
                                button.setText(StringUtils.getSpannableStringBuilderCenter("取消提醒" + leftDescStr, "开募", ViewUtils.sp2px(mContext, 12)));
                                button.setEnabled(true);
                                button.setOnClickListener(v -> onRemindCancelClick(button, item, v));
                            } else {
                                // On a failed write the button keeps its add-reminder state.
                                ToastHelper.showText("加入日历提醒失败");
                            }
                        }

                        private void onRemindCancelClick(RoundButton button, ProductBean item, View v) {
                            toggleRemind(button, item, false);
                        }

                        @Override
                        public void onDenied() {
                            ToastHelper.showText("加入日历提醒功能需要此权限");
                        }
                    })
                    .request();
        } else {
            // The delete key is the name directly followed by the date string, with no separator.
            boolean deleteCalendarEvent = CalendarOperator.deleteCalendarEvent(activity, item.getName() + presellDateStr);
            if (deleteCalendarEvent) {
                calendarEvent = CalendarOperator.readEvent(activity);
                button.setTextColor(ViewUtils.getColor(R.color.white));

                button.setColorsWithFont(ViewUtils.getColor(R.color.gold_F8D192), ViewUtils.getColor(R.color.gold_E4B569),
                        ViewUtils.getColor(R.color.gold_CDA453), true);
                button.setText(StringUtils.getSpannableStringBuilderCenter("提醒我" + leftDescStr, "开募", ViewUtils.sp2px(mContext, 12)));
                button.setEnabled(true);
                button.setOnClickListener(v -> onRemindClick(button, item, v));
            } else {
                // On a failed delete the button stays in its cancel state.
                ToastHelper.showText("取消失败");
            }
        }
    }

    private void onRemindClick(RoundButton button, ProductBean item, View v) {
        toggleRemind(button, item, true);
    }

    @Override
    public void onTimeChange(Long timerLength, BaseViewHolder helper, Object data) {
        RoundButton button = helper.getView(R.id.bt_invest);
        if (timerLength <= 0) {
            button.setText("立即投标");
            button.setTextColor(ViewUtils.getColor(R.color.white));
            button.createBackgroundDrawable(ViewUtils.getColor(R.color.blue_6F9CFF), ViewUtils.getColor(R.color.blue_4C6FFF),
                    ViewUtils.getColor(R.color.blue_4E71FF));
            button.setEnabled(true);
            button.setOnClickListener(v -> onTimeUpClick(data, v));
        }
    }

    private void onTimeUpClick(Object data, View v) {
        // The cast relies on bindProduct having registered a ProductBean as this row's object
        // item.
        startPurchase((ProductBean) data);
    }

    private void startPurchase(ProductBean item) {
        // A user who is not logged in is sent to the login screen by class name, and no order is
        // started.
        if (!SpUtil.isLogin()) {
            activity.startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity");
            return;
        }
        // A false result stops the purchase with no further action here.
        if (!DepositOpenChecker.create().checkOpenAccount(activity)) {
            return;
        }

        // The statistics event fires only for a joinable product whose bean left time is zero or
        // less; card taps during a countdown are not counted.
        if (item.isCanJoin() && item.getLeftTime() <= 0) {
            StatisticsUtil.mobClickOnEvent(mContext, "Order_now");
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsId", item.getGoodsId());
        params.put("goodsType", item.getGoodsType());
        params.put("randomPeriodType", item.getRandomPeriodType());
        // The order always starts with an amount of "0" and a fixed JSON selection parameter.
        params.put("orderAmount", "0");
        params.put("jsonParams", "{\"selected\": \"1\"}");
        activity.startActivity("com.sollelia.sollelia.module.pay.activity.AuthorizePayOrderActivity", params, false, "AUTHORIZE");
    }

}
