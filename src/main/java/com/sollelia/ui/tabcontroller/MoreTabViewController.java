/*
 * Runs the "more" tab by keeping a map from TabSubViewEnum to sub-view, seeded with the root enum
 * by initTabInfo, and passing lifecycle, header, activity-result, click and context-menu calls to
 * the sub-view for the current enum. The map, the stack and the current enum are inherited from
 * AbsTabViewController. Every forwarding method goes through getCurrentSubPage, which builds the
 * sub-view with ViewFactory on a cache miss, so any of them can be the first call that creates a
 * page. destoryPreviousView hides a cached sub-view and drops it from the map, so the next visit
 * to that enum builds a new one.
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
import com.sollelia.util.MyUtil;
import com.sollelia.util.Utility;

import java.util.HashMap;

public class MoreTabViewController extends AbsTabViewController{
	/**
	 * 序列化id
	 */
	private static final long serialVersionUID = -144146920913287269L;
	/**
	 * 当前显示的详情页view
	 */
	AbsTabSubView currentMoreSubView;

	/**
	 * 构造函数
	 * @param mContext
	 * @param rootEnum
	 */
	public MoreTabViewController(SolleliaTabAct mContext,TabSubViewEnum rootEnum) {
		super(mContext, rootEnum);
		
	}

	@Override
	public void initTabInfo() {
		// The map is only created when null, so a repeated initTabInfo keeps the sub-views already
		// cached while the navigation stack is reset.
		if(null == currentSubViewMapping) {
			currentSubViewMapping = new HashMap<TabSubViewEnum, AbsTabSubView>();
		}
		// The stack is cleared before the root is pushed, so afterwards it holds exactly the root
		// enum and the current enum equals the root.
		subviewStack.clear();
		setTabCurrentsubViewEnum(rootTabSubViewEnum);
		subviewStack.add(rootTabSubViewEnum);
	}

	@Override
	protected void initView() {
		Utility.log("MoreTabViewController initView");
	}

	@Override
	public void onAbsResume() {
		// If the current page is not cached yet it is created here, so resume can be the point
		// where a page is first built.
		getCurrentSubPage().onResume();
	}
	
	@Override
	public void onAbsPause() {
		MyUtil.log("moreTab","onAbsPause");
		getCurrentSubPage().onPause();
	}


	@Override
	public void showView() {
		// Only records the current sub-view; getCurrentSubPage creates and caches it if needed.
		currentMoreSubView = getCurrentSubPage();
	}
	

	@Override
	public void destoryPreviousView(TabSubViewEnum enumValue) {
		Utility.log("life","清理掉ViewFliper里的homeTab的视图");
		// The enum must still have a cached sub-view, because the lookup result is dereferenced
		// without a null check.
		getPrevirousSubPage(enumValue).hiddenAbsTabSubView();
		// With the entry gone, a later getCurrentSubPage for the same enum asks ViewFactory for a
		// new instance instead of reusing the hidden one.
		currentSubViewMapping.remove(enumValue);
	}
	
	/**
	 * 取当前页面的子视图，不存在时创建并缓存
	 */
	public AbsTabSubView getCurrentSubPage() {
		AbsTabSubView subPage= currentSubViewMapping.get(tabCurrentsubViewEnum);
		// Example: the first call while the current enum is MORETABAPPHELPSUBVIEW misses, creates
		// the view and stores it, and the second call returns that same instance.
		if (subPage == null) {
			subPage = ViewFactory.createTabSubView(this,tabCurrentsubViewEnum);
			currentSubViewMapping.put(tabCurrentsubViewEnum, subPage);
		}
		MyUtil.log("life","getCurrentSubPage方法调用获取视图 = " + subPage.getTitle());
		return subPage;
	}
	
	public AbsTabSubView getPrevirousSubPage(TabSubViewEnum enumValue) {
		// Plain lookup with no creation: returns null for an enum never shown here or already
		// removed by destoryPreviousView.
		AbsTabSubView subPage= currentSubViewMapping.get(enumValue);
		return subPage;
	}
	
	@Override
	protected String getTitle() {
		// This getter and the header getters below ask the current sub-view each time, so the
		// title and buttons follow tabCurrentsubViewEnum as it changes.
		return getCurrentSubPage().getTitle();
	}

	@Override
	protected String getLeftBtnTxt() {
		return getCurrentSubPage().getLeftBtnTxt();
	}

	@Override
	protected View.OnClickListener getLeftListener() {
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
		// Key events go only to the superclass and are not forwarded to the sub-view, unlike the
		// other events here.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// The result goes to whichever page is current when it arrives, which is the page whose
		// enum is tabCurrentsubViewEnum at that moment.
		getCurrentSubPage().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void handleEvent(View v) {
		getCurrentSubPage().handleEvent(v);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// The sub-view's return value decides whether the selection counts as handled.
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
