/*
 * Builds list rows for AssetsRecordXS entries using item_assets_record_plan, which shows a type
 * label, a formatted time and an amount. A ViewHolder stored in the row's tag caches the three
 * TextViews, so only fresh inflations call findViewById. The list is held by reference, so after
 * setRecords or any change the caller must call notifyDataSetChanged for the rows to refresh.
 */
package com.sollelia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sollelia.bean.AssetsRecordXS;
import com.sollelia.util.StringUtil;
import com.sollelia.sollelia.R;

import java.util.List;

public class AssetsRecordPlanAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInfalter;

	/**
	 * The caller's list itself, returned unchanged by getRecords; getCount and getView index into
	 * it directly.
	 */
	private List<AssetsRecordXS> records;

	public AssetsRecordPlanAdapter(Context context,
			List<AssetsRecordXS> records) {
		mContext = context;
		mInfalter = LayoutInflater.from(context);
		this.records = records;
	}

	public List<AssetsRecordXS> getRecords() {
		return records;
	}

	public void setRecords(List<AssetsRecordXS> records) {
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
		// Any non-null convertView is assumed to come from this adapter, so its tag holds a
		// ViewHolder.
		if (convertView == null) {

			convertView = mInfalter.inflate(R.layout.item_assets_record_plan,
					null);

			mViewHolder = new ViewHolder();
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

		AssetsRecordXS info = records.get(position);
		
		// The type column shows getTypeString rather than a raw type value, and the creation time
		// goes through StringUtil.formatDate.
		mViewHolder.tv_record_type.setText(info.getTypeString());
		mViewHolder.tv_record_time.setText(StringUtil.formatDate(info.getCreateTime()));
		mViewHolder.tv_amount.setText(info.getAmount());

		return convertView;
	}

	private final class ViewHolder {
		private TextView tv_record_type;
		private TextView tv_record_time;
		private TextView tv_amount;
	}
}
