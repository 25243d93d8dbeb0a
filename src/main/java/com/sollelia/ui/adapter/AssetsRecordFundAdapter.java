/*
 * Builds list rows for a list of AssetsRecordFund entries. Each new row inflates
 * item_assets_record_fund and caches its five TextViews in a ViewHolder stored as the view's tag,
 * so a recycled row only has its text rebound. The adapter keeps the caller's list by reference,
 * so getCount and getView read whatever that list holds at the moment. After setRecords, or any
 * change made to the list, the caller has to call notifyDataSetChanged before the ListView
 * redraws.
 */
package com.sollelia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sollelia.bean.AssetsRecordFund;
import com.sollelia.util.StringUtil;
import com.sollelia.sollelia.R;

import java.util.List;

public class AssetsRecordFundAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInfalter;

	/**
	 * Shared with the caller, not copied; getRecords returns this same reference, so changes made
	 * through it change what the rows show.
	 */
	private List<AssetsRecordFund> records;

	public AssetsRecordFundAdapter(Context context,
			List<AssetsRecordFund> records) {
		mContext = context;
		mInfalter = LayoutInflater.from(context);
		this.records = records;
	}

	public List<AssetsRecordFund> getRecords() {
		return records;
	}

	/**
	 * Only swaps the reference and does not notify the list, so rows already on screen keep their
	 * old content until notifyDataSetChanged is called.
	 */
	public void setRecords(List<AssetsRecordFund> records) {
		this.records = records;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder mViewHolder;
		// A non-null convertView is taken to be a row this adapter inflated earlier, so its tag is
		// cast straight to ViewHolder without a check.
		if (convertView == null) {

			convertView = mInfalter.inflate(R.layout.item_assets_record_fund,
					null);

			mViewHolder = new ViewHolder();
			mViewHolder.tv_fund_name = (TextView) convertView
					.findViewById(R.id.tv_fund_name);
			mViewHolder.tv_record_status = (TextView) convertView
					.findViewById(R.id.tv_record_status);
			mViewHolder.tv_record_type = (TextView) convertView
					.findViewById(R.id.tv_record_type);
			mViewHolder.tv_record_time = (TextView) convertView
					.findViewById(R.id.tv_record_time);
			mViewHolder.tv_amount = (TextView) convertView
					.findViewById(R.id.tv_amount);

			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}

		AssetsRecordFund info = records.get(position);
		mViewHolder.tv_fund_name.setText(info.getFundName());
		// The status is wrapped in parentheses, so a status text of S is shown as "(S)".
		mViewHolder.tv_record_status.setText("(" + info.getStatus() + ")");
		mViewHolder.tv_record_type.setText(info.getBusinessType());
		// The raw date passes through StringUtil.formatDate before display, while the amount below
		// is shown exactly as the bean returns it.
		mViewHolder.tv_record_time.setText(StringUtil.formatDate(info.getDate()));
		mViewHolder.tv_amount.setText(info.getAmount());

		return convertView;
	}

	private final class ViewHolder {
		private TextView tv_fund_name;
		private TextView tv_record_status;
		private TextView tv_record_type;
		private TextView tv_record_time;
		private TextView tv_amount;
	}
}
