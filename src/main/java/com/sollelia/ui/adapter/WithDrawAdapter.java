/*
 * Shows BeanBase items from showdata in item_card rows. Each row has an icon picked by BitmapUtil
 * from the item's name and that same name as its only text; the second text line is hidden.
 * Recycled rows reuse the ViewHolder in their tag, and every field is rebound on each call.
 */
package com.sollelia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.sollelia.bean.BeanBase;
import com.sollelia.util.BitmapUtil;
import com.sollelia.sollelia.R;

public class WithDrawAdapter extends BaseSearchAdapter {

	public WithDrawAdapter(Context context) {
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
		// The icon lookup gets only the name, with null for the third argument, so the same name
		// drives both the icon and the label.
		BitmapUtil.pickImageResourceByName(
				context.getApplicationContext(),
				((BeanBase)showdata.get(position)).getName(), 
				null,
				holder.niv_bank_icon);
		// The limitation line is hidden on every bind, so any recycled row shows the single text
		// line.
		holder.tv_card_limitation.setVisibility(View.GONE);
		holder.tv_card_info.setText(((BeanBase)showdata.get(position)).getName());
		return convertView;
	}
	
}
