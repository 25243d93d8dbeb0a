/*
 * Shows expired coupons from the answer CouponActivity hands on. onCreateView builds the list and
 * registers this fragment as the activity's expired-coupons listener, and the activity then calls
 * onDataBack. Hosting it in any other activity makes the cast fail.
 */
package com.sollelia.ui.fragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.sollelia.ui.activity.CouponActivity;

/** The expired coupons tab of "my coupons": filled from the coupons answer that the screen hands on. */
public class OutDateCouponFragment extends Fragment implements CouponActivity.ExpiredCouponsDataListener {
	private ListView listView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		listView = new ListView(getActivity());
		((CouponActivity) getActivity()).setDataBackForExpiredConponsListener(this);
		return listView;
	}

	@Override
	public void onDataBack(JSONObject json) {
		// If data or expiredCoupons is absent, coupons is null, the loop adds nothing, and the
		// list is set empty. Each coupon reads as its name, two spaces, its value, then 元.
		JSONArray coupons = json.optJSONObject("data") == null ? null : json.optJSONObject("data").optJSONArray("expiredCoupons");
		List<String> rows = new ArrayList<String>();
		for (int i = 0; coupons != null && i < coupons.length(); i++) {
			JSONObject coupon = coupons.optJSONObject(i);
			rows.add(coupon.optString("couponName") + "  " + coupon.optString("couponValue") + "元");
		}
		// The adapter is only set while the fragment is attached, since it needs the activity as
		// context.
		if (getActivity() != null) {
			listView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, rows));
		}
	}
}
