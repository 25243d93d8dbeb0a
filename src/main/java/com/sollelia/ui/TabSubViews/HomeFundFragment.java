/*
 * Shows a list of funds in a ListView built in code rather than from a layout. The list arrives
 * through setFundList, and onResume refreshes the adapter. Tapping a row stores that fund's code
 * and name on the controller under the keys the detail view reads, then pushes the next view.
 * setCurrentController must be called before any row is tapped.
 */
package com.sollelia.ui.TabSubViews;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.domain.model.HomeFund;
import com.sollelia.ui.baseView.AbsViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.BitmapUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.sollelia.R;

import java.util.ArrayList;
import java.util.List;

public class HomeFundFragment extends Fragment{

	private ListView mListView;
	private AbsViewController currentController;
	private HomeFundAdapter mHomeFundAdapter;
	/**
	 * Replaced as a whole by setFundList; the adapter reads this field directly.
	 */
	private List<HomeFund> fundList = new ArrayList<HomeFund>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mListView = new ListView(getActivity());
		mListView.setCacheColorHint(0);
		mListView.setDivider(null);
		mListView.setSelector(android.R.color.transparent);
		mListView.setVerticalScrollBarEnabled(false);
		// The divider is cleared, and its height converted from 10dp to pixels becomes the gap
		// between rows.
		mListView.setDividerHeight(BitmapUtil.dip2px(getActivity(), 10));
		mHomeFundAdapter = new HomeFundAdapter();
		mListView.setAdapter(mHomeFundAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// The click position indexes into fundList through the adapter.
				currentController.setAtribute("fundCode", mHomeFundAdapter.getItem(arg2).fundCode);
				currentController.setAtribute("fundName", mHomeFundAdapter.getItem(arg2).zhName);
				currentController.pushView(TabSubViewEnum.HOMETABBUYFUNDSSUBVIEW);
			}
		});
		return mListView;
	}

	private class HomeFundAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return fundList.size();
		}

		@Override
		public HomeFund getItem(int position) {
			return fundList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A fresh row is inflated on every call, and convertView is not reused.
			View view = View.inflate(getActivity(), R.layout.new_home_fund_list_item, null);
			HomeFund homeFund = getItem(position);
			TextView fundName = (TextView) view.findViewById(R.id.plan_name);
			TextView joinNumber = (TextView) view.findViewById(R.id.join_number);
			TextView expectedrate = (TextView) view.findViewById(R.id.expectedrate);
			TextView minbuyeramount = (TextView) view.findViewById(R.id.minbuyeramount);
			TextView ten_thousand_income = (TextView) view.findViewById(R.id.ten_thousand_income);
			TextView view1 = (TextView) view.findViewById(R.id.lock_time);
			TextView is_demand = (TextView) view.findViewById(R.id.is_demand);
			is_demand.setText(homeFund.buyBankRate);
			fundName.setText(homeFund.zhName);
			ten_thousand_income.setText(StringUtil.formatFloatStr(homeFund.tenThousandIncome, 2));
			joinNumber.setText(homeFund.headcount + "人申购");
			expectedrate.setText(homeFund.percentSevenDays);
			// rapidRedeem is parsed as a float and cut to an int, e.g. "100.0" becomes "100元起投".
			minbuyeramount.setText(Float.valueOf(homeFund.rapidRedeem).intValue()+"元起投");
			return view;
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		if(mHomeFundAdapter != null)
			mHomeFundAdapter.notifyDataSetChanged();
		MobclickAgent.onEvent(getActivity(), "fund_product_list");
	}

	/**
	 * Returns false if called before onCreateView. The list is still stored, and the adapter shows
	 * it once the view is built. Otherwise the adapter is notified and set again, then true is
	 * returned.
	 */
	public boolean setFundList(List<HomeFund> fundList) {
		this.fundList = fundList;
		if(mListView != null) {
			if(mHomeFundAdapter != null)
				mHomeFundAdapter.notifyDataSetChanged();
			mListView.setAdapter(mHomeFundAdapter);
			return true;
		}
		return false;
	}

	public void setCurrentController(AbsViewController currentController) {
		this.currentController = currentController;
	}

}
