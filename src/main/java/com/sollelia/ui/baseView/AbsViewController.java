/*
 * Base for controllers that build a title bar from overridable getters and carry a string-keyed
 * attribute map. The stack and lifecycle methods are empty defaults for subclasses to replace, and
 * the constructor ignores its context argument.
 */
package com.sollelia.ui.baseView;

import android.view.KeyEvent;
import android.view.View;

import com.sollelia.activity.XSBaseAct;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.widget.CustomTabController;
import com.sollelia.widget.TitleBar;
import com.sollelia.sollelia.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class AbsViewController implements Serializable {
	private static final long serialVersionUID = 2978141985569600783L;
	public String mTitle = "抽象控制器";
	public String mSubTitle = "";
	/**
	 * Backs getAtribute and setAtribute: a later set for the same key replaces the earlier value,
	 * and an unknown key reads back as null.
	 */
	private Map<String, Object> attributes = new HashMap<String,Object>(); 
	public AbsViewController(XSBaseAct context){

	}
	
	public abstract XSBaseAct getContext();
	public abstract void loadView();
	protected abstract void initView();
	public abstract void loadData();
	public void showView(){};
	public void refreshControllerView(){};
	public abstract  void handleEvent(View view);
	public abstract void hideView();
	/**
	 * Copies each getter's result into the given bar, which must be non-null, so a subclass
	 * changes the bar only by overriding a getter. By default the left button shows back_round
	 * with the text 左侧, and the title comes from mTitle.
	 */
	public void setCurrentTitlebar(TitleBar title){
		title.setmLeftButtonImgId(getLeftButtonImgId());
		title.setmLeftButtonTxt(getLeftBtnTxt());
		title.setLeftButtonListener(getLeftListener());
		title.setmRightButtonImgId(getRightButtonImgId());
		title.setmRightButtonTxt(getRightBtnTxt());
		title.setmTitle(getTitle(),true);
		
		title.setSubtitle(getSubtile());
		title.setRightButtonListener(getRightListener());
	}
	protected View.OnClickListener getRightListener(){
		return null;
	}
	protected String getRightBtnTxt(){
		return null;
	}
	protected String getTitle(){
		return this.mTitle;
	}
	protected String getSubtile(){
		return this.mSubTitle;
	}
	protected View.OnClickListener getLeftListener() {
		return null;
	}
	protected String getLeftBtnTxt() {
		return "左侧";
	}
	protected int getLeftButtonImgId() {
		return R.drawable.back_round;
	}
	protected int getRightButtonImgId(){
		return 0;
	}
	public void setTabbar(CustomTabController tv){
	
	}
	public boolean onKeyDown(int keyCode, KeyEvent event){
		return false;
	}
	public void onAbsResume(){};
	public void onAbsPause(){};
	public void pushView(TabSubViewEnum hometabcalculatorsubview) {
		
	}
	public void popView() {
		
	}
	public void popToRootView() {
		
	}
	public Object getAtribute(String key){
		Object value = attributes.get(key);
		return value;
	}
	public void setAtribute(String key, Object value){
		attributes.put(key, value);
	}
}
