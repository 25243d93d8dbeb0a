/*
 * Shows one plan loan's details, using the loan id and investment id passed in the intent.
 * initView reads those two ids, and initData then requests the loan detail; initData uses the ids,
 * so it depends on initView having run first. On a successful response the parsed AutoBidDetail
 * fills the header texts and builds three tab pages, and invalidateOptionsMenu rebuilds the menu
 * so that a contract item appears when an agreement URL exists. A tooltip holding the rate
 * description opens from the income hint view.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.Intent;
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
import com.sollelia.sollelia.model.bean.AutoBidDetail;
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

public class PlanBidDetailActivity extends BaseActivity implements ToolTipView.ToolTipViewClickListener {
    @BindView(R.id.cp_tablayout)
    CustomTabLayout cpTablayout;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_amout)
    TextView tv_amout;
    @BindView(R.id.tv_rate_of_return)
    TextView tv_rate_of_return;

    private String loanId;
    private String lendOrdFrmId;
    AutoBidDetail loanInfo;
    /**
     * Tab titles, in the same order as the adapters built in initData: risks, credit, repayment
     * plan.
     */
    String[] titles = new String[]{"项目信息","信用记录","还款计划"};

    @BindView(R.id.cdt_incomehint_img)
    AutoLinearLayout cdt_incomehint_img;
    @BindView(R.id.tooltipframelayout)
    ToolTipRelativeLayout mToolTipFrameLayout;
    /**
     * The tooltip currently shown; onToolTipViewClicked sets it back to null.
     */
    ToolTipView mToolTipView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_bid_detail;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * This first runs before the detail has loaded, when loanInfo is null and the default menu is
     * used. After the data arrives, invalidateOptionsMenu calls it again, and the contract item is
     * then added with the agreement's name as its title.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result = true;

        if (loanInfo != null && !TextUtils.isEmpty(loanInfo.getAgreement().getAgreementUrl())) {
            getMenuInflater().inflate(R.menu.menu_contract, menu);
            MenuItem contractItem = menu.findItem(R.id.action_contract);
            contractItem.setTitle(loanInfo.getAgreement().getName());
        } else {
            result = super.onCreateOptionsMenu(menu);
        }
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the agreement URL in H5WebViewActivity through a "params_map" extra; every item
        // still goes on to the superclass afterwards.
        if (item.getItemId() == R.id.action_contract) {
            //合同信息
            if (!TextUtils.isEmpty(loanInfo.getAgreement().getAgreementUrl())) {
                Intent h5IntentInviteRecord = new Intent(this, H5WebViewActivity.class);
                HashMap<String, String> map = new HashMap<>();
                map.put("url", loanInfo.getAgreement().getAgreementUrl());
                h5IntentInviteRecord.putExtra("params_map", map);
                h5IntentInviteRecord.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(h5IntentInviteRecord);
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
        if (getIntent() != null && getIntent().getExtras() != null) {
            loanId = getIntent().getStringExtra("loanId");//项目ID
            lendOrdFrmId = getIntent().getStringExtra("lendOrdFrmId");//投资ID
        }

    }

    @Override
    public void initData() {
        super.initData();
        NetManager.getInstance();
        // The investment id is sent as a query parameter, and the loan id as a path segment.
        NetManager.newRequest().url(AppConfig.baseUrl + "plan/loanDetail/" + loanId + "?lendOrdFrmId="+lendOrdFrmId)
                .build()
                .execute(new ResponseCallback(this) {
                    @Override
                    public void onSuccess(XsResponse response) {
                        if (response.isOk()) {
                            loanInfo = new Gson().fromJson(response.getData(),
                                    new TypeToken<AutoBidDetail>() {
                                    }.getType());
                            // Nothing on screen changes when the response is not OK or parses to
                            // null.
                            if (loanInfo != null) {
                                invalidateOptionsMenu();

                                // The three adapters line up with titles; the two null arguments
                                // leave the factory's other pages unfilled.
                                List<BaseRecyclerAdapter> adapterList = new TabPageFactory(PlanBidDetailActivity.this)
                                        .createAdapters(loanInfo.getRisks(), loanInfo.getCredit(), loanInfo.getRepayPlan(), null, null);

                                cpTablayout.setTabs(titles, adapterList);
                                String rateDescription = loanInfo.getRateDescription();
                                // The hint view is made visible only when there is a description,
                                // but the click listener is attached either way.
                                if (!StringUtils.isEmpty(rateDescription)) {
                                    cdt_incomehint_img.setVisibility(View.VISIBLE);
                                }
                                cdt_incomehint_img.setOnClickListener(v -> showToolTip(rateDescription, v));

                                tv_name.setText(loanInfo.getLoanTitle());
                                tv_status.setText(loanInfo.getLoanStatus());
                                tv_amout.setText(loanInfo.getLendAmount());
                                // Strips the percent sign, so "8.5%" shows as "8.5".
                                tv_rate_of_return.setText(loanInfo.getInterest().replace("%",""));

                            }
                        }
                    }

                    // The tooltip is 80% of the screen width wide and is anchored to the hint
                    // view, not to the clicked view that is passed in. Its click listener is this
                    // activity.
                    final void showToolTip(String rateDescription, View v) {
                        ToolTip toolTip = new ToolTip().withWidth((int) (ScreenUtil.screenWidth * 0.8)).withText(rateDescription)
                                .withTextColor(getResources().getColor(R.color.black_252c3d))
                                .withColor(getResources().getColor(R.color.btn_white_normal))
                                .withAnimationType(ToolTip.AnimationType.SCALE);

                        mToolTipView = mToolTipFrameLayout.showToolTipForView(toolTip, cdt_incomehint_img);
                        mToolTipView.setOnToolTipViewClickedListener(PlanBidDetailActivity.this);

                    }
                });

    }

    @Override
    public void onToolTipViewClicked(ToolTipView toolTipView) {
        mToolTipView = null;
    }


}
