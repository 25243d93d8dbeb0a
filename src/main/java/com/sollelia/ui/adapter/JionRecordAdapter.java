/*
 * Keeps its own list of UserJoinList entries, which starts empty. Callers fill it through the add,
 * delete and set methods, and only setNoMore calls notifyDataSetChanged, so the other changes need
 * a notify from the caller. setNoMore appends a null entry, and getView inflates item_no_more2 for
 * it instead of a record row. getView reuses a recycled view only when it is a LinearLayout and
 * otherwise inflates join_record_item.
 */
package com.sollelia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollelia.bean.UserJoinList;
import com.sollelia.sollelia.R;

import java.util.ArrayList;
import java.util.List;

public class JionRecordAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInfalter;

	private List<UserJoinList> mInfoes;
	/**
	 * Set by setNoMore and never cleared here; getView needs it to be true before it treats a null
	 * entry as the footer.
	 */
	private boolean noMore;

	public JionRecordAdapter(Context context) {
		mContext = context;
		mInfalter = LayoutInflater.from(context);
		mInfoes = new ArrayList<UserJoinList>();
	}

	public void addInformation(UserJoinList info) {
		mInfoes.add(info);
	}

	/**
	 * remove(int) shifts the later entries down by one, and an index outside 0 to size-1 throws
	 * IndexOutOfBoundsException.
	 */
	public void deleteInformation(int postion) {
		mInfoes.remove(postion);
	}

	public void deleteAllInformation() {
		mInfoes.clear();
	}

	/**
	 * Replaces the list reference, so later add and delete calls modify the list passed in here.
	 */
	public void setInformationList(List<UserJoinList> infoes) {
		this.mInfoes = infoes;
	}

	public List<UserJoinList> getInformationList() {
		return mInfoes;
	}

	/**
	 * New entries go after the existing ones, at the end of the current list.
	 */
	public void addAdapterData(List<UserJoinList> propertyList) {
		mInfoes.addAll(propertyList);
	}

	@Override
	public int getCount() {
		return mInfoes.size();
	}

	@Override
	public Object getItem(int position) {
		return mInfoes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The null entry added by setNoMore is drawn as the footer; real rows are never
		// mistaken for it, even if rows are added or the list is refilled afterwards.
		if (noMore&&mInfoes.get(position) == null) {
			convertView = mInfalter.inflate(R.layout.item_no_more2, null);
			return convertView;
		}
		ViewHolder mViewHolder = null;
		// Only a recycled LinearLayout is reused with its tag read as a ViewHolder; any other
		// convertView is discarded and a new row is inflated.
		if (convertView != null && convertView instanceof LinearLayout) {
			mViewHolder = (ViewHolder) convertView.getTag();
		} else {
			convertView = mInfalter.inflate(R.layout.join_record_item, null);
			mViewHolder = new ViewHolder();

			mViewHolder.name = (TextView) convertView
					.findViewById(R.id.name);

			mViewHolder.time = (TextView) convertView
					.findViewById(R.id.time);
			mViewHolder.money = (TextView) convertView
					.findViewById(R.id.money);

			convertView.setTag(mViewHolder);
		}

		UserJoinList info = mInfoes.get(position);

		mViewHolder.name.setText(info.getNickName());
		// The create time is shown as returned, without the date formatting the other record
		// adapters apply.
		mViewHolder.time.setText(info.getCreateTime());
		mViewHolder.money.setText(info.getAmount());
		return convertView;
	}

	/**
	 * Adds a null footer entry; getView renders that null entry as the footer.
	 */
	public void setNoMore() {
		this.noMore = true;
		// Each call appends one more null, so the row count grows by one per call.
		this.mInfoes.add(null);
		this.notifyDataSetChanged();
	}

	private final class ViewHolder {
		
		private TextView name;
		private TextView time;
		private TextView money;
	}
}
