/*
 * Shows one bid's details. initView reads the pId and orderId extras, and initData builds the
 * details request URL from them. The successful response is parsed into loanInfo, which fills the
 * header text views and the three tabs and sets up the income-rate hint. invalidateOptionsMenu
 * then makes onCreateOptionsMenu run again; it shows the contract item only when the loaded bid is
 * a loan. Tapping the hint shows a tooltip, and clicking that tooltip calls back into
 * onToolTipViewClicked, which drops the tooltip reference.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.BidDetail;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.adapter.BaseRecyclerAdapter;
import com.sollelia.sollelia.ui.adapter.TabPageFactory;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.ui.widget.CustomTabLayout;
import com.sollelia.sollelia.ui.widget.labeltipview.ToolTip;
import com.sollelia.sollelia.ui.widget.labeltipview.ToolTipRelativeLayout;
import com.sollelia.sollelia.ui.widget.labeltipview.ToolTipView;
import com.sollelia.sollelia.util.ScreenUtil;
import com.sollelia.sollelia.util.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.List;

/**
 * Registers itself as the tooltip click listener in showTip, so it receives onToolTipViewClicked
 * for each tooltip it opens.
 */
public class BidDetailActivity extends BaseActivity implements ToolTipView.ToolTipViewClickListener {

	@BindView(R.id.tv_name)
	TextView tv_name;

	@BindView(R.id.tv_status)
	TextView tv_status;

	@BindView(R.id.tv_rate_of_return)
	TextView tv_rate_of_return;

	@BindView(R.id.tv_amout)
	TextView tv_amout;

	@BindView(R.id.cp_tablayout)
	CustomTabLayout cpTablayout;

	/**
	 * These titles go to setTabs together with the adapter list that createAdapters builds from
	 * the risk, credit and repay-plan data.
	 */
	String[] titles = new String[]{"项目信息", "信用记录", "还款计划"};

	/**
	 * Both ids come from intent extras and become the last two path segments of the details URL;
	 * if an extra is missing, string concatenation puts "null" in the path.
	 */
	private String pId;
	private String orderId;

	@BindView(R.id.tooltipframelayout)
	ToolTipRelativeLayout mToolTipFrameLayout;
	/**
	 * Holds the tooltip most recently shown by showTip; onToolTipViewClicked sets it back to null.
	 */
	ToolTipView mToolTipView;

	/**
	 * Stays null until a successful response parses. The menu methods read it after that.
	 */
	BidDetail loanInfo;

	@Override
	public void onToolTipViewClicked(ToolTipView toolTipView) {
		// Only the reference is dropped here; nothing else on the tooltip is touched.
		mToolTipView = null;
	}

	@Override
	public void onClick(View v) {
	}

	@BindView(R.id.cdt_incomehint_img)
	AutoLinearLayout cdt_incomehint_img;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_order_bid_detail;

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		boolean result;
		// Before the response arrives, loanInfo is null, so the default menu is used.
		// invalidateOptionsMenu in onResponse runs this again once the data is loaded.
		if (loanInfo != null && loanInfo.isLoan()) {
			getMenuInflater().inflate(R.menu.menu_contract, menu);
			result = true;
		} else {
			result = super.onCreateOptionsMenu(menu);
		}
		return result;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_contract) {
			// With an empty agreement URL nothing opens, but the selection still falls through to
			// super.
			if (!TextUtils.isEmpty(loanInfo.getAgreementUrl())) {
				Intent intent = new Intent(BidDetailActivity.this, H5WebViewActivity.class);
				HashMap<String, String> params = new HashMap<>();
				params.put("url", loanInfo.getAgreementUrl());
				intent.putExtra("params_map", params);
				// NEW_TASK with CLEAR_TOP brings an existing web page activity to the front
				// instead of stacking another one.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected boolean hasBackButton() {
		return true;
	}

	@Override
	public void initView() {
		super.initView();
		setActionBarTitle("项目详情");
		if (getIntent() != null) {
			Bundle bundle = getIntent().getExtras();
			// getStringExtra returns null for a missing key, so either id can still be null after
			// this block.
			if (getIntent() != null && bundle != null) {
				pId = getIntent().getStringExtra("pId");
				orderId = getIntent().getStringExtra("orderId");
			}

		}

	}

	@Override
	public void initData() {
		super.initData();
		// The module is set on the shared NetManager instance right before the request is built,
		// so it applies to this call.
		NetManager.getInstance().setModule("plan");
		NetManager.get().url(AppConfig.baseUrl + "/act/info/hegui/details/" + pId + "/" + orderId)
				.tag(this)
				.build()
				.execute(new ResponseCallback(this) {
					@Override
					public void onResponse(XsResponse response) {
						if (response.isOk()) {

							loanInfo = new Gson().fromJson(response.getData(), new TypeToken<BidDetail>() {
							}.getType());
							// A null parse returns early, leaving the views, the tabs and the menu
							// as they were.
							if (loanInfo == null) return;
							// Makes the system call onCreateOptionsMenu again now that isLoan can
							// be checked.
							invalidateOptionsMenu();
							TabPageFactory tabPageFactory = new TabPageFactory(BidDetailActivity.this);
							List<BaseRecyclerAdapter> adapters = tabPageFactory.createAdapters(loanInfo.getRisks(), loanInfo.getCredit(), loanInfo.getRepayPlan(), loanInfo.getRiskLevel(), loanInfo.getSafeLevelUrl());
							cpTablayout.setTabs(titles, adapters);
							String url = loanInfo.getRateDescription();
							// Visibility is only ever set to VISIBLE here; an empty rate
							// description leaves the hint as the layout declares it.
							if (!StringUtils.isEmpty(url)) {
								cdt_incomehint_img.setVisibility(View.VISIBLE);
							}

							// tapping the income hint shows the rate description as a tooltip
							cdt_incomehint_img.setOnClickListener(view -> showTip(url, view));
							// For example, purpose "A" and loan number "12" give "A（12）", with
							// full-width parentheses.
							tv_name.setText(loanInfo.getPurpose() + "（" + loanInfo.getLoanNumber() + "）");
							tv_status.setText(loanInfo.getProductStatus());

							// The loan amount is turned into a string first, then formatted by
							// StringUtils.formatAmount.
							tv_amout.setText(StringUtils.formatAmount(String.valueOf(loanInfo.getLoanAmt())));
							tv_rate_of_return.setText(String.valueOf(loanInfo.getYearInterest()));
						}
					}

					// The tooltip is 80% of ScreenUtil.screenWidth wide (1080 px gives 864) and is
					// anchored on cdt_incomehint_img.
					final void showTip(String tip, View view) {
						ToolTip toolTip = new ToolTip()
								.withWidth((int) (ScreenUtil.screenWidth * 0.8))
								.withText(tip)
								.withColor(getResources().getColor(R.color.black_252c3d))
								.withTextColor(getResources().getColor(R.color.btn_white_normal))
								.withShadow()
								.withAnimationType(ToolTip.AnimationType.SCALE);
						mToolTipView = mToolTipFrameLayout.showToolTipForView(toolTip, cdt_incomehint_img);
						// This listener is what lets onToolTipViewClicked clear mToolTipView.
						mToolTipView.setOnToolTipViewClickedListener(BidDetailActivity.this);
					}


				});

	}


}
