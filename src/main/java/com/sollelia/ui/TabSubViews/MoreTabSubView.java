/*
 * Builds the "More" tab page, a list of rows whose clicks go through onClick to handleEvent. Each
 * click pushes another sub view on the controller, opens an activity, shows a call prompt, or
 * starts a version check. The version check answers in onFinished, which stores the size, text,
 * URL and code of the latest version and, when that version is newer than the installed one, shows
 * the update dialog. Accepting the dialog downloads the APK on a worker thread and posts the
 * result to handler. handler then calls installApk, which hands the file to the installer only
 * after isSignedAsThisApp accepts it.
 */
package com.sollelia.ui.TabSubViews;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.activity.AppHelpActivity;
import com.sollelia.activity.FindPasswordBackActivity;
import com.sollelia.activity.SplashActivity;
import com.sollelia.activity.XSApplication;
import com.sollelia.activity.XSBaseAct;
import com.sollelia.ui.absTabSubView.AbsMoreSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.DownLoadUtils;
import com.sollelia.util.MyUtil;
import com.sollelia.util.PromptManager;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

import java.io.File;
import java.util.Arrays;

/**
 * @Description: 更多
 * 
 */
public class MoreTabSubView extends AbsMoreSubView implements
		WebRequestTask.WebRequestCallbackInfc, View.OnClickListener {

	private static final long serialVersionUID = -9100918756803556619L;

	/**
	 * Request tags compared in onFinished and onException to tell which request a callback belongs
	 * to; logoutTag is 0 and obtainVersionUpdateInfoTag is 1, so the two must stay distinct.
	 */
	private static int logoutTag = 0;
	private static int obtainVersionUpdateInfoTag = 1;
	/**
	 * Message codes the download thread sends to handler; handleMessage tests the literals 6 and
	 * 7, so changing these values means changing it too.
	 */
	private static final int DOWNLOAD_ERROR = 6;
	private static final int DOWNLOAD_SUCCESS = 7;
	// 文件大小
	private int fileSize;
	// 下载地址
	private String versionUrl;
	// 进度条
	private ProgressDialog pd;
	// 配置存储
	private SharedPreferences sp;
	// 版本号
	private int versionCode;
	// 版本描述
	private String versionContent;

	/**
	 * Handler built without an explicit looper, so handleMessage runs on the looper of the thread
	 * that constructs this view; the download thread uses it to bring the result back before the
	 * toast or the install, which touch the UI.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			int res = msg.what;
			if (res == 6) {
				MyUtil.showSpecToast(ctx, "文件下载失败");

			} else if (res == 7) {
				// On success the downloaded file travels in msg.obj, and installApk still checks
				// it before installing.
				File apkFile = (File) msg.obj;
				installApk(apkFile);
			}
		}
	};

	public MoreTabSubView(AbsTabViewController controller, TabSubViewEnum value) {
		super(controller, value);
	}

	@Override
	public String getTitle() {
		return "更    多";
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
		currentLayoutView = currentInflater.inflate(R.layout.view_more, null);

		currentLayoutView.findViewById(R.id.rl_more_about)
				.setOnClickListener(this);
		currentLayoutView.findViewById(R.id.rl_more_security)
				.setOnClickListener(this);
		currentLayoutView.findViewById(R.id.rl_more_call)
				.setOnClickListener(this);
		currentLayoutView.findViewById(R.id.rl_more_recommend)
				.setOnClickListener(this);
		currentLayoutView.findViewById(R.id.rl_more_help)
				.setOnClickListener(this);
		currentLayoutView.findViewById(R.id.rl_check_new_version)
				.setOnClickListener(this);

		// Preferences file that onFinished writes on the logout path, so it has to be set here
		// before any callback uses sp.
		sp = ctx.getSharedPreferences("config", Activity.MODE_PRIVATE);
		
		super.initView();
	}

	@Override
	public void onResume() {
		ctx.showTabBar();
	}

	@Override
	public void hiddenAbsTabSubView() {
		super.hiddenAbsTabSubView();
	}

	@Override
	public XSBaseAct getActContext() {
		return super.getActContext();
	}

	@Override
	public void handleEvent(View view) {
		Intent mIntent = null;
		// Each row id given this listener in initView maps to one case; any other id falls to
		// default and does nothing.
		switch (view.getId()) {
		case R.id.rl_more_about:
			MobclickAgent.onEvent(ctx, "check_about_xs");
			currentController.pushView(TabSubViewEnum.ABOUTVIEW);
			break;

		case R.id.rl_more_security:
			MobclickAgent.onEvent(ctx, "check_insurance");
			currentController.pushView(TabSubViewEnum.MORETABSECURITYSUBVIEW);
			break;
		case R.id.rl_more_help:
			mIntent = new Intent(ctx, AppHelpActivity.class);
			ctx.startActivity(mIntent);
			break;

		case R.id.rl_more_recommend:
			MobclickAgent.onEvent(ctx, "recommend");
			currentController
					.pushView(TabSubViewEnum.MORETABRECOMMENDSUBVIEW);
			break;

		case R.id.rl_more_call:
			PromptManager
					.showCallDialog(ctx, "将要拨打客服电话:4000000000，是否确定？");
			break;

		// Starts the version request with obtainVersionUpdateInfoTag; the answer arrives in
		// onFinished, not here.
		case R.id.rl_check_new_version:
			NetServiceManager.obtainVersionUpdateInfo(this.ctx, true, true,
					"检测更新中...", this, obtainVersionUpdateInfoTag);
			break;

		default:
			break;
		}
	}

	/***
	 * 获取版本 Android:从PackageManager中读取当前应用的版本号
	 * 
	 * @return
	 */
	private int getAppVersion() {
		// Returns the installed versionCode, or 0 when the package cannot be found, in which case
		// any server versionCode above 0 counts as newer.
		PackageManager pm = ctx.getPackageManager();
		int versionCode = 0;
		try {
			PackageInfo packinfo = pm.getPackageInfo(ctx.getPackageName(), 0);
			versionCode = packinfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;

	}

	/**
	 * 展示更新对话框
	 * 
	 * @param msg
	 */
	protected void showUpdateDialog(String msg) {
		// Shows the server text as HTML in a WebView inside a dialog that back cannot cancel, so
		// the user has to pick one of the two buttons.
		RelativeLayout dialogView = (RelativeLayout) View.inflate(ctx,
				R.layout.dialog_update, null);
		WebView updateMsg = (WebView) dialogView
				.findViewById(R.id.wv_update_msg);
		updateMsg.setBackgroundColor(ctx.getResources()
				.getColor(R.color.white));
		updateMsg.loadDataWithBaseURL(null, msg, "text/html", "utf-8", null);
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setIcon(R.drawable.icon);
		builder.setTitle("发现新版本");
		builder.setView(dialogView);
		builder.setCancelable(false);
		builder.setPositiveButton("立即升级", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The APK is saved on external storage, so the download only starts when
						// that storage is mounted; otherwise a toast asks the user to check the
						// card.
						if (android.os.Environment.getExternalStorageState()
								.equals(android.os.Environment.MEDIA_MOUNTED)) {
							pd = new ProgressDialog(ctx);
							pd.setIcon(R.drawable.icon);
							// fileSize from the version answer becomes the progress bar's maximum,
							// and pd is handed to DownLoadUtils.download along with the save path.
							pd.setMax(fileSize);
							pd.setCancelable(false);
							pd.setCanceledOnTouchOutside(false);
							pd.setTitle("下载");
							pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
							pd.setMessage("正在下载新的版本");
							pd.show();
							new Thread() {
								public void run() {
									// The save path is the external storage root plus the name
									// SplashActivity.getFileName derives from versionUrl, while
									// the download URL comes from MyUtil.buildAPKDownURL.
									String savedPath = Environment
											.getExternalStorageDirectory()
											.getAbsolutePath()
											+ "/"
											+ SplashActivity
													.getFileName(versionUrl);
									String url = MyUtil
											.buildAPKDownURL(versionUrl);
									System.out.println("apkURL----" + url);
									File file = DownLoadUtils.download(url,
											savedPath, pd);
									// 发送handler消息,通知下载结果
									Message msg = Message.obtain();
									// A null file means the download failed; the message code
									// decides which branch handleMessage takes.
									if (file == null) {
										msg.what = DOWNLOAD_ERROR;
									} else {
										msg.what = DOWNLOAD_SUCCESS;
										msg.obj = file;
									}
									handler.sendMessage(msg);
									pd.dismiss();
								};
							}.start();
						} else {
							MyUtil.showSpecToast(
									ctx.getApplicationContext(), "检查sd卡状态");
						}
					}
				});
		builder.setNegativeButton("暂不更新",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		builder.show();
	}

	/**
	 * 安装apk
	 * 
	 * @param file
	 */
	protected void installApk(File file) {
		// A file that fails the package and signature check is deleted and reported as a failed
		// download, so nothing reaches the installer.
		if (!isSignedAsThisApp(file)) {
			file.delete();
			MyUtil.showSpecToast(ctx, "文件下载失败");
			return;
		}
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		// The file is shared through a FileProvider whose authority is the package name plus
		// ".fileprovider", and read permission is granted to the installer; getUriForFile throws
		// if no provider matches that authority.
		intent.setDataAndType(FileProvider.getUriForFile(ctx,
				ctx.getPackageName() + ".fileprovider", file),
				"application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		ctx.startActivity(intent);
	}

	/**
	 * 校验apk的包名与签名是否与当前应用一致
	 * 
	 * @param file
	 * @return
	 */
	private boolean isSignedAsThisApp(File file) {
		// Accepts the APK only if it exists, parses with signatures, has this app's package name,
		// and carries a non-empty signature set equal to the installed app's; any missing piece
		// returns false.
		if (file == null || !file.exists()) {
			return false;
		}
		PackageManager pm = ctx.getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(),
				PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null
				|| !ctx.getPackageName().equals(archive.packageName)) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(ctx.getPackageName(),
					PackageManager.GET_SIGNATURES);
			if (installed.signatures == null) {
				return false;
			}
			// The arrays are compared by length first and then as sets, so order does not matter:
			// one equal signature on each side gives true, while two against one returns false
			// before the sets are built.
			Signature[] a = archive.signatures.clone();
			Signature[] b = installed.signatures.clone();
			if (a.length == 0 || a.length != b.length) {
				return false;
			}
			return new java.util.HashSet<Signature>(Arrays.asList(a))
					.equals(new java.util.HashSet<Signature>(Arrays.asList(b)));
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {
	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		// Logout path: marks isLogout in preferences, clears the global login flag, then opens
		// FindPasswordBackActivity and finishes the current activity.
		if (tag == logoutTag) {
			SharedPreferences.Editor editor = sp.edit();
			editor.putBoolean("isLogout", true);
			editor.commit();
			XSApplication.loginStatus = false;
			ctx.startActivity(new Intent(ctx, FindPasswordBackActivity.class));
			ctx.finish();
		} else if (tag == obtainVersionUpdateInfoTag) {
			// All four fields are kept because the dialog button and the download thread read
			// fileSize and versionUrl later.
			fileSize = result.result.getIntValue("fileSize");
			versionContent = result.result.getString("versionContent");
			versionUrl = result.result.getString("versionUrl");
			versionCode = result.result.getIntValue("versionCode");
			// Example: with installed code 12 and server code 13 the update dialog appears; a
			// server code of 12 or lower shows the already-latest toast instead.
			if (getAppVersion() >= versionCode) {
				MyUtil.showSpecToast(ctx, "已是最新版本");
			} else {
				showUpdateDialog(versionContent);
			}
		}
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		// Only logout failures are reported; a failed version check shows nothing from this
		// callback.
		if (tag == logoutTag) {
			MyUtil.showSpecToast(ctx, "登出失败");
		}
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {
	}

	@Override
	public void handleResult(WebRequestTask wtk, Object result, int tag) {

	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}

	@Override
	public void onClick(View v) {
		handleEvent(v);
	}
}
