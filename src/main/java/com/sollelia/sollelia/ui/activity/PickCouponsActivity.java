/*
 * Lets the user pick coupons for one order and sends the picks back to the caller. The starting
 * picks arrive as a parcelable list in the launching intent, and each list load fetches the
 * order's coupons together with per-type limits from the server. After every load,
 * executeOnLoadFinish resets the per-type counters and the summed rate and rebuilds them from the
 * picks. onItemClick checks each tap against those counters and limits before it toggles a coupon,
 * and finish writes the summed rate and the chosen list onto the launching intent as the result.
 */
package com.sollelia.sollelia.ui.activity;

import android.graphics.Color;
import android.os.Parcelable;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.model.bean.Coupon;
import com.sollelia.sollelia.ui.adapter.CommonAdapter;
import com.sollelia.sollelia.ui.adapter.ViewHolder;
import com.sollelia.sollelia.ui.base.BaseListActivity;
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;
import com.sollelia.sollelia.util.UserManager;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PickCouponsActivity extends BaseListActivity {

    /**
     * Coupons chosen so far; starts from the intent extra and is returned whole from finish.
     */
    private List<Coupon> selectedCoupons;

    /**
     * Replaced by a fresh list on every parseList call, so checked flags must be copied back onto
     * it from selectedCoupons after each load.
     */
    private ArrayList<Coupon> coupons;

    /**
     * Number of coupons of each type currently picked; these are compared against the matching
     * my*Max limits when a coupon is tapped.
     */
    private int currentDiscountCouponNum;
    private int currentTasteCouponNum;
    private int currentReducedCouponNum;
    private int currentTimeLimitCouponNum;
    /**
     * Sum of the values of the picked COUPONS_PLUS and TIMELIMIT_COUPONS_PLUS coupons.
     */
    private BigDecimal currentRate = new BigDecimal("0.0");

    /**
     * Limits for the order, all read from the server response in parseList.
     */
    private double myCouponRateMax;
    private int myCouponCountMax;
    private int myReducedCouponCountMax;
    private int myTimeLimitCountMax;
    private int myTasteCountMax;

    /**
     * Styles each row by couponType: both the name color and the background come from the type,
     * and only the background switches between its selected and default form. A type not listed
     * here changes neither.
     */
    @Override
    protected CommonAdapter<Coupon> getListAdapter() {
        return new CommonAdapter<Coupon>(this, R.layout.item_coupon) {
            @Override
            public void convert(ViewHolder holder, Coupon item) {
                View mCouponView = holder.getConvertView();
                holder.setText(R.id.tv_coupon_name, item.getDisCouponType());
                holder.setText(R.id.tv_coupon_describe, item.getCouponName());
                holder.setText(R.id.tv_coupon_time, item.getValidTimeEnd());
                holder.setText(R.id.tv_coupon_value, item.getDisCouponValue());
                holder.setVisible(R.id.tv_coupon_givef, false);

                if (item.isChecked()) {
                    if ("COUPONS_PLUS".equals(item.getCouponType())) {
                        holder.setTextColorRes(R.id.tv_coupon_name, R.color.red_ee3c5d);
                        mCouponView.setBackgroundResource(R.drawable.bg_coupon_red_selected);
                    } else if ("COUPONS_QUALIFICATIONS".equals(item.getCouponType())) {
                        holder.setTextColorRes(R.id.tv_coupon_name, R.color.green_3bcaa7);
                        mCouponView.setBackgroundResource(R.drawable.bg_coupon_green_selected);
                    } else if ("COUPONS_REDUCED".equals(item.getCouponType())) {
                        holder.setTextColorRes(R.id.tv_coupon_name, R.color.red_fd3e25);
                        mCouponView.setBackgroundResource(R.drawable.bg_coupon_zhe_selected);
                    } else if ("COUPONS_DISCOUNT".equals(item.getCouponType())) {
                        holder.setTextColorRes(R.id.tv_coupon_name, R.color.blue_52adff);
                        mCouponView.setBackgroundResource(R.drawable.bg_coupon_blue_selected);
                    } else if ("COUPONS_DISCOUNT_EXPERIENCE".equals(item.getCouponType())) {
                        holder.setTextColorRes(R.id.tv_coupon_name, R.color.orange_fd8a25);
                        mCouponView.setBackgroundResource(R.drawable.bg_coupon_orange_selected);
                    } else if ("TIMELIMIT_COUPONS_PLUS".equals(item.getCouponType())) {
                        holder.setTextColorRes(R.id.tv_coupon_name, R.color.purple_995ae9);
                        mCouponView.setBackgroundResource(R.drawable.bg_coupon_purple_selected);
                    }
                } else {
                    if ("COUPONS_PLUS".equals(item.getCouponType())) {
                        holder.setTextColorRes(R.id.tv_coupon_name, R.color.red_ee3c5d);
                        mCouponView.setBackgroundResource(R.drawable.bg_coupon_red_default);
                    } else if ("COUPONS_QUALIFICATIONS".equals(item.getCouponType())) {
                        holder.setTextColorRes(R.id.tv_coupon_name, R.color.green_3bcaa7);
                        mCouponView.setBackgroundResource(R.drawable.bg_coupon_green_default);
                    } else if ("COUPONS_REDUCED".equals(item.getCouponType())) {
                        holder.setTextColorRes(R.id.tv_coupon_name, R.color.red_fd3e25);
                        mCouponView.setBackgroundResource(R.drawable.bg_coupon_zhe_default);
                    } else if ("COUPONS_DISCOUNT".equals(item.getCouponType())) {
                        holder.setTextColorRes(R.id.tv_coupon_name, R.color.blue_52adff);
                        mCouponView.setBackgroundResource(R.drawable.bg_coupon_blue_default);
                    } else if ("COUPONS_DISCOUNT_EXPERIENCE".equals(item.getCouponType())) {
                        holder.setTextColorRes(R.id.tv_coupon_name, R.color.orange_fd8a25);
                        mCouponView.setBackgroundResource(R.drawable.bg_coupon_orange_default);
                    } else if ("TIMELIMIT_COUPONS_PLUS".equals(item.getCouponType())) {
                        holder.setTextColorRes(R.id.tv_coupon_name, R.color.purple_995ae9);
                        mCouponView.setBackgroundResource(R.drawable.bg_coupon_purple_default);
                    }
                }
            }
        };
    }

    /**
     * The header sits inside the list, so it takes adapter position 0 and coupons start at
     * position 1.
     */
    @Override
    protected void addHeader() {
        super.addHeader();
        TextView header = new TextView(this);
        header.setTextSize(12);
        header.setTextColor(Color.parseColor("#a1a5aa"));
        header.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        header.setPadding(40, 40, 40, 40);
        header.setText("可用优惠券如下，请点击选择：");
        mListView.addHeaderView(header);
    }

    /**
     * Reads the five limits before the coupon array, so the limits are set whenever a list is
     * returned; a missing key throws and no list is returned.
     */
    @Override
    protected ArrayList parseList(JSONObject array) throws Exception {
        myReducedCouponCountMax = array.getInt("myReducedCountMax");
        myTimeLimitCountMax = array.getInt("myTimeLimitCountMax");
        myCouponCountMax = array.getInt("myCouponCountMax");
        myTasteCountMax = array.getInt("myTasteCountMax");
        myCouponRateMax = array.getDouble("myCouponRateMax");
        coupons = new Gson().fromJson(array.getString("myCoupon"), new TypeToken<ArrayList<Coupon>>() {
        }.getType());
        return coupons;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    /**
     * Requests data on every onStart, so returning to this screen reloads the list and runs
     * executeOnLoadFinish again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        requestData(true);
    }

    /**
     * Cache key combines "myCoupon", mCatalog and the user id, so each user and catalog has its
     * own cached list.
     */
    @Override
    protected String getCacheKeyPrefix() {
        return new StringBuffer("myCoupon" + mCatalog).append(UserManager.getInstance(this).getUserId()).toString();
    }

    /**
     * Cancels any pending request tagged "HCZ" and then asks for this order's coupons, with
     * goodsType, amount and product_id from the intent as path segments; the response goes to the
     * base class's mHandler.
     */
    @Override
    protected void sendRequestData() {
        super.sendRequestData();
        NetManager.getInstance().cancelByTag("HCZ");
        NetManager.newRequest()
                .url(AppConfig.baseUrl + "/usercoupon/buy/"+ getIntent().getStringExtra("goodsType")+ "/list/" + getIntent().getStringExtra("amount")+"/"+getIntent().getStringExtra("product_id"))
                .context(this)
                .build().execute(mHandler);
    }

    /**
     * Reloaded coupons are new objects, so this restores their checked flags and recomputes the
     * counters from selectedCoupons. The reset to zero comes first; without it each reload would
     * add to the earlier counts. A picked coupon missing from the new list is neither checked nor
     * counted.
     */
    @Override
    protected void executeOnLoadFinish() {
        super.executeOnLoadFinish();
        currentDiscountCouponNum = currentTasteCouponNum = currentReducedCouponNum = currentTimeLimitCouponNum = 0;
        currentRate = new BigDecimal("0.0");
        for (int i = 0; i < selectedCoupons.size(); i++) {
            for(Coupon coupon:coupons){
                // Matches by id, so a picked coupon is recognized even when it is a different
                // object from the one in the list.
                if (coupon.getId() == selectedCoupons.get(i).getId()){
                    coupon.setChecked(true);
                    if ("COUPONS_DISCOUNT".equalsIgnoreCase(selectedCoupons.get(i).getCouponType())){
                        currentDiscountCouponNum++;
                    }

                    if ("COUPONS_REDUCED".equalsIgnoreCase(selectedCoupons.get(i).getCouponType())){
                        currentReducedCouponNum++;
                    }

                    if ("COUPONS_DISCOUNT_EXPERIENCE".equalsIgnoreCase(selectedCoupons.get(i).getCouponType())){
                        currentTasteCouponNum++;
                    }

                    if ("TIMELIMIT_COUPONS_PLUS".equalsIgnoreCase(selectedCoupons.get(i).getCouponType())){
                        currentTimeLimitCouponNum++;
                        // Both rate-bearing types add their value to currentRate, e.g. picks of
                        // 0.5 and 1.0 give 1.5.
                        currentRate = currentRate.add(new BigDecimal(selectedCoupons.get(i).getCouponValue()),MathContext.DECIMAL32);
                    }

                    if ("COUPONS_PLUS".equalsIgnoreCase(selectedCoupons.get(i).getCouponType())){
                        currentRate = currentRate.add(new BigDecimal(selectedCoupons.get(i).getCouponValue()),MathContext.DECIMAL32);
                    }

                }
            }
        }

    }

    /**
     * The intent extra may be absent, so selectedCoupons falls back to an empty list. coupons
     * starts empty as well, so executeOnLoadFinish can loop over both before any data has arrived.
     */
    @Override
    public void initView() {
        super.initView();
        setActionBarTitle("选择优惠券");
        selectedCoupons = getIntent().getParcelableArrayListExtra("com.sollelia.sollelia.Data_Set");
        if (selectedCoupons == null) {
            selectedCoupons = new ArrayList<>();
        }
        coupons = new ArrayList<>();

        mSwipeRefreshLayout.setPadding(20, 20, 20, 0);
        mListView.setDividerHeight(20);
        // Marks the list as having no paging.
        setNoPages(true);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Each rule check returns before the toggle at the end, so a refused tap changes neither the
     * counters, nor the rate, nor the selection.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        Coupon coupon = (Coupon) parent.getAdapter().getItem(position);
        // With a header added, the adapter returns null for the header's position, so a tap on the
        // header does nothing.
        if (coupon == null) {
            return;
        }

        if (!coupon.isChecked()) {

            // Discount and reduced coupons exclude each other, and each type is capped by its own
            // server limit. For example, with myCouponCountMax 1 and one discount coupon already
            // picked, a second one is refused with a message.
            if ("COUPONS_DISCOUNT".equalsIgnoreCase(coupon.getCouponType())) {
                if (currentReducedCouponNum > 0) {
                    DialogUtils.showMessage("折扣券不能和抵扣券同时使用");
                    return;
                }
                else if (currentDiscountCouponNum >= myCouponCountMax) {
                    DialogUtils.showMessage(String.format("该订单最多可使用%1$d张抵扣券", myCouponCountMax));
                    return;
                }
                currentDiscountCouponNum++;
            }

            if ("COUPONS_REDUCED".equalsIgnoreCase(coupon.getCouponType())) {
                if (currentDiscountCouponNum > 0) {
                    DialogUtils.showMessage("折扣券不能和抵扣券同时使用");
                    return;
                }
                else if (currentReducedCouponNum >= myReducedCouponCountMax) {
                    DialogUtils.showMessage(String.format("该订单最多可使用%1$d张折扣券", myReducedCouponCountMax));
                    return;
                }
                currentReducedCouponNum++;
            }

            if ("COUPONS_DISCOUNT_EXPERIENCE".equalsIgnoreCase(coupon.getCouponType())) {
                if (currentTasteCouponNum >= myTasteCountMax) {
                    DialogUtils.showMessage(String.format("该订单最多可使用%1$d张体验金券", myTasteCountMax));
                    return;
                }
                currentTasteCouponNum++;
            }

            if ("TIMELIMIT_COUPONS_PLUS".equalsIgnoreCase(coupon.getCouponType())) {
                // A rate above zero while no time-limit coupon is picked means plain plus coupons
                // are already in use, so a time-limit coupon is refused.
                if (currentRate.doubleValue() > 0 && currentTimeLimitCouponNum == 0) {
                    DialogUtils.showMessage("限时加息券与加息券不可同时使用");
                    return;
                }
                else if (currentTimeLimitCouponNum >= myTimeLimitCountMax) {
                    DialogUtils.showMessage(String.format("该订单最多可使用%1$d张限时加息券", myTimeLimitCountMax));
                    return;
                }
                currentTimeLimitCouponNum++;
                currentRate = currentRate.add(new BigDecimal(coupon.getCouponValue()), MathContext.DECIMAL128);
            }

            // Plus coupons are refused when any time-limit coupon is picked, or when the new total
            // would pass myCouponRateMax. Example: limit 2.0, current 1.5, coupon 1.0 gives 2.5,
            // which is refused; a 0.5 coupon gives exactly 2.0, which is allowed.
            if ("COUPONS_PLUS".equalsIgnoreCase(coupon.getCouponType())) {
                if (currentTimeLimitCouponNum > 0) {
                    DialogUtils.showMessage("限时加息券与加息券不可同时使用");
                    return;
                }
                else {
                    BigDecimal addValue = new BigDecimal(coupon.getCouponValue());
                    BigDecimal tempValue = currentRate.add(addValue, MathContext.DECIMAL128);
                    if (tempValue.doubleValue() > myCouponRateMax) {
                        DialogUtils.showMessage(String.format("加息券累计使用上限为%1$s%%", String.valueOf(myCouponRateMax)));
                        return;
                    }
                    currentRate = currentRate.add(new BigDecimal(coupon.getCouponValue()), MathContext.DECIMAL128);
                }
            }
            Log.d("coupon","fei Check currentRate = "+ currentRate);
        } else {
            if ("COUPONS_DISCOUNT".equalsIgnoreCase(coupon.getCouponType())) {
                currentDiscountCouponNum--;
            }

            if ("COUPONS_REDUCED".equalsIgnoreCase(coupon.getCouponType())) {
                currentReducedCouponNum--;
            }

            if ("COUPONS_DISCOUNT_EXPERIENCE".equalsIgnoreCase(coupon.getCouponType())) {
                currentTasteCouponNum--;
            }

            if ("TIMELIMIT_COUPONS_PLUS".equalsIgnoreCase(coupon.getCouponType())) {
                currentTimeLimitCouponNum--;
                currentRate = currentRate.subtract(new BigDecimal(coupon.getCouponValue()), MathContext.DECIMAL128);
            }

            if ("COUPONS_PLUS".equalsIgnoreCase(coupon.getCouponType())) {
                currentRate = currentRate.subtract(new BigDecimal(coupon.getCouponValue()), MathContext.DECIMAL128);
            }
            Log.d("coupon","shi Check currentRate = "+ currentRate);
        }

        // The toggle runs only after the counters have been adjusted; the coupon is then added to
        // or removed from selectedCoupons to match its new state.
        coupon.setChecked(!coupon.isChecked());

        if (coupon.isChecked()) {
            selectedCoupons.add(coupon);
        } else {
            // Uses List.remove, so the entry removed is the first one equal to this coupon under
            // Coupon's equals.
            selectedCoupons.remove(coupon);
        }
        // Redraws every row so the backgrounds show the new checked state.
        mAdapter.notifyDataSetInvalidated();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return true;
    }

    /**
     * The complete action just finishes; the result is built in finish.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        if (item.getItemId() == R.id.action_complete) {
            finish();
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * Both extras go onto the same launching intent, so the second setResult returns it with the
     * rate and the list together. The rate string loses its trailing zeros, and a bare trailing
     * dot becomes ".0": "1.50" gives "1.5", and "2.00" gives "2." and then "2.0".
     */
    @Override
    public void finish() {
        setResult(RESULT_OK, getIntent().putExtra("couponRate", currentRate.toPlainString().replaceAll("0+?$", "").replaceAll("[.]$", ".0")));
        setResult(RESULT_OK, getIntent().putParcelableArrayListExtra("com.sollelia.sollelia.Data_Set", (ArrayList<? extends Parcelable>) selectedCoupons));
        super.finish();
    }
}
