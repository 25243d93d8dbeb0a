/*
 * Shows the outcome of a payment or recharge, read from the "investResult" page parameter, and
 * tailors the page to the value of getType(). initView adds one row per booking detail; a value
 * with a line break gets a tappable icon that lists its comma-separated discounts in a dialog. It
 * then picks the action-button text, order-list title, statistics event and share setup for the
 * type. The back arrow, the back key and the action button all end in onClick, which sends
 * recharges back to the order page or the product tab and other types to the order list. Only the
 * AUTHORIZE type loads share info and builds the share URL.
 */
package com.sollelia.sollelia.module.pay.activity;

import android.net.Uri;
import android.view.View;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.model.InvestResult;
import com.sollelia.sollelia.module.lib.core.third.helper.ShareDialog;
import com.sollelia.sollelia.module.lib.core.util.StatisticsUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.CenterListDialog;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.BindingVariables;
import com.sollelia.sollelia.module.pay.databinding.PayActivityCompleteBinding;
import com.sollelia.sollelia.module.pay.databinding.PayItemCompleteBinding;
import com.sollelia.sollelia.module.pay.model.PayCompleteShare;
import com.sollelia.sollelia.module.pay.viewmodel.PayCompleteViewModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 支付完成界面
 */
public class PayCompleteActivity extends BaseActivity<PayActivityCompleteBinding, PayCompleteViewModel> {
    private String title;
    private String orderEncryption;
    private String shareUrl;
    private PayCompleteShare share;

    @Override
    protected int getLayoutID() {
        return R.layout.pay_activity_complete;
    }

    @Override
    protected Class getViewModelClass() {
        return PayCompleteViewModel.class;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitleBar("完成");
        // Back goes through the action button's click, so it follows the same type-based routing
        // in onClick as the button itself.
        mTitleBar.setBackListener(v -> {
            mViewDataBinding.actionButton.performClick();
        });
        // May be null; the booking-details block and the later reads of name and experience
        // check it.
        final InvestResult investResult = (InvestResult) getParamsMap().get("investResult");
        if (investResult != null && investResult.getBookingDetails() != null) {
            mViewDataBinding.detailContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < investResult.getBookingDetails().size(); i++) {
                HashMap<String, String> opoObj = investResult.getBookingDetails().get(i);
                Set<Map.Entry<String, String>> set = opoObj.entrySet();
                // Only the first entry of each booking map is shown, so each map must hold at
                // least one entry, since next() on an empty iterator throws
                // NoSuchElementException.
                Map.Entry<String, String> result = set.iterator().next();
                PayItemCompleteBinding itemCompleteBinding = ViewUtils.createBindingView(R.layout.pay_item_complete);
                itemCompleteBinding.labelText.setText(result.getKey());
                // 换行后的内容为以逗号分隔的优惠信息
                if (result.getValue().contains("\n")) {
                    // Splits at the first line break only: "100.00\nA,B" shows "100.00" and keeps
                    // "A,B" for the dialog; any later line breaks stay inside the discount text.
                    String discount = result.getValue().substring(result.getValue().indexOf("\n") + 1);
                    itemCompleteBinding.valueText.setText(result.getValue().substring(0, result.getValue().indexOf("\n")));
                    itemCompleteBinding.discountIcon.setVisibility(View.VISIBLE);
                    // The value area becomes the tap target for the discount list; rows without a
                    // line break get neither the icon nor a listener.
                    itemCompleteBinding.valueContainer.setOnClickListener(v -> {
                        showDiscounts(discount, v);
                    });
                } else {
                    itemCompleteBinding.valueText.setText(result.getValue());
                }
                mViewDataBinding.detailContainer.addView(itemCompleteBinding.getRoot());
            }
            mViewDataBinding.statusImage.setImageResource(R.mipmap.icon_pay_success);
        }
        // A switch on a String needs getType() to be non-null, otherwise it throws
        // NullPointerException; the title set in each case is what onClick later passes to the
        // order list.
        switch (getType()) {
            case "type_recharge":
                StatisticsUtil.mobClickOnEvent(getBaseActivity(), "Recharge_SuccessPage");
                // INVISIBLE hides the share layout but keeps its space; this branch never calls
                // loadShareInfo.
                mViewDataBinding.shareLayout.setVisibility(View.INVISIBLE);
                // The presence of the "tips" key, not its value, decides whether the button and
                // tip text are shown; a key mapped to null still shows them, with empty text.
                if (getParamsMap().containsKey("tips")) {
                    String tips = (String) getParamsMap().get("tips");
                    mViewDataBinding.actionButton.setVisibility(View.VISIBLE);
                    mViewDataBinding.tipsText.setVisibility(View.VISIBLE);
                    mViewDataBinding.actionButton.setText("去投标");
                    mViewDataBinding.tipsText.setText(tips);
                } else {
                    mViewDataBinding.actionButton.setVisibility(View.INVISIBLE);
                    mViewDataBinding.tipsText.setVisibility(View.INVISIBLE);
                }
                mTitleBar.setTitleBar("");
                mTitleBar.setRightStr("完成");
                mTitleBar.setBackVisible(true);
                // The title bar's right text returns to the pay-order flow when the root page name
                // contains PayOrderActivity, otherwise opens the MINE tab; onClick uses the
                // PRODUCT tab instead.
                mTitleBar.setRightTvListener(v -> {
                    if (!StringUtils.isEmpty(getPageParams().getRootPage()) && getPageParams().getRootPage().contains("PayOrderActivity")) {
                        finishActivity(true);
                    } else {
                        HashMap<String, Object> params = new HashMap<>(1);
                        params.put("page", "MINE");
                        startActivity("com.sollelia.sollelia.activity.MainActivity", params);
                    }
                });
                break;
            case "ACTIVE":
                StatisticsUtil.mobClickOnEvent(getBaseActivity(), "OrderSuccess");
                mViewDataBinding.actionButton.setText("查看我的投标");
                title = "债权项目";
                break;
            case "ACTIVE_TRANSFER":
                StatisticsUtil.mobClickOnEvent(getBaseActivity(), "OrderSuccess");
                mViewDataBinding.actionButton.setText("查看我的承接记录");
                title = "债权项目";
                break;
            case "AUTHORIZE":
                StatisticsUtil.mobClickOnEvent(getBaseActivity(), "OrderSuccess");
                // orderEncryption and shareUrl are set only in this case, so for every other type
                // onShareSuccess passes null.
                if (investResult != null && !StringUtils.isEmpty(investResult.getOrderEncryption())) {
                    orderEncryption = investResult.getOrderEncryption();
                    // Uri.Builder percent-encodes the id, so "a b" is appended as orderId=a%20b.
                    shareUrl = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.sollelia.sollelia")
                            .buildUpon().appendQueryParameter("orderId", investResult.getOrderEncryption()).toString();
                }
                mViewDataBinding.actionButton.setText("查看我的投标");
                title = "委托项目";
                mViewModel.loadShareInfo();
                mTitleBar.setRightStr("分享");
                mTitleBar.setRightTvListener(v -> {
                    ViewUtils.shareScreen(PayCompleteActivity.this, shareUrl, mTitleBar.getRightTextView(), mViewDataBinding.actionButton);
                });
                break;
            // Any type not listed above lands here and gets the generic title.
            default:
                title = "项目";
                mViewDataBinding.actionButton.setText("查看我的投标");
                break;
        }
        if (investResult != null) {
            mViewDataBinding.nameText.setText(investResult.getName());
        }
        mViewDataBinding.actionButton.setOnClickListener(this);
        if (investResult != null && !StringUtils.isEmpty(investResult.getExperience())) {
            mViewDataBinding.experienceText.setVisibility(View.VISIBLE);
            mViewDataBinding.experienceText.setText(investResult.getExperience());
        }
        mViewModel.liveData.observe(this, this::setShare);
        // Taps are ignored until liveData has delivered a share model through setShare.
        mViewDataBinding.shareLayout.setOnClickListener(view -> {
            if (share == null) {
                return;
            }
            HashMap<String, String> params = new HashMap<>(4);
            params.put("share_title", share.getTitle());
            params.put("share_content", share.getContent());
            params.put("share_url", share.getUrl());
            params.put("share_image_url", share.getIcon());
            new ShareDialog(getBaseActivity(), params).show();
        });
    }

    private void showDiscounts(String discount, View v) {
        CenterListDialog listDialog = new CenterListDialog(this);
        BaseDatabindingAdapter adapter = new BaseDatabindingAdapter<>(R.layout.pay_item_pay_discount, BindingVariables.discountText);
        // split(",") drops trailing empty strings, so "A,B," lists two entries while "A,,B" keeps
        // an empty middle one.
        listDialog.showList(Arrays.asList(discount.split(",")), adapter);
    }

    /**
     * Keeps the latest share model for the share-layout handler and reveals the layout, overriding
     * the INVISIBLE state set for recharges.
     */
    private void setShare(PayCompleteShare share) {
        this.share = share;
        mViewDataBinding.shareLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        String type = getType();
        switch (type) {
            case "type_recharge":
                // Same root-page check as the recharge title-bar handler, but the fallback is the
                // PRODUCT tab rather than MINE.
                if (!StringUtils.isEmpty(getPageParams().getRootPage()) && getPageParams().getRootPage().contains("PayOrderActivity")) {
                    finishActivity(true);
                } else {
                    HashMap<String, Object> params = new HashMap<>(1);
                    params.put("page", "PRODUCT");
                    startActivity("com.sollelia.sollelia.activity.MainActivity", params);
                }
                break;
            default:
                // Every type other than recharge opens the main page with page=MINE together with
                // the order list, which receives goodsType and the title chosen in initView.
                HashMap<String, Object> params_1 = new HashMap<>(2);
                params_1.put("goodsType", getType());
                params_1.put("title", title);
                HashMap<String, Object> params = new HashMap<>(2);
                params.put("page", "MINE");
                startActivity("com.sollelia.sollelia.activity.MainActivity", "com.sollelia.sollelia.module.product.activity.ProjectOrderListActivity", params, params_1);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Instead of the default finish, back runs the same routing as the action button.
        mViewDataBinding.actionButton.performClick();
    }

    @Override
    public void onShareSuccess() {
        // orderEncryption is null unless the type was AUTHORIZE and the result had a non-empty
        // encrypted order id.
        mViewModel.loadPrizeInfo(orderEncryption);
    }
}
