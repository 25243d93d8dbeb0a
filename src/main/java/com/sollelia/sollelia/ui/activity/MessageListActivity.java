/*
 * Shows a paged list of messages and opens a screen chosen by each tapped message's type. init
 * reads the optional type extra and sets the title. sendRequestData builds either a per-type URL
 * or a general one, and parseList turns the response's messageList array into the Message rows
 * drawn by the adapter from getListAdapter. initView sets up the list, installs the tap router and
 * asks for the first load, while initData asks the server to mark the messages as read. type is
 * the state these steps share, so init must set it before any request goes out.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.Message;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.module.pay.activity.RecordDetailsActivity;
import com.sollelia.sollelia.ui.adapter.CommonAdapter;
import com.sollelia.sollelia.ui.adapter.ViewHolder;
import com.sollelia.sollelia.ui.base.BaseListActivity;
import com.sollelia.sollelia.util.ImageLoaderHelper;
import com.sollelia.sollelia.util.StringUtils;
import com.sollelia.sollelia.util.UserManager;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MessageListActivity extends BaseListActivity {

    /**
     * Message category taken from the launching intent. Null or empty selects the general
     * my/message endpoints in both sendRequestData and initData; otherwise the value is put into
     * the URL path.
     */
    private String type;

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected CommonAdapter<Message> getListAdapter() {
        // Row binder. Every branch sets visibility explicitly in both directions because ListView
        // rows are reused for other items, and a hidden view would otherwise stay hidden.
        return new CommonAdapter<Message>(this, R.layout.item_message) {
            @Override
            public void convert(ViewHolder holder, Message item) {
                holder.setText(R.id.tv_title, item.getTitle());
                // Announcement rows are matched case-insensitively. They hide the personal-message
                // marker and show the short preContent, while every other type shows the marker
                // and the full content.
                if ("AFFICHE".equalsIgnoreCase(item.getType())) {
                    holder.setVisible(R.id.v_personnal_message, false);
                    // An empty or missing text hides the content line instead of leaving a blank
                    // gap in the row.
                    if (StringUtils.isEmpty(item.getPreContent())) {
                        holder.setVisible(R.id.tv_content, false);
                    } else {
                        holder.setVisible(R.id.tv_content, true);
                        holder.setText(R.id.tv_content, item.getPreContent());
                    }
                } else {
                    holder.setVisible(R.id.v_personnal_message, true);
                    if (StringUtils.isEmpty(item.getContent())) {
                        holder.setVisible(R.id.tv_content, false);
                    } else {
                        holder.setVisible(R.id.tv_content, true);
                        holder.setText(R.id.tv_content, item.getContent());
                    }
                }

                holder.setText(R.id.tv_time, item.getCreateTime());
                ImageView iv_message = (ImageView) holder.getView(R.id.iv_message);

                // With a title image the view is shown and loaded. Without one it is hidden, and
                // displayImage is still called with an empty url for that view.
                if (!StringUtils.isEmpty(item.getTitleImage())) {
                    iv_message.setVisibility(View.VISIBLE);
                    ImageLoaderHelper.getInstance().displayImage(item.getTitleImage(), iv_message);
                } else {
                    iv_message.setVisibility(View.GONE);
                    ImageLoaderHelper.getInstance().displayImage("", iv_message);
                }
            }
        };
    }

    @Override
    protected ArrayList<Message> parseList(JSONObject jsonObject) throws Exception {
        Gson gson = new Gson();
        // The list sits under the messageList key as a JSON string. If the key is absent,
        // getString throws JSONException, which leaves this method through its throws clause.
        ArrayList<Message> list = gson.fromJson(jsonObject.getString("messageList"),
                new TypeToken<ArrayList<Message>>() {}.getType());
        return list;
    }

    @Override
    protected String getCacheKeyPrefix() {
        // Cache key is "test", then mCatalog, then the user id. For example, mCatalog 0 and user
        // id "42" give "test042", so cached pages are kept apart per user.
        return new StringBuffer("test" + mCatalog).append(UserManager.getInstance(this).getUserId()).toString();
    }

    @Override
    protected void sendRequestData() {
        super.sendRequestData();
        // Page size is fixed at 20. With type "MESSAGE_AFFICHE" and mCurrentPage 3, the URL is
        // baseUrl + "/message/show/MESSAGE_AFFICHE/3/20"; without a type it is baseUrl +
        // "/my/message/show/3/20".
        if (!TextUtils.isEmpty(type)){
            // Requests tagged "HCZ" are cancelled before the new request is sent. The new request
            // itself is tagged with this activity.
            NetManager.getInstance().cancelByTag("HCZ");
            NetManager.request()
                    .url(AppConfig.baseUrl + "/message/show/" + type + "/" + mCurrentPage + "/"
                            + 20).tag(this).build().execute(mHandler);
        } else {
            NetManager.getInstance().cancelByTag("HCZ");
            NetManager.request()
                    .url(AppConfig.baseUrl + "/my/message/show/" + mCurrentPage + "/"
                            + 20).tag(this).build().execute(mHandler);
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // When an intent exists but carries no type extra, type stays null and no title is set
        // here. TextUtils.isEmpty treats null as empty, so the general endpoints are used.
        if (getIntent() != null){
            type = getIntent().getStringExtra("type");
            if (!TextUtils.isEmpty(type)){
                // Only these two type values get a title. Any other non-empty type keeps whatever
                // title the base class set.
                if ("MESSAGE_AFFICHE".equals(type)){
                    setActionBarTitle("向上公告");
                } else if ("MESSAGE_SYSMSG".equals(type)){
                    setActionBarTitle("个人消息");
                }
            }
        } else {
            // An empty string takes the same general-endpoint path as null elsewhere. Only this
            // branch sets the message-centre title.
            type = "";
            setActionBarTitle("消息中心");
        }
    }

    @Override
    public void initView() {
        super.initView();
        mListView.setBackgroundColor(this.getResources().getColor(R.color.gray_f7f7f8));
        // setDividerHeight takes pixels, so the gap between rows is 20 px whatever the screen
        // density.
        mListView.setDividerHeight(20);
        // Image shown by the error layout, for example when the list has no data.
        mErrorLayout.setErrorImag(R.drawable.icon_no_data_message);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem can return null, for example for a position outside the data items, so
                // such taps are ignored before the cast.
                Object objecct = parent.getAdapter().getItem(position);
                if (objecct == null) return;
                Message message = (Message) objecct;
                Intent intent = new Intent();
                // A switch on a String throws NullPointerException when getType() returns null.
                // Matching here is exact and case-sensitive, unlike the announcement check in
                // convert, so a lowercase type reaches default.
                switch (message.getType()) {
                    // This case has no break, so a recharge message falls through and opens the
                    // same record-details screen as a random-reduction message, with the same
                    // analytics event.
                    case "RECHARGE_SUCCESS" :
                        // 充值 跳充值记录
                    case "RANDOM_REDUCTION" : // 随机立减红包
                        // 我的账户交易记录详情
                        MobclickAgent.onEvent(MessageListActivity.this, "message_detail");
                        intent.setClass(MessageListActivity.this, RecordDetailsActivity.class);
                        startActivity(intent);
                        break;
                    case "DRAW_CASH" :
                        // 提现  跳到自己的提现详情
                        MobclickAgent.onEvent(MessageListActivity.this, "message_detail");
                        intent.setClass(MessageListActivity.this, WithdrawProgressActivity.class);
                        startActivity(intent);
                        break;
                    // Marketing and coupon-obtained messages share one branch that opens the
                    // coupon list. No id is passed along.
                    case "MARKET_OPERATION" : // 营销
                    case "COUPON_OBTAIN" : // 获取优惠券
                        // 跳到优惠卷的列表
                        MobclickAgent.onEvent(MessageListActivity.this, "message_detail");
                        intent.setClass(MessageListActivity.this, CouponActivity.class);
                        startActivity(intent);
                        break;
                    // A used-coupon message opens the plan detail screen with goodsType
                    // FINANCEPLAN, using contentId as the order id.
                    case "COUPON_USE" :
                        // 使用了优惠卷
                        // 跳到项目详情
                        MobclickAgent.onEvent(MessageListActivity.this, "message_detail");
                        intent.setClass(MessageListActivity.this, TransferInfoActivity.class);
                        intent.putExtra("goodsType", "FINANCEPLAN");
                        intent.putExtra("name", "项目详情");
                        intent.putExtra("orderId", message.getContentId());
                        startActivity(intent);
                        break;
                    // Both types open the same FINANCEPLAN detail as COUPON_USE and EXPRIE_EXIT,
                    // keyed by contentId.
                    case "JOIN_T0" : // 投资了T+0
                    case "REGISTER_PLAN" :
                        // 跳到T+0的详情
                        MobclickAgent.onEvent(MessageListActivity.this, "message_detail");
                        intent.setClass(MessageListActivity.this, TransferInfoActivity.class);
                        intent.putExtra("goodsType", "FINANCEPLAN");
                        intent.putExtra("name", "项目详情");
                        intent.putExtra("orderId", message.getContentId());
                        startActivity(intent);
                        break;
                    // With no break, an experience-fund purchase falls through to the exit case.
                    // Both open the same detail screen with contentId as orderId and send no
                    // goodsType.
                    case "JOIN_T0_TASTE" : // 投资了体验金
                        // 跳到购买的详情
                    case "TASTE_EXIT_SUCCESS" : // 退出体验金
                        MobclickAgent.onEvent(MessageListActivity.this, "message_detail");
                        intent.setClass(MessageListActivity.this, FinanciagoldinfoActivity.class);
                        intent.putExtra("orderId", message.getContentId());
                        startActivity(intent);
                        break;
                    // Bidding messages reuse the detail screen with goodsType BIDDING and a
                    // different title.
                    case "JOIN_BIDDING" : // 投资了债权
                        // 跳到债权详情
                        MobclickAgent.onEvent(MessageListActivity.this, "message_detail");
                        intent.setClass(MessageListActivity.this, TransferInfoActivity.class);
                        intent.putExtra("goodsType", "BIDDING");
                        intent.putExtra("name", "债权详情");
                        intent.putExtra("orderId", message.getContentId());
                        startActivity(intent);
                        break;
                    case "EXPRIE_EXIT" : // 到期退出
                        // 跳到项目详情
                        MobclickAgent.onEvent(MessageListActivity.this, "message_detail");
                        intent.setClass(MessageListActivity.this, TransferInfoActivity.class);
                        intent.putExtra("goodsType", "FINANCEPLAN");
                        intent.putExtra("name", "项目详情");
                        intent.putExtra("orderId", message.getContentId());
                        startActivity(intent);
                        break;
                    // Transfer messages pass contentId under applyKey, not orderId, because that
                    // is the extra this screen is given here.
                    case "TRA_SUCCESS" : // 转让完成
                    case "TRA_FALL" : // 转让流标
                        // 跳到转让详情5
                        MobclickAgent.onEvent(MessageListActivity.this, "message_detail");
                        intent.setClass(MessageListActivity.this, TransferInfo5Activity.class);
                        intent.putExtra("applyKey", message.getContentId());
                        startActivity(intent);
                        break;
                    // Opens the in-app web view at the message's url. This branch sends no
                    // MobclickAgent event; it records a ZhugeSDK track event carrying the article
                    // title instead.
                    case "H5" : // app内H5页面
                        intent.setClass(MessageListActivity.this, H5WebViewActivity.class);
                        Map<String, String> map = new HashMap<>();
                        map.put("url" ,message.getUrl());
                        map.put("title", "详情");
                        // The cast to HashMap is needed because putExtra accepts a Serializable,
                        // and the Map interface is not one. The same pattern repeats in the
                        // branches below.
                        intent.putExtra("params_map", (HashMap<String, String>) map);
                        startActivity(intent);
                        //点击每一篇文章的详情时上报
                        Map<String, String> mapValueLiftOverDetail = new HashMap<>();
				        // The "" + prefix turns a null title into the text "null" instead of
				        // storing a null value in the map.
				        mapValueLiftOverDetail.put("文章名称", "" + message.getTitle());
				        ZhugeSDK.getInstance().track(MessageListActivity.this, "服务模块儿-查看文章详情", new JSONObject(mapValueLiftOverDetail));
                        break;
                    // Announcements open the same web view with their own title and a separate
                    // MobclickAgent event name. They also send the same ZhugeSDK article event as
                    // H5.
                    case "AFFICHE" : // 公告
                        MobclickAgent.onEvent(MessageListActivity.this, "affiche_detail");
                        intent.setClass(MessageListActivity.this, H5WebViewActivity.class);
                        Map<String, String> map1 = new HashMap<>();
                        map1.put("url" ,message.getUrl());
                        map1.put("title", "公告详情");
                        intent.putExtra("params_map", (HashMap<String, String>) map1);
                        startActivity(intent);
                        //点击每一篇文章的详情时上报
                        Map<String, String> mapValueAfficheDetail = new HashMap<>();
                        mapValueAfficheDetail.put("文章名称", "" + message.getTitle());
                        ZhugeSDK.getInstance().track(MessageListActivity.this, "服务模块儿-查看文章详情", new JSONObject(mapValueAfficheDetail));
                        break;
                    // From here on, each branch passes its ids inside a params_map HashMap or as
                    // separate extras, depending on the target screen. Each one sends a
                    // MobclickAgent event with an empty name.
                    case "DT_GZLC_AGREEMENT" :
                        MobclickAgent.onEvent(MessageListActivity.this, "");
                        intent.setClass(MessageListActivity.this, SalaryFinanceActivity.class);
                        Map<String, String> map2 = new HashMap<>();
                        map2.put("agreementId", message.getContentId());
                        map2.put("title", "投资详情");
                        intent.putExtra("params_map", (HashMap<String, String>) map2);
                        startActivity(intent);
                        break;
                    case "INSTALMENT_JYB" :
                        MobclickAgent.onEvent(MessageListActivity.this, "");
                        intent.setClass(MessageListActivity.this, FuelCardInfoActivity.class);
                        Map<String, String> map3 = new HashMap<>();
                        map3.put("cardId", message.getContentId());
                        intent.putExtra("params_map", (HashMap<String, String>) map3);
                        startActivity(intent);
                        break;
                    case "INSTALMENT_LOANREPAY" :
                        MobclickAgent.onEvent(MessageListActivity.this, "");
                        intent.setClass(MessageListActivity.this, LoanRepayActivity.class);
                        Map<String, String> map4 = new HashMap<>();
                        map4.put("orderId", message.getContentId());
                        map4.put("title", "订单详情");
                        intent.putExtra("params_map", (HashMap<String, String>) map4);
                        startActivity(intent);
                        break;
                    case "LEAD_BUY" :
                        MobclickAgent.onEvent(MessageListActivity.this, "");
                        intent.setClass(MessageListActivity.this, FreeGoodsActivity.class);
                        Map<String, String> map5 = new HashMap<>();
                        map5.put("orderId", message.getContentId());
                        map5.put("title", "订单详情");
                        intent.putExtra("params_map", (HashMap<String, String>) map5);
                        startActivity(intent);
                        break;
                    // Authorized-plan join and expiry open the same order screen. Only the isExit
                    // flag differs: false here and true for AUT_EXPRIE_EXIT.
                    case "AUTHORIZE_JOIN_TO" :
                        MobclickAgent.onEvent(MessageListActivity.this, "");
                        intent.setClass(MessageListActivity.this, PlanOrderActivity.class);
                        intent.putExtra("goodsType", "AUTHORIZE");
                        intent.putExtra("orderId", message.getContentId());
                        intent.putExtra("isExit", false);
                        startActivity(intent);
                        break;
                    case "AUT_EXPRIE_EXIT" :
                        MobclickAgent.onEvent(MessageListActivity.this, "");
                        intent.setClass(MessageListActivity.this, PlanOrderActivity.class);
                        intent.putExtra("goodsType", "AUTHORIZE");
                        intent.putExtra("orderId", message.getContentId());
                        intent.putExtra("isExit", true);
                        startActivity(intent);
                        break;
                    // Both authorized-experience types reuse the experience-fund detail screen but
                    // add goodsType AUTHORIZE_TASTE.
                    case "JOIN_TO_AUTHORIZE_TASTE" :
                    case "AUT_TASTE_EXIT_SUCCESS" :
                        MobclickAgent.onEvent(MessageListActivity.this, "");
                        intent.setClass(MessageListActivity.this, FinanciagoldinfoActivity.class);
                        intent.putExtra("goodsType", "AUTHORIZE_TASTE");
                        intent.putExtra("orderId", message.getContentId());
                        startActivity(intent);
                        break;
                    // Activity join and exit follow the same isExit pattern as the authorized-plan
                    // cases, with goodsType ACTIVE.
                    case "JOIN_ACT" :
                        MobclickAgent.onEvent(MessageListActivity.this, "");
                        intent.setClass(MessageListActivity.this, BidOrderActivity.class);
                        intent.putExtra("goodsType", "ACTIVE");
                        intent.putExtra("orderId", message.getContentId());
                        intent.putExtra("isExit", false);
                        startActivity(intent);
                        break;
                    case "ACT_EXIT" :
                        MobclickAgent.onEvent(MessageListActivity.this, "");
                        intent.setClass(MessageListActivity.this, BidOrderActivity.class);
                        intent.putExtra("goodsType", "ACTIVE");
                        intent.putExtra("orderId", message.getContentId());
                        intent.putExtra("isExit", true);
                        startActivity(intent);
                        break;
                    // Any unlisted type falls back to the web view and also passes the message
                    // content, so the screen gets both the url and the text to show.
                    default:
                        intent.setClass(MessageListActivity.this, H5WebViewActivity.class);
                        Map<String, String> map6 = new HashMap<>();
                        map6.put("url" ,message.getUrl());
                        map6.put("content", message.getContent());
                        map6.put("title", "详情");
                        intent.putExtra("params_map", (HashMap<String, String>) map6);
                        startActivity(intent);
                        break;
                }
            }
        });
        // Called at the end, after the list, error image and tap listener are set up.
        // sendRequestData reads type, which init has already set.
        requestData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        //来到这个界面把消息改成已读
        if (!TextUtils.isEmpty(type)){
            NetManager.getInstance();
            // With a type, only that category is marked as read; without one, the general endpoint
            // is called. The response is ignored in both cases, so a failure leaves the list
            // unchanged.
            NetManager.request()
                    .url(AppConfig.baseUrl + "/message/setMsgReaded/" + type).tag(this).build()
                    .execute(new ResponseCallback(this) {
                        @Override
                        public void onSuccess(XsResponse response) {

                        }
                    });
        } else {
            NetManager.getInstance();
            NetManager.request()
                    .url(AppConfig.baseUrl + "/my/message/setMessageReaded").tag(this).build()
                    .execute(new ResponseCallback(this) {
                        @Override
                        public void onSuccess(XsResponse response) {

                        }
                    });
        }
    }
}
