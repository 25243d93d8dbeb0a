/*
 * Runs the first step of password recovery. next() accepts a phone number or an email, sends
 * findPwdStep1 with tag 0 and records the username in this view's bundle. On success, onFinished
 * lists the server's "selectType" options in a dialog. Choosing "手机" or "邮箱" adds "mobileCode" or
 * "emailAddress" to the same bundle and switches to the phone or email view, which reads
 * "username" from it.
 */
package com.sollelia.sollelia.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.manager.UiManager;
import com.sollelia.sollelia.util.EnumTab;
import com.sollelia.util.StringUtil;

/**
 * 选择找回密码的方式界面
 */
public class RetrievePwdView extends BaseView implements WebRequestTask.WebRequestCallbackInfc{

	//View
	private EditText mUsername;	//输入向上账号
	private TextView mNext;		//点击下一步
	
	/**
	 * Zero-length array used only as the type argument to toArray, which then allocates a String
	 * array of the right size.
	 */
	private String[] approachs;		//验证方式
	
	/**
	 * 找回密码的标示
	 */
	private static int retrievePasswordTag = 0;
	
	public RetrievePwdView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 23;
	}

	@Override
	protected void init() {
		showView = (ViewGroup) View.inflate(context, R.layout.view_retrieve_pwd, null);
		
		mUsername = (EditText) findViewById(R.id.et_input_username);
		mNext = (TextView) findViewById(R.id.tv_next);
		
		// A fresh Bundle replaces the one passed in, so the next view receives only the keys this
		// view puts.
		bundle = new Bundle();
		
		approachs = new String[] {};
		
		//找回密码
		MobclickAgent.onEvent(context, "userGotoFindPwd");
	}

	@Override
	protected void setListener() {
		mUsername.setOnClickListener(this);
		mNext.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.tv_next:
				//点击下一步
				next();
				break;
		}
	}
	
	/**
	 * 点击下一步进行相关处理
	 */
	private void next() {
		String username = mUsername.getText().toString().trim();
		if(StringUtil.isEmpty(username)) {
			Toast.makeText(context, "请输入向上账号", Toast.LENGTH_SHORT).show();
		} else {
			// Only input that passes the phone-number or email check is sent; anything else gets a
			// toast.
			if(com.sollelia.util.StringUtil.isPhoneNm(username) || com.sollelia.util.StringUtil.isEmail(username)) {
				NetServiceManager.findPwdStep1(context, true, true, "", this, username, retrievePasswordTag);
				
				// Saved into the shared bundle so that the next view can send the username with
				// the reset request.
				bundle.putString("username", username);
			} else {
				Toast.makeText(context, "请输入手机号或邮箱", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		if(tag == retrievePasswordTag) {
			// The JSONArray's elements are copied into a String array; a non-string element would
			// make toArray throw ArrayStoreException.
			String[] selections = ((JSONArray) result.result.get("selectType")).toArray(approachs);
			AlertDialog.Builder builder = null; 
			builder = new AlertDialog.Builder(context);
			builder.setTitle("您可以通过以下方式找回密码：");	
			//点击不同的验证方式处理事件
			builder.setItems(selections, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Labels are matched exactly. A choice other than these two leaves the dialog
					// action with no effect.
					if(selections[which].equals("手机")) {
						bundle.putString("phone", result.result.getString("mobileCode"));
						UiManager.getUiManager().changeView(context, EnumTab.RETRIEVEPWDBYPHONEVIEW, bundle);
					} else if(selections[which].equals("邮箱")) {
						bundle.putString("email", result.result.getString("emailAddress"));
						UiManager.getUiManager().changeView(context, EnumTab.RETRIEVEPWDBYEMAILVIEW, bundle);
					}
				}
			});		
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
		}
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		if(tag == retrievePasswordTag) {
			// Every error for this request is reported as an unknown account, whatever its code.
			Toast.makeText(context, "没有这个账号", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {}

	@Override
	public void handleResult(WebRequestTask wtk, Object result, int tag) {}
	
	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
	}
}
