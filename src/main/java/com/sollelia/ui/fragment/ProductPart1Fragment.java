package com.sollelia.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/** Page 1 of the product introduction. */
public class ProductPart1Fragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView text = new TextView(getActivity());
		text.setPadding(32, 32, 32, 32);
		text.setText("加入计划：选择计划、输入金额、支付，资金按计划分散出借，到期自动退出。");
		return text;
	}
}
