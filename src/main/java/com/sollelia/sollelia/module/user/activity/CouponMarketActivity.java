/*
 * Shows a paged, filterable coupon market in which signed-in users can exchange a listed coupon
 * for points or act on coupons they are selling. The base list activity fetches each page from the
 * red-packet list endpoint with the params built by getParams, parses the "list" array into
 * CouponBean rows, and binds each row in doItemAction. Two drop-down menus, built from an asset
 * JSON file, drive typeFilter and sortFilter through selectFilter, which reloads the list. A row
 * click stores selectedCoupon and then calls putOnSale, opens a password dialog that ends in
 * exchangeGoods, or opens the coupon plan list. Responses with request codes 20 and 21 supply the
 * URL behind the footer's points link.
 */
package com.sollelia.sollelia.module.user.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.base.BaseListDropDownActivity;
import com.sollelia.sollelia.module.lib.core.model.CouponBean;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GetJsonDataUtil;
import com.sollelia.sollelia.module.lib.core.util.GlideUtils;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.password.PasswordDialog;
import com.sollelia.sollelia.module.lib.core.widget.dropdownmenu.DropDownMenu;
import com.sollelia.sollelia.module.lib.core.widget.dropdownmenu.MenuAdapter;
import com.sollelia.sollelia.module.lib.core.widget.dropdownmenu.MenuItem;
import com.sollelia.sollelia.module.lib.core.widget.pwdkeybord.PayPwdView;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.BindingVariables;
import com.sollelia.sollelia.module.user.viewmodel.CouponMarketViewModel;
import com.sollelia.sollelia.module.user.viewmodel.CouponSellViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Implementing InputFinishCallback lets each PasswordDialog this activity opens hand the entered
 * password back through onInputFinish.
 */
public class CouponMarketActivity extends BaseListDropDownActivity<CouponBean, CouponMarketViewModel> implements PayPwdView.InputFinishCallback {

    /**
     * This second view model shares the list adapter with mViewModel and has this activity
     * registered as its listener and its parse listener.
     */
    public CouponSellViewModel sellViewModel;
    private MenuAdapter mainMenuAdapter;
    private MenuAdapter subMenuAdapter;
    /**
     * Set by selectFilter on the first load, so the sub-menu click handler can always read a main
     * item.
     */
    private MenuItem selectedMainItem;
    private MenuItem selectedSubItem;
    private DropDownMenu dropDownMenu;

    private List<View> menuViews = new ArrayList<>();
    private ArrayList<MenuItem> menuItems;
    /**
     * Single-space placeholder titles, which selectFilter replaces with the names of the checked
     * menu items.
     */
    private String[] tabTitles = {" ", " "};

    /**
     * Sent as couponType and sort in getParams. Both stay null until the first selectFilter call.
     */
    private String typeFilter;
    private String sortFilter;

    /**
     * Filled from responses to requests 20 and 21. The footer points link does nothing while this
     * is empty.
     */
    private String integralLogUrl;
    /**
     * Set on every row child click and read later by onInputFinish when the password is entered.
     */
    CouponBean selectedCoupon;
    /**
     * Holds the one dialog this activity shows. Any dialog still showing is closed before a new
     * one replaces it.
     */
    private PasswordDialog styleDialog;

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleBar("卡券市场");
        mTitleBar.setBackVisible(false);
        // The order matters: selectFilter, reached through loadMenuItems, writes to both menu
        // adapters and to dropDownMenu, so the drop-down menu must be built first.
        initDropDownMenu();
        loadMenuItems();
        initFooter();
        mViewDataBinding.listRefreshLayout.setEnableLoadMore(true);
        mViewDataBinding.listRecyclerView.setClipToPadding(false);
        mViewDataBinding.listRecyclerView.setClipChildren(false);
        // The 20dp top and bottom padding, together with clipToPadding false, lets rows scroll
        // through the padded area instead of being cut off at it.
        mViewDataBinding.listRecyclerView.setPadding(0, ViewUtils.dp2px(this, 20), 0, ViewUtils.dp2px(this, 20));
        mViewModel.listEmptyLayout.setEmptyStateContent("暂无优惠券", R.mipmap.user_icon_coupon_no_data);

        // Calling create on this factory builds a new instance directly, so it is not kept in this
        // activity's ViewModelStore.
        ViewModelProvider.AndroidViewModelFactory provider = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
        sellViewModel = provider.create(CouponSellViewModel.class);
        sellViewModel.setListener(this);
        sellViewModel.setParseListener(this);
        // Sharing mViewModel's adapter means that results from sell actions act on the same rows
        // the market list shows.
        sellViewModel.setAdapter(mViewModel.getAdapter());

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The list is reloaded every time the activity becomes visible, for example after
        // returning from login or from the sell screen.
        mViewModel.load();
        // When a storeId is passed in the launch params, the password dialog opens as soon as the
        // activity starts.
        if (getParamsMap().get("storeId") != null) {
            if (styleDialog != null && styleDialog.isShowing()) {
                styleDialog.closeStyleDialog();
            }
            styleDialog = new PasswordDialog(getBaseActivity(), this);
            styleDialog.showStyleDialog();
        }

    }

    @Override
    public void onComplete(int requestCode, XsBaseResponse xsBaseResponse) {
        super.onComplete(requestCode, xsBaseResponse);
        // Request codes 20 and 21 are the only ones whose successful responses carry the
        // integralLog URL.
        if ((requestCode == 20 || requestCode == 21)
                && xsBaseResponse.isOkNoToast()) {
            integralLogUrl = xsBaseResponse.getDataObject().optString("integralLog");
        }
        // Request code 1 finishes the activity whatever the response status is.
        if (requestCode == 1) {
            finish();
        }
    }

    /**
     * This relies on selectedCoupon having been set by the row click that opened the dialog. If
     * the dialog came from the storeId path in onStart with no row clicked, selectedCoupon is null
     * here and the dialog just closes.
     */
    @Override
    public void onInputFinish(String passWord) {
        if (selectedCoupon == null) {
            styleDialog.closeStyleDialog();
            return;
        }
        // The exchange sends the selected coupon's goods id and point price together with the
        // entered password. The dialog closes once the request has been started.
        mViewModel.exchangeGoods(selectedCoupon.getGoodsId(), selectedCoupon.getPoint(), passWord);
        styleDialog.closeStyleDialog();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        super.onItemChildClick(baseQuickAdapter, view, position);
        // The coupon is stored before the view id is checked, so a click on any child view
        // replaces the previous selection.
        selectedCoupon = (CouponBean) baseQuickAdapter.getData().get(position);
        if (view.getId() == R.id.btn_look) {
            if (!SpUtil.isLogin()) {
                startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity", null, true);
                return;
            }
            // For the user's own coupon, the button (labelled in doItemAction) calls putOnSale at
            // once and skips the password step.
            if (selectedCoupon.isMySellCoupon()) {
                sellViewModel.putOnSale(selectedCoupon.getGoodsId());
                return;
            }
            // Users who have no payment password are sent to set one up before any exchange can
            // take place.
            if (!SpUtil.getUser().getPayPwdFlag()) {
                startActivity("com.sollelia.sollelia.module.user.activity.PlatformPayPasswordSetActivity");
                return;
            }
            // An open dialog is closed before its reference is replaced, so no dialog is left on
            // screen without a handle to close it.
            if (styleDialog != null && styleDialog.isShowing()) {
                styleDialog.closeStyleDialog();
            }
            styleDialog = new PasswordDialog(getBaseActivity(), this);
            styleDialog.showStyleDialog();
        } else if (view.getId() == R.id.rl_coupon) {
            if (!SpUtil.isLogin()) {
                startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity", null, true);
                return;
            }
            // Clicks on the card of the user's own coupon do nothing.
            if (selectedCoupon.isMySellCoupon()) {
                return;
            }
            if (!SpUtil.getUser().getPayPwdFlag()) {
                startActivity("com.sollelia.sollelia.module.user.activity.PlatformPayPasswordSetActivity");
                return;
            }
            // With no store id there is no plan list to open, so the click is ignored.
            if (TextUtils.isEmpty(selectedCoupon.getCouponStoreId())) {
                return;
            }
            // The plan list is opened as an enabled card-coupon view of the coupon's store, goods
            // type and type name.
            HashMap<String, Object> params = new HashMap<>();
            params.put("storeId", selectedCoupon.getCouponStoreId());
            params.put("goodsType", selectedCoupon.getGoodsType());
            params.put("typeName", selectedCoupon.getCouponType());
            params.put("isUnEnable", false);
            params.put("isCardCoupon", true);
            startActivity("com.sollelia.sollelia.module.product.activity.CouponPlanListActivity", params, true);
        }
    }


    /**
     * Builds the footer, with links to the user's releases, the points log and the rules, and adds
     * it below the list. The shadow view is shown with it.
     */
    private void initFooter() {
        mViewDataBinding.viewShadow.setVisibility(View.VISIBLE);
        View footer = getLayoutInflater().inflate(R.layout.user_footer_activity_coupon_market, null);
        TextView tv_release = footer.findViewById(R.id.tv_release);
        TextView tv_integral = footer.findViewById(R.id.tv_integral);
        TextView tv_rules = footer.findViewById(R.id.tv_rules);
        tv_release.setOnClickListener(v -> {
            if (!SpUtil.isLogin()) {
                startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity", null, true);
                return;
            }
            startActivity("com.sollelia.sollelia.module.user.activity.CouponSellActivity");
        });

        tv_integral.setOnClickListener(v -> {
            if (!SpUtil.isLogin()) {
                startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity", null, true);
                return;
            }
            if (!TextUtils.isEmpty(integralLogUrl)) {
                ViewUtils.toH5Activity(getBaseActivity(), integralLogUrl);
            }
        });

        // The rules page opens without a login check, unlike the other two links.
        tv_rules.setOnClickListener(v -> {
            HashMap<String, Object> params = new HashMap<>();
            params.put("title", "卡券市场规则说明");
            params.put("type", "type_coupon_rule");
            startActivity("com.sollelia.sollelia.module.lib.core.base.StateActivity", params);
        });
        mViewDataBinding.listRefreshFooterContent.addView(footer);
    }

    private void loadMenuItems() {
        // Each main menu item parsed from the asset JSON carries its own list of sub-menu items.
        menuItems = (ArrayList<MenuItem>) GsonUtil.changeGsonToList(GetJsonDataUtil.readAssets(this, "coupon_market_list_menu.json"), new TypeToken<ArrayList<MenuItem>>() {
        }.getType());
        // Empty filters select the first main item and its first sub item, and this call starts
        // the first load.
        selectFilter("", "");
    }

    /**
     * Both drop-down panels are inflated from the same list layout: the first lists the main
     * (type) items, the second lists the sub (sort) items of the checked main item.
     */
    private void initDropDownMenu() {
        dropDownMenu = mViewDataBinding.dropDownMenu.menuView;
        View menuView1 = getLayoutInflater().inflate(R.layout.common_drop_dowm_menu_list_layout, null);
        RecyclerView recyclerView1 = menuView1.findViewById(R.id.recyclerView);
        mainMenuAdapter = new MenuAdapter();
        ViewUtils.setRecyclerViewManager(this, recyclerView1);
        recyclerView1.setAdapter(mainMenuAdapter);


        View menuView2 = getLayoutInflater().inflate(R.layout.common_drop_dowm_menu_list_layout, null);
        RecyclerView recyclerView2 = menuView2.findViewById(R.id.recyclerView);
        subMenuAdapter = new MenuAdapter();
        ViewUtils.setRecyclerViewManager(this, recyclerView2);
        recyclerView2.setAdapter(subMenuAdapter);


        menuViews.add(menuView1);
        menuViews.add(menuView2);

        mainMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedMainItem = (MenuItem) adapter.getData().get(position);
                // A null sub filter makes selectFilter fall back to the first sub item of the
                // newly chosen main item, because the sub-menu contents change with it.
                selectFilter(selectedMainItem.getItemType(), null);
                dropDownMenu.closeMenu();
            }
        });

        subMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedSubItem = (MenuItem) adapter.getData().get(position);
                // The current main item is kept and only the sort choice changes.
                selectFilter(selectedMainItem.getItemType(), selectedSubItem.getItemType());
                dropDownMenu.closeMenu();
            }
        });

        // A zero-height content view is passed because the list lives in the activity layout, not
        // inside the drop-down menu.
        View contentView = new View(this);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        dropDownMenu.setDropDownMenu(Arrays.asList(tabTitles), menuViews, contentView);
    }

    // An empty filter falls back to the first entry of its menu.
    private void selectFilter(String mainFilter, String subFilter) {

        if (TextUtils.isEmpty(mainFilter)) {
            mainFilter = menuItems.get(0).getItemType();
        }

        // Exactly the matching item is checked and every other item is unchecked. Example: with
        // main items A and B, selectFilter("", "") checks A and its first sub item a1, which gives
        // typeFilter "A" and sortFilter "a1". If nothing matches, selectedMainItem keeps its
        // earlier value.
        for (int i = 0; i < menuItems.size(); i++) {
            MenuItem menuItem = menuItems.get(i);
            if (mainFilter.equals(menuItem.getItemType())) {
                menuItem.setChecked(true);
                selectedMainItem = menuItem;
            } else {
                menuItem.setChecked(false);
            }
        }
        // Setting the data again redraws the check marks.
        mainMenuAdapter.setNewData(menuItems);

        if (TextUtils.isEmpty(subFilter)) {
            subFilter = selectedMainItem.getSubMenuItems().get(0).getItemType();
        }

        for (int i = 0; i < selectedMainItem.getSubMenuItems().size(); i++) {
            MenuItem menuItem = selectedMainItem.getSubMenuItems().get(i);
            if (subFilter.equals(menuItem.getItemType())) {
                menuItem.setChecked(true);
                selectedSubItem = menuItem;
            } else {
                menuItem.setChecked(false);
            }
        }

        subMenuAdapter.setNewData(selectedMainItem.getSubMenuItems());
        // The tab titles show the names of the checked main and sub items.
        dropDownMenu.setTabText(selectedMainItem.getItemName(), selectedSubItem.getItemName());

        // The filters are stored before load so that getParams, called during the load, reads the
        // new values.
        typeFilter = mainFilter;
        sortFilter = subFilter;

        mViewModel.load();

    }

    @Override
    public String getUrl() {
        return ApiEndpoints.redPacketListUrl;
    }

    @Override
    public HashMap<String, String> getParams(int page, int pageSize) {
        HashMap<String, String> params = new HashMap<>();
        params.put("couponType", typeFilter);
        params.put("sort", sortFilter);
        // The page number and the page size are sent as strings.
        params.put("currentPage", page + "");
        params.put("pageSize", pageSize + "");
        return params;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Each row is bound through the coupon data-binding variable first, and doItemAction then
        // refines it.
        return new BaseDatabindingAdapter<>(R.layout.user_item_coupon, BindingVariables.coupon);
    }

    @Override
    public List parseList(XsBaseResponse baseResponse) {
        // Only the "list" field of the response's data object becomes the row list.
        return GsonUtil.changeGsonToList(baseResponse.getDataObject().optString("list"), new TypeToken<ArrayList<CouponBean>>() {
        }.getType());
    }

    @Override
    public <T> void doItemAction(BaseViewHolder helper, T item) {
        super.doItemAction(helper, item);
        CouponBean bean = (CouponBean) item;
        // Market rows show the seller header and the points price, and hide the share and sell
        // controls. For example, a point value of 100 is shown as "100积分".
        helper.setVisible(R.id.rl_header, true);
        helper.setGone(R.id.tv_share, false);
        helper.setGone(R.id.tv_seal, false);
        helper.setGone(R.id.tv_integral, true);
        helper.setGone(R.id.tv_integral_name, true);
        helper.setText(R.id.tv_header_name, bean.getNickName());
        helper.setText(R.id.tv_header_time, bean.getRemark());
        helper.setText(R.id.tv_integral, bean.getPoint() + "积分");
        GlideUtils.loadHeaderCircleUrlImage(this, bean.getImg(), ((ImageView) helper.getView(R.id.iv_header)));
        helper.setText(R.id.tv_desc, bean.getName());
        helper.setText(R.id.tv_type_name, bean.getCouponType());
        helper.setText(R.id.tv_time, bean.getDesc());
        // Registering both views routes their clicks to onItemChildClick.
        helper.addOnClickListener(R.id.rl_coupon);
        helper.addOnClickListener(R.id.btn_look);

        // The user's own coupons get a red button with the first label, and all others get a blue
        // button with the exchange label.
        if (bean.isMySellCoupon()) {
            helper.setText(R.id.btn_look, "取消出售");
            helper.setTextColor(R.id.btn_look, ContextCompat.getColor(this, R.color.red_EF594D));
        } else {
            helper.setText(R.id.btn_look, "兑换");
            helper.setTextColor(R.id.btn_look, ContextCompat.getColor(this, R.color.blue_3F71EA));
        }


        // On DELAY coupons the card click listener is removed and the privilege background is
        // used; other coupons get the plain white card back. The coupon-type switch below can
        // still replace the type label background that was set here.
        if ("DELAY".equals(bean.getCouponTypeTag())) {
            helper.setBackgroundRes(R.id.tv_type_name, R.mipmap.user_coupon_privilege);
            helper.getView(R.id.rl_coupon).setOnClickListener(null);
            helper.setBackgroundRes(R.id.rl_coupon, R.mipmap.user_bg_privilege_coupon);
        } else {
            helper.setBackgroundRes(R.id.rl_coupon, R.color.white);
        }
        // Coupon types that are not listed here leave the type label's background as it was before
        // the switch.
        switch (bean.getCouponType()) {
            case "增利券":
                helper.setBackgroundRes(R.id.tv_type_name, R.mipmap.user_coupon_plus);
                break;

            case "折扣券":
                helper.setBackgroundRes(R.id.tv_type_name, R.mipmap.user_coupon_reduced);
                break;

            case "资格券":
                helper.setBackgroundRes(R.id.tv_type_name, R.mipmap.user_coupon_qualifi);
                break;

            case "抵扣券":
                helper.setBackgroundRes(R.id.tv_type_name, R.mipmap.user_coupon_discount);
                break;

            case "体验金券":
                helper.setBackgroundRes(R.id.tv_type_name, R.mipmap.user_coupon_experience);
                break;

            case "限时增利券":
                helper.setBackgroundRes(R.id.tv_type_name, R.mipmap.user_coupon_limit);
                break;
            default:
                break;
        }

    }

    @Override
    protected Class getViewModelClass() {
        return CouponMarketViewModel.class;
    }

    @Override
    public int getRequestMethod() {
        return 1;
    }
}
