/*
 * Forwards every title, button, key, menu, activity-result and new-intent callback of a tab to its
 * current sub view, keeping one pooled view per TabSubViewEnum. getCurrentSubPage builds a view
 * through ViewFactory the first time it sees an enum and reuses it after that. initTabInfo reseeds
 * the inherited stack with the root enum, and destoryPreviousView hides a view and removes it from
 * the pool. The class also declares Serializable and Parcelable, but its parcel methods write no
 * fields.
 */
package com.sollelia.ui.tabcontroller;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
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

import java.io.Serializable;
import java.util.HashMap;

@SuppressLint("ParcelCreator") public class HomeTabViewController extends AbsTabViewController implements Serializable,Parcelable{

	private static final long serialVersionUID = -3091043336156104812L;
	/**
	 * Holds the sub view last fetched by showView; it is written but not read in this class.
	 */
	AbsTabSubView currentHomeSubView;

	public HomeTabViewController(SolleliaTabAct context,TabSubViewEnum root) {
		super(context, root);
	}

	@Override
	public void initTabInfo() {
		// Any existing pool is kept; only the stack is emptied and reseeded with the root enum,
		// which also becomes the current enum.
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
		this.currentHomeSubView = this.getCurrentSubPage();
	}

	@Override
	public void destoryPreviousView(TabSubViewEnum enumValue) {

		Utility.log("清理掉ViewFliper里的homeTab的视图");

		// The enum passed in must have a pooled view, since the lookup result is dereferenced
		// directly; removing the pool entry afterwards makes a later visit build a new view.
		this.getPrevirousSubPage(enumValue).hiddenAbsTabSubView();
		// 删除视图后，需要在视图池中删除相应的视图
		currentSubViewMapping.remove(enumValue);

	}

	/**
	 * Example: the first call while the current enum is X creates a view through ViewFactory and
	 * stores it under X; later calls with X return that same instance.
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
		this.getCurrentSubPage().onResume();
	}
	@Override
	public void onAbsPause() {
		this.getCurrentSubPage().onPause();
	}
	@Override
	public void onNewIntent(Intent intent) {
		// The new intent goes to the current sub view, which is created first if it is not pooled
		// yet.
		this.getCurrentSubPage().onNewIntent(intent);
	}

	// 子类的标题
		@Override
		protected String getTitle() {
			return this.getCurrentSubPage().getTitle();
		}

		//子类的副标题
		@Override
		protected String getSubtile(){
			// The subtitle comes from the current sub view's getSubtitle.
			return this.getCurrentSubPage().getSubtitle();
		}

		// 子类的左按钮
		@Override
		protected String getLeftBtnTxt() {
			return this.getCurrentSubPage().getLeftBtnTxt();
		}

		// 子类的左按钮事件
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

		// 子类的右按钮事件
		@Override
		protected View.OnClickListener getRightListener() {
			return this.getCurrentSubPage().getRightListener();
		}

		// 重写返回按钮事件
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
	public int describeContents() {
		// Returning 0 declares that the parcel holds no special objects such as file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

}
