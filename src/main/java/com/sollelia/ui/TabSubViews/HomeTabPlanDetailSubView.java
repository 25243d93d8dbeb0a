/*
 * Shows a plan's detail screen and gates buying it. Each resume requests buy info tagged
 * PLAN_DETAIL, and onFinished fills the labels, the partner-agency grid and the purchase limits
 * from that response. The buy button then checks the stored canBuy flag, the identity and phone
 * verification flags and the entered amount against those limits, in that order, before storing
 * the amount and pushing the join view. Fields set in onFinished are read by the buy click and by
 * the calculator button, so until a response arrives they hold their defaults.
 */
package com.sollelia.ui.TabSubViews;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.activity.RegisterAgreementSubView;
import com.sollelia.activity.XSApplication;
import com.sollelia.ui.absTabSubView.AbsHomeSubView;
import com.sollelia.ui.baseView.AbsViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.Constants;
import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.widget.EditTextWithDeleteButton;
import com.sollelia.widget.LoanChart;
import com.sollelia.widget.SmartImageView;
import com.sollelia.sollelia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 计划详情子视图
 */
public class HomeTabPlanDetailSubView extends AbsHomeSubView implements WebRequestTask.WebRequestCallbackInfc {
    Button look_comment;
    private Button bt_supported_banks;// 支持银行按钮
    private TextView tv_start_count_interest;// 开始计息
    private TextView tv_lock_term;// 锁定期
    private TextView tv_expect_rate;// 预期年化利率
    private TextView tv_lock_period;// 锁定期
    private TextView tv_total_amount;// 项目总金额
    TextView tv_remain_amount;// 剩余金额
    private TextView tv_join_headcount;// 加入人次
    private TextView tv_base_join_amount;// 起加金额
    private TextView tv_quit_period;// 退出周期
    /**
     * Expected annual rate with the percent sign removed; it is handed to the calculator as
     * attribute "rate" and stays 0 until the first response.
     */
    private float rate;

    TextView addedCosts;
    TextView earnings;
    TextView isRun;
    TextView joinContent;
    TextView minInvestment;
    TextView planName;
    TextView time;
    TextView total_amount_num;

    GridView gridView;
    /**
     * Rebuilt from "agencyInfos" on each detail response and read by GridViewAdapter; it is
     * cleared first so that repeated resumes don't duplicate agencies.
     */
    List<Agencies> list = new ArrayList<Agencies>();// 存放合作机构
    /**
     * Last full detail response; being non-null also tells the buy click that details have loaded,
     * and it is passed on as "plan_detail".
     */
    JSONObject detailJsonObject;
    EditTextWithDeleteButton joinMoneyEt;
    TextView exitWay;
    TextView exitFees;// 退出费用
    Button buyButton;

    /**
     * Per-user upper bound from "maxbuyeramount"; avaiablePricipal is the plan's remaining amount
     * kept without commas, and minOrderAmount is the raw "minBuyerAmount" that entered amounts
     * must reach and be multiples of.
     */
    private long maxbuyeramount;
    private String avaiablePricipal;
    String minOrderAmount;
    /**
     * Request tag passed to obtainBuyInfo and matched in onFinished.
     */
    final int PLAN_DETAIL = 0;
    private boolean phoneVerified = false;
    private boolean idCardVerified = false;
    /**
     * Starts false, so before any response the buy click only shows buyCause.
     */
    private boolean canBuy = false;
    private String buyCause = "";
    /**
     * Remaining experience-plan limit; it keeps its previous value (0 at first) when a response
     * lacks "canBuyAmount", and at 0 every positive amount is rejected.
     */
    private int canBuyAmount;

    /**
     * 构造函数
     */
    public HomeTabPlanDetailSubView(AbsViewController controller, TabSubViewEnum value) {
        super(controller, value);
    }

    /**
     * Returns null; this view passes itself as the callback directly to obtainBuyInfo in onResume.
     */
    @Override
    public WebRequestTask.WebRequestCallbackInfc getCallback() {
        return null;
    }

    /**
     * 左侧按钮返回上一视图
     */
    @Override
    public View.OnClickListener getLeftListener() {
        return new View.OnClickListener() {
            public void onClick(View v) {
                HomeTabPlanDetailSubView.this.currentController.popView();
            }
        };
    }

    public android.view.View.OnClickListener getRightListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Logs an analytics event, switches the calculator out of fund mode and hands it
                // the rate from the latest response.
                MobclickAgent.onEvent(ctx, "use_calculator");
                currentController.setAtribute("isFund", false);
                currentController.setAtribute("rate", rate);
                currentController.pushView(TabSubViewEnum.FUNDCALCULATOR);
            }
        };
    }

    public int getRightButtonImgId() {
        return R.drawable.calculator;
    }

    /**
     * 得到要显示的标题
     *
     * @return
     */
    @Override
    public String getTitle() {
        // Concatenating with "" turns a missing planName into the text "null" instead of throwing.
        return currentController.getAtribute("planName") + "";
    }

    @Override
    public void loadView() {
        super.loadView();
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    public void onResume() {
        ctx.hideTabBar();
        // Requesting on every resume refreshes the verification flags and remaining amount after
        // returning from views pushed here, such as the auth or pay-password views; the request
        // key comes from attribute "AtributeFromView2BuyView".
        NetServiceManager.obtainBuyInfo(this.currentController.getContext(), true, false, "正在获取计划详情...", this, (String) this.currentController.getAtribute("AtributeFromView2BuyView"), PLAN_DETAIL);
        super.onResume();
        MobclickAgent.onResume(ctx);
    }

    @Override
    public void onPause() {
        // 隐藏软键盘
        ctx.im.hideSoftInputFromWindow(joinMoneyEt.getWindowToken(), 0);
        MobclickAgent.onPause(ctx);
    }

    /**
     * 初始化页面布局
     */
    @Override
    public void initView() {
        // joinRate is read once when the layout is built, so the progress chart is not refreshed
        // by later detail responses.
        String joinRate = (String) currentController.getAtribute("joinRate");
        currentLayoutView = View.inflate(ctx, R.layout.view_plan_details, null);
        LoanChart lc_progress = (LoanChart) currentLayoutView.findViewById(R.id.lc_progress);

        lc_progress.setRate(joinRate);
        look_comment = (Button) currentLayoutView.findViewById(R.id.look_comment);
        bt_supported_banks = (Button) currentLayoutView.findViewById(R.id.bt_supported_banks);// 支持的银行的列表
        gridView = (GridView) currentLayoutView.findViewById(R.id.cooperation_agencies_content);
        // 开始计息
        tv_start_count_interest = (TextView) currentLayoutView.findViewById(R.id.tv_start_count_interest);
        // 锁定期
        tv_lock_term = (TextView) currentLayoutView.findViewById(R.id.tv_lock_term);
        // 预期年化利率
        tv_expect_rate = (TextView) currentLayoutView.findViewById(R.id.tv_expect_rate);
        // 锁定期
        tv_lock_period = (TextView) currentLayoutView.findViewById(R.id.tv_lock_period);
        // 项目总金额
        tv_total_amount = (TextView) currentLayoutView.findViewById(R.id.tv_total_amount);
        // 剩余金额
        tv_remain_amount = (TextView) currentLayoutView.findViewById(R.id.tv_remain_amount);
        // 加入人次
        tv_join_headcount = (TextView) currentLayoutView.findViewById(R.id.tv_join_headcount);
        // 起加金额
        tv_base_join_amount = (TextView) currentLayoutView.findViewById(R.id.tv_base_join_amount);
        // 退出周期
        tv_quit_period = (TextView) currentLayoutView.findViewById(R.id.tv_quit_period);
        // 退出费用
        exitFees = (TextView) currentLayoutView.findViewById(R.id.tv_quit_poundage);
        // 退出方式
        exitWay = (TextView) currentLayoutView.findViewById(R.id.tv_quit_way);
        // 加款金额键盘输入框
        joinMoneyEt = (EditTextWithDeleteButton) currentLayoutView.findViewById(R.id.edit_text);
        // 立即加入
        buyButton = (Button) currentLayoutView.findViewById(R.id.buy);
        buyButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Checks run in this order: server-side canBuy, then both verifications missing,
                // then identity only, then phone only; only a fully verified user reaches the
                // amount checks.
                if (!canBuy) {
                    MyUtil.showSpecToast(ctx, buyCause);
                } else if (!phoneVerified && !idCardVerified) {
                    MyUtil.showSpecToast(ctx, "完成实名认证及手机认证之后才能购买");
                    // Records for the account views whether identity was already verified when
                    // leaving the buy flow; it is set true only in the branch where idCardVerified
                    // holds.
                    XSApplication.fromBuy2AccountManage_idcardvalidated = false;
                    currentController.pushView(TabSubViewEnum.MYXSTABAUTHITEMSSUBVIEW);
                } else if (!idCardVerified) {
                    MyUtil.showSpecToast(ctx, "请完成实名认证后再购买");
                    XSApplication.fromBuy2AccountManage_idcardvalidated = false;
                    currentController.pushView(TabSubViewEnum.MYXSTABREALNAMEAUTHSUBVIEW);

                } else {
                    XSApplication.fromBuy2AccountManage_idcardvalidated = true;
                    if (!phoneVerified) {
                        MyUtil.showSpecToast(ctx, "请完成手机认证后再购买");
                        currentController.pushView(TabSubViewEnum.MYXSTABPHONEAUTHSUBVIEW);
                    } else {

                        // showSetPayNoticeDialog returns at once, so the amount checks below run
                        // whether or not the pay-password dialog appeared.
                        showSetPayNoticeDialog();
                        if (TextUtils.isEmpty(joinMoneyEt.getText().toString())) {
                            MyUtil.showSpecToast(ctx, "输入金额不能为空");
                        } else if (null != detailJsonObject) {
                            currentController.setAtribute("plan_detail", detailJsonObject);
                            String amount = joinMoneyEt.getText().toString();

                            // 获取最低加入金额
                            Double minAmountNumber = Double.valueOf(minOrderAmount);
                            // Example with minimum 100: "250" passes the minimum but 250 % 100 is
                            // 50 so it is rejected, while "300" goes on to the upper-limit checks.
                            if (!StringUtil.isMoney(amount)) {
                                MyUtil.showSpecToast(ctx, "请输入正确的加入金额");
                            } else if (Double.valueOf(amount) < minAmountNumber) {
                                MyUtil.showSpecToast(ctx, "最低加入金额为" + minAmountNumber + "元");
                            } else if (Float.parseFloat(amount) % minAmountNumber != 0) {
                                MyUtil.showSpecToast(ctx, "购买金额须为" + minOrderAmount + "的整数倍");
                            } else if (Double.valueOf(amount) > maxbuyeramount) {
                                MyUtil.showSpecToast(ctx, "您最多可购买" + maxbuyeramount + "元");
                            } else if (Double.valueOf(amount) > Float.valueOf(avaiablePricipal)) {
                                MyUtil.showSpecToast(ctx, "当前剩余可加入金额为" + avaiablePricipal + "元");
                            } else if (canBuyAmount < Double.valueOf(amount)) {
                                MyUtil.showSpecToast(ctx, "您当前体验计划限额剩余" + canBuyAmount + "元");
                            } else {
                                // The amount is stored exactly as typed, beside "plan_detail" set
                                // above, for the join view to read.
                                currentController.setAtribute("join_money", amount);
                                MobclickAgent.onEvent(ctx, "join_now");

                                currentController.pushView(TabSubViewEnum.HOMETABJOINSUBVIEW);
                            }
                        } else {
                            Toast.makeText(ctx, "无法获取计划详情，行稍候再试...", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });
        look_comment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(ctx, "check_comments");

                currentController.pushView(TabSubViewEnum.HOMECOMMENT);

            }
        });
        bt_supported_banks.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                currentController.pushView(TabSubViewEnum.HOMETABSUPPORTEDBANKSSUBVIEW);
            }
        });
        super.initView();
    }

    // 设置支付密码的弹框
    public void showSetPayNoticeDialog() {
        // The dialog appears only when no pay password is set; OK pushes the set-password view,
        // while cancel pops back to the root view.
        if (!(XSApplication.haspaypassword)) {
            new AlertDialog.Builder(ctx).setMessage("只有设置支付密码后才能继续，现在是否设置支付密码？").setPositiveButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    currentController.pushView(TabSubViewEnum.MORETABSETPAYPASSWORDSUBVIEW);
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    currentController.popToRootView();
                }
            }).show();
        }

    }

    @Override
    public void handleResult(WebRequestTask wtk, Object result, int tag) {
    }

    @Override
    public void onPreExecute(WebRequestTask wtk) {
    }

    /**
     * 请求完成后填充计划详情
     *
     * @param wtk
     * @param result
     * @param tag
     */
    @Override
    public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
        switch (tag) {
            case PLAN_DETAIL:  //  计划详情
            {
                // canBuy changes only when the key is present, and buyCause is read only when
                // buying is refused; a cause containing "满" also restyles the button and relabels
                // it "已满额".
                if (result.result.containsKey("canBuy")) {
                    this.canBuy = result.result.getBoolean("canBuy");
                    if (!canBuy && result.result.containsKey("buyCause")) {
                        buyCause = result.result.getString("buyCause");
                        if (buyCause.contains("满")) {
                            buyButton.setBackgroundResource(R.drawable.bt_blue_s_enable);
                            buyButton.setText("已满额");
                        }
                    }

                }

                if (result.result.containsKey("canBuyAmount")) {
                    canBuyAmount = result.result.getInteger("canBuyAmount");
                }

                // maxbuyeramount is read as a long, so the buy check compares the entered amount
                // against a whole number.
                this.maxbuyeramount = result.result.getLong("maxbuyeramount");
                // 预期年化利率
                tv_expect_rate.setText(result.result.getString("expectedRate").replace("%", "") + "%");
                // 开始计息
                tv_start_count_interest.setText(result.result.getString("beginInterestDay"));
                // 锁定期
                tv_lock_period.setText(result.result.getString("baseLockPeriod") + "天");
                // 退出周期
                tv_quit_period.setText(result.result.getString("exitArriveTime"));
                // 加入人次
                tv_join_headcount.setText(result.result.getString("headCount") + "人");
                // 项目总金额
                String maxFinancing = StringUtil.formatFloatStr(result.result.getString("maxFinancing"), 2);
                // 剩余可加入金额
                avaiablePricipal = result.result.getString("avaiablePricipal");
                // avaiablePricipal keeps the form without commas because the buy click parses it
                // with Float.valueOf, which fails on commas; only the displayed copy gets them.
                avaiablePricipal = StringUtil.formatFloatStr(avaiablePricipal, 2);

                tv_total_amount.setText(StringUtil.addCommaToMoney(maxFinancing));
                tv_remain_amount.setText(StringUtil.addCommaToMoney(avaiablePricipal));
                // 起加金额
                tv_base_join_amount.setText(StringUtil
                        .addCommaToMoney(StringUtil.formatFloatStr(result.result.getString("minBuyerAmount"), 2))
                        + "元");

                // 退出费用
                exitFees.setText(StringUtil.formatFloatStr(result.result.getString("commoncost"), 2) + "%");
                // idcardvalidated 实名认证
                this.idCardVerified = result.result.getBoolean("idcardvalidated");
                this.phoneVerified = result.result.getBoolean("mobilevalidated");
                // 退出方式
                exitWay.setText(result.result.getString("exitWay"));
                // Set before the agency list and minOrderAmount, but all within this call, so the
                // buy click never sees detailJsonObject without the limits.
                detailJsonObject = result.result;

                // 合作机构
                JSONArray array = result.result.getJSONArray("agencyInfos");
                list.clear();
                // Each agency entry supplies a picture path and a link URL.
                for (int i = 0; i < array.size(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    Agencies mAgencies = new Agencies(obj.getString("picture"), obj.getString("url"));
                    list.add(mAgencies);
                }

                // The raw "minBuyerAmount" feeds both the hint and the buy check, while the label
                // above shows it reformatted.
                String limitAmount = result.result.getString("minBuyerAmount");
                minOrderAmount = limitAmount;
                joinMoneyEt.setHint("加入金额≥" + limitAmount);
                // A new adapter is set so the grid rebinds to the rebuilt list.
                gridView.setAdapter(new GridViewAdapter());

                // Shows attribute "lock_time" with "天" removed, while tv_lock_period shows
                // "baseLockPeriod" with "天" appended.
                tv_lock_term.setText(((String) currentController.getAtribute("lock_time")).replace("天", ""));
                // Parsed from the same "expectedRate" as the label, for example "8.5%" becomes
                // 8.5f for the calculator.
                rate = Float.valueOf(result.result.getString("expectedRate").replace("%", ""));
                break;
            }
        }

    }

    @Override
    public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
    }

    @Override
    public void onException(WebRequestTask wtk, WebException e, int tag) {
    }

    @Override
    public void onCanceled(WebRequestTask wtk, int tag) {

    }

    /**
     * Serves the partner agencies in list; getView builds a new image view for every call and
     * never reuses convertView.
     */
    class GridViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Agencies mAgencies = list.get(position);
            SmartImageView mSmartImageView = new SmartImageView(ctx);
            // The picture path's first character is dropped before it is joined to the base URL,
            // so "/img/a.png" becomes the base URL followed by "img/a.png".
            mSmartImageView.setImageUrl(Constants.XSNetWorkBaseURL + mAgencies.imgUrl.substring(1),
                    R.drawable.agent_default);
            mSmartImageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Opens RegisterAgreementSubView as an activity, titled "合作机构", showing the
                    // agency's link.
                    Intent mIntent = new Intent(ctx, RegisterAgreementSubView.class);
                    mIntent.putExtra("title", "合作机构");
                    mIntent.putExtra("url", mAgencies.toUrl);
                    ctx.startActivity(mIntent);
                }
            });
            return mSmartImageView;
        }

    }

    /**
     * Holds one agency's picture path, which the grid loads, and its link URL, which a tap opens.
     */
    public class Agencies {
        public String imgUrl;
        public String toUrl;

        public Agencies(String imgUrl, String toUrl) {
            this.imgUrl = imgUrl;
            this.toUrl = toUrl;
        }
    }

}
