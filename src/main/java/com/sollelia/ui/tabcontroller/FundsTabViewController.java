/*
 * Routes a tab's lifecycle, title-bar, key, menu and activity-result callbacks to whichever sub
 * view is current, building sub views on demand. initTabInfo resets the inherited subviewStack to
 * hold only the root enum and makes that enum current. getCurrentSubPage looks up the inherited
 * currentSubViewMapping pool by tabCurrentsubViewEnum and asks ViewFactory for a new view when
 * none is pooled. destoryPreviousView hides a view and drops it from the pool, so the next visit
 * to that enum builds a fresh one.
 */
package com.sollelia.ui.tabcontroller;

import android.content.Intent;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.sollelia.activity.SolleliaTabAct;
import com.sollelia.ui.baseView.AbsTabSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.ui.viewfactory.ViewFactory;
import com.sollelia.util.Utility;

import java.util.HashMap;

public class FundsTabViewController extends AbsTabViewController {

	private static final long serialVersionUID = -1413267206421539783L;
	/**
	 * Set by showView to the current sub view; nothing else in this class reads it.
	 */
	AbsTabSubView currentDiarySubView;

	public FundsTabViewController(SolleliaTabAct context,
			TabSubViewEnum root) {
		super(context, root);
	}

	@Override
	public void initTabInfo() {
		// The pool is created only when missing and is not cleared here, so views pooled before a
		// reset are reused afterwards.
		if (currentSubViewMapping == null) {
			currentSubViewMapping = new HashMap<TabSubViewEnum, AbsTabSubView>();
		}
		subviewStack.clear();
		setTabCurrentsubViewEnum(rootTabSubViewEnum);
		subviewStack.add(rootTabSubViewEnum);
	}

	@Override
	protected void initView() {
		Utility.log("HomeTabViewController initView");
	}

	@Override
	public void showView() {
		this.currentDiarySubView = this.getCurrentSubPage();
	}

	@Override
	public void destoryPreviousView(TabSubViewEnum enumValue) {

		Utility.log("清理掉ViewFliper里的diaryTab的视图");

		// A view must already be pooled for enumValue, because the lookup result is used without a
		// check; it is hidden first and only then removed from the pool.
		this.getPrevirousSubPage(enumValue).hiddenAbsTabSubView();

		// 删除视图后，需要在视图池中删除相应的视图
		currentSubViewMapping.remove(enumValue);

	}

	/**
	 * Creates and pools the view for the current enum on first use, so each enum maps to at most
	 * one live view until destoryPreviousView removes it.
	 */
	public AbsTabSubView getCurrentSubPage() {
		AbsTabSubView subView = currentSubViewMapping
				.get(this.tabCurrentsubViewEnum);
		if (subView == null) {
			subView = ViewFactory.createTabSubView(this,
					this.tabCurrentsubViewEnum);
			currentSubViewMapping.put(tabCurrentsubViewEnum, subView);
		}
		return subView;
	}

	public AbsTabSubView getPrevirousSubPage(TabSubViewEnum enumValue) {
		AbsTabSubView subView = currentSubViewMapping.get(enumValue);
		return subView;
	}

	@Override
	public void onAbsResume() {
		// Resume and pause both go through getCurrentSubPage, so a view that is not pooled yet is
		// created just to receive the call.
		this.getCurrentSubPage().onResume();
	}

	@Override
	public void onAbsPause() {
		this.getCurrentSubPage().onPause();
	}

	@Override
	protected String getTitle() {
		return this.getCurrentSubPage().getTitle();
	}

	// 子类的左按钮
	@Override
	protected String getLeftBtnTxt() {
		return this.getCurrentSubPage().getLeftBtnTxt();
	}

	// 子类的左按钮
	@Override
	protected View.OnClickListener getLeftListener() {
		return this.getCurrentSubPage().getLeftListener();
	}

	// 子类的右按钮
	@Override
	protected String getRightBtnTxt() {
		return this.getCurrentSubPage().getRightBtnTxt();
	}

	// 子类的右按钮
	@Override
	protected View.OnClickListener getRightListener() {
		return this.getCurrentSubPage().getRightListener();
	}

	// 右边图片
	@Override
	protected int getRightButtonImgId() {
		return this.getCurrentSubPage().getRightButtonImgId();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		this.getCurrentSubPage().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void handleEvent(View view) {
		this.getCurrentSubPage().handleEvent(view);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		return this.getCurrentSubPage().onContextItemSelected(item);
	}

	@Override
	public void onContextMenuClosed(Menu menu) {
		this.getCurrentSubPage().onContextMenuClosed(menu);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		this.getCurrentSubPage().onCreateContextMenu(menu, v, menuInfo);
	}

}
