/*
 * Keeps a back stack of sub view enums for one tab and drives the lifecycle hooks whenever that
 * stack changes. pushView, popView and popToRootView edit subviewStack. Each change runs
 * onAbsPause, records the new top as the current enum, calls refreshControllerView (which asks the
 * tab activity to show) and then runs onAbsResume. onKeyDown routes the back key: at the root it
 * counts presses to exit the app, some sub views may show a dialog first, and otherwise it pops.
 * Subclasses fill in initTabInfo and destoryPreviousView.
 */
package com.sollelia.ui.baseView;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.sollelia.activity.XSApplication;
import com.sollelia.activity.SolleliaTabAct;
import com.sollelia.ui.TabSubViews.MyXSTabSetPayPasswordSubView;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.AppManager;
import com.sollelia.util.MyUtil;
import com.sollelia.util.Utility;
import com.sollelia.widget.TitleBar;

import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public abstract class AbsTabViewController extends AbsViewController{
	private static final long serialVersionUID = -8619841866216670088L;
	
	protected  TabSubViewEnum tabCurrentsubViewEnum;
	protected  TabSubViewEnum tabLastViewEnum;
	protected  TabSubViewEnum rootTabSubViewEnum;
	protected ArrayList<TabSubViewEnum> subviewStack = new ArrayList<TabSubViewEnum>();
	public Map<TabSubViewEnum, AbsTabSubView> currentSubViewMapping;
	/**
	 * Counts back presses at the root within the current one-second window; the app exits when it
	 * reaches 2.
	 */
	private int exitCount = 0;
	protected SolleliaTabAct mContext;
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	
	public TabSubViewEnum getTabCurrentSubViewEnum() {
		// Reads the stack top, falling back to the root enum when the stack is empty, rather than
		// the tabCurrentsubViewEnum field that onKeyDown compares against.
		return getStackLastView();
	}
	public void setTabCurrentsubViewEnum(TabSubViewEnum viewEnum){
		this.tabCurrentsubViewEnum = viewEnum;
	}
	public void setTabLastViewEnum(TabSubViewEnum viewEnum) {
		this.tabLastViewEnum = viewEnum;
	}
	public TabSubViewEnum getLastViewEnum() {
		 return this.tabLastViewEnum;
	}
	/**
	 * TabViewController的构造函数 
	 * @param context-父MainTab的上下文
	 * @param rootTabSubViewEnum-根视图的枚举值
	 * */
	public AbsTabViewController(SolleliaTabAct context, TabSubViewEnum rootTabSubViewEnum){
		super(context);
		this.mContext = context;
		this.rootTabSubViewEnum = rootTabSubViewEnum;
		// initTabInfo runs before a subclass's own field initializers, so an override must not
		// rely on them.
		initTabInfo();
		initView();
	}
	/**
	 * 初始化子视图的一些配置，集合等
	 * */
	public abstract void initTabInfo();
	@Override
	protected void initView() {
		
	}
	public String getViewName(){
		return "页签基类";
	};
	@Override
	public void showView(){
		
	}
	@Override
	public void refreshControllerView(){
		this.mContext.show();	
	};
	@Override
	public void setCurrentTitlebar(TitleBar title){
		super.setCurrentTitlebar(title);
	}
	@Override
	protected int getLeftButtonImgId() {	
		return super.getLeftButtonImgId();
	}
	@Override
	public void loadData() {
		
	}
	@Override
	public void loadView() {
		
	}
	@Override
	public void hideView(){
		
	}
	@Override
	public void handleEvent(View view){
		
	}
	public void onActivityResult(int requestCode, int resultCode, Intent data){

	}
	public boolean onContextItemSelected(MenuItem item){
		return false;
		
	}
	public void onContextMenuClosed(Menu menu){};
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo){};
	@Override
	public SolleliaTabAct getContext(){
		return mContext;	
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if(tabCurrentsubViewEnum == rootTabSubViewEnum){ 
				// Each press schedules a fresh one-shot Timer that zeroes the count after 1000 ms.
				// Presses 0.4 s apart give counts 1 then 2 and exit the app.
				exitCount++;
				MyUtil.showSpecToast(mContext,"连点两次将退出应用程序");
				Timer timer = new Timer();
	    		timer.schedule(new TimerTask() {
	    			@Override
	    			public void run() {
	    				exitCount = 0;
	    			}
	    		}, 1000);
	    		if(exitCount==2){
	    			// Before exiting, stores isLook as false in the screenAd preferences and
	    			// clears XSApplication.isAlive.
	    			sp = mContext.getSharedPreferences( "screenAd", Context.MODE_PRIVATE);
	         		editor = sp.edit();
	         		editor.putBoolean("isLook", false);
	         		editor.commit();
	         		XSApplication.isAlive = false;
	         		AppManager.getAppManager().AppExit(mContext);
	    		}
	    		break;
	    
			}else if(tabCurrentsubViewEnum == TabSubViewEnum.HOMETABJOINSUCCESSSUBVIEW){
				
		    }else if(tabCurrentsubViewEnum == TabSubViewEnum.MORETABSETPAYPASSWORDSUBVIEW){//点击手机back键 退弹框  
				boolean showFlag = false;
				// Pops only when no sub view is mapped for this enum or its cancel dialog call
				// returns false; currentSubViewMapping must already be set.
				AbsTabSubView absTabSubView = currentSubViewMapping.get(TabSubViewEnum.MORETABSETPAYPASSWORDSUBVIEW);
				if(absTabSubView!=null){
					showFlag=((MyXSTabSetPayPasswordSubView)absTabSubView).showCancelSetPayNoticeDialog();
				}
				if(!(showFlag)){
					popView();
				}
			}else if(tabCurrentsubViewEnum == TabSubViewEnum.HOMETABJOINCONFIRMSUBVIEW){//点击手机back键 退弹框  
				boolean showNotice=getContext().showNotice();
				if(!(showNotice)){
					popView();
				}	
			}else{    
				popView();
			}
		   break;
		}
		return true;
		
	}
	/**
	 * 根据 子视图 枚举值得集合，确定子视图Rootview下层视图的堆栈管理
	 * */
	public void pushView(TabSubViewEnum viewEnum){
		// Duplicates are allowed, so pushing an enum already on the stack adds a second entry.
		subviewStack.add(viewEnum);
		TabSubViewEnum tmp = getStackLastView();
		// Pause runs after the push but before the current enum changes, so the pause hook still
		// sees the outgoing view in tabCurrentsubViewEnum.
		onAbsPause();
		setTabCurrentsubViewEnum(tmp);
		refreshControllerView();
		onAbsResume();
	}
	private TabSubViewEnum getStackLastView(){
		TabSubViewEnum tsve;
		if(subviewStack.size()>0) {
			int lastIndex = subviewStack.size()-1;
	    	tsve = subviewStack.get(lastIndex);
		}else{
			tsve = rootTabSubViewEnum;
		}
		return tsve;
	}
	/**
	 * 销毁上一个view
	 * @param viewEnum
	 * */
	public abstract void destoryPreviousView(TabSubViewEnum viewEnum);
	/**
	 * 当堆栈集合个数大于1时，弹出subviewStack栈顶视图
	 * */
	public void popView(){
		// For example, stack [A, B, C] pauses, destroys C (passed before removal), leaves [A, B],
		// sets B current, refreshes and resumes. With one entry or none, only a toast is shown.
		if(subviewStack.size()>1){
			MyUtil.log("life", "完成生命周期调用前一个视图的pause方法");
			onAbsPause();
			TabSubViewEnum lastEnum = getStackLastView();
			destoryPreviousView(lastEnum);
			
			int lastIndex = subviewStack.size()-1;
			subviewStack.remove(lastIndex);
			
			TabSubViewEnum tmp = getStackLastView();
			setTabCurrentsubViewEnum(tmp);
			refreshControllerView();
			onAbsResume();
		}else{
			Utility.showSpecToast(mContext, "前面没有视图了，不支持弹出视图");
		}
	}
	/**
	 * 弹出根视图
	 * */
	public void popToRootView(){
		// Pause and destroy run once per removed entry, while refresh and resume run once at the
		// end. [A, B, C] destroys C, then B, and ends on A. A stack of one or zero entries skips
		// the loop.
		while (subviewStack.size()>1) {
			onAbsPause();
			TabSubViewEnum lastEnum = getStackLastView();
			destoryPreviousView(lastEnum);
			
			int lastIndex = subviewStack.size()-1;
			subviewStack.remove(lastIndex);
			setTabCurrentsubViewEnum(getStackLastView());
		}
		TabSubViewEnum tmp = getStackLastView();
		setTabCurrentsubViewEnum(tmp);
		refreshControllerView();
		onAbsResume();
	}

	public void hideTabBar() {
		mContext.hideTabBar();
	}
	
	public void showTabBar() {
		mContext.showTabBar();
	}

	public Dialog onCreateDialog(int id){
		return null;	
	}
	public void onPrepareDialog(int id, Dialog dialog){};
	public void onNewIntent(Intent intent){};
}
