/*
 * Abstract base for the sub-views of the find-password flow. The constructor casts the
 * controller's context to FindPasswordBackActivity, keeps an inflater for it and registers the
 * layout view under its LoginSubViewEnum value. hiddenAbsTabSubView removes that entry again, and
 * key presses are forwarded to the LoginViewController.
 */
package com.sollelia.ui.absTabSubView;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.sollelia.activity.FindPasswordBackActivity;
import com.sollelia.ui.baseView.AbsTabSubView;
import com.sollelia.ui.tabcontroller.LoginViewController;
import com.sollelia.ui.viewEnum.LoginSubViewEnum;

public abstract class AbsLoginSubView extends AbsTabSubView {

	/** serialVersionUID:序列化版本号. */
	private static final long serialVersionUID = 1L;

	public FindPasswordBackActivity context;

	protected LoginViewController lvController;

	protected LayoutInflater currentInflater;

	protected View currentLayoutView;

	protected LoginSubViewEnum selfSubViewEnum;

	public AbsLoginSubView(LoginViewController controller,
			LoginSubViewEnum enumValue) {
		lvController = controller;
		// Throws ClassCastException if the controller's context is not a FindPasswordBackActivity.
		context = (FindPasswordBackActivity) lvController.getContext();
		currentInflater = LayoutInflater.from(context);
		selfSubViewEnum = enumValue;

		// Runs before any subclass constructor body, so the view registered is whatever
		// currentLayoutView holds at that point.
		initView();
	}

	@Override
	public void hiddenAbsTabSubView() {
		context.removeCacheView(selfSubViewEnum);
	}

	@Override
	public void loadView() {

	}

	@Override
	public void loadData() {

	}

	@Override
	public FindPasswordBackActivity getActContext() {
		return context;
	}

	@Override
	public void initView() {

		context.registerView(currentLayoutView, selfSubViewEnum);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The controller's return value is passed back unchanged, so it alone decides whether the
		// key is consumed.
		return lvController.onKeyDown(keyCode, event);

	}
	

}
