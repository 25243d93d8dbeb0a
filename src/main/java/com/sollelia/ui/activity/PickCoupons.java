/*
 * Lets the user choose coupons for a purchase, identified by the "amount" and "planId" intent
 * extras, from the list the server reports as available. The list is fetched in onStart.
 * requestSuccess restores earlier choices by coupon id, counting deduction coupons and summing the
 * values of interest-raise coupons into currentRate. Between loads, the choice lives in each
 * Coupon's checked flag. finish collects the checked coupons and returns them together with the
 * rate in percent.
 */
package com.sollelia.ui.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.sollelia.app.SolleLiaApplication;
import com.sollelia.bean.Coupon;
import com.sollelia.ui.BaseActivity;
import com.sollelia.sollelia.R;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.CouponBackClickListener;
import unnamed.CouponDoneClickListener;
import unnamed.CouponItemClickListener;
import unnamed.HttpRequest;
import unnamed.NetworkCallbacks;

/**
 * 选择优惠券界面
 */
public class PickCoupons extends BaseActivity implements
		NetworkCallbacks.RequestCallback {
	public CouponListAdapter couponListAdapter;
	private ListView lv_coupons;
	private TextView tv_coupon_explaination;
	private List<Coupon> coupons;
	private List<Coupon> selectedCoupons;

	/**
	 * These are the server limits from the last reply, and they appear in the notice text.
	 */
	public int myCouponCountMax;
	public double myCouponRateMax;

	/**
	 * Recomputed from scratch on each load. currentCouponNum counts deduction coupons; currentRate
	 * sums interest-raise values, which finish multiplies by 100.
	 */
	public int currentCouponNum;
	public BigDecimal currentRate = new BigDecimal("0.0");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_pick_coupons);
		setTitle("选择优惠券");
		setLeftButton(R.drawable.selector_title_back, null,
				new CouponBackClickListener(PickCoupons.this));
		setRightButton(0, "完成",
				new CouponDoneClickListener(PickCoupons.this));

		// Earlier choices arrive under selectedCouponsKey; a missing extra becomes an empty list,
		// so the loops below need no null check.
		selectedCoupons = getIntent().getParcelableArrayListExtra(
				SolleLiaApplication.selectedCouponsKey);
		if (selectedCoupons == null) {
			selectedCoupons = new ArrayList<Coupon>();
		}

		coupons = new ArrayList<Coupon>();

		couponListAdapter = new CouponListAdapter();

		tv_coupon_explaination = (TextView) findViewById(R.id.tv_coupon_explaination);
		lv_coupons = (ListView) findViewById(R.id.lv_coupons);
		// The empty view shows whenever the list is empty, including before the first reply
		// arrives.
		lv_coupons.setEmptyView(findViewById(R.id.empty));
		lv_coupons.setAdapter(couponListAdapter);
		lv_coupons.setOnItemClickListener(new CouponItemClickListener(
				PickCoupons.this));
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every onStart, so returning to this screen reloads the list. The tag must match
		// the one requestSuccess checks.
		HttpRequest.request(
				PickCoupons.this,
				PickCoupons.this,
				ApiConfig.baseUrl
						+ "product/plan/buy/availableCoupons/"
						+ getIntent().getStringExtra("amount") + "/"
						+ getIntent().getStringExtra("planId"),
				"getAvailableCoupons");
	}

	@Override
	public void finish() {
		// The result is rebuilt from the checked flags, because requestSuccess empties
		// selectedCoupons after each load.
		selectedCoupons.clear();
		for (Coupon coupon : coupons) {
			if (coupon.isChecked()) {
				selectedCoupons.add(coupon);
			}
		}
		// Both extras go onto the same launching Intent, so the second setResult returns an intent
		// that also carries the rate. For example, a rate of 0.015 times 100 gives "1.500";
		// trailing zeros are stripped to "1.5", and a bare trailing point such as "2." becomes
		// "2.0".
		setResult(
				RESULT_OK,
				getIntent().putExtra(
						"couponRate",
						currentRate.multiply(new BigDecimal("100"), MathContext.DECIMAL128)
								.toPlainString()
								.replaceAll("0+?$", "")
								.replaceAll("[.]$", ".0")));
		setResult(
				RESULT_OK,
				getIntent().putParcelableArrayListExtra(SolleLiaApplication.selectedCouponsKey,
						(ArrayList<? extends Parcelable>) selectedCoupons));
		super.finish();
	}

	@Override
	public void requestSuccess(JSONObject data, String tag) {
		if ("getAvailableCoupons".equalsIgnoreCase(tag)) {
			SolleLiaApplication app = SolleLiaApplication.from(getApplication());
			try {
				// On a repeated load the selection is taken from the checked flags of the coupons
				// loaded so far, so the user's choices carry over to the fresh list.
				if (!coupons.isEmpty()) {
					selectedCoupons.clear();
					for (Coupon coupon : coupons) {
						if (coupon.isChecked()) {
							selectedCoupons.add(coupon);
						}
					}
				}
				// The counters are reset before the matching loop, so a reload does not add onto
				// the previous totals.
				currentCouponNum = 0;
				currentRate = new BigDecimal("0.0");
				myCouponCountMax = data.getJSONObject("data")
						.getInt("myCouponCountMax");
				myCouponRateMax = data.getJSONObject("data").getDouble(
						"myCouponRateMax");
				coupons = app.parseList(data.getJSONObject("data")
						.getString("myCoupon"), Coupon[].class);

				// Ids are compared ignoring case. Each match checks the fresh coupon and adds to
				// the count or the rate, depending on the selected entry's type.
				for (int i = 0; i < selectedCoupons.size(); i++) {
					for (Coupon coupon : coupons) {
						if (coupon.getId().equalsIgnoreCase(
								selectedCoupons.get(i).getId())) {
							coupon.setChecked(true);
							if ("抵扣券".equalsIgnoreCase(selectedCoupons.get(i)
									.getCouponType())) {
								currentCouponNum++;
							}
							if ("加息券".equalsIgnoreCase(selectedCoupons.get(i)
									.getCouponType())) {
								// DECIMAL32 keeps seven significant digits in the running sum.
								currentRate = currentRate.add(new BigDecimal(
										selectedCoupons.get(i).getCouponValue()),
										MathContext.DECIMAL32);
							}
						}
					}
				}

				// Cleared once the checked flags hold the choice; finish rebuilds the list from
				// them.
				selectedCoupons.clear();
				// The notice shows the maximum rate as a percentage, along with the maximum coupon
				// count.
				tv_coupon_explaination.setText(String.format(
						getResources().getString(R.string.coupon_notice),
						String.valueOf(myCouponRateMax * 100), myCouponCountMax));
				couponListAdapter.notifyDataSetChanged();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void requestException(int statusCode, JSONObject responseBody,
			String tag) {
	}

	public class CouponListAdapter extends BaseAdapter {
		CouponListAdapter() {
		}

		@Override
		public int getCount() {
			// Reads the activity's current list, so reassigning coupons in requestSuccess and then
			// calling notifyDataSetChanged is enough to refresh the rows.
			return coupons.size();
		}

		@Override
		public Object getItem(int position) {
			return coupons.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CouponViewHolder holder;

			// Each row is inflated once and its views are cached in a holder stored as the tag;
			// recycled rows reuse that holder.
			if (convertView == null) {
				holder = new CouponViewHolder();
				convertView = View.inflate(PickCoupons.this,
						R.layout.item_coupon, null);
				// a row layout shared with the middle version shows only this version's views
				com.sollelia.util.Utility.hideOtherVersionsViews(convertView, "middleB");
				holder.tv_coupon_name = (TextView) convertView
						.findViewById(R.id.tv_coupon_name);
				holder.tv_coupon_type = (TextView) convertView
						.findViewById(R.id.tv_coupon_type);
				holder.tv_coupon_num = (TextView) convertView
						.findViewById(R.id.tv_coupon_num);
				holder.cb_check_state = (CheckBox) convertView
						.findViewById(R.id.cb_check_state);

				convertView.setTag(holder);
			} else {
				holder = (CouponViewHolder) convertView.getTag();
			}
			// The check state is set on every bind, so a recycled row never shows the previous
			// item's state.
			holder.cb_check_state.setChecked(coupons.get(position).isChecked());

			holder.tv_coupon_name.setText(coupons.get(position).getCouponName());
			holder.tv_coupon_type.setText(coupons.get(position).getCouponType());
			holder.tv_coupon_num.setText(coupons.get(position).getDisCouponValue());

			return convertView;
		}
	}

	/**
	 * Caches the views of one row so getView does not look them up again.
	 */
	class CouponViewHolder {
		public TextView tv_coupon_name;
		public TextView tv_coupon_type;
		public TextView tv_coupon_num;
		public CheckBox cb_check_state;
	}
}
