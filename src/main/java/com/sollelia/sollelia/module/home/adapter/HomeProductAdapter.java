/*
 * Drives a sectioned home-screen product list for a RecyclerView, where product rows carry a
 * purchase button that can count down to a sale start and set a calendar reminder. setNewData
 * records where the "今日推荐" rows sit and seeds a countdown timer with each product's remaining
 * time; the base section adapter then sends header rows to bindHeader and product rows to
 * bindProduct. Two extra row kinds, an empty follow placeholder and a follow-edit row, get their
 * own view types, holders and binding here. The shared showFollow flag picks which header tab is
 * highlighted and which rows collapse to zero size, so switching tabs only needs
 * notifyDataSetChanged. addProducts inserts followed products at the first recommend slot, which
 * exists only after setNewData has found it.
 */
package com.sollelia.sollelia.module.home.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.home.model.HomeProductSectionBean;
import com.sollelia.sollelia.module.home.model.ProductItemBean;
import com.sollelia.sollelia.module.lib.core.api.DepositOpenChecker;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.util.CalendarOperator;
import com.sollelia.sollelia.module.lib.core.util.CountTimeUtil;
import com.sollelia.sollelia.module.lib.core.util.PermissionUtils;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.StatisticsUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.lib.core.widget.layout.LabelsView;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registers itself both as the row click listener and as the timer's listener, so taps and
 * countdown ticks come back into this class.
 */
public class HomeProductAdapter extends BaseSectionQuickAdapter<HomeProductSectionBean, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener, CountTimeUtil.CountTimeListener {
    /**
     * Used to start screens, to read and write calendar events and as the context for statistics.
     */
    private BaseActivity activity;
    /**
     * Keyed by the goodsId string; it holds each product's remaining time, its bound holder and
     * its item, and calls onTimeChange with them.
     */
    private CountTimeUtil countTimer;
    /*今日推荐slot*/
    public int todayRecommendIndex = -1;
    /*第二个今日推荐slot*/
    public int secondTodayRecommendIndex;
    /**
     * The same list object handed to setNewData; addProducts inserts into it and hands it back.
     */
    private List<HomeProductSectionBean> sections = new ArrayList<>();
    /**
     * Calendar text read by CalendarOperator; a reminder counts as set when this text contains the
     * product name followed by its formatted start time.
     */
    private String calendarEvents;
    /**
     * When true the follow tab is active: followed rows and follow rows show and "今日推荐" product
     * rows collapse; when false the opposite holds.
     */
    private boolean showFollow = false;

    /**
     * Data starts as null, so nothing binds until setNewData is called.
     */
    public HomeProductAdapter(BaseActivity activity) {
        super(R.layout.home_product_item_layout, R.layout.home_product_header_layout, null);
        this.activity = activity;
        countTimer = new CountTimeUtil(this);
        setOnItemClickListener(this);
    }

    /**
     * Rescans the list on every call to record the recommend slots and reseed the timer, then
     * reads the calendar once so binding can check reminders without a query per row.
     */
    @Override
    public void setNewData(@Nullable List data) {
        // Clears the timer before reseeding, so goodsIds from the previous list stop ticking.
        countTimer.clear();
        this.sections = data;
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                // Header rows share the group name, so only non-header "今日推荐" rows count.
                // todayRecommendIndex is set only while it is still -1; every later match
                // overwrites secondTodayRecommendIndex, so it ends on the last match. Example:
                // [header, rec, rec, header, other] gives 1 and 2.
                if ("今日推荐".equals(((HomeProductSectionBean) data.get(i)).getGroupName())
                        && !((HomeProductSectionBean) data.get(i)).isHeader) {
                    if (todayRecommendIndex == -1) {
                        todayRecommendIndex = i;
                    } else {
                        secondTodayRecommendIndex = i;
                    }
                }

                // Rows with a null t register no time.
                if (((HomeProductSectionBean) data.get(i)).t != null) {
                    countTimer.putLeftTime(String.valueOf(((HomeProductSectionBean) data.get(i)).t.getGoodsId()),
                            ((HomeProductSectionBean) data.get(i)).t.getLeftTime());
                }
            }
        }

        calendarEvents = CalendarOperator.readEvent(activity);
        // Called last, so the indexes, timer times and calendar text are ready before any row
        // binds.
        super.setNewData(data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // followState 1 is the empty follow placeholder and 2 is the edit row; any other state
        // falls back to the base header or product type.
        if (mData.get(position).getFollowState() == 1) {
            return FOLLOW_EMPTY_VIEW_TYPE;
        } else if (mData.get(position).getFollowState() == 2) {
            return FOLLOW_EDIT_VIEW_TYPE;
        }
        return super.getDefItemViewType(position);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The follow rows use their own layouts instead of the product or header layout given to
        // the constructor.
        if (viewType == FOLLOW_EMPTY_VIEW_TYPE) {
            return createBaseViewHolder(getItemView(R.layout.home_product_follow_empty, parent));
        }

        if (viewType == FOLLOW_EDIT_VIEW_TYPE) {
            return createBaseViewHolder(getItemView(R.layout.home_product_follow_edit, parent));
        }
        return super.onCreateDefViewHolder(parent, viewType);
    }

    /**
     * View type ids for the two follow rows; they have to differ from the base adapter's own view
     * types.
     */
    protected static final int FOLLOW_EMPTY_VIEW_TYPE = 0x1111;
    protected static final int FOLLOW_EDIT_VIEW_TYPE = 0x2222;

    @Override
    protected boolean isFixedViewType(int type) {
        // Adds the follow rows to the base adapter's fixed types, the same group as section
        // headers.
        return super.isFixedViewType(type) || type == FOLLOW_EMPTY_VIEW_TYPE || type == FOLLOW_EDIT_VIEW_TYPE;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int type = holder.getItemViewType();
        // Follow rows skip the base binding, which would pass them to convert as products. The
        // adapter position includes header layouts, so it is shifted into the data list: with one
        // header layout, position 5 reads item 4.
        if (type == FOLLOW_EMPTY_VIEW_TYPE) {
            bindFollowEmptyItem(holder, getItem(position - getHeaderLayoutCount()));
        } else if (type == FOLLOW_EDIT_VIEW_TYPE) {
            bindFollowEditItem(holder, getItem(position - getHeaderLayoutCount()));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    private void bindFollowEditItem(BaseViewHolder holder, HomeProductSectionBean homeProductSectionBean) {
        // Visible only on the follow tab; otherwise it collapses to zero size.
        setViewShown(showFollow, holder.itemView);
        holder.getView(R.id.bt_edit_follow).setOnClickListener(v -> {
            // Opens the screen for managing followed projects.
            activity.startActivity("com.sollelia.sollelia.module.user.activity.MyFocusProjectActivity");
        });
    }

    private void bindFollowEmptyItem(BaseViewHolder holder, HomeProductSectionBean homeProductSectionBean) {
        // Same visibility rule as the edit row; the button opens the same screen.
        setViewShown(showFollow, holder.itemView);
        holder.getView(R.id.bt_follow).setOnClickListener(v -> {
            activity.startActivity("com.sollelia.sollelia.module.user.activity.MyFocusProjectActivity");
        });
    }

    @Override
    protected void convertHead(BaseViewHolder helper, HomeProductSectionBean item) {

        bindHeader(helper, item);
    }

    protected void bindHeader(BaseViewHolder helper, HomeProductSectionBean item) {
        // Only the "今日推荐" header shows both tabs. showFollow chooses which tab gets the large bold
        // style and its underline.
        if ("今日推荐".equals(item.getGroupName())) {
            helper.getView(R.id.home_header_b).setVisibility(View.VISIBLE);
            helper.getView(R.id.home_header_b_icon).setVisibility(View.VISIBLE);
            helper.getView(R.id.v_line).setVisibility(View.VISIBLE);
            TextView tvRecommend = helper.getView(R.id.home_header);
            TextView tvFollow = helper.getView(R.id.home_header_b);

            if (showFollow) {
                helper.getView(R.id.line_header_b).setVisibility(View.VISIBLE);
                helper.getView(R.id.line_header).setVisibility(View.GONE);
                styleHeaderTabs(tvFollow, tvRecommend);
            } else {
                helper.getView(R.id.line_header).setVisibility(View.VISIBLE);
                helper.getView(R.id.line_header_b).setVisibility(View.GONE);
                styleHeaderTabs(tvRecommend, tvFollow);
            }
            // Each listener stores the choice under HOME_SHOW_FOLLOW, which addProducts reads back
            // on refresh, then rebinds every row so each row's visibility follows the new flag.
            View.OnClickListener showFollowListener = (v) -> {
                showFollow = true;
                SpUtil.saveBoolean(SpUtil.HOME_SHOW_FOLLOW, true);
                notifyDataSetChanged();
            };

            View.OnClickListener hideFollowListener = (v) -> {
                showFollow = false;
                SpUtil.saveBoolean(SpUtil.HOME_SHOW_FOLLOW, false);
                notifyDataSetChanged();
            };
            helper.getView(R.id.home_header).setOnClickListener(hideFollowListener);
            helper.getView(R.id.home_header_icon).setOnClickListener(hideFollowListener);
            helper.getView(R.id.home_header_b).setOnClickListener(showFollowListener);
            helper.getView(R.id.home_header_b_icon).setOnClickListener(showFollowListener);

        } else {
            // Holders are recycled, so a plain header resets the tab styles, listeners and extra
            // views a "今日推荐" header may have left on it.
            styleHeaderTabs(helper.getView(R.id.home_header), helper.getView(R.id.home_header_b));
            helper.getView(R.id.home_header).setOnClickListener(null);
            helper.getView(R.id.home_header_icon).setOnClickListener(null);
            helper.getView(R.id.home_header_b).setVisibility(View.GONE);
            helper.getView(R.id.home_header_b_icon).setVisibility(View.GONE);
            helper.getView(R.id.line_header_b).setVisibility(View.GONE);
            helper.getView(R.id.line_header).setVisibility(View.GONE);
            helper.getView(R.id.v_line).setVisibility(View.GONE);
        }
        // Set in both branches, so the left tab always shows the section's own group name.
        helper.setText(R.id.home_header, item.getGroupName());
    }

    /**
     * A hidden row gets zero width and height as well as GONE, so it takes no space in the list;
     * showing it restores full width and wrap-content height. The view's layout params have to be
     * RecyclerView.LayoutParams for the cast to succeed.
     */
    public void setViewShown(boolean show, View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (show) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setVisibility(View.VISIBLE);

        } else {
            view.setVisibility(View.GONE);
            params.height = 0;
            params.width = 0;
        }
        view.setLayoutParams(params);
    }
    /**
     * tv1 gets the selected look (20sp, bold, dark) and tv2 the unselected look (16sp, normal,
     * grey).
     */
    private void styleHeaderTabs(TextView tv1, TextView tv2) {
        tv2.setTextColor(ViewUtils.getColor(R.color.gray_9FA5AF));
        tv2.setTextSize(16);
        tv2.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));

        tv1.setTextColor(ViewUtils.getColor(R.color.black_0E142D));
        tv1.setTextSize(20);
        tv1.setTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD));
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeProductSectionBean item) {
        bindProduct(helper, item);
    }

    /**
     * Follow state 3 marks products added by addProducts. On the recommend tab those rows
     * collapse; on the follow tab the "今日推荐" rows collapse instead. Only the rows that stay
     * visible are registered with the timer.
     */
    protected void bindProduct(BaseViewHolder helper, HomeProductSectionBean item) {
        /*如果没有关注就不显示*/
        if (!showFollow && item.getFollowState() == 3) {
            setViewShown(false, helper.itemView);
            return;
        }

        /*如果显示关注，且是今日推荐就不显示*/
        if (showFollow && "今日推荐".equals(item.getGroupName())) {
            setViewShown(false, helper.itemView);
            return;
        }
        setViewShown(true, helper.itemView);
        // Registering by goodsId lets the timer's tick reach the holder currently bound to this
        // product.
        countTimer.putBaseViewHolder(String.valueOf(item.t.getGoodsId()), helper);
        countTimer.putObjectItem(String.valueOf(item.t.getGoodsId()), item);

        // 标题
        helper.setText(R.id.home_product_title, item.t.getName())
                .setGone(R.id.home_product_coupon_tag, item.t.isCanCoupon())
                .setText(R.id.home_product_interest, item.t.getInterest())
                .setVisible(R.id.home_product_bline, item.isShowBottomLine());

        // 标签，最多显示两个
        LabelsView labelsView = helper.getView(R.id.home_product_labels);
        // Takes only the first two labels when there are more.
        if (item.t.getProjectLabels().size() > 2) {
            labelsView.setLabels(item.t.getProjectLabels().subList(0, 2));
        } else {
            labelsView.setLabels(item.t.getProjectLabels());
        }
        DimmedText lockdaysValue = helper.getView(R.id.home_product_lockdays);
        TextView lockdaysUnit = helper.getView(R.id.home_product_lockdays_unit);

        TextView expectInterestUnit1 = helper.getView(R.id.home_product_expect_interest_unit1);
        TextView expectInterestUnit2 = helper.getView(R.id.home_product_expect_interest_unit2);
        DimmedText expectInterestValue = helper.getView(R.id.home_product_expect_interest);

        String lockdays = item.t.getLockdays();
        String expectInterest = item.t.getExpectInterest();

        // 锁定期、预计利息的数值和单位分开显示
        if (!TextUtils.isEmpty(lockdays)) {
            // Splits the number from its unit: "30天锁定期" and "30天" both give "30", followed by the
            // fixed unit text.
            lockdaysValue.setText(lockdays.replace("天锁定期", "").replace("天", ""));
            lockdaysUnit.setText("天锁定期");
            lockdaysUnit.setVisibility(View.VISIBLE);
            lockdaysValue.setVisibility(View.VISIBLE);
        } else {
            lockdaysUnit.setVisibility(View.GONE);
            lockdaysValue.setVisibility(View.GONE);
        }

        // Only the "万元预计利息" form is split: "1.5万元预计利息" shows "1.5" with the unit. Any other text
        // is shown whole in the first unit view, and the number and second unit are hidden.
        if (!TextUtils.isEmpty(expectInterest) && expectInterest.contains("万元预计利息")) {
            expectInterestValue.setText(expectInterest.replace("万元预计利息", "").replace("元", ""));
            expectInterestUnit1.setText("万元预计利息");
            expectInterestUnit1.setVisibility(View.VISIBLE);
            expectInterestUnit2.setVisibility(View.VISIBLE);
            expectInterestValue.setVisibility(View.VISIBLE);
        } else {
            expectInterestUnit1.setText(expectInterest);
            expectInterestUnit1.setVisibility(View.VISIBLE);
            expectInterestUnit2.setVisibility(View.GONE);
            expectInterestValue.setVisibility(View.GONE);
        }

        RoundButton button = helper.getView(R.id.home_product_button);

        // The remaining time seeded in setNewData and kept current by the timer.
        Long leftTime = countTimer.getLeftTime(String.valueOf(item.t.getGoodsId()));

        TextView tvOpenTime = helper.getView(R.id.tv_open_time);
        if (!StringUtils.isEmpty(item.t.getLeftDesc())) {
            tvOpenTime.setVisibility(View.VISIBLE);
            tvOpenTime.setText(item.t.getLeftDesc());
        } else {
            // INVISIBLE rather than GONE, so the row keeps its space.
            tvOpenTime.setVisibility(View.INVISIBLE);
        }
        // Three button states: joinable with time left shows a reminder toggle; joinable with no
        // time left shows "立即投标", made non-clickable so the tap falls through to the row's click
        // handler; not joinable shows a disabled "已约满".
        if (item.t.isCanJoin()) {
            // 倒计时中
            if (leftTime > 0) {
                // The date pattern must match updateRemind's, because both build the
                // name-plus-date text used to find the calendar event.
                String startDate = StringUtils.getPresellDateStr(item.t.getBeginSellingTime(), "yyyy年MM月dd日HH:mm开售");
                // An existing event with this name and start time means the button offers to
                // cancel it instead.
                if (calendarEvents.contains(item.t.getName() + startDate)) {
                    button.setText("取消提醒");
                    button.setTextColor(ViewUtils.getColor(R.color.blue_3e6fea));
                    button.setBackgroundAndStroke(ViewUtils.getColor(R.color.white), 1, ViewUtils.getColor(R.color.blue_3e6fea), ViewUtils.getColor(R.color.gray_F2F2F2F2));
                    button.setEnabled(true);
                    button.setOnClickListener((v) -> onCancelRemindClick(button, item, v));
                } else {
                    button.setText("提醒我");
                    button.setTextColor(ViewUtils.getColor(R.color.white));
                    button.createBackgroundDrawable(ViewUtils.getColor(R.color.gold_E4B569), ViewUtils.getColor(R.color.gold_F8D192), ViewUtils.getColor(R.color.gold_CDA453));
                    button.setEnabled(true);
                    button.setOnClickListener((v) -> onRemindClick(button, item, v));
                }
            } else {
                button.setText("立即投标");
                button.setTextColor(ViewUtils.getColor(R.color.white));
                button.createBackgroundDrawable(ViewUtils.getColor(R.color.blue_6F9CFF), ViewUtils.getColor(R.color.blue_4C6FFF), ViewUtils.getColor(R.color.blue_4E71FF));
                button.setEnabled(true);
                button.setClickable(false);
            }
        } else {
            button.setText("已约满");
            button.setTextColor(ViewUtils.getColor(R.color.white));
            button.createBackgroundDrawable(ViewUtils.getColor(R.color.gray_9FA5AF), ViewUtils.getColor(R.color.gray_9FA5AF), ViewUtils.getColor(R.color.gray_9FA5AF));
            button.setEnabled(false);
        }
    }

    private void onCancelRemindClick(RoundButton button, HomeProductSectionBean item, View v) {
        updateRemind(button, item, false);
    }

    private void onRemindClick(RoundButton button, HomeProductSectionBean item, View v) {
        updateRemind(button, item, true);
    }

    /**
     * is true adds a reminder after the calendar permission is granted; is false deletes the event
     * matched by name plus start time. On success calendarEvents is reread, so a later rebind
     * shows the same state, and the button is switched in place with a listener for the opposite
     * action.
     */
    private void updateRemind(RoundButton button, HomeProductSectionBean item, boolean is) {
        String startDate = StringUtils.getPresellDateStr(item.t.getBeginSellingTime(), "yyyy年MM月dd日HH:mm开售");

        if (is) {
            PermissionUtils.permission("android.permission-group.CALENDAR").callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    // Shadows the outer flag; this one is the result of writing the event.
                    boolean is = CalendarOperator.writeEvent(activity, item.t.getName(), startDate);
                    if (is) {
                        // Rereads the calendar so bindProduct's contains check sees the new event.
                        calendarEvents = CalendarOperator.readEvent(activity);
                        button.setText("取消提醒");
                        button.setTextColor(ViewUtils.getColor(R.color.blue_3e6fea));
                        button.setBackgroundAndStroke(ViewUtils.getColor(R.color.white), 1, ViewUtils.getColor(R.color.blue_3e6fea), ViewUtils.getColor(R.color.gray_F2F2F2F2));
                        button.setEnabled(true);
                        button.setOnClickListener((v) -> {
                            rebindCancelRemind(button, item, v);
                        });
                    } else {
                        ToastHelper.showText("加入日历提醒失败");
                    }
                }

                // Wired to the cancel state set just above, so the next tap removes the event.
                private void rebindCancelRemind(RoundButton button, HomeProductSectionBean item, View v) {
                    updateRemind(button, item, false);
                }

                @Override
                public void onDenied() {
                    ToastHelper.showText("加入日历提醒功能需要此权限");
                }
            }).request();
        } else {
            // Deletion uses the same name-plus-date text that the contains check in bindProduct
            // looks for.
            boolean deleted = CalendarOperator.deleteCalendarEvent(activity, item.t.getName() + startDate);
            if (deleted) {
                calendarEvents = CalendarOperator.readEvent(activity);
                button.setText("提醒我");
                button.setTextColor(ViewUtils.getColor(R.color.white));
                button.createBackgroundDrawable(ViewUtils.getColor(R.color.gold_E4B569), ViewUtils.getColor(R.color.gold_F8D192), ViewUtils.getColor(R.color.gold_CDA453));
                button.setEnabled(true);
                button.setOnClickListener((v) -> {
                    onRemindButtonClick(button, item, v);
                });
                ToastHelper.showText("取消成功");
            } else {
                ToastHelper.showText("取消失败");
            }
        }
    }

    private void onRemindButtonClick(RoundButton button, HomeProductSectionBean item, View v) {
        updateRemind(button, item, true);
    }

    /**
     * Only the zero crossing of a joinable product changes anything. The button switches to the
     * purchase state and the open-time text is hidden. The left time is written back to the item,
     * so the AUTHORIZE branch of onItemClick sees a time at or below zero.
     */
    @Override
    public void onTimeChange(Long leftTime, BaseViewHolder helper, Object t) {
        RoundButton button = helper.getView(R.id.home_product_button);
        if (leftTime <= 0 && ((HomeProductSectionBean) t).t.isCanJoin()) {
            button.setText("立即投标");
            helper.getView(R.id.tv_open_time).setVisibility(View.INVISIBLE);
            button.setTextColor(ViewUtils.getColor(R.color.white));
            button.createBackgroundDrawable(ViewUtils.getColor(R.color.blue_6F9CFF), ViewUtils.getColor(R.color.blue_4C6FFF), ViewUtils.getColor(R.color.blue_4E71FF));
            button.setEnabled(true);
            button.setClickable(false);
            ((HomeProductSectionBean) t).t.setCanJoin(true);
            ((HomeProductSectionBean) t).t.setLeftTime(leftTime);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the data list, so headers and follow rows can arrive here; those with a
        // null t are ignored.
        HomeProductSectionBean item = (HomeProductSectionBean) adapter.getData().get(position);
        if (item.t == null) return;
        // Products with a target URL open it in a web page. "TASTE" products first send a
        // logged-out user to login, passing "HOME".
        if (!TextUtils.isEmpty(item.t.getTargetUrl())) {
            // 体验标未登录时先去登录
            if (item.t.getGoodsType().equals("TASTE") && !SpUtil.isLogin()) {
                activity.startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity", null, true, "HOME");
            } else {
                ViewUtils.toH5Activity(activity, item.t.getTargetUrl());
            }
            return;
        }
        // Native detail screens need login and then a passing account check; each failed step
        // stops the click.
        if (!SpUtil.isLogin()) {
            activity.startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity");
            return;
        }
        if (!DepositOpenChecker.create().checkOpenAccount(activity)) {
            return;
        }
        // Types other than the three listed do nothing after the checks.
        switch (item.t.getGoodsType()) {
            case "ACTIVE_TRANSFER":
                HashMap<String, Object> properties2 = new HashMap<>(2);
                properties2.put("applyKey", item.t.getApplyKey());
                properties2.put("issueKey", item.t.getIssueKey());
                activity.startActivity("com.sollelia.sollelia.module.product.activity.ClaimsTransferDetailActivity", properties2);
                break;
            case "ACTIVE":
                HashMap<String, Object> properties3 = new HashMap<>(2);
                // 活动项目，传入goodsId
                properties3.put("goodsId", item.t.getGoodsId());
                activity.startActivity("com.sollelia.sollelia.module.product.activity.SubjectDetailActivity", properties3);
                break;

            case "AUTHORIZE":
                // The statistics event is sent only when the product can be bought right now.
                if (item.t.isCanJoin() && item.t.getLeftTime() <= 0) {
                    StatisticsUtil.mobClickOnEvent(activity, "Order_now");
                }
                HashMap<String, Object> properties4 = new HashMap<>(2);
                // goodsId is sent as a string here, while the "ACTIVE" branch passes it unchanged.
                properties4.put("goodsId", item.t.getGoodsId() + "");
                properties4.put("goodsType", item.t.getGoodsType());
                properties4.put("randomPeriodType", item.t.getRandomPeriodType());
                activity.startActivity("com.sollelia.sollelia.module.pay.activity.AuthorizePayOrderActivity", properties4, false, "AUTHORIZE");
                break;
        }
    }

    public void addProducts(List<ProductItemBean> data, boolean refresh) {
        // A refresh restores the saved tab choice; any other call goes back to the recommend tab.
        if (refresh) {
            showFollow = SpUtil.getBoolean(SpUtil.HOME_SHOW_FOLLOW, false);
        } else {
            showFollow = false;
        }
        // Without a recommend slot from an earlier setNewData there is nowhere to insert, and the
        // list is left as it is.
        if (todayRecommendIndex == -1) {
            return;
        }
        // With no followed products a single placeholder (state 1) goes before the first recommend
        // row. Otherwise each product becomes a state-3 row followed by one edit row (state 2).
        // Example: slot 1 and two products give [header, p1, p2, edit, rec, ...].
        if (data == null || data.isEmpty()) {
            HomeProductSectionBean follow = new HomeProductSectionBean(false);
            follow.setFollowState(1);
            sections.add(todayRecommendIndex, follow);
        } else {
            List<HomeProductSectionBean> newSections = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                HomeProductSectionBean section = new HomeProductSectionBean(data.get(i));
                section.setFollowState(3);
                newSections.add(section);
            }
            HomeProductSectionBean edit = new HomeProductSectionBean(false);
            edit.setFollowState(2);
            newSections.add(edit);
            sections.addAll(todayRecommendIndex, newSections);
        }

        // Resubmits the grown list, so the timer and calendar text also cover the inserted rows.
        setNewData(sections);
    }
}
