/*
 * Lists coupons in a pull-up-to-load list that is fetched page by page, ten items a page, with
 * from as the page counter. requestSuccess reads the count, from, rewards text and list fields
 * from "data", appends the list to the adapter, and turns off pull loading once a page is empty or
 * the adapter holds count items. Tapping an UNUSED coupon that has applicable plan ids opens
 * CouponPlanListActivity. Sharing reads the title, URL and content of the coupon at currentIndex,
 * either through UpdateShareHandler and ActivityHelper or through showShare with a ShareSDK
 * OnekeyShare. Share callbacks are posted to the main looper.
 */
package com.sollelia.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.socialize.controller.UMSocialService;
import com.sollelia.app.SolleLiaApplication;
import com.sollelia.bean.CouponItem;
import com.sollelia.ui.BaseActivity;
import com.sollelia.ui.widget.ActionSheet;
import com.sollelia.sollelia.R;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.ActivityHelper;
import unnamed.BitmapFileUtil;
import unnamed.CouponListAdapter;
import unnamed.CouponListCallback;
import unnamed.HttpRequest;
import unnamed.NetworkCallbacks;
import unnamed.ShareContentCustomizer;
import unnamed.ShareErrorRunnable;
import unnamed.ShareSuccessRunnable;
import unnamed.CouponNewBackClickListener;
import unnamed.RemindClickListener;
import unnamed.CouponRefreshListener;
import unnamed.StringUtils;
import unnamed.ToastUtil;

@SuppressLint("ResourceAsColor")
public class CouponNewActivity extends BaseActivity implements AdapterView.OnItemClickListener,
												PlatformActionListener, ActionSheet.ActionSheetListener,
												NetworkCallbacks.RequestCallback{
	
	/**
	 * Index into the adapter's list that both share paths read for the shared coupon's title, URL
	 * and content.
	 */
	public int currentIndex;
	private CouponListAdapter adpter;
	public PullToRefreshListView myCouponsList;
	private ListView recorderListView;
	private String[] planIds;
	public String pagesize;
	/**
	 * Page number, starting at 1; requestSuccess overwrites it with the server's "from" and then
	 * adds one.
	 */
	public int from;
	private JSONObject ob;
	private ActionSheet.ActionSheetBuilder createBuilder;
	private List<CouponItem> informationList, couponsList;
	private UMSocialService mController;
	private File curfile;
	private String curPath;
	private String financePlanIds, planid;
	private String picName = "sharepic.png";
	private String title = "快来与我一起用云帆钱包";
	private String content = "我正在使用云帆钱包，有百万小伙伴与我一起，很安全，收益比银行理财产品高多了，以后理财就靠她。";
	private String url = "http://www.sharepage.example/pageapp/dream/dream.html";
	public String msg = "分享失败!";
	private String count;
	private TextView tv_msg_remind;
	/**
	 * Created in onCreate on the main thread, so its messages are handled on the main looper.
	 */
	public UpdateShareHandler mHandler = null;
	public String rewardsUrl;
	private String rewardsDetails;

	private ActivityHelper util;

	/**
	 * The private constructor means only this activity can create it; handleMessage ignores the
	 * message's contents and acts only on currentIndex.
	 */
	public class UpdateShareHandler extends Handler{

		private UpdateShareHandler() {
		}

		@Override
		public void handleMessage(Message msg) {
			// The adapter's list is read again on each message, so the text reflects the items
			// loaded so far; when the list is null, the share text from the previous share or the
			// field defaults is used.
			informationList = adpter.getList();
			if (informationList != null) {
				content = informationList.get(currentIndex).getCouponShare().getContent();
				title = informationList.get(currentIndex).getCouponShare().getTitle();
				url = informationList.get(currentIndex).getCouponShare().getUrl();
			}
			util.setShareContent(content, title, url);
			util.openShare();
			super.handleMessage(msg);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_coupons);
		setTitle("优惠券");
		setLeftButton(R.drawable.selector_title_back,"",new CouponNewBackClickListener(this));
		pagesize = "10";
		// The first page request uses from = 1 with a page size of "10" and an empty tag.
		from = 1;
		HttpRequest.sendPageRequest(
				getApplicationContext(),
				this,
				ApiConfig.BASE_URL + "myCoupons" + "/" + String.valueOf(from) + "/" + pagesize,"");
		util = new ActivityHelper(this);
		mHandler = new UpdateShareHandler();
		initView();
	}
	
	/**
	 * 复制分享图标到本地
	 */
	private void copyPic() {
		// Creates the folder on external storage when needed, then writes the share drawable as an
		// image at quality 100 only if that file is missing, so later calls reuse it.
		curPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/yunfan" + "/";
		curfile = new File(curPath);
		if (!curfile.exists()) {
			curfile.mkdirs();
		}
		curfile = new File(curPath, picName);
		if (!curfile.exists()) {
			try {
				BitmapFileUtil.saveBitmap(
						curfile.getPath(),
						BitmapFileUtil.decodeResource(CouponNewActivity.this, R.drawable.share),
						100);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 显示自定义分享选择器
	 */
	public void showActionSheet() {
		// Touching outside the sheet does not cancel it, so the user must pick an item or press
		// cancel.
		createBuilder = ActionSheet.createBuilder(this,
				getSupportFragmentManager());
		createBuilder.setCancelButtonTitle("Cancel")
				.setOtherButtonTitles("Item1", "Item2", "Item3", "Item4")
				.setCancelableOnTouchOutside(false).setListener(this).show();
	}
	
	/**
	 * 分享
	 * @param platForm 平台
	 */
	private void showShare(String platForm) {
		final OnekeyShare oks = new OnekeyShare();
		oks.setNotification(com.seltadex.sdk.v2.R.drawable.ic_launcher, getString(R.string.app_name));
		// If the item at currentIndex is null, the title, URL and content fields keep their
		// earlier values.
		if (adpter.getList().get(currentIndex) != null) {
			title = adpter.getList().get(currentIndex).getCouponShare().getTitle();
			url = adpter.getList().get(currentIndex).getCouponShare().getUrl();
			content = adpter.getList().get(currentIndex).getCouponShare().getContent();
		}
		oks.setTitle(title);
		oks.setTitleUrl(url);
		// curfile is set only by copyPic(), so the image is attached only after copyPic has run.
		if (curfile != null && curfile.exists()) {
			oks.setImagePath(curPath + picName);
		}
		oks.setUrl(url);
		oks.setInstallUrl(url);
		oks.setExecuteUrl(url);
		oks.setComment(getString(R.string.share));
		oks.setSite(getString(R.string.app_name));
		oks.setSiteUrl(url);
		oks.setSilent(false);
		if (platForm != null) {
			oks.setPlatform(platForm);
		}

		// Platform authorization goes through the SDK's web authorization instead of single
		// sign-on in an installed client app.
		oks.disableSSOWhenAuthorize();

		oks.setCallback(this);
		oks.setShareContentCustomizeCallback(new ShareContentCustomizer(this));

		oks.show(this);
	}
	
	private void initView() {
		myCouponsList = (PullToRefreshListView) findViewById(R.id.my_coupons_list);
		tv_msg_remind = (TextView) findViewById(R.id.tv_msg_remind);
		tv_msg_remind.setOnClickListener(new RemindClickListener(this));
		myCouponsList.setOnItemClickListener(this);
		myCouponsList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		myCouponsList.setOnRefreshListener(new CouponRefreshListener(this));
		recorderListView = myCouponsList.getRefreshableView();
		myCouponsList.getLoadingLayoutProxy(false, true).setPullLabel(
				"上拉加载更多");
		myCouponsList.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				"加载更多...");
		myCouponsList.getLoadingLayoutProxy(false, true).setReleaseLabel(
				"松开后加载更多");
		adpter = new CouponListAdapter(this, new CouponListCallback(this));
	}

	@Override
	public void requestSuccess(JSONObject json, String tagString) {
		
		// An exception while reading any "data" field stops processing at that point, so nothing
		// later in the block runs, including the from++ step.
		SolleLiaApplication mApp = SolleLiaApplication.from(getApplication());
		try {
			count = json.getJSONObject("data").getString("count");
			from = json.getJSONObject("data").getInt("from");
			rewardsDetails = json.getJSONObject("data").getString("rewardsDetails");
			// The remind bar is shown only when rewardsDetails is non-empty, and only then is
			// rewardsUrl read from the response.
			if (StringUtils.isEmpty(rewardsDetails)) {
				tv_msg_remind.setVisibility(View.GONE);
			} else {
				tv_msg_remind.setVisibility(View.VISIBLE);
				rewardsUrl = json.getJSONObject("data").getString("rewardsUrl");
				tv_msg_remind.setText(rewardsDetails);
			}
			// parseList turns the JSON text of "list" into CouponItem objects, which are appended
			// to the adapter before the empty check.
			couponsList = mApp.parseList(
					json.getJSONObject("data").getString("list"),CouponItem[].class);
			adpter.addList(couponsList);
			if(couponsList.size() == 0){
				myCouponsList.setMode(PullToRefreshBase.Mode.DISABLED);
			}else{
				// The adapter is attached to the ListView only for the server's first page; later
				// pages only notify it that its data changed.
				if (from == 1) {
					recorderListView.setAdapter(adpter);
				} else {
					adpter.notifyDataSetChanged();
				}
				myCouponsList.onRefreshComplete();
				// Example: count "25" with pages of 10, 10 and 5 items gives adapter sizes 10, 20
				// and 25; at 25 it matches, so the adapter is marked fully loaded and pull-up is
				// turned off.
				if (adpter.getList().size() == Integer.parseInt(count)) {
					adpter.markAllLoaded();
					myCouponsList.setMode(PullToRefreshBase.Mode.DISABLED);
				}
			}
			from++;
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void requestException(int errCode, JSONObject json, String tagString) {
		myCouponsList.onRefreshComplete();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The click position is one more than the list index, so position 1 reads item 0.
		if (adpter.getList().get(position - 1) != null) {
			// Only coupons whose status is "UNUSED" react to a tap; any other status returns
			// without doing anything.
			if (adpter.getList().get(position - 1).getCouponStatus().equals("UNUSED")) {
				financePlanIds = adpter.getList().get(position - 1).getApplicableFinancePlanIds();
				if (StringUtils.isEmpty(financePlanIds)) {
					ToastUtil.show(this, "该券在APP中暂无可购买计划!");
				} else {
					Intent it = new Intent(this, CouponPlanListActivity.class);
					it.putExtra("financePlanIds", financePlanIds);
					it.putExtra("title", adpter.getList().get(position - 1).getCouponType());
					startActivity(it);
				}
			} else {
				return;
			}
		}
	}
	
	@Override
	public void onDismiss(ActionSheet actionSheet, boolean isCancle) {
		
	}
	
	@Override
	public void onOtherButtonClick(ActionSheet actionSheet, int index) {
		// The sheet is dismissed first; index 1 to 5 picks QQ, ShortMessage, Wechat, QZone or
		// WechatMoments, and any other index only closes the sheet.
		if (createBuilder != null) {
			createBuilder.dismiss();
			switch (index) {
			case 1:
				showShare(QQ.NAME);
				break;
			case 2:
				showShare(ShortMessage.NAME);
				break;
			case 3:
				showShare(Wechat.NAME);
				break;
			case 4:
				showShare(QZone.NAME);
				break;
			case 5:
				showShare(WechatMoments.NAME);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onCancel(Platform platform, int action) {
		
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		// Posting to the main looper makes the runnable run on the UI thread, whatever thread the
		// share callback arrives on.
		new Handler(Looper.getMainLooper()).post(new ShareSuccessRunnable(this));
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		if (t != null) {
			if (t.getMessage() != null) {
				try {
					// The error message is parsed as JSON when possible; if parsing fails, ob
					// keeps its previous value and the error runnable is still posted.
					ob = new JSONObject(t.getMessage());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		new Handler(Looper.getMainLooper()).post(new ShareErrorRunnable(this));
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent agent = getIntent();
			// The "shouldDoSTwhenFinish" extra from the launching intent decides what the back key
			// does; without it, back is handled normally.
			boolean shouldDoSTwhenFinish = agent.getBooleanExtra("shouldDoSTwhenFinish", false);
			if (shouldDoSTwhenFinish) {
				Intent mainIntent = new Intent(this, MainActivity.class);
				// With CLEAR_TOP, if a MainActivity is already in the task, the activities above
				// it, including this one, are finished; returning true consumes the back key.
				mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(mainIntent);
				return true;
			} else {
				return super.onKeyUp(keyCode, event);
			}
		} else {
			return super.onKeyUp(keyCode, event);
		}
	}

}
