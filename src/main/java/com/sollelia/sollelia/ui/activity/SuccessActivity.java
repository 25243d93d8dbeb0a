/*
 * Shows the result screen after a purchase, recharge, withdrawal, transfer-in, commodity purchase
 * or loan repayment, choosing its texts from the int extra TYPE and the status extra PAY_STATUS.
 * There are two setup paths. If the "params_map" extra describes an experience-gold purchase,
 * initView fills the screen itself and sets isShouldShare, which stops initData and onNewIntent
 * from overwriting it with setResultUI. The static shouldShare flag makes initView fetch share
 * content in the background and changes what the finish button does. onConfirmClick then picks one
 * exit: a share dialog, a share flow, or a redirect.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.manager.net.json.GsonUtils;
import com.sollelia.sollelia.model.bean.Share;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.ui.widget.ShareDialog;
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;
import com.sollelia.sollelia.util.EventTracker;
import com.sollelia.sollelia.util.ShareUtils;
import com.sollelia.sollelia.util.StringUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description 支付结果页
 */
public class SuccessActivity extends BaseActivity {

    /**
     * Values of the TYPE extra that setResultUI switches on; a missing extra reads as 0, so it is
     * handled as TYPE_BUY.
     */
    public static final int TYPE_BUY = 0;
    public static final int TYPE_RECHARGE = 1;
    public static final int TYPE_WITHDRAW = 2;
    public static final int TYPE_TRANSFER_IN = 3;
    public static final int TYPE_RETRANSFER_IN = 4;
    public static final int TYPE_COMMODITY_BUY = 5;
    public static final int TYPE_LOAN_REPAY = 6;//还款

    /**
     * Values of the PAY_STATUS extra: SUCCESS builds the description, WAIT hides it, and any other
     * value leaves it empty.
     */
    public static final String PAY_STATUS_SUCCESS = "SUCCESS";
    public static final String PAY_STATUS_WAIT = "WAIT";
    public static final String PAY_STATUS_FAIL = "FAIL";
    public static final String TYPE = "type";

    /**
     * Intent extra key for the payment status read in setResultUI.
     */
    public static final String PAY_STATUS = "pay_status";

    @BindView(R.id.tv_success_description)
    TextView tv_success_description;
    @BindView(R.id.tv_success_wait)
    TextView tv_success_wait;
    @BindView(R.id.tv_success_wait_description)
    TextView tv_success_wait_description;
    @BindView(R.id.tv_success_title)
    TextView tv_success_title;
    @BindView(R.id.bt_finish)
    Button bt_finish;

    @BindView(R.id.bt_income)  //查看收益
    Button bt_income;

    @BindView(R.id.bt_share_coupons)  //分享中拿优惠卷
    Button bt_share_coupons;

    //推荐注册的分享数据
    private Share share;
    /**
     * Static, so it is shared by every instance and keeps its value between launches; nothing in
     * this class writes it, it is only read.
     */
    public static boolean shouldShare = false;
    /**
     * Set by initView only for the experience-gold purchase path; it blocks setResultUI and sends
     * the finish button to initShareData.
     */
    private boolean isShouldShare = false;  //体验金成功展示
    /**
     * Filled by the "/plan/shareurl" response; the coupon button is made visible only once this is
     * non-null.
     */
    private Share shareCoupon;

    /**
     * Last TYPE read by setResultUI; onConfirmClick uses it to send commodity purchases (5) to the
     * FREE_GOODS list.
     */
    private int type;

    /**
     * Swallows the hardware back key by returning true, so the user can leave only through the
     * buttons or dialogs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reads shareCoupon without a null check; the button is shown only after that field has been
     * loaded.
     */
    @OnClick(R.id.bt_share_coupons)
    public void onShareCouponClick() {

        ShareUtils.share(SuccessActivity.this, shareCoupon.getTitle(), shareCoupon.getContent(),
                shareCoupon.getUrl(), shareCoupon.getIcon());
    }


    /**
     * Runs one of four exits, checked in this order: the counted share dialog when shouldShare is
     * set, the experience-gold share flow, the FREE_GOODS list for type 5, or MainActivity.
     */
    @OnClick(R.id.bt_finish)
    public void onConfirmClick() {

        if (shouldShare) {

            SharedPreferences sp = getSharedPreferences("share_time_count", MODE_PRIVATE);
            // The counter starts at 5 and goes up on every confirm. The first confirm reads 5,
            // shows the dialog and stores 6. Reads of 6 to 9 redirect, and the read of 10 shows
            // the dialog again.
            int count = sp.getInt("share_time_count", 5);

            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("share_time_count", count + 1);
            editor.apply();

            //5的倍数的时候弹出分享窗口
            if (count % 5 == 0) {

                // Whether the share succeeds or the dialog is dismissed, the screen finishes
                // unless backToProcess returns true.
                ShareDialog shareDialog = new ShareDialog(this);
                shareDialog.setShareListener(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                        DialogUtils.showToast("分享成功");
                        if (!backToProcess()) {
                            finish();
                        }

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                        DialogUtils.showToast("分享失败");

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                        DialogUtils.showToast("分享取消");
                    }
                });

                // The outside-touch cancel is turned off below, so a user action must dismiss the
                // dialog before this runs.
                shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {

                        if (!backToProcess()) {
                            finish();
                        }
                    }
                });
                //分享弹窗点击外层不可消失
                shareDialog.setCanceledOnTouchOutside(false);

                shareDialog.show();
                // share comes from an asynchronous request in initView. If the confirm comes
                // before that response, the dialog is shown without this content. Concatenating
                // with "" turns each getter result into a String.
                if (share != null) {
                    shareDialog.setTitle("" + share.getTitle());
                    shareDialog.setShareContent("" + share.getContent());
                    shareDialog.setRecommendUrl("" + share.getRecommendurl());
                    shareDialog.setIcon("" + share.getIcon());
                    shareDialog.setSuccessTitle("" + share.getSuccessTitle());
                    shareDialog.setSuccessContent("" + share.getSuccessConent());
                }
            } else {
                // On confirms that are not a multiple of five, it restarts from MainActivity and
                // opens CreditorWayActivity on its FINANCEPLAN list.
                Bundle bundle = new Bundle();
                bundle.putString("type", "FINANCEPLAN");
                rootRedirectWithParams(MainActivity.class.getName(), CreditorWayActivity.class.getName(), bundle);
            }
        } else {
            // Experience-gold path: it fetches share content and starts sharing instead of leaving
            // the screen.
            if (isShouldShare) {
                initShareData();
            } else {
                if (5 == type) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "FREE_GOODS");
                    rootRedirectWithParams(MainActivity.class.getName(), CreditorWayActivity.class.getName(), bundle);
                } else {
                    // CLEAR_TOP removes the activities above an existing MainActivity in the task,
                    // including this one.
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void initView() {

        setActionBarTitle("成功");
        Intent intent = getIntent();

        // An optional HashMap extra. Its "typeID" must be one of the substrings of "FinanceGold",
        // for example "FinanceGold" itself or "Gold", for the experience-gold layout to apply.
        Serializable serializable = intent.getSerializableExtra("params_map");
        Map reMap = (HashMap) serializable;
        if (reMap != null && reMap.size() > 0 && "FinanceGold".contains((String) reMap.get("typeID"))) {
            EventTracker.trackEvent(getApplicationContext(), "购买完成");
            // The amount and rate are shown in orange through Html.fromHtml font tags, the same
            // markup setResultUI uses.
            Spanned description = Html.fromHtml(new StringBuilder().append("加入")
                    .append(reMap.get("name"))
                    .append("项目")
                    .append("<font color=\"#ff8053\">")
                    .append(reMap.get("money"))
                    .append("</font>")
                    .append("元")
                    .append("(体验金到期回收)")
                    .append("<br>")
                    .append("预期年化利率")
                    .append("<font color=\"#ff8053\">")
                    .append(reMap.get("interest"))
                    .append("</font>")
                    .toString());
            // Shows the view-income button; onResume makes both buttons non-focusable when this
            // one is visible.
            bt_income.setVisibility(View.VISIBLE);  //查看收益

            // Relabels the finish button as a show-off action, because on this path onConfirmClick
            // shares instead of leaving.
            bt_finish.setText("炫耀一下");
            tv_success_title.setText("支付订单提交成功");
            tv_success_wait.setText("等待平台确认订单信息");
            tv_success_wait_description.setText("1分钟内处理完毕");
            tv_success_description.setText(description);
            bt_income.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rootRedirect(MainActivity.class.getName(), FinancialgoldActivity.class.getName());
                }
            });
            // Marks the screen as filled here so that initData and onNewIntent do not replace
            // these texts.
            isShouldShare = true;
        }

        if (shouldShare) {
            // Sets the module on the shared NetManager before each request, so each call goes out
            // with the "plan" module.
            NetManager.getInstance().setModule("plan");
            NetManager.request().url(AppConfig.BASE_URL + "/daily/recommendregisturl").tag(this).build().execute(new ResponseCallback(this) {
                @Override
                public void onSuccess(XsResponse response) {

                    // Only an OK response sets share; on any other response it stays null and the
                    // counted dialog opens empty.
                    if (response.isOk()) {
                        share = new Gson().fromJson(response.getData(), new TypeToken<Share>() {
                        }.getType());
                    }
                }
            });

            NetManager.getInstance().setModule("plan");
            NetManager.request().url(AppConfig.BASE_URL + "/plan/shareurl")
                    .tag(this)
                    .build()
                    .execute(new ResponseCallback(this) {
                        @Override
                        public void onSuccess(XsResponse response) {
                            if (response.isOk()) {
                                shareCoupon = new Gson().fromJson(response.getData(), new TypeToken<Share>() {
                                }.getType());
                                // A null parse hides the coupon button. A non-null one shows it
                                // and restyles bt_finish with the white blue-bordered background
                                // and blue text.
                                if (shareCoupon == null) {

                                    bt_share_coupons.setVisibility(View.GONE);

                                } else {
                                    bt_share_coupons.setVisibility(View.VISIBLE);
                                    bt_finish.setBackgroundResource(R.drawable.ripple_white_blueside_button);
                                    bt_finish.setTextColor(getResources().getColor(R.color.blue_3da2f0));
                                }
                            }
                        }
                    });
        }
    }

    @Override
    protected boolean hasBackButton() {
        return false;
    }

    @Override
    public void initData() {
        // Builds the result texts from the launch intent unless the experience-gold path has
        // already filled the screen.
        if (!isShouldShare) {
            setResultUI(getIntent());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_success;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * A new intent that reaches this instance rebuilds the texts from the new extras, again unless
     * the experience-gold path is active.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!isShouldShare) {
            setResultUI(intent);
        }
    }

    /**
     * Reads TYPE and each type's own extras, builds the title, wait texts and an HTML description,
     * then writes them to the four TextViews. payStatus starts empty, so withdrawals and unknown
     * types always show the description. A TYPE with no matching case leaves every text empty.
     */
    private void setResultUI(Intent intent) {

        Spanned description = null;
        String payStatus = "";
        String amount;
        String title = "";
        String wait = "";
        String wait_description = "";
        String itemTitle;
        // Stored in the field so that onConfirmClick can route type 5 later.
        type = intent.getIntExtra(TYPE, 0);
        switch (type) {
            case TYPE_RECHARGE:   //充值成功
                MobclickAgent.c(SuccessActivity.this, "recharge_success");
                payStatus = intent.getStringExtra(PAY_STATUS);
                // Only SUCCESS builds the amount line. With other statuses the description stays
                // null, and setText(null) shows it empty.
                if (PAY_STATUS_SUCCESS.equals(payStatus)) {
                    amount = intent.getStringExtra("rechargeMoney");
                    description = Html.fromHtml(new StringBuilder()
                            .append("充值金额")
                            .append("<font color=\"#ff8053\">")
                            .append(amount)
                            .append("</font>")
                            .append("元")
                            .append("<br>")
                            .toString());
                    // Double.valueOf parses the rechargeMoney string for the event value, so "100"
                    // is tracked as 100.0.
                    EventTracker.trackEvent(SuccessActivity.this, "充值成功", "金额", Double.valueOf(amount));
                }
                title = "充值成功";
                wait = "等待充值金额到账";
                wait_description = "平均5分钟内即可到账";
                break;
            case TYPE_BUY:
            case TYPE_LOAN_REPAY://还款也在类型分类这里
                // When shouldShare is set, the finish button is relabelled to view join records,
                // matching the FINANCEPLAN redirect in onConfirmClick.
                if (shouldShare) {
                    bt_finish.setText("查看加入记录");
                }
                MobclickAgent.c(SuccessActivity.this, "join_success");
                payStatus = intent.getStringExtra(PAY_STATUS);
                if (PAY_STATUS_SUCCESS.equals(payStatus)) {
                    // A positive defaultMoney marks a fuel-card package purchase; otherwise the
                    // extras describe a project purchase.
                    int defaultMoney = intent.getIntExtra("defaultMoney", 0);
                    if (defaultMoney > 0) {
                        int defaultMonth = intent.getIntExtra("defaultMonth", 0);
                        double discount = intent.getDoubleExtra("discount", 0.0);
                        description = Html.fromHtml(new StringBuilder()
                                .append("成功购买加油卡")
                                .append(discount)
                                .append("折")
                                .append(defaultMonth)
                                .append("个月充值套餐，首月")
                                .append(defaultMoney)
                                .append("元，将在1小时内充值到账")
                                .toString());
                        MobclickAgent.c(SuccessActivity.this, "oil_card_recharge_success");
                        Map<String, Object> map = new HashMap<>();
                        map.put("订单号", "");
                        // Tracked amount is discount times the total of all months. For example,
                        // discount 9.5, 6 months and 100 per month give 9.5 × 600 = 5700.
                        map.put("金额", discount * (defaultMoney * defaultMonth));
                        EventTracker.trackEvent(getApplicationContext(), "发现-充值成功", map);
                    } else {
                        String loanTitle = intent.getStringExtra("loanTitle");
                        String interest = intent.getStringExtra("interest");
                        String bidMoney = intent.getStringExtra("bidMoney");
                        String newMoney = intent.getStringExtra("financeMoney");
                        StringBuilder html = new StringBuilder();
                        // The interest has any "%" removed and then one added back, so both "8.5%"
                        // and "8.5" display as 8.5%.
                        html.append("加入")
                                .append(loanTitle)
                                .append("项目")
                                .append("<font color=\"#ff8053\">")
                                .append(bidMoney)
                                .append("</font>")
                                .append("元")
                                .append("<br>")
                                .append("预期年化利率")
                                .append("<font color=\"#ff8053\">")
                                .append(interest.replace("%", ""))
                                .append("</font>")
                                .append("%")
                                .append("<br>");
                        // The experience-gold line is added only when financeMoney is non-empty
                        // and parses above zero: "50" adds it, "0" does not.
                        if (!StringUtils.isEmpty(newMoney) && Double.valueOf(newMoney) > 0) {
                            html.append("额外使用体验金")
                                    .append("<font color=\"#ff8053\">")
                                    .append(newMoney)
                                    .append("</font>")
                                    .append("元")
                                    .append("<br>");
                        }
                        description = Html.fromHtml(html.toString());
                        EventTracker.trackEvent(getApplicationContext(), "购买完成");
                    }
                }
                title = "支付订单提交成功";
                wait = "等待平台确认订单信息";
                wait_description = "10分钟内处理完毕";
                break;
            case TYPE_WITHDRAW:  //提现成功
                MobclickAgent.c(SuccessActivity.this, "withdraw_success");
                // Withdrawals read no PAY_STATUS, so payStatus stays empty and the description is
                // always shown.
                Bundle b = intent.getExtras();
                String withdraw_money = b.getString("withdraw_money");
                title = "提现申请提交成功";
                wait = "等待资金到账";
                description = Html.fromHtml(new StringBuilder()
                        .append("本次提现金额")
                        .append("<font color=\"#ff8053\">")
                        .append(withdraw_money)
                        .append("</font>")
                        .append("元")
                        .append("<br>")
                        .toString());
                wait_description = "预计2个工作日内到账";
                // The withdrawal amount string is parsed as a Double for the tracked event.
                EventTracker.trackEvent(SuccessActivity.this, "提现成功", "金额", Double.valueOf(withdraw_money));
                break;

            // Transfer-in and re-transfer-in build the same texts from bidMoney and transferTitle;
            // they differ only in the event key passed.
            case TYPE_TRANSFER_IN:
                MobclickAgent.c(SuccessActivity.this, "my_salary_finance_manually_transfer_in_success");
                payStatus = intent.getStringExtra(PAY_STATUS);
                Bundle bundle = intent.getExtras();
                String bidMoney = bundle.getString("bidMoney");
                itemTitle = intent.getStringExtra("transferTitle");
                description = Html.fromHtml(new StringBuilder()
                        .append("您制定的")
                        .append(itemTitle)
                        .append("转入成功，")
                        .append("转入金额")
                        .append("<font color=\"#ff8053\">")
                        .append(bidMoney)
                        .append("</font>")
                        .append("元")
                        .append("<br>")
                        .toString());
                title = "支付订单提交成功";
                wait = "等待平台确认订单信息";
                wait_description = "10分钟内处理完毕";
                break;

            case TYPE_RETRANSFER_IN:
                MobclickAgent.c(SuccessActivity.this, "my_salary_finance_manually_retransfer_in_success");
                payStatus = intent.getStringExtra(PAY_STATUS);
                Bundle bundle2 = intent.getExtras();
                String bidMoney2 = bundle2.getString("bidMoney");
                itemTitle = intent.getStringExtra("transferTitle");
                description = Html.fromHtml(new StringBuilder()
                        .append("您制定的")
                        .append(itemTitle)
                        .append("转入成功，")
                        .append("转入金额")
                        .append("<font color=\"#ff8053\">")
                        .append(bidMoney2)
                        .append("</font>")
                        .append("元")
                        .append("<br>")
                        .toString());
                title = "支付订单提交成功";
                wait = "等待平台确认订单信息";
                wait_description = "10分钟内处理完毕";
                break;
            // The interest loses its "%" before being wrapped in orange, and "%" is appended after
            // the closing tag.
            case TYPE_COMMODITY_BUY:
                payStatus = intent.getStringExtra(PAY_STATUS);
                if (PAY_STATUS_SUCCESS.equals(payStatus)) {
                    itemTitle = intent.getStringExtra("loanTitle");
                    String interest = intent.getStringExtra("interest").replace("%", "");
                    amount = intent.getStringExtra("bidMoney");
                    description = Html.fromHtml(new StringBuilder()
                            .append("加入")
                            .append("<font color=\"#ff8053\">")
                            .append(amount)
                            .append("</font>")
                            .append("元,成功即享")
                            .append("<font color=\"#ff8053\">")
                            .append(itemTitle)
                            .append("</font>")
                            .append(",综合预期年化利率")
                            .append("<font color=\"#ff8053\">")
                            .append(interest)
                            .append("</font>")
                            .append("%")
                            .append("<br>")
                            .toString());
                }
                // The button is relabelled whatever the payment status is.
                bt_finish.setText("查看加入记录");
                title = "支付订单提交成功";
                wait = "等待平台确认订单信息";
                wait_description = "10分钟内处理完毕";
                break;
        }
        // WAIT hides the description but keeps its space, because it uses INVISIBLE rather than
        // GONE; every other status shows whatever was built, including null.
        if (PAY_STATUS_WAIT.equals(payStatus)) {
            tv_success_description.setVisibility(View.INVISIBLE);
        } else {
            tv_success_description.setVisibility(View.VISIBLE);
            tv_success_description.setText(description);
        }
        tv_success_title.setText(title);
        tv_success_wait.setText(wait);
        tv_success_wait_description.setText(wait_description);
    }

    /**
     * Shows a wait dialog, fetches share content under the "DX" module and opens the share sheet
     * on an OK response or a failure toast otherwise.
     */
    private void initShareData() {
        showWaitDialog("加载中");
        NetManager.getInstance().setModule("DX");
        NetManager.request()
                .url(AppConfig.BASE_URL + "/taste/shareurl")
                .tag(this)
                .build()
                .execute(new ResponseCallback(this) {
                    @Override
                    public void onSuccess(XsResponse response) {
                        if (response.isOk()) {
                            Share share = GsonUtils.fromJson(response.getData(), Share.class);
                            ShareUtils.share(SuccessActivity.this, share.getTitle(), share.getContent(),
                                    share.getUrl(), share.getIcon());
                        } else {
                            DialogUtils.showToast("数据获取失败");
                        }
                    }

                    // The wait dialog is hidden here, so it closes whether the request ends in
                    // success or error.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        SuccessActivity.this.hideWaitDialog();
                    }
                });
    }

    /**
     * The check runs on each resume, so the buttons stay non-focusable after returning from
     * another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (bt_income.getVisibility() == View.VISIBLE) {
            //下面的button不获取焦点
            bt_income.setFocusable(false);
            bt_finish.setFocusable(false);
        }
    }

    /**
     * Passes activity results to UMShareAPI so the share SDK gets the results of the platform
     * screens it opened.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
