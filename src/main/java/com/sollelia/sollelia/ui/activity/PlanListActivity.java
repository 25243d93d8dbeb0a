/*
 * Lists products fetched from one of several endpoints and opens a detail screen or URL when a row
 * is tapped. initView reads the params_map extras and decides whether to page. onStart inflates
 * the notice and sort-bar views, reads calendar events and requests data, and sendRequestData
 * picks the endpoint. parseList turns the JSON into Product objects and posts to handler, which
 * rebuilds the header area above the list. Rows whose sale has not started can offer a calendar
 * reminder, and the queried calendar text in events marks rows that are already reminded.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.model.bean.Product;
import com.sollelia.sollelia.ui.adapter.CommonAdapter;
import com.sollelia.sollelia.ui.adapter.ViewHolder;
import com.sollelia.sollelia.ui.base.BaseListActivity;
import com.sollelia.sollelia.util.CalendarReminderUtils;
import com.sollelia.sollelia.util.EventTracker;
import com.sollelia.sollelia.util.ScreenUtil;
import com.sollelia.sollelia.util.StringUtils;
import com.sollelia.sollelia.util.UserManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 计划列表页面
 */
public class PlanListActivity extends BaseListActivity {
    /**
     * The button of the last tapped reminder row. onRequestPermissionsResult marks it as reminded
     * once permission is granted.
     */
    private Button currentRemindBt;
    private View layout_plan_remind, layout_transfer_remind;
    private View rapayment_view;
    private ImageView iv_line1, iv_line2, iv_line3;
    private TextView tv_remind_all, tv_remind_lilv, tv_remind_qixian;
    /**
     * Text returned by CalendarReminderUtils.queryEvents. A row counts as reminded when this text
     * contains its full formatted sale time, and the empty start value matches no row until
     * onStart fills it.
     */
    private String events = "";
    private String preSellStr;
    private String currentProductName;
    /**
     * Notice text from the last response that carried it. When it is null, empty or the literal
     * "null", no notice is shown.
     */
    private String remark = null;
    /**
     * Sort choice for the transfer list: 0 is unsorted, 1 sorts by expected rate and 2 by residual
     * maturity. It keeps its value across refreshes.
     */
    private int type = 0;
    private UserManager userSession;
    /**
     * Read from params_map in initView. When groupId is set and goodsIds is empty, the paged
     * transfer list is used; otherwise coor, then name, picks the endpoint.
     */
    private String groupId, coor, name, goodsIds;
    /**
     * Set from a response that carries it. It decides whether showListRemind adds the sort bar.
     */
    private boolean biddingTransfer;
    /**
     * The intent's own map. requestListForTransfer also sends it as the JSON body after changing
     * its keys.
     */
    private HashMap<String,String> param;
    /**
     * parseList posts an empty message here. handleMessage first calls showListRemind, which
     * empties fl_advert_content, and then showRemind, so the notice is added after the sort bar
     * and nothing piles up.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showListRemind();
            showRemind();
        }
    };

    @Override
    protected CommonAdapter<Product> getListAdapter() {
        return new CommonAdapter<Product>(this, R.layout.item_plan_home2) {
            @Override
            public void bindItem(ViewHolder holder, final Product product) {
                rapayment_view = holder.getView(R.id.repayment_view);
                // The minimum size scales with screen width using integer division. For example, a
                // width of 1080 gives 135 by 77.
                rapayment_view.setMinimumWidth(ScreenUtil.screenWidth / 8);
                rapayment_view.setMinimumHeight(ScreenUtil.screenWidth / 14);
                // The badge shows only when the label object exists and its content is not empty.
                if (product.getLabel() != null && !TextUtils.isEmpty(product.getLabel().getContent())) {
                    holder.setVisible(R.id.repayment_view, true);
                    holder.setText(R.id.tv_repayment, product.getLabel().getContent());
                } else {
                    holder.setVisible(R.id.repayment_view, false);
                }
                // A positive leftTime means the sale has not started. Zero or less goes to the
                // status branch.
                long leftTime = product.getLeftTime();
                if (leftTime > 0) {
                    // The full date string is the one matched against events and handed to the
                    // calendar. The row itself shows only the HH:mm form.
                    String rowPreSellStr = StringUtils.formatDate(product.getBeginSellingTime(), "yyyy年MM月dd日HH:mm开售");
                    preSellStr = rowPreSellStr;
                    String presellStr2 = StringUtils.formatDate(product.getBeginSellingTime(), "HH:mm开售");
                    holder.setTextColor(R.id.tv_presell_date, getResources().getColor(R.color.gray_a1a5aa));
                    // Below 300000, which is five minutes in milliseconds, no reminder is offered.
                    // For example, a leftTime of 240000 shows only the sale time.
                    if (leftTime < 1000 * 60 * 5) {
                        holder.setVisible(R.id.rl_reminder, false);
                        holder.setText(R.id.tv_presell_date, presellStr2);
                    } else if (events.contains(preSellStr)) {
                        holder.setVisible(R.id.rl_reminder, true);
                        holder.setText(R.id.bt_reminder, "已提醒");
                        holder.setTextColor(R.id.bt_reminder, getResources().getColor(R.color.gray_a1a5aa));
                        holder.setText(R.id.tv_presell_date, presellStr2);
                        holder.setEnabled(R.id.bt_reminder, false);
                    } else if (leftTime >= 1000 * 60 * 5) {
                        holder.setVisible(R.id.rl_reminder, true);
                        holder.setTextColor(R.id.bt_reminder, getResources().getColor(R.color.blue_52adff));
                        holder.setText(R.id.bt_reminder, "提醒我");
                        holder.setEnabled(R.id.bt_reminder, true);
                        holder.setOnClickListener(R.id.bt_reminder, new View.OnClickListener() {
                            @Override
                            public void onClick(View view1) {
                                currentRemindBt = (Button) view1;
                                currentProductName = product.getName();
                                // preSellStr is a field that every bound row overwrites, so the
                                // tapped row's date is set again here.
                                preSellStr = rowPreSellStr;
                                // When addReminder returns false, the button stays enabled. The
                                // fields set above are what onRequestPermissionsResult uses if
                                // permission request 0 is later granted.
                                if (CalendarReminderUtils.addReminder(PlanListActivity.this,
                                        currentProductName, preSellStr)) {
                                    MobclickAgent.onEvent(PlanListActivity.this, "remind_me");
                                    view1.setEnabled(false);
                                    ((Button) view1).setText("已提醒");
                                    ((Button) view1).setTextColor(getResources().getColor(R.color.gray_a1a5aa));
                                    // Re-reading the calendar lets later binds of this row match
                                    // its sale time and show 已提醒.
                                    events = CalendarReminderUtils.queryEvents(PlanListActivity.this);
                                }
                            }
                        });
                        holder.setText(R.id.tv_presell_date, presellStr2);
                    }
                } else {
                    // Status text replaces the time. It is blue when getIsCanJoin parses as true,
                    // ignoring case, and gray for any other value, null included.
                    holder.setVisible(R.id.rl_reminder, false);
                    holder.setText(R.id.tv_presell_date, product.getStatus());
                    if (Boolean.parseBoolean(product.getIsCanJoin())) {
                        holder.setTextColor(R.id.tv_presell_date, getResources().getColor(R.color.blue_3da2f0));
                    } else {
                        holder.setTextColor(R.id.tv_presell_date, getResources().getColor(R.color.gray_a1a5aa));
                    }
                }
                holder.setText(R.id.tv_plan_title, product.getName());
                String inter = product.getInterest();
                // A trailing percent sign is dropped. For example "8.5%" becomes "8.5", while
                // "6%~8%" keeps only its inner percent sign. No interest shows as an empty rate.
                if (!StringUtils.isEmpty(inter)) {
                    if (inter.endsWith("%")) {
                        inter = inter.substring(0, inter.length() - 1);
                    }
                } else {
                    inter = "";
                }
                SpannableString ss = new SpannableString(inter);
                // The shrink runs from the character before the plus to the end. For "8.5+1.2",
                // the span covers "5+1.2".
                if (inter.contains("+")) {
                    ss.setSpan(new RelativeSizeSpan(0.5f), inter.indexOf("+") - 1,
                            inter.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.tv_rate_of_return, ss);
                } else if (inter.contains("~")) {
                    // Only the percent sign is shrunk. A range with no percent sign left, for
                    // example "8~10", has nothing shrunk.
                    if (inter.indexOf("%") >= 0) {
                        ss.setSpan(new RelativeSizeSpan(0.5f), inter.indexOf("%"),
                                inter.indexOf("%") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    holder.setText(R.id.tv_rate_of_return, ss);
                } else if (inter.contains("或")) {
                    if (inter.indexOf("%") >= 0) {
                        ss.setSpan(new RelativeSizeSpan(0.5f), inter.indexOf("%"),
                                inter.indexOf("%") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    ss.setSpan(new RelativeSizeSpan(0.5f), inter.indexOf("或"),
                            inter.indexOf("或") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.tv_rate_of_return, ss);
                } else {
                    holder.setText(R.id.tv_rate_of_return, ss);
                }
                String lockpDay = product.getLockdays();
                // An empty lock period leaves the text view as it is.
                if (!StringUtils.isEmpty(lockpDay)) {
                    holder.setText(R.id.tv_lock_period, lockpDay);
                }
                // The minimum amount is appended as it is, so 100 shows "100元起投".
                holder.setText(R.id.tv_minimum_investment, product.getMinAmount() + "元起投");
            }
        };
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            //权限请求成功
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (currentRemindBt != null) {
                    currentRemindBt.setEnabled(false);
                    currentRemindBt.setText("已提醒");
                    CalendarReminderUtils.addReminder(PlanListActivity.this, currentProductName, preSellStr);
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fresh notice and sort-bar views are inflated on every start. showListRemind clears
        // fl_advert_content before adding them, so earlier copies are dropped.
        layout_plan_remind = getLayoutInflater().inflate(R.layout.layout_plan_remind, null);
        layout_transfer_remind = getLayoutInflater().inflate(R.layout.layout_transfer_remind, null);
        // The calendar is read before the list is requested, so rows bind against the current
        // events.
        events = CalendarReminderUtils.queryEvents(this);
        requestData(true);
    }

    @Override
    protected ArrayList parseList(JSONObject obj) throws Exception {
        ArrayList ts = null;
        if (obj.has("remark") && obj.has("biddingTransfer")) {
            biddingTransfer = obj.getBoolean("biddingTransfer");
            remark = obj.getString("remark");
            handler.sendEmptyMessage(0);
            ArrayList<Product> papulars = new Gson().fromJson(obj.getString("products"), new TypeToken<ArrayList<Product>>() {
            }.getType());
            ts = papulars;
        } else {
            handler.sendEmptyMessage(0);
            ArrayList papularss = new Gson().fromJson(obj.getString("data"), new TypeToken<ArrayList<Product>>() {
            }.getType());
            ts = papularss;
        }
        return ts;
    }

    /**
     * 显示公告信息
     */
    private void showRemind() {
        // The notice goes into the same container as the sort bar. The top padding of 20 applies
        // whenever either of them is present.
        if (!TextUtils.isEmpty(remark) && !TextUtils.equals("null", remark)) {
            TextView tv = (TextView) layout_plan_remind.findViewById(R.id.tv_remind_txt);
            tv.setText(remark);
            fl_advert_content.addView(layout_plan_remind);
        }
        if (fl_advert_content.getChildCount() > 0) {
            mSwipeRefreshLayout.setPadding(0, 20, 0, 0);
        }
    }

    /**
     * 显示转让列表排序栏
     */
    private void showListRemind() {
        // Emptying the container first means each response rebuilds the header from scratch.
        if (fl_advert_content.getChildCount() > 0) {
            fl_advert_content.removeAllViews();
        }
        if (biddingTransfer) {
            tv_remind_all = (TextView) layout_transfer_remind.findViewById(R.id.tv_remind_all);
            tv_remind_lilv = (TextView) layout_transfer_remind.findViewById(R.id.tv_remind_lilv);
            tv_remind_qixian = (TextView) layout_transfer_remind.findViewById(R.id.tv_remind_qixian);
            iv_line1 = (ImageView) layout_transfer_remind.findViewById(R.id.iv_line1);
            iv_line2 = (ImageView) layout_transfer_remind.findViewById(R.id.iv_line2);
            iv_line3 = (ImageView) layout_transfer_remind.findViewById(R.id.iv_line3);

            // All three tabs follow one pattern. Each sets type, refreshes, colors its own label
            // blue and the others dark, shows only its own underline, and jumps to the top when
            // the list has rows.
            tv_remind_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type = 0;
                    onRefresh();
                    tv_remind_all.setTextColor(getResources().getColor(R.color.blue_3da2f0));
                    tv_remind_lilv.setTextColor(getResources().getColor(R.color.black_252c3d));
                    tv_remind_qixian.setTextColor(getResources().getColor(R.color.black_252c3d));
                    iv_line1.setVisibility(View.VISIBLE);
                    iv_line2.setVisibility(View.INVISIBLE);
                    iv_line3.setVisibility(View.INVISIBLE);
                    // setSelection runs only when the adapter holds data.
                    if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                        mListView.setSelection(0);
                    }
                }
            });
            tv_remind_lilv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type = 1;
                    onRefresh();
                    tv_remind_all.setTextColor(getResources().getColor(R.color.black_252c3d));
                    tv_remind_lilv.setTextColor(getResources().getColor(R.color.blue_3da2f0));
                    tv_remind_qixian.setTextColor(getResources().getColor(R.color.black_252c3d));
                    iv_line1.setVisibility(View.INVISIBLE);
                    iv_line2.setVisibility(View.VISIBLE);
                    iv_line3.setVisibility(View.INVISIBLE);
                    if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                        mListView.setSelection(0);
                    }
                }
            });
            tv_remind_qixian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type = 2;
                    onRefresh();
                    tv_remind_all.setTextColor(getResources().getColor(R.color.black_252c3d));
                    tv_remind_lilv.setTextColor(getResources().getColor(R.color.black_252c3d));
                    tv_remind_qixian.setTextColor(getResources().getColor(R.color.blue_3da2f0));
                    iv_line1.setVisibility(View.INVISIBLE);
                    iv_line2.setVisibility(View.INVISIBLE);
                    iv_line3.setVisibility(View.VISIBLE);
                    if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                        mListView.setSelection(0);
                    }
                }
            });
            fl_advert_content.addView(layout_transfer_remind);
        }
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected String getCacheKeyPrefix() {
        // The key joins "test", the catalog and the user id, so cached lists stay separate per
        // catalog and per user. For example, catalog 3 and user 42 give "test342".
        StringBuffer sb = new StringBuffer();
        sb.append("test").append(mCatalog).append(UserManager.getInstance(this).getUserId());
        return sb.toString();
    }

    @Override
    protected void sendRequestData() {
        super.sendRequestData();
        // This is the same test that turns paging on in initView. The transfer list is sorted
        // according to type, and any type other than 0, 1 or 2 sends no request.
        if (!TextUtils.isEmpty(groupId) && TextUtils.isEmpty(goodsIds)) {
            switch (type) {
                case 0:
                    requestListForTransfer(null);
                    break;
                case 1:
                    requestListForTransfer("EXPECT_RATE");
                    break;
                case 2:
                    requestListForTransfer("RESIDUAL_MATURITY");
                    break;
            }
        } else {
            // coor takes precedence over name. A name of "项目列表" selects the plan list and any
            // other name selects the bidding list, both keyed by goodsIds.
            if (!StringUtils.isEmpty(coor)) {
                NetManager.getInstance().cancelTag("HCZ");
                NetManager.get()
                        .url(AppConfig.baseUrl + "/homepage/fastlist/" + coor).tag(this).build().execute(mHandler);
            } else {
                if (TextUtils.equals("项目列表", name)) {
                    NetManager.getInstance().cancelTag("HCZ");
                    NetManager.get().url(AppConfig.baseUrl + "/plan/list/" + goodsIds).tag(this).build().execute(mHandler);
                } else {
                    NetManager.getInstance().cancelTag("HCZ");
                    NetManager.get()
                            .url(AppConfig.baseUrl + "/bidding/info/list/" + goodsIds).tag(this).build().execute(mHandler);
                }
            }
        }
    }

    /**
     * 获取转让列表信息
     * @param s 排序字段，为 null 时不排序
     */
    private void requestListForTransfer(String s) {
        // Turns the intent's map into the request body. name and goodsIds are removed, the page
        // comes from mCurrentPage with 20 rows per page, the order is descending, and sort is null
        // for the unsorted tab.
        param.remove("name");
        param.remove("goodsIds");
        param.put("from",String.valueOf(mCurrentPage));
        param.put("pageSize",String.valueOf(20));
        param.put("sort",s);
        param.put("asc","false");
        NetManager.getInstance().cancelTag("HCZ");
        NetManager.postString().url(AppConfig.baseUrl + "/homepage/products")
                .content(new Gson().toJson(param)).tag(this).build().execute(mHandler);
    }

    @Override
    public void initView() {
        userSession = UserManager.getInstance(this);
        // Without extras, param, name, groupId, coor and goodsIds stay null, and sendRequestData
        // takes its last branch.
        if (getIntent() != null && getIntent().getExtras() != null) {
            param = (HashMap<String, String>) getIntent().getSerializableExtra("params_map");
            name = param.get("name");
            groupId = param.get("groupId");
            coor = param.get("coor");
            goodsIds = param.get("goodsIds");
        }
        setActionBarTitle(name);
        mListView.setHeaderDividersEnabled(true);
        mErrorLayout.setNoDataContent("暂时没有项目可以加入，去看看其他项目吧~");
        mErrorLayout.setOnLayoutClickListener(this::openFinanceHome);
        // Paging stays off except for the transfer list, where groupId is set and goodsIds is
        // empty.
        setNoPages(true);
        if (!TextUtils.isEmpty(groupId) && TextUtils.isEmpty(goodsIds)) {
            setNoPages(false);
        }
        super.initView();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A row with a target URL opens that URL. The exception is a TASTE product while logged
        // out, which goes to login instead.
        super.onItemClick(parent, view, position, id);
        Object o = parent.getAdapter().getItem(position);
        if (o != null) {
            Product product = (Product) o;
            if (!TextUtils.isEmpty(product.getTargetUrl())) {
                if (product.getGoodsType().equals("TASTE") && !userSession.isLogin())
                    startActivity(new Intent(PlanListActivity.this, LoginActivity.class));
                else
                    EventTracker.openUrl(PlanListActivity.this, "", product.getTargetUrl());
            } else {
                    // The goods type picks the detail screen. That screen gets applyKey, issueKey
                    // and goodsId in params_map, plus autProductType for AUTHORIZE.
                    Intent intent = new Intent();
                    // An unlisted goods type has no screen to open, so the tap does nothing.
                    switch (product.getGoodsType()) {
                        case "FINANCEPLAN":
                            intent.setClass(this, PlanDetail1Activity.class);
                            break;
                        case "BIDDING":
                            intent.setClass(this, BiddingDetailActivity.class);
                            break;
                        case "BIDDING_TRANSFER":
                            intent.setClass(this, BidTransferDetailActivity.class);
                            break;
                        case "AUTHORIZE":
                            intent.setClass(this, ProjectCollectionDetailActivity.class);
                            break;
                        case "ACTIVE":
                            intent.setClass(this, ComplianceBiddingActivity.class);
                            break;
                        case "ACTIVE_TRANSFER":
                            intent.setClass(this, ComplianceTransferActivity.class);
                            break;
                        default:
                            return;
                    }
                    HashMap<String, String> extras = new HashMap<>();
                    extras.put("applyKey", product.getApplyKey());
                    extras.put("issueKey", product.getIssueKey());
                    extras.put("goodsId", product.getGoodsId());
                    if (TextUtils.equals("AUTHORIZE",product.getGoodsType())) {
                        extras.put("autProductType", product.getAutProductType());
                    }
                    intent.putExtra("params_map", extras);
                    startActivity(intent);
            }
        }
    }

    /**
     * Runs when the empty or error layout is tapped and returns to MainActivity with page
     * "finance". FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing MainActivity
     * instead of stacking a new one.
     */
    final void openFinanceHome(View source) {
        HashMap<String, String> extras = new HashMap<>();
        extras.put("page", "finance");
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("params_map", extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    @Override
    public void initData() {

    }
}
