/*
 * A sub-view pushed on the tab controller's stack that shows the static view_more_about layout,
 * pops itself when the left button is clicked, and hides the tab bar each time it resumes.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;

import com.sollelia.ui.absTabSubView.AbsMoreSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.sollelia.R;

public class MoreTabAboutXSSubView extends AbsMoreSubView {

	private static final long serialVersionUID = 1923935203711253104L;

	public MoreTabAboutXSSubView(AbsTabViewController c,
			TabSubViewEnum whichSubView) {
		super(c, whichSubView);
	}

	@Override
	public String getTitle() {
		return "关于向上网";
	}

	@Override
	public View.OnClickListener getLeftListener() {
		return new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				currentController.popView();
			}
			
		};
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
		// The layout is assigned to currentLayoutView before super.initView runs.
		currentLayoutView = currentInflater.inflate(R.layout.view_more_about, null);
		super.initView();
	}

	@Override
	public void onResume() {
		// onResume does not call super; it only hides the tab bar.
		ctx.hideTabBar();
	}

}
