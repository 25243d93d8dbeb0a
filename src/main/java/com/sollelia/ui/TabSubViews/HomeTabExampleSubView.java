/*
 * A minimal home-tab sub view. initView logs a message, inflates the exampleview layout and then
 * runs the base initView. The view sets its own title and right-button text. handleEvent only
 * logs. Every other override here calls the AbsHomeSubView method unchanged, so its behaviour is
 * the base class's.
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

public class HomeTabExampleSubView extends AbsHomeSubView {

	private static final long serialVersionUID = 7656312810811953063L;

	/**
	 * Unlike the other sub views, it takes a HomeTabViewController rather than a generic
	 * controller.
	 */
	public HomeTabExampleSubView(HomeTabViewController ctx,
			TabSubViewEnum tabSubViewEnum) {
		super(ctx, tabSubViewEnum);
	}

	@Override
	public String getTitle() {
		return "首页例子";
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
		// The message is logged before inflating; super.initView runs only after currentLayoutView
		// is set.
		Utility.log("初始化实际视图");
		// 加载视图
		this.currentLayoutView = this.currentInflater.inflate(R.layout.exampleview, null);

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
		// Logs the same message whichever view was clicked, and does nothing else.
		Utility.log("user Click");
	}

	@Override
	public View.OnClickListener getRightListener() {
		// The click listener comes from the base class, while getRightBtnTxt below supplies the
		// button's own text.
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
		return super.getLeftBtnTxt();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

}
