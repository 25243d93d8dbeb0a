/*
 * An account-management sub-view that shows the cached nickname and, on every resume, fetches the
 * security level and phone, ID and email binding state, then marks bound rows and makes them
 * unclickable. It also replaces the user's portrait. A dialog picks the gallery (request 0) or the
 * camera (request 1, writing to a file under PORTRAIT_SAVE_PATH). onActivityResult then sends the
 * image to a 1:1 crop (request 2), writing to a new file, and uploads that file. The two web
 * requests share one callback and are told apart by updateImageTag and accountMtmtTaskTag. A
 * successful upload sets the global portraitUrl, shows it, and stores it in the local
 * pattern_password table. The fields origUri, cropUri, protraitFile and protraitPath carry state
 * between these steps, so the activity results must reach this same instance.
 */
package com.sollelia.ui.TabSubViews;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.activity.XSApplication;
import com.sollelia.ui.absTabSubView.AbsMoreSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.BitmapUtil;
import com.sollelia.util.FileUtils;
import com.sollelia.util.ImageUtils;
import com.sollelia.util.MyDataBase;
import com.sollelia.util.MyUtil;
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

public class MoreTabAccountManageSubView extends AbsMoreSubView implements
		WebRequestTask.WebRequestCallbackInfc {
	private static final long serialVersionUID = -9180240374563589071L;
	private TextView mNickname;
	private TextView mEmail;
	private TextView mPhone;
	private TextView mRealname;
	private TextView mEmailStatus;
	private ViewGroup mEmailAuth;
	private TextView mPhoneStatus;
	private ViewGroup mPhoneAuth;
	private TextView mRealnameStatus;
	private ViewGroup mRealnameAuth;
	private TextView mNotice;
	private MyDataBase.DatabaseHelper databaseHelper;
	private SQLiteDatabase writableDatabase;
	/**
	 * Pixel width and height of the square crop output.
	 */
	private static final int CROP = 200;
	/**
	 * Computed once when the class loads; camera shots and cropped portraits are both written
	 * here.
	 */
	private static final String PORTRAIT_SAVE_PATH = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ "/sollelia/portrait/";
	private ImageView mPortrait;
	/**
	 * Camera output location, set in getCameraTempFile and passed to the crop step when request 1
	 * returns.
	 */
	private Uri origUri;
	private Uri cropUri;
	/**
	 * Path and file of the most recent camera shot or crop target; the crop step overwrites them,
	 * so the upload sends the cropped file.
	 */
	private File protraitFile;
	private String protraitPath;
	private Intent lIntent;
	/**
	 * Request tags passed to NetServiceManager and compared in onFinished and onException: 0 marks
	 * the portrait upload, 1 the account-info fetch.
	 */
	private static int updateImageTag = 0;
	private static int accountMtmtTaskTag = 1;
	protected Bitmap protraitBitmap;
	private String path;
	private int len;
	private ImageView mSafeLevel;

	public MoreTabAccountManageSubView(AbsTabViewController c,
			TabSubViewEnum whichSubView) {
		super(c, whichSubView);
	}

	@Override
	public String getTitle() {
		return "账户管理";
	}

	@Override
	public View.OnClickListener getLeftListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				currentController.popView();

			}

		};
	}

	@Override
	public void initView() {
		// Records an analytics event each time this view is built.
		MobclickAgent.onEvent(ctx, "toMyAccount");
		currentLayoutView = currentInflater.inflate(
				R.layout.view_account_manage, null);
		mPortrait = (ImageView) currentLayoutView.findViewById(R.id.iv_portrait);
		mSafeLevel = (ImageView) currentLayoutView.findViewById(R.id.iv_secutiry_rate);
		mNickname = (TextView) currentLayoutView
				.findViewById(R.id.tv_nickname);
		mNotice = (TextView) currentLayoutView.findViewById(R.id.tv_notice);
		mEmail = (TextView) currentLayoutView.findViewById(R.id.tv_email_auth);
		mPhone = (TextView) currentLayoutView.findViewById(R.id.tv_phone_auth);
		mRealname = (TextView) currentLayoutView
				.findViewById(R.id.tv_realname_auth);
		mEmailStatus = (TextView) currentLayoutView
				.findViewById(R.id.tv_email_status);
		mPhoneStatus = (TextView) currentLayoutView
				.findViewById(R.id.tv_phone_status);
		mRealnameStatus = (TextView) currentLayoutView
				.findViewById(R.id.tv_realname_status);
		mRealnameAuth = (ViewGroup) currentLayoutView
				.findViewById(R.id.rl_realname_auth);
		mEmailAuth = (ViewGroup) currentLayoutView
				.findViewById(R.id.rl_email_auth);
		mPhoneAuth = (ViewGroup) currentLayoutView
				.findViewById(R.id.rl_phone_auth);
		// Only the helper is created here; a writable database is opened and closed just around
		// the portrait-URL update.
		databaseHelper = new MyDataBase.DatabaseHelper(ctx);

		// Only the nickname comes from cached user info; the other fields are filled when the
		// account-info response arrives.
		mNickname.setText(XSApplication.getmUserInfo().getNickName());
		super.initView();
	}

	@Override
	public void handleEvent(View view) {
		// Clicks are dispatched by view id; the email row only shows a toast, while the real-name
		// and phone rows push their sub-views.
		switch (view.getId()) {
		case R.id.rl_about_sollelia:
			currentController.pushView(TabSubViewEnum.MORETABABOUTXSSUBVIEW);
			break;
		case R.id.rl_change_portrait:
			// Item index 0 is the gallery and 1 the camera, matching the branches in chooseImage.
			String[] items = new String[] { "相册选图", "手机拍照" };
			chooseImage(items);
			break;
		case R.id.rl_realname_auth:
			currentController
					.pushView(TabSubViewEnum.MORETABREALNAMEAUTHSUBVIEW);
			break;
		case R.id.rl_phone_auth:
			currentController
					.pushView(TabSubViewEnum.MORETABPHONEBINDINGSUBVIEW);
			break;
		case R.id.rl_email_auth:
			MyUtil.showSpecToast(ctx, "请到网站进行认证");
			break;
		default:
			break;
		}

	}

	private void reloadNetData() {
		// The reply arrives in onFinished's accountMtmtTaskTag branch, because this view is the
		// callback.
		NetServiceManager.obtainUserAccountMgmtInfo(ctx, false, false, "",
				this, accountMtmtTaskTag);
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		if (tag == updateImageTag) {
			String headpath = result.result.getString("headpath");
			String filename = FileUtils.getFileName(headpath);
			try {
				// A failure to save the bitmap is only printed; the URL update and database write
				// still run.
				ImageUtils.saveImage(ctx, filename, protraitBitmap);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The first character of headpath is dropped before appending it to a fixed base
			// address, e.g. "/a/b.jpg" becomes "a/b.jpg"; an empty headpath clears portraitUrl.
			if (!StringUtil.isEmpty(headpath)) {
				XSApplication.portraitUrl = "http://www.app-portal.example/mobile_new/"
						+ headpath.substring(1);
			} else {
				XSApplication.portraitUrl = "";
			}
			Toast.makeText(ctx, "上传头像成功", Toast.LENGTH_SHORT).show();
			UIHelper.showUserFace(mPortrait,
					XSApplication.portraitUrl);
			BitmapUtil.changeImageViewToRound(mPortrait);

			// Writes the new URL to the rows whose user_id matches the current user.
			writableDatabase = databaseHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("portrait_url", XSApplication.portraitUrl);
			String selection = "user_id LIKE ?";
			String[] selectionArgs = { XSApplication.getmUserInfo().getUserId()
					.toString() };
			writableDatabase.update("pattern_password", values, selection,
					selectionArgs);
			writableDatabase.close();
		} else if (tag == accountMtmtTaskTag) {
			String emailStr = result.result.getString("email");
			String idCardStr = result.result.getString("idCard");
			String phone = result.result.getString("mobile");
			// Levels 1, 2 and 3 select low, middle and high images; any other value leaves the
			// background unchanged.
			int safelevel = result.result.getIntValue("safelevel");
			switch (safelevel) {
			case 1:
				mSafeLevel.setBackgroundResource(R.drawable.security_level_low);
				break;
			case 2:
				mSafeLevel.setBackgroundResource(R.drawable.security_level_middle);
				break;
			case 3:
				mSafeLevel.setBackgroundResource(R.drawable.security_level_high);
				break;
			default:
				break;
			}
			// For each non-empty value the row shows it, reads as bound or verified, and stops
			// being clickable; nothing here makes it clickable again, and an empty value leaves
			// the row as it was.
			if (!StringUtil.isEmpty(phone)) {
				mPhone.setText(phone);
				mPhoneStatus.setText("已绑定");
				mPhoneAuth.setClickable(false);
			}
			if (!StringUtil.isEmpty(idCardStr)) {
				mRealname.setText(idCardStr);
				// The global flag is also read in onResume to decide whether the notice is shown.
				XSApplication.fromBuy2AccountManage_idcardvalidated = true;
				mNotice.setVisibility(View.GONE);
				mRealnameStatus.setText("已认证");
				mRealnameAuth.setClickable(false);
			}
			if (!StringUtil.isEmpty(emailStr)) {
				mEmail.setText(emailStr);
				mEmailStatus.setText("已认证");
				mEmailAuth.setClickable(false);
			}
		}
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		// Only upload errors show a message, for codes 2 through 6; other codes and account-info
		// errors end silently.
		if (tag == updateImageTag) {
			switch (e.code) {
			case 2:
				Toast.makeText(ctx, "上传图片太大,请上传小于4M图片", Toast.LENGTH_SHORT)
						.show();
				break;
			case 3:
				Toast.makeText(ctx, "请登录后再设置", Toast.LENGTH_SHORT).show();
				break;
			case 4:
				Toast.makeText(ctx, "暂不支持此文件格式", Toast.LENGTH_SHORT).show();
				break;
			case 5:
				Toast.makeText(ctx, "上传失败", Toast.LENGTH_SHORT).show();
				break;
			case 6:
				Toast.makeText(ctx, "系统异常", Toast.LENGTH_SHORT).show();
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {

	}

	@Override
	public void handleResult(WebRequestTask wtk, Object o, int tag) {

	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

	}

	@Override
	public void onResume() {
		// The account info is fetched again on every resume, so returning from the real-name or
		// phone sub-view shows the updated state.
		reloadNetData();
		ctx.hideTabBar();
		// The notice is set from the global flag before the reply arrives; onFinished may hide it
		// afterwards.
		if (!XSApplication.fromBuy2AccountManage_idcardvalidated) {
			mNotice.setVisibility(View.VISIBLE);
		} else {
			mNotice.setVisibility(View.GONE);
		}
		UIHelper.showUserFace(mPortrait,
				XSApplication.portraitUrl);
		BitmapUtil.changeImageViewToRound(mPortrait);
	}

	private void chooseImage(String[] items) {
		AlertDialog imageDialog = new AlertDialog.Builder(ctx)
				.setTitle("选择头像").setIcon(R.drawable.ic_launcher)
				.setItems(items, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						if (item == 0) {// 从相册选择
							startImagePick();
						} else if (item == 1) {// 打开相机
							startActionCamera();
						}
					}
				}).create();
		imageDialog.show();
	}

	// 打开相机
	private void startActionCamera() {
		// The camera writes the full image to the file from getCameraTempFile; if storage is not
		// mounted, that method toasts and the extra is null.
		Intent intent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, getCameraTempFile());
		ctx.startActivityForResult(intent, 1);
	}

	// 从相册选择
	private void startImagePick() {
		// Result arrives as request 0, whose Uri comes from data.getData().
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		ctx.startActivityForResult(
				Intent.createChooser(intent, "选择图片"),
				0);
	}

	private void uploadNewPhoto() {
		MobclickAgent.onEvent(ctx, "userChangeHeaderPic");
		NetServiceManager.uploadUserHeaderImage(ctx, true, false, "正在上传头像", this,
				protraitFile, updateImageTag);
	}

	private void cropImage(Uri uri) {
		// Requests the system crop activity: a 1:1 aspect ratio at CROP by CROP pixels, scaled up
		// if smaller, written to a new file; the result arrives as request 2.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, getUploadTempFile(uri));
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", CROP);
		intent.putExtra("outputY", CROP);
		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true);
		ctx.startActivityForResult(intent, 2);
	}

	private Uri getCameraTempFile() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File savedir = new File(PORTRAIT_SAVE_PATH);
			if (!savedir.exists()) {
				savedir.mkdirs();
			}
		}
		else
		{
			Toast.makeText(ctx, "无法保存上传的头像，请检查SD卡是否挂载", Toast.LENGTH_SHORT).show();
			return null;
		}
		// The stamp has second resolution, so two shots taken in the same second get the same file
		// name.
		String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
				.format(new Date());
		String cropFileName = "sollelia_camera_" + timeStamp + ".jpg";
		protraitPath = PORTRAIT_SAVE_PATH + cropFileName;
		protraitFile = new File(protraitPath);

		cropUri = Uri.fromFile(protraitFile);
		// Kept in origUri because cropUri and protraitFile are reassigned by getUploadTempFile
		// before the upload.
		origUri = this.cropUri;
		return cropUri;
	}

	private Uri getUploadTempFile(Uri uri) {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File savedir = new File(PORTRAIT_SAVE_PATH);
			if (!savedir.exists()) {
				savedir.mkdirs();
			}
		}
		else
		{
			Toast.makeText(ctx, "无法保存上传的头像，请检查SD卡是否挂载", Toast.LENGTH_SHORT).show();
			return null;
		}
		String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
				.format(new Date());
		// The extension follows the source file, defaulting to jpg when none is found; a source
		// ending in ".png" gives "sollelia_portrait_<stamp>.png".
		String thePath = ImageUtils.getAbsolutePathFromNoStandardUri(uri);
		String ext = FileUtils.getFileFormat(thePath);
		if(StringUtil.isEmpty(ext))
			ext="jpg";
		String cropFileName = "sollelia_portrait_" + timeStamp + "."+ext;
		protraitPath = PORTRAIT_SAVE_PATH + cropFileName;
		protraitFile = new File(protraitPath);
		cropUri = Uri.fromFile(protraitFile);
		return cropUri;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Results other than RESULT_OK, such as a cancel, are ignored and leave all fields
		// unchanged.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 0:
				Uri uri = data.getData();
				cropImage(uri);
				break;
			case 1:
				cropImage(origUri);
				break;
			case 2:
				// The upload runs only if the crop step actually produced the file at
				// protraitPath.
				if (!StringUtil.isEmpty(protraitPath)
						&& protraitFile.exists()) {
					uploadNewPhoto();
				} else {
					Toast.makeText(ctx, "头像生成失败", Toast.LENGTH_SHORT).show();
				}
				break;
			}
		}
	}

}
