/*
 * Lists the user's funds from the my/myup/investRecode answer as one text row per fund, and opens
 * FundDetailTActivity for a tapped row. show fills fundCodes in the same order as the rows, so
 * onItemClick can look up a code by position.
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

import com.sollelia.ui.activity.FundDetailTActivity;

/** The funds tab of "my account": the funds the user holds; one opens its holding. */
public class LoanProductFragment extends ServerListFragment {
	/**
	 * Index i holds the fundCode of row i. The list is cleared on each show so that codes stay
	 * aligned with the new rows.
	 */
	private final List<String> fundCodes = new ArrayList<String>();

	@Override
	protected String path() {
		return "my/myup/investRecode";
	}

	@Override
	protected void show(JSONObject json) throws Exception {
		JSONArray funds = json.getJSONObject("data").optJSONArray("funds");
		List<String> rows = new ArrayList<String>();
		fundCodes.clear();
		// A missing funds array yields no rows, so the empty line shows. Each row reads as the
		// name, two spaces, the amount, then 元.
		for (int i = 0; funds != null && i < funds.length(); i++) {
			JSONObject fund = funds.getJSONObject(i);
			fundCodes.add(fund.optString("fundCode"));
			rows.add(fund.optString("fundName") + "  " + fund.optString("amount") + "元");
		}
		listView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, rows));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(getActivity(), FundDetailTActivity.class);
		intent.putExtra("fundCode", fundCodes.get(position));
		startActivity(intent);
	}
}
