/*
 * Lists the debts that could be matched, with a grey caption header above the rows. Each tap opens
 * the borrowing-information detail for that asset. Paging lives in the URL itself, built from the
 * view model's current page and page size, so getParams supplies nothing. Each response is parsed
 * into a MatchableDebitListBean, and its autAssetList becomes the rows.
 */
package com.sollelia.sollelia.module.product.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.base.BaseListActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseListViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.product.BindingVariables;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.AutAssetListBean;
import com.sollelia.sollelia.module.product.model.MatchableDebitListBean;

import java.util.HashMap;
import java.util.List;

public class MatchableDebitListActivity extends BaseListActivity<Object, BaseListViewModel<Object>> {
    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleBar("可匹配债权");
        mViewModel.load();
    }

    @Override
    public void initAdapter(BaseQuickAdapter adapter) {
        // Builds the caption in code and adds it as the adapter header: a full-width text view
        // 34dp high with 15dp side padding, its text centred vertically and aligned left.
        super.initAdapter(adapter);
        TextView textView = new TextView(this);
        textView.setTextSize(12.0f);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dp2px(this, 34.0f)));
        textView.setBackgroundColor(ViewUtils.getColor(R.color.gray_f7f7f7));
        textView.setTextColor(Color.parseColor("#9fa5af"));
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        textView.setPadding(ViewUtils.dp2px(this, 15.0f), 0, ViewUtils.dp2px(this, 15.0f), 0);
        textView.setText("可能匹配的债权");
        adapter.setHeaderView(textView);
    }

    @Override
    public String getUrl() {
        // Page and size come from the view model, not from getParams' arguments; page 1 with size
        // 10 appends "1/10" to allBorrowListUrl.
        return ApiEndpoints.allBorrowListUrl + mViewModel.getmPage() + "/" + mViewModel.getmPageSize();
    }

    @Override
    public int getRequestMethod() {
        return 0;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new BaseDatabindingAdapter<>(R.layout.product_item_matchable_debit, BindingVariables.assetList);
    }

    @Override
    public HashMap<String, String> getParams(int pageNumber, int pageSize) {
        return null;
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        Object itemObject = adapter.getItem(position);
        // A null item from getItem skips navigation. Otherwise the row is cast to
        // AutAssetListBean, and its origin id and companyLoan value are passed on as strings.
        if (itemObject != null) {
            AutAssetListBean listBean = (AutAssetListBean) itemObject;
            HashMap<String, Object> param = new HashMap<>(2);
            param.put("astOriginId", String.valueOf(listBean.getAstOriginId()));
            param.put("companyLoan", String.valueOf(listBean.getCompanyLoan()));
            startActivity("com.sollelia.sollelia.module.product.activity.BorrowingInformationDetailActivity", param);
        }
    }

    @Override
    public List parseList(XsBaseResponse response) {
        // The data string is a single object, not an array; only its autAssetList is returned as
        // rows.
        MatchableDebitListBean listBean = GsonUtil.changeGsonToBean(response.getDataString(), MatchableDebitListBean.class);
        return listBean.getAutAssetList();
    }
}
