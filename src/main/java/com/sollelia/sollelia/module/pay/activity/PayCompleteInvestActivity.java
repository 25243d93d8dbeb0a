/*
 * Shows the purchase-complete page. It reads the InvestResult passed in the parameter map and
 * binds it along with its product list. It then asks the view model for the lottery items and the
 * success-page data, both keyed by the encrypted order id, and fills the prize wheel, recommended
 * products, banner and QR code as each LiveData delivers. configureByType then sets the order-list
 * title from getType(), and for AUTHORIZE it also builds the share link and loads share info. A
 * response with code 3 in onComplete sets the wheel's prize target, and any failed response stops
 * the spin.
 */
package com.sollelia.sollelia.module.pay.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.sollelia.sollelia.module.lib.core.BindingVariables;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingViewHolder;
import com.sollelia.sollelia.module.lib.core.loader.AutoGlideImageLoader;
import com.sollelia.sollelia.module.lib.core.model.InvestResult;
import com.sollelia.sollelia.module.lib.core.model.RecommendProductBean;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.third.helper.ScreenShareDialog;
import com.sollelia.sollelia.module.lib.core.third.helper.ShareDialog;
import com.sollelia.sollelia.module.lib.core.util.StatisticsUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.CenterListDialog;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.databinding.PayActivityCompleteInvestBinding;
import com.sollelia.sollelia.module.pay.databinding.PayCompleteProductItemBinding;
import com.sollelia.sollelia.module.pay.databinding.PayItemCompleteInvestBinding;
import com.sollelia.sollelia.module.pay.model.ActivityBannerListBean;
import com.sollelia.sollelia.module.pay.model.InvestSuccessPageBean;
import com.sollelia.sollelia.module.pay.model.PayCompleteShare;
import com.sollelia.sollelia.module.pay.view.widget.QrCodeDialog;
import com.sollelia.sollelia.module.pay.viewmodel.PayCompleteViewModel;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 购买完成
 */
public class PayCompleteInvestActivity extends BaseActivity<PayActivityCompleteInvestBinding, PayCompleteViewModel> {

    /**
     * Set by showShareButton once the AUTHORIZE share info arrives; until then a tap on the red
     * packet icon does nothing.
     */
    private PayCompleteShare shareInfo;

    /**
     * Taken from the params map under key investResult and may be null, in which case only
     * configureByType runs from initView.
     */
    public InvestResult investResult;
    /**
     * 顶部标题
     */
    private String titleLabel;
    /**
     * Link handed to the screenshot share; it is set only for AUTHORIZE with a non-empty encrypted
     * order id and otherwise stays null.
     */
    private String shareUrl;
    /**
     * Encrypted order id used as the key for the lottery, success-page and order-detail requests.
     */
    public String orderEncryption;
    /**
     * Copy of the encrypted order id, set together with shareUrl.
     */
    private String encryptedOrderId;

    @Override
    protected int getLayoutID() {
        return R.layout.pay_activity_complete_invest;
    }

    @Override
    protected Class getViewModelClass() {
        return PayCompleteViewModel.class;
    }

    @Override
    protected void initView() {
        // The caller must store an InvestResult under this key; any other type makes the cast
        // throw ClassCastException.
        investResult = (InvestResult) getParamsMap().get("investResult");
        // The requests and bindings run only when booking details exist; otherwise the page gets
        // just the type-specific setup below.
        if (investResult != null && investResult.getBookingDetails() != null) {

            orderEncryption = investResult.getOrderEncryption();

            // 购买成功抽奖
            mViewModel.loadLotteryItems(orderEncryption);
            // 购买成功页面
            mViewModel.loadInvestSuccessPage(orderEncryption);

            // Observing after starting the loads still works, because LiveData delivers its latest
            // value to a newly active observer.
            mViewModel.lotteryLiveData.observe(this, list -> setupLottery(list));
            mViewModel.investSuccessLiveData.observe(this, bean -> bindSuccessPage(bean));

            mViewDataBinding.setInvestResult(investResult);
            setupProductList(investResult.getProductList());
        }

        // Runs even when investResult is null.
        configureByType();
    }

    private void setupLottery(ArrayList list) {
        // 大转盘
        mViewDataBinding.lotteryBox.setLotteryData(list);
        // Each wheel press requests the order detail; the answer comes back through onComplete,
        // which either sets the prize or stops the spin.
        mViewDataBinding.lotteryBox.setOnDrawClickListener(v -> {
            mViewModel.loadOrderDetail(orderEncryption);
        });
    }

    private void bindSuccessPage(InvestSuccessPageBean bean) {
        // 推荐产品
        setupRecommendList(bean);
        // 活动链接
        setupBanner(bean);
        // 推荐码
        mViewDataBinding.setInvestSuccessPage(bean);
        // The listener is set again on every success-page delivery, so the dialog always gets the
        // latest bean.
        mViewDataBinding.qrCodeLayout.setOnClickListener(v -> showSuccessDialog(bean, v));
    }

    private void showSuccessDialog(InvestSuccessPageBean bean, View v) {
        // 二维码弹窗
        QrCodeDialog qrCodeDialog = new QrCodeDialog(this, bean);
        qrCodeDialog.show();
    }

    // 不同类型的个性化

    private void configureByType() {
        // The type picks the title and extras, for example AUTHORIZE gives titleLabel 委托项目 plus
        // the share UI, while any unlisted type gets 项目 and logs no statistics event.
        switch (getType()) {
            case "ACTIVE":
            case "ACTIVE_TRANSFER":
                StatisticsUtil.mobClickOnEvent(getBaseActivity(), "OrderSuccess");
                titleLabel = "债权项目";
                break;
            case "AUTHORIZE":
                StatisticsUtil.mobClickOnEvent(getBaseActivity(), "OrderSuccess");
                // 委托计划,可见分享按钮
                if (investResult != null && !StringUtils.isEmpty(investResult.getOrderEncryption())) {
                    encryptedOrderId = investResult.getOrderEncryption();
                    // Uri.Builder encodes the encrypted order id as the orderId query parameter.
                    shareUrl = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.sollelia.sollelia").buildUpon()
                            .appendQueryParameter("orderId", investResult.getOrderEncryption())
                            .toString();
                }
                titleLabel = "委托项目";
                // The share icon becomes visible only when liveData delivers and showShareButton
                // runs.
                mViewModel.loadShareInfo();
                mViewModel.liveData.observe(this, share -> showShareButton(share));
                mViewDataBinding.shareRedPacketIcon.setOnClickListener(v -> {
                    if (shareInfo == null) {
                        return;
                    }
                    // Capacity 4 matches the four share keys put below.
                    HashMap<String, String> o = new HashMap<>(4);

                    o.put("share_title", shareInfo.getTitle());
                    o.put("share_content", shareInfo.getContent());
                    o.put("share_url", shareInfo.getUrl());
                    o.put("share_image_url", shareInfo.getIcon());
                    ShareDialog dialog = new ShareDialog(getBaseActivity(), o);
                    dialog.open();
                });
                // Only the AUTHORIZE type reveals the screenshot-share text.
                mViewDataBinding.shareText.setVisibility(View.VISIBLE);
                break;
            default:
                titleLabel = "项目";
                break;
        }
    }

    /**
     * 显示分享按钮.
     */
    private void showShareButton(PayCompleteShare share) {
        this.shareInfo = share;
        mViewDataBinding.shareRedPacketIcon.setVisibility(View.VISIBLE);
    }

    private void setupBanner(InvestSuccessPageBean bean) {
        // A null banner list leaves the banner untouched, while an empty list still starts it with
        // no images.
        if (bean.getActivityBannerList() == null) {
            return;
        }
        mViewDataBinding.banner.setImageLoader(new AutoGlideImageLoader());
        ArrayList<Object> objects = new ArrayList<>();
        for (int i = 0; i < bean.getActivityBannerList().size(); i++) {
            // Only picture URLs go to the banner, in list order, so click position i indexes the
            // same list in onBannerClick.
            objects.add(bean.getActivityBannerList().get(i).getPicUrl());
        }
        mViewDataBinding.banner.setImages(objects).start();

        mViewDataBinding.banner.setOnBannerListener(i -> onBannerClick(bean, i));
    }

    private void onBannerClick(InvestSuccessPageBean bean, int i) {
        // Banners without a target URL do nothing when tapped.
        String targetUrl = bean.getActivityBannerList().get(i).getTargetUrl();
        if (TextUtils.isEmpty(targetUrl)) {
            return;
        }
        HashMap<String, Object> o = new HashMap<>(1);
        o.put("targetUrl", targetUrl);

        ViewUtils.toH5Activity(this, targetUrl);
    }

    private void setupRecommendList(InvestSuccessPageBean bean) {
        BaseDatabindingAdapter<RecommendProductBean> adapter = new BaseDatabindingAdapter<RecommendProductBean>(R.layout.pay_complete_product_item, com.sollelia.sollelia.module.pay.BR.product) {

            @Override
            protected void convert(BaseDatabindingViewHolder holder, RecommendProductBean item) {
                // After the default bind, the last row is flagged completed; with 3 items,
                // position 2 equals itemCount - 1. Both the row and its button open the
                // authorize-pay order for that product.
                super.convert(holder, item);
                ((PayCompleteProductItemBinding) holder.getBinding()).setCompleted(holder.getLayoutPosition() == getItemCount() - 1);
                holder.itemView.setOnClickListener(v -> openProduct(item, v));
                ((PayCompleteProductItemBinding) holder.getBinding()).button.setOnClickListener(v -> openProduct(item, v));
            }

            private void openProduct(RecommendProductBean item, View v) {
                openAuthorizePay(item);
            }
        };
        // A new adapter is built on each success-page delivery and replaces the previous one on
        // the list.
        adapter.bindToRecyclerView(mViewDataBinding.recommendList);
        adapter.setNewData(bean.getRecomendProducts());
    }

    private void setupProductList(ArrayList<InvestResult.ProductListBean> list) {
        BaseDatabindingAdapter<InvestResult.ProductListBean> adapter = new BaseDatabindingAdapter<InvestResult.ProductListBean>(R.layout.pay_item_complete_invest, com.sollelia.sollelia.module.pay.BR.product) {

            @Override
            protected void convert(BaseDatabindingViewHolder holder, InvestResult.ProductListBean item) {
                // Each row gets its layout position as its index, starting at 0.
                super.convert(holder, item);
                ((PayItemCompleteInvestBinding) holder.getBinding()).setIndex(holder.getLayoutPosition());
            }
        };
        adapter.bindToRecyclerView(mViewDataBinding.productsList);
        adapter.setNewData(list);
    }

    private void openAuthorizePay(RecommendProductBean item) {
        // Opens the authorize-pay order screen under type AUTHORIZE with the product ids, an order
        // amount of "0" and a selected flag of 1 in jsonParams.
        HashMap<String, Object> o = new HashMap<>();
        o.put("goodsId", item.getGoodsId());
        o.put("goodsType", item.getGoodsType());
        o.put("randomPeriodType", item.getRandomPeriodType());
        o.put("orderAmount", "0");
        o.put("jsonParams", "{\"selected\": \"1\"}");

        startActivity("com.sollelia.sollelia.module.pay.activity.AuthorizePayOrderActivity",
                o, false, "AUTHORIZE");
    }

    @Override
    public void onComplete(int code, XsBaseResponse response) {
        super.onComplete(code, response);
        // A non-OK response with any code stops the wheel, not only the prize request.
        if (response.isOk()) {
            switch (code) {
                case 3:
                    // optString does not throw on missing keys, so an incomplete payload still
                    // reaches the wheel.
                    JSONObject data = response.getDataObject();
                    mViewDataBinding.lotteryBox.setPrizeTarget(
                            data.optString("id"),
                            data.optString("targetType"),
                            data.optString("targetUrl")
                    );
                    return;
            }
        } else {
            mViewDataBinding.lotteryBox.stopSpin();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Lists the investResult coupon messages in a centered dialog.
        if (v.getId() == R.id.iv_tips) {
            // 优惠券弹窗
            new CenterListDialog(this)
                    .showList(investResult.getAutCouponMsgList(), new BaseDatabindingAdapter(R.layout.pay_item_pay_discount, com.sollelia.sollelia.module.pay.BR.discountText));
        }

        if (v.getId() == R.id.iv_close) {
            mViewDataBinding.wsServiceLayout.setVisibility(View.GONE);
        }

        // Returns to the main screen opened on its product page.
        if (v.getId() == R.id.tv_complete) {
            HashMap<String, Object> o = new HashMap<>(1);
            o.put("page", "PRODUCT");
            startActivity("com.sollelia.sollelia.activity.MainActivity", o);
        }

        if (v.getId() == R.id.tv_share) {

            // touch state
            mViewDataBinding.expandText.setClickable(false);
            mViewDataBinding.shareText.setClickable(false);

            // The share controls are made unclickable before the capture, and both are handed to
            // ScreenShareDialog along with the content.
            mViewDataBinding.setExpanded(false);
            long delay = 0;

            // If mainLayout was hidden, showing it starts a layout transition, so the capture
            // waits for the duration of transition type 0 (CHANGE_APPEARING); otherwise the delay
            // stays 0 and the capture runs at the next post.
            if (mViewDataBinding.mainLayout.getVisibility() != View.VISIBLE) {
                mViewDataBinding.mainLayout.setVisibility(View.VISIBLE);
                delay = mViewDataBinding.contentLayout.getLayoutTransition().getDuration(0);
            }

            // Posting on shareText runs the capture on the UI thread after the chosen delay.
            mViewDataBinding.shareText.postDelayed(() -> {
                ScreenShareDialog screenShareDialog = new ScreenShareDialog(getBaseActivity());
                screenShareDialog.shareScreenshot(mViewDataBinding.contentLayout, shareUrl, mViewDataBinding.shareText
                        , mViewDataBinding.expandText
                );
            }, delay);
        }

        if (v.getId() == R.id.tv_close_expand) {
            // Toggles mainLayout and sets expanded to the opposite of its visibility.
            if (mViewDataBinding.mainLayout.getVisibility() == View.VISIBLE) {
                mViewDataBinding.mainLayout.setVisibility(View.GONE);
                mViewDataBinding.setExpanded(true);
            } else {
                mViewDataBinding.mainLayout.setVisibility(View.VISIBLE);
                mViewDataBinding.setExpanded(false);
            }
        }

        // Opens the main screen on its mine page with the order list on top, passing the goods
        // type and the titleLabel set in configureByType.
        if (v.getId() == R.id.bt_check_orders) {
            HashMap<String, Object> o = new HashMap<>(2);
            o.put("goodsType", getType());
            o.put("title", titleLabel);

            HashMap<String, Object> o2 = new HashMap<>(2);
            o2.put("page", "MINE");
            startActivity("com.sollelia.sollelia.activity.MainActivity",
                    "com.sollelia.sollelia.module.product.activity.ProjectOrderListActivity",
                    o2, o
            );
        }
    }
}
