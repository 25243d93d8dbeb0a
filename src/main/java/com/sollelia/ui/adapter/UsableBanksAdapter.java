/*
 * Shows BankCardUM items from showdata in item_card rows. Each row has an icon resolved from the
 * bank name and picture value, the bank name as the main text and the limit prompt on the second
 * line. The ViewHolder kept in the view tag avoids repeated findViewById calls on recycled rows.
 */
package com.sollelia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.sollelia.bean.BankCardUM;
import com.sollelia.util.BitmapUtil;
import com.sollelia.sollelia.R;

public class UsableBanksAdapter extends BaseSearchAdapter {

	public UsableBanksAdapter(Context context) {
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
			
			// The icon is made visible once at inflation; nothing here hides it later, so recycled
			// rows keep it visible.
			holder.niv_bank_icon.setVisibility(View.VISIBLE);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Unlike the other item_card adapters that load an icon, this one passes the card's
		// picture value along with the bank name to the lookup.
		BitmapUtil.pickImageResourceByName(
				context.getApplicationContext(),
				((BankCardUM)showdata.get(position)).getBankName(), 
				((BankCardUM)showdata.get(position)).getPicture(),
				holder.niv_bank_icon);
		holder.tv_card_info.setText(((BankCardUM)showdata.get(position)).getBankName());
		// Every showdata item must be a BankCardUM, or these casts throw ClassCastException.
		holder.tv_card_limitation.setText(((BankCardUM)showdata.get(position)).getLimitPrompt());
		return convertView;
	}
}
