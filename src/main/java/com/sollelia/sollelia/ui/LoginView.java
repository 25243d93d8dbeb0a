/*
 * Login screen: it reads the account and password, sends them through
 * NetServiceManager.netLoginWith, and on success copies the returned user fields into the shared
 * user info held by SolleLiaActivity and marks the app as logged in. A background thread then
 * fetches the user's portrait from the server base URL plus the returned head path and writes it
 * to a fixed file on external storage. The checkbox only flips its own image and flag. Register
 * and forgot-password switch views through UiManager.
 */
package com.sollelia.sollelia.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.SolleLiaActivity;
import com.sollelia.sollelia.ui.manager.UiManager;
import com.sollelia.sollelia.util.EnumTab;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.commons.lang3.StringUtils;

public class LoginView extends BaseView implements WebRequestTask.WebRequestCallbackInfc {

	private ImageView check;
	private TextView login;
	private TextView register;
	private TextView forgetPwd;
	/**
	 * Whether the checkbox currently shows its selected image; setCheckBox flips it.
	 */
	private boolean isChecked;
	/**
	 * Tag sent with the login request; it is never assigned, so it stays 0, and the callbacks do
	 * not check it.
	 */
	private int loginTag;
	private EditText mUsername, mPassword;
	private String username, password;
	/**
	 * Local file that the portrait download overwrites; the path is resolved once, from the
	 * external storage root, when the class loads.
	 */
	private static final String PORTRAIT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sollelia/portrait/sollelia_portrait.jpg";
	public LoginView(Context _context, Bundle _data) {
		super(_context, _data);
	}

	@Override
	public int getId() {
		return 12;
	}

	@Override
	protected void init() {
		showView = (ViewGroup)View.inflate(context, R.layout.view_login, null);
		check = (ImageView)findViewById(R.id.iv_checkbox);
		login = (TextView)findViewById(R.id.iv_login);
		register = (TextView)findViewById(R.id.iv_register);
		forgetPwd = (TextView)findViewById(R.id.tv_forget_pwd);
		mUsername = (EditText) findViewById(R.id.et_input_account);
		mPassword = (EditText) findViewById(R.id.et_input_pwd);
	}

	@Override
	protected void setListener() {
		check.setOnClickListener(this);
		login.setOnClickListener(this);
		register.setOnClickListener(this);
		forgetPwd.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// BaseView's click handling runs before this view's own cases.
		super.onClick(v);
		switch(v.getId()) {
		case R.id.iv_checkbox:
			setCheckBox();
			break;
		case R.id.tv_forget_pwd:
			UiManager.getUiManager().changeView(context, EnumTab.RETRIEVEPWDVIEW, bundle);
			break;
		case R.id.iv_login:
			// Both inputs are trimmed before sending, so surrounding spaces are never part of the
			// credentials.
			username = mUsername.getText().toString().trim();
			password = mPassword.getText().toString().trim();
			NetServiceManager.netLoginWith(
					//上下文
					context, 
					//是否显示loading界面
					true, 
					//是否cancel
					false,
					//点击loading界面 "取消对方请求" 按钮的文本提示 
					"", 
					//Web请求的回调接口
					this,
					username,
					password,
					//tag
					loginTag
			);
			
			break;
		case R.id.iv_register:
			// Register opens with a null Bundle, while forgot-password passes on this view's
			// Bundle.
			UiManager.getUiManager().changeView(context, EnumTab.REGISTERVIEW, null);
			break;
		}
	}
	
	private void setCheckBox() {
		if(!isChecked) {
			check.setImageResource(R.drawable.checkbox_selected);
			isChecked = true;
		} else {
			check.setImageResource(R.drawable.checkbox);
			isChecked = false;
		}
	}

	/**
	 * web请求前的代码片段
	 */
	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	/**
	 * web请求成功的代码片段
	 */
	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result,int tag) {
		// Reads the user fields from the response's result object. getInteger and getDouble return
		// null for a missing key, and those nulls go to the setters as they are.
		Integer userId = result.result.getInteger("userId");
		Integer id = result.result.getInteger("id");
		String nickname = result.result.getString("nickname");
		String headpath = result.result.getString("headpath");
		Double yue = result.result.getDouble("yuer");
		SolleLiaActivity.getmUserInfo().setUserId(userId);
		SolleLiaActivity.getmUserInfo().setId(id);
		SolleLiaActivity.getmUserInfo().setNickName(nickname);
		SolleLiaActivity.getmUserInfo().setHeadPath(headpath);
		SolleLiaActivity.getmUserInfo().setYue(yue);
		// The login flag is set before the portrait download starts, so the login stands even if
		// the download fails.
		SolleLiaActivity.loginStatus = true;
		
		// download the user's portrait to local storage
		new Thread() {

			private BufferedOutputStream stream;

			@Override
			public void run() {
				InputStream is = null;
				try {
					// StringUtils.substring drops the head path's first character before it is
					// appended to the base URL; for example, "/img/a.jpg" becomes "img/a.jpg".
					URL url = new URL(com.sollelia.util.Constants.XSNetWorkBaseURL + StringUtils.substring(SolleLiaActivity.getmUserInfo().getHeadPath(), 1));
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					// Timeouts are in milliseconds: 15 s to connect and 10 s between reads.
					conn.setReadTimeout(10000);
					conn.setConnectTimeout(15000);
					conn.setRequestMethod("GET");
					conn.setDoInput(true);
					conn.connect();
					conn.getResponseCode();
					is = conn.getInputStream();
					byte[] buffer = new byte[1024];
					int len = -1;
					File portrait = new File(PORTRAIT);
					FileOutputStream fstream = new FileOutputStream(portrait);
					stream = new BufferedOutputStream(fstream);
					// Copies the data in 1024-byte chunks until read returns -1 at the end of the
					// stream, flushing after each chunk.
					while((len = is.read(buffer)) != -1) {
						stream.write(buffer, 0, len);
						stream.flush();
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if(is != null) {
						try {
							is.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
						if (stream != null) {
							try {
								stream.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
		}.start();
	}

	/**
	 * web请求出错的代码片段(请求返回错误码)
	 */
	@Override
	public void onException(WebRequestTask wtk, WebException we,int tag) {
		// Every login error shows the same failure toast, whatever the tag or error details.
		Toast.makeText(context, "登录失败", Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {

	}

	@Override
	public void handleResult(WebRequestTask wtk, Object arg1, int tag) {

	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return this;
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException we, int tag) {
		
	}

}
