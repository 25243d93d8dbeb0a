/*
 * Shows a loan's detail as a list of risk sections. The page type from the page params picks the
 * request: the plan type puts the loan id and order-form id into the URL, and the authorize type
 * sends order id, agreement type and status as parameters. The reply comes back in onComplete with
 * request id 0 and is parsed into AutoBidDetail. If the reply holds an agreement with a URL, a
 * right title button opens it. The risks fill the outer adapter, and each risk row carries its own
 * nested key/value list.
 */
package com.sollelia.sollelia.module.product.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.databinding.ProductActivityLendDetailBinding;
import com.sollelia.sollelia.module.product.model.AutoBidDetail;
import com.sollelia.sollelia.module.product.model.ComplianceBiddingBean;
import com.sollelia.sollelia.module.product.viewmodel.LendDetailModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LendDetailActivity extends BaseActivity<ProductActivityLendDetailBinding, LendDetailModel> {
    private RiskAdapter riskAdapter;
    private String pageType;//页面类型
    private String status;//债权状态

    @Override
    protected int getLayoutID() {
        return R.layout.product_activity_lend_detail;
    }

    @Override
    protected Class getViewModelClass() {
        return LendDetailModel.class;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitleBar("项目详情");
        pageType = getPageParams().getType();
        // Any other page type starts no request, so the list stays empty.
        switch (pageType) {
            case "lean_type_plan":
                final String loanId = (String) getParamsMap().get("loanId");
                final String lendOrdFrmId = (String) getParamsMap().get("lendOrdFrmId");
                // With loanId "12" and lendOrdFrmId "34" this requests baseUrl +
                // "plan/loanDetail/12?lendOrdFrmId=34". The values are appended as they are.
                mViewModel.loadLendDetail(null, ApiEndpoints.baseUrl + "plan/loanDetail/" + loanId+"?lendOrdFrmId="+lendOrdFrmId);

                break;
            case "lean_type_Authorize":

                final String orderId = (String) getParamsMap().get("orderId");
                final String agreementType = (String) getParamsMap().get("agreementType");
                status = (String) getParamsMap().get("status");

                HashMap<String, Object> param = new HashMap<>();
                param.put("orderId", orderId);
                param.put("agreementType", agreementType);
                param.put("status", status);
                // No URL is built here; the three values go as a parameter map to a fixed path.
                mViewModel.loadLendDetail(param, ApiEndpoints.baseUrl + "autorder/loanDetail");
                break;
        }


        // Only onComplete feeds this adapter.
        riskAdapter = new RiskAdapter();
        ViewUtils.setRecyclerViewManager(this, mViewDataBinding.recyclerView);
        mViewDataBinding.recyclerView.setAdapter(riskAdapter);
    }

    @Override
    public void onComplete(int reqID, XsBaseResponse resopnse) {
        super.onComplete(reqID, resopnse);
        // Only request id 0 with an ok response is handled; anything else is left to the base
        // class.
        if (reqID == 0 && resopnse.isOk()) {
            AutoBidDetail detail = GsonUtil.changeGsonToBean(resopnse.getDataString(), AutoBidDetail.class);

            AutoBidDetail.Agreement agreement = detail.getAgreement();
            // The contract button is added only when the agreement has a non-empty URL.
            if (agreement != null && !TextUtils.isEmpty(agreement.getAgreementUrl())) {
                //添加右侧标题
                mTitleBar.setRightStr("合同");
                mTitleBar.getRightTextView().setOnClickListener(v -> openAgreement(agreement, v));
            }

            // setNewData replaces the whole list with this reply's risks.
            riskAdapter.setNewData(detail.getRisks());
        }
    }

    /**
     * 打开合同
     */
    private void openAgreement(AutoBidDetail.Agreement agreement, View v) {
        // Prefixing "" makes a String even when the name is null, which then shows as "null".
        ViewUtils.toH5Activity(this, "" + agreement.getName(), agreement.getAgreementUrl());
    }

    /**
     * Raw BaseQuickAdapter, so each item arrives as Object and is cast to RisksBean in convert.
     */
    private class RiskAdapter extends BaseQuickAdapter {

        public RiskAdapter() {
            super(R.layout.product_item_borrowing_information_detail);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object o) {
            fillRisk(baseViewHolder, (ComplianceBiddingBean.RisksBean) o);
        }

        protected void fillRisk(BaseViewHolder holder, ComplianceBiddingBean.RisksBean risk) {
            holder.setText(R.id.pj_data_name, risk.getTitle());
            // Each bind creates a new nested adapter and layout manager for that risk's info rows.
            KeyValueAdapter adapter = new KeyValueAdapter(risk.getInfo());
            RecyclerView view = holder.getView(R.id.pj_data_recycler_view);
            view.setLayoutManager(new LinearLayoutManager(mContext));
            view.setAdapter(adapter);
        }
    }

    private class KeyValueAdapter extends BaseQuickAdapter {

        public KeyValueAdapter(List<HashMap<String, String>> dataList) {
            super(R.layout.product_data_item_item, dataList);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object o) {
            fillRow(baseViewHolder, (HashMap<String, String>) o);
        }

        protected void fillRow(BaseViewHolder holder, HashMap<String, String> row) {
            // Keeps the RecyclerView from reusing this holder for other rows.
            holder.setIsRecyclable(false);
            for (Map.Entry entry : row.entrySet()) {
                // Prefixing "" turns a null key or value into the text "null".
                holder.setText(R.id.tv_key, "" + entry.getKey());
                holder.setText(R.id.tv_value, "" + entry.getValue());
            }
        }
    }
}
