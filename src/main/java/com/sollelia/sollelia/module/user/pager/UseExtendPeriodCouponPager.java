/*
 * Shows a bottom popup listing delay coupons and lets the user pick one, then reports the chosen
 * coupon id through customPagerListener. Calling setObj with a map that may hold a preselected
 * couponId starts the CouponViewModel request. When that request completes, couponListLiveData
 * (observed from initView) hands the list to setCouponData. setCouponData builds the adapter,
 * marks the first selection and binds the rows. Taps on a row's check view move the single
 * selection, and the confirm or "not use" buttons report getObj's value and dismiss the popup.
 */
package com.sollelia.sollelia.module.user.pager;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.b_2;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingViewHolder;
import com.sollelia.sollelia.module.lib.core.base.BasePager;
import com.sollelia.sollelia.module.lib.core.model.CouponBean;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.PagerPopupHelper;
import com.sollelia.sollelia.module.lib.core.widget.textview.StatusView;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.BindingVariables;
import com.sollelia.sollelia.module.user.databinding.ViewBottomPopupUseCouponBinding;
import com.sollelia.sollelia.module.user.viewmodel.CouponViewModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 类描述：选择延时券
 */

public class UseExtendPeriodCouponPager extends BasePager<ViewBottomPopupUseCouponBinding, CouponViewModel> implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Holds the list last delivered by the view model; the adapter shows these same CouponBean
     * objects, so setChecked on them changes what the rows render.
     */
    private ArrayList<CouponBean> coupons;
    /**
     * The one coupon currently marked; null means none, which getObj turns into an empty string.
     */
    private CouponBean selectedCoupon = null;
    /**
     * Popup handed in through setPagerInfo; it may stay null, in which case setCouponData skips
     * calling a() on it.
     */
    private b_2 mPopup;
    private BaseDatabindingAdapter adapter;
    private boolean isNewInit;

    public UseExtendPeriodCouponPager(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected void initView() {
        isNewInit = true;
        mViewDataBinding.titleText.setText("选择延时券");
        mViewDataBinding.rightText.setText("不使用");
        //不使用
        mViewDataBinding.rightText.setOnClickListener((View) -> {
            // Dropping the selection first makes getObj return an empty string, so the listener
            // learns that no coupon is used.
            clearCouponSelection();
            setResultValue();
            ((PagerPopupHelper) getReference()).dismiss();
        });
        //确认
        mViewDataBinding.confirmButton.setOnClickListener((v) -> {
            // Confirm reports whatever is selected at this moment, which is the initially marked
            // coupon if the user tapped nothing.
            setResultValue();
            ((PagerPopupHelper) getReference()).dismiss();
        });
        // Every delivery of the delay-coupon list (request type 4 in CouponViewModel) rebuilds the
        // list, the adapter and the selection.
        mViewModel.couponListLiveData.observe(activity, (list) -> setCouponData(list));
    }

    /**
     * 清除已选择的卡券
     */
    private void clearCouponSelection() {
        selectedCoupon = null;
    }

    /**
     * 保存选中的卡券id
     */
    private void setResultValue() {
        Object objExtra = getObj();
        if (objExtra != null) {
            // With no selection getObj returns an empty string, which passes this check, so the
            // "not use" path still reaches the listener.
            customPagerListener.doAction(objExtra);
        }
    }

    /**
     * 设置卡券
     *
     * @param list
     */
    private void setCouponData(ArrayList<CouponBean> list) {
        coupons = list;
        // A new adapter is created per delivery; rows bind coupon fields by hand besides the
        // data-binding variable, and the check view's selected state mirrors item.isChecked().
        adapter = new BaseDatabindingAdapter<CouponBean>(R.layout.user_item_usable_coupon, BindingVariables.coupon) {
            @Override
            protected void convert(BaseDatabindingViewHolder helper, CouponBean item) {
                super.convert(helper, item);
                helper.setText(R.id.tv_name, item.getDelayCouponDescription());
                helper.setText(R.id.tv_desc, item.getDelayCouponName());
                helper.setText(R.id.tv_type_name, item.getCouponTypeName());
                helper.setText(R.id.tv_time, item.getDelayCouponValidTime());

                StatusView statusView = helper.getView(R.id.sv_check_status);
                statusView.setSelected(item.isChecked());
                helper.setBackgroundRes(R.id.rl_coupon, R.mipmap.user_bg_privilege_coupon);
                // Registers the check view as a child click target, so taps reach onItemChildClick
                // with the row position.
                helper.addOnClickListener(R.id.sv_check_status);
                helper.setBackgroundRes(R.id.tv_type_name, R.mipmap.user_coupon_privilege);
            }
        };
        ViewUtils.setRecyclerViewManager(getBaseActivity(), mViewDataBinding.recyclerView);
        mViewDataBinding.recyclerView.setAdapter(adapter);
        mViewDataBinding.recyclerView.requestLayout();
        adapter.setOnItemChildClickListener(this);
        // Runs before setNewData so the chosen coupon already has its checked flag when the rows
        // are first bound.
        executeOnLoadFinish();
        adapter.setNewData(coupons);
        // a() is called on the popup only when setPagerInfo supplied one, and only after the data
        // is in place.
        if (mPopup != null) {
            mPopup.a();
        }
    }

    @Override
    public void setPagerInfo(Object obj) {
        mPopup = (b_2) obj;
    }

    @Override
    public void setObj(Object obj) {
        super.setObj(obj);
        // Passing the object also sends the request for usable delay coupons, so a list load
        // always follows setObj.
        mViewModel.loadAvailableCoupons();
    }

    @Override
    public Object getObj() {

        // Returns the selected coupon's delay coupon id, or an empty string when nothing is
        // selected; this is the value the listener receives.
        Object obj = "";
        if (null != selectedCoupon) {
            obj = selectedCoupon.getDelayCouponId();
        }
        return obj;
    }

    @Override
    protected Class getViewModelClass() {
        return CouponViewModel.class;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.view_bottom_popup_use_coupon;
    }

    /**
     * 数据加载完成后的操作
     */
    private void executeOnLoadFinish() {
        // Reads the preselected id from the inherited obj field, expected here to be a HashMap
        // with a String under couponId; the selection is rebuilt from scratch for every new list.
        String selectedId = (String) ((HashMap) obj).get("couponId");
        selectedCoupon = null;

        if (isNewInit) {
            isNewInit = false;
        }

        //如果传入的卡券id为空，默认选择第一个卡券，否则勾选对应的卡券
        if (StringUtils.isEmpty(selectedId)) {
            if (!coupons.isEmpty()) {
                coupons.get(0).setChecked(true);
                selectedCoupon = coupons.get(0);
            }
        } else {
            // Ids are compared as text through String.valueOf; every match gets its checked flag,
            // and if several matched, the last one would become selectedCoupon.
            for (CouponBean couponBean : coupons) {
                if (String.valueOf(couponBean.getDelayCouponId()).equals(selectedId)) {
                    couponBean.setChecked(true);
                    selectedCoupon = couponBean;
                }
            }
        }
    }

    /**
     * checkBox点击事件
     * 设置卡券状态的切换
     *
     * @param adapter  adapter
     * @param view     view
     * @param position position
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only one coupon stays checked: the previous one is unchecked before the tapped one is
        // marked, and tapping the already selected row leaves it selected. The full refresh
        // redraws both rows.
        CouponBean couponBean = (CouponBean) adapter.getItem(position);
        if (selectedCoupon != null) {
            selectedCoupon.setChecked(false);
        }
        selectedCoupon = couponBean;
        selectedCoupon.setChecked(true);
        adapter.notifyDataSetChanged();
    }
}
