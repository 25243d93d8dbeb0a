/*
 * Shows a paged, pull-to-refresh list of records together with a total amount. refreshNetData
 * resets pageNumber and requests page 1, and onLoadMore requests the next page, ten records per
 * page. onFinished replaces the rows for page 1 and appends them for later pages, stops the
 * matching spinner and enables load-more only while full pages arrive. When a request fails or
 * returns no rows, pageNumber is stepped back so the same page is requested again.
 */
package com.sollelia.ui.TabSubViews;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.util.MyUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.widget.NewXListView;
import com.sollelia.sollelia.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AssetsPlanRecoderFragment extends Fragment implements
		WebRequestTask.WebRequestCallbackInfc, NewXListView.IXListViewListener {

	/**
	 * One row: data is the createTime date as year-month-day text, count is the amount and des is
	 * the typeString.
	 */
	public class PlanRecoder {
		public PlanRecoder(String data, String count, String des) {
			super();
			this.data = data;
			this.count = count;
			this.des = des;
		}

		public String data;

		public String count;

		public String des;
	}

	private AbsTabViewController currentController;

	/**
	 * 
	 * 设置页面跳转控制器
	 * @param currentController
	 */
	public void setCurrentController(AbsTabViewController currentController) {
		this.currentController = currentController;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View fView = inflater.inflate(R.layout.assets_plan_recoder_fragment,
				null, false);

		((TextView) fView.findViewById(com.seltadex.sdk.v2.R.id.title)).setText("债权资产");

		fundRecoderNumber = (TextView) fView.findViewById(R.id.fund_number);

		mListView = (NewXListView) fView.findViewById(R.id.listview);
		// Pull-down and pull-up gestures call back into onRefresh and onLoadMore.
		mListView.setXListViewListener(this);

		fund_number = (TextView) fView.findViewById(R.id.fund_number);

		// Created once and bound to planRecoderList, so later loads only need
		// notifyDataSetChanged.
		mMyAdapter = new MyAdapter();

		mListView.setAdapter(mMyAdapter);

		return fView;
	}

	class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return planRecoderList.size();
		}

		@Override
		public PlanRecoder getItem(int position) {
			return planRecoderList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = View.inflate(getActivity(),
						R.layout.assets_recoder_item, null);
			}

			PlanRecoder mPlanRecoder = getItem(position);

			TextView des = (TextView) convertView.findViewById(R.id.des);
			TextView data = (TextView) convertView.findViewById(R.id.data);
			TextView count = (TextView) convertView.findViewById(R.id.count);

			des.setText(mPlanRecoder.des);
			data.setText(mPlanRecoder.data);
			count.setText(mPlanRecoder.count);

			return convertView;
		}

	}

	private NewXListView mListView;

	private List<PlanRecoder> planRecoderList = new ArrayList<PlanRecoder>();

	private final int PLAN_TAG = 0;

	private MyAdapter mMyAdapter;

	private TextView fundRecoderNumber;

	/**
	 * The 1-based page last requested, and 0 before the first load. Example: pages 1 and 2 are
	 * loaded, so it is 2; load-more makes it 3; an empty reply puts it back to 2.
	 */
	private int pageNumber;

	private TextView fund_number;

	@Override
	public void onPreExecute(WebRequestTask wtk) {
	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		System.out.println();

		if (tag == PLAN_TAG) {

			JSONObject obj = result.result;

			// The total is updated even when the page itself turns out to be empty.
			fund_number.setText(obj.getString("totalAmount"));
			JSONArray array = obj.getJSONArray("list");
			// Undo the increment from loadNextPageData. Both spinners are stopped because either
			// gesture may have started this request.
			if (array == null || array.size() <= 0) {
				pageNumber--;
				mListView.stopLoadMore();
				mListView.stopRefresh();
				MyUtil.showSpecToast(getActivity(),
						"暂无计划数据");
				return;
			}

			// Page 1 replaces the rows; any other page appends to them.
			if (pageNumber == 1) {
				planRecoderList.clear();
				mListView.stopRefresh();
			} else {
				mListView.stopLoadMore();
			}

			Iterator<Object> iter = array.iterator();

			while (iter.hasNext()) {

				JSONObject json = (JSONObject) iter.next();

				PlanRecoder mPlanRecoder = buildModel(json);

				planRecoderList.add(mPlanRecoder);
			}
			// A short page is the last one, because ten are asked for. Example: 25 records come as
			// 10, 10 and 5, so the third reply turns off load-more. An exact multiple of ten ends
			// instead through the empty-reply branch above.
			if (array.size() < 10) {
				mListView.setPullLoadEnable(false);
				MyUtil.showSpecToast(getActivity(), "计划数据已全部加载");
			}else{
				mListView.setPullLoadEnable(true);
			}

			mMyAdapter.notifyDataSetChanged();
			// Only a refresh of page 1 jumps back to the top.
			if (pageNumber == 1) {
				mListView.setSelection(0);
			}
		}
	}

	private PlanRecoder buildModel(JSONObject o) {
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		PlanRecoder mPlanRecoder = new PlanRecoder(
				format.format(o.getDate("createTime")),
				o.getString("amount"), o.getString("typeString"));
		return mPlanRecoder;
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		// Stops whichever spinner belongs to the failed page, then undoes the page increment so a
		// retry asks for the same page.
		MyUtil.showSpecToast(getActivity(),
				"计划数据加载错误");
		
		if (pageNumber == 1) {
			mListView.stopRefresh();
		} else {
			mListView.stopLoadMore();
		}
		
		pageNumber--;

	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
		// The task has told the user already; the spinner and the counter are put back as above.
		if(pageNumber == 1){
			mListView.stopRefresh();
		}else{
			mListView.stopLoadMore();
		}
		pageNumber--;
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {

	}

	@Override
	public void handleResult(WebRequestTask wtk, Object o, int tag) {

	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}

	@Override
	public void onRefresh() {
		refreshNetData(getActivity());
	}

	@Override
	public void onLoadMore() {
		loadNextPageData(getActivity());
	}

	/**
	 * Starting from 0 makes loadNextPageData request page 1.
	 */
	public void refreshNetData(Context context) {
		pageNumber = 0;
		loadNextPageData(context);
	}

	private void loadNextPageData(Context context) {
		pageNumber++;
		// Page size and page number are sent as strings; whether this is page 1 is passed as the
		// second argument.
		NetServiceManager.obtainInvestHistory(context,
				pageNumber == 1, false,
				"正在努力加载数据...", this, PLAN_TAG, null,
				"10", String.valueOf(pageNumber));
	}
}
