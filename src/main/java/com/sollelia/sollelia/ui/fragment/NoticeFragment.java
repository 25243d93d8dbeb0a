/*
 * Shows the signed-in user's messages and announcements as a list, with one page per request.
 * BaseListFragment drives it: loadData sends the request, the shared callback hands the JSON to
 * parseResponse, and createAdapter binds each Message to an item_message row. Rows show different
 * text depending on whether the type is AFFICHE. A tap routes on the message type, either to a
 * native detail screen with an id extra or to H5WebViewActivity with a params_map of strings. Most
 * branches also log an analytics event before or after starting the screen.
 */
package com.sollelia.sollelia.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.image.ImageViewSizer;
import com.sollelia.sollelia.model.bean.Message;
import com.sollelia.sollelia.ui.adapter.CommonAdapter;
import com.sollelia.sollelia.ui.adapter.ViewHolder;
import com.sollelia.sollelia.ui.activity.CouponActivity;
import com.sollelia.sollelia.ui.activity.FinanciagoldinfoActivity;
import com.sollelia.sollelia.ui.activity.FreeGoodsActivity;
import com.sollelia.sollelia.ui.activity.FuelCardInfoActivity;
import com.sollelia.sollelia.ui.activity.H5WebViewActivity;
import com.sollelia.sollelia.ui.activity.LoanRepayActivity;
import com.sollelia.sollelia.ui.activity.RecordDetailsActivity;
import com.sollelia.sollelia.ui.activity.SalaryFinanceActivity;
import com.sollelia.sollelia.ui.activity.TransferInfo5Activity;
import com.sollelia.sollelia.ui.activity.TransferInfoActivity;
import com.sollelia.sollelia.ui.activity.WithdrawProgressActivity;
import com.sollelia.sollelia.ui.base.BaseListFragment;
import com.sollelia.sollelia.util.EventTracker;
import com.sollelia.sollelia.util.ImageLoaderHelper;
import com.sollelia.sollelia.util.StringUtils;
import com.sollelia.sollelia.util.UserManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * @File NoticeFragment.java
 * @Description 消息
 */


public class NoticeFragment extends BaseListFragment<Message> {


    @Override
    protected CommonAdapter<Message> createAdapter() {
        // Each call builds a new adapter over item_message, so every row view is filled by convert
        // below.
        return new CommonAdapter<Message>(getActivity(), R.layout.item_message) {

            @Override
            public void convert(ViewHolder holder, Message t) {
                //设置消息标题
                holder.setText(R.id.tv_title, t.getTitle());
                //设置消息内容
                if ("AFFICHE".equalsIgnoreCase(t.getType())) {
                    // AFFICHE rows hide the personal-message marker and show the short preContent,
                    // not the full content. Every other type shows the marker and the full
                    // content.
                    holder.setVisible(R.id.v_personnal_message, false);
                    // An empty preview hides tv_content entirely, so the row does not keep a blank
                    // line. The view is made visible again on the other branch because recycled
                    // rows may carry the hidden state from an earlier message.
                    if (StringUtils.isEmpty(t.getPreContent())) {
                        holder.setVisible(R.id.tv_content,false);
                    }else {
                        holder.setVisible(R.id.tv_content,true);
                        holder.setText(R.id.tv_content, t.getPreContent());
                    }
                }else{
                    holder.setVisible(R.id.v_personnal_message, true);
                    // Same hide-or-show rule as the AFFICHE branch, applied to the full content.
                    // Visibility is set on both branches because row views are reused.
                    if (StringUtils.isEmpty(t.getContent())) {
                        holder.setVisible(R.id.tv_content,false);
                    }else{
                        holder.setVisible(R.id.tv_content,true);
                        holder.setText(R.id.tv_content, t.getContent());
                    }


                }
                //设置消息时间
                holder.setText(R.id.tv_time, t.getCreateTime());
                //设置图标
                ImageView iv_msg_icon = (ImageView) holder.getView(R.id.iv_message);
                if(!StringUtils.isEmpty(t.getTitleImage())){
                    iv_msg_icon.setVisibility(View.VISIBLE);
                    // The target size comes from the ImageView itself, so the loader decodes the
                    // icon at the size it will be drawn rather than at the source size.
                    ImageViewSizer.ViewSize viewSize = ImageViewSizer.getViewSize(iv_msg_icon);
                    ImageLoaderHelper.getInstance().displayImage(t.getTitleImage(), iv_msg_icon, new ImageSize(viewSize.getWidth(), viewSize.getHeight()));
                }else{
                    // The view is still handed to the loader with an empty URI, not just hidden.
                    // Rows are recycled and may still be tied to the previous message's image.
                    iv_msg_icon.setVisibility(View.GONE);
                    ImageLoaderHelper.getInstance().displayImage("", iv_msg_icon);
                }

            }
        };
    }


    /**
     * The list is read from the "messageList" key, which holds a JSON array encoded as a string,
     * and Gson turns it into Message objects. JSONObject.getString throws if the key is missing,
     * so a response without it fails parsing instead of returning an empty list.
     */
    @Override
    protected ArrayList parseResponse(JSONObject response) throws Exception {
        return new Gson().fromJson(response.getString("messageList"), new TypeToken<ArrayList<Message>>() {
        }.getType());
    }

    @Override
    protected void loadData() {
        // The base class runs its own loading steps first, then the request is sent.
        super.loadData();
        requestMessages();
    }

    /**
     * Fetches the page held in the inherited page field. For page 2 the URL ends in
     * "message/show/MESSAGE_AFFICHE/2/20". The shared callback receives the result and passes it
     * to parseResponse.
     */
    public void requestMessages() {
        NetManager.getInstance().setTag("HCZ");
        // tag(this) marks the request with this fragment, apart from the "HCZ" tag set on the
        // NetManager singleton just before.
        NetManager.newBuilder().url(AppConfig.baseUrl + "message/show/" + "MESSAGE_AFFICHE/" + page + "/20").tag(this).build().execute(callback);
    }

    @Override
    protected String getCacheKey() {
        // The cache key joins "test", cacheTag and the current user id. For cacheTag "msg" and
        // user 42 the key is "testmsg42", so each user gets a separate cache.
        return new StringBuffer("test" + cacheTag).append(UserManager.getInstance(getActivity()).getUserId()).toString();
    }

    @Override
    public void initViews(View layout) {
        super.initViews(layout);
        // Together with the 20-pixel divider, the gray list background makes the gaps between rows
        // show as gray bands.
        mListView.setBackgroundColor(getResources().getColor(R.color.gray_f7f7f8));
        mListView.setDividerHeight(20);
        mErrorLayout.setErrorImag(R.drawable.icon_no_data_message);

        // A tap on the error or empty layout resets page to 1 before requesting, so a retry always
        // starts from the first page rather than the page that failed.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                requestMessages();
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read from the parent's adapter rather than from the fragment's own.
                // When a ListView has headers or footers, its adapter is a wrapper whose positions
                // include them, and getItem returns null at a header or footer position.
                Object object = parent.getAdapter().getItem(position);
                if (object != null) {
                    Message message = (Message) object;
                    Intent intent = new Intent();

                    // A null type is switched on as an empty string, so it takes the default case.
                    switch (message.getType() == null ? "" : message.getType()){
                        // Recharge and random-reduction messages open the same record screen and
                        // pass no extras.
                        case "RECHARGE_SUCCESS":
                        case "RANDOM_REDUCTION":{
                            //充值成功  & 随机减息
                            MobclickAgent.c(getActivity(), "message_detail");
                            intent.setClass(getActivity(),RecordDetailsActivity.class);
                            startActivity(intent);
                        }
                        break;

                        case "DRAW_CASH":{
                            //提现进展
                            MobclickAgent.c(getActivity(), "message_detail");
                            intent.setClass(getActivity(), WithdrawProgressActivity.class);
                            startActivity(intent);
                        }
                        break;

                        // Operation-activity messages and coupon-obtained messages both open the
                        // coupon list without extras.
                        case "MARKET_OPERATION"://运营活动
                        case "COUPON_OBTAIN":{
                            //优惠券获取
                            MobclickAgent.c(getActivity(), "message_detail");
                            intent.setClass(getActivity(),CouponActivity.class);
                            startActivity(intent);
                        }
                        break;

                        // The orderId extra takes the message's contentId, and goodsType
                        // "FINANCEPLAN" tells TransferInfoActivity which kind of detail to show.
                        case "COUPON_USE":{
                            //优惠券使用
                            MobclickAgent.c(getActivity(), "message_detail");
                            intent.setClass(getActivity(),TransferInfoActivity.class);
                            intent.putExtra("goodsType", "FINANCEPLAN");
                            intent.putExtra("name", "项目详情");
                            intent.putExtra("orderId",message.getContentId());
                            startActivity(intent);
                        }
                        break;

                        // These two types open the same TransferInfoActivity screen with the same
                        // extras as COUPON_USE above.
                        case "JOIN_T0": //T0 买入
                        case "REGISTER_PLAN"://注册计划
                            //投资记录 跳转债权/项目
                            MobclickAgent.c(getActivity(), "message_detail");
                            intent.setClass(getActivity(),TransferInfoActivity.class);
                            intent.putExtra("goodsType", "FINANCEPLAN");
                            intent.putExtra("name", "项目详情");
                            intent.putExtra("orderId",message.getContentId());
                            startActivity(intent);
                            break;

                        // Both T0 trial-fund types open the trial-fund detail screen, which needs
                        // only the orderId.
                        case "JOIN_T0_TASTE"://T0 体验金买入
                        case "TASTE_EXIT_SUCCESS"://T0 体验金退出
                            MobclickAgent.c(getActivity(), "message_detail");
                            intent.setClass(getActivity(),FinanciagoldinfoActivity.class);
                            intent.putExtra("orderId", message.getContentId());
                            startActivity(intent);
                            break;

                        // This is the only branch that sends goodsType "BIDDING", with a
                        // claim-detail title. The other TransferInfoActivity branches send
                        // "FINANCEPLAN".
                        case "JOIN_BIDDING":  //竞价买入
                            //投资记录 跳转债权/项目
                            MobclickAgent.c(getActivity(), "message_detail");
                            intent.setClass(getActivity(),TransferInfoActivity.class);
                            intent.putExtra("goodsType", "BIDDING");
                            intent.putExtra("name", "债权详情");
                            intent.putExtra("orderId", message.getContentId());
                            startActivity(intent);

                            break;

                        // Expiry exits use the project-detail extras, the same as the plan
                        // purchases above.
                        case "EXPRIE_EXIT"://到期退出
                            //投资记录 跳转债权/项目
                            MobclickAgent.c(getActivity(), "message_detail");
                            intent.setClass(getActivity(),TransferInfoActivity.class);
                            intent.putExtra("goodsType", "FINANCEPLAN");
                            intent.putExtra("name", "项目详情");
                            intent.putExtra("orderId", message.getContentId());
                            startActivity(intent);

                            break;

                        // Both loan-application outcomes open TransferInfo5Activity, keyed by
                        // "applyKey" rather than "orderId". Approved and rejected differ only in
                        // the case label.
                        case "TRA_SUCCESS"://借款申请通过
                            MobclickAgent.c(getActivity(), "message_detail");
                            intent.setClass(getActivity(), TransferInfo5Activity.class);
                            intent.putExtra("applyKey", message.getContentId());
                            startActivity(intent);
                            break;

                        case "TRA_FALL"://借款申请不通过
                            MobclickAgent.c(getActivity(), "message_detail");
                            intent.setClass(getActivity(), TransferInfo5Activity.class);
                            intent.putExtra("applyKey", message.getContentId());
                            startActivity(intent);
                            break;

                        // Web pages open through H5WebViewActivity. That screen reads its url and
                        // title from a serializable HashMap in the "params_map" extra, not from
                        // separate extras.
                        case "H5":
                            intent.setClass(getActivity(), H5WebViewActivity.class);
                            HashMap<String, String> params = new HashMap<>();
                            params.put("url", message.getUrl());
                            params.put("title", "详情");
                            intent.putExtra("params_map", params);
                            startActivity(intent);
                            HashMap<String, String> umengParams = new HashMap<>();
                            umengParams.put("文章名称", "" + message.getTitle());
                            // The title is concatenated onto "", so a null title is recorded as
                            // the text "null" rather than causing a failure.
                            EventTracker.onEvent(getActivity(), "动态-公告", "文章名称"
                                    , "" + message.getTitle());
                            break;

                        // Announcements open the same web screen as H5, with a different title.
                        // They log "affiche_detail" first and then the same article event as H5.
                        case "AFFICHE":  //系统公告
                            MobclickAgent.c(getActivity(), "affiche_detail");
                            intent.setClass(getActivity(), H5WebViewActivity.class);
                            HashMap<String, String> msg_params = new HashMap<>();
                            msg_params.put("url", message.getUrl());
                            msg_params.put("title", "公告详情");
                            intent.putExtra("params_map", msg_params);
                            startActivity(intent);
                            HashMap<String, String> anno_umengParams = new HashMap<>();
                            anno_umengParams.put("文章名称", "" + message.getTitle());
                            EventTracker.onEvent(getActivity(), "动态-公告", "文章名称"
                                    , "" + message.getTitle());
                            break;
                        // The salary-finance screen takes its agreement id and title in
                        // params_map, using the same map-based extras as the web screen.
                        case "DT_GZLC_AGREEMENT"://工资理财投资协议
                            MobclickAgent.c(getActivity(), "");
                            intent.setClass(getActivity(),SalaryFinanceActivity.class);
                            HashMap<String, String> po_params = new HashMap<>();
                            po_params.put("agreementId",message.getContentId());
                            po_params.put("title","投资详情");
                            intent.putExtra("params_map",po_params);
                            startActivity(intent);
                            break;
                        // The fuel-card screen gets only the card id, taken from contentId.
                        case "INSTALMENT_JYB"://油分期卡支付
                            MobclickAgent.c(getActivity(), "");
                            intent.setClass(getActivity(),FuelCardInfoActivity.class);
                            HashMap<String,String> jyb_params=new HashMap<>();
                            jyb_params.put("cardId",message.getContentId());
                            intent.putExtra("params_map",jyb_params);
                            startActivity(intent);
                            break;
                        // Loan-repayment messages pass contentId as orderId with an order-detail
                        // title.
                        case "INSTALMENT_LOANREPAY"://借款人还款
                            MobclickAgent.c(getActivity(), "");
                            intent.setClass(getActivity(),LoanRepayActivity.class);
                            HashMap<String,String> loanRepay_params=new HashMap<>();
                            loanRepay_params.put("orderId",message.getContentId());
                            loanRepay_params.put("title","订单详情");
                            intent.putExtra("params_map",loanRepay_params);
                            startActivity(intent);
                            break;
                        // Lead-in investment messages open the free-goods screen with the same
                        // orderId and title keys as loan repayment.
                        case "LEAD_BUY"://引流投资
                            MobclickAgent.c(getActivity(),"");
                            intent.setClass(getActivity(),FreeGoodsActivity.class);
                            HashMap<String,String> leadBuy_params=new HashMap<>();
                            leadBuy_params.put("orderId",message.getContentId());
                            leadBuy_params.put("title","订单详情");
                            intent.putExtra("params_map",leadBuy_params);
                            startActivity(intent);
                            break;
                        // Unknown types, and a null type, fall back to the web screen. This branch
                        // also passes the message content, so the page has text to show alongside
                        // the url, which may be null.
                        default:
                            intent.setClass(getActivity(),H5WebViewActivity.class);
                            HashMap<String,String>map=new HashMap<>();
                            map.put("url",message.getUrl());
                            map.put("content",message.getContent());
                            map.put("title","详情");
                            intent.putExtra("params_map",map);
                            startActivity(intent);
                            break;
                    }


                }
            }
        });
    }


}
