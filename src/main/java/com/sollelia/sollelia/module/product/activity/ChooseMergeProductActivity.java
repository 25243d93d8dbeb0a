/*
 * Lists orders fetched from canContinueListUrl so the user can pick some of them and open an H5
 * page for a new plan built from the picked order ids. parseList reads the orders, the two amount
 * limits and the target URL, and preselects the first order. doItemAction binds each row and makes
 * this activity the listener of its checkbox. onCheckedChanged keeps the selected-id set and the
 * principal and interest maps in step for row and check-all toggles, and then redraws the footer
 * totals. submitScheme checks the summed principal against both limits before opening the page.
 */
package com.sollelia.sollelia.module.product.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.base.BaseListActivity;
import com.sollelia.sollelia.module.lib.core.databinding.CommonActivityListBinding;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.RemindDialog;
import com.sollelia.sollelia.module.lib.core.widget.progress.CircleProgressView;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.BindingVariables;
import com.sollelia.sollelia.module.product.databinding.ProductFooterActivityChooseMergeBinding;
import com.sollelia.sollelia.module.product.databinding.ProductHeaderActivityChooseMergeBinding;
import com.sollelia.sollelia.module.product.model.ProjectOrderBean;
import com.sollelia.sollelia.module.product.viewmodel.ChooseMergeProductViewModel;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * 项目列表页
 */
public class ChooseMergeProductActivity extends BaseListActivity<ProjectOrderBean, ChooseMergeProductViewModel>
		implements CompoundButton.OnCheckedChangeListener {

	private ProductHeaderActivityChooseMergeBinding headerBinding;
	private ProductFooterActivityChooseMergeBinding footerBinding;

	private BaseQuickAdapter adapter;

	/**
	 * The set of selected order ids decides which rows show as checked; each id in it needs
	 * matching entries in principalMap and interestMap, because the sum methods parse the map
	 * value for every selected id.
	 */
	private HashSet<String> selectedOrderIds = new HashSet<>();
	private HashMap<String, String> principalMap = new HashMap<>();
	private HashMap<String, String> interestMap = new HashMap<>();
	/**
	 * Both limits are read with optDouble, so a missing key gives NaN, and each comparison in
	 * submitScheme is then false.
	 */
	private double maxUpperLimit;
	private double maxSurplusAmount;

	/**
	 * Formats totals with two decimals and an optional integer part, e.g. 1234.5 becomes "1234.50"
	 * and 0.5 becomes ".50".
	 */
	private DecimalFormat decimalFormat = new DecimalFormat("#.00");

	private RemindDialog tipDialog;

	private String continueSelectUrl;

	/**
	 * One-shot flags: a row toggle sets one of them just before changing the check-all box in
	 * code, so the check-all callback that follows only resets the flag instead of selecting or
	 * clearing every row.
	 */
	private boolean skipUncheckAll = false;
	private boolean skipCheckAll = false;



	@Override
	protected void initView() {
		super.initView();

		mTitleBar.setTitleBar("选择项目");
		mTitleBar.setBottomLineVisible(true);

		// Pull-to-refresh is turned off, so the list is loaded only once, by the load call at the
		// end of initView.
		mViewDataBinding.listRefreshLayout.setEnableRefresh(false);
		mViewDataBinding.viewShadow.setVisibility(View.VISIBLE);

		headerBinding = ViewUtils.createBindingView(R.layout.product_header_activity_choose_merge);
		footerBinding = ViewUtils.createBindingView(R.layout.product_footer_activity_choose_merge);
		mViewDataBinding.listRefreshHeaderContent.addView(headerBinding.getRoot());
		mViewDataBinding.listRefreshFooterContent.addView(footerBinding.getRoot());


		footerBinding.bottomButton.setOnClickListener(v -> submitScheme());

		footerBinding.checkAll.setOnCheckedChangeListener(this);

		mViewModel.load();

	}

	@Override
	public <T> void doItemAction(BaseViewHolder helper, T item) {
		super.doItemAction(helper, item);

		// The divider is hidden on the last row only, judged by the adapter position against the
		// data size.
		if (helper.getAdapterPosition() == mViewModel.adapter.getData().size() - 1) {
			helper.setGone(R.id.view_line, false);
		}else {
			helper.setGone(R.id.view_line, true);
		}

		ProjectOrderBean bean = (ProjectOrderBean) item;

		helper.setText(R.id.tv_money, bean.getPrincipal());
		helper.setText(R.id.tv_interest, bean.getInterest());

		// Rows without an exit-progress title show the status text, and rows with one show the
		// progress block instead.
		if (TextUtils.isEmpty(bean.getExitProgTitle())) {
			helper.setGone(R.id.rl_progress, false);
			helper.setGone(R.id.tv_status, true);
		} else {
			helper.setGone(R.id.rl_progress, true);
			helper.setGone(R.id.tv_status, false);

			helper.setText(R.id.tv_progress_title, bean.getExitProgTitle());

			CircleProgressView progressView = helper.getView(R.id.progressView);
			// The progress string is treated as a percent, e.g. "45" gives 0.45 on the circle.
			progressView.setOuterProgress(new BigDecimal(bean.getExitProgress()).divide(new BigDecimal("100")).floatValue());
		}

		if (bean.getLableList() != null && !bean.getLableList().isEmpty()) {
			helper.setGone(R.id.labelsView, true);
		} else {
			helper.setGone(R.id.labelsView, false);
		}

		if (bean.isCanCoupon()) {
			helper.setGone(R.id.rb_coupon, true);
		} else {
			helper.setGone(R.id.rb_coupon, false);
		}

		// 选择框
		CheckBox checkBox = helper.getView(R.id.product_check_box);
		// The listener is removed before restoring the checked state, so that reusing a row view
		// does not fire onCheckedChanged and change the selection.
		checkBox.setOnCheckedChangeListener(null);
		if (selectedOrderIds.contains(bean.getOrderId())) {
			checkBox.setChecked(true);
		} else {
			checkBox.setChecked(false);
		}
		// The tags carry the order id, principal and interest, so onCheckedChanged can update the
		// maps without looking up the bean.
		checkBox.setTag(R.id.mergeProductID1, bean.getOrderId());
		checkBox.setTag(R.id.mergeProductID2, bean.getPrincipal());
		checkBox.setTag(R.id.mergeProductID3, bean.getInterest());
		checkBox.setOnCheckedChangeListener(this);
	}

	private void submitScheme() {
		double sumPrincipal = sumPrincipal();
		double sumInterest = sumInterest();

		// The surplus limit is checked before the upper limit, so only the first limit that is
		// exceeded is shown. The dialog is created once and reused.
		if (sumPrincipal > maxSurplusAmount) {
			if (tipDialog == null) {
				tipDialog = new RemindDialog(ChooseMergeProductActivity.this);
			}

			tipDialog.setTitle("当前单个项目最高剩余可投" + maxSurplusAmount + "，建议您修改授权金额").setDescVisibility(View.GONE).setOneButtonText("返回修改");
			tipDialog.show();
			return;
		}

		if (sumPrincipal > maxUpperLimit) {
			if (tipDialog == null) {
				tipDialog = new RemindDialog(ChooseMergeProductActivity.this);
			}

			tipDialog.setTitle("当前单个项目最高可投上限" + maxUpperLimit + "，建议您修改授权金额").setDescVisibility(View.GONE).setOneButtonText("返回修改");
			tipDialog.show();
			return;
		}

		// Joins the ids with underscores, e.g. {"a","b"} gives "a_b_", and the substring then
		// trims it to "a_b". The order follows HashSet iteration, not list order. This needs at
		// least one selected id, and the button is disabled whenever the set is empty.
		String orderId = "";
		for (String id : selectedOrderIds) {
			orderId += id + "_";
		}
		orderId = orderId.substring(0, orderId.length() - 1);

		// The joined ids are appended directly to the URL taken from the response.
		ViewUtils.toH5Activity(this, "授权新方案", continueSelectUrl + orderId);

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		List<ProjectOrderBean> data = adapter.getData();

		// The footer's check-all box is told apart from the row checkboxes by view id, since this
		// activity listens to both.
		if (buttonView.getId() == R.id.product_check_all) {
			if (isChecked) {

				if (skipCheckAll) {
					skipCheckAll = false;
				} else {
					for (ProjectOrderBean bean : data) {
						selectedOrderIds.add(bean.getOrderId());
						principalMap.put(bean.getOrderId(), bean.getPrincipal());
						interestMap.put(bean.getOrderId(), bean.getInterest());
					}
				}

			} else {
				if (skipUncheckAll) {
					skipUncheckAll = false;
				} else {
					selectedOrderIds.clear();
					principalMap.clear();
					interestMap.clear();
				}
			}
			// Rows are redrawn so that their checkboxes match the new selection.
			adapter.notifyDataSetChanged();

		} else if (buttonView.getId() == R.id.product_check_box) {
			String orderId = (String) buttonView.getTag(R.id.mergeProductID1);
			String principal = (String) buttonView.getTag(R.id.mergeProductID2);
			String interest = (String) buttonView.getTag(R.id.mergeProductID3);

			if (isChecked) {
				selectedOrderIds.add(orderId);
				principalMap.put(orderId, principal);
				interestMap.put(orderId, interest);

				// When this row completes the selection, the check-all box is ticked, and
				// skipCheckAll makes that nested callback leave the maps unchanged.
				if (!footerBinding.checkAll.isChecked() && selectedOrderIds.size() == data.size()) {
					skipCheckAll = true;
					footerBinding.checkAll.setChecked(true);
				}
			} else {
				selectedOrderIds.remove(orderId);
				principalMap.remove(orderId);
				interestMap.remove(orderId);

				// Unticking one row clears the check-all box, and skipUncheckAll keeps that
				// callback from clearing the remaining selection.
				if (footerBinding.checkAll.isChecked()) {
					skipUncheckAll = true;
					footerBinding.checkAll.setChecked(false);
				}
			}
		}

		// The button label, enabled state and totals are refreshed after every toggle, including
		// the nested check-all callbacks.
		footerBinding.bottomButton.setText("授权新方案（" + selectedOrderIds.size() + "）");

		if (selectedOrderIds.size() == 0) {
			footerBinding.bottomButton.setEnabled(false);
			footerBinding.capitalInterestTotal.setText("本息合计：0.00");
			footerBinding.capitalTotal.setText("本金合计：0.00");
		} else {
			footerBinding.bottomButton.setEnabled(true);

			double sumPrincipal = sumPrincipal();
			double sumInterest = sumInterest();
			String sumPrincipalText = decimalFormat.format(sumPrincipal);
			String sumAllText = decimalFormat.format(sumPrincipal + sumInterest);
			footerBinding.capitalInterestTotal.setText("本息合计：" + sumAllText);
			footerBinding.capitalTotal.setText("本金合计：" + sumPrincipalText);
		}

	}

	private double sumPrincipal() {
		double sum = 0;
		if (selectedOrderIds.size() == 0)
			return 0;

		// Each selected id's stored string is parsed and added, e.g. "100.5" and "200" give 300.5.
		for (String id : selectedOrderIds) {
			double d = Double.valueOf(principalMap.get(id));
			sum += d;
		}

		return sum;
	}

	private double sumInterest() {
		double sum = 0;
		if (selectedOrderIds.size() == 0)
			return 0;

		for (String id : selectedOrderIds) {
			double d = Double.valueOf(interestMap.get(id));
			sum += d;
		}

		return sum;
	}

	@Override
	public void initAdapter(BaseQuickAdapter adapter) {
		super.initAdapter(adapter);
		// Kept for onCheckedChanged, which reads the current rows from it and asks it to redraw.
		this.adapter = adapter;
	}

	@Override
	public String getUrl() {
		return ApiEndpoints.canContinueListUrl;
	}

	@Override
	public List parseList(XsBaseResponse response) {
		// The orders come from the "orderList" string inside the response data object.
		List list = GsonUtil.changeGsonToList(response.getDataObject().optString("orderList"), new TypeToken<ArrayList<ProjectOrderBean>>() {
		}.getType());
		continueSelectUrl = response.getDataObject().optString("continueSelectUrl");
		maxUpperLimit = response.getDataObject().optDouble("maxUpperLimit");
		maxSurplusAmount = response.getDataObject().optDouble("maxSurplusAmount");

		String title = response.getDataObject().optString("title");
		headerBinding.chooseMergeText.setText(title);

		// A non-empty list starts with its first order selected, and the footer is filled by hand
		// to match that selection.
		if (list != null && list.size() > 0) {
			String principal = ((ProjectOrderBean)list.get(0)).getPrincipal();
			String interest = ((ProjectOrderBean)list.get(0)).getInterest();
			String orderId = ((ProjectOrderBean)list.get(0)).getOrderId();


			selectedOrderIds.add(orderId);
			principalMap.put(orderId, principal);
			interestMap.put(orderId, interest);

			footerBinding.bottomButton.setText("授权新方案（1）");
			footerBinding.bottomButton.setEnabled(true);

			if (selectedOrderIds.size() == list.size()) {
				// Only a one-order list is fully selected, and ticking check-all here runs
				// onCheckedChanged, which adds that same order again.
				footerBinding.checkAll.setChecked(true);
			}

			// The combined total is formatted, e.g. "1000" and "12.5" give "1012.50", while the
			// principal is shown exactly as received.
			String allInterest = decimalFormat.format(Double.valueOf(principal) + Double.valueOf(interest));

			footerBinding.capitalInterestTotal.setText("本息合计：" + allInterest);
			footerBinding.capitalTotal.setText("本金合计：" + principal);


		} else {
			selectedOrderIds.clear();
			principalMap.clear();
			interestMap.clear();

			footerBinding.bottomButton.setText("授权新方案（0）");
			footerBinding.bottomButton.setEnabled(false);
			footerBinding.capitalInterestTotal.setText("本息合计：0.00");
			footerBinding.capitalTotal.setText("本金合计：0.00");
		}

		return list;
	}

	@Override
	public HashMap<String, String> getParams(int page, int pageSize) {
		return null;
	}

	@Override
	public int getRequestMethod() {
		return 0;
	}

	@Override
	protected Class getViewModelClass() {
		return ChooseMergeProductViewModel.class;
	}

	@Override
	public BaseQuickAdapter getAdapter() {
		// Rows use a data-binding layout bound through the projectOrder variable.
		return new BaseDatabindingAdapter<>(R.layout.product_item_activity_choose_merge_product, BindingVariables.projectOrder);
	}

}
