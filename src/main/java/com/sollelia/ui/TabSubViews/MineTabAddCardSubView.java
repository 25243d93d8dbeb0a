/*
 * Bank card page in the "mine" tab: it inflates a fixed layout, hides the tab bar while shown and
 * pops itself off the controller stack on back.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;

import com.sollelia.ui.absTabSubView.AbsMineSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.sollelia.R;

public class MineTabAddCardSubView extends AbsMineSubView {

	private static final long serialVersionUID = -5061181446427911216L;

	public MineTabAddCardSubView(AbsTabViewController currentController,
			TabSubViewEnum representEnum) {
		super(currentController, representEnum);
	}
	
	@Override
	public void initView() {
		currentLayoutView = currentInflater.inflate(R.layout.view_add_card, null);
		super.initView();
	}

	@Override
	public void onResume() {
		// Runs on every resume, so the tab bar stays hidden whenever this view is on top.
		ctx.hideTabBar();
	}

	@Override
	public String getTitle() {
		return "银行卡管理";
	}

	@Override
	public View.OnClickListener getLeftListener() {
		View.OnClickListener result = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				currentController.popView();
			}
		};
		return result;
	}


}
