/*
 * Shows the app-exclusive plan page in the Mine tab. The back button pops this view, the
 * calculator button pushes the calculator view, and two entries push the order list and quit-plan
 * views.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;

import com.sollelia.ui.absTabSubView.AbsMineSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.sollelia.R;

public class MineTabAppExclusivePlanSubView extends AbsMineSubView {
	
	/**
	 * App 专属计划SubView
	 */
	private static final long serialVersionUID = -5073917934188562977L;

	public MineTabAppExclusivePlanSubView(AbsTabViewController _c,TabSubViewEnum _pvId) {
		super(_c, _pvId);
	}

	@Override
	public void initView() {
		currentLayoutView = currentInflater.inflate(R.layout.view_app_exclusive_plan, null);
		
		// Both entries go through handleEvent, which picks the target view by the clicked view's
		// id.
		currentLayoutView.findViewById(R.id.tv_order_list).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handleEvent(v);
			}
		});
		currentLayoutView.findViewById(R.id.tv_append).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handleEvent(v);
			}
		});
		
		super.initView();
	}

	@Override
	public void onResume() {
		// Hides the tab bar while this page is showing.
		ctx.hideTabBar();
	}
	@Override
	public String getTitle() {
		return "我的APP专属理财计划";
	}

	@Override
	public View.OnClickListener getLeftListener() {
		return new  View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				currentController.popView();
			}
		};
	}
	@Override
	public View.OnClickListener getRightListener() {
		return new  View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				currentController.pushView(TabSubViewEnum.HOMETABCALCULATORSUBVIEW);
			}
		};
	}
	
	@Override
	public int getRightButtonImgId() {
		return R.drawable.calculator;
	}
	/**
	 * Ids other than the two entries fall through and do nothing.
	 */
	@Override
	public void handleEvent(View view) {
		switch (view.getId()) {
		case R.id.tv_order_list:
			currentController.pushView(TabSubViewEnum.MINETABORDERLISTSUBVIEW);
			break;
		case R.id.tv_append:
			currentController.pushView(TabSubViewEnum.MINETABQUITPLANSUBVIEW);
			break;
		default:
			break;
		}
	}
}
