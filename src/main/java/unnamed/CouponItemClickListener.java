/*
 * Toggles a coupon in the picker while keeping the screen's running totals in step.
 * currentCouponNum counts ticked deduction coupons, and currentRate sums the values of ticked rate
 * coupons. Unticking always succeeds, and ticking is refused with a toast when it would pass a
 * limit. Coupons of any other type toggle with no limit.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.MathContext;

import android.view.View;
import android.widget.AdapterView;

import com.sollelia.bean.Coupon;
import com.sollelia.ui.activity.PickCoupons;

/**
 * Ticks or unticks a coupon: deduction coupons (抵扣券) up to the number allowed, rate coupons (加息券) up to
 * the extra rate allowed.
 */
public class CouponItemClickListener implements AdapterView.OnItemClickListener {
	private final PickCoupons activity;

	public CouponItemClickListener(PickCoupons activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Coupon coupon = (Coupon) parent.getItemAtPosition(position);
		boolean deduction = "抵扣券".equalsIgnoreCase(coupon.getCouponType());
		boolean rate = "加息券".equalsIgnoreCase(coupon.getCouponType());
		if (coupon.isChecked()) {
			coupon.setChecked(false);
			if (deduction) {
				activity.currentCouponNum--;
			}
			if (rate) {
				activity.currentRate = activity.currentRate.subtract(new BigDecimal(coupon.getCouponValue()), MathContext.DECIMAL32);
			}
		} else if (deduction && activity.currentCouponNum >= activity.myCouponCountMax) {
			ToastUtil.show(activity, "最多可使用" + activity.myCouponCountMax + "张抵扣券");
			return;
		} else if (rate && activity.currentRate.add(new BigDecimal(coupon.getCouponValue()))
				.doubleValue() > activity.myCouponRateMax) {
			ToastUtil.show(activity, "加息幅度已达上限");
			return;
		} else {
			coupon.setChecked(true);
			if (deduction) {
				activity.currentCouponNum++;
			}
			if (rate) {
				activity.currentRate = activity.currentRate.add(new BigDecimal(coupon.getCouponValue()), MathContext.DECIMAL32);
			}
		}
		activity.couponListAdapter.notifyDataSetChanged();
	}
}
