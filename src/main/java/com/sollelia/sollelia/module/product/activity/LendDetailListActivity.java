/*
 * Shows the lending records behind one order or agreement. The endpoint, request parameters, row
 * layout, row model and click target all depend on the page type passed in. initView reads that
 * type once and sets url, requestMethod and the daily-bonus flag, and the BaseListActivity hooks
 * below read those fields when they build requests, adapters and parsed lists. The daily-bonus
 * type uses OrderLoan rows from a paged request with parameters. Every other type uses BidListBean
 * rows from a URL that carries the id. getAdapter, parseList, doItemAction and onItemClick all
 * branch on the same flag, so their casts agree.
 */
package com.sollelia.sollelia.module.product.activity;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.base.BaseListActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseListViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.product.BindingVariables;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.BidListBean;
import com.sollelia.sollelia.module.product.model.OrderLoan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LendDetailListActivity extends BaseListActivity<Object, BaseListViewModel<Object>> {
    /**
     * Set once in initView; it stays null for a page type that matches no case.
     */
    private String url;
    private String pageType;
    private boolean isWageLoan = false;
    private boolean isGoodsLoan = false;
    private boolean isDailyBonus = false;
    /**
     * Only the daily-bonus type sets this to 1; every other type keeps 0.
     */
    private int requestMethod = 0;
    /**
     * A non-empty value here replaces the status of every daily-bonus row in doItemAction.
     */
    private String orderStatus;
    private String orderId;

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleBar("出借明细");
        pageType = getPageParams().getType();

        // There is no default branch, so a type that matches no case leaves url null and every
        // flag false.
        switch (pageType) {
            // Dream and salary share the wage-loan endpoint, keyed by agreementId rather than
            // orderId; onItemClick also treats these two types alike.
            case "lean_type_dream":
            case "lean_type_salary":
                isWageLoan = true;
                url = ApiEndpoints.baseUrl + "dt/my/wage/loan/list/" + (String) getParamMap().get("agreementId");//Wage Loan details list page->出借明细
                break;
            case "lean_type_free_goods":
                isGoodsLoan = true;
                url = ApiEndpoints.baseUrl + "lead/order/loan/list/" + (String) getParamMap().get("orderId");
                break;
            case "lean_type_instalment":
                isGoodsLoan = true;
                url = ApiEndpoints.baseUrl + "loanrepay/order/loan/list/" + (String) getParamMap().get("orderId");
                break;
            case "lean_type_plan":
                url = ApiEndpoints.baseUrl + "plan/order/detail/loanList/" + (String) getParamMap().get("orderId");
                break;
            case "lean_type_daily_bonus":
                isDailyBonus = true;
                requestMethod = 1;
                // Only daily bonus uses a fixed URL. Its order id is sent as a request parameter,
                // and its status is used to override the rows, instead of either being put in the
                // path.
                url = ApiEndpoints.baseUrl + "dailygold/assetList";
                orderId = (String) getParamMap().get("orderId");
                orderStatus = (String) getParamMap().get("orderStatus");
        }
        // Called only after url, requestMethod and the flags are assigned, because getUrl,
        // getRequestMethod and getParams read those fields.
        mViewModel.load();
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public int getRequestMethod() {
        return requestMethod;
    }

    @Override
    public HashMap<String, String> getParams(int pageNumber, int pageSize) {
        // Only the daily-bonus request carries parameters. For pageNumber 2 and pageSize 10 the
        // map holds startPage "2" and pageSize "10", plus the order id and status NORMAL. Other
        // types return null and rely on the id in the URL.
        if (isDailyBonus) {
            HashMap map = new HashMap();
            map.put("orderId", orderId);
            map.put("status", "NORMAL");
            map.put("pageSize", "" + pageSize);
            map.put("startPage", "" + pageNumber);
            return map;
        }
        return null;
    }

    @Override
    public <T> void doItemAction(BaseViewHolder helper, T item) {
        super.doItemAction(helper, item);
        if (isDailyBonus) {
            // The cast holds because getAdapter and parseList give OrderLoan rows whenever
            // isDailyBonus is set.
            OrderLoan orderLoan = (OrderLoan) item;
            // A status from the page params wins over the item's own; the label is hidden only
            // when neither gives a value.
            if (!TextUtils.isEmpty(orderStatus)) orderLoan.setStatus(orderStatus);
            if (!TextUtils.isEmpty(orderLoan.getStatus())) {
                helper.setText(R.id.tv_status, orderLoan.getStatus());
                helper.setVisible(R.id.tv_status, true);
            } else {
                helper.setVisible(R.id.tv_status, false);
            }
            helper.setText(R.id.tv_interest, orderLoan.getYearInterestRate() + "%");
            helper.setText(R.id.tv_amount, "￥" + orderLoan.getAmount());
        }
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object itemObject = adapter.getItem(position);
        if (isDailyBonus) {
            OrderLoan orderLoan = (OrderLoan) itemObject;
            HashMap<String, Object> param = new HashMap<>(3);
            param.put("orderId", String.valueOf(orderLoan.getAutOrderId()));
            param.put("agreementType", String.valueOf(orderLoan.getAgreementType()));
            param.put("status", "NORMAL");
            // Daily-bonus rows open the detail page as type lean_type_Authorize, keyed by the
            // item's authorisation order id and agreement type.
            startActivity("com.sollelia.sollelia.module.product.activity.LendDetailActivity", param, false, "lean_type_Authorize");
        } else {
            BidListBean bidListBean = (BidListBean) itemObject;
            // Dream and salary rows pass the lender hold id as lendOrdFrmId, and all other bid
            // rows pass their own lendOrdFrmId; every bid row opens the detail page as
            // lean_type_plan.
            HashMap<String, Object> param = new HashMap<>(2);
            param.put("loanId", bidListBean.getLoanId());
            if ("lean_type_dream".equals(pageType) || "lean_type_salary".equals(pageType)) {//工资贷，Lender hold id
                param.put("lendOrdFrmId", bidListBean.getLenderHoldId());
            } else {
                param.put("lendOrdFrmId", bidListBean.getLendOrdFrmId());
            }
            startActivity("com.sollelia.sollelia.module.product.activity.LendDetailActivity", param, false, "lean_type_plan");
        }
    }

    @Override
    public int parseTotalPage(XsBaseResponse response) {
        try {
            // Reads totalPage from the response data object; any exception while reading gives 0
            // total pages.
            return response.getDataObject().optInt("totalPage");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return isDailyBonus ? new BaseDatabindingAdapter<>(R.layout.product_item_lend_detail, BindingVariables.orderLoan) :
                new BaseDatabindingAdapter<>(R.layout.product_item_bid, BindingVariables.bidList);
    }

    @Override
    public List parseList(XsBaseResponse response) {
        // Daily bonus parses the orderLoanList field inside the data object; other types parse the
        // whole data string as a BidListBean array.
        return isDailyBonus ? (List<OrderLoan>) GsonUtil.changeGsonToList(response.getDataObject().optString("orderLoanList"), new TypeToken<ArrayList<OrderLoan>>() {
        }.getType()) :
                (List<BidListBean>) GsonUtil.changeGsonToList(response.getDataString(),
                        new TypeToken<ArrayList<BidListBean>>() {
                        }.getType());
    }
}
