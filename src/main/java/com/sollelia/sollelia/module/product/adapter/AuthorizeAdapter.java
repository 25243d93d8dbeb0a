/*
 * Binds a sectioned product list in which group headers show a group name and each product row
 * shows its title, rate, lock period, labels, purchase-limit tag and one action button. setNewData
 * loads every product's remaining time into a shared countdown helper and re-reads the calendar
 * text before rows are bound. Each bound row then registers its holder and item with that helper,
 * and onTimeChange, the helper's listener callback, switches the button to buying once time runs
 * out. Reminder clicks add or delete calendar events and refresh the cached calendar text. Every
 * purchase path ends in startOrder.
 */
package com.sollelia.sollelia.module.product.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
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
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.AuthorizeProductSectionBean;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 圈存产品adapter
 */
public class AuthorizeAdapter extends BaseSectionQuickAdapter<AuthorizeProductSectionBean, BaseViewHolder> implements CountTimeUtil.CountTimeListener {
    private BaseActivity activity;
    private CountTimeUtil countTimer;
    /**
     * Calendar text from CalendarOperator.readEvent, searched for the product name joined with the
     * formatted sale time; it is refreshed in setNewData and after each successful add or delete
     * so later rebinds show the right button.
     */
    private String calendarEvents;

    public AuthorizeAdapter(BaseActivity activity) {
        // Item layout first, header layout second; no initial data, rows arrive through
        // setNewData.
        super(R.layout.product_pager_authorize_item, R.layout.product_pager_authorize_group_header, null);
        this.activity=activity;
        countTimer = new CountTimeUtil(this);
    }


    @Override
    public void setNewData(@Nullable List<AuthorizeProductSectionBean> data) {
        // Cleared first so remaining times keyed by goodsId from an earlier list do not carry over
        // into the new one.
        countTimer.clear();
        if(data!=null&&data.size() > 0){
            for (AuthorizeProductSectionBean p : data) {
                // Entries whose t is null carry no product and get no countdown entry.
                if(p.t!=null){
                    countTimer.putLeftTime(String.valueOf(p.t.getGoodsId()), p.t.getLeftTime());
                }
            }
        }
        // Read before passing data to the base class so rows bound from the new list compare
        // against current calendar contents.
        calendarEvents=CalendarOperator.readEvent(activity);
        super.setNewData(data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, AuthorizeProductSectionBean item) {
        bindGroupHeader(helper,item);
    }

    /**
     * 绑定产品分组头部
     */
    protected void bindGroupHeader(BaseViewHolder helper, AuthorizeProductSectionBean item) {
        helper.setText(R.id.tv_group_label, item.getGroupName());
    }


    @Override
    protected void convert(BaseViewHolder helper, AuthorizeProductSectionBean item) {
        bindProductItem(helper,item);
    }

    /**
     * 绑定产品Item
     */
    protected void bindProductItem(BaseViewHolder helper, final AuthorizeProductSectionBean item) {
        // Holder and item are stored under the goodsId string so countdown callbacks reach the
        // view currently showing that product and can cast the item back in onCountdownEndClick.
        countTimer.putBaseViewHolder(String.valueOf(item.t.getGoodsId()), helper);
        countTimer.putObjectItem(String.valueOf(item.t.getGoodsId()),item);
        helper.setText(R.id.tv_product_title, item.t.getName());
        // Matches a range of two base-plus-bonus rates, e.g. "6.5%+1%~7%+1.5%" (6.5% + 1%, then a
        // tilde, then 7% + 1.5%), which is rendered whole with factor 0.45; a single value such as
        // "8.5%" has no plus sign, fails the match and goes to formatInterest with 0.58.
        if (Pattern.matches("^\\d+\\.?\\d*%?\\+\\d+\\.?\\d*%?[\uff5e~]{1}\\d+\\.?\\d*%?\\+\\d+\\.?\\d*%?$", item.t.getInterest())) {
            helper.setText(R.id.tv_product_interest, StringUtils.getSpannableStringBuilder(item.t.getInterest(), item.t.getInterest(),0.45f));
        }else
        {
            helper.setText(R.id.tv_product_interest, StringUtils.formatInterest(item.t.getInterest(), 0.58f));
        }


        // Any text with a tilde between two non-empty parts, such as "30~90天", is spanned whole;
        // otherwise "锁定期" is stripped and the text is split after "天", so "锁定期90天" becomes "90天".
        if (Pattern.matches("^.+[\uff5e~].+$", item.t.getLockdays())) {
            helper.setText(R.id.tv_product_period, StringUtils.getSpannableStringBuilder(item.t.getLockdays(), item.t.getLockdays(),0.5f));

        }else
        {
            helper.setText(R.id.tv_product_period, StringUtils.getSpannableSplitAfterStringBuilder(item.t.getLockdays().replace("锁定期", ""), "天", 0.58f));
        }

        helper.setText(R.id.bt_button, "立即投标");
        // Position of the last row before footers: with getItemCount 11 and one footer, 11 - 1 - 1
        // = 9, so only layout position 9 shows the extra space.
        if (helper.getLayoutPosition() == getItemCount() - 1 - getFooterLayoutCount()) {
            helper.getView(R.id.extra_space).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.extra_space).setVisibility(View.GONE);
        }


        List<ProjectLabelsBean> projectLabels = item.t.getProjectLabels();
        TagContainerLayout tclTagContainer = helper.getView(R.id.tcl_tag_container);
        // Holders are reused, so old tags are removed before this product's labels are added.
        tclTagContainer.removeAllTags();
        for(ProjectLabelsBean projectLabelsBean : projectLabels){
            tclTagContainer.addTag(projectLabelsBean.getLabel());
        }
        // Drops any listener left from an earlier binding; each enabled branch below sets a new
        // one, while the disabled branch leaves none.
        helper.getView(R.id.bt_button).setOnClickListener(null);

        final RoundButton roundButton = helper.getView(R.id.bt_button);
        TextView textView = helper.getView(R.id.tv_open_time);
        // Taken from the countdown helper rather than the bean; it is unboxed in the comparison
        // below.
        Long nextIsOpenTimeFlag = countTimer.getLeftTime(String.valueOf(item.t.getGoodsId()));
        if(!StringUtils.isEmpty(item.t.getLeftDesc())){
            textView.setVisibility(View.VISIBLE);
            textView.setText(item.t.getLeftDesc());
        }else{
            textView.setVisibility(View.INVISIBLE);
        }

        //是否可参与
        if(item.t.isCanJoin()){
            if (nextIsOpenTimeFlag > 0) {
                String presellDateStr = StringUtils.getPresellDateStr(item.t.getBeginSellingTime(),"yyyy年MM月dd日HH:mm开售");
                // The key is the name joined with the same date format used in setReminder, so a
                // reminder written there is found here on the next bind.
                if(calendarEvents.contains(item.t.getName()+presellDateStr)){
                    roundButton.setText("取消提醒");
                    roundButton.setTextColor(ViewUtils.getColor(R.color.blue_3e6fea));
                    roundButton.setBackgroundAndStroke(ViewUtils.getColor(R.color.white), 1.0f, ViewUtils.getColor(R.color.blue_3e6fea), ViewUtils.getColor(R.color.gray_F2F2F2F2));
                    roundButton.setEnabled(true);
                    roundButton.setOnClickListener(v -> onCancelReminderClick(roundButton,item,v));
                }else {
                    roundButton.setText("提醒我");
                    roundButton.setTextColor(ViewUtils.getColor(R.color.white));
                    roundButton.createBackgroundDrawable(ViewUtils.getColor(R.color.gold_F8D192), ViewUtils.getColor(R.color.gold_E4B569), ViewUtils.getColor(R.color.gold_CDA453));
                    roundButton.setEnabled(true);
                    roundButton.setOnClickListener(v -> onRemindClick(roundButton,item,v));
                }
            } else {
                roundButton.setText("立即投标");
                roundButton.setTextColor(ViewUtils.getColor(R.color.white));
                roundButton.createBackgroundDrawable(ViewUtils.getColor(R.color.blue_6F9CFF),ViewUtils.getColor(R.color.blue_4C6FFF),ViewUtils.getColor(R.color.blue_4E71FF));
                roundButton.setEnabled(true);
                roundButton.setOnClickListener(v -> onBuyClick(item,v));
            }
        }else {
            roundButton.setText("已约满");
            roundButton.setTextColor(ViewUtils.getColor(R.color.white));
            roundButton.createBackgroundDrawable(ViewUtils.getColor(R.color.gray_CECECE),ViewUtils.getColor(R.color.gray_CECECE),ViewUtils.getColor(R.color.gray_CECECE));
            roundButton.setEnabled(false);
        }

        // The whole row opens the order flow in every button state, including the disabled one.
        helper.itemView.setOnClickListener(v -> onItemClick(item,v));

        String label = item.t.getBuyLimit();
        // A non-empty purchase limit is shown as the tag text; an empty or null one hides the tag.
        if (!TextUtils.isEmpty(label)) {
            helper.setVisible(R.id.product_limit_tag, true).setText(R.id.product_limit_tag, label);
        } else {
            helper.setGone(R.id.product_limit_tag, false);
        }
    }

    //点击取消预约
    private void onCancelReminderClick(RoundButton roundButton,AuthorizeProductSectionBean item,View v) {
        setReminder(roundButton,item,false);
    }
    //点击预约
    private void onRemindClick(RoundButton roundButton,AuthorizeProductSectionBean item,View v) {
        setReminder(roundButton,item,true);
    }
    //点击购买
    private void onBuyClick(AuthorizeProductSectionBean item,View v) {
        startOrder(item.t);
    }
    //点击Item
    private void onItemClick(AuthorizeProductSectionBean item,View v) {
        startOrder(item.t);
    }
    //加入或者取消日历提醒
    private void setReminder(RoundButton roundButton,AuthorizeProductSectionBean item,boolean isReminding) {
        String presellDateStr = StringUtils.getPresellDateStr(item.t.getBeginSellingTime(),"yyyy年MM月dd日HH:mm开售");
        if(isReminding)
        {
            // The callback runs after the permission result, so the button changes happen only
            // then, and on denial nothing but the toast happens.
            PermissionUtils.permission("android.permission-group.CALENDAR").callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    if(CalendarOperator.writeEvent(activity,item.t.getName(),presellDateStr)){
                        calendarEvents=CalendarOperator.readEvent(activity);
                        roundButton.setText("取消提醒");
                        roundButton.setTextColor(ViewUtils.getColor(R.color.blue_3e6fea));
                        roundButton.setBackgroundAndStroke(ViewUtils.getColor(R.color.white), 1.0f, ViewUtils.getColor(R.color.blue_3e6fea), ViewUtils.getColor(R.color.gray_F2F2F2F2));
                        roundButton.setEnabled(true);
                        roundButton.setOnClickListener(v -> cancelReminder(roundButton, item, v));
                    }else {
                        ToastHelper.showText("加入日历提醒失败");
                    }
                }

                @Override
                public void onDenied() {
                    ToastHelper.showText("加入日历提醒功能需要此权限");
                }

                // Lets the new listener set inside the callback route back to setReminder to
                // remove the event.
                private void cancelReminder(RoundButton roundButton, AuthorizeProductSectionBean item, View v) {
                    setReminder(roundButton, item, false);
                }
            }).request();
        }else {
            // Same name-plus-date concatenation as the lookup in bindProductItem, so deletion
            // targets the event that lookup found.
            if(CalendarOperator.deleteCalendarEvent(activity,item.t.getName()+presellDateStr))
            {
                calendarEvents=CalendarOperator.readEvent(activity);
                roundButton.setText("提醒我");
                roundButton.setTextColor(ViewUtils.getColor(R.color.white));
                roundButton.createBackgroundDrawable(ViewUtils.getColor(R.color.gold_F8D192), ViewUtils.getColor(R.color.gold_E4B569), ViewUtils.getColor(R.color.gold_CDA453));
                roundButton.setEnabled(true);
                roundButton.setOnClickListener(v -> onSetReminderClick(roundButton, item, v));
            }else {
                ToastHelper.showText("取消失败");
            }
        }

    }

    private void onSetReminderClick(RoundButton roundButton, AuthorizeProductSectionBean item, View v) {
        setReminder(roundButton,item,true);
    }

    @Override
    public void onTimeChange(Long leftTime, BaseViewHolder viewHolder,Object objectItem) {
        final RoundButton roundButton = viewHolder.getView(R.id.bt_button);
        TextView textView = viewHolder.getView(R.id.tv_open_time);
        if(leftTime<=0){
            roundButton.setText("立即投标");
            roundButton.setTextColor(ViewUtils.getColor(R.color.white));
            roundButton.createBackgroundDrawable(ViewUtils.getColor(R.color.blue_6F9CFF),ViewUtils.getColor(R.color.blue_4C6FFF),ViewUtils.getColor(R.color.blue_4E71FF));
            roundButton.setEnabled(true);
            roundButton.setOnClickListener(v -> onCountdownEndClick(objectItem,v));
            textView.setVisibility(View.INVISIBLE);
        }
    }

    private void onCountdownEndClick(Object objectItem,View view) {
        // objectItem is the AuthorizeProductSectionBean stored by putObjectItem under the same
        // goodsId, so the cast matches what was registered.
        startOrder(((AuthorizeProductSectionBean)objectItem).t);
    }

    private void startOrder(ProductBean mBean) {
        // Not logged in: the login screen opens and no order starts.
        if (!SpUtil.isLogin()) {
            activity.startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity");
            return;
        }
        // When the deposit account check returns false, the method stops here without opening the
        // order screen.
        if(!DepositOpenChecker.create().checkOpenAccount(activity)) {
            return;
        }

        // The statistics event uses the bean's own remaining time, not the countdown helper's, and
        // is logged only for joinable products whose sale has begun.
        if (mBean.isCanJoin() && mBean.getLeftTime() <= 0) {
            StatisticsUtil.mobClickOnEvent(mContext,"Order_now");
        }

        // Order parameters sent to the payment screen: product id, type and period type, an amount
        // of "0", and a fixed JSON string marking the product as selected.
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", mBean.getGoodsId());
        map.put("goodsType", mBean.getGoodsType());
        map.put("randomPeriodType", mBean.getRandomPeriodType());
        map.put("orderAmount", "0");
        map.put("jsonParams", "{\"selected\": \"1\"}");
        activity.startActivity("com.sollelia.sollelia.module.pay.activity.AuthorizePayOrderActivity", map, false, "AUTHORIZE");
    }
}
