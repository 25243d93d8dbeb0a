/*
 * Shows the account page: it loads the nickname and bank card count, routes taps to sub-views,
 * handles logout and replaces the profile portrait. Each network call carries a numeric tag, and
 * onFinished and onException branch on that tag to handle the reply. Replacing the portrait is a
 * chain of activity results: choosing from the gallery (request 0) or the camera (request 1) leads
 * to a square crop (request 2), which leads to an upload. When the upload succeeds, the new
 * portrait URL is stored in XSApplication and in the local database. The fields protraitPath,
 * protraitFile, origUri and cropUri carry state between these steps.
 */
package com.sollelia.ui.TabSubViews;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.activity.FindPasswordBackActivity;
import com.sollelia.activity.XSApplication;
import com.sollelia.ui.absTabSubView.AbsMineSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.BitmapUtil;
import com.sollelia.util.Constants;
import com.sollelia.util.FileUtils;
import com.sollelia.util.ImageUtils;
import com.sollelia.util.MyDataBase;
import com.sollelia.util.MyUtil;
import com.sollelia.util.PromptManager;
import com.sollelia.util.StringUtil;
import com.sollelia.util.UIHelper;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyXSTabSubView extends AbsMineSubView implements View.OnClickListener,
		WebRequestTask.WebRequestCallbackInfc {
	private static final long serialVersionUID = -8091515214651399701L;
	private TextView tv_nick, tv_bank_card_num;
	/**
	 * The tags 0, 1 and 2 are passed with each request and come back in the callbacks to pick a
	 * branch, so they must stay distinct from one another.
	 */
	private static int logoutTag = 0;
	private SharedPreferences sp;
	private MyDataBase.DatabaseHelper databaseHelper;
	private SQLiteDatabase writableDatabase;
	private static int updateImageTag = 1;
	private static int getMyXSInfoTag = 2;
	private ImageView mPortrait, newPoint;
	protected Bitmap protraitBitmap;// 新头像的bitmap;

	// 头像 上传、照相、裁切
	private static final String PORTRAIT_SAVE_PATH = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ "/sollelia/portrait/";
	private Uri origUri;// 相机或文件选择器获取的图片的Uri
	private Uri cropUri;// 剪切后的Uri 图片
	/**
	 * Both getCameraTempFile and getUploadTempFile reassign this field and protraitPath. The
	 * values written by the crop step are the ones checked and uploaded.
	 */
	private File protraitFile;// 上传服务器的图片路径
	private String protraitPath;// 剪切完成后的路径
	/**
	 * Used for both outputX and outputY. With aspect 1:1, the crop yields a 200 by 200 image.
	 */
	private static final int CROP = 200;

	public MyXSTabSubView(AbsTabViewController ctl, TabSubViewEnum vE) {
		super(ctl, vE);
	}

	@Override
	public void initView() {
		// Within this class, these preferences are only written in the logout branch of
		// onFinished.
		sp = ctx.getSharedPreferences("config", Context.MODE_PRIVATE);
		databaseHelper = new MyDataBase.DatabaseHelper(ctx);
		currentLayoutView = currentInflater.inflate(
				R.layout.view_my_sollelia, null);
		currentLayoutView.findViewById(R.id.rl_auth_info).setOnClickListener(this);
		currentLayoutView.findViewById(R.id.rl_password_manage).setOnClickListener(this);
		currentLayoutView.findViewById(R.id.rl_bank_card).setOnClickListener(this);
		//个人消息
		currentLayoutView.findViewById(R.id.rl_affiche).setOnClickListener(this);
		
		currentLayoutView.findViewById(R.id.tv_logout).setOnClickListener(this);
		mPortrait = (ImageView) currentLayoutView
				.findViewById(R.id.iv_portrait);
		tv_nick = (TextView) currentLayoutView.findViewById(R.id.tv_nick);
		tv_bank_card_num = (TextView)currentLayoutView.findViewById(R.id.tv_bank_card_num);
		
		newPoint=(ImageView) currentLayoutView
				.findViewById(R.id.new_point);
		// The red dot follows the application-wide affiche flag. onClick clears that flag when the
		// message entry is opened.
		if(XSApplication.affiche){
			newPoint.setVisibility(View.VISIBLE);
		}else{
			newPoint.setVisibility(View.GONE);
		}
		
		mPortrait.setOnClickListener(this);

		super.initView();
	}

	@Override
	public String getTitle() {
		return "我的向上";
	}

	@Override
	public void onResume() {
		ctx.showTabBar();
		// The portrait is reloaded from XSApplication.portraitUrl on every resume, so a URL
		// changed by an upload shows up here.
		UIHelper.showUserFace(mPortrait, XSApplication.portraitUrl);
		BitmapUtil.changeImageViewToRound(mPortrait);
		// 获取我的向上信息的网络请求
		NetServiceManager.getMyXSInfo(ctx, false, false, null, this,
				getMyXSInfoTag);

	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		if (tag == logoutTag) {
			// Logout succeeded. The preference flag is written and the login state is cleared
			// before leaving the current activity.
			SharedPreferences.Editor editor = sp.edit();
			editor.putBoolean("isLogout", true);
			// commit writes synchronously, so the flag is already stored when finish() runs on the
			// next lines.
			editor.commit();
			XSApplication.loginStatus = false;// 应用程序的登陆状态
			ctx.startActivity(new Intent(ctx, FindPasswordBackActivity.class));
			ctx.finish();
			
			
		} else if (tag == updateImageTag) {
			MobclickAgent.onEvent(ctx, "modify_portrait");
			// The server reply gives the new portrait's path. Its file name is used as the cache
			// name for the bitmap.
			String headpath = result.result
					.getString("headpath");
			String filename = FileUtils.getFileName(headpath);// 根据返回的headapath来获取文件保存的文件名称
			try {
				//文件的名称 头像缓存到sdcard卡上
				ImageUtils.saveImage(ctx, filename, protraitBitmap);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The first character of headpath is dropped before joining it to the base URL. For
			// example, "/up/a.jpg" becomes base + "up/a.jpg". An empty path clears the URL.
			if (!StringUtil.isEmpty(headpath)) {
				XSApplication.portraitUrl = Constants.XSNetWorkBaseURL
						+ headpath.substring(1);
			} else {
				XSApplication.portraitUrl = "";
			}
			MyUtil.showSpecToast(ctx, "上传头像成功");
			UIHelper.showUserFace(mPortrait, XSApplication.portraitUrl);
			// The new URL is stored in the local database. The user id is passed as the LIKE
			// argument, and the database is closed after the update.
			writableDatabase = databaseHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("portrait_url", XSApplication.portraitUrl);
			String selection = "user_id LIKE ?";
			String[] selectionArgs = { XSApplication.getmUserInfo()
					.getUserId().toString() };
			writableDatabase.update("pattern_password", values, selection,
					selectionArgs);
			writableDatabase.close();
		} else if (tag == getMyXSInfoTag) {
			tv_nick.setText(result.result.getString("nickname"));
			// The count returned by the server is shown followed by a counting suffix.
			tv_bank_card_num.setText(result.result.getString("bankcount") + "张");
		}
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		if (tag == logoutTag) {
			MyUtil.showSpecToast(ctx, "登出失败");
		} else if (tag == updateImageTag) {
			// Only the upload codes 2 to 6 get a message. Any other code, and any failure of the
			// info request, shows nothing.
			switch (e.code) {
			case 2:
				MyUtil.showSpecToast(ctx, "上传图片太大,请上传小于4M图片");
				break;
			case 3:
				MyUtil.showSpecToast(ctx, "请登录后再设置");
				break;
			case 4:
				MyUtil.showSpecToast(ctx, "暂不支持此文件格式");
				break;
			case 5:
				MyUtil.showSpecToast(ctx, "上传失败");
				break;
			case 6:
				MyUtil.showSpecToast(ctx, "系统异常");
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_portrait:
			// The order matters: chooseImage treats index 0 as the gallery and index 1 as the
			// camera.
			String[] items = { "相册选图", "手机拍照" };
			chooseImage(items);
			break;
		case R.id.rl_auth_info:
			currentController.pushView(TabSubViewEnum.MYXSTABAUTHITEMSSUBVIEW);
			break;
		case R.id.rl_password_manage:
			currentController.pushView(TabSubViewEnum.MYXSTABPASSWORDMANAGEMENTSUBVIEW);
			break;
		case R.id.rl_bank_card:
			currentController.pushView(TabSubViewEnum.MYXSTABCARDSUBVIEW);
			break;
		case R.id.rl_affiche:
			
			// Clearing the flag here and hiding both dots keeps them hidden when initView runs
			// again.
			if(XSApplication.affiche){
				XSApplication.affiche=false;
			}
			newPoint.setVisibility(View.GONE);
			ctx.getCustomTab().setTwoPonit(false);
			currentController.pushView(TabSubViewEnum.MYXSTABMESSAGEBORDSUBVIEW);
			break;
		case R.id.tv_logout:
			PromptManager.showLogoutDialog(ctx, this, "确定退出登录？", logoutTag);
			break;

		}

	}

	/**
	 * 对话框 选择图片来源
	 * 
	 * @param items
	 */
	private void chooseImage(String[] items) {
		AlertDialog imageDialog = new AlertDialog.Builder(ctx).setTitle("选择头像")
				.setIcon(com.seltadex.sdk.v2.R.drawable.ic_launcher)
				.setItems(items, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						if (item == 0) {
							startImagePick();// 相册图片
						} else if (item == 1) {
							startActionCamera();// 照相
						}
					}

				}).create();
		imageDialog.show();
	}

	/**
	 * 相册选择图片
	 */
	private void startImagePick() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		// Request code 0 is handled in onActivityResult, which crops the Uri returned in the
		// result data.
		ctx.startActivityForResult(Intent.createChooser(intent, "选择图片"),
				0);

	}

	/**
	 * 相机拍照
	 */
	private void startActionCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera writes its photo to the file prepared by getCameraTempFile. That method
		// returns null, after showing a toast, when external storage is not mounted.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, getCameraTempFile());
		ctx.startActivityForResult(intent,
				1);
	}

	/**
	 * 相机拍照 获取拍照图片保存Uri
	 */
	private Uri getCameraTempFile() {
		Uri uri = null;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File savedir = new File(PORTRAIT_SAVE_PATH);
			if (!savedir.exists()) {
				savedir.mkdirs();
			}
			// The timestamp has a resolution of one second, so two photos taken within the same
			// second get the same file name.
			String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
					.format(new Date());
			String cropFileName = "sollelia_camera_" + timeStamp + ".jpg";
			protraitPath = PORTRAIT_SAVE_PATH + cropFileName;
			protraitFile = new File(protraitPath);

			cropUri = Uri.fromFile(protraitFile);
			// The camera file is kept in origUri so that request 1 can crop it, because no Uri
			// comes back in the result data.
			this.origUri = this.cropUri;
			uri = this.cropUri;
		} else {
			MyUtil.showSpecToast(ctx, "无法保存上传的头像，请检查SD卡是否挂载");
		}
		return uri;
	}

	/**
	 * 裁剪 图片
	 */
	private void cropImage(Uri uri) {
		Intent cropIntent = new Intent("com.android.camera.action.CROP");

		cropIntent.setDataAndType(uri, "image/*");
		// getUploadTempFile points protraitFile at a new crop file, so the request 2 check tests
		// the cropped output and not the source image.
		cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, getUploadTempFile(uri));
		cropIntent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		cropIntent.putExtra("aspectX", 1);
		cropIntent.putExtra("aspectY", 1);
		// outputX,outputY 是剪裁图片的宽高
		cropIntent.putExtra("outputX", CROP);
		cropIntent.putExtra("outputY", CROP);
		cropIntent.putExtra("scale", true);// 去黑边
		cropIntent.putExtra("scaleUpIfNeeded", true);// 去黑边

		// Request code 2 marks the end of cropping. onActivityResult then uploads the file if it
		// exists.
		ctx.startActivityForResult(cropIntent,
				2);
	}

	/**
	 * 裁剪 保存 获取保存上传的头像 Uri（裁剪图片文件）
	 */
	private Uri getUploadTempFile(Uri uri) {
		Uri uritempFile = null;
		String path;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File savedir = new File(PORTRAIT_SAVE_PATH);
			if (!savedir.exists()) {
				savedir.mkdirs();
			}

			String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
					.format(new Date());
			String thePath = ImageUtils.getAbsolutePathFromNoStandardUri(uri);
			path = FileUtils.getFileFormat(thePath);
			// The extension follows the format of the source image, with jpg as the fallback. For
			// example, a source in png gives "sollelia_portrait_<timestamp>.png".
			if (StringUtil.isEmpty(path)) {
				path = "jpg";
			}
			String cropFileName = "sollelia_portrait_" + timeStamp + "."
					+ path;
			protraitPath = PORTRAIT_SAVE_PATH + cropFileName;
			protraitFile = new File(protraitPath);

			uritempFile = Uri.fromFile(protraitFile);
			this.cropUri = uritempFile;
		} else {
			MyUtil.showSpecToast(ctx, "无法保存上传的头像，请检查SD卡是否挂载");
		}
		return uritempFile;
	}

	/**
	 * protraitFile is the crop output, set earlier in the chain. The reply comes back through
	 * onFinished or onException with updateImageTag.
	 */
	private void uploadNewPhoto() {
		MobclickAgent.onEvent(ctx, "userChangeHeaderPic");
		// 上传到服务器
		NetServiceManager.uploadUserHeaderImage(ctx, true, false, "正在上传头像...",
				this, protraitFile, updateImageTag);

	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results that are not RESULT_OK, such as a cancelled picker or crop, are ignored and
		// leave the chain at that step.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			// 文件管理器
			case 0:
				Uri uri = data.getData();// 主要获取这个Uri的路径
				cropImage(uri);
				break;
			// 相机
			case 1:
				cropImage(this.origUri);
				break;
			// 裁剪完成
			case 2:
				// The upload happens only if the crop activity actually wrote the file that
				// getUploadTempFile named.
				if (!StringUtil.isEmpty(protraitPath) && protraitFile.exists()) {
					uploadNewPhoto();
				} else {
					MyUtil.showSpecToast(ctx, "头像生成失败");
				}
				break;
			}
		}
	}

	@Override
	public void handleResult(WebRequestTask wtk, Object result, int tag) {

	}



	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		// Returns null instead of this instance. The requests in this class pass this directly as
		// their callback.
		return null;
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

	}

}
