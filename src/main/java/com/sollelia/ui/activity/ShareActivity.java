/*
 * Presents an animated panel of share targets and sends the share through OnekeyShare. onCreate
 * wires each platform tile, copies the share image to external storage, and starts the entry
 * animations. Every onResume re-requests the share page, and the reply replaces the default title,
 * url and content. Tile clicks and onShare(type) both go through showShare, which builds the
 * OnekeyShare request with this activity as its callback. Completion and error callbacks post
 * ShareCompleteTask or ShareErrorTask to the main looper.
 */
package com.sollelia.ui.activity;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.sollelia.ui.BaseActivity;
import com.sollelia.ui.widget.ShareView;
import com.sollelia.sollelia.R;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.BitmapFileUtil;
import unnamed.HttpRequest;
import unnamed.NetworkCallbacks;
import unnamed.ShareBackClickListener;
import unnamed.ShareCancelAnimationListener;
import unnamed.ShareScreenContentCustomizer;
import unnamed.ShareCompleteTask;
import unnamed.ShareErrorTask;
import unnamed.ToastUtil;

public class ShareActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener, ShareView.ShareClickListener,
		NetworkCallbacks.RequestCallback {
	private ImageView cancleIcon;
	private LinearLayout wechartLayout;
	private LinearLayout qzon_layout;
	private LinearLayout wechatmoments_layout;
	private LinearLayout sinaweibo_layout;
	private LinearLayout qq_layout;
	private LinearLayout sms_layout;
	private TextView text;
	private Animation clickAnimation, shareCancleAnimation, shareCancleInAnimation;
	private JSONObject ob;
	/**
	 * Defaults used until a share-page reply replaces them, so sharing works even when that
	 * request fails.
	 */
	private String title = "快来与我一起示例理财", content = "我正在使用示例理财，有百万小伙伴与我一起，很安全，收益比银行理财产品高多了，以后理财就靠她。", url = "http://www.app.example/pageapp/dream/dream.html";
	public String msg="分享失败!";
	private String pic;
	private String curPath;
	private String picName="sharepic.png";
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shared_activity);
		cancleIcon = (ImageView) findViewById(R.id.cancle);
		cancleIcon.setOnClickListener(this);
		wechartLayout = (LinearLayout) findViewById(R.id.wechart_layout1);
		wechartLayout.setOnClickListener(this);
		qzon_layout = (LinearLayout) findViewById(R.id.qzon_layout);
		qzon_layout.setOnClickListener(this);
		wechatmoments_layout = (LinearLayout) findViewById(R.id.wechatmoments_layout);
		wechatmoments_layout.setOnClickListener(this);
		sinaweibo_layout = (LinearLayout) findViewById(R.id.sinaweibo_layout);
		sinaweibo_layout.setOnClickListener(this);
		qq_layout = (LinearLayout) findViewById(R.id.qq_layout);
		qq_layout.setOnClickListener(this);
		sms_layout = (LinearLayout) findViewById(R.id.sms_layout);
		sms_layout.setOnClickListener(this);
		setTitle("分享");
		setLeftButton(R.drawable.selector_title_back, "", new ShareBackClickListener(this));
		copyPic();
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.share_icon);
		Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.share_icon2);
		Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.share_icon3);
		clickAnimation = AnimationUtils.loadAnimation(this, R.anim.click_share_icon);
		shareCancleAnimation = AnimationUtils.loadAnimation(this, R.anim.share_cancle);
		shareCancleAnimation.setAnimationListener(new ShareCancelAnimationListener(ShareActivity.this));
		wechatmoments_layout.startAnimation(animation);
		wechartLayout.startAnimation(animation1);
		qq_layout.startAnimation(animation1);
		sinaweibo_layout.startAnimation(animation1);
		qzon_layout.startAnimation(animation2);
		sms_layout.startAnimation(animation2);
	}
	private File curfile;
	/**
	 * Creates the folder, then writes the share drawable there at quality 100 only when the file
	 * is absent, so an existing file is reused as is. If the save throws, the error is only
	 * printed and showShare later skips the image because the file does not exist.
	 */
	private void copyPic(){
		curPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sollelia/";
		curfile = new File(curPath);
		if(!curfile.exists()){
			curfile.mkdirs();
		}
		curfile = new File(curPath,picName);
		if(!curfile.exists()){
			try {
				BitmapFileUtil.saveBitmap(curfile.getPath(), BitmapFileUtil.readBitmap(ShareActivity.this,
						R.drawable.share),100);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, not once, so the share text is fetched again each time the screen
		// returns to the foreground.
		HttpRequest.requestSharePage(getApplicationContext(), this, ApiConfig.baseUrl + "getSharePage", "0");
	}

	@Override
	public void onShare(int type) {
		// Does nothing if any of the three fields is empty. Types map as 1 QQ, 2 QZone, 3 Wechat,
		// 4 WechatMoments and 5 ShortMessage; any other number is ignored.
		if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(url)) {
			switch (type) {
			case 1:
				showShare(QQ.NAME);
				break;
			case 2:
				showShare(QZone.NAME);
				break;
			case 3:
				showShare(Wechat.NAME);
				break;
			case 4:
				showShare(WechatMoments.NAME);
				break;
			case 5:
				showShare(ShortMessage.NAME);
				break;
			default:
				break;
			}
		}
		
	}
	

	/**
	 * Builds a fresh OnekeyShare for each call from the current title, url and fields, so a reply
	 * that arrives later changes only later shares.
	 */
	private void showShare(String type) {
		OnekeyShare ok = new OnekeyShare();
		ok.setNotification(com.seltadex.sdk.v2.R.drawable.ic_launcher, getString(R.string.app_name));
		ok.setTitle(title);
		ok.setTitleUrl(url);
		// The image is attached only when copyPic managed to write the file; otherwise the share
		// goes out with text and links only.
		if(curfile.exists()){
			ok.setImagePath(curPath+ picName);
		}
		ok.setUrl(url);

		ok.setInstallUrl(url);
		ok.setExecuteUrl(url);
		/** 评论 */
		ok.setComment(getString(R.string.share));
		ok.setSite(getString(R.string.app_name));
		ok.setSiteUrl(url);
		// With a null type no platform is set on the OnekeyShare request.
		if (type != null) {
			ok.setPlatform(type);
		}
		ok.setSilent(false);
		ok.disableSSOWhenAuthorize();
		ok.setCallback(this);
		ok.setShareContentCustomizeCallback(new ShareScreenContentCustomizer(this));
		ok.show(this);
	}

	@Override
	public void onCancel(Platform platform, int action) {

	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		// Posting to the main looper makes the completion task run on the UI thread, whatever
		// thread the platform callback arrives on.
		new Handler(Looper.getMainLooper()).post(new ShareCompleteTask(ShareActivity.this));
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		ToastUtil.log("wl", "失败" + throwable);
		if (throwable != null) {
			if (throwable.getMessage() != null) {
				try {
					// Tries to read the error message as JSON; a message that is not JSON throws,
					// the exception is printed, and ob keeps its previous value.
					ob = new JSONObject(throwable.getMessage());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		new Handler(Looper.getMainLooper()).post(new ShareErrorTask(ShareActivity.this));
	}

	@Override
	public void onCancle() {
		this.finish();
	}

	@Override
	public void requestSuccess(JSONObject jsonobj, String tag) {
		try {
			// getJSONObject throws when "data" is missing, so the catch below runs and the
			// defaults remain. A key missing partway leaves the earlier ones already replaced; for
			// example, with no "content" key, title and url are new while content stays the
			// default.
			JSONObject data = jsonobj.getJSONObject("data");
			if (data != null) {
				title = data.getString("title");
				url = data.getString("url");
				content = data.getString("content");
				pic = data.getString("pic");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void requestException(int code, JSONObject jsonobj, String tag) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancle:
			// Only starts the closing animation; what happens when it ends is left to
			// ShareCancelAnimationListener.
			cancleIcon.startAnimation(shareCancleAnimation);
			break;
		case R.id.wechart_layout1:
			wechartLayout.startAnimation(clickAnimation);
			showShare(Wechat.NAME);
			break;
		case R.id.wechatmoments_layout:
			wechatmoments_layout.startAnimation(clickAnimation);
			showShare(WechatMoments.NAME);
			break;
		case R.id.sinaweibo_layout:
			// This tile plays the click animation but calls no share method.
			sinaweibo_layout.startAnimation(clickAnimation);
			break;
		case R.id.qq_layout:
			qq_layout.startAnimation(clickAnimation);
			showShare(QQ.NAME);
			break;
		case R.id.qzon_layout:
			qzon_layout.startAnimation(clickAnimation);
			showShare(QZone.NAME);
			break;
		case R.id.sms_layout:
			sms_layout.startAnimation(clickAnimation);
			showShare(ShortMessage.NAME);
			break;
		default:
			break;
		}

	}

}
