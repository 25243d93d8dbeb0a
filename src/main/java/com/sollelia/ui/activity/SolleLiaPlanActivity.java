/*
 * Shows a plan screen whose list always has seven rows, each inflated from the plan item layout
 * with no per-row data bound.
 */
package com.sollelia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.sollelia.ui.BaseActivity;
import com.sollelia.ui.widget.ProgressChart;
import com.sollelia.sollelia.R;

import unnamed.PlanBackClickListener;

public class SolleLiaPlanActivity extends BaseActivity {
	
	private ListView mListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sollelia_plan_list);
		setTitle("向上计划");
		setLeftButton(R.drawable.selector_title_back, "", new PlanBackClickListener(this));
		
		initView();
	}

	private void initView() {
		mListView = (ListView) findViewById(R.id.sollelia_plan_listview);
		mListView.setAdapter(new PlanAdapter());
	}
	
	class PlanAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// The row count is fixed at seven and does not depend on any data set.
			return 7;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row is returned as it is, and a new row is inflated only when the list
			// has none to reuse.
			if (convertView == null) {
				convertView = View.inflate(SolleLiaPlanActivity.this, R.layout.item_plan_home, null);
			}
			ProgressChart pcChart = (ProgressChart) convertView.findViewById(R.id.pc_join_rate);
			return convertView;
		}
		
	}
}
