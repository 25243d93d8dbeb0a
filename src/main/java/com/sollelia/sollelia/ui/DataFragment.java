/*
 * Shows the platform's latest daily figures in three text views. onCreateView inflates the pane
 * and keeps the views. Each onResume asks NetServiceManager's data center for the figures, with
 * this fragment as the callback. onFinished then writes the last entry of the answer's "list" into
 * the views. Only onFinished and getCallback do any work; failed, cancelled or other callbacks
 * leave the views as they were.
 */
package com.sollelia.sollelia.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sollelia.sollelia.R;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;

/**
 * The home page's third pane: the platform's figures (investors, interest paid, total amount) of the latest day the
 * data center reports; loaded each time the pane is shown.
 */
public class DataFragment extends Fragment implements WebRequestTask.WebRequestCallbackInfc {
	/**
	 * Tag of the only request this fragment makes; onFinished does not check it, since no other
	 * answer arrives here.
	 */
	private static final int DATA_TAG = 0;
	private TextView headcount;
	private TextView interest;
	private TextView amount;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_data, container, false);
		headcount = (TextView) v.findViewById(R.id.tv_headcount);
		interest = (TextView) v.findViewById(R.id.tv_interest);
		amount = (TextView) v.findViewById(R.id.tv_amount);
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Skipped while detached, because the request needs the activity as its context.
		if (getActivity() != null) {
			NetServiceManager.dataCenter(getActivity(), false, true, "", this, DATA_TAG);
		}
	}

	@Override
	public void onFinished(WebRequestTask task, WebResponse result, int tag) {
		// A missing result or a missing list leaves the views unchanged.
		JSONArray list = result.result == null ? null : result.result.getJSONArray("list");
		// headcount is null until onCreateView has run, so an answer that arrives before the views
		// exist is dropped.
		if (list == null || list.isEmpty() || headcount == null) {
			return;
		}
		// The last entry is taken: with three entries, size 3 gives index 2.
		JSONObject last = list.getJSONObject(list.size() - 1);
		headcount.setText("投资人数：" + last.getIntValue("headcount") + "人");
		interest.setText("累计收益：" + last.getString("totalinterest") + "元");
		amount.setText("累计成交：" + last.getString("totallimit") + "元");
	}

	@Override
	public void onException(WebRequestTask task, WebException exception, int tag) {
	}

	@Override
	public void onCanceled(WebRequestTask task, int tag) {
	}

	@Override
	public void onPreExecute(WebRequestTask task) {
	}

	@Override
	public void handleResult(WebRequestTask task, Object result, int tag) {
	}

	@Override
	public void onCommenException(WebRequestTask task, WebException exception, int tag) {
	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return this;
	}
}
