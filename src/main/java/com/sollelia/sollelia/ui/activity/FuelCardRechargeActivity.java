/*
 * Sells instalment fuel recharge packages. initData fetches jyb/oilCard/rechargeInfo, and show
 * fills the banner, the two oil-company tiles, the default card and the package grid, then
 * preselects an oil and the first package. The selection lives in oilIndex, selectedPackage and
 * cardId. chooseOil and choosePackage each update it and call showDetail, which writes the summary
 * line only once both an oil and a package are chosen. The card can also be replaced through
 * ChooseFuelCardActivity's result. buy checks that a package and a card are set, then hands the
 * package's figures to PayOrderActivity.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.FuelCardBean;
import com.sollelia.sollelia.model.bean.FuelRechargeBean;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.adapter.CommonAdapter;
import com.sollelia.sollelia.ui.adapter.ViewHolder;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.ui.widget.AutoScrollView;
import com.sollelia.sollelia.ui.widget.EmptyLayout;
import com.sollelia.sollelia.ui.widget.FuelFillingView;
import com.sollelia.sollelia.ui.widget.NoScrollGridView;
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;
import com.sollelia.sollelia.util.ImageLoaderHelper;
import com.sollelia.sollelia.util.JsonUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 加油卡充值: the explore tab's fuel card recharge. One of the two oil companies, an instalment
 * package (a monthly amount over some months, sold at a discount) and the card to recharge are
 * chosen, then the order goes to the pay order screen as an INSTALMENT_OIL_CHARGE.
 */
public class FuelCardRechargeActivity extends BaseActivity {
    /**
     * Request code for the card chooser, matched in onActivityResult.
     */
    static final int REQUEST_CHOOSE_CARD = 1;

    AutoScrollView mScrollViewHold;
    NoScrollGridView fuelGridView;
    TextView tvDiscountDes;
    TextView tvRechargeDetail;
    TextView tvFirstDes;
    ImageView mImageBanner;
    ImageView ivOil1;
    ImageView ivOil2;
    TextView tvOilName1;
    TextView tvOilName2;
    TextView tvOilStatus1;
    TextView tvOilStatus2;
    TextView tvChooseFuelCard;
    Button mButtonBuy;
    View blueOil1;
    View blueOil2;
    AutoRelativeLayout layoutOil1;
    AutoRelativeLayout layoutOil2;
    FuelFillingView fuelFillingView;
    AutoLinearLayout layoutChooseFuelCard;
    AutoLinearLayout layoutRechargeDetail;
    EmptyLayout mFuelErrorLayout;

    private PackageAdapter packageAdapter;
    /**
     * Set from the server's reply in show; showOil, chooseOil and showDetail read it by index, 0
     * for the first tile and 1 for the second.
     */
    private List<FuelRechargeBean.OilBean> oils;
    /**
     * -1 means no oil is chosen yet, so showDetail writes nothing.
     */
    private int oilIndex = -1;
    /**
     * The package currently marked. The adapter compares items by reference against it to set the
     * selected state.
     */
    private FuelRechargeBean.PackageBean selectedPackage;
    /**
     * The card to recharge, as an id string, from either the server's default card or the
     * chooser's result. While it is null, buy refuses.
     */
    private String cardId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fuel_card_recharge;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        setActionBarTitle("加油卡充值");
        packageAdapter = new PackageAdapter(this);
        // The grid shows no footer and no empty view, so adapter positions equal data positions,
        // as the click listener below assumes.
        packageAdapter.setFooterEnabled(false);
        fuelGridView.setAdapter(packageAdapter);
        // The grid position indexes straight into the adapter's data to pick the package.
        fuelGridView.setOnItemClickListener((parent, view, position, id) -> choosePackage(packageAdapter.getData().get(position)));
        layoutOil1.setOnClickListener(this);
        layoutOil2.setOnClickListener(this);
        layoutChooseFuelCard.setOnClickListener(this);
        layoutRechargeDetail.setOnClickListener(this);
        mButtonBuy.setOnClickListener(this);
        // Tapping the error layout re-runs the whole request, including the wait dialog.
        mFuelErrorLayout.setOnLayoutClickListener(v -> initData());
    }

    @Override
    public void initData() {
        showWaitDialog();
        // tag(this) ties the request to this screen. onFinish hides the wait dialog whether the
        // call succeeded or failed.
        NetManager.get().url(AppConfig.baseUrl + "jyb/oilCard/rechargeInfo").tag(this).build().execute(new ResponseCallback(this) {
            @Override
            public void onResponse(XsResponse response) {
                // A reply that is not ok leaves the error layout and the scroll view as they were.
                if (response.isOk()) {
                    mFuelErrorLayout.setErrorType(EmptyLayout.STATE_HIDE);
                    mScrollViewHold.setVisibility(View.VISIBLE);
                    // The content is made visible before show fills it.
                    show(JsonUtil.fromJson(response.getData(), FuelRechargeBean.class));
                }
            }

            @Override
            public void onError(int id, Call call, Exception e) {
                // The base handling runs first. Then the content is hidden and the network-error
                // state shown, and that state is also the retry button.
                super.onError(id, call, e);
                mScrollViewHold.setVisibility(View.GONE);
                mFuelErrorLayout.setErrorType(EmptyLayout.STATE_NETWORK_ERROR);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }
        });
    }

    /**
     * Fills the screen from one reply. The oils are stored before showOil and chooseOil read them.
     * A default card is applied only when the server sends one. The first package is picked only
     * when the list is not empty, so with no packages showDetail stays blank.
     */
    void show(FuelRechargeBean bean) {
        ImageLoaderHelper.getInstance().displayImage(bean.getBanner(), mImageBanner);
        tvDiscountDes.setText(bean.getDiscountDes());
        tvFirstDes.setText(bean.getFirstDes());
        oils = bean.getOils();
        showOil(0, ivOil1, tvOilName1, tvOilStatus1);
        // With a single oil, showOil returns at once for index 1 and the second tile keeps its
        // layout defaults.
        showOil(1, ivOil2, tvOilName2, tvOilStatus2);
        // The first oil is preferred when it exists and is enabled; otherwise the second is tried.
        // If that one is missing or disabled too, chooseOil shows the "not supported" toast and
        // oilIndex stays -1.
        chooseOil(oils.size() > 0 && oils.get(0).isEnable() ? 0 : 1);
        if (bean.getDefaultCard() != null) setCard(bean.getDefaultCard());
        packageAdapter.setData(bean.getPackages());
        if (!bean.getPackages().isEmpty()) choosePackage(bean.getPackages().get(0));
    }

    private void showOil(int index, ImageView icon, TextView name, TextView status) {
        // Indexes past the list end are skipped, so fewer than two oils leave the extra tiles
        // untouched.
        if (index >= oils.size()) return;
        ImageLoaderHelper.getInstance().displayImage(oils.get(index).getIcon(), icon);
        name.setText(oils.get(index).getName());
        status.setText(oils.get(index).getStatus());
    }

    private void chooseOil(int index) {
        // A missing or disabled oil keeps the previous choice and its highlight, and only shows a
        // toast.
        if (index >= oils.size() || !oils.get(index).isEnable()) {
            DialogUtils.showToast("该油卡暂不支持充值");
            return;
        }
        oilIndex = index;
        // Exactly one of the two blue markers is visible. They are set INVISIBLE, not GONE, so the
        // layout does not shift.
        blueOil1.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        blueOil2.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
        showDetail();
    }

    private void choosePackage(FuelRechargeBean.PackageBean pack) {
        selectedPackage = pack;
        // The whole grid is redrawn so convert moves the selected state to the new package.
        packageAdapter.notifyDataSetChanged();
        int longest = 0;
        for (FuelRechargeBean.PackageBean p : packageAdapter.getData()) longest = Math.max(longest, p.getMonths());
        // The fill level is the chosen package's months over the longest package's months. For
        // example, 6 of a longest 12 gives 0.5, and the longest package gives 1. An all-zero list
        // gives 0, which avoids dividing by zero.
        fuelFillingView.setLevel(longest == 0 ? 0 : pack.getMonths() / (float) longest);
        showDetail();
    }

    private void showDetail() {
        // Nothing is written until both an oil and a package are set. This is why chooseOil and
        // choosePackage can call it in either order.
        if (selectedPackage == null || oilIndex < 0) return;
        tvRechargeDetail.setText(oils.get(oilIndex).getName() + "每月充值" + selectedPackage.getAmount() + "元，共"
                + selectedPackage.getMonths() + "个月，" + selectedPackage.getDiscount() + "折");
    }

    private void setCard(FuelCardBean.CardListBean card) {
        String no = card.getCardNo();
        // The description is the card type plus the last four characters of the number. Numbers
        // shorter than four are shown whole, since the start index is clamped at 0.
        setCard(String.valueOf(card.getCardId()), card.getCardType() + "(尾号" + no.substring(Math.max(0, no.length() - 4)) + ")");
    }

    /**
     * The chooser's result and the default card both end here, so cardId and the visible text
     * always change together.
     */
    private void setCard(String id, String description) {
        cardId = id;
        tvChooseFuelCard.setText(description);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutOil1:
                chooseOil(0);
                break;
            case R.id.layoutOil2:
                chooseOil(1);
                break;
            case R.id.layoutChooseFuelCard:
                startActivityForResult(new Intent(this, ChooseFuelCardActivity.class), REQUEST_CHOOSE_CARD);
                break;
            case R.id.layoutRechargeDetail:
                startActivity(new Intent(this, FuelCardUseExplainActivity.class));
                break;
            case R.id.mButtonBuy:
                buy();
                break;
        }
    }

    private void buy() {
        // The package is checked before the card, so with neither chosen only the package toast
        // shows.
        if (selectedPackage == null) {
            DialogUtils.showToast("请选择充值套餐");
            return;
        }
        if (cardId == null) {
            DialogUtils.showToast("请选择加油卡");
            return;
        }
        Intent intent = new Intent(this, PayOrderActivity.class);
        HashMap<String, String> params = new HashMap<>();
        params.put(PayOrderActivity.GOODS_ID, selectedPackage.getGoodsId());
        params.put(PayOrderActivity.GOODS_TYPE, "INSTALMENT_OIL_CHARGE");
        // The order amount is the full instalment total, the monthly amount times the months. For
        // example, 500 a month over 12 months gives 6000.
        params.put(PayOrderActivity.ORDER_AMOUNT, String.valueOf(selectedPackage.getAmount() * selectedPackage.getMonths()));
        // The same package figures travel twice: once inside params_map, and once as separate
        // extras alongside the card id and this screen's class name.
        intent.putExtra("params_map", params);
        intent.putExtra("cardID", cardId);
        intent.putExtra("defaultMoney", selectedPackage.getAmount());
        intent.putExtra("defaultMonth", selectedPackage.getMonths());
        intent.putExtra("discount", selectedPackage.getDiscount());
        intent.putExtra("main_process_activity", FuelCardRechargeActivity.class.getName());
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser, or one returning no data, leaves the current card as it was.
        if (requestCode == REQUEST_CHOOSE_CARD && resultCode == RESULT_OK && data != null) {
            setCard(data.getStringExtra("selectedNo"), data.getStringExtra("selectedNoDes"));
        }
    }

    /** The packages on sale; the chosen one is marked. */
    class PackageAdapter extends CommonAdapter<FuelRechargeBean.PackageBean> {
        PackageAdapter(Context context) {
            super(context, R.layout.item_fuel_package);
        }

        @Override
        public void convert(ViewHolder holder, FuelRechargeBean.PackageBean item) {
            holder.setText(R.id.tv_package_title, item.getTitle());
            holder.setText(R.id.tv_package_amount, item.getAmount() + "元/月");
            // Reference equality: only the exact object stored by choosePackage shows as selected.
            holder.getConvertView().setSelected(item == selectedPackage);
        }

        @Override
        public boolean isShowEmpty() {
            // Without an empty view, an empty package list shows nothing at all in the grid.
            return false;
        }
    }
}
