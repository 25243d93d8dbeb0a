/*
 * Shows a bottom popup list of the coupons usable on an order, lets the user tick them under
 * per-type limits, and reports the choice back as a map. setObj takes a map holding "requestUrl"
 * and "couponIds" and asks CouponViewModel to load coupons. When its LiveData delivers,
 * setCouponData stores the limits and builds the adapter, and executeOnLoadFinish re-ticks the
 * coupons named in "couponIds". Selection state lives in the count fields, currentRate and
 * selectedCoupons, which onItemChildClick keeps in step with each CouponBean's checked flag. After
 * each accepted tap, and on either button, getObj turns that state into the result passed to
 * customPagerListener.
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
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.lib.core.widget.textview.StatusView;
import com.sollelia.sollelia.module.user.BindingVariables;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.ViewBottomPopupUseCouponBinding;
import com.sollelia.sollelia.module.user.model.UsableCouponBean;
import com.sollelia.sollelia.module.user.viewmodel.CouponViewModel;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 用户可使用优惠券
 */
public class UseCouponPager extends BasePager<ViewBottomPopupUseCouponBinding, CouponViewModel>
        implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Created in setCouponData; executeOnLoadFinish calls setNewData on it, so it must exist
     * before that call.
     */
    private BaseDatabindingAdapter adapter;
    /**
     * Limits copied from UsableCouponBean in setCouponData; onItemChildClick compares the current
     * counts and rate against them.
     */
    private int myReducedCouponCountMax;   //最大折扣券数量上限（订单级别）
    private double myCouponRateMax;     //最大增利券利率上限（订单级别）
    private int myCouponCountMax;    //最大抵扣券数量上限
    private int myTimeLimitCountMax; //最大限时增利券数量上限
    private int myTasteCountMax;     //最大体验金券数量上限
    /**
     * Per-type counts that executeOnLoadFinish resets and rebuilds and that onItemChildClick
     * raises on tick and lowers on untick. Qualification coupons are not counted.
     */
    private int currentReducedCouponNum;//当前选中的折扣券数量
    private int currentDiscountCouponNum;//当前选中的抵扣券数量
    private int currentTasteCouponNum;   //当前选中的体验金券数量
    private int currentTimeLimitCouponNum;   //当前选中的限时增利券数量
    /**
     * Sum of the values of all ticked COUPONS_PLUS and TIMELIMIT_COUPONS_PLUS coupons; getObj
     * formats it as the rate text, and onItemChildClick uses it to keep the two kinds apart.
     */
    private BigDecimal currentRate = new BigDecimal("0.0");         //当前选中的加息券利率
    private ArrayList<CouponBean> coupons;
    private b_2 mPopup;
    /**
     * Ticked coupons in the order they were ticked; each entry has its checked flag set to true.
     */
    private List<CouponBean> selectedCoupons = new ArrayList<>();
    /**
     * Ids taken from the first "couponIds" seen after initView; getObj compares the selection with
     * them to add the 最优方案 label.
     */
    private List<String> bestSelections = new ArrayList<>();
    /**
     * Set by initView and cleared by the first executeOnLoadFinish, so bestSelections is captured
     * once per opening and later reloads keep it.
     */
    private boolean isNewInit = false; //是否新开进入

    public UseCouponPager(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected void initView() {
        isNewInit = true;
        mViewDataBinding.titleText.setText("可使用优惠券");
        mViewDataBinding.rightText.setText("不使用");
        mViewDataBinding.rightText.setOnClickListener(view -> {
            // Clears first, so the result built by getObj keeps only the qualification coupons
            // that stay ticked.
            clearCouponSelection();
            setResultValue();
            ((PagerPopupHelper) getReference()).dismiss();
        });
        mViewDataBinding.confirmButton.setOnClickListener(view -> {
            setResultValue();
            ((PagerPopupHelper) getReference()).dismiss();
        });
        // Every value the view model posts rebuilds the adapter and restores the selection from
        // the map given to setObj.
        mViewModel.usableCouponLiveData.observe(activity, usableCouponBean -> setCouponData(usableCouponBean));
    }

    /**
     * 点击不使用时，先清空已选的优惠券的选择，没有选中的前提下，点击确定效果和不使用的效果一致。
     */
    private void clearCouponSelection() {
        //先要清除已选的优惠券的选择，思路：先加入临时集合，然后移除临时对象。注意选中的资质券不能清空哦。
        List<CouponBean> tempList = new ArrayList<>();
        // Removal is deferred to tempList because removing from selectedCoupons inside its own
        // for-each would throw ConcurrentModificationException. Qualification coupons are skipped,
        // so they stay ticked.
        for (CouponBean selectedCoupon : selectedCoupons) {
            if (!"COUPONS_QUALIFICATIONS".equals(selectedCoupon.getCouponType())) {
                selectedCoupon.setChecked(false);
                tempList.add(selectedCoupon);
            }
        }
        selectedCoupons.removeAll(tempList);
        currentRate = new BigDecimal("0.0");
    }

    private void setResultValue() {
        // getObj builds a new map on each call, so the listener receives the current selection.
        Object obj = getObj();
        if (obj != null) {
            customPagerListener.doAction(obj);
        }
    }

    /**
     * 组装普通优惠券数据
     *
     * @param usableCouponBean
     */
    private void setCouponData(UsableCouponBean usableCouponBean) {
        // The rate limit arrives as an int and is widened to double here.
        myReducedCouponCountMax = usableCouponBean.getMyReducedCountMax();
        myTimeLimitCountMax = usableCouponBean.getMyTimeLimitCountMax();
        myCouponCountMax = usableCouponBean.getMyCouponCountMax();
        myTasteCountMax = usableCouponBean.getMyTasteCountMax();
        myCouponRateMax = usableCouponBean.getMyCouponRateMax();
        coupons = usableCouponBean.getMyCoupon();
        // Binds each coupon row. The check icon mirrors isChecked and is registered as a child
        // click, so taps on it reach onItemChildClick.
        adapter = new BaseDatabindingAdapter<CouponBean>(R.layout.user_item_usable_coupon, BindingVariables.coupon) {
            @Override
            protected void convert(BaseDatabindingViewHolder helper, CouponBean item) {
                super.convert(helper, item);
                helper.setText(R.id.tv_name, item.getDisCouponValueForShow());
                helper.setText(R.id.tv_desc, item.getCouponName());
                helper.setText(R.id.tv_type_name, item.getDisCouponType());
                helper.setText(R.id.tv_time, item.getValidTimeEnd());
                helper.<StatusView>getView(R.id.sv_check_status).setSelected(item.isChecked());
                item.getCouponStatus();
                helper.setBackgroundRes(R.id.rl_coupon, R.mipmap.user_bg_my_coupon);
                helper.addOnClickListener(R.id.sv_check_status);
                // Picks the type badge background by couponType; any other type gets no badge
                // background set here.
                switch (item.getCouponType()) {
                    case "COUPONS_DISCOUNT":
                        helper.setBackgroundRes(R.id.tv_type_name, R.mipmap.user_coupon_discount);
                        break;
                    case "COUPONS_REDUCED":
                        helper.setBackgroundRes(R.id.tv_type_name, R.mipmap.user_coupon_reduced);
                        break;
                    case "COUPONS_QUALIFICATIONS":
                        helper.setBackgroundRes(R.id.tv_type_name, R.mipmap.user_coupon_qualifi);
                        break;
                    case "COUPONS_PLUS":
                        helper.setBackgroundRes(R.id.tv_type_name, R.mipmap.user_coupon_plus);
                        break;
                    case "TIMELIMIT_COUPONS_PLUS":
                        helper.setBackgroundRes(R.id.tv_type_name, R.mipmap.user_coupon_limit);
                        break;
                    case "COUPONS_DISCOUNT_EXPERIENCE":
                        helper.setBackgroundRes(R.id.tv_type_name, R.mipmap.user_coupon_experience);
                        break;
                }
            }
        };
        ViewUtils.setRecyclerViewManager(getBaseActivity(), mViewDataBinding.recyclerView);
        mViewDataBinding.recyclerView.setAdapter(adapter);
        mViewDataBinding.recyclerView.requestLayout();
        adapter.setOnItemChildClickListener(this);
        // Runs after the adapter is set up because it calls setNewData when ids are given. It runs
        // before the setNewData below, so the checked flags are already set when the rows bind.
        executeOnLoadFinish();
        adapter.setNewData(coupons);
        // mPopup is set only through setPagerInfo; if that was never called, this step is skipped.
        if (mPopup != null) {
            mPopup.a();
        }
    }

    @Override
    public void setPagerInfo(Object object) {
        // The object must be a b_2, or the cast throws ClassCastException.
        mPopup = (b_2) object;
    }

    @Override
    public void setObj(Object obj) {
        super.setObj(obj);
        // Expects a HashMap holding "requestUrl", used here, and "couponIds", which
        // executeOnLoadFinish reads later when the coupons arrive.
        HashMap<String, String> map = (HashMap) this.obj;
        String url = map.get("requestUrl");
        mViewModel.loadUsableCoupons(url);
    }

    @Override
    public Object getObj() {
        String str_coupon_effect = "";//优惠券效果描述
        String couponIds = "";               //优惠券id,用来传递
        String couponValue = "0";                //抵扣券或者折扣券的值，用来传递
        String experienceCouponValue = "0";      //体验金券累计金额
        // Default label when nothing is ticked; for example, 4 coupons give "4张可选".
        String str_usable_coupon = coupons.size() + "张可选";
        // Strips trailing zeros, then puts one back if only the dot remains. "1.50" becomes "1.5".
        // "0.0" becomes "0." and then "0.0", which parses to 0, so no rate text is added.
        String str_rate = currentRate.toPlainString().replaceAll("0+?$", "")   // 去掉多余的0
                .replaceAll("[.]$", ".0");  // 如最后一位是.则保留一位0

        //先看看是否有最优方案,思路：最优方案存的优惠券集合与已选中的优惠券集合长度一样，且优惠券id内容也一致。
        boolean luckyCard = bestSelections.size() == selectedCoupons.size();

        if (selectedCoupons != null && !selectedCoupons.isEmpty()) {
            StringBuilder temp = new StringBuilder();//优惠券id拼接
            StringBuilder str_coupon_rule = new StringBuilder();//优惠券效果描述拼接
            if (Double.parseDouble(str_rate) > 0) {
                str_coupon_rule.append("利率增加" + str_rate + "%  ");
            }
            for (CouponBean selectedCoupon : selectedCoupons) {
                // luckyCard started true only if both lists have the same size, and this clears it
                // on the first ticked id missing from bestSelections. With best ids 12 and 15,
                // ticking 15 then 12 still counts as the best plan; ticking 12 and 20 does not.
                if (luckyCard && !bestSelections.contains("" + selectedCoupon.getId())) {
                    luckyCard = false;
                }
                // Each id gets a trailing comma: 12 and 15 give "12,15,".
                temp.append(selectedCoupon.getId() + ",");
                if ("COUPONS_DISCOUNT".equalsIgnoreCase(selectedCoupon.getCouponType())) {
                    // Discount and reduced coupons share one running total, and each coupon
                    // appends a phrase showing the total so far. Values 5 then 10 yield "抵扣支付金额5元
                    // 抵扣支付金额15元  ".
                    couponValue = new BigDecimal(couponValue).add(new BigDecimal(selectedCoupon.getCouponValue()), MathContext.DECIMAL128).toPlainString();
                    str_coupon_rule.append("抵扣支付金额" + couponValue + "元  ");
                }
                if ("COUPONS_REDUCED".equalsIgnoreCase(selectedCoupon.getCouponType())) {
                    couponValue = new BigDecimal(couponValue).add(new BigDecimal(selectedCoupon.getCouponValue()), MathContext.DECIMAL128).toPlainString();
                    str_coupon_rule.append("抵扣支付金额" + couponValue + "元  ");
                }
                if ("COUPONS_DISCOUNT_EXPERIENCE".equalsIgnoreCase(selectedCoupon.getCouponType())) {
                    // Experience amounts are summed and then cut to two decimals with ROUND_DOWN,
                    // so 1.005 becomes 1.00. This sum only appears in the description text.
                    experienceCouponValue = new BigDecimal(experienceCouponValue).add(new BigDecimal(selectedCoupon.getCouponValue()), MathContext.DECIMAL128)
                            .setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
                    str_coupon_rule.append("使用体验金" + experienceCouponValue + "元  ");
                }
            }
            str_usable_coupon = "已选择" + selectedCoupons.size() + "张" + (luckyCard ? "(最优方案)" : "");
            // temp holds at least one id here because selectedCoupons is not empty, so dropping
            // the last character removes only the trailing comma.
            couponIds = temp.toString().substring(0, temp.length() - 1);
            str_coupon_effect = str_coupon_rule.toString();
        }

        // couponIds lists every ticked type, including rate and qualification coupons, while
        // couponValue sums only the discount and reduced coupons.
        Map<String, Object> map = new HashMap<>();
        map.put("str_coupon_effect", str_coupon_effect);
        map.put("couponIds", couponIds);
        map.put("couponValue", couponValue);
        map.put("str_usable_coupon", str_usable_coupon);
        return map;
    }

    @Override
    protected Class getViewModelClass() {
        return CouponViewModel.class;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.view_bottom_popup_use_coupon;
    }

    //优惠券选中回显控制(根据优惠券id）
    private void executeOnLoadFinish() {
        // The same map given to setObj; "couponIds" is a comma-joined id list such as "12,15".
        HashMap<String, String> map = (HashMap) this.obj;
        String couponIds = map.get("couponIds");

        //先重置优惠券数据，避免数据混乱
        currentDiscountCouponNum = 0;
        currentTasteCouponNum = 0;
        currentReducedCouponNum = 0;
        currentTimeLimitCouponNum = 0;
        currentRate = new BigDecimal("0.0");
        selectedCoupons.clear();

        // Only the first load after initView records the incoming ids as the best plan.
        if (isNewInit) {
            bestSelections = Arrays.asList(couponIds.split(","));
            isNewInit = false;
        }

        if (!StringUtils.isEmpty(couponIds)) {
            //先将已选优惠券回显
            String[] ids = couponIds.split(",");
            // Each coupon id is turned into a String with String.valueOf and compared with the
            // split text, so "12" matches id 12, and ids with no matching coupon are ignored.
            // Qualification coupons are ticked and listed but not counted.
            for (int i = 0; i < ids.length; i++) {
                for (CouponBean couponBean : coupons) {
                    if (String.valueOf(couponBean.getId()).equals(ids[i])) {
                        couponBean.setChecked(true);
                        selectedCoupons.add(couponBean);
                        if ("COUPONS_DISCOUNT".equalsIgnoreCase(couponBean.getCouponType())) {
                            currentDiscountCouponNum++;//当前选中的抵扣券
                        }
                        if ("COUPONS_REDUCED".equalsIgnoreCase(couponBean.getCouponType())) {
                            currentReducedCouponNum++;//当前选中的折扣券
                        }
                        if ("COUPONS_DISCOUNT_EXPERIENCE".equalsIgnoreCase(couponBean.getCouponType())) {
                            currentTasteCouponNum++;//当前选中的体验金券
                        }
                        if ("TIMELIMIT_COUPONS_PLUS".equalsIgnoreCase(couponBean.getCouponType())) {
                            currentTimeLimitCouponNum++;//当前选中的限时增利券
                            // Both plus kinds add their value to currentRate, so the limit checks
                            // on later taps start from the restored rate.
                            currentRate = currentRate.add(new BigDecimal(couponBean.getCouponValue()), MathContext.DECIMAL32);
                        }
                        if ("COUPONS_PLUS".equalsIgnoreCase(couponBean.getCouponType())) {
                            currentRate = currentRate.add(new BigDecimal(couponBean.getCouponValue()), MathContext.DECIMAL32);
                        }
                    }
                }
            }
            // Redraws the rows so restored ticks show; when the ids are empty, the setNewData in
            // setCouponData does this instead.
            adapter.setNewData(coupons);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // At most one type branch below matches an item. A branch that refuses shows a toast and
        // returns before any state changes, so the counts, currentRate, the checked flag and
        // selectedCoupons stay in step.
        CouponBean item = (CouponBean) adapter.getItem(position);
        if (!item.isChecked()) {
            // Discount and reduced coupons exclude each other, and each kind is also capped by its
            // own maximum: with myCouponCountMax 2 and two already ticked, a third is refused.
            if ("COUPONS_DISCOUNT".equalsIgnoreCase(item.getCouponType())) {
                if (currentReducedCouponNum > 0) {
                    ToastHelper.showText("折扣券不能和抵扣券同时使用");
                    return;
                } else if (currentDiscountCouponNum >= myCouponCountMax) {
                    ToastHelper.showText(String.format("该订单最多可使用%1$d张抵扣券", myCouponCountMax));
                    return;
                }
                currentDiscountCouponNum++;//当前选中的抵扣券
            }
            if ("COUPONS_REDUCED".equalsIgnoreCase(item.getCouponType())) {
                if (currentDiscountCouponNum > 0) {
                    ToastHelper.showText("折扣券不能和抵扣券同时使用");
                    return;
                } else if (currentReducedCouponNum >= myReducedCouponCountMax) {
                    ToastHelper.showText(String.format("该订单最多可使用%1$d张折扣券", myReducedCouponCountMax));
                    return;
                }
                currentReducedCouponNum++;//当前选中的折扣券
            }
            if ("COUPONS_DISCOUNT_EXPERIENCE".equalsIgnoreCase(item.getCouponType())) {
                if (currentTasteCouponNum >= myTasteCountMax) {
                    ToastHelper.showText(String.format("该订单最多可使用%1$d张体验金券", myTasteCountMax));
                    return;
                }
                currentTasteCouponNum++;//当前选中的体验金券
            }
            if ("TIMELIMIT_COUPONS_PLUS".equalsIgnoreCase(item.getCouponType())) {//限时加息券
                // A positive rate with no time-limited coupon ticked means plain plus coupons make
                // up that rate, which keeps the two kinds exclusive. Time-limited coupons are
                // capped by count, not by rate.
                if (currentRate.doubleValue() > 0 && currentTimeLimitCouponNum == 0) {
                    ToastHelper.showText("限时增利券与增利券不可同时使用");
                    return;
                } else if (currentTimeLimitCouponNum >= myTimeLimitCountMax) {
                    ToastHelper.showText(String.format("该订单最多可使用%1$d张限时增利券", myTimeLimitCountMax));
                    return;
                }
                currentTimeLimitCouponNum++;//当前选中的限时增利券
                currentRate = currentRate.add(new BigDecimal(item.getCouponValue()), MathContext.DECIMAL128);
            }
            if ("COUPONS_PLUS".equalsIgnoreCase(item.getCouponType())) {//普通加息券
                if (currentTimeLimitCouponNum > 0) {
                    ToastHelper.showText("限时增利券与增利券不可同时使用");
                    return;
                } else if (currentRate.add(new BigDecimal(item.getCouponValue()), MathContext.DECIMAL128).doubleValue() > myCouponRateMax) {
                    ToastHelper.showText(String.format("增利券累计使用上限为%1$s%%", String.valueOf(myCouponRateMax)));
                    return;
                }
                currentRate = currentRate.add(new BigDecimal(item.getCouponValue()), MathContext.DECIMAL128);
            }
        } else {
            // Unticking only reverses the count and rate changes and is never refused.
            if ("COUPONS_DISCOUNT".equalsIgnoreCase(item.getCouponType())) {
                currentDiscountCouponNum--;//当前选中的抵扣券
            }
            if ("COUPONS_REDUCED".equalsIgnoreCase(item.getCouponType())) {
                currentReducedCouponNum--;//当前选中的折扣券
            }
            if ("COUPONS_DISCOUNT_EXPERIENCE".equalsIgnoreCase(item.getCouponType())) {
                currentTasteCouponNum--;//当前选中的体验金券
            }
            if ("TIMELIMIT_COUPONS_PLUS".equalsIgnoreCase(item.getCouponType())) {//限时加息券
                currentTimeLimitCouponNum--;
                currentRate = currentRate.subtract(new BigDecimal(item.getCouponValue()), MathContext.DECIMAL128);
            }
            if ("COUPONS_PLUS".equalsIgnoreCase(item.getCouponType())) {//普通加息券
                currentRate = currentRate.subtract(new BigDecimal(item.getCouponValue()), MathContext.DECIMAL128);
            }
        }

        // Qualification coupons never toggle on tap, so they keep the state executeOnLoadFinish
        // gave them.
        if (!"COUPONS_QUALIFICATIONS".equals(item.getCouponType())) {
            item.setChecked(!item.isChecked());
            if (item.isChecked()) {
                selectedCoupons.add(item);
            } else {
                selectedCoupons.remove(item);
            }
        }
        // Redraws the rows and passes the updated result to the listener after every accepted tap.
        adapter.notifyDataSetChanged();
        setResultValue();
    }
}
