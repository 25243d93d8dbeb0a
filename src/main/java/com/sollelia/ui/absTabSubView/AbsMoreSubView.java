/*
 * Base for a "more" tab sub-view: the constructor takes the SolleliaTabAct directly from its tab
 * controller, builds an inflater and registers its layout view with the activity under its enum
 * value. hiddenAbsTabSubView removes that cached view by the same key. Key presses go to the
 * controller, and its result is returned unchanged.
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

public class AbsMoreSubView extends AbsTabSubView {

	private static final long serialVersionUID = 3542393451421676117L;

	public SolleliaTabAct ctx;

	protected AbsTabViewController currentController;

	protected View currentLayoutView;

	protected LayoutInflater currentInflater;

	protected TabSubViewEnum selfSubViewEnumValue;

	public AbsMoreSubView(AbsTabViewController controller, TabSubViewEnum value) {
		super();
		currentController = controller;
		ctx = currentController.getContext();
		currentInflater = LayoutInflater.from(ctx);
		selfSubViewEnumValue = value;
		// initView is called while this constructor runs, before any subclass constructor body or
		// field initializer. An override therefore sees subclass fields unset, and the registered
		// view is whatever currentLayoutView holds then.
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
		Utility.log("AbsMoreSubView--> hiddenAbsTabSubView() :"
				+ "remove cached view");
		ctx.removeCacheView(selfSubViewEnumValue);
	}

	@Override
	public void initView() {
		Utility.log("AbsMoreSubView---> initView() :" + "register view");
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
