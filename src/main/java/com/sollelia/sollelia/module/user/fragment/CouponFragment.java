/*
 * A filterable, paged list of the user's coupons. Three drop-down menus are loaded from a JSON
 * asset tree of type, coupon type and status. Each selection goes through applyFilter, which
 * stores the chosen item types, splices them into the request URL built by getUrl, and reloads the
 * list. doItemAction styles each row by coupon status and registers which child views are
 * clickable. onItemChildClick then shares, sells, uses, activates or withdraws the coupon. A
 * second view model, CouponSellViewModel, shares the list adapter and handles taking coupons off
 * sale.
 */
package com.sollelia.sollelia.module.user.fragment;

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
import com.sollelia.sollelia.module.lib.core.databinding.CommonFragmentListBinding;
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

public class CouponFragment extends BaseListDropDownFragment<CouponBean, CouponViewModel> {
    private MenuAdapter typeAdapter;
    private MenuAdapter subTypeAdapter;
    private MenuAdapter thirdTypeAdapter;
    private DropDownMenu dropDownMenu;
    /**
     * These hold the currently checked item at each menu level and are kept in sync by
     * applyFilter. The lower-level click handlers read selectedType and selectedSubType, so both
     * must be set before those menus are tapped.
     */
    private MenuItem selectedType, selectedSubType, selectedThirdType;
    private ArrayList<MenuItem> menuItems;
    public CouponSellViewModel viewModel;

    /**
     * These are the filter values last applied. They are written only by applyFilter and read by
     * getUrl to build the list request.
     */
    private String currentType;
    private String currentCouponType;
    private String currentStatus;
    private List<View> dropDownViews = new ArrayList<>();
    /**
     * These are the initial texts of the three tabs. applyFilter replaces them with the names of
     * the selected items through setTabText.
     */
    private String[] tabTitles = {" ", " ", " "};

    @Override
    protected void initView() {
        super.initView();

        // The order matters. initMenus creates dropDownMenu and the three adapters, and
        // loadMenuData immediately calls applyFilter, which uses them.
        initMenus();
        loadMenuData();
        addFooter();

        mViewDataBinding.refreshLayout.setEnableLoadMore(true);

        mViewDataBinding.recyclerView.setClipToPadding(false);
        mViewDataBinding.recyclerView.setClipChildren(false);
        mViewDataBinding.recyclerView.setPadding(0, ViewUtils.dp2px(getContext(),20),0,ViewUtils.dp2px(getContext(),20));
        mViewModel.listEmptyLayout.setEmptyStateContent("暂无优惠券",R.mipmap.user_icon_coupon_no_data);

        // AndroidViewModelFactory.create builds a new instance directly instead of going through a
        // ViewModelStore, so each call to initView gets a fresh CouponSellViewModel.
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication()).create(CouponSellViewModel.class);
        viewModel.setListener(this);
        viewModel.setParseListener(this);
        // The sell view model works on the same adapter as the list, so its results show in the
        // rows on screen.
        viewModel.setAdapter(mViewModel.getAdapter());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The list is requested again each time the fragment starts, in addition to the loads
        // triggered by applyFilter.
        mViewModel.load();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // The position indexes the adapter's data, so the row object is the same CouponBean that
        // doItemAction bound.
        CouponBean vo = (CouponBean) adapter.getData().get(position);

        if (view.getId() == R.id.tv_share) {
            // 分享
            CouponBean.CouponShare shareInfo = vo.getCouponShare();
            // The share dialog opens only when share info exists. doItemAction also keeps the
            // share view clickable only in that case.
            if (shareInfo != null) {
                HashMap<String, String> shareData = new HashMap<>(4);
                shareData.put("share_title", shareInfo.getTitle());
                shareData.put("share_content", shareInfo.getContent());
                shareData.put("share_url", shareInfo.getUrl());
                shareData.put("share_image_url", shareInfo.getIcon());

                new ShareDialog(getBaseActivity(), shareData).show();
            }
        } else if (view.getId() == R.id.tv_seal) {
            // 出售
            if (vo.isIssue()) {
                //已发布到卡券市场时提示
                ToastHelper.showText("该优惠券已发布到卡券市场，请在卡券市场-我的发布中查看");

            } else {
                final CouponFragment weakSelf = this;
                BottomCouponSellDialog dialog = new BottomCouponSellDialog(getContext())
                        .setCouponInfo(vo.getId(), "", vo.getSellPrice(), vo.getSellMultiple())
                        .setSellListener(new BottomCouponSellDialog.SellListener() {
                            @Override
                            public void sellCoupon(String couponId, String sellPrice) {
                                // A confirmed sale goes through the list view model's useCoupon,
                                // with the coupon id and the price string exactly as typed.
                                weakSelf.mViewModel.useCoupon(couponId, sellPrice);
                            }
                        });
                dialog.showDialog();
            }

        } else if (view.getId() == R.id.rl_coupon) {
            // 使用
            if ("UNUSED".equals(vo.getCouponStatus()) && !vo.isIssue()) {
                //可用优惠券

                HashMap<String, Object> data = new HashMap<>();
                String storeId = vo.getCouponStoreId();
                // Without a store id there is nothing to open, so the user gets a toast instead of
                // navigation.
                if (TextUtils.isEmpty(storeId)) {
                    ToastHelper.showText("该券在APP中暂无可购买项目!");
                } else {
                    data.put("storeId", storeId);
                    data.put("couponId", vo.getQualifyCouponId());
                    data.put("goodsType", vo.getGoodsType());
                    data.put("typeName", vo.getDisCouponType());
                    data.put("isUnEnable", false);
                    data.put("isCardCoupon", false);
                    // The target screen is opened by its class name. The map carries the store,
                    // the qualifying coupon id, the goods type and the type name, with both flags
                    // false.
                    startActivity("com.sollelia.sollelia.module.product.activity.CouponPlanListActivity", data);
                }
            }
        } else if (view.getId() == R.id.btn_look) {
            //查看

            if ("WAITACTIVE".equals(vo.getCouponStatus())) {
                //待激活

                if (vo.isCanActive()) {
                    //激活优惠券
                    RemindDialog dialog = new RemindDialog(getBaseActivity());
                    final CouponFragment weakSelf = this;
                    dialog.setDescVisibility(View.GONE)
                            .setTitle("是否确认激活该优惠券？")
                            .setSureText("确定激活")
                            .setSureClickListener((view1) -> {
                                // Activation is requested before the dialog is dismissed. The
                                // dialog closes without waiting for the result.
                                weakSelf.mViewModel.activateCoupon(vo.getId());
                                dialog.dismiss();
                            });
                    dialog.show();
                } else {
                    //显示具体内容
                    RemindDialog dialog = new RemindDialog(getBaseActivity());
                    dialog.setTitle("激活说明")
                            .setDesc(vo.getActiveDesc())
                            .setSureText("确定")
                            .setOneButtonMode(true)
                            .setSureClickListener((view1) -> {
                                dialog.dismiss();
                            });
                    dialog.show();
                }
            } else if ("UNUSED".equals(vo.getCouponStatus()) && !vo.isIssue()) {
                //可用优惠券

                HashMap<String, Object> data = new HashMap<>();
                String storeId = vo.getCouponStoreId();
                if (TextUtils.isEmpty(storeId)) {
                    ToastHelper.showText("该券在APP中暂无可购买项目!");
                } else {
                    data.put("storeId", storeId);
                    data.put("couponId", vo.getQualifyCouponId());
                    data.put("goodsType", vo.getGoodsType());
                    data.put("typeName", vo.getDisCouponType());
                    data.put("isUnEnable", false);
                    data.put("isCardCoupon", false);
                    startActivity("com.sollelia.sollelia.module.product.activity.CouponPlanListActivity", data);
                }
            } else if (vo.isIssue()) {
                //取消出售

                viewModel.takeOffSale(vo.getId());
            }
        }
    }

    @Override
    public <T> void doItemAction(BaseViewHolder holder, T model) {
        super.doItemAction(holder, model);
        CouponBean vo = (CouponBean) model;

        holder.setText(R.id.tv_desc, vo.getCouponName());
        //优惠券类型
        holder.setText(R.id.tv_type_name, vo.getDisCouponType());

        holder.setText(R.id.tv_time, vo.getValidTimeEnd());
        // The color, the action area and the status view are reset on every bind because holders
        // are recycled. Without the reset, a row could keep an issued coupon's red label or
        // visibility state. The issued branch below flips both visibility settings.
        holder.setTextColor(R.id.btn_look, ContextCompat.getColor(getContext(), R.color.blue_3F71EA));
        holder.setGone(R.id.rl_actions, true);
        holder.setGone(R.id.tv_status, false);


        String status = vo.getCouponStatus();
        // Only UNUSED and WAITACTIVE count as active. Every other status, including null, falls to
        // the grey, inactive styling.
        if ("UNUSED".equals(status) || "WAITACTIVE".equals(status)) {
            //可用
            if ("WAITACTIVE".equals(status)) {
                //按钮显示
                if (vo.isCanActive()) {
                    // The button label depends on isCanActive, and onItemChildClick branches on
                    // the same flag.
                    holder.setText(R.id.btn_look, "立即激活");
                    //是否显示激活说明
                    holder.setGone(R.id.tv_wait_activation, false);
                } else {
                    holder.setText(R.id.btn_look, "激活说明");
                    //是否显示激活说明
                    holder.setGone(R.id.tv_wait_activation, true);
                }
            } else {
                if (vo.isIssue()) {
                    //已发布到卡券市场
                    holder.setGone(R.id.tv_status, true);
                    // For an issued coupon, the visibility of the status view and the action area
                    // is swapped relative to the defaults. The button turns red and reads as a
                    // withdrawal action.
                    holder.setGone(R.id.rl_actions, false);
                    holder.setText(R.id.btn_look, "取消出售");
                    holder.setTextColor(R.id.btn_look, ContextCompat.getColor(getContext(), R.color.red_EF594D));
                } else {
                    //可用点击事件
                    holder.addOnClickListener(R.id.rl_coupon);
                    holder.setText(R.id.btn_look, "使用");
                    //是否显示激活说明
                    holder.setGone(R.id.tv_wait_activation, false);
                }
            }

            // Every active row gets a btn_look click, and onItemChildClick decides which action it
            // triggers from the status and flags.
            holder.addOnClickListener(R.id.btn_look);

            //背景图
            holder.setBackgroundRes(R.id.rl_coupon, R.mipmap.user_bg_my_coupon);
            // Each known coupon type picks its own label background. A type outside these six
            // keeps whatever background the label already had.
            switch (vo.getCouponType()) {
                case "COUPONS_QUALIFICATIONS":
                    //资格券
                    holder.setBackgroundRes(R.id.tv_type_name, R.mipmap.user_coupon_qualifi);
                    break;
                case "COUPONS_PLUS":
                    //加息券
                    holder.setBackgroundRes(R.id.tv_type_name, R.mipmap.user_coupon_plus);
                    break;
                case "TIMELIMIT_COUPONS_PLUS":
                    //限时加息券
                    holder.setBackgroundRes(R.id.tv_type_name, R.mipmap.user_coupon_limit);
                    break;
                case "COUPONS_DISCOUNT":
                    //打折券
                    holder.setBackgroundRes(R.id.tv_type_name, R.mipmap.user_coupon_discount);
                    break;
                case "COUPONS_DISCOUNT_EXPERIENCE":
                    //体验券
                    holder.setBackgroundRes(R.id.tv_type_name, R.mipmap.user_coupon_experience);
                    break;
                case "COUPONS_REDUCED":
                    //满减券
                    holder.setBackgroundRes(R.id.tv_type_name, R.mipmap.user_coupon_reduced);
                    break;
            }


        } else {
            //不可用
            holder.setGone(R.id.tv_wait_activation, false);

            holder.setBackgroundRes(R.id.rl_coupon, R.mipmap.user_bg_my_coupon_gray);
            holder.setBackgroundRes(R.id.tv_type_name, R.mipmap.user_coupon_gray);
            // Any inactive status other than USED is labeled as expired.
            if ("USED".equals(status)) {
                holder.setText(R.id.btn_look, "已使用");
                holder.setTextColor(R.id.btn_look, ContextCompat.getColor(getContext(), R.color.red_FC5250));
            } else {
                holder.setText(R.id.btn_look, "已过期");
                holder.setTextColor(R.id.btn_look, ContextCompat.getColor(getContext(), R.color.blue_4E71FF));
            }
        }

        //分享
        if (vo.getCouponShare() != null && status.equals("UNUSED")) {
            holder.setGone(R.id.tv_share, true);
            holder.addOnClickListener(R.id.tv_share);
        } else {
            holder.setGone(R.id.tv_share, false);
        }

        //出售
        if (vo.isSell() && status.equals("UNUSED")) {
            holder.setGone(R.id.tv_seal, true);
            holder.addOnClickListener(R.id.tv_seal);
        } else {
            holder.setGone(R.id.tv_seal, false);
        }
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Each row is inflated from user_item_coupon and bound to the BindingVariables.coupon
        // variable, with doItemAction filling in the rest.
        return new BaseDatabindingAdapter<>(R.layout.user_item_coupon, BindingVariables.coupon);
    }

    @Override
    public String getUrl() {
        // Paging and filters all travel in the URL. For example, page 1, size 10, type "A", coupon
        // type "B" and status "C" give userCouponListUrl + "1/10/A?couponType=B&status=C".
        return ApiEndpoints.userCouponListUrl + mViewModel.getmPage() + "/" + mViewModel.getmPageSize() + "/" + currentType + "?couponType=" + currentCouponType + "&status=" + currentStatus;
    }

    @Override
    public HashMap<String, String> getParams(int pageIndex, int pageSize) {
        // There are no body parameters, because getUrl already carries the page and the filters.
        return null;
    }

    @Override
    public int getRequestMethod() {
        return 0;
    }

    @Override
    public List parseList(XsBaseResponse resultBean) {
        // The list is read from the "myCoupons" field of the response's data object. optString
        // returns an empty string when that field is absent.
        return GsonUtil.changeGsonToList(resultBean.getDataObject().optString("myCoupons"), new com.google.gson.reflect.TypeToken<ArrayList<CouponBean>>() {
        }.getType());
    }

    @Override
    protected Class getViewModelClass() {
        return CouponViewModel.class;
    }

    private void addFooter() {
        //显示阴影
        mViewDataBinding.shadowView.setVisibility(View.VISIBLE);

        // The footer is inflated without a parent and then added to footerContainer. It holds two
        // links, each opening its screen by class name.
        View footerView = getLayoutInflater().inflate(R.layout.user_footer_fragment_coupon, null);
        TextView tvMarket = footerView.findViewById(R.id.tv_market);
        TextView tvExchange = footerView.findViewById(R.id.tv_exchange);
        tvMarket.setOnClickListener((v) -> {
            //卡券市场
            startActivity("com.sollelia.sollelia.module.user.activity.CouponMarketActivity");
        });

        tvExchange.setOnClickListener((v) -> {
            //卡券兑换
            startActivity("com.sollelia.sollelia.module.user.activity.CouponExchangeActivity");
        });

        mViewDataBinding.footerContainer.addView(footerView);
    }


    /**
     * 加载顶部下拉数据
     */
    private void loadMenuData() {
        // The asset is a tree of MenuItem objects: top-level types, each with sub types, each with
        // status items.
        String termJson = GetJsonDataUtil.readAssets(getContext(), "coupon_list_menu.json");
        menuItems = (ArrayList) GsonUtil.changeGsonToList(termJson, new com.google.gson.reflect.TypeToken<ArrayList<MenuItem>>() {
        }.getType());
        // Empty arguments make applyFilter check the first item at every level. This call also
        // triggers the first list load.
        applyFilter("", "", "");
    }

    /**
     * 初始化下拉菜单
     */
    private void initMenus() {
        dropDownMenu = mViewDataBinding.dropDownMenuLayout.dropDownMenu;
        // There are three tabs, matching the three views added to dropDownViews and the three
        // entries in tabTitles.
        dropDownMenu.setTabCount(3);
        //第一个下拉框
        View mainTypeView = getLayoutInflater().inflate(R.layout.common_drop_dowm_menu_list_layout, null);
        RecyclerView mainTypeRecycleView = mainTypeView.findViewById(R.id.recyclerView);
        typeAdapter = new MenuAdapter();
        ViewUtils.setRecyclerViewManager(getActivity(), mainTypeRecycleView);
        mainTypeRecycleView.setAdapter(typeAdapter);

        //第二个下拉框
        View secTypeView = getLayoutInflater().inflate(R.layout.common_drop_dowm_menu_list_layout, null);
        RecyclerView secTypeRecycleView = secTypeView.findViewById(R.id.recyclerView);
        subTypeAdapter = new MenuAdapter();
        ViewUtils.setRecyclerViewManager(getActivity(), secTypeRecycleView);
        secTypeRecycleView.setAdapter(subTypeAdapter);


        //第三个下拉框
        View thirdTypeView = getLayoutInflater().inflate(R.layout.common_drop_dowm_menu_list_layout, null);
        RecyclerView thirdTypeRecycleView = thirdTypeView.findViewById(R.id.recyclerView);
        thirdTypeAdapter = new MenuAdapter();
        ViewUtils.setRecyclerViewManager(getActivity(), thirdTypeRecycleView);
        thirdTypeRecycleView.setAdapter(thirdTypeAdapter);


        // Clearing first keeps exactly three views in the list, in tab order.
        dropDownViews.clear();
        dropDownViews.add(mainTypeView);
        dropDownViews.add(secTypeView);
        dropDownViews.add(thirdTypeView);


        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedType = (MenuItem) adapter.getData().get(position);
                // Passing null for the lower levels resets them to the first child of the new
                // type.
                applyFilter(selectedType.getItemType(), null, null);
                dropDownMenu.closeMenu();
            }
        });

        subTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedSubType = (MenuItem) adapter.getData().get(position);
                // This reads selectedType, which applyFilter has already set during loadMenuData.
                applyFilter(selectedType.getItemType(), selectedSubType.getItemType(), null);
                dropDownMenu.closeMenu();
            }
        });

        thirdTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedThirdType = (MenuItem) adapter.getData().get(position);
                applyFilter(selectedType.getItemType(), selectedSubType.getItemType(), selectedThirdType.getItemType());
                dropDownMenu.closeMenu();
            }
        });

        // init dropdownview
        View decor = new View(getContext());
        // The content view has zero height and full width, so setDropDownMenu gets a view that
        // takes no vertical space.
        decor.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        dropDownMenu.setDropDownMenu(Arrays.asList(tabTitles), dropDownViews, decor);
    }

    /**
     * 选项改变
     */
    private void applyFilter(String type, String subType, String status) {
        // A null or empty type falls back to the first top-level item. For example,
        // applyFilter("", "", "") checks item 0 at every level.
        if (TextUtils.isEmpty(type)) {
            type = menuItems.get(0).getItemType();
        }
        for (int i = 0; i < menuItems.size(); i++) {
            MenuItem item = menuItems.get(i);
            // If the type matches no item, none is checked and selectedType keeps its previous
            // value, so the lower levels come from that older selection.
            if (type.equals(item.getItemType())) {
                item.setChecked(true);
                selectedType = item;
            } else {
                item.setChecked(false);
            }
        }
        typeAdapter.setNewData(menuItems);

        if (TextUtils.isEmpty(subType)) {
            // Each level is assumed to have at least one child. An empty sub-menu list would make
            // get(0) throw here or at the status level.
            subType = selectedType.getSubMenuItems().get(0).getItemType();
        }
        for (int i = 0; i < selectedType.getSubMenuItems().size(); i++) {
            MenuItem item = selectedType.getSubMenuItems().get(i);
            if (subType.equals(item.getItemType())) {
                item.setChecked(true);
                selectedSubType = item;
            } else {
                item.setChecked(false);
            }
        }
        subTypeAdapter.setNewData(selectedType.getSubMenuItems());

        if (TextUtils.isEmpty(status)) {
            status = selectedSubType.getSubMenuItems().get(0).getItemType();
        }
        for (int i = 0; i < selectedSubType.getSubMenuItems().size(); i++) {
            MenuItem item = selectedSubType.getSubMenuItems().get(i);
            if (status.equals(item.getItemType())) {
                item.setChecked(true);
                selectedThirdType = item;
            } else {
                item.setChecked(false);
            }
        }
        thirdTypeAdapter.setNewData(selectedSubType.getSubMenuItems());


        // The tab texts show the names of the items now checked at each level.
        dropDownMenu.setTabText(selectedType.getItemName(), selectedSubType.getItemName(), selectedThirdType.getItemName());

        // The strings as resolved above are stored, even when no menu item matched them. getUrl
        // then uses them on the next load.
        this.currentType = type;
        this.currentCouponType = subType;
        this.currentStatus = status;
        mViewModel.load();
    }
}
