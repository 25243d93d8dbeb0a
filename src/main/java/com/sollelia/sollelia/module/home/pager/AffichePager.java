/*
 * Shows a paged list of announcements of one type by plugging into BaseListPager through
 * overrides. The URL for each page is built from the type plus the view model's current page and
 * page size, and the response data is parsed as a MessageBean into its message list. Each row is
 * bound by a data-binding adapter that toggles content and image visibility. Tapping a row opens
 * an H5 page with the item's URL and content. The constructor starts loading as soon as the type
 * is stored.
 */
package com.sollelia.sollelia.module.home.pager;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollelia.sollelia.module.home.BindingVariables;
import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.home.model.MessageBean;
import com.sollelia.sollelia.module.home.model.MessageListBean;
import com.sollelia.sollelia.module.home.viewmodel.MessageViewModel;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingViewHolder;
import com.sollelia.sollelia.module.lib.core.base.BaseListPager;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GlideUtils;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 公告
 */
public class AffichePager extends BaseListPager<MessageListBean, MessageViewModel> {

    /**
     * Fixed at construction, it becomes the first path segment after messageShowUrl in every page
     * request.
     */
    private String afficheType;//公告类型

    public AffichePager(BaseActivity activity, String afficheType) {
        super(activity);
        this.afficheType = afficheType;
        // afficheType is assigned before load() is called, so any URL read through getUrl during
        // loading already includes it.
        mViewModel.load();
    }

    @Override
    protected void initView() {
        super.initView();
        mViewDataBinding.refreshLayout.setBackgroundColor(ViewUtils.getColor(R.color.gray_f7f7f7));
        mViewDataBinding.listRecyclerView.setBackgroundColor(ViewUtils.getColor(R.color.white));
    }

    @Override
    protected Class<MessageViewModel> getViewModelClass() {
        return MessageViewModel.class;
    }

    @Override
    public String getUrl() {
        // Paging goes into the path rather than into parameters. With afficheType "1", page 2 and
        // page size 10, the result is messageShowUrl followed by "1/2/10".
        return ApiEndpoints.messageShowUrl + afficheType + "/" + mViewModel.getmPage() + "/" + mViewModel.getmPageSize();
    }

    @Override
    public HashMap<String, String> getParams(int page, int pageSize) {
        // No request parameters are supplied because getUrl already carries the paging, so the
        // page and pageSize arguments go unused here.
        return null;
    }

    @Override
    public int getRequestMethod() {
        return 0;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Each row is bound through data binding with BindingVariables.message. The visibility rules
        // below run after binding.
        return new BaseDatabindingAdapter<MessageListBean>(R.layout.home_item_affice, BindingVariables.message) {
            @Override
            protected void convert(BaseDatabindingViewHolder helper, MessageListBean item) {
                super.convert(helper, item);
                // Content and the details link are shown or hidden together. Both branches set
                // visibility explicitly because a recycled row view keeps whatever state the
                // previous item left on it.
                if (StringUtils.isEmpty(item.getContent())) {
                    helper.getView(R.id.tv_check_details).setVisibility(View.GONE);
                    helper.getView(R.id.tv_content).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_check_details).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
                }
                // An empty titleImage collapses the image with GONE so it takes no space.
                // Otherwise the image is made visible again and loaded by URL into the reused
                // ImageView.
                if (StringUtils.isEmpty(item.getTitleImage())) {
                    helper.getView(R.id.iv_image).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.iv_image).setVisibility(View.VISIBLE);
                    GlideUtils.loadUrlImage(getBaseActivity(), item.getTitleImage(), ((ImageView) helper.getView(R.id.iv_image)));
                }
            }
        };
    }

    @Override
    public <T> void doItemAction(BaseViewHolder helper, T item) {
        super.doItemAction(helper, item);
        // Sets the announcement icon on iv_status after the base item action has run.
        helper.setImageResource(R.id.iv_status, R.mipmap.icon_home_affiche);
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The cast holds because the adapter from getAdapter is typed to MessageListBean items.
        MessageListBean bean = (MessageListBean) adapter.getItem(position);
        // Opens the H5 screen with the fixed title 详情, passing both the item's URL and its
        // content.
        ViewUtils.toH5Activity(getBaseActivity(), "详情", bean.getUrl(), bean.getContent());
    }

    @Override
    public List<MessageListBean> parseList(XsBaseResponse response) {
        // Parses the response's data string as a MessageBean and hands only its message list back
        // to the base pager.
        return GsonUtil.changeGsonToBean(response.getDataString(), MessageBean.class).getMessageList();
    }
}
