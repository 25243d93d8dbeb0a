/*
 * Forwards a tab's callbacks to its current sub view the same way as the other TabSubViewEnum
 * controllers, and also forwards dialog creation and preparation. getCurrentSubPage builds a view
 * for tabCurrentsubViewEnum through ViewFactory and pools it on first use, logging each build.
 * destoryPreviousView hides a view and removes it from the pool, while initTabInfo resets the
 * stack to the root enum. The class also holds a public plan-id string, reached through plain
 * accessors and not otherwise used here.
 */
package com.sollelia.ui.tabcontroller;

import android.app.Dialog;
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

public class MineTabViewController extends AbsTabViewController {

	private static final long serialVersionUID = -7789031282541594678L;
	
	/**
	 * Written by showView only; nothing in this class reads it.
	 */
	AbsTabSubView currentMineSubView;
	
	/**
	 * Nothing in this class reads this string except its getter.
	 */
	public String fromOrder2PlanView_currentOrderPlanId;
	
	
	public MineTabViewController(SolleliaTabAct context,
			TabSubViewEnum root) {
		super(context, root);
	}

	@Override
	public void initTabInfo() {
		// The pool is kept if it already exists; only the stack is emptied and reseeded with the
		// root enum, which also becomes current.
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
		this.currentMineSubView = this.getCurrentSubPage();
	}

	@Override
	public void destoryPreviousView(TabSubViewEnum enumValue) {

		Utility.log("清理掉ViewFliper里的diaryTab的视图");

		// A view must be pooled for enumValue, because the lookup result is used without a check;
		// it is hidden and then removed, so the next visit rebuilds it.
		this.getPrevirousSubPage(enumValue).hiddenAbsTabSubView();

		// 删除视图后，需要在视图池中删除相应的视图
		currentSubViewMapping.remove(enumValue);

	}

	public AbsTabSubView getCurrentSubPage() {
		AbsTabSubView subView = currentSubViewMapping
				.get(this.tabCurrentsubViewEnum);
		
		// The log line marks every build, including a rebuild after destoryPreviousView removed
		// the pooled view.
		if (subView == null) {
			MyUtil.log("sollelia","重新初始化");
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
	
	// 右边图片
	@Override
	protected int getRightButtonImgId(){
		return this.getCurrentSubPage().getRightButtonImgId();
	}

	// 子类的右按钮
	@Override
	protected View.OnClickListener getRightListener() {
		return this.getCurrentSubPage().getRightListener();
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

	
	@Override
	public Dialog onCreateDialog(int id){
		// The dialog id is passed through unchanged, and the dialog that the current sub view
		// returns for it is returned as is.
		return this.getCurrentSubPage().onCreateDialog(id);
	}
	
	@Override
	public void onPrepareDialog(int id, Dialog dialog){
		// The same id and the dialog instance are forwarded, so the sub view that built the dialog
		// also prepares it.
		this.getCurrentSubPage().onPrepareDialog(id, dialog);
	}

	public String getFromOrder2PlanView_currentOrderPlanId() {
		// Returns the value last stored by the setter, or null if it was never set.
		return fromOrder2PlanView_currentOrderPlanId;
	}

	public void setFromOrder2PlanView_currentOrderPlanId(
			String fromOrder2PlanView_currentOrderPlanId) {
		this.fromOrder2PlanView_currentOrderPlanId = fromOrder2PlanView_currentOrderPlanId;
	}

}
