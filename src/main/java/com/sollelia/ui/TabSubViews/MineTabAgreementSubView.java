/*
 * Agreement page in the "mine" tab: it inflates a fixed layout and hides the tab bar on resume.
 * loadView and loadData only call the superclass.
 */
package com.sollelia.ui.TabSubViews;

import com.sollelia.ui.absTabSubView.AbsMineSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.sollelia.R;

public class MineTabAgreementSubView extends AbsMineSubView {

	private static final long serialVersionUID = -3195937398685103597L;

	public MineTabAgreementSubView(AbsTabViewController currentController,
			TabSubViewEnum representEnum) {
		super(currentController, representEnum);
	}

	@Override
	public String getTitle() {
		return "协议";
	}
	
	@Override
	public void loadView() {
		super.loadView();
	}
	
	@Override
	public void loadData() {
		super.loadData();
	}

	@Override
	public void initView() {
		currentLayoutView = currentInflater.inflate(R.layout.view_agreement, null);
		super.initView();
	}

	@Override
	public void onResume() {
		// Runs on every resume, so the tab bar stays hidden while the agreement is shown.
		ctx.hideTabBar();
	}
	
	
}
