package com.sollelia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollelia.bean.Message;
import com.sollelia.sollelia.R;

import java.util.List;

/**
 * Adapter over a caller-owned Message list; setNoMore appends to that same list.
 */
public class MessageListAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInfalter;

	private List<Message> messages;
	private boolean noMore;

	public MessageListAdapter(Context context, List<Message> messages) {
		mContext = context;
		mInfalter = LayoutInflater.from(context);
		this.messages = messages;
	}

	public List<Message> getRecords() {
		return messages;
	}

	public void setRecords(List<Message> records) {
		this.messages = records;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The footer check stays active because noMore is never cleared, so the null entry never
		// reaches getTitle.
		if (noMore && position == messages.size() - 1) {
			convertView = mInfalter.inflate(R.layout.item_no_more, null);
			return convertView;
		}
		ViewHolder mViewHolder = null;
		// A recycled footer view is not a RelativeLayout, so a fresh item_message row is inflated
		// instead.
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
		Message info = messages.get(position);
		mViewHolder.tv_msg_title.setText(info.getTitle());
		mViewHolder.tv_msg_time.setText(info.getDate());
		// isRead is a string, and parseBoolean treats null or anything other than "true" as
		// unread, which shows the icon.
		if (!Boolean.parseBoolean(info.getIsRead())) {
			mViewHolder.iv_state.setVisibility(View.VISIBLE);
		} else {
			mViewHolder.iv_state.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	public void setNoMore() {
		// The null placeholder makes the list one longer; calling this again while it is already
		// last adds nothing.
		this.noMore = true;
		if (messages.isEmpty() || messages.get(messages.size() - 1) != null) {
			this.messages.add(null);
		}
		this.notifyDataSetChanged();
	}

	private final class ViewHolder {
		private TextView tv_msg_title;
		private TextView tv_msg_time;
		private ImageView iv_state;
	}
}
