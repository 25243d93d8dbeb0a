/*
 * Shows FundBank items from showdata in item_card rows. Each row gets an icon picked by BitmapUtil
 * from the bank name, the bank name as the main text and the limit description on the second line.
 * Recycled rows keep their ViewHolder in the view tag, and every field is rebound on each call.
 */
package com.sollelia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.sollelia.bean.FundBank;
import com.sollelia.util.BitmapUtil;
import com.sollelia.sollelia.R;

/**
 * This adapter never changes any visibility, so the icon and limit line keep whatever the
 * item_card layout declares.
 */
public class SeltadexBanksAdapter extends BaseSearchAdapter {

	public SeltadexBanksAdapter(Context context) {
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
		// The icon is looked up from the bank name alone, with null passed where
		// UsableBanksAdapter passes a picture value; the application context is used for the
		// lookup.
		BitmapUtil.pickImageResourceByName(
				context.getApplicationContext(),
				((FundBank)showdata.get(position)).getBankName(), 
				null,
				holder.niv_bank_icon);
		holder.tv_card_info.setText(((FundBank)showdata.get(position)).getBankName());
		// The cast to FundBank needs showdata to hold only FundBank items, or ClassCastException
		// is thrown.
		holder.tv_card_limitation.setText(((FundBank)showdata.get(position)).getLimitDescribe());
		return convertView;
	}
}
