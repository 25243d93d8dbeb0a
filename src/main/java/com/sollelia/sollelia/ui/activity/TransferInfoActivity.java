/*
 * Shows the details of one investment order, either a plan order or a bidding order, chosen by the
 * goodsType extra. On every onStart it requests that order's detail from the server and parses the
 * JSON data with Gson into a PlanBean or a LoanBean. It then fills the bound views and shows or
 * hides rows according to flags in the response. The parsed bean, the server's order id and the
 * loan count are kept in fields that the ButterKnife click handlers read later to open follow-up
 * screens. Those screens cover repayments, daily profits, coupons, remarks, transfers and leaving
 * the plan. The isExit extra marks a finished order: it hides the principal row, and several
 * handlers show a toast instead of opening a screen.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.BaseApplication;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.LoanBean;
import com.sollelia.sollelia.model.bean.PlanBean;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.widget.button.switchbutton.SwitchButton;
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;
import com.sollelia.sollelia.util.StringUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 类描述：转让详情
 */
public class TransferInfoActivity extends BaseActivity {

    @BindView(R.id.TransferInfo_tvPrincipal)
    TextView tvPrincipal;
    @BindView(R.id.TransferInfo_tvAddmoney)
    TextView tvAddmoney;
    @BindView(R.id.TransferInfo_tvMoneymodel)
    TextView tvMoneymodel;
    @BindView(R.id.TransferInfo_tvverage)
    TextView tvverage;
    @BindView(R.id.TransferInfo_tvcount)
    TextView tvcount;
    @BindView(R.id.TransferInfo_tvaddtime)
    TextView tvaddtime;
    @BindView(R.id.TransferInfo_today)
    TextView today;
    @BindView(R.id.TransferInfo_relPrincipal)
    RelativeLayout relPrincipal;
    @BindView(R.id.TransferInfo_infobtn)
    RelativeLayout infobtn;
    @BindView(R.id.TransferInfo_relprofit)
    RelativeLayout relprofit;
    @BindView(R.id.TransferInfo_relcount)
    RelativeLayout TransferInfo_relcount;
    @BindView(R.id.iconright1)
    ImageView iconright1;
    @BindView(R.id.TransferInfo_money)
    TextView money;
    @BindView(R.id.TransferInfo_tvprofit)
    TextView tvprofit;
    @BindView(R.id.rl_ordernumber)
    AutoRelativeLayout rl_ordernumber;
    @BindView(R.id.rl_coupon)
    AutoRelativeLayout rl_coupon;
    @BindView(R.id.TransferInfo_ordernumber)
    TextView tv_ordernumber;
    @BindView(R.id.TransferInfo_tvcoupon)
    TextView tv_coupon;
    @BindView(R.id.TransferInfo_remarks)
    TextView tv_remarks;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.TransferInfo_purpose)
    RelativeLayout purpose;
    @BindView(R.id.rl_remarks)
    AutoRelativeLayout rl_remarks;
    @BindView(R.id.offornobtn)
    SwitchButton offornobtn;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.account_rlgustpwd)
    RelativeLayout account_rlgustpwd;
    @BindView(R.id.rl_next_repayment_day)
    RelativeLayout rl_next_repayment_day;
    @BindView(R.id.tv_lockdays_remain)
    TextView tv_lockdays_remain;
    @BindView(R.id.rl_plan_status)
    RelativeLayout rl_plan_status;
    @BindView(R.id.tv_transfer_info)
    TextView tv_transfer_info;
    @BindView(R.id.divider_bt)
    View divider_bt;
    @BindView(R.id.rl_once_more)
    RelativeLayout rl_once_more;
    @BindView(R.id.tv_once_more)
    TextView tv_once_more;
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    @BindView(R.id.rl_fee)
    RelativeLayout rl_fee;
    @BindView(R.id.rl_purchasing_contract)
    AutoRelativeLayout rl_purchasing_contract;
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    /**
     * Set only by jhinfo, so it stays null for bidding orders; handlers that test it for null use
     * that to tell which kind of order was loaded.
     */
    private PlanBean pb;
    /**
     * Set only by sbinfo, the bidding-order counterpart of pb.
     */
    private LoanBean lb;
    private String goodsType; //产品类型
    /**
     * Starts as the intent extra, but each successful load replaces it with the order id returned
     * by the server, and every click handler sends that replaced value.
     */
    private String orderId;  //订单id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_info;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    /**
     * Related loan count from the latest load; it stays 0 until a response arrives, so
     * checkBidCount shows the in-progress toast before then.
     */
    private int bidCount;
    /**
     * True when the caller opened an order that has already ended; fixed for the life of the
     * screen.
     */
    private boolean isExit;

    @Override
    public void initView() {
        // The intent must carry goodsType, because getData and several handlers switch on it.
        Intent intent = getIntent();
        goodsType = intent.getStringExtra("goodsType");
        orderId = intent.getStringExtra("orderId");
        String name = intent.getStringExtra("name");
        isExit = intent.getBooleanExtra("isExit", false);
        // Hiding the principal row up front keeps it hidden even after the data loads.
        if (isExit) {
            relPrincipal.setVisibility(View.GONE);
        }
        setActionBarTitle(name);

    }


    @Override
    protected void onStart() {
        super.onStart();
        // Loading in onStart rather than once means the page refreshes each time the user comes
        // back from a child screen such as transfer, leaving the plan or remarks.
        getData();
    }

    private void getData() {
        // Only plan and bidding orders trigger a request; for BIDDING_TRANSFER or any other value
        // nothing is fetched and the bound views keep their layout defaults.
        switch (goodsType) {
            case "FINANCEPLAN"://理财计划
                MobclickAgent.c(this, "mine_plan_detail");
                // The order-number and remarks rows exist only for plan orders, so they are made
                // visible here and not in sbinfo.
                rl_ordernumber.setVisibility(View.VISIBLE);
                rl_remarks.setVisibility(View.VISIBLE);
                jhinfo(orderId);
                break;
            case "BIDDING"://散标
                MobclickAgent.c(this, "mine_bidding_detail");
                sbinfo(orderId);
                break;
            case "BIDDING_TRANSFER":     //转让标
            default:
                break;
        }
    }

    /**
     * Fetches a plan order by id and fills the plan variant of the page; the wait dialog is hidden
     * both in onResponse and in onFinish.
     */
    private void jhinfo(String planOrderId) {
        showWaitDialog();
        NetManager.getInstance().setRequestTag("dx");
        NetManager.get().url(AppConfig.baseUrl + "/plan/order/detail/" + planOrderId)
                .tag(this).build().execute(new ResponseCallback(this) {

            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }

            @Override
            public void onResponse(XsResponse response) {
                hideWaitDialog();
                if (response.isOk()) {
                    Gson gson = new Gson();
                    pb = gson.fromJson(response.getData(), PlanBean.class);
                    orderId = String.valueOf(pb.getOrderId());
                    // Kept for checkBidCount, which refuses to open the loan list while this count
                    // is zero or less.
                    bidCount = pb.getLoanCount();
                    tv_type.setText("产品介绍");
                    tv_ordernumber.setText(orderId);
                    // The continue-investment row and the hint text in tv_info share the same
                    // flag, so they always appear together.
                    account_rlgustpwd.setVisibility(pb.isContinueInvestMark() ? View.VISIBLE : View.GONE);
                    /*如果可用优惠券大于0就显示*/
                    rl_coupon.setVisibility(pb.getCouponCount() == 0 ? View.GONE : View.VISIBLE);
                    // The coupon row shows only when at least one coupon is available, for example
                    // a count of 2 shows the row with the text "2张".
                    tv_coupon.setText(pb.getCouponCount() + "张");
                    String remarks = pb.getRemark();
                    // Remarks are cut down to a short preview. Empty text becomes "未添加", and text
                    // without a newline longer than 6 characters keeps its first 6 plus "...", so
                    // "abcdefgh" becomes "abcdef...".
                    if (TextUtils.isEmpty(remarks)) {
                        remarks = "未添加";
                    } else {
                        if (remarks.contains("\n")) {
                            if (remarks.length() > 6) {
                                // Newlines are removed before cutting, so the 6-character preview
                                // never breaks across lines. Example: "ab\ncdefgh" becomes
                                // "abcdef...". The length test runs on the text after removal, so
                                // "abcdef\n" (7 chars) becomes "abcdef" with no "..." appended.
                                String stripped = remarks.replace("\n", "");
                                remarks = stripped.length() > 6 ? stripped.substring(0, 6) + "..." : stripped;

                            } else {
                                // Short text with a newline only loses the newline, for example
                                // "ab\ncd" becomes "abcd".
                                remarks = remarks.replace("\n", "");
                            }
                        } else {
                            if (remarks.length() > 6) {
                                remarks = remarks.substring(0, 6) + "...";
                            }

                        }
                    }
                    tv_remarks.setText(remarks);

                    tv_info.setVisibility(pb.isContinueInvestMark() ? View.VISIBLE : View.GONE);
                    tv_info.setText("" + pb.getConfigTypePrompt());
                    // The switch shows the server's current setting, and it can be touched only
                    // when the server allows a change.
                    offornobtn.setChecked(pb.isSwitchContiue());
                    offornobtn.setEnabled(pb.isCanSwitchContinue());
                    offornobtn.setClickable(pb.isCanSwitchContinue());
                    String fee = pb.getFeeRate();
                    // The fee text carries a "元" unit that is removed only for the numeric test.
                    // "2.50元" parses to 2.5 and the row shows the original "2.50元"; "0元" hides the
                    // row.
                    String result = fee.replace("元", "");
                    if (!StringUtils.isEmpty(result) && Double.valueOf(result) > 0) {
                        rl_fee.setVisibility(View.VISIBLE);
                        tv_fee.setText(fee);
                    } else {
                        rl_fee.setVisibility(View.GONE);
                    }
                    // The contract row appears only when an agreement URL is present, which is the
                    // case checkPurchasingContract relies on.
                    rl_purchasing_contract.setVisibility(StringUtils.isEmpty(pb.getAgreementUrl()) ? View.GONE : View.VISIBLE);
                    money.setText(StringUtils.formatMoney(pb.getTotalIncome())); //累计收益
                    tvprofit.setText(StringUtils.formatMoney(pb.getYesterdayIncome()) + "元");
                    tvPrincipal.setText(StringUtils.formatMoney(pb.getWorth()) + "元");//持有本金
                    tvAddmoney.setText(StringUtils.formatMoney(pb.getPrincipal()) + "元"); //投资金额
                    tvMoneymodel.setText(pb.getRepaymentMode() + "");//还款方式
                    // Any "%" is removed before one is appended, so both "8.5" and "8.5%" display
                    // as "8.5%".
                    tvverage.setText(pb.getAvgWeightRate().replace("%", "") + "%");//综合加权年化
                    // For seller orders the count row is relabelled as the agreement text, and
                    // checkBidCount opens the agreement page instead of the loan list.
                    if (pb.isSellers()) {
                        tvcount.setVisibility(View.GONE);
                        tv_subject_name.setText("协议文本");
                    } else {
                        tvcount.setText(pb.getLoanCount() + "笔"); //关联项目
                    }

                    //持有本金
                    if (!pb.isWorthDetailStatus()) {
                        iconright1.setVisibility(View.GONE);
                        // ButterKnife binds checkWillGetAmount as the row's click listener;
                        // clearing it here stops that handler when the server turns off worth
                        // details.
                        relPrincipal.setOnClickListener(null);
                        relPrincipal.setClickable(false);
                    }
                    tvaddtime.setText(pb.getBuyTime());
                    if (!StringUtils.isEmpty(pb.getNextRepaymentDate())) {
                        today.setText(pb.getNextRepaymentDate());
                        rl_next_repayment_day.setVisibility(View.VISIBLE);
                    }
                    tv_lockdays_remain.setText(pb.getStatus());
                    // A disabled view does not run its click, so quitPlan can be reached only when
                    // the server allows leaving the plan.
                    rl_plan_status.setEnabled(pb.isCanExist()); //设置订单状态
                    rl_plan_status.setVisibility(View.VISIBLE);
                    // The "once more" row and its label come from the response; oneMore then uses
                    // the plan id it carries.
                    if (pb.isMore()) {
                        rl_once_more.setVisibility(View.VISIBLE);
                        tv_once_more.setText(pb.getMoreText());
                    } else {
                        rl_once_more.setVisibility(View.GONE);
                    }

                }

            }
        });
    }

    /**
     * 散标订单详情
     *
     * @param OrderId 散标订单ID
     */
    private void sbinfo(String OrderId) {
        showWaitDialog();
        NetManager.getInstance().setRequestTag("dx");
        NetManager.get().url(AppConfig.baseUrl + "/bidding/order/details/" + OrderId)
                .tag(this).build().execute(new ResponseCallback(this) {
            @Override
            public void onResponse(XsResponse response) {
                if (response.isOk()) {
                    Gson gson = new Gson();
                    lb = gson.fromJson(response.getData(), LoanBean.class);
                    orderId = String.valueOf(lb.getOrderId());
                    bidCount = lb.getLoanCount();
                    tv_type.setText("借款用途");
                    String fee = lb.getFeeRate();
                    String result = fee.replace("元", "");
                    // Same fee rule as in jhinfo: the "元" suffix is removed for the
                    // positive-number test, and the original text is displayed.
                    if (!StringUtils.isEmpty(result) && Double.valueOf(result) > 0) {
                        rl_fee.setVisibility(View.VISIBLE);
                        tv_fee.setText(fee);
                    } else {
                        rl_fee.setVisibility(View.GONE);
                    }
                    money.setText(StringUtils.formatMoney(lb.getTotalIncome()));
                    tvprofit.setText(StringUtils.formatMoney(lb.getYesterdayIncome()) + "元");
                    tvPrincipal.setText(StringUtils.formatMoney(lb.getWorth()) + "元");//持有本金
                    tvAddmoney.setText(StringUtils.formatMoney(lb.getPrincipal()) + "元"); //投资金额
                    tvMoneymodel.setText(lb.getRepaymentMode() + "");//还款方式
                    tvverage.setText(lb.getInterestAndPlusRate());
                    tvcount.setText(lb.getLoanCount() + "支"); //关联项目
                    tvaddtime.setText(lb.getBuyTime());
                    // The date is written here regardless of whether it is empty; the row itself
                    // is shown only by the check further down.
                    today.setText(lb.getNextRepaymentDate());
                    // canClick decides whether the button responds, and canTransfer decides
                    // whether a disabled button stays visible with its caption or is removed.
                    if (lb.isCanClick()) {    //是否显示按钮
                        infobtn.setVisibility(View.VISIBLE);
                        divider_bt.setVisibility(View.VISIBLE);
                        infobtn.setEnabled(true);
                        tv_transfer_info.setText(lb.getTransferOperator());
                    } else {
                        infobtn.setEnabled(false);
                        if (!lb.isCanTransfer()) {
                            infobtn.setVisibility(View.GONE);
                        } else {
                            infobtn.setVisibility(View.VISIBLE);
                            divider_bt.setVisibility(View.VISIBLE);
                            tv_transfer_info.setText(lb.getTransferOperator());
                        }
                    }
                    if (!StringUtils.isEmpty(lb.getNextRepaymentDate())) {
                        today.setText(lb.getNextRepaymentDate());
                        rl_next_repayment_day.setVisibility(View.VISIBLE);
                    }
                    tv_lockdays_remain.setText(lb.getLockDays());
                    rl_plan_status.setVisibility(View.VISIBLE);
                    // Bidding orders always show the status row but keep it disabled, so quitPlan
                    // never runs for them.
                    rl_plan_status.setEnabled(false); //设置订单状态
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }
        });
    }

    @OnClick(R.id.rl_once_more)
    public void oneMore() {
        // Ignored until a plan order has loaded, because the next plan id comes from pb.
        if (pb == null) {
            return;
        }
        // Sets a static field on PlanDetail1Activity that stays set until this activity's
        // onDestroy clears it.
        PlanDetail1Activity.PRODUCT_DETAIL_SOURCE = "再来一单";
        MobclickAgent.c(this, "my_plan_detail_one_more");
        Intent intent = new Intent(this, PlanDetail1Activity.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("goodsId", String.valueOf(pb.getMorePlanId()));
        // The map travels in the intent as a Serializable extra under the "params_map" key.
        intent.putExtra("params_map", map);
        startActivity(intent);
    }

    /**
     * 申请债转，或查看转让详情
     */
    @OnClick(R.id.TransferInfo_infobtn)
    public void transferLoan() {
        // This runs only while canClick was true, because a disabled button does not dispatch
        // clicks. canTransfer then picks between applying for a transfer and viewing an existing
        // one.
        if (lb.isCanTransfer()) {    //申请债转
            MobclickAgent.c(this, "mine_bidding_detail_ask_for_transfer");
            Intent intent = new Intent(this, ApplyTransferActivity.class);
            intent.putExtra("biddingOrderFormId", String.valueOf(lb.getOrderId()));
            // Each started screen gets this activity's class name under "main_process_activity".
            intent.putExtra("main_process_activity", TransferInfoActivity.class.getName());
            startActivity(intent);
        } else { //查看转让详情
            Intent intent = new Intent(this, TransferInfo5Activity.class);
            intent.putExtra("applyKey", String.valueOf(lb.getApplyKey()));
            intent.putExtra("main_process_activity", TransferInfoActivity.class.getName());
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {

    }

    /**
     * Asks for confirmation and then sends the switch's current checked value as the requested
     * continue-investment setting.
     */
    @OnClick(R.id.account_rlgustpwd)
    public void switchContinue(){
        String promptMessage = pb.getSwitchContinuePrompt();
        new AlertDialog.Builder(this).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(@NonNull DialogInterface dialog, int which) {
                showWaitDialog();
                NetManager.getInstance().setRequestTag("HCZ");
                // The new setting is appended to the URL path as the literal "true" or "false"
                // from isChecked.
                NetManager.get().url(AppConfig.baseUrl + "/plan/order/switchContinueInvest/" + orderId + "/" + offornobtn.isChecked()).tag(this).build().execute(
                        new ResponseCallback(TransferInfoActivity.this) {
                            @Override
                            public void onError(int state, Call call, Exception e) {
                                super.onError(state, call, e);
                                hideWaitDialog();
                                // A failed request inverts the switch, undoing the toggle that the
                                // code treats as already made.
                                offornobtn.setChecked(!offornobtn.isChecked());
                            }

                            @Override
                            public void onResponse(XsResponse response) {
                                hideWaitDialog();
                                if (response.isOk()) {
                                    DialogUtils.showToast("操作成功");
                                    // On success the page reloads, and jhinfo sets the switch
                                    // again from the server's value.
                                    getData();
                                } else {
                                    offornobtn.setChecked(!offornobtn.isChecked());
                                }
                            }
                        }
                );
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Cancelling inverts the switch in the same way as a failure. setCancelable(false)
                // means the dialog can only close through one of its two buttons, so this revert
                // cannot be skipped.
                offornobtn.setChecked(!offornobtn.isChecked());
            }
        }).setMessage(promptMessage).setCancelable(false).show();
    }

    /**
     * 退出计划
     */
    @OnClick(R.id.rl_plan_status)
    public void quitPlan() {
        Intent intent = new Intent(this, QuitPlanActivity.class);
        // Sends the server-side order id set by the last load, not necessarily the one from the
        // launching intent.
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }

    /**
     * 查看产品介绍
     */
    @OnClick(R.id.TransferInfo_purpose)
    public void checkProductIntroduction() {
        Intent intent = new Intent(BaseApplication.getInstance(), H5WebViewActivity.class);
        // Plan orders open a URL, while bidding orders pass the description as "content". Each
        // branch returns without navigating if its bean has not loaded yet.
        if ("FINANCEPLAN".equalsIgnoreCase(goodsType)) {
            if (pb == null) {
                return;
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("url", pb.getProductDesc());
            map.put("title", "产品详情");
            intent.putExtra("params_map", map);
        }
        if ("BIDDING".equalsIgnoreCase(goodsType)) {
            if (lb == null) {
                return;
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("content", lb.getProductDesc());
            map.put("title", "借款用途");
            intent.putExtra("params_map", map);
        }
        startActivity(intent);
    }

    /**
     * 查看昨日收益明细
     */
    @OnClick(R.id.TransferInfo_relprofit)
    public void checkYesterdayProfits() {
        // Ended orders have no daily profit, so a toast is shown instead of opening the screen.
        if (isExit) {
            DialogUtils.showToast("暂无昨日收益");
            return;
        }
        switch (goodsType) {
            case "FINANCEPLAN":
                MobclickAgent.c(this, "mine_plan_detail_yesterday_income");
                break;
            case "BIDDING":
                MobclickAgent.c(this, "mine_bidding_detail_yesterday_income");
                break;
        }
        Intent intent = new Intent(BaseApplication.getInstance(), EveryDayProfitsActivity.class);
        intent.putExtra("goodsType", goodsType);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }

    /**
     * 查看待收金额
     */
    @OnClick(R.id.TransferInfo_relPrincipal)
    public void checkWillGetAmount() {
        if (isExit) {
            DialogUtils.showToast("暂无待收本息");
            return;
        }
        Intent intent = new Intent();
        // The repayment screen depends on the goods type; both variants receive the same goodsType
        // and orderId extras.
        switch (goodsType) {
            case "FINANCEPLAN":
                MobclickAgent.c(this, "mine_plan_detail_will_get");
                intent.setClass(BaseApplication.getInstance(), OrderRepaymentDetailActivity.class);
                break;
            case "BIDDING":
                MobclickAgent.c(this, "mine_bidding_detail_will_get");
                intent.setClass(BaseApplication.getInstance(), LoanRepaymentActivity.class);
                break;
        }
        intent.putExtra("goodsType", goodsType);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }

    /**
     * 查看债权数量
     */
    @OnClick(R.id.TransferInfo_relcount)
    public void checkBidCount() {
        // A loaded seller plan opens its agreement page; in every other case the ended-order and
        // zero-count checks come first.
        if (pb != null && pb.isSellers()) {
            Intent intent = new Intent(this, H5WebViewActivity.class);
            HashMap<String, String> map = new HashMap<>();
            map.put("url", pb.getAgreement());
            intent.putExtra("params_map", map);
            startActivity(intent);
        } else {
            if (isExit) {
                DialogUtils.showToast("出借已结束");
                return;
            }
            // A count of zero or less, including before any data arrives, shows the in-progress
            // toast instead of opening the list.
            if (bidCount <= 0) {
                DialogUtils.showToast("委托进行中");
                return;
            }
            Intent intent = new Intent();
            // Plan orders open the loan list, and bidding orders open the bid info screen.
            switch (goodsType) {

                case "FINANCEPLAN":
                    MobclickAgent.c(this, "mine_plan_detail_credit_assignment_num");
                    intent.setClass(BaseApplication.getInstance(), LoanListActivity.class);
                    break;
                case "BIDDING":
                    MobclickAgent.c(this, "mine_bidding_detail_credit_assignment_num");
                    intent.setClass(BaseApplication.getInstance(), BidInfoActivity.class);
                    break;
            }
            intent.putExtra("goodsType", goodsType);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        }
    }

    /**
     * 查看本次投资使用的优惠券
     */
    @OnClick(R.id.rl_coupon)
    public void toMyCoupon() {
        Intent intent = new Intent(TransferInfoActivity.this, TransferCouponActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }

    /**
     * 查看备注
     */
    @OnClick(R.id.rl_remarks)
    public void toMyRemarks() {
        Intent intent = new Intent(this, FeedBackActivity.class);
        intent.putExtra("goodsId", orderId);
        // Sends the full remark from the server, not the shortened preview shown in tv_remarks.
        intent.putExtra("remark", pb.getRemark());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static source that oneMore set, so later openings of the product detail
        // screen do not inherit it.
        PlanDetail1Activity.PRODUCT_DETAIL_SOURCE="";
    }

    @OnClick(R.id.rl_purchasing_contract)
    public void checkPurchasingContract() {
        Intent intent = new Intent(BaseApplication.getInstance(), H5WebViewActivity.class);
        HashMap<String, String> map = new HashMap<>();
        // Reached only through the contract row, which jhinfo shows only when this URL is
        // non-empty.
        map.put("url", pb.getAgreementUrl());
        map.put("title", "购买协议");
        intent.putExtra("params_map", map);
        startActivity(intent);
    }

}
