/*
 * Holds typed references to the nine id-bearing views of the product_header_invest_record layout.
 * These include two MPAndroidChart PieChart views, a BaseConstraintLayout and a DimmedText from
 * the core widget package, and plain layouts and texts. As in the other header bindings, overloads
 * without a DataBindingComponent pass DataBindingUtil's default component to the full overloads.
 * Those overloads inflate the layout or bind an existing view and cast the result. Every field is
 * final and is set once in the constructor.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.sollelia.sollelia.module.lib.core.widget.layout.BaseConstraintLayout;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.product.R;

public abstract class ProductHeaderInvestRecordBinding extends ViewDataBinding {


	/**
	 * Typed BaseConstraintLayout, whereas the subclass keeps the root as a plain ConstraintLayout.
	 */
	@NonNull
	public final BaseConstraintLayout percentageDetailLayout;
	@NonNull
	public final DimmedText headcountText;
	@NonNull
	public final LinearLayout chartLayout;
	@NonNull
	public final LinearLayout percentageDetailContainer;
	/**
	 * investRecordChart and investRecordBgChart share the PieChart type, so only the subclass's
	 * slot choice (6 and 5) tells them apart.
	 */
	@NonNull
	public final PieChart investRecordChart;
	@NonNull
	public final PieChart investRecordBgChart;
	@NonNull
	public final Space space;
	@NonNull
	public final TextView chartTitleText;
	@NonNull
	public final TextView headcountLabelText;

	/**
	 * Argument order must match the subclass's casts. The two PieChart and the two LinearLayout
	 * parameters could be swapped without a compile error.
	 */
	protected ProductHeaderInvestRecordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, BaseConstraintLayout percentageDetailLayout, DimmedText headcountText, LinearLayout chartLayout, LinearLayout percentageDetailContainer, PieChart investRecordChart, PieChart investRecordBgChart, Space space, TextView chartTitleText, TextView headcountLabelText) {
		super(bindingComponent, root, localFieldCount);
		this.percentageDetailLayout = percentageDetailLayout;
		this.headcountText = headcountText;
		this.chartLayout = chartLayout;
		this.percentageDetailContainer = percentageDetailContainer;
		this.investRecordChart = investRecordChart;
		this.investRecordBgChart = investRecordBgChart;
		this.space = space;
		this.chartTitleText = chartTitleText;
		this.headcountLabelText = headcountLabelText;
	}

	@NonNull
	public static ProductHeaderInvestRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ProductHeaderInvestRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// With attachToRoot true the inflated view is added to root; with a null root no parent
		// layout params apply.
		return (ProductHeaderInvestRecordBinding)
				DataBindingUtil
						.inflate(
								inflater,
								R.layout.product_header_invest_record,
								root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ProductHeaderInvestRecordBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ProductHeaderInvestRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent and without attaching, so the caller must add the returned root
		// to a view tree.
		return (ProductHeaderInvestRecordBinding)
				DataBindingUtil
						.inflate(inflater, R.layout.product_header_invest_record, null, false, bindingComponent);
	}

	public static ProductHeaderInvestRecordBinding bindView(@NonNull View view) {
		return bindView(view, DataBindingUtil.getDefaultComponent());
	}

	public static ProductHeaderInvestRecordBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// The cast holds only for a view whose layout is product_header_invest_record.
		return (ProductHeaderInvestRecordBinding) bind(bindingComponent, view, R.layout.product_header_invest_record);
	}
}
