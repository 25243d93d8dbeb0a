/*
 * Shows a paged list of one type of message for a chosen month. The request path is built from the
 * type, the page, the page size and the month, and the list is parsed from the response's data
 * string. The constructor stores the type and month, builds one shared read-more formatter and
 * starts the first load; setSelectMonth changes the month and loads again. Each bound row shows or
 * hides its content text and title image, and cuts long text to four lines until the reader
 * expands it. A tap routes on the message type to a product, coupon, payment or web page, usually
 * passing the message's content id.
 */
package com.sollelia.sollelia.module.home.pager;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollelia.sollelia.module.home.BR;
import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.home.model.MessageBean;
import com.sollelia.sollelia.module.home.model.MessageListBean;
import com.sollelia.sollelia.module.home.viewmodel.MessageViewModel;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingViewHolder;
import com.sollelia.sollelia.module.lib.core.base.BaseListPager;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GlideUtils;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.ScreenUtils;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.textview.ReadMoreOption;

import java.util.HashMap;
import java.util.List;

public class MessagePager extends BaseListPager<MessageListBean, MessageViewModel> {

    /**
     * Path segment that picks which kind of message is listed; only the constructor sets it.
     */
    private String messageType;
    /**
     * Built once in the constructor and shared by every row, so all rows truncate with the same
     * width and line limit.
     */
    private ReadMoreOption textViewOption;
    /**
     * Last path segment of the request URL; changing it through setSelectMonth reloads the list.
     */
    private String selectMonth;

    public MessagePager(BaseActivity activity, String messageType, String selectMonth) {
        super(activity);
        this.messageType = messageType;
        this.selectMonth = selectMonth;
        // The usable line width is the screen width minus 50dp minus the width of the row's status
        // icon. For example, on a 1080 px screen where 50dp is 150 px and the icon is 60 px wide,
        // a line may be 870 px. The collapse label is empty, so an expanded text offers no way
        // back.
        textViewOption = new ReadMoreOption.Builder(activity)
                .setMoreLabel("全文")//展开文本
                .setMoreLabelColor(Color.parseColor("#4E71FF"))//展开文本颜色
                .setLessLabel("")//折叠文本
                .setMaxLineWidth(ScreenUtils.getScreenWidth(activity) - ViewUtils.dp2px(activity,50.0F) - activity.getResources().getDrawable(R.mipmap.icon_home_message).getIntrinsicWidth())//设置最大行宽
                .setMaxLines(4)//设置最大行
                .setLabelUnderline(false)
                .build();
        // Runs after both fields are assigned, because getUrl reads messageType and selectMonth to
        // build the request.
        mViewModel.load();
    }

    @Override
    protected void initView() {
        super.initView();
        mViewDataBinding.refreshLayout.setBackgroundColor(ViewUtils.getColor(R.color.gray_f7f7f7));
        mViewDataBinding.listRecyclerView.setBackgroundColor(ViewUtils.getColor(R.color.white));
    }

    @Override
    protected Class<MessageViewModel> getViewModelClass() {
        return MessageViewModel.class;
    }

    @Override
    public String getUrl() {
        // Values are joined as path segments. For example, type SYSTEM, page 1, page size 10 and
        // month M give the base URL followed by SYSTEM/1/10/M.
        return ApiEndpoints.messageRangeShowUrl + messageType + "/" + mViewModel.getmPage() + "/" + mViewModel.getmPageSize() + "/" + selectMonth;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // super.convert binds the item to the layout's message variable; the code below then sets
        // visibility and text by hand. These views are recycled, so every branch sets visibility
        // explicitly rather than relying on the default.
        BaseQuickAdapter adapter = new BaseDatabindingAdapter<MessageListBean>(R.layout.home_item_message, BR.message) {
            @Override
            protected void convert(BaseDatabindingViewHolder holder, MessageListBean item) {
                super.convert(holder, item);
                String content;
                // With no content, both the text and its details link are hidden.
                if (StringUtils.isEmpty(item.getContent())) {
                    holder.getView(R.id.tv_check_details).setVisibility(View.GONE);
                    holder.getView(R.id.tv_content).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.tv_check_details).setVisibility(View.VISIBLE);
                    TextView tvContent = holder.getView(R.id.tv_content);
                    tvContent.setVisibility(View.VISIBLE);
                    // Carriage returns and newlines are removed before display, so the text is
                    // laid out as one run.
                    content = item.getContent().replaceAll("\r", "");
                    content = content.replaceAll("\n", "");
                    // An item the reader has already expanded is shown in full as HTML, with no
                    // truncation.
                    if (item.isShowReadMore()) {
                        tvContent.setText(Html.fromHtml(content));
                    } else {
                        textViewOption.applyTo(tvContent, content, new ReadMoreOption.ReadMoreListener() {
                            @Override
                            public void onReadMore() {
                                // The flag is kept on the item rather than the view, so when this
                                // row is rebound after scrolling it stays expanded.
                                item.setShowReadMore(true);
                            }

                            @Override
                            public void onReadLess() {

                            }
                        });
                    }
                }
                // The image view is shown only when there is a title image URL, and then the image
                // is loaded into it.
                if (StringUtils.isEmpty(item.getTitleImage())) {
                    holder.getView(R.id.iv_image).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.iv_image).setVisibility(View.VISIBLE);
                    GlideUtils.loadUrlImage(getBaseActivity(), item.getTitleImage(), (ImageView) holder.getView(R.id.iv_image));
                }

            }

        };

        return adapter;
    }

    @Override
    public <T> void doItemAction(BaseViewHolder helper, T item) {
        super.doItemAction(helper, item);
        // The same icon whose width is subtracted from the line width in the constructor.
        helper.setImageResource(R.id.iv_status, R.mipmap.icon_home_message);
    }

    @Override
    protected void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // getType() must not be null, because a switch on a null String throws
        // NullPointerException.
        MessageListBean messageListBean = (MessageListBean) adapter.getItem(position);
        MessageListBean messageBean = messageListBean;
        HashMap<String, Object> map = new HashMap<>();
        switch (messageBean.getType()) {
            case "REGISTER_PLAN": //注册计划 --跳项目详情
            case "EXPRIE_EXIT": //到期退出  --跳项目详情
            case "JOIN_T0": //加入项目  --跳项目详情
            // Coupon-use messages open the same project detail page as plan messages.
            case "COUPON_USE":
                map.put("goodsType", "FINANCEPLAN");
                map.put("name", "项目详情");
                map.put("orderId", messageBean.getContentId());
                startActivity("com.sollelia.sollelia.module.product.activity.FinancePlanOrderActivity", map);
                break;
            case "JOIN_T0_TASTE": //加入体验金项目 --跳体验金项目详情
            case "TASTE_EXIT_SUCCESS": //体验金退出  -跳体验金项目详情
                HashMap<String, Object> params = new HashMap<>();
                params.put("orderId", messageBean.getContentId());
                startActivity("com.sollelia.sollelia.module.product.activity.FinanceGoldInfoActivity", params);
                break;
            // Opens the same order page as plan messages, with a different page title.
            case "JOIN_BIDDING": //加入竞拍项目  --跳转债权详情页
                map.put("goodsType", "FINANCEPLAN");
                map.put("name", "债权详情");
                map.put("orderId", messageBean.getContentId());
                startActivity("com.sollelia.sollelia.module.product.activity.FinancePlanOrderActivity", map);
                break;
            //以下类型不跳转
            case "AUTHORIZE_JOIN_TO":
            case "AUT_CONTINUING_PLAN":
            case "AUT_EXPRIE_EXIT":
            case "JOIN_ACT": //加入活动
            case "ACT_EXIT": //活动退出
            case "TRA_SUCCESS": //合同借款成功通知
            case "TRA_FALL": //合同借款失败通知
                break;
            case "JOIN_TO_AUTHORIZE_TASTE": //加入授权转入体验金项目  --跳转体验金详情
            case "AUT_TASTE_EXIT_SUCCESS": //授权转入到期退出  --跳转体验金详情
                HashMap<String, Object> params2 = new HashMap<>();
                params2.put("goodsType", "AUTHORIZE_TASTE");
                params2.put("orderId", messageBean.getContentId());
                startActivity("com.sollelia.sollelia.module.product.activity.FinanceGoldInfoActivity", params2);
                break;
            case "DT_DREAM_AGREEMENT": //跳转到购买详情
                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("agreementId", messageBean.getContentId());
                startActivity("com.sollelia.sollelia.module.product.activity.DreamPlanOrderActivity", map1);
                break;
            case "DT_GZLC_AGREEMENT": //跳转到购买详情
                HashMap<String, Object> map2 = new HashMap<>();
                map2.put("agreementId", messageBean.getContentId());
                startActivity("com.sollelia.sollelia.module.product.activity.SalaryInvestDetailActivity", map2);
                break;
            case "LEAD_BUY":
                HashMap<String, Object> map3 = new HashMap<>();
                map3.put("orderId", messageBean.getContentId());
                startActivity("com.sollelia.sollelia.module.product.activity.LeadsOrderActivity", map3);
                break;
            // All of these open the coupon page: LIFE_COUPON_OBTAIN passes type RECHARGE,
            // GRANT_EQUITY_COUPON passes PRIVILEGE, and the three cases in between pass no
            // parameters.
            case "LIFE_COUPON_OBTAIN"://省钱优惠券通知发放 --跳转优惠券页
                HashMap<String, Object> paramsob = new HashMap<>();
                paramsob.put("type", "RECHARGE");
                startActivity("com.sollelia.sollelia.module.user.activity.CouponActivity", paramsob);
                break;
            case "COUPON_OBTAIN": //优惠券通知发放
            case "MARKET_OPERATION"://--跳转优惠券页
            case "COUPON_ACTIVE":
                startActivity("com.sollelia.sollelia.module.user.activity.CouponActivity");
                break;
            case "GRANT_EQUITY_COUPON"://--跳转权益优惠券页
                HashMap<String, Object> paramsgrant = new HashMap<>();
                paramsgrant.put("type", "PRIVILEGE");
                startActivity("com.sollelia.sollelia.module.user.activity.CouponActivity", paramsgrant);
                break;
            case "RECHARGE_SUCCESS": //充值--跳转流水详情页
            case "RANDOM_REDUCTION":  //每日随机立减--跳转流水详情页
                startActivity("com.sollelia.sollelia.module.pay.activity.RecordDetailsActivity");
                break;
            case "LIFE_COUPON_ACTIVE": //省钱优惠券激活通知
                startActivity("com.sollelia.sollelia.module.explore.activity.RechargeCenterActivity");
                break;
            case "DRAW_CASH": //提现 --跳转到提现进度页面
                startActivity("com.sollelia.sollelia.module.pay.activity.WithdrawProgressActivity");
                break;
            case "DAILY_GOLD_ORDER": //加入每日领金项目  --跳转到每日领金详情
                HashMap<String, Object> map4 = new HashMap<>();
                map4.put("title", "项目详情");
                map4.put("signId", messageBean.getContentId());
                startActivity("com.sollelia.sollelia.module.product.activity.DailyBonusOrderActivity", map4);
                break;
            case "INSTALMENT_LOANREPAY": //到期回款 --跳转到分期借款订单
                HashMap<String, Object> map5 = new HashMap<>();
                map5.put("title", "订单详情");
                map5.put("orderId", messageBean.getContentId());
                startActivity("com.sollelia.sollelia.module.product.activity.InstalmentLoanOrderActivity", map5);
                break;
            case "EVERYDAY_RANDOM_REDBAG"://跳转到红包页
                startActivity("com.sollelia.sollelia.module.user.activity.RedBagActivity");
                break;
            // H5 and any type not listed open a web page titled with the message's URL and
            // content. The AFFICHE case placed below still matches on its own, because case order
            // does not affect matching.
            case "H5": //H5页面 --打开H5页面
            default:
                ViewUtils.toH5Activity(getBaseActivity(), "详情", messageBean.getUrl(), messageBean.getContent());
                break;
            case  "AFFICHE"://公告
                // Announcements open only the URL, without a title or content.
                ViewUtils.toH5Activity(getBaseActivity(), (((MessageListBean)adapter.getItem(position)).getUrl()));
                break;
        }
    }

    @Override
    public List<MessageListBean> parseList(XsBaseResponse response) {
        // The data string holds a MessageBean wrapper; only its message list is returned for
        // display.
        MessageBean messageBean = GsonUtil.changeGsonToBean(response.getDataString(), MessageBean.class);
        return messageBean.getMessageList();
    }

    @Override
    public HashMap<String, String> getParams(int page, int pageSize) {
        // Returns no parameters: paging and filters travel in the path built by getUrl.
        return null;
    }

    @Override
    public int getRequestMethod() {
        return 0;
    }

    public String getSelectMonth() {
        return selectMonth;
    }

    public void setSelectMonth(String selectMonth) {
        this.selectMonth = selectMonth;
        // Each month change starts a new load with the updated path.
        mViewModel.load();
    }

}
