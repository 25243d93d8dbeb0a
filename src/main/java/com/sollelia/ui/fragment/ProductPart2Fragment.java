package com.sollelia.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/** Page 2 of the product introduction. */
public class ProductPart2Fragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView text = new TextView(getActivity());
		text.setPadding(32, 32, 32, 32);
		text.setText("收益与保障：按约定年化收益计息，本金与收益由保障金及保险共同保障。");
		return text;
	}
}
