/*
 * Keeps one cached sub-view per TabSubViewEnum for the diary tab and routes all work to whichever
 * one is current. getCurrentSubPage looks the current enum up in the map and, on a miss, builds
 * the sub-view through ViewFactory and stores it. Lifecycle, title, button, activity-result and
 * context-menu calls are all forwarded to that sub-view. initTabInfo must run before any
 * forwarding call, because it is where the map is first created.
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
import java.util.Map;

public class DiaryTabViewController extends AbsTabViewController {
	private static final long serialVersionUID = -1413267206421539783L;
	/**
	 * Created lazily in initTabInfo, filled by getCurrentSubPage and emptied one entry at a time
	 * by destoryPreviousView.
	 */
	public Map<TabSubViewEnum, AbsTabSubView> diarySubViewMapping;
	/**
	 * Set by showView to the sub-view for the current enum.
	 */
	AbsTabSubView currentDiarySubView;

	public DiaryTabViewController(SolleliaTabAct context,
			TabSubViewEnum tabSubViewEnum) {
		super(context, tabSubViewEnum);
	}

	@Override
	public void initTabInfo() {
		// An existing map is kept, so cached sub-views survive a re-init; only the inherited stack
		// is reset, leaving the root enum as the current entry and the single stack item.
		if (diarySubViewMapping == null)
			diarySubViewMapping = new HashMap<TabSubViewEnum, AbsTabSubView>();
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
		currentDiarySubView = getCurrentSubPage();
	}

	@Override
	public void destoryPreviousView(TabSubViewEnum enumValue) {
		Utility.log("清理掉ViewFliper里的diaryTab的视图");
		// Expects the enum to still be cached; the view is hidden before its entry is removed, so
		// a later visit to that enum builds a fresh sub-view via getCurrentSubPage.
		getPrevirousSubPage(enumValue).hiddenAbsTabSubView();
		diarySubViewMapping.remove(enumValue);
	}

	public AbsTabSubView getCurrentSubPage() {
		// A lookup keyed by the inherited current enum; a miss stores the factory-built view, so
		// repeated calls return the same instance until destoryPreviousView removes it.
		AbsTabSubView subView = diarySubViewMapping.get(tabCurrentsubViewEnum);
		if (subView == null) {
			subView = ViewFactory.createTabSubView(this, tabCurrentsubViewEnum);
			diarySubViewMapping.put(tabCurrentsubViewEnum, subView);
		}
		return subView;
	}

	public AbsTabSubView getPrevirousSubPage(TabSubViewEnum enumValue) {
		// Unlike getCurrentSubPage, this never creates a view; an uncached enum yields null.
		AbsTabSubView subView = diarySubViewMapping.get(enumValue);
		return subView;
	}

	@Override
	public void onAbsResume() {
		// This and each hook below forward to the current sub-view, creating it first if it is not
		// cached.
		getCurrentSubPage().onResume();
	}

	@Override
	public void onAbsPause() {
		getCurrentSubPage().onPause();
	}

	@Override
	protected String getTitle() {
		return getCurrentSubPage().getTitle();
	}

	@Override
	protected String getLeftBtnTxt() {
		return getCurrentSubPage().getLeftBtnTxt();
	}

	@Override
	protected android.view.View.OnClickListener getLeftListener() {
		return getCurrentSubPage().getLeftListener();
	}

	@Override
	protected String getRightBtnTxt() {
		return getCurrentSubPage().getRightBtnTxt();
	}

	@Override
	protected android.view.View.OnClickListener getRightListener() {
		return getCurrentSubPage().getRightListener();
	}

	@Override
	protected int getRightButtonImgId() {
		return getCurrentSubPage().getRightButtonImgId();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		getCurrentSubPage().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void handleEvent(View source) {
		getCurrentSubPage().handleEvent(source);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		return getCurrentSubPage().onContextItemSelected(item);
	}

	@Override
	public void onContextMenuClosed(Menu menu) {
		getCurrentSubPage().onContextMenuClosed(menu);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		getCurrentSubPage().onCreateContextMenu(menu, v, menuInfo);
	}

}
