/*
 * Shows the R.layout.view_quit_accomplish screen under a fixed title; resuming hides the tab bar,
 * and the left button pops the view off the controller.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;

import com.sollelia.ui.absTabSubView.AbsMineSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.sollelia.R;

public class MineTabQuitAccomplishSubView extends AbsMineSubView {

	private static final long serialVersionUID = 8665290366241963657L;

	public MineTabQuitAccomplishSubView(AbsTabViewController controller, TabSubViewEnum value) {
		super(controller, value);
	}

	@Override
	public void initView() {
		currentLayoutView = currentInflater.inflate(R.layout.view_quit_accomplish, null);
		super.initView();
	}

	@Override
	public void onResume() {
		ctx.hideTabBar();
	}

	@Override
	public void handleEvent(View view) {
		// No view ids are handled, so clicks routed here do nothing.
		switch(view.getId()) {
		}
	}

	@Override
	public String getTitle() {
		return "完成";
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
}
