/*
 * Lists the available plans in a ListView that is built in code rather than inflated. setPlanList
 * supplies the data and setCurrentController the navigation controller; the controller must be set
 * before a row is tapped, because the click handler dereferences it. Tapping a row stores the
 * plan's id, name, joinRate and lock period as controller attributes, saves the id under "planId"
 * in the "config" preferences, records the product type on XSApplication and pushes the buy view.
 * Each row shows the lock period, expected rate, minimum amount, sales progress, status badge and
 * headcount.
 */
package com.sollelia.ui.TabSubViews;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.activity.XSApplication;
import com.sollelia.domain.model.HomePlan;
import com.sollelia.ui.baseView.AbsViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.BitmapUtil;
import com.sollelia.widget.RoundProgressBar;
import com.sollelia.sollelia.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class HomePlanFragment extends Fragment {
	/**
	 * Starts empty, so getCount returns 0 until setPlanList is called.
	 */
	private List<HomePlan> planList = new ArrayList<HomePlan>();
	private ListView mListView;
	private AbsViewController currentController;
	private HomePlanAdapter mHomePlanAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mListView = new ListView(getActivity());
		mListView.setDivider(null);
		// With the divider drawable removed, this height only leaves a transparent 10dp gap,
		// converted to pixels, between rows.
		mListView.setDividerHeight(BitmapUtil.dip2px(getActivity(), 10));
		mListView.setVerticalScrollBarEnabled(false);
		mListView.setCacheColorHint(Color.TRANSPARENT);
		mListView.setSelector(android.R.color.transparent);
		mHomePlanAdapter = new HomePlanAdapter();
		mListView.setAdapter(mHomePlanAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				MobclickAgent.onEvent(getActivity(), "loan_product_details");
				// The intent-letter and agreement views later read the plan id back from this key.
				currentController.setAtribute("AtributeFromView2BuyView",
						mHomePlanAdapter.getItem(position).id);

				SharedPreferences sp = getActivity().getSharedPreferences(
						"config", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("planId",
						mHomePlanAdapter.getItem(position).id);
				// commit writes synchronously, so the id is saved before the buy view is pushed.
				editor.commit();

				XSApplication.fromProductCenter2BuyInfo_productType = mHomePlanAdapter
						.getItem(position).productType;

				currentController.setAtribute("planName",
						mHomePlanAdapter.getItem(position).name);
				currentController.setAtribute("joinRate",
						mHomePlanAdapter.getItem(position).joinRate);
				currentController.setAtribute("lock_time",
						mHomePlanAdapter.getItem(position).baseLockPeriod);
				currentController.pushView(TabSubViewEnum.HOMETABBUYSUBVIEW);
			}
		});
		return mListView;
	}

	private class HomePlanAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return planList.size();
		}

		@Override
		public HomePlan getItem(int position) {
			return planList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = View.inflate(getActivity(),
					R.layout.new_home_plan_list_item, null);
			HomePlan homePlan = getItem(position);
			TextView day = (TextView) view.findViewById(R.id.day);
			TextView work_time = (TextView) view.findViewById(R.id.work_time);
			work_time.setText(homePlan.workTime + "起息");
			TextView expectedrate = (TextView) view
					.findViewById(R.id.expectedrate);
			expectedrate.setText(homePlan.expectedRate);
			TextView minbuyeramount = (TextView) view
					.findViewById(R.id.minbuyeramount);
			// The amount is truncated to an int, so 1000.5 shows as "1000元起购".
			minbuyeramount.setText(Float.valueOf(homePlan.minBuyerAmount)
					.intValue() + "元起购");
			TextView lock_time = (TextView) view.findViewById(R.id.lock_time);

			// 标记为planFlag的计划：缩小锁定期字号并隐藏"天"
			if (homePlan.planFlag) {
				// Every row is inflated fresh, so these changes need no reset in the non-flagged
				// case.
				lock_time.setTextSize(20);
				day.setVisibility(View.INVISIBLE);
			}

			// Any "天" already in the period text is stripped, because the separate day label
			// supplies it.
			lock_time.setText(homePlan.baseLockPeriod.replace("天", ""));
			RoundProgressBar mRoundProgressBar = (RoundProgressBar) view
					.findViewById(R.id.progress_bar);
			TextView progressLabel = (TextView) view
					.findViewById(R.id.progress_label);

			// joinRate is a fraction that is scaled to a percentage. For example, 0.857 gives 85.7
			// for the bar and "85%" in the label, because intValue truncates.
			float progress = new BigDecimal(homePlan.joinRate)
					.multiply(new BigDecimal(100)).floatValue();
			mRoundProgressBar.setProgress(progress);
			progressLabel.setText(Float.valueOf(progress).intValue() + "%");

			TextView plan_name = (TextView) view.findViewById(R.id.plan_name);
			plan_name.setText(homePlan.name);

			ImageView status = (ImageView) view.findViewById(R.id.status);
			// Plans that are open for investment get the normal badge, and all others get the
			// ended badge.
			if (homePlan.investmentCondition) {
				status.setBackgroundResource(R.drawable.normal);
			} else {
				status.setBackgroundResource(R.drawable.end);
			}
			TextView join_number = (TextView) view
					.findViewById(R.id.join_number);
			join_number.setText(homePlan.headcount + "人加入");

			return view;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mHomePlanAdapter != null) {
			// Redraws the rows on return, in case plan fields changed while the fragment was
			// hidden.
			mHomePlanAdapter.notifyDataSetChanged();
		}
		MobclickAgent.onEvent(getActivity(), "loan_product_list");// 友盟标签
	}

	@Override
	public void onPause() {
		HomeTabSubView.isGetResult = true;

		super.onPause();
	}

	public void setCurrentController(AbsViewController currentController) {
		this.currentController = currentController;
	}

	/**
	 * The list reference is kept as given, not copied. If the view does not exist yet,
	 * onCreateView's adapter picks up the list later.
	 */
	public void setPlanList(List<HomePlan> planList) {
		this.planList = planList;
		// mHomePlanAdapter still points to the first adapter, but clicks and onResume stay correct
		// because every HomePlanAdapter reads the fragment's planList field.
		if (mListView != null)
			mListView.setAdapter(new HomePlanAdapter());
	}
}
