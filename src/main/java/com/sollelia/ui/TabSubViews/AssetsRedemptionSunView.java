/*
 * Shows the withdrawal bank card screen with a fixed title. initView inflates the
 * assets_redemption layout before passing control to the base class, and the left button pops back
 * to the previous view. The spinner fields are declared but never looked up.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;
import android.widget.Spinner;

import com.sollelia.ui.absTabSubView.AbsFundsSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.sollelia.R;

/**
 * 
 * 提现银行卡
 *
 */
public class AssetsRedemptionSunView extends AbsFundsSubView{ 

	
	
	public AssetsRedemptionSunView(AbsTabViewController controller,
			TabSubViewEnum value) {
		super(controller, value);
	}
	
    private Spinner bankAccountSpinner;//提现账户
    private Spinner bankProvinceSpinner;//开户省份
    private Spinner bankCitySpinner;//开户城市
    private Spinner bankBranchSpinner;//开户支行

	
	public void initView(){
        currentLayoutView = currentInflater.inflate(R.layout.assets_redemption, null);


        // The base class is called only after currentLayoutView has been inflated.
        super.initView();
	}
	@Override
	public View.OnClickListener getLeftListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				currentController.popView();
			}
		};
	}

	@Override
	public String getTitle() {
		return "提现银行卡";
	}
}
