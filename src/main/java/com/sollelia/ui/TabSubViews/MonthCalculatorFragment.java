/*
 * A Fragment that turns an amount typed into a text field into a list of result rows. It starts
 * with rows built for "0", so the list has content before any input. When the keyboard's Done
 * action fires or the calculate view is tapped, calculate validates the text and replaces the
 * shared onceInvestResult list. The caller then notifies the adapter and hides the soft keyboard.
 * The inner adapter reads onceInvestResult on every call, so reassigning that field and notifying
 * is what refreshes the list.
 */
package com.sollelia.ui.TabSubViews;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.sollelia.activity.XSBaseAct;
import com.sollelia.domain.model.CalDataModel;
import com.sollelia.util.StringUtil;
import com.sollelia.util.XsMethods;
import com.sollelia.sollelia.R;

import java.io.Serializable;
import java.util.List;

public class MonthCalculatorFragment extends Fragment implements Serializable {

	private static final long serialVersionUID = 6580329813565987868L;
	private ViewGroup calFragment;
	private TextView inputField;
	/**
	 * Shared by calculate, which replaces it wholesale, and ListAdapter, which reads it by
	 * position; it must stay non-null because getCount sizes it directly.
	 */
	private List<CalDataModel> onceInvestResult;
	private TextView calculateTV;
	public static int showHelpIndex=1;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		calFragment = (ViewGroup) inflater.inflate(R.layout.fragment_calculator_month, container, false);
		
		inputField = (EditText) calFragment.findViewById(R.id.et_cal_once_input);
		calculateTV = (TextView) calFragment.findViewById(R.id.tv_calculate);
		
		// Seeds the list from "0" so getCount has a list to size before the first calculation.
		onceInvestResult = XsMethods.obtainOnceInvestResult("0");
		
		ListView calResults = (ListView) calFragment.findViewById(R.id.lv_calculator_result);
		final ListAdapter listAdapter = new ListAdapter();
		calResults.setAdapter(listAdapter);
		// The calculate view is shown only while the input field has focus and is removed from
		// layout (GONE) otherwise.
		inputField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus){
					calculateTV.setVisibility(View.VISIBLE);
				}else {
					calculateTV.setVisibility(View.GONE);
				}
			}
		});
		inputField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Returning false for any action other than Done leaves that action to the default
				// editor handling.
				boolean handled = false;
				if(actionId==EditorInfo.IME_ACTION_DONE){
					// calculate must run before notifyDataSetChanged so the adapter redraws from
					// the new list; the cast requires the host activity to be an XSBaseAct, whose
					// im input manager hides the keyboard.
					calculate();
					listAdapter.notifyDataSetChanged();
					((XSBaseAct)getActivity()).im.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    handled = true;
                }
                return handled;
			}
		});
		calculateTV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same sequence as the Done action: recompute, redraw, then hide the keyboard.
				calculate();
				listAdapter.notifyDataSetChanged();
				((XSBaseAct)getActivity()).im.hideSoftInputFromWindow(v.getWindowToken(), 0);
				
			}
		});
		return calFragment;
	}

	protected void calculate() {
		String inputAmount = inputField.getText().toString().trim();
		// Checks run in order: empty, then money format, then length; each failure shows a toast
		// and returns, so the previous list stays and the caller's notify redraws the old rows.
		if(StringUtil.isEmpty(inputAmount)){
			Toast.makeText(getActivity(), "请输入金额", Toast.LENGTH_SHORT).show();
			return;
		}
		if(!StringUtil.isMoney(inputAmount)){
			Toast.makeText(getActivity(), "您输入的金额不合法", Toast.LENGTH_SHORT).show();
			return;
		}
		// Length counts every character of the trimmed text, including a decimal point: "12345.67"
		// (8) passes, "123456789" (9) is rejected.
		if(inputAmount.length()>8){
			Toast.makeText(getActivity(), "您输入的金额已超出范围", Toast.LENGTH_SHORT).show();
			return;
		}
		onceInvestResult = XsMethods.obtainMonthInvestResult(inputAmount);
	}
	/**
	 * Builds one row per entry of onceInvestResult, showing its time string, product profit and
	 * bank profit.
	 */
	class ListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return onceInvestResult.size();
		}

		@Override
		public Object getItem(int position) {
			// Rows are filled straight from the list by position in getView, so no item object or
			// id is exposed here.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Each call inflates a new item_calculator row rather than reusing convertView, then
			// fills its three text views from the entry at position.
			ViewGroup calView = (ViewGroup)View.inflate(getActivity(), R.layout.item_calculator, null);
			TextView tv_period = (TextView)calView.findViewById(R.id.tv_period);
			TextView tv_product_benefits = (TextView)calView.findViewById(R.id.tv_product_benefits);
			TextView tv_bank_benefits = (TextView)calView.findViewById(R.id.tv_bank_benefits);
			tv_period.setText(onceInvestResult.get(position).getTimeString());
			tv_product_benefits.setText(onceInvestResult.get(position).getProductProfit());
			tv_bank_benefits.setText(onceInvestResult.get(position).getBankProfit());
			return calView;
		}
	}
	
}
