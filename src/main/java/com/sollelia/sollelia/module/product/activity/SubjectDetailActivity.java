/*
 * Shows one loan project: a four-tab pager (project data, bid records, repayment plan, risk-tip
 * web page) above a bottom buy bar. initView builds the pagers, registers bindProduct as the
 * observer of the view model's product data, and only then asks the view model to load by goods
 * id; each product it delivers re-binds the page, works out the amount limits and sets up the
 * amount input and buy button. onClick reads the current product and ignores taps until one has
 * loaded. Buying saves the typed amount, checks login and the deposit account, then opens the
 * pay-order screen with the product and amount.
 */
package com.sollelia.sollelia.module.product.activity;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollelia.sollelia.module.lib.core.api.DepositOpenChecker;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BasePager;
import com.sollelia.sollelia.module.lib.core.base.H5Pager;
import com.sollelia.sollelia.module.lib.core.base.ListPagerAdapter;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.TooltipUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.dialog.RemindDialog;
import com.sollelia.sollelia.module.lib.core.widget.scrolldraglayout.DragWebView;
import com.sollelia.sollelia.module.lib.core.widget.textview.CustomEditText;
import com.sollelia.sollelia.module.pay.model.SubjectProduct;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.databinding.ProductActivitySubjectDetailBinding;
import com.sollelia.sollelia.module.product.pager.ProjectDataPager;
import com.sollelia.sollelia.module.product.pager.ProjectRecordPager;
import com.sollelia.sollelia.module.product.pager.ProjectRepaymentPager;
import com.sollelia.sollelia.module.product.viewmodel.ProductViewModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 散标_标的详细
 */
public class SubjectDetailActivity extends BaseActivity<ProductActivitySubjectDetailBinding, ProductViewModel> {

    /**
     * Matched exactly against getType() to switch on transfer mode, which hides the buy bar.
     */
    private static final String TYPE_TRANSFER = "TRANSFER";
    /**
     * Paired by index with the pagers, so this order must match the order they are added in
     * initView.
     */
    private String[] tabTitles = new String[]{"项目信息", "投标记录", "还款计划", "风险提示"};
    private ArrayList<BasePager> pagers = new ArrayList<>();
    private ProjectDataPager dataPager;
    private ProjectRecordPager recordPager;

    private ProjectRepaymentPager repaymentPager;
    private H5Pager riskTipPager;
    private RemindDialog raiseDayDialog;
    private RemindDialog interestUnitDialog;
    private boolean transferMode = false;
    /**
     * Filled in bindProduct from the product's strings, where a missing value becomes 0.
     */
    private double oldSurplusAmount, userAvailablePoint, minJoinAmount, maxJoinAmount; //老版项目可投；账户可用余额；起投金额；最大可投金额
    /**
     * Amount typed when buy was last tapped; bindProduct puts it back into the input, e.g. after
     * the user returns from login.
     */
    private String inputAmount;
    /**
     * Built on the first tap of the service icon and reused after that.
     */
    private TooltipUtils serverTooltip;
    private LinearLayout priceContainer;
    private TextView tipLayout;
    private TextView balanceText;
    private CustomEditText amountInput;
    private RoundButton buyButton;
    /**
     * Text shown by the interest-unit dialog; reset on every bind.
     */
    private String rateDescription = "";

    @Override
    protected int getLayoutID() {
        return R.layout.product_activity_subject_detail;
    }

    @Override
    protected Class<ProductViewModel> getViewModelClass() {
        return ProductViewModel.class;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitleBar("散标项目详情");
        // The service icon and its tooltip exist only when the user's flag allows it.
        if (SpUtil.getUser().isCustomerServiceBtnFlag()) {
            mTitleBar.setRightImage(R.mipmap.icon_project_service);
            mTitleBar.getRightTextView().setContentDescription("客服");
            mTitleBar.setRightTvListener(v -> {
                if (serverTooltip == null) {
                    serverTooltip = ViewUtils.showServerPhoneTooltip(this, mTitleBar.getRightTextView(), 0);
                }
                serverTooltip.show();
            });
        }
        dataPager = new ProjectDataPager(this);
        // The record and repayment pagers take the goods id now, while the data and risk pagers
        // get their content later in bindProduct.
        recordPager = new ProjectRecordPager(this, getGoodsId());
        repaymentPager = new ProjectRepaymentPager(this, getGoodsId());
        riskTipPager = new H5Pager(this, new DragWebView(this));
        pagers.add(dataPager);
        pagers.add(recordPager);
        pagers.add(repaymentPager);
        pagers.add(riskTipPager);
        mViewDataBinding.viewPager.setAdapter(new ListPagerAdapter(pagers));
        mViewDataBinding.tabLayout.setViewPager(mViewDataBinding.viewPager, tabTitles);
        // Observing is set up before loadProduct so the loaded product is sure to reach
        // bindProduct.
        mViewModel.subjectProduct.observe(this, this::bindProduct);
        priceContainer = mViewDataBinding.bottomBuyBar.layoutNotification;
        balanceText = mViewDataBinding.bottomBuyBar.tvMoneyHint;
        amountInput = mViewDataBinding.bottomBuyBar.etAmount;
        buyButton = mViewDataBinding.bottomBuyBar.buyNow;
        tipLayout = mViewDataBinding.bottomBuyBar.tvEtHint;
        priceContainer.setVisibility(View.GONE);
        tipLayout.setVisibility(View.GONE);


        // True only when the type is exactly TRANSFER; any other or empty type leaves normal buy
        // mode.
        transferMode = !TextUtils.isEmpty(getType()) && TYPE_TRANSFER.equals(getType());

        mViewModel.loadProduct(getGoodsId());

        // The title bar's visibility follows the boolean the drag layout passes to this listener.
        mViewDataBinding.scrollDragLayout.setNextPageListener(this::setTitleBarShown);
    }

    private void setTitleBarShown(boolean shown) {
        mTitleBar.setTitleVisible(shown);
    }

    private void bindProduct(SubjectProduct subjectProduct) {
        // The content area becomes visible only once a product has arrived.
        mViewDataBinding.scrollDragLayout.setVisibility(View.VISIBLE);
        mViewDataBinding.setSubjectProduct(subjectProduct);
        mViewDataBinding.setSubjectTitle(subjectProduct.getRiskLevel());

        riskTipPager.loadUrl(subjectProduct.getRiskTipUrl());
        dataPager.loadData(subjectProduct.getRisks());
        repaymentPager.loadData(subjectProduct.getRepayPlan());

        // With no description from the server, the dialog falls back to the original yearly rate,
        // e.g. "原始借款利率：" followed by the year interest.
        if (TextUtils.isEmpty(subjectProduct.getRateDescription())) {
            rateDescription = "原始借款利率：" + subjectProduct.getYearInterest();
        } else {
            rateDescription = subjectProduct.getRateDescription();
        }
        // The "元" unit is stripped before parsing, e.g. "5000元" gives 5000.0; a value that still
        // is not a number throws NumberFormatException.
        oldSurplusAmount = Double.parseDouble(subjectProduct.getOldSurplusAmt() == null ? "0" : subjectProduct.getOldSurplusAmt().replace("元", ""));
        userAvailablePoint = Double.parseDouble(subjectProduct.getUserAvailablePoint() == null ? "0"
                : subjectProduct.getUserAvailablePoint());
        minJoinAmount = Double.parseDouble(subjectProduct.getMinJoinAmount() == null ? "0"
                : subjectProduct.getMinJoinAmount());
        maxJoinAmount = Double.parseDouble(subjectProduct.getMaxJoinAmount() == null ? "0"
                : subjectProduct.getMaxJoinAmount());
        // The cap can't exceed what is left to invest, e.g. max 10000 with 3000 remaining gives
        // 3000.
        if (maxJoinAmount > oldSurplusAmount) {
            maxJoinAmount = oldSurplusAmount;
        }
        // Hint reads the comma-formatted minimum amount followed by "元起投", drawn at 14dp over its
        // whole length.
        SpannableString hintText = new SpannableString(StringUtils.addCommaToMoney(subjectProduct.getMinJoinAmount()) + "元起投");
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);//第二个参数boolean dip，如果为true，表示前面的字体大小单位为dip，否则为像素
        hintText.setSpan(ass, 0, hintText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        amountInput.setHint(hintText);
        // The bar is shown only outside transfer mode and when the product does not hide the
        // button; the data pager's bottom padding is set only in that case.
        if (!transferMode && !subjectProduct.isHideBuyBtn()) {//转让标无购买按钮
            mViewDataBinding.bottomBuyBar.layoutContent.setVisibility(View.VISIBLE);
            dataPager.setPaddingBottom();
        } else {
            mViewDataBinding.bottomBuyBar.layoutContent.setVisibility(View.GONE);
        }
        // Restores the amount saved in startPayOrder, with the cursor placed at its end.
        if (!TextUtils.isEmpty(inputAmount)) {
            amountInput.setText(inputAmount);
            amountInput.setSelection(inputAmount.length());
        }
        // When the cap is below twice the minimum, the amount is fixed to the cap, e.g. minimum
        // 1000 and cap 1500 show "1500.00" and lock the input; this runs after the restore above,
        // so it overrides a restored amount.
        if (maxJoinAmount < minJoinAmount * 2) {
            amountInput.setText(new DecimalFormat("0.00").format(maxJoinAmount));
            amountInput.setSelection(amountInput.getText().toString().length());
            amountInput.setFocusable(false);
            amountInput.setEnabled(false);
        }
        buyButton.setOnClickListener(this);
        // Enabled state and label come from the product on every bind.
        buyButton.setEnabled(subjectProduct.isCanBuy());
        buyButton.setText(subjectProduct.getButtonName());
        buyButton.setTextSize(18);
        if (subjectProduct.isCanBuy()) {
            tipLayout.setVisibility(View.GONE);
        } else {
            tipLayout.setVisibility(View.GONE);
        }
        if (SpUtil.isLogin() && subjectProduct.isCanBuy()) {
            balanceText.setVisibility(View.GONE);
            balanceText.setText("账户可用余额" + StringUtils.addCommaTwoMoney(userAvailablePoint + "") + "元。");
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Null until the first load finishes, so every tap before that is ignored.
        SubjectProduct product = mViewModel.subjectProduct.getValue();
        if (product == null) {
            return;
        }
        if (view.getId() == R.id.subject_detail_raise_day) {
            // Built once with the product text at the first tap; later taps reuse it, so it keeps
            // the text from that first product.
            if (raiseDayDialog == null) {
                raiseDayDialog = new RemindDialog(this);
                raiseDayDialog.setTitleVisibility(View.GONE)
                        .setDesc(product.getRaiseTip())
                        .setNickMode(true);
            }
            raiseDayDialog.show();
        } else if (view.getId() == R.id.subject_detail_interest_unit) {
            if (interestUnitDialog == null) {
                interestUnitDialog = new RemindDialog(this);
                interestUnitDialog.setTitleVisibility(View.GONE)
                        .setDesc(rateDescription)
                        .setNickMode(true);
            }
            interestUnitDialog.show();
        } else if (view.getId() == R.id.subject_agreement) {
            ViewUtils.toH5Activity(this, product.getAgreementUrl());
        } else if (view.getId() == R.id.buy_now) {
            startPayOrder(product);
        }
    }

    private void startPayOrder(SubjectProduct product) {
        // Saved before the login check so that the amount survives a redirect to login and is
        // restored by bindProduct.
        inputAmount = amountInput.getText().toString().trim();
        if (!SpUtil.isLogin()) {
            startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity", null, true);
            return;
        }
        // When the account check fails, the order screen is not opened.
        if (!DepositOpenChecker.create()
                .checkOpenAccount(
                        this)) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("subjectProduct", mViewModel.subjectProduct.getValue());
        params.put("goodsId", product.getProductId());
        params.put("goodsType", product.getGoodsType());
        // An empty input orders the product's minimum join amount.
        params.put("orderAmount", TextUtils.isEmpty(inputAmount) ? product.getMinJoinAmount() : inputAmount);
        startActivity("com.sollelia.sollelia.module.pay.activity.ActivePayOrderActivity", params, false, "ACTIVE");
    }

    /*商品Id*/
    private String getGoodsId() {
        // The cast fails if the value stored under "goodsId" is not a String.
        String goodsId = (String) getIntentParams().get("goodsId");
        return goodsId;
    }
}
