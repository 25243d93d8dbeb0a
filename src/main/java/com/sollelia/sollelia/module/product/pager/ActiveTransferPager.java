/*
 * Drives a paged, pull-to-refresh product list that runs in one of two modes, chosen by whether
 * the constructor's obj is null, and each mode has its own URL, request parameters, labels and
 * detail screen. initView inflates a header with sort tabs, a status label and a horizontal strip
 * of removable filter chips, and hands a filter pager to a right-side dialog. When that dialog is
 * dismissed, or a chip is closed, refreshData turns the chosen status and chips into request
 * fields, and then the view model reloads. A scroll listener set up by setStateBarExpectAnim fades
 * the header and drives a title animation as the list scrolls.
 */
package com.sollelia.sollelia.module.product.pager;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.florent37.expectanim.ExpectAnim;
import com.github.florent37.expectanim.a.c.d;
import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.base.BaseDialog;
import com.sollelia.sollelia.module.lib.core.base.BaseListPager;
import com.sollelia.sollelia.module.lib.core.base.BaseListViewModel;
import com.sollelia.sollelia.module.lib.core.base.CustomAdapterItemListener;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.api.RefreshLayout;
import com.sollelia.sollelia.module.product.BindingVariables;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.databinding.ProductPagerActiveHeaderBinding;
import com.sollelia.sollelia.module.product.model.ProductItemBean;
import com.sollelia.sollelia.module.product.model.ProductSelectItem;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fields are shared between the header click handlers, the dialog dismiss listener and getParams:
 * handlers change sort, direction and filter lists, and getParams reads them at request time.
 */
public class ActiveTransferPager extends BaseListPager<ProductItemBean, BaseListViewModel<ProductItemBean>> {

    private BaseDialog dialog;
    ProductPagerActiveHeaderBinding headerBinding;
    List<ProductSelectItem> productSelectItems;
    BaseDatabindingAdapter<ProductSelectItem> selectItemAdapter;
    private ProjectSelectPager selectPager;
    private String status;
    /**
     * These are rebuilt from scratch on each refreshData call and serialized to JSON strings by
     * getParams, so empty lists are still sent as empty JSON arrays.
     */
    private List<Map<String, String>> yearRateScope, periodScope, amountScope;
    private List<String> repaymentTypeJson;
    private String sort, sortDirection;
    private String type, asc;
    private LinearLayoutManager layoutManager;

    /**
     * Null unless setStateBarExpectAnim ran with isBlurry false; the scroll listener checks for
     * null before setting progress.
     */
    private ExpectAnim expectAnim;
    /**
     * Pixel height of the status bar plus a fixed 54dp, computed in setStateBarExpectAnim;
     * initOffsetTop adds to it, so that method must run first.
     */
    private int mRootTop;

    /**
     * Every mode branch below tests obj against null, so the value passed here fixes the mode for
     * the pager's lifetime.
     */
    public ActiveTransferPager(BaseActivity activity, Object obj) {
        super(activity, obj);
    }

    /**
     * Callers pass 45.5 when the chip strip is hidden and 91 when it is shown, so the title bar
     * height and the list's top padding grow to clear the strip.
     */
    final void initOffsetTop(float dp) {
        // The refresh layout takes its inset in dp, so mRootTop is converted back from px before
        // the dp offset is added.
        mViewDataBinding.refreshLayout.setHeaderInsetStart(ViewUtils.px2dp(mRootTop) + dp);
        // With a status bar of 60px on a 3x screen, mRootTop is 60 + 162 = 222px, and this adds
        // dp2px(45.5) to that for the title bar height and list padding.
        int sizeOffsetFromDp = mRootTop + ViewUtils.dp2px(activity, dp);
        ViewUtils.setViewHeight(activity, headerBinding.titleBar, sizeOffsetFromDp);
        mViewDataBinding.listRecyclerView.setPadding(0, sizeOffsetFromDp, 0, 0);
    }

    public void setStateBarExpectAnim(int statusHeight, boolean isBlurry) {

        // Cached for getRecyclerViewScrollOffset; the cast needs the list's manager to be a
        // LinearLayoutManager.
        layoutManager = (LinearLayoutManager) mViewDataBinding.listRecyclerView.getLayoutManager();

        mRootTop = statusHeight + ViewUtils.dp2px(activity, 54);
        ViewUtils.setTitleBarNoPadding(activity, this.headerBinding.titleBar);
        headerBinding.headerLayout.setPadding(0, mRootTop, 0, 0);
        // Turning off clipping lets rows draw in the padded area beneath the translucent header as
        // they scroll up.
        mViewDataBinding.listRecyclerView.setClipToPadding(false);
        mViewDataBinding.listRecyclerView.setClipChildren(false);
        initOffsetTop(45.5f);

        // The title animation and blur are tied to this flag: the non-blurry path builds the
        // animation and disables blur, while the blurry path keeps blur and leaves expectAnim
        // null.
        if (!isBlurry) {
            expectAnim = new ExpectAnim();
            expectAnim
                    .expect(this.headerBinding.titleView)
                    .toBe(
                            new d(0.95f))
                    .toAnimation();
            this.headerBinding.titleBar.disableBlur();
        }
        mViewDataBinding.listRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                float offset = getRecyclerViewScrollOffset();
                // Checking the current alpha means the header is changed only when the offset
                // crosses zero, not on every scroll event.
                if (offset == 0 && mViewDataBinding.header.getAlpha() == 0) {
                    mViewDataBinding.header.setAlpha(1);
                    headerBinding.titleView.setBackgroundColor(Color.WHITE);
                } else if (offset != 0 && mViewDataBinding.header.getAlpha() == 1) {
                    mViewDataBinding.header.setAlpha(0);
                    // When scrolled, the title background goes transparent only in blurry mode so
                    // the blur shows through; otherwise it stays white.
                    headerBinding.titleView.setBackgroundColor(isBlurry ? Color.TRANSPARENT : Color.WHITE);
                }
                if (expectAnim != null) {
                    // Animation progress follows the first 150dp of scrolling
                    float percent = offset / ViewUtils.dp2px(activity, 150);
                    expectAnim.setPercent(percent);
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();

        // The header is inflated separately and added to headerContent further down, so every
        // headerBinding access depends on initView having run.
        headerBinding = (ProductPagerActiveHeaderBinding) ViewUtils.createBindingView(R.layout.product_pager_active_header, activity);
        headerBinding.turnChooseList.setVisibility(View.GONE);
        headerBinding.turnBlineView.setVisibility(View.GONE);
        headerBinding.turnNewText.setSelected(true);
        headerBinding.setClickHandler(this);
        headerBinding.turnSearchText.setSelected(true);
        headerBinding.turnSearchIcon.setSelected(true);

        // The initial status label depends on the mode; after the dialog or setStatus/setType it
        // is replaced by the select pager's current title.
        if (obj != null)
            headerBinding.turnSearchText.setText("还款中");
        else
            headerBinding.turnSearchText.setText("承接完成");

        ViewUtils.setRecyclerViewManagerHorizontal(activity, headerBinding.turnChooseList);
        productSelectItems = new ArrayList<>();
        selectItemAdapter = new BaseDatabindingAdapter<>(R.layout.product_header_select_item, BindingVariables.selectItem);
        selectItemAdapter.setCustomItemListener(new CustomAdapterItemListener() {
            @Override
            public <T> void doItemAction(BaseViewHolder helper, T item) {
                ProductSelectItem productSelectItem = (ProductSelectItem) item;
                // Closing a chip removes the first entry that matches both type and position, so
                // if the same chip appears twice, only one copy goes per click.
                View.OnClickListener listener = v -> {
                    for (ProductSelectItem selectItem : productSelectItems) {
                        if (productSelectItem.getType().equals(selectItem.getType()) &&
                                productSelectItem.getPosition() == selectItem.getPosition()) {
                            productSelectItems.remove(selectItem);
                            selectItemAdapter.notifyDataSetChanged();
                            // refreshData must run before load so the request is built from the
                            // list without the removed chip.
                            refreshData();
                            mViewModel.setShowLoading(false);
                            mViewModel.load();
                            // Breaking right after the removal stops the loop from continuing over
                            // a list that was just changed.
                            break;
                        }
                    }
                    // Header height is recomputed for the new chip count: the strip is hidden and
                    // the offset shrinks to 45.5dp once the last chip is gone.
                    if (productSelectItems.size() == 0) {
                        headerBinding.turnChooseList.setVisibility(View.GONE);
                        headerBinding.turnBlineView.setVisibility(View.GONE);
                        initOffsetTop(45.5f);
                    } else {
                        initOffsetTop(91);
                    }
                };
                helper.getView(R.id.item_close).setOnClickListener(listener);
            }

            @Override
            public <T> void doItemHeaderAction(BaseViewHolder helper, T item) {

            }
        });
        selectItemAdapter.bindToRecyclerView(headerBinding.turnChooseList);
        mViewDataBinding.headerContent.addView(headerBinding.getRoot());
        // Default request state before any tab or filter is touched; getParams reads these
        // directly, so they must be set before the first load.
        sort = "0";
        sortDirection = "0";
        asc = "false";
        status = "5";
        type = "3";
        yearRateScope = new ArrayList<>();
        periodScope = new ArrayList<>();
        amountScope = new ArrayList<>();
        repaymentTypeJson = new ArrayList<>();
        // The select pager owns the status selection and shares productSelectItems with this pager
        // through setProductSelectItems in onClick.
        selectPager = new ProjectSelectPager(activity, obj);
        // Confirm only dismisses; the reload happens in the dismiss listener set up in initDialog.
        selectPager.setConfirmListener(() -> dialog.dismiss());

    }

    @Override
    public void initAdapter(BaseQuickAdapter adapter) {
        super.initAdapter(adapter);
        ((BaseDatabindingAdapter<ProductItemBean>) adapter).setCustomItemListener(new CustomAdapterItemListener() {
            @Override
            public <T> void doItemAction(BaseViewHolder helper, T item) {
                // Each row's term label text depends on the mode.
                if (obj != null)
                    helper.setText(R.id.product_item_lock_day_unit, "期限");
                else
                    helper.setText(R.id.product_item_lock_day_unit, "剩余期限");
                // The first row hides its bottom divider and every other row shows it, decided by
                // layout position at bind time.
                if (helper.getLayoutPosition() == 0)
                    helper.setVisible(R.id.bottom_line, false);
                else
                    helper.setVisible(R.id.bottom_line, true);
            }

            @Override
            public <T> void doItemHeaderAction(BaseViewHolder helper, T item) {

            }
        });
        // Keeps the header visible even when the list is empty.
        adapter.setHeaderAndEmpty(true);
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens a detail screen by class name, passing goodsId and risk level in the obj mode, and
        // apply and issue keys in the other.
        ProductItemBean bean = (ProductItemBean) adapter.getData().get(position);
        if (obj != null) {
            HashMap<String, Object> map = new HashMap<>(2);
            map.put("goodsId", bean.getGoodsId());
            map.put("level", bean.getRiskLevel());
            startActivity("com.sollelia.sollelia.module.product.activity.SubjectDetailActivity",
                    map);
        } else {
            HashMap<String, Object> map = new HashMap<>(2);
            map.put("applyKey", bean.getApplyKey());
            map.put("issueKey", bean.getIssueKey());
            startActivity("com.sollelia.sollelia.module.product.activity.ClaimsTransferDetailActivity",
                    map);
        }
    }

    @Override
    public String getUrl() {
        // In the obj mode the page and page size go into the URL path; in the other mode the URL
        // is fixed and paging is sent as the from and pageSize params.
        return obj != null ? ApiEndpoints.actProductsUrl + mViewModel.getmPage() + "/" + mViewModel.getmPageSize() : ApiEndpoints.transferUrl;
    }

    @Override
    public HashMap<String, String> getParams(int mPage, int mPageSize) {
        // Sort and the four filter lists are always sent; status and sortDirection are sent in the
        // obj mode, while type, asc and paging are sent in the other.
        HashMap<String, String> params = new HashMap<>(9);
        params.put("sort", sort);
        params.put("yearRateScope", GsonUtil.createGsonString(yearRateScope));
        params.put("periodScope", GsonUtil.createGsonString(periodScope));
        params.put("repaymentTypeJson", GsonUtil.createGsonString(repaymentTypeJson));
        params.put("amountScope", GsonUtil.createGsonString(amountScope));
        if (obj != null) {
            params.put("status", status);
            params.put("sortDirection", sortDirection);
        } else {
            // The other mode has no sortDirection param, so it is turned into asc: "0" gives
            // "false" and any other value gives "true".
            if (sortDirection.equals("0"))
                asc = "false";
            else
                asc = "true";
            params.put("type", type);
            params.put("asc", asc);
            params.put("from", String.valueOf(mPage));
            params.put("pageSize", String.valueOf(mPageSize));
        }
        return params;
    }

    @Override
    public int getRequestMethod() {
        return 1;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new BaseDatabindingAdapter<>(R.layout.product_pager_active_item_layout,
                BindingVariables.item);
    }

    @Override
    public List parseList(XsBaseResponse result) {
        // The empty-state text is reset on every parse so it matches the current mode.
        mViewModel.listEmptyLayout.setEmptyStateContent(obj == null ? "暂无债转项目" : "暂无散标项目",
                R.mipmap.common_empty_product_no_data);
        JSONObject jo = result.getDataObject();
        // Rows are read from the "products" array in the response's data object.
        return GsonUtil.changeGsonToList(jo.optString("products"),
                new TypeToken<ArrayList<ProductItemBean>>() {
                }.getType());
    }

    private void initDialog() {
        // The dialog and its dismiss listener are created only once, so later clicks reuse them.
        if (dialog == null) {
            dialog = ViewUtils.getBaseDialogRight(activity, selectPager.getRootView());
            // Dismissing, whether by the confirm button or otherwise, rebuilds the chip strip from
            // the shared list, updates the status label, recomputes the filters and reloads.
            dialog.setOnDismissListener(dialog -> {
                if (productSelectItems.size() > 0) {
                    headerBinding.turnChooseList.setVisibility(View.VISIBLE);
                    headerBinding.turnBlineView.setVisibility(View.VISIBLE);
                    // setNewData is given the same list object the select pager edits, so chips
                    // added in the dialog appear here.
                    selectItemAdapter.setNewData(productSelectItems);
                    initOffsetTop(91);
                } else {
                    headerBinding.turnChooseList.setVisibility(View.GONE);
                    headerBinding.turnBlineView.setVisibility(View.GONE);
                    initOffsetTop(45.5f);
                }
                headerBinding.turnSearchText.setText(selectPager.getSelectStatus().getTitle());
                refreshData();
                mViewModel.setShowLoading(false);
                mViewModel.load();
            });
        }
    }

    @Override
    public void onClick(View view) {
        int v = view.getId();
        if (v == R.id.header_turn_search) {
            initDialog();
            // Before showing, the select pager gets the live chip list so its choices start from
            // the current filters.
            selectPager.setProductSelectItems(productSelectItems);
            selectPager.setList();
            dialog.show();
        } else if (v == R.id.header_turn_new_layout) {
            // The newest tab reloads only when it was not already selected; it resets both arrow
            // icons to level 0 but leaves sortDirection as it was.
            if (!headerBinding.turnNewText.isSelected()) {
                headerBinding.turnNewText.setSelected(true);
                headerBinding.turnInterestText.setSelected(false);
                headerBinding.turnDateText.setSelected(false);
                headerBinding.turnInterestIcon.setImageLevel(0);
                headerBinding.turnDateIcon.setImageLevel(0);
                sort = "0";

                mViewModel.setShowLoading(false);
                mViewModel.load();
            }
        } else if (v == R.id.header_turn_interest_layout) {
            // The interest and date tabs share sortDirection, so each tap flips it even when
            // switching tabs: from "0", tapping interest sets "1" and icon level 1, and then
            // tapping date sets "0" and icon level 2.
            headerBinding.turnNewText.setSelected(false);
            headerBinding.turnInterestText.setSelected(true);
            headerBinding.turnDateText.setSelected(false);
            if ("0".equals(sortDirection)) {
                headerBinding.turnInterestIcon.setImageLevel(1);
                sortDirection = "1";
            } else {
                headerBinding.turnInterestIcon.setImageLevel(2);
                sortDirection = "0";
            }
            headerBinding.turnDateIcon.setImageLevel(0);
            // The sort code tells the server which field to order by: "1" here and "2" for the
            // date tab; the direction comes from sortDirection, as handled in getParams.
            sort = "1";

            mViewModel.setShowLoading(false);
            mViewModel.load();
        } else if (v == R.id.header_turn_date_layout) {
            headerBinding.turnNewText.setSelected(false);
            headerBinding.turnInterestText.setSelected(false);
            headerBinding.turnDateText.setSelected(true);
            if ("0".equals(sortDirection)) {
                headerBinding.turnDateIcon.setImageLevel(1);
                sortDirection = "1";
            } else {
                headerBinding.turnDateIcon.setImageLevel(2);
                sortDirection = "0";
            }
            headerBinding.turnInterestIcon.setImageLevel(0);
            sort = "2";

            mViewModel.setShowLoading(false);
            mViewModel.load();
        }
    }

    // Translates the selected status and filter chips into request parameters
    final void refreshData() {
        // Until initView has created selectPager this returns at once, leaving the filter lists
        // and status as they were.
        if (selectPager == null) {
            return;
        }
        // All four lists are cleared first so removed chips do not linger; an empty chip list
        // therefore sends no filters.
        yearRateScope.clear();
        periodScope.clear();
        repaymentTypeJson.clear();
        amountScope.clear();
        // The status position is mapped to status (obj mode) or type (other mode); a position
        // outside the handled cases leaves the previous value in place.
        int selectPosition = selectPager.getSelectStatus().getPosition();
        if (obj != null) {
            if (selectPosition == 0) {
                status = "2";
            } else if (selectPosition == 1) {
                status = "3";
            } else if (selectPosition == 2) {
                status = "5";
            }
        } else {
            if (selectPosition == 0) {
                type = "1";
            } else if (selectPosition == 1) {
                type = "3";
            }
        }
        if (productSelectItems.size() > 0) {
            // Each chip adds one entry to the list for its type, so several chips of one type make
            // a multi-range filter, and a chip with an unknown type or position adds nothing.
            for (ProductSelectItem productSelectItem : productSelectItems) {
                String type = productSelectItem.getType();
                int pos = productSelectItem.getPosition();
                // Interest chips at positions 0 to 3 map to consecutive start/end ranges, for
                // example position 1 to start "9", end "11".
                if ("INTEREST".equals(type)) {
                    if (pos == 0) {
                        HashMap<String, String> map = new HashMap<>(2);
                        map.put("start", "0");
                        map.put("end", "9");
                        yearRateScope.add(map);
                    } else if (pos == 1) {
                        HashMap<String, String> map = new HashMap<>(2);
                        map.put("start", "9");
                        map.put("end", "11");
                        yearRateScope.add(map);
                    } else if (pos == 2) {
                        HashMap<String, String> map = new HashMap<>(2);
                        map.put("start", "11");
                        map.put("end", "13");
                        yearRateScope.add(map);
                    } else if (pos == 3) {
                        HashMap<String, String> map = new HashMap<>(2);
                        map.put("start", "13");
                        map.put("end", "0");
                        yearRateScope.add(map);
                    }
                } else if ("TERM".equals(type)) {
                    // Term chips at positions 0 to 6 map to consecutive ranges; position 4, for
                    // example, gives start "12", end "18".
                    if (pos == 0) {
                        HashMap<String, String> map = new HashMap<>(2);
                        map.put("start", "0");
                        map.put("end", "3");
                        periodScope.add(map);
                    } else if (pos == 1) {
                        HashMap<String, String> map = new HashMap<>(2);
                        map.put("start", "3");
                        map.put("end", "6");
                        periodScope.add(map);
                    } else if (pos == 2) {
                        HashMap<String, String> map = new HashMap<>(2);
                        map.put("start", "6");
                        map.put("end", "9");
                        periodScope.add(map);
                    } else if (pos == 3) {
                        HashMap<String, String> map = new HashMap<>(2);
                        map.put("start", "9");
                        map.put("end", "12");
                        periodScope.add(map);
                    } else if (pos == 4) {
                        HashMap<String, String> map = new HashMap<>(2);
                        map.put("start", "12");
                        map.put("end", "18");
                        periodScope.add(map);
                    } else if (pos == 5) {
                        HashMap<String, String> map = new HashMap<>(2);
                        map.put("start", "18");
                        map.put("end", "24");
                        periodScope.add(map);
                    } else if (pos == 6) {
                        HashMap<String, String> map = new HashMap<>(2);
                        map.put("start", "24");
                        map.put("end", "0");
                        periodScope.add(map);
                    }
                } else if ("REPAYWAY".equals(type)) {
                    // Repayment chips add enum-style names rather than ranges, so this list is
                    // serialized as an array of strings.
                    if (pos == 0) {
                        repaymentTypeJson.add("AVERAGE_CAPITAL_PLUS_INTEREST");
                    } else if (pos == 1) {
                        repaymentTypeJson.add("MONTH_RETURN_INTEREST");
                    } else if (pos == 2) {
                        repaymentTypeJson.add("LAST_REBATE_CAPITAL_PLUS_INTEREST");
                    }
                } else if ("LOANMONEY".equals(type)) {
                    // Amount chips at positions 0 to 5 map to ranges such as start "10000", end
                    // "20000" for position 1.
                    if (pos == 0) {
                        HashMap<String, String> map = new HashMap<>(2);
                        map.put("start", "0");
                        map.put("end", "10000");
                        amountScope.add(map);
                    } else if (pos == 1) {
                        HashMap<String, String> map = new HashMap<>(2);
                        map.put("start", "10000");
                        map.put("end", "20000");
                        amountScope.add(map);
                    } else if (pos == 2) {
                        HashMap<String, String> map = new HashMap<>(2);
                        map.put("start", "20000");
                        map.put("end", "50000");
                        amountScope.add(map);
                    } else if (pos == 3) {
                        HashMap<String, String> map = new HashMap<>(2);
                        map.put("start", "50000");
                        map.put("end", "100000");
                        amountScope.add(map);
                    } else if (pos == 4) {
                        HashMap<String, String> map = new HashMap<>(2);
                        map.put("start", "100000");
                        map.put("end", "200000");
                        amountScope.add(map);
                    } else if (pos == 5) {
                        HashMap<String, String> map = new HashMap<>(2);
                        map.put("start", "200000");
                        map.put("end", "0");
                        amountScope.add(map);
                    }
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Recompute the params from the current filters before loading; turning off the loading
        // indicator relies on the pull-to-refresh header showing progress.
        refreshData();
        mViewModel.setShowLoading(false);
        mViewModel.load();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh layout's callback delegates here so pulling and the programmatic refresh
        // take the same path.
        onRefresh();
    }

    // Approximate scroll distance, assuming rows of equal height and ignoring the top padding
    public float getRecyclerViewScrollOffset() {
        // With rows of 300px, a first visible position of 2 and a first-row top 100px above the
        // padding edge, the result is 2 × 300 + 100 = 700.
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstView = layoutManager.findViewByPosition(position);
        int location = position * firstView.getHeight() - (firstView.getTop() - mViewDataBinding.listRecyclerView.getPaddingTop());
        return location;
    }

    public void setStatus(String status) {
        // The value is stored, but onRefresh then runs refreshData, which sets status again from
        // the select pager's position when that position is 0 to 2.
        this.status = status;
        selectPager.setProductStatus(status);
        headerBinding.turnSearchText.setText(selectPager.getSelectStatus().getTitle());
        onRefresh();
    }

    public void setType(String type) {
        this.type = type;
        // Reuses setProductStatus with the type value, then updates the label and reloads the same
        // way as setStatus.
        selectPager.setProductStatus(type);
        headerBinding.turnSearchText.setText(selectPager.getSelectStatus().getTitle());
        onRefresh();
    }
}
