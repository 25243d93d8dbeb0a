package com.sollelia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollelia.bean.Affiche;
import com.sollelia.util.StringUtil;
import com.sollelia.sollelia.R;

import java.util.List;

/**
 * Adapter over a caller-owned list of Affiche items; it reads and appends to that same list rather
 * than a copy.
 */
public class AfficheListAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInfalter;

	private List<Affiche> affiches;

	private boolean noMore;

	public AfficheListAdapter(Context context, List<Affiche> affiches) {
		mContext = context;
		mInfalter = LayoutInflater.from(context);
		this.affiches = affiches;
	}

	public List<Affiche> getRecords() {
		return affiches;
	}

	public void setRecords(List<Affiche> records) {
		this.affiches = records;
	}

	@Override
	public int getCount() {
		return affiches.size();
	}

	@Override
	public Object getItem(int position) {
		return affiches.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The footer is shown for the final row when it holds the null added by setNoMore, so
		// that null is never passed to info.getTitle().
		if (position == affiches.size() - 1 && affiches.get(position) == null) {
			// The footer is recognised by the null entry, so redrawing that row shows it again.
			noMore=false;
			convertView = mInfalter.inflate(R.layout.item_no_more, null);
			return convertView;
		}
		ViewHolder mViewHolder = null;
		// A recycled footer view is not a RelativeLayout, so it is never reused as a message row
		// and a fresh item_message row is inflated instead.
		if (convertView != null && convertView instanceof RelativeLayout) {
			mViewHolder = (ViewHolder) convertView.getTag();
		} else {
			convertView = mInfalter.inflate(R.layout.item_message, null);
			mViewHolder = new ViewHolder();
			mViewHolder.tv_msg_title = (TextView) convertView
					.findViewById(R.id.tv_msg_title);
			mViewHolder.tv_msg_time = (TextView) convertView
					.findViewById(R.id.tv_msg_time);
			mViewHolder.iv_state = (ImageView) convertView
					.findViewById(R.id.iv_state);

			convertView.setTag(mViewHolder);
		}
		Affiche info = affiches.get(position);
		mViewHolder.tv_msg_title.setText(info.getTitle());
		mViewHolder.tv_msg_time.setText(StringUtil.formatDate(info.getCreateTime()));
		 
		
		// The state icon is INVISIBLE rather than GONE so its space is kept and the row layout
		// does not shift.
		if (info.isFlag()) {
			mViewHolder.iv_state.setVisibility(View.VISIBLE);
		} else {
			mViewHolder.iv_state.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	/**
	 * Appends a null placeholder as the footer row, so getCount grows by one. Calling this again
	 * while the footer is already last adds nothing.
	 */
	public void setNoMore() {
		this.noMore=true;
		if (affiches.isEmpty() || affiches.get(affiches.size() - 1) != null) {
			affiches.add(null);
		}
		this.notifyDataSetChanged();
	}

	private final class ViewHolder {
		private TextView tv_msg_title;
		private TextView tv_msg_time;
		private ImageView iv_state;
	}
}
