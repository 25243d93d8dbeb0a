/*
 * Lists the user's plan orders from the my/myup/investRecode answer as one text row per order, and
 * opens PlanDetalTActivity with the tapped order's id. PlanProductFragment inherits all of this
 * unchanged.
 */
package com.sollelia.ui.fragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.sollelia.ui.activity.PlanDetalTActivity;

/** The plans the user has joined, newest first; one opens its order's details. */
public class PlanProductRecordFragment extends ServerListFragment {
	/**
	 * Holds order ids in row order, so a tapped position maps to its order; it is rebuilt on every
	 * show.
	 */
	private final List<String> orderIds = new ArrayList<String>();

	@Override
	protected String path() {
		return "my/myup/investRecode";
	}

	@Override
	protected void show(JSONObject json) throws Exception {
		// Unlike the funds tab, a missing data object or orders array throws here, and the base
		// class leaves the list unchanged.
		JSONArray orders = json.getJSONObject("data").getJSONArray("orders");
		List<String> rows = new ArrayList<String>();
		orderIds.clear();
		for (int i = 0; i < orders.length(); i++) {
			JSONObject order = orders.getJSONObject(i);
			orderIds.add(order.optString("id"));
			rows.add(order.optString("planName") + "  " + order.optString("amount") + "元");
		}
		listView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, rows));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(getActivity(), PlanDetalTActivity.class);
		intent.putExtra("orderId", orderIds.get(position));
		startActivity(intent);
	}
}
