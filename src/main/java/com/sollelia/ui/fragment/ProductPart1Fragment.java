/*
 * Renders page one of the product introduction as one padded text view, built from the PlanDetail
 * held by the hosting ProductIntroduction activity.
 */
package com.sollelia.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sollelia.bean.PlanDetail;
import com.sollelia.ui.activity.ProductIntroduction;

/** Page 1 of the product introduction: the details of the plan the screen was given. */
public class ProductPart1Fragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		PlanDetail plan = ((ProductIntroduction) getActivity()).getPlanDetail();
		TextView text = new TextView(getActivity());
		text.setPadding(32, 32, 32, 32);
		// Rate, lock period, minimum amount and step each go on their own line with units; for
		// example, interest 8 and lock days 30 give 8% and 30天.
		StringBuilder sb = new StringBuilder(plan.getPlanName()).append("\n预期年化收益率：").append(plan.getInterest())
				.append("%\n锁定期：").append(plan.getLockDays()).append("天\n起投金额：").append(plan.getMinBuyAmount())
				.append("元，按").append(plan.getMultipleAmount()).append("元的整数倍加入\n起息：").append(plan.getInterestDays());
		// The introduction is appended after a blank line, only when it is present.
		if (plan.getIntroduce() != null) {
			sb.append("\n\n").append(plan.getIntroduce());
		}
		text.setText(sb);
		return text;
	}
}
