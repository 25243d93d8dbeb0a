/*
 * Base for a screen that lives inside a tab. Subclasses must supply view loading, setup, data
 * loading, the title and the hosting activity. Every other hook has a do-nothing default (empty
 * string, null, false or 0), so a host can call it on any sub view. The two protected checks
 * validate login input: each shows a toast and returns false when the input is rejected.
 */
package com.sollelia.ui.baseView;

import android.app.Dialog;
import android.content.Intent;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.sollelia.activity.XSBaseAct;
import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.util.Utility;
import com.sollelia.widget.SpecialTitleBar;

import java.io.Serializable;

public abstract class AbsTabSubView implements Serializable{
	private static final long serialVersionUID = 2683946407207449024L;
	
	public abstract void loadView();
	public abstract void initView();
	public abstract void loadData();
	public abstract String getTitle();
	public String getSubtitle(){
		return "";
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data){

	}
	

	public void hiddenAbsTabSubView(){
		
	};
	public abstract XSBaseAct getActContext();
	public Dialog onCreateDialog(int id){
		return null;	
	}
	public void onPrepareDialog(int id, Dialog dialog){};
	public boolean onContextItemSelected(MenuItem item){
		return false;		
	}
	public void onContextMenuClosed(Menu menu){};
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo){};
	public void handleEvent(View view){};
	public View.OnClickListener getRightListener(){
		return null;
	}
	public int getRightButtonImgId(){
		return 0;
	}
	public String getRightBtnTxt(){
		return null;
	}
	public BaseAdapter getDataAdapter(){
		return null;
	}
	public AdapterView.OnItemClickListener getItemClickListener(){
		return null;
	}
	public void setCurrentTitlebar(SpecialTitleBar title){
		
	}
	public String getLeftBtnTxt() {
		return "";
	}
	public View.OnClickListener getLeftListener() {
		return null;
	}
	public boolean onKeyDown(int keyCode, KeyEvent event){
		return false;
	}
	public void onResume(){};
	public void onPause(){};
	public void onNewIntent(Intent intent){};
	/**
	 * Returns true only when the input is non-empty and StringUtil accepts it as a phone number or
	 * an email. Both rejecting cases show the same prompt asking for a phone number or email.
	 */
	protected boolean checkUsername(String username){
    	boolean checkUsername = false;
    	if(StringUtil.isEmpty(username)){
        	Utility.showSpecToast(getActContext(), "请输入手机号或邮箱");
    	}else if(!StringUtil.isPhoneNm(username) && !StringUtil.isEmail(username)){
        	Utility.showSpecToast(getActContext(), "请输入手机号或邮箱");
    	}else{
    		checkUsername = true;   	
    	}
    	return checkUsername;
	}
	/**
	 * Accepts lengths 6 to 12 inclusive: 5 characters is rejected, 6 and 12 pass, and 13 is
	 * rejected. The empty check comes first, so the length test only runs on input that
	 * StringUtil.isEmpty has let through.
	 */
	protected boolean checkPassword(String password){
    	boolean checkPwd = false;
    	if(StringUtil.isEmpty(password)){
    		MyUtil.showSpecToast(getActContext(), "请输入密码");
     	}else if(password.length() < 6  || password.length() > 12){
     		MyUtil.showSpecToast(getActContext(), "密码应为6-12位");
     	}else{
    		checkPwd = true;    	
    	}	 
    	return checkPwd;
	}
}
