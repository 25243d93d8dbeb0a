/*
 * Shows a product listing page with a module grid, a recommend block, sectioned product groups, a
 * flipper of recent invest records and an optional AI recommend image. Data is requested from
 * AuthorizeViewModel on init, on resume and on pull-to-refresh, and it arrives through LiveData
 * observers. The isRefresh flag ties these steps together: during a pull-to-refresh the new data
 * is only stored, and onDataChange renders it after the header animation ends. onComplete and
 * onError trigger that end with a success or failure result. The host calls setStateBarExpectAnim
 * to lay the page out under the status bar and to drive the title bar on scroll.
 */
package com.sollelia.sollelia.module.product.pager;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.florent37.expectanim.ExpectAnim;
import com.lzy.okgo.model.Response;
import com.sollelia.sollelia.module.lib.core.api.ThreadPoolManager;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BasePager;
import com.sollelia.sollelia.module.lib.core.model.ProductBean;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GlideUtils;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.layout.ObserveScrollView;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.api.RefreshLayout;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.listener.OnRefreshListener;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.adapter.AuthorizeAdapter;
import com.sollelia.sollelia.module.product.adapter.AuthorizeRecommendAdapter;
import com.sollelia.sollelia.module.product.adapter.ProductModulesAdapter;
import com.sollelia.sollelia.module.product.databinding.ProductPagerAuthorizeBinding;
import com.sollelia.sollelia.module.product.model.AuthorizeProductListBean;
import com.sollelia.sollelia.module.product.model.AuthorizeProductSectionBean;
import com.sollelia.sollelia.module.product.model.GroupsBean;
import com.sollelia.sollelia.module.product.model.ModulesBean;
import com.sollelia.sollelia.module.product.viewmodel.AuthorizeViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AuthorizePager extends BasePager<ProductPagerAuthorizeBinding, AuthorizeViewModel>
        implements OnRefreshListener {
    private ProductModulesAdapter gridViewAdapter;
    private AuthorizeRecommendAdapter recommendAdapter;
    private AuthorizeAdapter authorizeAdapter;
    /**
     * Holds the latest data from liveData, and onDataChange always renders from this field; during
     * a refresh the data is stored here before it is shown.
     */
    private AuthorizeProductListBean authorizeProductListBean;
    /**
     * True from a pull-to-refresh until the delayed render after the header animation; while it is
     * true, incoming data is not rendered straight away.
     */
    private boolean isRefresh;
    /**
     * Created only when the title bar is not blurry; the scroll listener feeds it a percent only
     * when it exists.
     */
    private ExpectAnim expectAnim;

    public AuthorizePager(BaseActivity activity) {
        super(activity);
    }

    /**
     * 设置标题栏背景透明度监听  状态栏透明
     *
     * @param marginCount 状态栏高度
     * @param isBlurry    背景是否透明
     */
    public void setStateBarExpectAnim(int marginCount, boolean isBlurry) {
        // The header inset is the status bar height converted to dp plus 54, which places the
        // refresh header below the title bar.
        mViewDataBinding.refreshLayout.setHeaderInsetStart(ViewUtils.px2dp(marginCount) + 54.0F);

        ViewUtils.setTitleBarNoPadding(activity, mViewDataBinding.titleBar);

        // Top padding equal to the status bar height keeps the content from sitting under the
        // status bar.
        mViewDataBinding.contentLayout.setPadding(0, marginCount, 0, 0);
        if (!isBlurry) {
            expectAnim = new ExpectAnim();
            expectAnim.expect(mViewDataBinding.titleBarLayout)
                    .toBe(new com.github.florent37.expectanim.a.c.d(.95f))
                    .toAnimation();
            mViewDataBinding.titleBar.initTitleStyle();
        }
        mViewDataBinding.scrollView.setOnScrollChangedListener(new ObserveScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ObserveScrollView scrollView, int x, int y, int oldX, int oldY) {
                // The alpha checks make each branch run once per transition. Back at the top, the
                // header view is shown with a white title bar. On the first scroll away it is
                // hidden, and the bar becomes transparent if blurry, otherwise white.
                if (y == 0 && mViewDataBinding.headerView.getAlpha() == 0) {
                    mViewDataBinding.headerView.setAlpha(1);
                    mViewDataBinding.titleBarLayout.setBackgroundColor(Color.WHITE);
                } else if (y != 0 && mViewDataBinding.headerView.getAlpha() == 1) {
                    mViewDataBinding.headerView.setAlpha(0);
                    mViewDataBinding.titleBarLayout.setBackgroundColor(isBlurry ? Color.TRANSPARENT : Color.WHITE);
                }
                if (expectAnim != null) {
                    // The percent is the scroll distance over 150dp in pixels. For example, at a
                    // density of 3, 150dp is 450px, so y = 225 gives 0.5. The value is not
                    // clamped, so it goes past 1 beyond 150dp.
                    float percent = (float) y / ViewUtils.dp2px(AuthorizePager.this.activity, 150.0F);
                    expectAnim.setPercent(percent);
                }
            }
        });
    }

    @Override
    protected void initView() {
        mViewDataBinding.refreshLayout.setEnableRefresh(true);
        mViewDataBinding.refreshLayout.setOnRefreshListener(this);
        // Both lists refuse vertical scrolling so that the outer scroll view does all of the
        // scrolling.
        mViewDataBinding.recommendRecyclerView.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mViewDataBinding.productRecyclerView.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recommendAdapter = new AuthorizeRecommendAdapter(activity);
        authorizeAdapter = new AuthorizeAdapter(activity);
        recommendAdapter.bindToRecyclerView(mViewDataBinding.recommendRecyclerView);
        authorizeAdapter.bindToRecyclerView(mViewDataBinding.productRecyclerView);
        mViewModel.recentInvestRecords.observe(activity, investRecordBeans ->
                mViewDataBinding.investRecordFlipper.setData(investRecordBeans));
        // The opened record list uses the same "-1" and "goodsType" values that onRefresh passes
        // when it loads the flipper's records.
        mViewDataBinding.investRecordFlipper.setOnItemClickListener(() -> {
            HashMap<String, Object> params = new HashMap<>();
            params.put("productId", "-1");
            params.put("goodsType", "goodsType");
            startActivity("com.sollelia.sollelia.module.product.activity.InvestRecordActivity", params);
        });
        mViewModel.liveData.observe(activity, authorizeProductListBean -> {
            this.authorizeProductListBean = authorizeProductListBean;
            // During a pull-to-refresh the data is only stored here; the header animation end
            // listener renders it later.
            if (!isRefresh) {
                onDataChange();
            }
        });
        // Runs when the header animation ends. The refresh layout is finished with the animation's
        // result, and 300 ms later the stored data is rendered on the UI thread and isRefresh is
        // cleared.
        mViewDataBinding.headerView.getHeaderAnimationLayout().setCommonHeaderAnimationEndListener(result -> {
            mViewDataBinding.refreshLayout.finishRefresh(result);
            ThreadPoolManager.getDelayedScheduler().scheduleDelayed(300L, () -> {
                ViewUtils.runOnUiThread(() -> {
                    if (isRefresh) {
                        onDataChange();
                        isRefresh = false;
                    }
                });
            });
        });
        mViewDataBinding.aiRecommendImage.setOnClickListener(v -> {
            // Logged-out users go to login. Logged-in users first go through requestRiskCheck with
            // "0", and GroupFinanceActivity opens from its callback.
            if (!SpUtil.isLogin()) {
                startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity", null, true);
            } else {
                mViewModel.requestRiskCheck("0", () ->
                        startActivity("com.sollelia.sollelia.module.product.activity.GroupFinanceActivity"));
            }
        });
        // First load; isRefresh stays false here, so the result is rendered as soon as it arrives.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // This no-argument form reloads both products and invest records without setting
        // isRefresh. The pull-to-refresh overload below reloads products only.
        mViewModel.loadAuthorizeProducts();
        mViewModel.loadRecentInvestRecords("-1", "goodsType", "");
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    private void onDataChange() {
        // Nothing is drawn until the first data has arrived.
        if (authorizeProductListBean == null) {
            return;
        }
        setModules(authorizeProductListBean.getModules());
        List<GroupsBean> groupsBeans = authorizeProductListBean.getGroups();
        // The recommend layout is hidden first, and setRecommondList shows it again only when
        // group 0 has a product list. If groups is null or empty, neither list is updated, so the
        // product list keeps what it showed before.
        mViewDataBinding.recommendLayout.setVisibility(View.GONE);
        if (groupsBeans != null && groupsBeans.size() > 0) {
            setRecommondList();
            setProductList();
        }
        if (authorizeProductListBean.getAiRecommend() != null) {
            mViewDataBinding.aiRecommendImage.setVisibility(View.VISIBLE);
            GlideUtils.loadUrlImage(getBaseActivity(), authorizeProductListBean.getAiRecommend().getImage(),
                    mViewDataBinding.aiRecommendImage, R.mipmap.product_icon_smart_strategy);
        } else {
            mViewDataBinding.aiRecommendImage.setVisibility(View.GONE);
        }
    }

    private void setProductList() {
        // Example: groups A with two products, B with none and C with one give the list [header C,
        // C's product]. A goes to the recommend block, and B is skipped because it has no
        // products.
        List<GroupsBean> groups = authorizeProductListBean.getGroups();
        ArrayList<AuthorizeProductSectionBean> productSectionBeans = new ArrayList<>();
        if (groups != null && !groups.isEmpty()) {
            // the first group is shown as the recommend list
            for (int i = 1; i < groups.size(); i++) {
                GroupsBean groupsBean = groups.get(i);
                if (groupsBean.getProduct() != null && !groupsBean.getProduct().isEmpty()) {
                    AuthorizeProductSectionBean sectionHeader = new AuthorizeProductSectionBean(true);
                    sectionHeader.setGroupName(groupsBean.getGroupName());
                    sectionHeader.setGroupId(groupsBean.getGroupId());
                    productSectionBeans.add(sectionHeader);
                    for (int j = 0; j < groupsBean.getProduct().size(); j++) {
                        productSectionBeans.add(new AuthorizeProductSectionBean(groupsBean.getProduct().get(j)));
                    }
                }
            }

        }
        authorizeAdapter.setNewData(productSectionBeans);
    }

    private void setRecommondList() {
        // Called only when groups is non-empty, so index 0 always exists here.
        GroupsBean groupsBean = authorizeProductListBean.getGroups().get(0);
        if (groupsBean != null && groupsBean.getProduct() != null) {
            mViewDataBinding.recommendLayout.setVisibility(View.VISIBLE);
            mViewDataBinding.recommendTitle.setText(groupsBean.getGroupName());
            List<ProductBean> productBeans = groupsBean.getProduct();
            recommendAdapter.setNewData(productBeans);
        }
    }


    private void setModules(List<ModulesBean> modules) {
        if (modules == null || modules.size() == 0) {
            mViewDataBinding.modulesGridView.setVisibility(View.GONE);
            return;
        }
        mViewDataBinding.modulesGridView.setVisibility(View.VISIBLE);
        // The adapter is built once and then given new modules, so the grid keeps the same adapter
        // instance across refreshes.
        if (gridViewAdapter == null) {
            gridViewAdapter = new ProductModulesAdapter(activity, modules);
            mViewDataBinding.modulesGridView.setAdapter(gridViewAdapter);
        } else {
            gridViewAdapter.setModules(modules);
        }
    }

    @Override
    protected Class<AuthorizeViewModel> getViewModelClass() {
        return AuthorizeViewModel.class;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.product_pager_authorize;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Marks the refresh so the arriving data waits for the header animation; only products
        // reload here, not invest records.
        isRefresh = true;
        mViewModel.loadAuthorizeProducts();
    }

    @Override
    public void onComplete(int requestCode, XsBaseResponse successBaseBean) {
        super.onComplete(requestCode, successBaseBean);
        // Every completed request ends the header animation with success. Through the end
        // listener, this finishes the refresh and, if refreshing, renders the stored data.
        mViewDataBinding.headerView.getHeaderAnimationLayout().finishAnimation(true);
    }

    @Override
    public void onError(Response<XsBaseResponse> response) {
        super.onError(response);
        // A failed request ends the header animation with false, which is passed on to
        // finishRefresh by the end listener.
        mViewDataBinding.headerView.getHeaderAnimationLayout().finishAnimation(false);
    }
}
