/*
 * A list screen of the projects a coupon can be used on, driven by values in the screen's params
 * map (typeName, goodsType, storeId, couponId, isUnEnable, isCardCoupon). getUrl picks a paged or
 * unpaged endpoint from goodsType and storeId, and parseList turns the response's "list" field
 * into ProductBean rows. PlanAdapter binds each row and keeps its button in step with a countdown
 * and with calendar reminders. Every row tap and tender tap goes through openProduct. openProduct
 * then shows an exchange dialog, opens a web page, asks for login, or starts a tender screen
 * chosen by goods type.
 */
package com.sollelia.sollelia.module.product.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.api.DepositOpenChecker;
import com.sollelia.sollelia.module.lib.core.base.BaseListActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseListViewModel;
import com.sollelia.sollelia.module.lib.core.model.ProductBean;
import com.sollelia.sollelia.module.lib.core.model.ProjectLabelsBean;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.CalendarOperator;
import com.sollelia.sollelia.module.lib.core.util.CountTimeUtil;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.PermissionUtils;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.androidtagview.TagContainerLayout;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.dialog.RemindDialog;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 优惠券专享项目列表
 */
public class CouponPlanListActivity extends BaseListActivity<Product, BaseListViewModel<Product>> {
    /**
     * Set in initAdapter from the params map; when null or empty, getUrl uses the unpaged
     * plan-list endpoint.
     */
    private String goodsType;
    /**
     * Appended as the last path segment of both URLs built in getUrl.
     */
    private String storeId;
    private String typeName;
    @Override
    public void initView() {
        // Read from the params map; when the key is absent, the title falls back to "产品列表" and
        // typeName stays null.
        Object typeNameObj = getParamsMap().get("typeName");
        super.initView();
        if (typeNameObj != null) {
            typeName = (String) typeNameObj;
            mTitleBar.setTitleBar(typeName);
        } else {
            mTitleBar.setTitleBar("产品列表");
        }

        // Starts the first load once the title is set; the request URL comes from getUrl, which
        // depends on goodsType and storeId read in initAdapter.
        mViewModel.load();
    }

    @Override
    public void initAdapter(BaseQuickAdapter adapter) {
        super.initAdapter(adapter);
        // Casts to String, so a value of another type in the params map throws ClassCastException
        // here.
        goodsType = (String) getParamsMap().get("goodsType");
         storeId = (String) getParamsMap().get("storeId");
        TextView header = new TextView(this);
        header.setTextSize(14);
        header.setTextColor(Color.parseColor("#9fa5af"));
        header.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        header.setPadding(ViewUtils.dp2px(this, 20), ViewUtils.dp2px(this, 20)
                , ViewUtils.dp2px(this, 20), ViewUtils.dp2px(this, 20));
        // Header text embeds typeName, so it reflects whatever value that field holds when the
        // adapter is set up.
        header.setText("此" + typeName + "适用于投标以下项目：");
        adapter.setHeaderView(header);
        // Lets the header show together with the empty view, so the explanation stays visible when
        // no projects come back.
        adapter.setHeaderAndEmpty(true);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new PlanAdapter();
    }


    private void openProduct(ProductBean product) {
        // When isUnEnable is true, every tap is ignored; a missing key or false lets the tap
        // through.
        Object isUnEnable = getParamsMap().get("isUnEnable");
        if (isUnEnable != null && (boolean)isUnEnable) {
            //不可点击
            return;

        }
        Object isCardCouponObj = getParamsMap().get("isCardCoupon");
        // For a card coupon, nothing is opened; the user only confirms the exchange, and
        // onExchangeConfirmed closes the screen.
        if (isCardCouponObj != null && (boolean) isCardCouponObj) {//如果是卡片卷
            RemindDialog dialog = new RemindDialog(CouponPlanListActivity.this);
            dialog.setTitle("优惠券兑换成功后，可以用于投标该项目")
                    .setDescVisibility(View.GONE)
                    .setCancelText("再想想")
                    .setSureText("立即兑换")
                    .setSureClickListener(btnSure -> onExchangeConfirmed(dialog, btnSure))
                    .show();
        } else {
            // A non-empty targetUrl opens a web page instead of a tender screen; "TASTE" products
            // first send a logged-out user to the login screen.
            if (!TextUtils.isEmpty(product.getTargetUrl())) {
                //需要h5 类型
                if ("TASTE".equals(product.getGoodsType()) && !SpUtil.isLogin()) {
                    startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity");
                    return;
                }
                ViewUtils.toH5Activity(this, "", product.getTargetUrl());

            } else {//按产品类型跳转到投标页面
                // Stops when the deposit-account check returns false; the checker runs against the
                // current activity.
                if (!DepositOpenChecker.create().checkOpenAccount(getBaseActivity())) {
                    return;
                }
                // Extras for the tender screen: the product's keys and type, an order amount of
                // "0", and the couponId taken from this screen's own params.
                HashMap<String, Object> map = new HashMap<>();
                map.put("applyKey",product.getApplyKey());
                map.put("issueKey",product.getIssueKey());
                map.put("goodsId",product.getGoodsId());
                map.put("goodsType",product.getGoodsType());
                map.put("randomPeriodType",product.getRandomPeriodType());
                map.put("orderAmount", "0");
                map.put("couponId",getParamsMap().get("couponId"));
                // FINANCEPLAN and AUTHORIZE both start AuthorizePayOrderActivity, AUTHORIZE with
                // the extra arguments false and "AUTHORIZE"; BIDDING_TRANSFER opens the claims
                // transfer detail; any other type does nothing.
                switch (product.getGoodsType()) {
                    case "FINANCEPLAN":
                        startActivity("com.sollelia.sollelia.module.pay.activity.AuthorizePayOrderActivity", map);
                        break;
                    case "BIDDING_TRANSFER":
                        startActivity("com.sollelia.sollelia.module.product.activity.ClaimsTransferDetailActivity", map);
                        break;
                    case "AUTHORIZE":
                        startActivity("com.sollelia.sollelia.module.pay.activity.AuthorizePayOrderActivity", map, false, "AUTHORIZE");

                    default:
                        break;
                }
            }
        }
    }

    private void onExchangeConfirmed(RemindDialog dialog, View btnSure) {
        // Closes the screen and passes back this screen's own params map, then dismisses the
        // dialog.
        finishActivity(false, (HashMap<String, Object>) getParamsMap());
        dialog.dismiss();
    }

    @Override
    public List parseList(XsBaseResponse response) {
        // Reads the "list" field of the response data object as a JSON string and deserializes it
        // with Gson into an ArrayList of ProductBean.
        return (ArrayList<ProductBean>) GsonUtil.changeGsonToList(response.getDataObject().optString("list"), new TypeToken<ArrayList<ProductBean>>() {
        }.getType());
    }

    @Override
    public String getUrl() {
        if (!TextUtils.isEmpty(goodsType)) {
            // Paged form, e.g. page 1, page size 10, goodsType "FINANCEPLAN", storeId "5" gives
            // userCouponListSecondUrl + "1/10/FINANCEPLAN/5".
            return ApiEndpoints.userCouponListSecondUrl + mViewModel.getmPage() + "/" + mViewModel.getmPageSize() +"/" + goodsType+"/"  + storeId;
        } else {
            // Unpaged form: carries only storeId, so every page number yields the same URL.
            return ApiEndpoints.baseUrl + "usercoupon/plan/list/" + storeId;
        }
    }


    @Override
    public HashMap<String, String> getParams(int cache, int page) {
        // No extra parameters; everything the request needs is in the path built by getUrl.
        return null;
    }

    @Override
    public int getRequestMethod() {
        return 0;
    }

    /**
     * Implements CountTimeListener, so countTimeUtil reports ticks through onTimeChange with the
     * holder and item registered for each goods id.
     */
    private class PlanAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> implements CountTimeUtil.CountTimeListener {
        /**
         * Keyed by String.valueOf(goodsId): it holds each product's left time, its current view
         * holder and its item.
         */
        private CountTimeUtil countTimeUtil = new CountTimeUtil(this);
        /**
         * Text of the calendar's events, read once per data set and again after each add or
         * delete; bindItem checks it with contains to see whether a reminder exists.
         */
        private String calendarEvent;

        public PlanAdapter() {
            super(R.layout.product_pager_authorize_item, null);
        }

        @Override
        public void setNewData(@Nullable List<ProductBean> data) {
            // Clears the countdown state before the new data's left times are registered under
            // their goods ids.
            countTimeUtil.clear();
            if (data != null && data.size() > 0) {
                for (ProductBean product : data) {
                    countTimeUtil.putLeftTime(String.valueOf(product.getGoodsId()), product.getLeftTime());
                }
            }
            // Reads the calendar once for the whole list rather than once per bound row.
            calendarEvent=CalendarOperator.readEvent(getBaseActivity());
            super.setNewData(data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, ProductBean product) {
            // Re-registers the holder on every bind, because a recycled holder may now show a
            // different product and ticks must reach the right row.
            countTimeUtil.putBaseViewHolder(String.valueOf(product.getGoodsId()), helper);
            countTimeUtil.putObjectItem(String.valueOf(product.getGoodsId()), product);
            helper.setText(R.id.tv_product_title, product.getName());
            helper.setText(R.id.tv_product_interest, StringUtils.formatInterest(product.getInterest()));
            // Strips the "锁定期" prefix, e.g. "锁定期30天" becomes "30天", before formatting around "天"
            // with 0.5f.
            helper.setText(R.id.tv_product_period, StringUtils.getSpannableSplitAfterStringBuilder(
                    product.getLockdays().replace("锁定期", ""), "天", 0.5f));

            helper.setText(R.id.bt_button, "立即投标");

            List<ProjectLabelsBean> list = product.getProjectLabels();
            TagContainerLayout tag = helper.getView(R.id.tcl_tag_container);
            // Holders are recycled, so old tags are removed before this product's labels are
            // added.
            tag.removeAllTags();
            for (ProjectLabelsBean bean : list) {
                tag.addTag(bean.getLabel());
            }

            // Drops any listener left from a previous bind; each branch below sets its own
            // listener or leaves none.
            helper.getView(R.id.bt_button).setOnClickListener(null);
            RoundButton bt_button = helper.getView(R.id.bt_button);
            TextView tvProductTime = helper.getView(R.id.tv_open_time);
            if (!StringUtils.isEmpty(product.getLeftDesc())) {
                tvProductTime.setVisibility(View.VISIBLE);
                tvProductTime.setText(product.getLeftDesc());
            } else {
                // INVISIBLE rather than GONE keeps the row height the same whether or not a
                // description is shown.
                tvProductTime.setVisibility(View.INVISIBLE);
            }
            // Taken from countTimeUtil, where setNewData stored it, rather than read from the
            // product.
            Long leftTime = countTimeUtil.getLeftTime(String.valueOf(product.getGoodsId()));
            // Not joinable shows a disabled "已约满" button. Joinable with time left shows a reminder
            // toggle. Joinable with no time left shows the tender button.
            if (product.isCanJoin()) {
                if (leftTime > 0) {
                    String presellDateStr = StringUtils.getPresellDateStr(product.getBeginSellingTime(), "yyyy年MM月dd日HH:mm开售");
                    // The key is the product name plus the formatted presale date, the same string
                    // updateReminder passes when deleting the event.
                    if (calendarEvent.contains(product.getName() + presellDateStr)) {
                        bt_button.setText("取消提醒");
                        bt_button.setTextColor(ViewUtils.getColor(R.color.blue_3e6fea));
                        bt_button.setBackgroundAndStroke(ViewUtils.getColor(R.color.white),
                                1.0f,
                                ViewUtils.getColor(R.color.blue_3e6fea), ViewUtils.getColor(R.color.gray_F2F2F2F2));
                        bt_button.setEnabled(true);
                        bt_button.setOnClickListener(v -> cancelRemind(bt_button, product, v));
                    } else {
                        bt_button.setText("提醒我");
                        bt_button.setTextColor(ViewUtils.getColor(R.color.white));
                        bt_button.createBackgroundDrawable(ViewUtils.getColor(R.color.gold_F8D192),
                                ViewUtils.getColor(R.color.gold_E4B569),
                                ViewUtils.getColor(R.color.gold_CDA453));
                        bt_button.setEnabled(true);
                        bt_button.setOnClickListener(v -> remind(bt_button, product, v));

                    }
                } else {
                    bt_button.setText("立即投标");
                    bt_button.setTextColor(ViewUtils.getColor(R.color.white));
                    bt_button.createBackgroundDrawable(ViewUtils.getColor(R.color.blue_6F9CFF),
                            ViewUtils.getColor(R.color.blue_4C6FFF),
                            ViewUtils.getColor(R.color.blue_4E71FF));
                    bt_button.setEnabled(true);
                    bt_button.setClickable(false);
                    helper.getView(R.id.bt_button).setOnClickListener(view -> onJoinClick(product, view));
                }

            } else {
                bt_button.setText("已约满");
                bt_button.setTextColor(ViewUtils.getColor(R.color.white));
                bt_button.createBackgroundDrawable(ViewUtils.getColor(R.color.gray_CECECE),
                        ViewUtils.getColor(R.color.gray_CECECE),
                        ViewUtils.getColor(R.color.gray_CECECE));
                bt_button.setEnabled(false);
            }
            // A row tap always goes to openProduct, whatever state the button is in; openProduct
            // applies the isUnEnable and card-coupon checks.
            helper.itemView.setOnClickListener(v -> onItemClick(product, v));
        }

        /**
         * Removes the calendar reminder; the view argument is not used.
         */
        private void cancelRemind(RoundButton bt_button, ProductBean product, View v) {
            updateReminder(bt_button, product, false);
        }


        /**
         * Adds a calendar reminder; the view argument is not used.
         */
        private void remind(RoundButton bt_button, ProductBean product, View v) {
            updateReminder(bt_button, product,  true);
        }

        private void onJoinClick(ProductBean pro, View v) {
            openProduct(pro);

        }

        private void onItemClick(ProductBean pro, View v) {
           openProduct(pro);
        }
        /**
         * When adding, it requests the calendar permission group and writes the event only after
         * the permission is granted. When removing, it deletes by name plus date without asking.
         * After a successful change it refreshes calendarEvent and flips the button's state, text,
         * colors and listener.
         */
        private void updateReminder(RoundButton bt_button, ProductBean product,  boolean isRemind) {
            String presellDateStr = StringUtils.getPresellDateStr(product.getBeginSellingTime(), "yyyy年MM月dd日HH:mm开售");
            if(isRemind)
                PermissionUtils.permission("android.permission-group.CALENDAR")
                        .callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                // On success the cached calendar text is re-read, so later binds
                                // of this row show "取消提醒".
                                if(CalendarOperator.writeEvent(getBaseActivity(),product.getName(),presellDateStr)){
                                    calendarEvent=CalendarOperator.readEvent(getBaseActivity());
                                    bt_button.setText("取消提醒");
                                    bt_button.setTextColor(ViewUtils.getColor(R.color.blue_3e6fea));
                                    bt_button.setBackgroundAndStroke(ViewUtils.getColor(R.color.white),
                                            1.0f,
                                            ViewUtils.getColor(R.color.blue_3e6fea), ViewUtils.getColor(R.color.gray_F2F2F2F2));
                                    bt_button.setEnabled(true);
                                    // The new listener toggles back, so repeated taps alternate
                                    // between adding and removing the reminder.
                                    bt_button.setOnClickListener(v -> onCancelRemindClick(bt_button, product, v));
                                }else {
                                    ToastHelper.showText("加入日历提醒失败");
                                }


                            }

                            private void onCancelRemindClick(RoundButton bt_button, ProductBean product, View v) {
                                updateReminder(bt_button, product, false);
                            }

                            @Override
                            public void onDenied() {
                                // When the permission is denied, the button keeps its "提醒我" state
                                // and only a toast is shown.
                                ToastHelper.showText("加入日历提醒功能需要此权限");
                            }
                        }).request();
            else {
                // When the delete fails, the button keeps its cancel state and a toast reports the
                // failure.
                if(CalendarOperator.deleteCalendarEvent(getBaseActivity(),product.getName() + presellDateStr)){
                    calendarEvent = CalendarOperator.readEvent(getBaseActivity());
                    bt_button.setText("提醒我");
                    bt_button.setTextColor(ViewUtils.getColor(R.color.white));
                    bt_button.createBackgroundDrawable(ViewUtils.getColor(R.color.gold_F8D192),
                            ViewUtils.getColor(R.color.gold_E4B569),
                            ViewUtils.getColor(R.color.gold_CDA453));
                    bt_button.setEnabled(true);
                    // Restores the add-reminder listener so the toggle can start again.
                    bt_button.setOnClickListener(view -> remind(bt_button, product, view));
                }else {
                    ToastHelper.showText( "取消失败");
                }
            }
        }

        private void onCountdownClick(Object bean, View v) {
            // The item arrives as Object from countTimeUtil, which stores the ProductBean
            // registered in bindItem, so the cast holds.
            openProduct((ProductBean) bean);
        }

        @Override
        public void onTimeChange(Long leftTime, BaseViewHolder baseViewHolder, Object o) {
            RoundButton bt_button = baseViewHolder.getView(R.id.bt_button);
            if (leftTime <= 0) {
                //周期到了 可以投资
                bt_button.setText("立即投标");
                baseViewHolder.getView(R.id.tv_open_time).setVisibility(View.INVISIBLE);
                bt_button.setTextColor(ViewUtils.getColor(R.color.white));
                bt_button.createBackgroundDrawable(ViewUtils.getColor(R.color.blue_6F9CFF),
                        ViewUtils.getColor(R.color.blue_4C6FFF),
                        ViewUtils.getColor(R.color.blue_4E71FF));
                bt_button.setEnabled(true);
                bt_button.setClickable(false);
                baseViewHolder.getView(R.id.bt_button).setOnClickListener(view -> onCountdownClick(o, view));
            }
        }

    }
}
