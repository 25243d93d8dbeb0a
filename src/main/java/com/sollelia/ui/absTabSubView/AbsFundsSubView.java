/*
 * Base for a tab sub-view that takes the tab activity from its controller and prepares an inflater
 * for it. On construction it registers its layout view with that activity under its enum value,
 * and hiddenAbsTabSubView later removes the entry by the same key. Key events are passed to the
 * controller, and its answer is returned.
 */
package com.sollelia.ui.absTabSubView;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.sollelia.activity.XSBaseAct;
import com.sollelia.activity.SolleliaTabAct;
import com.sollelia.ui.baseView.AbsTabSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.Utility;

public class AbsFundsSubView extends AbsTabSubView {
	private static final long serialVersionUID = 3704055112036240115L;

	public SolleliaTabAct ctx;

	protected AbsTabViewController currentController;

	protected View currentLayoutView;

	protected LayoutInflater currentInflater;

	protected TabSubViewEnum selfSubViewEnumValue;

	public AbsFundsSubView(AbsTabViewController controller,
			TabSubViewEnum value) {
		super();
		currentController = controller;
		ctx = currentController.getContext();
		currentInflater = LayoutInflater.from(ctx);
		selfSubViewEnumValue = value;
		// initView runs inside this constructor, so a subclass override is dispatched before the
		// subclass's field initializers and constructor body run. It registers whatever
		// currentLayoutView holds at that moment.
		initView();

	}

	@Override
	public String getTitle() {
		return "首页";
	}

	@Override
	public void loadView() {
	}

	@Override
	public void loadData() {
	}

	@Override
	public void hiddenAbsTabSubView() {
		Utility.log("AbsDiarySubView--> hiddenAbsTabSubView() :"
				+ "remove cached view");
		ctx.removeCacheView(selfSubViewEnumValue);
	}

	@Override
	public void initView() {
		Utility.log("AbsDiarySubView---> initView() :" + "register view");
		ctx.registerView(currentLayoutView, selfSubViewEnumValue);
	}

	@Override
	public XSBaseAct getActContext() {
		return ctx;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return currentController.onKeyDown(keyCode, event);
	}
}
