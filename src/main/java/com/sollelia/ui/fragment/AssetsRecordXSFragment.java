/*
 * Lists plan fund records from the record/planFundsRecord/1 path: the base class fetches the
 * answer, and show turns the data array into AssetsRecordXS objects for the adapter.
 */
package com.sollelia.ui.fragment;

import org.json.JSONObject;

import com.sollelia.app.SolleLiaApplication;
import com.sollelia.bean.AssetsRecordXS;
import com.sollelia.ui.adapter.AssetsRecordPlanAdapter;

/** The plan tab of the fund records: money into and out of the user's plans. */
public class AssetsRecordXSFragment extends ServerListFragment {

	@Override
	protected String path() {
		return "record/planFundsRecord/1";
	}

	@Override
	protected void show(JSONObject json) throws Exception {
		// A missing data array throws, and the list keeps its old contents.
		listView.setAdapter(new AssetsRecordPlanAdapter(getActivity(), SolleLiaApplication.from(getActivity())
				.parseList(json.getJSONArray("data").toString(), AssetsRecordXS[].class)));
	}
}
