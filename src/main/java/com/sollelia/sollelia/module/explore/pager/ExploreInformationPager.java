/*
 * Paged news list for one news type. It builds each request by putting the type and paging values
 * into the URL path, fills the list with items from the response's "list" field, and opens either
 * the login screen or an H5 page when an item is tapped. Loading goes through
 * ExploreInformationViewModel, which decides whether to replace or append rows and when to end
 * load-more.
 */
package com.sollelia.sollelia.module.explore.pager;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.module.explore.ExploreBindingVariables;
import com.sollelia.sollelia.module.explore.R;
import com.sollelia.sollelia.module.explore.model.ExploreInformationBean;
import com.sollelia.sollelia.module.explore.viewmodel.ExploreInformationViewModel;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.base.BaseListPager;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExploreInformationPager extends BaseListPager<ExploreInformationBean, ExploreInformationViewModel> {
    //资讯类型
    private String type;

    public ExploreInformationPager(BaseActivity baseActivity, Object obj) {
        super(baseActivity, obj);
    }

    @Override
    protected void initView() {
        super.initView();
        // type comes from the constructor's obj and must be a String, or the cast throws. It is
        // set before load() because getUrl reads it when the first request is built.
        type = (String) obj;
        // Pull-to-refresh is turned off, so new pages arrive only through the load-more listener
        // below.
        mViewDataBinding.refreshLayout.setEnableRefresh(false);
        mViewModel.load();
        mViewModel.listEmptyLayout.setEmptyStateStr("暂无资讯");

    }

    @Override
    public void initAdapter(BaseQuickAdapter adapter) {
        super.initAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // Scrolling to the end calls the view model's loadMore, which asks for the next page
        // through getUrl again.
        adapter.setOnLoadMoreListener(() -> mViewModel.loadMore(), mViewDataBinding.listRecyclerView);
    }

    @Override
    protected Class getViewModelClass() {
        return ExploreInformationViewModel.class;
    }


    @Override
    public String getUrl() {
        // Paging lives in the URL path; for example, type "a", page 2 and page size 10 give
        // newsShowUrl + "a/2/10".
        return ApiEndpoints.newsShowUrl + this.type + "/" + mViewModel.getmPage() + "/" + mViewModel.getmPageSize();
    }

    @Override
    public int getRequestMethod() {
        return 0;
    }

    @Override
    public HashMap<String, String> getParams(int page, int pageSize) {
        // Returns null because the type and paging values are already in the URL path built by
        // getUrl.
        return null;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new BaseDatabindingAdapter(R.layout.explore_fragment_information_item, ExploreBindingVariables.information);
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ExploreInformationBean exploreInformationBean = (ExploreInformationBean) adapter.getItem(position);
        // Items flagged as needing login send a logged-out user to the login activity instead of
        // the page; every other case opens the item's URL in an H5 activity.
        if (exploreInformationBean.isLoginFlag() && !SpUtil.isLogin()) {
            startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity", null, true);
        } else {
            ViewUtils.toH5Activity(getBaseActivity(), exploreInformationBean.getUrl());
        }
    }

    @Override
    public List parseList(XsBaseResponse response) {
        // The rows sit in the "list" field of the data object and are turned into
        // ExploreInformationBean items with Gson.
        String list = response.getDataObject().optString("list");
        return GsonUtil.changeGsonToList(list, new TypeToken<ArrayList<ExploreInformationBean>>() {
        }.getType());
    }
}
