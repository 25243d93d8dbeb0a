/*
 * Shows an investment ranking for one product, with the first three ranks in a header view and the
 * remaining ranks as list rows. getUrl builds each page's request path from the fragment arguments
 * and the view model's page and page size. parseList turns a response into an InvestBoardPageBean,
 * writes the top three and the user's own rank into the header, and returns the remaining rows.
 * The header binding is created in initAdapter and must exist before a response reaches parseList.
 */
package com.sollelia.sollelia.module.product.fragment;

import android.net.Uri;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingViewHolder;
import com.sollelia.sollelia.module.lib.core.base.BaseListFragment;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GlideUtils;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.product.BindingVariables;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.databinding.ProductHeaderInvestBoardBinding;
import com.sollelia.sollelia.module.product.model.InvestBoardPageBean;
import com.sollelia.sollelia.module.product.model.InvestRecordBean;
import com.sollelia.sollelia.module.product.viewmodel.InvestRecordViewModel;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class InvestBoardFragment extends BaseListFragment<String, InvestRecordViewModel> {
    private ProductHeaderInvestBoardBinding boardBinding;

    @Override
    protected void initView() {
        super.initView();
        // Starts the first load only after the base class has finished its view setup.
        mViewModel.load();
    }

    @Override
    public void initAdapter(BaseQuickAdapter baseQuickAdapter) {
        super.initAdapter(baseQuickAdapter);

        boardBinding = (ProductHeaderInvestBoardBinding) ViewUtils.createBindingView(R.layout.product_header_invest_board);
        baseQuickAdapter.addHeaderView(boardBinding.getRoot());
        // The header stays shown alongside the empty view, so the top three and the user's rank
        // remain visible when there are no list rows.
        baseQuickAdapter.setHeaderAndEmpty(true);

    }

    @Nullable
    @Override
    protected Class getViewModelClass() {
        return InvestRecordViewModel.class;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.blue_4E71FF)
                .statusBarDarkFont(true, 0.1f)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Reapplies the status bar style each time the fragment becomes visible, not only at
        // creation.
        initImmersionBar();
    }

    @Override
    public String getUrl() {
        // Arguments and paging values become path segments. For example, goodsType "1", productId
        // "42", page 2 and size 20 give the endpoint followed by "1/42/2/20". A missing argument
        // is concatenated as the text "null".
        Uri.Builder builder = Uri.parse(ApiEndpoints.autProductTotalRecordsUrl + getArguments().get("goodsType") + "/" + getArguments().get("productId") + "/" + mViewModel.getmPage() + "/" + mViewModel.getmPageSize()).buildUpon();
        // String.valueOf turns a missing randomPeriodType into the text "null" instead of
        // throwing.
        builder.appendQueryParameter("randomPeriodType", String.valueOf(getArguments().get("randomPeriodType")));
        return builder.toString();
    }

    @Override
    public HashMap<String, String> getParams(int page, int pageSize) {
        // All request data is already in the URL built by getUrl, so no separate parameters are
        // supplied.
        return null;
    }

    @Override
    public int getRequestMethod() {
        return 0;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new BaseDatabindingAdapter(R.layout.product_item_invest_board, BindingVariables.investRecord) {
            @Override
            protected void convert(BaseDatabindingViewHolder helper, Object item) {
                super.convert(helper, item);
                // The header occupies adapter position 0, so the first row sits at layout position
                // 1 and shows rank 4, following the three ranks drawn in the header.
                helper.setText(R.id.tv_board_rank, (helper.getLayoutPosition() + 3) + "");
            }
        };
    }

    @Override
    public List parseList(XsBaseResponse response) {
        InvestBoardPageBean bean = GsonUtil.changeGsonToBean(response.getDataString(), InvestBoardPageBean.class);
        // The header is filled as a side effect of parsing, so it is rewritten by each parsed
        // response, not just the first.
        fillTopThree(bean.getThree(), bean.getMy());
        return bean.getList();
    }

    // 列表中，排名1、2、3的数据展示在头部
    // 头像需要展示圆形图片
    private void fillTopThree(List<InvestRecordBean> topThrees, String my){
        // index counts the entries so that only the first three fill header slots 1 to 3. Later
        // entries are skipped, and with fewer than three entries the unused slots keep their
        // earlier content.
        int index = 0;
        for (InvestRecordBean w: topThrees) {
            if (index == 0) {
                boardBinding.nameRank1Text.setText(w.getNickName());
                boardBinding.amountRank1Text.setText(w.getAmount());
                GlideUtils.loadCircleUrlImage(getActivity(), w.getVartar(), boardBinding.portraitRank1Image, R.mipmap.common_icon_user_default);
            }

            if (index == 1) {
                boardBinding.nameRank2Text.setText(w.getNickName());
                boardBinding.amountRank2Text.setText(w.getAmount());
                GlideUtils.loadCircleUrlImage(getActivity(), w.getVartar(), boardBinding.portraitRank2Image, R.mipmap.common_icon_user_default);
            }

            if (index == 2) {
                boardBinding.nameRank3Text.setText(w.getNickName());
                boardBinding.amountRank3Text.setText(w.getAmount());
                GlideUtils.loadCircleUrlImage(getActivity(), w.getVartar(), boardBinding.portraitRank3Image, R.mipmap.common_icon_user_default);
            }

            index++;
        }

        // my holds HTML, so its markup is rendered as styled text rather than shown as raw tags.
        boardBinding.myRankText.setText(Html.fromHtml(my));
    }

}
