/*
 * Shows FundBranch items from the filtered showdata list in item_card rows, with only the name
 * text visible. The icon and second text line are hidden on each bind. The ViewHolder in the view
 * tag lets recycled rows skip findViewById.
 */
package com.sollelia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.sollelia.bean.FundBranch;
import com.sollelia.sollelia.R;

public class SubBranchAdapter extends BaseSearchAdapter {

	public SubBranchAdapter(Context context) {
		super(context);
	}

	public class ViewHolder
    {  
        public NetworkImageView niv_bank_icon;                          
        public TextView tv_card_info;  
        public TextView tv_card_limitation;
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_card , null);
			holder.niv_bank_icon = (NetworkImageView) convertView.findViewById(R.id.niv_bank_icon);
			holder.tv_card_info = (TextView) convertView.findViewById(R.id.tv_card_info);
			holder.tv_card_limitation = (TextView) convertView.findViewById(R.id.tv_card_limitation);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Visibility is reapplied on every bind, so a row always shows only the name.
		holder.niv_bank_icon.setVisibility(View.GONE);
		holder.tv_card_limitation.setVisibility(View.GONE);
		// Positions index showdata, which searchData may have narrowed; each item must be a
		// FundBranch or the cast throws ClassCastException.
		holder.tv_card_info.setText(((FundBranch)showdata.get(position)).getName());
		return convertView;
	}
}
