/*
 * Shows the user's privilege coupons as a paged list, filtered by a two-tab drop-down of coupon
 * type and status. initView builds the menus first, then reads the menu tree from an asset JSON
 * file and calls updateFilter. updateFilter marks the checked items, sets the tab labels, stores
 * couponTypeStr and couponStatusStr and reloads; getUrl later appends those two values to the page
 * request. doItemAction binds each row by coupon status and registers which child views can be
 * clicked, and onItemChildClick sends those clicks to sharing, selling, activation or the friends
 * screen. friendCount, filled from a type-6 response in onComplete, decides whether the friends
 * screen opens or a reminder dialog shows.
 */
package com.sollelia.sollelia.module.user.fragment;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.base.BaseListDropDownFragment;
import com.sollelia.sollelia.module.lib.core.model.CouponBean;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.third.helper.ShareDialog;
import com.sollelia.sollelia.module.lib.core.util.GetJsonDataUtil;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.RemindDialog;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.lib.core.widget.dropdownmenu.DropDownMenu;
import com.sollelia.sollelia.module.lib.core.widget.dropdownmenu.MenuAdapter;
import com.sollelia.sollelia.module.lib.core.widget.dropdownmenu.MenuItem;
import com.sollelia.sollelia.module.user.BindingVariables;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.dialog.BottomCouponSellDialog;
import com.sollelia.sollelia.module.user.viewmodel.CouponSellViewModel;
import com.sollelia.sollelia.module.user.viewmodel.CouponViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class PrivilegeCouponFragment extends BaseListDropDownFragment<CouponBean, CouponViewModel> {
    private DropDownMenu dropDownMenu;
    private MenuAdapter menuAdapter;
    /**
     * Holds the sub items of the selected type; updateFilter gives it a new list each time the
     * type changes.
     */
    private MenuAdapter subMenuAdapter;
    /**
     * The menu tree parsed in initMenuData. updateFilter reads index 0 of this list and of each
     * item's sub list as defaults, so both must be non-empty.
     */
    private ArrayList<MenuItem> menuItems;
    private MenuItem selectedMenuItem;
    private MenuItem selectedSubMenuItem;
    /**
     * Current filter values that getUrl reads; only updateFilter writes them, after defaults are
     * applied.
     */
    private String couponTypeStr;
    private String couponStatusStr;
    /**
     * Order matters: index 0 is the type list and index 1 the status list, matching the two
     * tabTitles.
     */
    private List<View> pageViews = new ArrayList<>();
    /**
     * Placeholder titles, one per tab; setTabText replaces them on the first updateFilter.
     */
    private String[] tabTitles = {" ", " "};
    /**
     * Second view model that shares mViewModel's adapter; it is used for confirmSale on issued
     * coupons.
     */
    public CouponSellViewModel sellViewModel;
    /**
     * Stays 0 until a type-6 response parses. While it is 0, the use actions show a reminder
     * dialog instead of opening the friends screen.
     */
    private int friendCount;

    @Override
    protected Class getViewModelClass() {
        return CouponViewModel.class;
    }


    @Override
    protected void initView() {
        super.initView();
        // The menus must exist before initMenuData, because updateFilter writes into menuAdapter,
        // subMenuAdapter and dropDownMenu.
        initDropDownMenu();
        initMenuData();
        addFooter();
        mViewDataBinding.refreshLayout.setEnableLoadMore(true);
        // With clipping off and 20dp top and bottom padding, the first and last rows sit 20dp from
        // the edges, yet rows still scroll through the padded area.
        mViewDataBinding.recyclerView.setClipToPadding(false);
        mViewDataBinding.recyclerView.setClipChildren(false);
        mViewDataBinding.recyclerView.setPadding(0,
                ViewUtils.dp2px(getContext(), 20), 0, ViewUtils.dp2px(getContext(), 20));

        mViewModel.listEmptyLayout.setEmptyStateContent("暂无优惠券", R.mipmap.user_icon_coupon_no_data);
        mViewModel.loadCouponHistory();

        // AndroidViewModelFactory.create builds a fresh instance on each call, so every initView
        // gets its own sell view model rather than a stored one.
        sellViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())
                .create(CouponSellViewModel.class);
        sellViewModel.setListener(this);
        sellViewModel.setParseListener(this);
        // Hands over the list adapter so the sell view model's results act on the same rows shown
        // here.
        sellViewModel.setAdapter(mViewModel.getAdapter());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every start, so changes made in screens opened from here show on return.
        mViewModel.load();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // Only child views registered with addOnClickListener in doItemAction reach this method.
        CouponBean bean = (CouponBean) adapter.getData().get(position);
        if (view.getId() == R.id.tv_share) {
            if (bean.getCouponShare() != null) {
                CouponBean.CouponShare data = bean.getCouponShare();
                // Capacity 4 covers the four share keys.
                HashMap<String, String> shareData = new HashMap<>(4);
                shareData.put("share_title", data.getTitle());
                shareData.put("share_content", data.getContent());
                shareData.put("share_url", data.getUrl());
                shareData.put("share_image_url", data.getIcon());
                new ShareDialog(getBaseActivity(), shareData).show();
            }
        } else if (view.getId() == R.id.tv_seal) {
            // An issued coupon is already on sale, so a toast replaces the sell dialog.
            if (bean.isIssue()) {
                ToastHelper.showText("该权益券已发布到卡券市场，请在卡券市场-我的发布中查看");
                return;
            }
            // The dialog gets the coupon id, an empty second argument, the sell price and the
            // multiple; its callback passes the gift flag and coupon number to giftCoupon.
            new BottomCouponSellDialog(getContext())
                    .setCouponInfo(bean.getDelayCouponId(), "", bean.getSellPrice(), bean.getSellMultiple())
                    .setSellListener(((isGift, couponNo) -> {
                        mViewModel.giftCoupon(isGift, couponNo);
                    }))
                    .show();
        } else if (view.getId() == R.id.rl_coupon) {
            // doItemAction registers rl_coupon only for UNUSED coupons that are not issued, and
            // these checks repeat that condition.
            if ("UNUSED".equals(bean.getCouponStatus())) {
                if (!bean.isIssue()) {
                    // With no friends known, the user gets a one-button reminder; otherwise
                    // FriendsActivity opens with this coupon's delay id.
                    if (friendCount == 0) {
                        RemindDialog remindDialog = new RemindDialog(getBaseActivity());
                        remindDialog.setTitle("没有可延长关系的好友，快去向大侠邀请或召回好友吧。")
                                .setDescVisibility(View.GONE)
                                .setOneButtonText("好的")
                                .setSureClickListener(v -> remindDialog.dismiss());
                        remindDialog.show();
                    } else {
                        HashMap<String, Object> map = new HashMap<>(1);
                        map.put("couponId", bean.getDelayCouponId());
                        startActivity("com.sollelia.sollelia.module.user.activity.FriendsActivity", map);
                    }
                }
            }
        } else if (view.getId() == R.id.btn_look) {
            // btn_look's action follows the label set in doItemAction. WAITACTIVE and activatable
            // asks for confirmation, then activates; WAITACTIVE and not activatable shows
            // activeDesc; UNUSED and not issued behaves like rl_coupon; issued goes to
            // confirmSale.
            if ("WAITACTIVE".equals(bean.getCouponStatus())) {
                if (bean.isCanActive()) {
                    RemindDialog remindDialog = new RemindDialog(getBaseActivity());
                    remindDialog.setDescVisibility(View.GONE)
                            .setTitle("是否确认激活该优惠券？")
                            .setSureText("确定激活")
                            .setSureClickListener(v -> {
                                // Activation passes getId, while the sell, friend and sale actions
                                // pass getDelayCouponId.
                                mViewModel.activateCoupon(bean.getId());
                                remindDialog.dismiss();
                            });
                    remindDialog.show();
                } else {
                    RemindDialog remindDialog = new RemindDialog(getBaseActivity());
                    remindDialog.setTitle("激活说明")
                            .setDesc(bean.getActiveDesc())
                            .setSureText("确定")
                            .setOneButtonMode(true)
                            .setSureClickListener(v -> remindDialog.dismiss());
                    remindDialog.show();
                }
            } else if ("UNUSED".equals(bean.getCouponStatus()) && !bean.isIssue()) {
                if (friendCount == 0) {
                    RemindDialog remindDialog = new RemindDialog(getBaseActivity());
                    remindDialog.setTitle("没有可延长关系的好友，快去向大侠邀请或召回好友吧。")
                            .setDescVisibility(View.GONE)
                            .setOneButtonText("好的")
                            .setSureClickListener(v -> remindDialog.dismiss());
                    remindDialog.show();
                } else {
                    HashMap<String, Object> map = new HashMap<>(1);
                    map.put("couponId", bean.getDelayCouponId());
                    startActivity("com.sollelia.sollelia.module.user.activity.FriendsActivity", map);
                }
            } else if (bean.isIssue()) {
                // Reached for UNUSED issued rows, whose button doItemAction labels and colours red
                // as the cancel-sale action.
                sellViewModel.confirmSale(bean.getDelayCouponId());
            }
        }
    }

    @Override
    public <T> void doItemAction(BaseViewHolder helper, T item) {
        super.doItemAction(helper, item);
        CouponBean bean = (CouponBean) item;
        helper.setText(R.id.tv_name, bean.getDelayCouponDescription());
        helper.setText(R.id.tv_desc, bean.getDelayCouponName());
        helper.setText(R.id.tv_type_name, bean.getCouponTypeName());
        helper.setText(R.id.tv_time, bean.getDelayCouponValidTime());
        // Holders are recycled, so the text colour and the visibility of rl_actions and tv_status
        // are reset on every bind before the status branches change them.
        helper.setTextColor(R.id.btn_look, ContextCompat.getColor(getContext(), R.color.blue_3F71EA));
        helper.setGone(R.id.rl_actions, true);
        helper.setGone(R.id.tv_status, false);

        String couponStatus = bean.getCouponStatus();
        // Example mappings: UNUSED and issued shows the status, hides the actions and uses a red
        // button; UNUSED and not issued makes the card clickable with a use label; WAITACTIVE and
        // activatable reads as activate now; anything else gets gray backgrounds.
        if ("UNUSED".equals(couponStatus) || "WAITACTIVE".equals(couponStatus)) {
            if ("WAITACTIVE".equals(couponStatus)) {
                if (bean.isCanActive()) {
                    helper.setText(R.id.btn_look, "立即激活");
                    helper.setGone(R.id.tv_wait_activation, false);
                } else {
                    helper.setText(R.id.btn_look, "激活说明");
                    helper.setGone(R.id.tv_wait_activation, true);
                }
            } else {
                if (bean.isIssue()) {
                    helper.setGone(R.id.tv_status, true);
                    helper.setGone(R.id.rl_actions, false);
                    helper.setText(R.id.btn_look, "取消出售");
                    helper.setTextColor(R.id.btn_look, ContextCompat.getColor(getContext(), R.color.red_EF594D));
                } else {
                    // Only this case makes the whole card clickable, which sends it to the friends
                    // flow in onItemChildClick.
                    helper.addOnClickListener(R.id.rl_coupon);
                    helper.setText(R.id.btn_look, "使用");
                    helper.setGone(R.id.tv_wait_activation, false);
                }
            }
            // btn_look gets a listener only for UNUSED and WAITACTIVE rows; gray rows register
            // none here.
            helper.addOnClickListener(R.id.btn_look);

            helper.setBackgroundRes(R.id.rl_coupon, R.mipmap.user_bg_privilege_coupon);
            helper.setBackgroundRes(R.id.tv_type_name, R.mipmap.user_coupon_privilege);
        } else {
            helper.setGone(R.id.tv_wait_activation, false);
            helper.setBackgroundRes(R.id.rl_coupon, R.mipmap.user_bg_my_coupon_gray);
            helper.setBackgroundRes(R.id.tv_type_name, R.mipmap.user_coupon_gray);
            if ("USED".equals(couponStatus)) {
                helper.setText(R.id.btn_look, "已使用");
                helper.setTextColor(R.id.btn_look, ContextCompat.getColor(getContext(), R.color.red_FC5250));
            } else {
                helper.setText(R.id.btn_look, "已过期");
                helper.setTextColor(R.id.btn_look, ContextCompat.getColor(getContext(), R.color.blue_4E71FF));
            }
        }

        // Share shows only for UNUSED coupons that carry share data, and its click is registered
        // only then.
        if (bean.getCouponShare() != null && couponStatus.equals("UNUSED")) {
            helper.setGone(R.id.tv_share, true);
            helper.addOnClickListener(R.id.tv_share);
        } else {
            helper.setGone(R.id.tv_share, false);
        }


        // Issued coupons can still show the sell entry; onItemChildClick then shows a toast
        // instead of the sell dialog.
        if (bean.isSellFlag() && couponStatus.equals("UNUSED")) {
            helper.setGone(R.id.tv_seal, true);
            helper.addOnClickListener(R.id.tv_seal);
        } else {
            helper.setGone(R.id.tv_seal, false);
        }
    }

    @Override
    public void onComplete(int responseType, XsBaseResponse resp) {
        super.onComplete(responseType, resp);
        // response type 6 carries the friend count as its data string
        if (responseType == 6 && resp.isOk()) {
            try {
                // A non-numeric data string leaves the previous friendCount unchanged.
                friendCount = Integer.parseInt(resp.getDataString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the shadow view and adds a footer with two links that open the market and exchange
     * screens by class name.
     */
    private void addFooter() {
        mViewDataBinding.shadowView.setVisibility(View.VISIBLE);
        View view = getLayoutInflater().inflate(R.layout.user_footer_fragment_coupon, null);
        TextView tvMarket = view.findViewById(R.id.tv_market);
        TextView tvExchange = view.findViewById(R.id.tv_exchange);

        tvMarket.setOnClickListener(v -> startActivity("com.sollelia.sollelia.module.user.activity.CouponMarketActivity"));

        tvExchange.setOnClickListener(v -> startActivity("com.sollelia.sollelia.module.user.activity.CouponExchangeActivity"));
        mViewDataBinding.footerContainer.addView(view);
    }

    private void initMenuData() {
        String json = GetJsonDataUtil.readAssets(getContext(), "privilege_coupon_list_menu.json");
        TypeToken<ArrayList<MenuItem>> typeToken = new TypeToken<ArrayList<MenuItem>>() {
        };
        // The raw cast turns the parsed list into the field's ArrayList type; each item carries
        // its own sub items.
        menuItems = (ArrayList) GsonUtil.changeGsonToList(json, typeToken.getType());
        // Empty type and status select the first type and its first status, and this first call
        // also starts a load.
        updateFilter("", "");
    }

    private void initDropDownMenu() {
        dropDownMenu = mViewDataBinding.dropDownMenuLayout.dropDownMenu;
        // Two tabs, matching tabTitles and the two pageViews added below.
        dropDownMenu.setTabCount(2);
        //======menu
        View menuView = getLayoutInflater().inflate(R.layout.common_drop_dowm_menu_list_layout, null);
        RecyclerView recyclerView = menuView.findViewById(R.id.recyclerView);
        menuAdapter = new MenuAdapter();
        ViewUtils.setRecyclerViewManager(getActivity(), recyclerView);
        recyclerView.setAdapter(menuAdapter);
        //======sub menu
        View subView = getLayoutInflater().inflate(R.layout.common_drop_dowm_menu_list_layout, null);
        RecyclerView subRecyclerView = subView.findViewById(R.id.recyclerView);
        subMenuAdapter = new MenuAdapter();
        ViewUtils.setRecyclerViewManager(getActivity(), subRecyclerView);
        subRecyclerView.setAdapter(subMenuAdapter);
        // Clearing first keeps a repeated initView from adding extra pages.
        pageViews.clear();
        pageViews.add(menuView);
        pageViews.add(subView);
        menuAdapter.setOnItemClickListener((adapter, view, position) -> onMenuItemClick(adapter, view, position));
        subMenuAdapter.setOnItemClickListener((adapter, view, position) -> onSubMenuItemClick(adapter, view, position));
        // A zero-height placeholder is passed as the menu's content view; the list itself lives in
        // the fragment's own recycler view.
        View view = new View(getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        dropDownMenu.setDropDownMenu(Arrays.asList(tabTitles), pageViews, view);
    }

    private void onMenuItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedMenuItem = (MenuItem) adapter.getData().get(position);
        // A null status makes updateFilter reset the status to the new type's first sub item. For
        // example, picking the second type resets the status tab to that type's first status.
        updateFilter(selectedMenuItem.getItemType(), null);
        dropDownMenu.closeMenu();
    }

    private void onSubMenuItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedSubMenuItem = (MenuItem) adapter.getData().get(position);
        // Keeps the current type; selectedMenuItem is already set by the first updateFilter during
        // initMenuData.
        updateFilter(selectedMenuItem.getItemType(), selectedSubMenuItem.getItemType());
        dropDownMenu.closeMenu();
    }

    private void updateFilter(String type, String status) {
        // A null or empty type falls back to the first type in the menu.
        if (TextUtils.isEmpty(type)) {
            type = menuItems.get(0).getItemType();
        }
        // Checks the matching item and unchecks the rest. If nothing matches, selectedMenuItem
        // keeps its previous value.
        for (int i = 0; i < menuItems.size(); i++) {
            MenuItem menuItem = menuItems.get(i);
            if (type.equals(menuItem.getItemType())) {
                menuItem.setChecked(true);
                selectedMenuItem = menuItem;
            } else {
                menuItem.setChecked(false);
            }
        }
        menuAdapter.setNewData(menuItems);
        if (TextUtils.isEmpty(status)) {
            // The default status is the first sub item of the type just selected.
            status = selectedMenuItem.getSubMenuItems().get(0).getItemType();
        }
        for (int i = 0; i < selectedMenuItem.getSubMenuItems().size(); i++) {
            MenuItem menuItem = selectedMenuItem.getSubMenuItems().get(i);
            if (status.equals(menuItem.getItemType())) {
                menuItem.setChecked(true);
                selectedSubMenuItem = menuItem;
            } else {
                menuItem.setChecked(false);
            }
        }
        subMenuAdapter.setNewData(selectedMenuItem.getSubMenuItems());
        // Tab labels show the selected type and status names instead of the placeholders.
        dropDownMenu.setTabText(selectedMenuItem.getItemName(), selectedSubMenuItem.getItemName());
        // Stored after defaulting, so getUrl sends the values actually checked in the menus.
        this.couponTypeStr = type;
        this.couponStatusStr = status;
        mViewModel.load();
    }


    @Override
    public HashMap<String, String> getParams(int pageNo, int pageSize) {
        // No body parameters; the filter and paging go in the URL that getUrl builds.
        return null;
    }

    @Override
    public String getUrl() {
        // Built at request time from the view model's page counters. For example, page 1, size 10,
        // type T and status S give the endpoint with
        // ?pageNum=1&pageSize=10&couponTypeStr=T&couponStatusStr=S, with values URL-encoded by
        // appendQueryParameter.
        Uri.Builder builder = Uri.parse(ApiEndpoints.equityCouponPageUrl).buildUpon();
        builder.appendQueryParameter("pageNum", String.valueOf(mViewModel.getmPage()));
        builder.appendQueryParameter("pageSize", String.valueOf(mViewModel.getmPageSize()));
        builder.appendQueryParameter("couponTypeStr", couponTypeStr);
        builder.appendQueryParameter("couponStatusStr", couponStatusStr);
        return builder.toString();
    }

    @Override
    public int getRequestMethod() {
        return 0;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Each call returns a new data-binding adapter that binds every CouponBean row to
        // user_item_coupon through the coupon variable.
        return new BaseDatabindingAdapter<CouponBean>(R.layout.user_item_coupon, BindingVariables.coupon);
    }

    @Override
    public List parseList(XsBaseResponse resp) {
        // Rows come from the "list" field of the response's data object, parsed as a JSON array of
        // CouponBean.
        return GsonUtil.changeGsonToList(resp.getDataObject().optString("list"), new TypeToken<ArrayList<CouponBean>>() {
        }.getType());
    }
}
