/*
 * Runs the "more" settings screen, which the UI manager swaps in, and routes taps on its rows to
 * login-gated screens, an about screen, a call prompt, a version check and a logout prompt.
 * Network results come back through the request callbacks, told apart by the integer tag sent with
 * each request: 0 for logout and 1 for the update check. An update check compares the server's
 * version code with the installed one. When they differ, it offers a dialog that downloads the
 * package on a background thread and passes the file to a handler, which installs it only if the
 * signature check accepts it. The logout button's look and clickability follow the static login
 * flag and are refreshed on each resume.
 */
package com.sollelia.sollelia.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.util.MyUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebRequestTask.WebRequestCallbackInfc;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.LoginActivity;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.SplashActivity;
import com.sollelia.sollelia.SolleLiaActivity;
import com.sollelia.util.PromptManager;
import com.sollelia.sollelia.ui.manager.UiManager;
import com.sollelia.util.DownLoadUtils;
import com.sollelia.sollelia.module.lib.core.util.AppUtil;
import com.sollelia.sollelia.util.EnumTab;

import java.io.File;

public class MoreView extends BaseView implements
		WebRequestCallbackInfc {

	// 我的账户等点击事件布局
	private View accountManage, pswManage, authMsg, udpate, about, call;
	// 退出登录
	private TextView quit;
	// 数据储存
	private SharedPreferences sp;

	// 退出登录接口标识
	private static int logoutTag = 0;
	// 更新版本接口标识
	private static int updateTag = 1;

	/**
	 * These are filled from the update response in onFinished, then read by the update dialog and
	 * its download thread; fileSize becomes the progress bar's maximum.
	 */
	private int versionCode;
	private int fileSize;
	private String versionUrl;
	private String versionContent;

	// 进行一个下载更新成功与失败的判断
	private static final int DOWNLOAD_ERROR = 6;
	private static final int DOWNLOAD_SUCCESS = 7;

	/**
	 * A new dialog is created on each tap of the upgrade button; the download thread passes it to
	 * the downloader and dismisses it when done.
	 */
	private ProgressDialog pd;

	/**
	 * Built without a looper argument, so it runs on the thread that created this view; the
	 * download outcome is posted here so the toast and the install start run there and not on the
	 * worker thread.
	 */
	private Handler handler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			int res = msg.what;
			switch (res) {
			case DOWNLOAD_ERROR:
				MyUtil.showSpecToast(context, "文件下载失败");
				break;
			case DOWNLOAD_SUCCESS:
				File apkFile = (File) msg.obj;
				// A downloaded file that fails the signature check gets the same failure toast as
				// a failed download and is never installed.
				if (AppUtil.isSignedLikeSelf(apkFile)) {
					installApk(apkFile);
				} else {
					MyUtil.showSpecToast(context, "文件下载失败");
				}
				break;
			}
		};
	};
	
	protected void installApk(File file) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		// The file is exposed through a content URI whose authority is the package name plus
		// ".fileprovider", so a provider must be declared with that authority; the read flag below
		// lets the installer open it.
		intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file),
				"application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		context.startActivity(intent);
	}
	
	public MoreView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 3;
	}

	@Override
	protected void init() {
		showView = (ViewGroup) View.inflate(context, R.layout.view_more, null);
		// Same "config" store that logout later marks with isLogout.
		sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);

		accountManage = findViewById(R.id.rl_more_account);
		pswManage = findViewById(R.id.rl_more_pwd);
		authMsg = findViewById(R.id.rl_more_auth);
		udpate = findViewById(R.id.rl_more_update);
		about = findViewById(R.id.rl_more_about);
		call = findViewById(R.id.rl_more_call);
		quit = (TextView) findViewById(R.id.iv_more_logout);

	}
	// 初始监听
	@Override
	protected void setListener() {
		accountManage.setOnClickListener(this);
		pswManage.setOnClickListener(this);
		authMsg.setOnClickListener(this);
		udpate.setOnClickListener(this);
		about.setOnClickListener(this);
		call.setOnClickListener(this);
		quit.setOnClickListener(this);
	}
	// 恢复状态
	@Override
	public void onResume() {
		// Re-checked on every resume because the static login flag can change while another view
		// is showing.
		setLogoutButton();
	}
	// 设置退出登录的状态
	private void setLogoutButton() {
		if (SolleLiaActivity.loginStatus) {
			quit.setClickable(true);
			quit.setBackgroundResource(R.drawable.selector_bt_red);
		} else {
			quit.setClickable(false);
			quit.setBackgroundResource(R.drawable.bt_bg_gray);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.rl_more_account:
			// The account, password and auth rows all go through alertLoginDialog with their
			// target tab.
			alertLoginDialog(context, EnumTab.ACCOUNTMANAGEVIEW);
			break;
		case R.id.rl_more_pwd:
			alertLoginDialog(context, EnumTab.CHANGEPWD);
			break;
		case R.id.rl_more_auth:
			MobclickAgent.onEvent(context, "userGotoAuthViewFromMoreView");
			alertLoginDialog(context, EnumTab.AUTHINFORMATIONVIEW);
			break;
		case R.id.rl_more_update:
			// Sent with updateTag, so the reply lands in the update branch of onFinished or
			// onException.
			NetServiceManager.obtainVersionUpdateInfo(context, true, true, "检测更新中",
					this, updateTag);
			break;
		case R.id.rl_more_about:
			UiManager.getUiManager().<BaseView> changeView(context,
					EnumTab.MOREABOUTVIEW, null);
			break;
		case R.id.rl_more_call:
			MobclickAgent.onEvent(context, "userUseService");
			PromptManager
					.showCallDialog(context, "将要拨打客服电话:4000000000，是否确定？");
			break;
		case R.id.iv_more_logout:
			// logoutTag is passed along so a completed logout reaches the logout branch of
			// onFinished.
			PromptManager.showLogoutDialog(context, this, "确定退出登录？",
					logoutTag);
			break;
		}
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		if (tag == logoutTag) {// 退出登录成功 标记已登出，关闭当前界面、跳回登录页
			// commit writes synchronously, so the flag is saved before the activity is finished
			// below.
			SharedPreferences.Editor editor = sp.edit();
			editor.putBoolean("isLogout", true);
			editor.commit();
			SolleLiaActivity.loginStatus = false;
			// Refreshes whichever view is on top so it reflects the logged-out state.
			UiManager.getUiManager().currentView.onResume();
			Toast.makeText(context, "退出成功", Toast.LENGTH_SHORT).show();
			quit.setClickable(false);
			quit.setBackgroundResource(R.drawable.bt_bg_gray);
			context.startActivity(new Intent(context, LoginActivity.class));
			// Clearing the view history and finishing the activity keeps Back from returning to
			// logged-in screens.
			UiManager.history.clear();
			((Activity) context).finish();
		} else if (tag == updateTag) {// 获取版本成功 解析版本信息
			fileSize = result.result.getIntValue("fileSize");
			versionContent = result.result.getString("versionContent");
			versionUrl = result.result.getString("versionUrl");
			versionCode = result.result.getIntValue("versionCode");
			// Any difference triggers the dialog: with installed 5, a server code of 6 or of 4
			// both offer an upgrade, and only 5 shows the up-to-date toast.
			if (getAppVersion() == versionCode) {// 如果是最新版本，显示已是最新版本
				MyUtil.showSpecToast(context, "已是最新版本");
			} else {// 非最新版展示弹出框更新版本
				showUpdateDialog(versionContent);
			}
		}
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		if (tag == logoutTag) {
			MyUtil.showSpecToast(context, "登出失败");
		} else if (tag == updateTag) {
			MyUtil.showSpecToast(context, "获取版本信息失败");
		}
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {

	}

	@Override
	public void handleResult(WebRequestTask wtk, Object o, int tag) {

	}

	@Override
	public WebRequestCallbackInfc getCallback() {
		// Returns null, not this view.
		return null;
	}

	// 更新版本的模态框
	protected void showUpdateDialog(String msg) {
		RelativeLayout dialogView = (RelativeLayout) View.inflate(context,
				R.layout.dialog_update, null);
		WebView updateMsg = (WebView) dialogView
				.findViewById(R.id.wv_update_msg);
		updateMsg.setBackgroundColor(context.getResources().getColor(
				R.color.white));
		// The version notes are rendered as HTML with no base URL.
		updateMsg.loadDataWithBaseURL(null, msg, "text/html", "utf-8", null);

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setIcon(R.drawable.icon);
		builder.setTitle("发现新版本");
		builder.setView(dialogView);
		// Not cancelable, so only the two buttons close it.
		builder.setCancelable(false);

		builder.setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Downloads only when external storage is mounted; otherwise it shows a toast
				// asking the user to check the SD card.
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					pd = new ProgressDialog(context);
					pd.setIcon(R.drawable.icon);
					pd.setMax(fileSize);
					pd.setCancelable(false);
					pd.setCanceledOnTouchOutside(false);
					pd.setTitle("下载");
					pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
					pd.setMessage("正在下载新的版本");
					pd.show();
					new Thread() {
						public void run() {
							// Saved at the external storage root under a name derived from
							// versionUrl.
							String savedPath = Environment
									.getExternalStorageDirectory()
									.getAbsolutePath()
									+ "/"
									+ SplashActivity.getFileName(versionUrl);
							String url = MyUtil.buildAPKDownURL(versionUrl);
							System.out.println("apkURL----" + url);
							File file = DownLoadUtils.download(url, savedPath, pd);
							Message msg = Message.obtain();
							// A null result from the downloader is treated as a failed download.
							if (file == null) {
								msg.what = DOWNLOAD_ERROR;
							} else {
								msg.what = DOWNLOAD_SUCCESS;
								msg.obj = file;
							}
							handler.sendMessage(msg);
							pd.dismiss();
						}
					}.start();
				} else {
					Toast.makeText(context.getApplicationContext(),
							"检查sd卡状态", Toast.LENGTH_SHORT).show();
				}
			}
		});

		builder.setNegativeButton("暂不更新", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});

		builder.show();
	}

	/**
	 * Returns the installed versionCode, or 0 if the package lookup throws; 0 then differs from
	 * any non-zero server code, so the update dialog is shown.
	 */
	private int getAppVersion() {
		int i = 0;
		// 获取包管理器
		PackageManager pm = context.getPackageManager();
		try {
			// 获取包信息
			PackageInfo packinfo = pm.getPackageInfo(context.getPackageName(),
					0);
			// 版本号
			i = packinfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return i;
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
		
	}

}
