/*
 * Shows the detail of a transfer project. initView may add a customer-service button, observes the
 * view model's transferDetail, and then requests the detail using applyKey and issueKey taken from
 * the launch params. showDetail reveals the content and binds the loaded object. onClick picks an
 * action by view id from the current detail value.
 */
package com.sollelia.sollelia.module.product.activity;

import android.view.View;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.TooltipUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.RemindDialog;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.databinding.ProductActivityTransferDetailBinding;
import com.sollelia.sollelia.module.product.model.TransferProductDetail;
import com.sollelia.sollelia.module.product.viewmodel.ProductViewModel;

import java.util.HashMap;

public class ClaimsTransferDetailActivity extends BaseActivity<ProductActivityTransferDetailBinding, ProductViewModel> {

	private TooltipUtils serverPhoneTooltip;


	@Override
	protected int getLayoutID() {
		return R.layout.product_activity_transfer_detail;
	}

	@Override
	protected Class<ProductViewModel> getViewModelClass() {
		return ProductViewModel.class;
	}

	@Override
	protected void initView() {
		mTitleBar.setTitleBar("债转项目详情");

		// The service button appears only when the stored user's flag is set, and its tooltip is
		// built on the first tap and reused after that.
		if (SpUtil.getUser().isCustomerServiceBtnFlag()) {
			mTitleBar.setRightImage(R.mipmap.icon_project_service);
			mTitleBar.getRightTextView().setContentDescription("客服");
			mTitleBar.setRightTvListener(v -> {
				if (serverPhoneTooltip == null) {
					serverPhoneTooltip = ViewUtils.showServerPhoneTooltip(this, mTitleBar.getRightTextView(), 0);
				}
				serverPhoneTooltip.show();
			});
		}

		mViewModel.transferDetail.observe(this, this::showDetail);
		// This activity handles the info icon's clicks through its onClick method.
		mViewDataBinding.remainInterestLayout.getRightImg().setOnClickListener(this);
		mViewDataBinding.remainInterestLayout.getRightImg().setContentDescription("剩余利息说明");

		mViewModel.loadTransferDetail(getApplyKey(), getIssueKey());
	}

	private void showDetail(TransferProductDetail productSubjectDetail) {
		// The scroll view stays hidden until a detail arrives, so an empty layout is never shown.
		mViewDataBinding.topScrollView.setVisibility(View.VISIBLE);
		mViewDataBinding.setTransferProductDetail(productSubjectDetail);

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		TransferProductDetail detail = mViewModel.transferDetail.getValue();
		// Taps that come before the detail has loaded do nothing, since each action needs fields
		// from it.
		if (detail == null)
			return;

		if (v.getId() == R.id.transfer_agreement) {
			ViewUtils.toH5Activity(this, detail.getAgreementUrl());
		} else if (v.getId() == R.id.transfer_old_product) {
			// Opens the original product's detail screen by class name, passing the act id as a
			// string together with its risk level.
			HashMap<String, Object> params = new HashMap<>(2);
			params.put("goodsId", String.valueOf(detail.getActId()));
			params.put("level", detail.getRiskLevel());
			startActivity("com.sollelia.sollelia.module.product.activity.SubjectDetailActivity", params, false, "TRANSFER");
		} else if (v.getId() == R.id.rightImage) {
			RemindDialog dialog = new RemindDialog(ClaimsTransferDetailActivity.this);
			dialog.setTitle(detail.getInterestTipTitle())
					.setDesc(detail.getInterestTipContent())
					.setOneButtonText("知道了");
			dialog.show();
		} else if (v.getId() == R.id.transfer_detail_interest_unit) {
			// Shows the original annual rate in a dialog set with setNickMode(true).
			RemindDialog dialog = new RemindDialog(ClaimsTransferDetailActivity.this);
			dialog.setDesc("原标年利率：" + detail.getYearInterest())
					.setNickMode(true)
			;
			dialog.show();
		}
	}

	private String getApplyKey() {
		return (String) getParamsMap().get("applyKey");
	}

	private String getIssueKey() {
		return (String) getParamsMap().get("issueKey");
	}
}
