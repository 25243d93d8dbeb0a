/*
 * Shows a paged list of join records for one item, whose id arrives as the constructor object.
 * Each record is an Investor row drawn through data binding, and its avatar is loaded separately.
 * The overridden hooks give the base list pager its endpoint, paging parameters, request method
 * and response parsing. initView turns off pull-to-refresh and starts the first load itself.
 */
package com.sollelia.sollelia.module.product.pager;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.base.BaseListPager;
import com.sollelia.sollelia.module.lib.core.base.BaseListViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GlideUtils;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.product.BindingVariables;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.Investor;

import java.util.HashMap;
import java.util.List;

/**
 * 项目记录
 */
public class ProjectRecordPager extends BaseListPager<Investor, BaseListViewModel<Investor>> {


    /**
     * obj must be the item id as a String, because getParams casts it.
     */
    public ProjectRecordPager(BaseActivity baseActivity, Object obj) {
        super(baseActivity, obj);
    }

    @Override
    protected void initView() {
        super.initView();
        // With clipping off, rows can scroll into the 15dp top and 60dp bottom padding instead of
        // being cut off at its edge.
        mViewDataBinding.listRecyclerView.setClipToPadding(false);
        mViewDataBinding.listRecyclerView.setClipChildren(false);
        mViewDataBinding.listRecyclerView.setPadding(0, ViewUtils.dp2px(activity, 15f), 0, ViewUtils.dp2px(activity, 60));
        // Pull-to-refresh is disabled, so the first load is started explicitly right after it.
        mViewDataBinding.refreshLayout.setEnableRefresh(false);
        mViewModel.load();
    }

    @Override
    public void initAdapter(BaseQuickAdapter adapter) {
        super.initAdapter(adapter);
        // This runs after the base setup, so the record-specific empty text is set on the empty
        // layout the base prepared.
        mViewModel.listEmptyLayout.setEmptyStateStr("暂无加入记录");
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.actJoinRecordUrl;
    }

    @Override
    public HashMap<String, String> getParams(int from, int pageSize) {
        // Capacity 3 gives a table of 4 slots with a resize threshold of 3, so the three entries
        // fit without a resize.
        HashMap<String, String> params = new HashMap<>(3);
        // A non-String obj throws ClassCastException here; a null obj puts a null id value.
        params.put("id", (String) obj);
        // from is the paging offset and pageSize the page length, both sent as decimal strings.
        params.put("from", String.valueOf(from));
        params.put("pageSize", String.valueOf(pageSize));
        return params;
    }

    @Override
    public <T> void doItemAction(BaseViewHolder helper, T item) {
        // The base binding runs first, then the avatar is loaded into the ImageView.
        // common_icon_user_default is passed as the fallback image resource.
        super.doItemAction(helper, item);
        //利用Glide加载头像图片
        Investor investor = (Investor) item;
        GlideUtils.loadUrlImage(activity, investor.getVartar(), (ImageView) helper.getView(R.id.iv_pj_pavatar), R.mipmap.common_icon_user_default);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Each row binds its Investor to the investorItem variable of product_detail_join_item.
        return new BaseDatabindingAdapter<>(R.layout.product_detail_join_item, BindingVariables.investorItem);
    }



    @Override
    public List parseList(XsBaseResponse xsBaseResponse) {
        // Reads the "list" field of the response's data object as a JSON string and converts it to
        // Investor objects. optString returns "" when the field is absent.
        return GsonUtil.changeGsonToList(xsBaseResponse.getDataObject().optString("list"), new TypeToken<List<Investor>>() {
        }.getType());
    }

    @Override
    public int getRequestMethod() {
        return 1;
    }

}
