/*
 * A home-tab subview that shows the exampleview2 layout under its controller's title bar, with a
 * fixed title and fixed left and right button texts. Clicks come in through handleEvent and
 * through the left title button, and both pop this view off currentController. The right button
 * keeps the base class's listener. Most of the other overrides only pass straight through to
 * AbsHomeSubView.
 */
package com.sollelia.ui.TabSubViews;

import android.content.Intent;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.sollelia.activity.XSBaseAct;
import com.sollelia.ui.absTabSubView.AbsHomeSubView;
import com.sollelia.ui.tabcontroller.HomeTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.Utility;
import com.sollelia.widget.SpecialTitleBar;
import com.sollelia.sollelia.R;

/**
 * Second template subview; unlike the first it handles a back button and sets both title-button
 * texts.
 */
public class HomeTabBackExampleSubView extends AbsHomeSubView {

	/**
	 * The version id for serialising this view; keeping it unchanged when fields change lets
	 * earlier saved forms still be read.
	 */
	private static final long serialVersionUID = 210767887574198888L;

	public HomeTabBackExampleSubView(HomeTabViewController ctx,
			TabSubViewEnum tabSubViewEnum) {
		super(ctx, tabSubViewEnum);
	}

	@Override
	public String getTitle() {
		return "首页例子2";
	}

	@Override
	public void loadView() {
		super.loadView();
	}

	@Override
	public void loadData() {
		super.loadData();
	}

	@Override
	public void initView() {
		Utility.log("初始化实际视图");
		//加载视图
		
		this.currentLayoutView=this.currentInflater.inflate(R.layout.exampleview2, null);
		
		// Called after the inflate, so currentLayoutView is already set when the base method runs.
		super.initView();
	}

	@Override
	public XSBaseAct getActContext() {
		return super.getActContext();
	}

	@Override
	public void hiddenAbsTabSubView() {
		super.hiddenAbsTabSubView();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		return super.onContextItemSelected(item);
	}

	@Override
	public void onContextMenuClosed(Menu menu) {
		super.onContextMenuClosed(menu);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
	}

	@Override
	public void handleEvent(View view) {
		Utility.log("user Click");
		// Only button12 pops the view; other clicks are just logged.
		if (view.getId()==R.id.button12) {
			currentController.popView();
		}
		
	}

	@Override
	public View.OnClickListener getLeftListener() {
		// A fresh listener is built on each call, and the left button pops back just as button12
		// does.
		return (new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Utility.log("leftbutton click");
				currentController.popView();
			}
			
		});
		
	}

	@Override
	public View.OnClickListener getRightListener() {
		// The right button keeps the base class's listener; only its text is changed here.
		return super.getRightListener();
	}

	@Override
	public String getRightBtnTxt() {
		return "右侧";
	}

	@Override
	public BaseAdapter getDataAdapter() {
		return super.getDataAdapter();
	}

	@Override
	public AdapterView.OnItemClickListener getItemClickListener() {
		return super.getItemClickListener();
	}

	@Override
	public void setCurrentTitlebar(SpecialTitleBar title) {
		super.setCurrentTitlebar(title);
	}

	@Override
	public String getLeftBtnTxt() {
		// Fixed text for the left button, whose listener pops the view.
		return "左侧";
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

}
