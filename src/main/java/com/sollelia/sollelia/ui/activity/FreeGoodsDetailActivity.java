/*
 * Shows the detail of one free-claim order. initView reads the order id from the launching Intent,
 * and initData builds its request URL from that id, so initView has to run first. When the
 * response is OK, it is parsed into freeGoodsOrderDetail and copied into the bound views. buyAgain
 * and showTips both act on that field and do nothing while it is still null, that is, before a
 * successful load. The buy-again button opens the product page with the order's ids, and the tips
 * icon shows the delivery remark in a tooltip anchored to that icon.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.manager.net.json.GsonUtils;
import com.sollelia.sollelia.model.bean.FreeGoodsOrderDetail;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.ui.widget.labeltipview.ToolTip;
import com.sollelia.sollelia.ui.widget.labeltipview.ToolTipRelativeLayout;
import com.sollelia.sollelia.ui.widget.labeltipview.ToolTipView;
import com.sollelia.sollelia.util.ImageLoaderHelper;
import com.sollelia.sollelia.util.ScreenUtil;
import com.sollelia.sollelia.util.StringUtils;

/**
 * 描述: 免费领取商品详情页
 */

public class FreeGoodsDetailActivity extends BaseActivity implements ToolTipView.ToolTipViewClickListener {

    @BindView(R.id.iv_product_thumbnail)
    ImageView iv_product_thumbnail;
    @BindView(R.id.tv_product_title)
    TextView tv_product_title;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_actual_price)
    TextView tv_actual_price;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.tv_receiver)
    TextView tv_receiver;
    @BindView(R.id.tv_deliver_to_detail)
    TextView tv_deliver_to_detail;
    @BindView(R.id.tv_jd_order_number)
    TextView tv_jd_order_number;
    @BindView(R.id.tv_jd_number)
    TextView tv_jd_number;
    @BindView(R.id.iv_tips)
    ImageView iv_tips;
    @BindView(R.id.bt_buy_again)
    Button bt_buy_again;
    @BindView(R.id.rl_jd_number)
    RelativeLayout rl_jd_number;

    /**
     * Read from the "orderId" extra. If the extra is missing this is null, and the concatenated
     * URL then ends in the text "null".
     */
    private String orderId;
    /**
     * Null until a response is OK and parses. It is the shared state read by buyAgain and
     * showTips.
     */
    private FreeGoodsOrderDetail freeGoodsOrderDetail;
    @BindView(R.id.tooltipframelayout)
    ToolTipRelativeLayout mToolTipFrameLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_goods_detail;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        setActionBarTitle("订单明细");
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public void initData() {
        // The dialog stays up until onFinish hides it.
        showWaitDialog("正在努力加载");
        // Sets the server type on the shared NetManager instance before this request is built.
        NetManager.getInstance().setServerType("HCZ");
        // For example, orderId "123" requests baseUrl + "/lead/order/skudetail/123". The tag is
        // the activity itself.
        NetManager.newRequest().url(AppConfig.baseUrl + "/lead/order/skudetail/" + orderId)
                .tag(this)
                .build()
                .execute(new ResponseCallback(this) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Hides the dialog that initData showed, once the request has finished.
                        hideWaitDialog();
                    }

                    @Override
                    public void onResponse(XsResponse xsResponse) {
                        // A response that is not OK leaves every view at its layout default.
                        if (xsResponse.isOk()) {
                            freeGoodsOrderDetail = GsonUtils.fromJson(xsResponse.getData(), FreeGoodsOrderDetail.class);
                            // When the data cannot be parsed the views keep their layout defaults
                            // and freeGoodsOrderDetail stays null, which buyAgain and showTips
                            // check.
                            if (freeGoodsOrderDetail == null) {
                                return;
                            }
                            tv_product_title.setText(freeGoodsOrderDetail.getName());
                            tv_price.setText(freeGoodsOrderDetail.getViewAmount());
                            // Strikes through the list price, which is shown beside an actual
                            // price fixed at 0元.
                            tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            tv_actual_price.setText("0元");
                            tv_status.setText(freeGoodsOrderDetail.getSendStatus());
                            tv_model.setText(freeGoodsOrderDetail.getSpecDesc());
                            tv_receiver.setText(freeGoodsOrderDetail.getReceiverName() + " " + freeGoodsOrderDetail.getReceiverMobile());
                            // City and street address go on two lines of the same view.
                            tv_deliver_to_detail.setText(freeGoodsOrderDetail.getReceiverCity() + "\n" + freeGoodsOrderDetail.getReceiverAddress());
                            ImageLoaderHelper.getImageLoader().displayImage(freeGoodsOrderDetail.getIcon(), iv_product_thumbnail);

                            //判断是否显示再次购买按钮
                            bt_buy_again.setVisibility(freeGoodsOrderDetail.isMore() ? View.VISIBLE : View.GONE);
                            //判断是否显示京东单号
                            if (!StringUtils.isEmpty(freeGoodsOrderDetail.getExpressName())) {
                                // A non-empty express name shows the tracking row with name and
                                // number. An empty or missing one hides the whole row.
                                rl_jd_number.setVisibility(View.VISIBLE);
                                tv_jd_order_number.setText(freeGoodsOrderDetail.getExpressName());
                                tv_jd_number.setText(freeGoodsOrderDetail.getExpressNumber());
                            } else {
                                rl_jd_number.setVisibility(View.GONE);
                            }

                        }
                    }
                });

    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.bt_buy_again)
    public void buyAgain() {
        if (freeGoodsOrderDetail != null) {
            // Both ids go through String.valueOf, so the product page receives them as strings,
            // along with a fixed label naming where the request came from.
            Intent intent = new Intent(this, CommodityDetailsActivity.class);
            //商品id
            intent.putExtra("skuId", String.valueOf(freeGoodsOrderDetail.getSkuId()));
            //订单ID
            intent.putExtra("orderId", String.valueOf(freeGoodsOrderDetail.getOrderId()));
            //商品包来源
            intent.putExtra(PlanDetail1Activity.PRODUCT_DETAIL_SOURCE, "收益前置项目再次购买页");
            startActivity(intent);
        }
    }


    @OnClick(R.id.iv_tips)
    public void showTips() {
        // A tap before the data has loaded is ignored.
        if (freeGoodsOrderDetail == null) {
            return;
        }
        // The width is 80% of ScreenUtil.screenWidth, truncated by the int cast, so 1080 gives
        // 864. The text is the order's express remark.
        ToolTip toolTip = new ToolTip().withWidth((int) (ScreenUtil.screenWidth * 0.8)).withText(freeGoodsOrderDetail.getExpressRemark()).withColor(getResources().getColor(R.color.black_252c3d)).withTextColor
                (getResources().getColor(R.color.btn_white_normal)).withShadow().withAnimationType(ToolTip.AnimationType.SCALE);
        // The tooltip is anchored to iv_tips inside the tooltip layout, and this activity receives
        // its clicks.
        ToolTipView toolTipView = mToolTipFrameLayout.showToolTipForView(toolTip, iv_tips);
        toolTipView.setOnToolTipViewClickedListener(this);
    }

    @Override
    public void onToolTipViewClicked(ToolTipView toolTipView) {
        // The layout reference stays bound so later showTips calls can show the tooltip again.
    }

}
