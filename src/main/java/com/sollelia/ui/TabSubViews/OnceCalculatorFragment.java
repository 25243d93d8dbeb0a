/*
 * Shows a one-time investment calculator: the user enters an amount, and a list shows, for each
 * period, the product profit next to the bank profit. The result list is seeded from XsMethods
 * with "0". calculate replaces it only when the input is valid. Both the keyboard's Done action
 * and the calculate button run calculate, then notifyDataSetChanged, then hide the keyboard. The
 * adapter reads the onceInvestResult field on every call, so assigning a new list and notifying is
 * enough to redraw.
 */
package com.sollelia.ui.TabSubViews;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.sollelia.activity.XSBaseAct;
import com.sollelia.domain.model.CalDataModel;
import com.sollelia.util.StringUtil;
import com.sollelia.util.XsMethods;
import com.sollelia.sollelia.R;

import java.io.Serializable;
import java.util.List;

public class OnceCalculatorFragment extends Fragment implements Serializable{

	private static final long serialVersionUID = 5145850409324182914L;

	private ViewGroup calFragment;
	private TextView inputField;
	private TextView calculateTV;
	public static int showHelpIndex=1;
	
	/**
	 * This list is shared by calculate, which replaces the reference, and the adapter, which reads
	 * it.
	 */
	private List<CalDataModel> onceInvestResult;
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		calFragment = (ViewGroup)inflater.inflate(R.layout.fragment_calculator_once, container, false);
		inputField = (EditText)calFragment.findViewById(R.id.et_cal_once_input);
		calculateTV = (TextView)calFragment.findViewById(R.id.tv_calculate);
		
		// Seeding with "0" gives the adapter a non-null list before the first calculation, since
		// getCount calls size() on it.
		onceInvestResult = XsMethods.obtainOnceInvestResult("0");
		
		final ListView calResults = (ListView) calFragment.findViewById(R.id.lv_calculator_result);
		final ListAdapter listAdapter = new ListAdapter();
		calResults.setAdapter(listAdapter);
		
		// The calculate button is visible only while the amount field has focus.
		inputField.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					calculateTV.setVisibility(View.VISIBLE);
				}else{
					calculateTV.setVisibility(View.GONE);
				}
			}
		});
		
		inputField.setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handled = false;
				// Only the Done action is handled; for any other action this returns false, and
				// the system's default handling goes ahead.
				if(actionId == EditorInfo.IME_ACTION_DONE) {
					calculate();
					// If the input was invalid, the list is unchanged and notifying just redraws
					// the same rows.
					listAdapter.notifyDataSetChanged();
					((XSBaseAct)getActivity()).im.hideSoftInputFromWindow(v.getWindowToken(), 0);
					handled = true;
				}
				return handled;
			}
		});
		
		calculateTV.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				calculate();
				listAdapter.notifyDataSetChanged();
				((XSBaseAct)getActivity()).im.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
		});
		
		
		
		
		return calFragment;
	}
	
	
	protected void calculate(){
		String inputAmount = inputField.getText().toString().trim();
		if(StringUtil.isEmpty(inputAmount)) {
			Toast.makeText(getActivity(), "请输入金额", Toast.LENGTH_SHORT).show();
		} else if(!StringUtil.isMoney(inputAmount)) {
			Toast.makeText(getActivity(), "您输入的金额不合法", Toast.LENGTH_SHORT).show();
		} else if(inputAmount.length() > 8) {
			Toast.makeText(getActivity(), "您输入的金额已超出范围", Toast.LENGTH_SHORT).show();
		} else {
			// This is the only place the list is replaced after setup.
			onceInvestResult =  XsMethods.obtainOnceInvestResult(inputAmount);
		}
	}
	
	
	class ListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// The row count follows whichever list is currently assigned.
			return onceInvestResult.size();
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
			// A new row is inflated on each call; convertView is not reused.
			ViewGroup calView = (ViewGroup)View.inflate(getActivity(), R.layout.item_calculator, null);
			TextView tv_period = (TextView)calView.findViewById(R.id.tv_period);
			TextView tv_product_benefits = (TextView)calView.findViewById(R.id.tv_product_benefits);
			TextView tv_bank_benefits = (TextView)calView.findViewById(R.id.tv_bank_benefits);
			
			// Each row shows the period text, the product profit and the bank profit of the model
			// at that position.
			tv_period.setText(onceInvestResult.get(position).getTimeString());
			tv_product_benefits.setText(onceInvestResult.get(position).getProductProfit());
			tv_bank_benefits.setText(onceInvestResult.get(position).getBankProfit());
			return calView;
		}
		
	}

}
