/*
 * Binds ProductBean items into rows of a recommendation list and runs a per-product countdown
 * through CountTimeUtil, keyed by goodsId as a string. setNewData resets the countdown and seeds
 * each product's left time. bindProduct registers the holder and bean under that same key, so
 * onTimeChange callbacks can reach the row. The invest button takes one of three states: a
 * reminder toggle that adds or deletes a calendar event while left time is positive, buy once it
 * is zero or below, and disabled when the product cannot be joined. Every purchase path ends in
 * submitOrder, which checks login and account opening before starting the pay activity.
 */
package com.sollelia.sollelia.module.home.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollelia.sollelia.module.home.R;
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

import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class HomeRecommendAdapter extends BaseQuickAdapter implements CountTimeUtil.CountTimeListener {

	private BaseActivity activity;
	/**
	 * Cached calendar text from CalendarOperator.readEvent. It is checked with contains() against
	 * the product name plus the formatted sale time, and re-read on each bind of a joinable
	 * product and after each successful add or delete.
	 */
	private String       calendarEvent;
	/**
	 * Keeps left times, holders and beans under the same goodsId key, and reports ticks back to
	 * this adapter through onTimeChange.
	 */
	private CountTimeUtil countTimeUtil;

	public HomeRecommendAdapter(BaseActivity activity, int layoutResId) {
		super(layoutResId);
		this.activity = activity;
		countTimeUtil = new CountTimeUtil(this);
	}

	/**
	 * All countdown state is cleared first, so products missing from the new list stop ticking;
	 * null or empty data just leaves it cleared. The cast assumes every item is a ProductBean.
	 */
	@Override public void setNewData(@Nullable List data) {
		countTimeUtil.clear();
		if (data != null && data.size() > 0) {
			for (ProductBean productBean : (List<ProductBean>) data) {
				countTimeUtil.putLeftTime(String.valueOf(productBean.getGoodsId()), productBean.getLeftTime());
			}
		}
		// Seeding comes before the base adapter gets the list, so bindProduct can read each
		// product's left time.
		super.setNewData(data);
	}

	@Override
	protected void convert(BaseViewHolder baseViewHolder, Object productBeen) {
		bindProduct(baseViewHolder, (ProductBean) productBeen);
	}

	protected void bindProduct(final BaseViewHolder holder, final ProductBean productBean) {
		// Registering on every bind points the countdown at whichever holder currently shows this
		// product, since holders are recycled between products.
		countTimeUtil.putBaseViewHolder(String.valueOf(productBean.getGoodsId()), holder); //putting BaseViewHolder into countTimeUtil
		countTimeUtil.putObjectItem(String.valueOf(productBean.getGoodsId()), productBean); // putting object into countTimeUtil
		if (!StringUtils.isEmpty(productBean.getExpectInterest())) {//如果声明预期收益,那么就显示
			holder.setText(R.id.tv_product_expect_interest, productBean.getExpectInterest());
			holder.getView(R.id.tv_product_expect_interest).setVisibility(View.VISIBLE);
		} else {
			holder.getView(R.id.tv_product_expect_interest).setVisibility(View.GONE);
		}
		// Whether tv_product_period exists tells the two row layouts apart: one shows the period
		// on its own, the other puts the lock days inside the title.
		if (holder.getView(R.id.tv_product_period) != null) {
			holder.setText(R.id.tv_product_title, productBean.getName());//项目标题
			// Matches a base-plus-bonus range such as "8%+1%~10%+2%" (ASCII or full-width tilde,
			// percent signs optional); such values are styled whole with a 0.4 factor, and all
			// others go through formatInterest.
			if (Pattern.matches("^\\d+\\.?\\d*%?\\+\\d+\\.?\\d*%?[\uff5e~]{1}\\d+\\.?\\d*%?\\+\\d+\\.?\\d*%?$", productBean.getInterest())) {
				holder.setText(R.id.tv_product_interest, StringUtils.getSpannableStringBuilder(productBean.getInterest(), productBean.getInterest(), 0.4f));
			} else {
				holder.setText(R.id.tv_product_interest, StringUtils.formatInterest(productBean.getInterest()));
			}
			//项目期限
			if (Pattern.matches("^.+[\uff5e~].+$", productBean.getLockdays())) {
				// Only reached when lockdays has text on both sides of a tilde, e.g. "3~6"; it is
				// styled whole with a 0.45 factor.
				holder.setText(R.id.tv_product_period, StringUtils.getSpannableStringBuilder(productBean.getLockdays(), productBean.getLockdays(), 0.45f));
			} else {
				// A single period such as "锁定期30天" becomes "30天" before being split after "天" with
				// a 0.5 factor.
				holder.setText(R.id.tv_product_period, StringUtils.getSpannableSplitAfterStringBuilder(productBean.getLockdays().replace("锁定期", ""), "天", 0.5f));
			}
		} else {
			// The lock days are wrapped in parentheses and passed with a red color and a bold span
			// to be styled within the name.
			holder.setText(R.id.tv_product_title, StringUtils.getSpannableStringWithRegex(productBean.getName(), ViewUtils.getColor(R.color.red_FC5250), "(" + productBean.getLockdays() + ")", 1, new StyleSpan(Typeface.BOLD)));
			holder.setText(R.id.tv_product_interest, productBean.getInterest());
		}

		TagContainerLayout tagContainerLayout = holder.getView(R.id.tcl_tag_container);
		// Tags are cleared first because a recycled holder may still show another product's
		// labels.
		tagContainerLayout.removeAllTags();
		for (ProjectLabelsBean projectLabelsBean : ( productBean.getProjectLabels() )) {
			tagContainerLayout.addTag(projectLabelsBean.getLabel());
		}

		RoundButton buttonInvest = holder.getView(R.id.bt_invest);
		BaseLinearLayout bllRecommendation = holder.getView(R.id.bll_recommendation);
		//立即投资
		Long leftTime = countTimeUtil.getLeftTime(String.valueOf(productBean.getGoodsId()));
		String desc = "";
		// Three leading spaces keep the left description apart from the button label; with no
		// description the label gets no suffix.
		if (!StringUtils.isEmpty(productBean.getLeftDesc())) {
			desc = "   " + productBean.getLeftDesc();
		}
		if (productBean.isCanJoin()) {
			calendarEvent = CalendarOperator.readEvent(activity);
			// Positive left time means selling has not started, so a reminder toggle is shown. A
			// reminder counts as set when the calendar text contains the name followed by the same
			// formatted sale time that updateRemindState writes and deletes.
			if (leftTime > 0) {
				String timeDesc = StringUtils.getPresellDateStr(productBean.getBeginSellingTime(), "yyyy年MM月dd日HH:mm开售");
				if (calendarEvent.contains(productBean.getName() + timeDesc)) {//已提醒
					buttonInvest.setTextColor(ViewUtils.getColor(R.color.blue_3e6fea));
					buttonInvest.setStrokeBackground(ViewUtils.getColor(R.color.white), 1, ViewUtils.getColor(R.color.blue_3e6fea), ViewUtils.getColor(R.color.gray_F2F2F2F2), true);
					buttonInvest.setText(StringUtils.getSpannableStringBuilderCenter("取消提醒" + desc, "开募", ViewUtils.sp2px(mContext, 12)));
					buttonInvest.setEnabled(true);
					buttonInvest.setOnClickListener(v -> onCancelRemindClick(buttonInvest, productBean, v));
				} else {//提醒我
					buttonInvest.setTextColor(ViewUtils.getColor(R.color.white));
					buttonInvest.setGradientBackground(ViewUtils.getColor(R.color.gold_F8D192), ViewUtils.getColor(R.color.gold_E4B569), ViewUtils.getColor(R.color.gold_CDA453), true);
					buttonInvest.setText(StringUtils.getSpannableStringBuilderCenter("提醒我" + desc, "开募", ViewUtils.sp2px(mContext, 12)));
					buttonInvest.setEnabled(true);
					buttonInvest.setOnClickListener(v -> onAddRemindClick(buttonInvest, productBean, v));
				}
			} else {// 立即投资
				// Left time zero or below: the product is open, so the button buys.
				buttonInvest.setText("立即投标");
				buttonInvest.setTextColor(ViewUtils.getColor(R.color.white));
				buttonInvest.setGradientColors(ViewUtils.getColor(R.color.blue_6F9CFF), ViewUtils.getColor(R.color.blue_4C6FFF), ViewUtils.getColor(R.color.blue_4E71FF));
				buttonInvest.setEnabled(true);
				buttonInvest.setOnClickListener(v -> onInvestClick(productBean, v));
			}
		} else {//已约满
			// Not joinable: the button is disabled and its listener removed, so a recycled holder
			// keeps no earlier click action.
			buttonInvest.setText("已约满");
			buttonInvest.setTextColor(ViewUtils.getColor(R.color.white));
			buttonInvest.setGradientColors(ViewUtils.getColor(R.color.gray_CECECE), ViewUtils.getColor(R.color.gray_CECECE), ViewUtils.getColor(R.color.gray_CECECE));
			buttonInvest.setEnabled(false);
			buttonInvest.setOnClickListener(null);
		}
		// The whole card always leads to submitOrder, whatever state the button is in.
		bllRecommendation.setOnClickListener(v -> onBuyClick(productBean, v));
		String helper = productBean.getBuyLimit();
		if (!TextUtils.isEmpty(helper)) {
			holder.setVisible(R.id.product_limit_tag, true).setText(R.id.product_limit_tag, helper);
		} else {
			holder.setGone(R.id.product_limit_tag, false);
		}
	}

	private void onCancelRemindClick(RoundButton buttonInvest, ProductBean productBean, View v) {
		updateRemindState(buttonInvest, productBean, false);
	}

	private void onAddRemindClick(RoundButton buttonInvest, ProductBean productBean, View v) {
		updateRemindState(buttonInvest, productBean, true);
	}

	private void onInvestClick(ProductBean productBean, View v) {
		submitOrder(productBean);
	}

	private void onBuyClick(ProductBean productBean, View v) {
		submitOrder(productBean);
	}

	/**
	 * Toggles the calendar reminder and switches the button between its two reminder looks in
	 * place, without rebinding the row. Adding goes through a calendar permission request, while
	 * removing deletes directly by name plus sale time. The sale-time text must be built with the
	 * same pattern as in bindProduct, or the contains() check there stops recognising the
	 * reminder.
	 */
	private void updateRemindState(RoundButton buttonInvest, ProductBean productBean, boolean addRemound) {
		String desc = "";
		if (!StringUtils.isEmpty(productBean.getLeftDesc())) {
			desc = "   " + productBean.getLeftDesc();
		}
		String timeDesc = StringUtils.getPresellDateStr(productBean.getBeginSellingTime(), "yyyy年MM月dd日HH:mm开售");
		if (addRemound) {
			String remindDesc = desc;
			PermissionUtils.permission("android.permission-group.CALENDAR")
					.callback(new PermissionUtils.SimpleCallback() {
						@Override
						public void onGranted() {
							// The button changes only when the write succeeds; on failure a toast
							// is shown and the "remind me" look stays.
							if (CalendarOperator.writeEvent(activity, productBean.getName(), timeDesc)) {
								calendarEvent = CalendarOperator.readEvent(activity);//更新到最新的状态
								buttonInvest.setTextColor(ViewUtils.getColor(R.color.blue_3e6fea));
								buttonInvest.setStrokeBackground(ViewUtils.getColor(R.color.white), 1, ViewUtils.getColor(R.color.blue_3e6fea), ViewUtils.getColor(R.color.gray_F2F2F2F2), true);
								buttonInvest.setText(StringUtils.getSpannableStringBuilderCenter("取消提醒" + remindDesc, "开募", ViewUtils.sp2px(mContext, 12)));
								buttonInvest.setEnabled(true);
								// This listener uses the callback's own onCancelRemindClick, which
								// calls back into updateRemindState with false.
								buttonInvest.setOnClickListener(v -> onCancelRemindClick(buttonInvest, productBean, v));
							} else {
								ToastHelper.showText("加入日历提醒失败");
							}
						}

						private void onCancelRemindClick(RoundButton buttonInvest, ProductBean productBean, View v) {
							updateRemindState(buttonInvest, productBean, false);
						}

						@Override
						public void onDenied() {
							ToastHelper.showText("加入日历提醒功能需要此权限");
						}
					}).request();
		} else {
			// The delete key is the name directly followed by the sale-time text, the same string
			// bindProduct searches for.
			if (CalendarOperator.deleteCalendarEvent(activity, productBean.getName() + timeDesc)) {
				calendarEvent = CalendarOperator.readEvent(activity);//更新到最新的状态
				buttonInvest.setTextColor(ViewUtils.getColor(R.color.white));
				buttonInvest.setGradientBackground(ViewUtils.getColor(R.color.gold_F8D192), ViewUtils.getColor(R.color.gold_E4B569), ViewUtils.getColor(R.color.gold_CDA453), true);
				buttonInvest.setText(StringUtils.getSpannableStringBuilderCenter("提醒我" + desc, "开募", ViewUtils.sp2px(mContext, 12)));
				buttonInvest.setEnabled(true);
				// Flips the listener back so the next click adds the reminder again.
				buttonInvest.setOnClickListener(v -> onRemindClick(buttonInvest, productBean, v));
			} else {
				ToastHelper.showText("取消失败");
			}
		}
	}

	private void onRemindClick(RoundButton buttonInvest, ProductBean productBean, View v) {
		updateRemindState(buttonInvest, productBean, true);
	}

	/**
	 * Only acts once the reported time is zero or below: it switches the row's button to the buy
	 * state without a full rebind. Positive ticks change nothing here.
	 */
	@Override
	public void onTimeChange(Long time, BaseViewHolder holder, Object object) {
		RoundButton buttonInvest = holder.getView(R.id.bt_invest);
		if (time <= 0) {
			buttonInvest.setText("立即投标");
			buttonInvest.setTextColor(ViewUtils.getColor(R.color.white));
			buttonInvest.setGradientColors(ViewUtils.getColor(R.color.blue_6F9CFF), ViewUtils.getColor(R.color.blue_4C6FFF), ViewUtils.getColor(R.color.blue_4E71FF));
			buttonInvest.setEnabled(true);
			buttonInvest.setOnClickListener(v -> onObjectBuyClick(object, v));
		}
	}

	private void onObjectBuyClick(Object object, View v) {
		// The callback object is cast to ProductBean, which is the type stored through
		// putObjectItem.
		submitOrder((ProductBean) object);
	}

	/**
	 * Not logged in opens the login screen by class name. Otherwise DepositOpenChecker, with the
	 * whitelist check off, must report an opened account; when it returns false, nothing more
	 * happens here.
	 */
	private void submitOrder(ProductBean productBean) {
		if (!SpUtil.isLogin()) {
			activity.startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity");
		} else if (!DepositOpenChecker.create().setWhitelistCheck(false).checkOpenAccount(activity)) {

		} else {
			// Uses the bean's own leftTime, not the countdown value, so "Order_now" is logged only
			// for joinable products whose bean already showed the sale as started.
			if (productBean.isCanJoin() && productBean.getLeftTime() <= 0) {
				StatisticsUtil.mobClickOnEvent(mContext, "Order_now");
			}
			// The pay activity gets the product identifiers, an order amount of "0" and a fixed
			// JSON flag with "selected" set to "1".
			HashMap<String, Object> bundle = new HashMap<>();
			bundle.put("goodsId", productBean.getGoodsId());
			bundle.put("goodsType", productBean.getGoodsType());
			bundle.put("randomPeriodType", productBean.getRandomPeriodType());
			bundle.put("orderAmount", "0");
			bundle.put("jsonParams", "{\"selected\": \"1\"}");
			activity.startActivity("com.sollelia.sollelia.module.pay.activity.AuthorizePayOrderActivity", bundle, false, "AUTHORIZE");

		}
	}

}
