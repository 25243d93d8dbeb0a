/*
 * Base for a home tab sub-view: it keeps its controller and the controller's SolleliaTabAct,
 * builds an inflater from that activity and registers its layout view under its enum value during
 * construction. hiddenAbsTabSubView drops the cached view by the same enum key, and key events go
 * to the controller.
 */
package com.sollelia.ui.absTabSubView;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.sollelia.activity.XSBaseAct;
import com.sollelia.activity.SolleliaTabAct;
import com.sollelia.ui.baseView.AbsTabSubView;
import com.sollelia.ui.baseView.AbsViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.Utility;

public class AbsHomeSubView extends AbsTabSubView {
	private static final long serialVersionUID = 7594078661677119427L;

	public SolleliaTabAct ctx;

	/**
	 * Static, so all instances share one value: each construction overwrites it, and onKeyDown on
	 * any instance forwards to the controller of the most recently built sub-view.
	 */
	protected static AbsViewController currentController;

	protected View currentLayoutView;

	protected LayoutInflater currentInflater;

	protected TabSubViewEnum selfSubViewEnumValue;

	public AbsHomeSubView(AbsViewController controller, TabSubViewEnum value) {
		super();
		currentController = controller;
		// The cast assumes the controller's context is a SolleliaTabAct, and throws
		// ClassCastException otherwise.
		ctx = (SolleliaTabAct) currentController.getContext();
		currentInflater = LayoutInflater.from(ctx);
		selfSubViewEnumValue = value;
		// Called from the constructor, so a subclass override runs before the subclass's own
		// fields are initialised, and the registered view is whatever currentLayoutView holds
		// then.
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
		Utility.log("AbsHomeSubView--> hiddenAbsTabSubView() :"
				+ "remove cached view");
		ctx.removeCacheView(selfSubViewEnumValue);
	}

	@Override
	public void initView() {
		Utility.log("AbsHomeSubView---> initView() :" + "register view");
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
