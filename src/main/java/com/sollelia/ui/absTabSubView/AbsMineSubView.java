/*
 * Base for a "mine" tab sub-view that gets its SolleliaTabAct from the controller, makes an
 * inflater from it and, during construction, registers its layout view with the activity under its
 * enum value. hiddenAbsTabSubView removes that cached view by the same enum key. Key presses are
 * forwarded to the controller, which decides whether they are consumed.
 */
package com.sollelia.ui.absTabSubView;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.sollelia.activity.XSBaseAct;
import com.sollelia.activity.SolleliaTabAct;
import com.sollelia.ui.baseView.AbsTabSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.baseView.AbsViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.Utility;

public class AbsMineSubView extends AbsTabSubView {
	
	private static final long serialVersionUID = -5080100971116505266L;

	public SolleliaTabAct ctx;

	/**
	 * Declared as the wider AbsViewController although the constructor only accepts an
	 * AbsTabViewController, so subclasses reach only AbsViewController methods through it unless
	 * they cast.
	 */
	protected AbsViewController currentController;

	protected View currentLayoutView;

	protected LayoutInflater currentInflater;

	protected TabSubViewEnum selfSubViewEnumValue;
	
	public AbsMineSubView(AbsTabViewController controller,
			TabSubViewEnum value) {
		super();
		currentController = controller;
		// The cast assumes the controller's context is a SolleliaTabAct, and throws
		// ClassCastException otherwise.
		ctx = (SolleliaTabAct) currentController.getContext();
		currentInflater = LayoutInflater.from(ctx);
		selfSubViewEnumValue = value;
		// Runs inside the constructor, so a subclass override is invoked before the subclass's
		// fields are initialised, and currentLayoutView is registered as it is at that moment.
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
		Utility.log("AbsMineSubView--> hiddenAbsTabSubView() :"
				+ "remove cached view");
		ctx.removeCacheView(selfSubViewEnumValue);
	}

	@Override
	public void initView() {
		Utility.log("AbsMineSubView---> initView() :" + "register view");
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
