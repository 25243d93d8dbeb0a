/*
 * Renders page two of the product introduction as one text view: the plan's sunshine description,
 * then one line per partner agency, taken from the PlanDetail held by the hosting
 * ProductIntroduction.
 */
package com.sollelia.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sollelia.bean.Agencies;
import com.sollelia.bean.PlanDetail;
import com.sollelia.ui.activity.ProductIntroduction;

/** Page 2 of the product introduction: how the plan the screen was given is secured. */
public class ProductPart2Fragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		PlanDetail plan = ((ProductIntroduction) getActivity()).getPlanDetail();
		TextView text = new TextView(getActivity());
		text.setPadding(32, 32, 32, 32);
		StringBuilder sb = new StringBuilder();
		if (plan.getSunShineDesp() != null) {
			sb.append(plan.getSunShineDesp());
		}
		if (plan.getAgencies() != null) {
			for (Agencies agency : plan.getAgencies()) {
				// A newline is added only when text already exists, so there is no leading blank
				// line. With no description and agencies A and B, the result is 合作机构：A and 合作机构：B
				// on two lines.
				sb.append(sb.length() == 0 ? "" : "\n").append("合作机构：").append(agency.getDesc());
			}
		}
		text.setText(sb);
		return text;
	}
}
