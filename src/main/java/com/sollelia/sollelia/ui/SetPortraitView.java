/*
 * Lets the user pick a portrait from the gallery or the camera, crop it to a square, preview it
 * and upload it. A tap on the image opens a chooser dialog, which starts the gallery (request 0)
 * or the camera (request 1). onActivityResult sends either result to cropImage (request 2), then
 * shows the crop and enables the confirm button. Confirm uploads the cropped file; onFinished
 * caches the bitmap, stores the portrait URL in the database and in static fields of
 * SolleLiaActivity, then navigates back. The temp-file helpers and the result handler share
 * protraitPath, protraitFile and origUri, so their calls must run in that order.
 */
package com.sollelia.sollelia.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebRequestTask.WebRequestCallbackInfc;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.SolleLiaActivity;
import com.sollelia.sollelia.ui.manager.UiManager;
import com.sollelia.sollelia.ui.widget.LoadingDialog;
import com.sollelia.util.FileUtils;
import com.sollelia.util.ImageUtils;
import com.sollelia.util.MyDataBase;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class SetPortraitView extends  BaseView implements WebRequestTask.WebRequestCallbackInfc{

	/**
	 * Directory on external storage that holds both camera captures and cropped portraits; the two
	 * temp-file helpers create it on demand.
	 */
	private static final String PORTRAIT_SAVE_PATH = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ "/sollelia/portrait/";

	private AlertDialog alertDialog;
	/**
	 * Thumbnail shown after a successful crop; on upload success it is saved locally and published
	 * to SolleLiaActivity.
	 */
	protected Bitmap protraitBitmap;
	/**
	 * Source image for the crop after a camera capture; getCameraTempFile sets it to the camera's
	 * output Uri.
	 */
	private Uri origUri;
	private Uri cropUri;
	/**
	 * Each temp-file helper call repoints this and protraitPath, so after cropImage they name the
	 * cropped file that is checked, previewed and uploaded.
	 */
	private File protraitFile;
	private String protraitPath;
	private ImageView mSetPortrait;
	private TextView mCamera;
	private TextView mGallery;
	private TextView mConfirm;
	private String path;
	private Intent lIntent;
	private AlertDialog.Builder builder;
	private LoadingDialog loading;
	private int len;
	private SQLiteDatabase writableDatabase;
	public SetPortraitView(Context context, Bundle data) {
		super(context, data);
	}

	/**
	 * Side length in pixels of both the crop output and the loaded thumbnail.
	 */
	private static final int CROP = 200;

	@Override
	public int getId() {
		return 16;
	}


	@Override
	protected void init() {
		showView = (ViewGroup) View.inflate(context, R.layout.view_setportriat,
				null);
		mSetPortrait = (ImageView) findViewById(R.id.iv_setportrait);
		mConfirm = (TextView) findViewById(R.id.tv_confirm_setting);
		MyDataBase.DatabaseHelper helper=new MyDataBase.DatabaseHelper(context);
		// Kept open for the database update in onFinished, where it is also closed.
		writableDatabase = helper.getWritableDatabase();
	}
	@Override
	public void onResume() {
		super.onResume();
		System.out.println("setpor onresume");
	}

	@Override
	protected void setListener() {
		mSetPortrait.setOnClickListener(this);
		mConfirm.setOnClickListener(this);
		// Confirm stays disabled until a crop succeeds, and onFinished disables it again.
		mConfirm.setClickable(false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_setportrait:
			String[] items = new String[] { "相册选图", "手机拍照" };
			// Dialog index 0 is the gallery and index 1 is the camera, matching the order of these
			// items.
			chooseImage(items);
			break;
		case R.id.tv_confirm_setting:
			uploadNewPhoto();
			break;
		default:
			break;
		}
	}
	
	private void chooseImage(String[] items){
		AlertDialog imageDialog = new AlertDialog.Builder(context)
		.setTitle("选择头像")
		.setIcon(R.drawable.ic_launcher)
		.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				if (item == 0) {
					startImagePick();
				} else if (item == 1) {
					startActionCamera();
				}
			}
		}).create();
		imageDialog.show();
	}

	private void startActionCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// getCameraTempFile returns null and shows a toast when external storage is not mounted.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, getCameraTempFile());
		((Activity)context).startActivityForResult(intent, 1);
	}

	private void startImagePick() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		((Activity)context)
				.startActivityForResult(Intent.createChooser(intent, "选择图片"), 0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK, such as a cancelled pick or crop, leave all state
		// unchanged.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 0:
				cropImage(data.getData());
				break;
			case 1:
				// The camera writes to EXTRA_OUTPUT and returns no data Uri, so the crop reads the
				// file recorded in origUri.
				cropImage(origUri);
				break;
			case 2:
				// Request 2 is the crop; this checks the output file that cropImage asked the crop
				// activity to write.
				if (!StringUtils.isEmpty(protraitPath)
						&& protraitFile.exists()) {
                      // Decodes a thumbnail no larger than CROP by CROP instead of the full-size
                      // image.
                      protraitBitmap = ImageUtils.loadImgThumbnail(protraitPath,
                                CROP, CROP);
					mSetPortrait.setImageBitmap(protraitBitmap);
					mConfirm.setBackgroundResource(R.drawable.selector_bt_green);
					mConfirm.setClickable(true);
				} else {
					Toast.makeText(context, "头像生成失败", Toast.LENGTH_SHORT)
							.show();
				}
				break;
			default:
				break;
			}
		}
	}

	private void uploadNewPhoto() {
		MobclickAgent.onEvent(context, "userChangeHeaderPic");
		// Responses come back to this object's callbacks, which match them by updateImageTag.
		NetServiceManager.uploadUserHeaderImage(context,true, false,"正在上传头像",this, protraitFile,
				updateImageTag);
	}
	
	/**
	 * Tag passed with the upload request; the callbacks compare it to ignore responses from other
	 * requests.
	 */
	private static int updateImageTag;

	// 裁剪头像
	private void cropImage(Uri uri) {
		// Asks for a 1:1 crop scaled to CROP by CROP pixels, written to a new file, with the
		// result returned under request code 2.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// Calling getUploadTempFile also repoints protraitFile and protraitPath to the crop output
		// file.
		intent.putExtra("output", getUploadTempFile(uri));
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", CROP);
		intent.putExtra("outputY", CROP);
		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true);
		((Activity)context).startActivityForResult(intent, 2);
	}
	
	private Uri getCameraTempFile() {
		Uri uri = null;
    //判断sd卡是否挂载  
    String storageState = Environment.getExternalStorageState();
    if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            File savedir = new File(PORTRAIT_SAVE_PATH);
            if (!savedir.exists()) {
                    savedir.mkdirs();
            }
    } else {
            Toast.makeText(context, "无法保存上传的头像，请检查SD卡是否挂载", Toast.LENGTH_SHORT).show();
            return null;
    }
    // 用当前时间给取得的图片命名  
    SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss"); 
    String date = df.format(new Date()); 
    
            String cropFileName = "sollelia_" + "camera_"+ date + ".jpg";
            protraitPath = PORTRAIT_SAVE_PATH + cropFileName;  
    
    //图片路径为protraitPath 图片名为cropFileName
    protraitFile = new File(protraitPath);
    cropUri = Uri.fromFile(protraitFile);
    // Makes origUri equal to the camera output, so request 1 crops the captured photo.
    this.origUri = this.cropUri;
    uri = this.cropUri;

    return uri;
	}

	private Uri getUploadTempFile(Uri uri) {
		Uri uri1 = null;
    //判断sd卡是否挂载  
    String storageState = Environment.getExternalStorageState();
    if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            File savedir = new File(PORTRAIT_SAVE_PATH);
            if (!savedir.exists()) {
                    savedir.mkdirs();
            }
    } else {
            Toast.makeText(context, "无法保存上传的头像，请检查SD卡是否挂载", Toast.LENGTH_SHORT).show();
            return null;
    }
    // 用当前时间给取得的图片命名  
    SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss"); 
    String date = df.format(new Date()); 
    
    // Resolves the source path so the cropped file can keep its extension.
    String thePath = ImageUtils.getAbsolutePathFromNoStandardUri(uri);
    
    String ext = FileUtils.getFileFormat(thePath);
    // A source named photo.png gives png; a source with no extension falls back to jpg.
    ext = StringUtils.isEmpty(ext) ? "jpg" : ext;
    // 照片命名
    String cropFileName = "sollelia_" + "portrait_" +date + "." + ext;
    // 裁剪头像的绝对路径 
    protraitPath = PORTRAIT_SAVE_PATH + cropFileName;  
    
    //图片路径为protraitPath 图片名为cropFileName
    protraitFile = new File(protraitPath);
    cropUri = Uri.fromFile(protraitFile);
    uri1 = this.cropUri;

    return uri1;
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
				// Caches the bitmap under the server's file name; an IOException is only logged
				// and the upload still counts as successful.
				ImageUtils.saveImage(context, filename, protraitBitmap);
			} catch (IOException e) {

				e.printStackTrace();
			}
			if(!StringUtils.isEmpty(headpath)){
			// Drops the first character of headpath, so "/img/a.jpg" becomes the base URL followed
			// by "img/a.jpg".
			SolleLiaActivity.portraitUrl=com.sollelia.util.Constants.XSNetWorkBaseURL + StringUtils.substring(headpath,1);
			}else{
				SolleLiaActivity.portraitUrl=com.sollelia.util.Constants.XSNetWorkBaseURL;
			}
			Toast.makeText(context, "上传头像成功", Toast.LENGTH_SHORT).show();
			ContentValues values=new ContentValues();
			values.put("portrait_url", SolleLiaActivity.portraitUrl);
			String whereClause="user_id LIKE ?";
			String [] whereArgs={SolleLiaActivity.getmUserInfo().getUserId().toString()};
			// Stores the new URL in the pattern_password row whose user_id matches the current
			// user.
			writableDatabase.update("pattern_password", values, whereClause, whereArgs);
			writableDatabase.close();
			mConfirm.setBackgroundResource(R.drawable.bt_bg_gray);
			mConfirm.setClickable(false);
			// The static flag and bitmap let other screens pick up the new portrait without
			// reloading it.
			SolleLiaActivity.portraitFlag = true;
			SolleLiaActivity.portraitbm = protraitBitmap;
			UiManager.getUiManager().goBack(context);
		}
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		if (tag == updateImageTag) {
			// Turns server error codes 2 to 6 into messages; any other code shows nothing.
			switch (e.code) {
			case 2:
				Toast.makeText(context, "上传图片太大,请上传小于4M图片",
						Toast.LENGTH_SHORT).show();
				break;
			case 3:
				Toast.makeText(context, "请登录后再设置", Toast.LENGTH_SHORT)
						.show();
				break;
			case 4:
				Toast.makeText(context, "暂不支持此文件格式", Toast.LENGTH_SHORT)
						.show();
				break;
			case 5:
				Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show();
				break;
			case 6:
				Toast.makeText(context, "系统异常", Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
			// Cleared on every failure of this upload, including codes that show no message.
			SolleLiaActivity.portraitFlag = false;
		}
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
		
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {
		
	}

	@Override
	public WebRequestCallbackInfc getCallback() {
		return null;
	}

	@Override
	public void handleResult(WebRequestTask wtk, Object obj, int tag) {
		
	}
}
