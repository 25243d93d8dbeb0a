/*
 * Shows the user's diary entries as a paged timeline list with pull-to-refresh and load-more. Each
 * row shows a date, a day count, text, up to four thumbnails and an optional voice clip. onResume
 * and the list callbacks reset or advance pageNumber and request one page through
 * NetServiceManager, with this object as the callback. onFinished appends the returned JSON list
 * to diarys, clearing it first when pageNumber is 1, and tells the adapter to redraw. getView
 * binds each JSON object, opens the picture activity when a thumbnail is clicked, and toggles a
 * MediaPlayer per row position, tracked in the static playingIds and players. initView must run
 * before onResume, which writes to nickname.
 */
package com.sollelia.ui.TabSubViews;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.activity.TimeLinePicsActivity;
import com.sollelia.activity.XSApplication;
import com.sollelia.ui.absTabSubView.AbsDiarySubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.UserDiaryType;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.widget.SmartImageView;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.widget.timeline.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 时光轴
 */
public class DiaryTabTimeLineSubView extends AbsDiarySubView implements
		XListView.IXListViewListener, WebRequestTask.WebRequestCallbackInfc,
		Serializable {

	private static final long serialVersionUID = -2384052957353852867L;
	private XListView mListView;
	private Handler mHandler;
	/**
	 * Page size is held twice: the string goes into the request and the int is compared with the
	 * reply length, so the two must stay equal.
	 */
	private String diaryPageSize = "5";// 默认一次取5条
	private int diaryPageSizeNumber = 5; // 同上
	/**
	 * Number of the page most recently requested, counted from 1; 0 means the next request fetches
	 * the first page.
	 */
	private int pageNumber = 0;
	private int start = 0;
	/**
	 * Static, so every instance shares it and it outlives view rebuilds; entries are list
	 * positions, not diary ids.
	 */
	private static List<Integer> playingIds = new ArrayList<Integer>();// 使用集合方式，控制多次播放
	/**
	 * Holds the player for each playing position, so a second click can stop that same player.
	 */
	private static SparseArray<MediaPlayer> players = new SparseArray<MediaPlayer>();
	private int firstIndex;
	private static ArrayList<String> items = new ArrayList<String>();
	private static int refreshCnt = 0;
	/**
	 * Tag sent with every list request; onException and onCanceled act only on replies carrying
	 * it.
	 */
	private static int obtainDiaryListTag = 0;
	private TimeLineListViewAdapter mAdapter;
	/**
	 * All diary objects loaded so far, across pages, in server order.
	 */
	private JSONArray diarys;
	private boolean diarysLoaded;// 服务器已返回过列表
	/**
	 * diary, images and bigPics are overwritten each time a row is bound, so they hold whichever
	 * row was bound last.
	 */
	private JSONObject diary;
	private JSONObject images;
	/**
	 * Built once in initView and reused for every picture click; each click writes its extras
	 * again before starting the activity.
	 */
	private Intent intent;
	private JSONArray bigPics;
	private TextView nickname;
	private float lastY;
	float startY;
	float tempY;
	/**
	 * Prepended to the relative image and sound paths the server returns.
	 */
	private String picUrlPre = "http://www.timeline.example/mobile";// 图片地址前缀

	public DiaryTabTimeLineSubView(AbsTabViewController ctx,
			TabSubViewEnum mType) {
		super(ctx, mType);
	}

	@Override
	public String getTitle() {
		return "时光轴";
	}

	@Override
	public void initView() {

		currentLayoutView = currentInflater.inflate(
				R.layout.view_timeline, null);

		this.firstIndex = 1;

		this.diarys = new JSONArray();
		mListView = (XListView) currentLayoutView.findViewById(R.id.xListView);
		initListView();

		mHandler = new Handler();
		// Looked up through the list view rather than the root layout, so the nickname view must
		// be inside XListView's own hierarchy.
		nickname = (TextView) mListView.findViewById(R.id.tv_timeline_nickname);
		nickname.setSelected(true);

		intent = new Intent(ctx.getApplicationContext(),
				TimeLinePicsActivity.class);
		super.initView();
	}

	private void initListView() {
		// Starts enabled; onFinished turns load-more off once a page comes back short.
		mListView.setPullLoadEnable(true);
		mAdapter = new TimeLineListViewAdapter();

		mListView.setAdapter(mAdapter);
		mListView.setDividerHeight(0);
		mListView.setXListViewListener(this);
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			private LinearLayout.LayoutParams lp;
			private int topMargin;
			private View container;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

				if (mListView.getFirstVisiblePosition() != 0) {
				}

			}
		});
	}

	@Override
	public void onResume() {

		// 调取用户日志列表
		ctx.showTabBar();

		// Resetting to 0 makes the next call request page 1, whose reply clears diarys, so every
		// resume reloads from the start.
		pageNumber = 0;
		this.loadNextPageDiaryData();
		nickname.setText(XSApplication.getmUserInfo().getNickName());
	}

	private void geneItems() {
	}

	/**
	 * 加载更多结束后，执行操作
	 */
	private void hideLoadMoreFooter() {
		mListView.stopLoadMore();
	}

	private void loadNextPageDiaryData() {
		// Incremented before the request goes out; onException and onCanceled step it back, so the
		// next attempt asks for the same page again.
		pageNumber++;

		NetServiceManager.obtainUserDiaryList(this.ctx, false, false, "", this,
				String.valueOf(pageNumber), this.diaryPageSize,
				UserDiaryType.UserDiaryType_ALL, obtainDiaryListTag);
	}

	@Override
	public void onRefresh() {
		pageNumber = 0;
		// The reload waits 2000 ms on the UI handler. The footer and the header are stopped as soon
		// as the request is sent, not when the response arrives.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				DiaryTabTimeLineSubView.this.loadNextPageDiaryData();
				DiaryTabTimeLineSubView.this.hideLoadMoreFooter();
				mListView.stopRefresh();
			}
		}, 2000);
	}

	@Override
	public void onLoadMore() {

		// Waits 1000 ms on the UI handler; the footer is stopped as soon as the request is sent.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				DiaryTabTimeLineSubView.this.loadNextPageDiaryData();
				DiaryTabTimeLineSubView.this.hideLoadMoreFooter();
			}
		}, 1000);
	}

	/*
	 * Base adapter
	 */
	private class TimeLineListViewAdapter extends BaseAdapter {

		private String sound;
		private String soundLong;
		private String regedDay;

		public TimeLineListViewAdapter() {

		}

		@Override
		public int getCount() {
			// Until the server has returned a list, one row is still reported so getView can show
			// the spinning loading row. An empty reply leaves the list empty.
			return diarys.size() == 0 && !diarysLoaded ? 1 : diarys.size();
		}

		@Override
		public Object getItem(int position) {
			return diarys.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				final ViewGroup parent) {
			// The loading row is inflated fresh every time and never recycled; its spinner gets a
			// rotate animation.
			if (diarys.size() == 0) {
				View view = View.inflate(ctx, R.layout.item_timeline_loading,
						null);
				ImageView refreshView = (ImageView) view
						.findViewById(R.id.iv_refreshing);
				refreshView.startAnimation(AnimationUtils.loadAnimation(ctx,
						R.anim.refresh_rotate));
				return view;
			}
			ViewHolder holder;
			// A recycled RelativeLayout is taken to carry the ViewHolder tag set below; any other
			// recycled view gets a fresh row inflated.
			if (convertView != null && convertView instanceof RelativeLayout) {
				holder = (ViewHolder) convertView.getTag();

			} else {
				holder = new ViewHolder();
				convertView = View.inflate(ctx,
						R.layout.item_timeline_dialog_all, null);
				holder.content = (TextView) convertView
						.findViewById(R.id.tv_msg_content);
				holder.loudspeaker = (ImageView) convertView
						.findViewById(R.id.iv_timeline_loudspeaker);
				holder.pictures = (FrameLayout) convertView
						.findViewById(R.id.fl_timeline_picture);
				holder.picture1 = (SmartImageView) convertView
						.findViewById(R.id.iv_timeline_picture1);
				holder.picture2 = (SmartImageView) convertView
						.findViewById(R.id.iv_timeline_picture2);
				holder.picture3 = (SmartImageView) convertView
						.findViewById(R.id.iv_timeline_picture3);
				holder.picture4 = (SmartImageView) convertView
						.findViewById(R.id.iv_timeline_picture4);
				holder.pictureBig = (SmartImageView) convertView
						.findViewById(R.id.iv_timeline_picturebig);
				holder.soundPlaybg = (RelativeLayout) convertView
						.findViewById(R.id.iv_timeline_soundplaybt);
				holder.soundPlayTime = (TextView) convertView
						.findViewById(R.id.tv_soundplay_time);
				holder.date = (TextView) convertView
						.findViewById(R.id.tv_timeline_date);
				holder.day = (TextView) convertView
						.findViewById(R.id.tv_timeline_day);
				holder.month = (TextView) convertView
						.findViewById(R.id.tv_timeline_month);

				convertView.setTag(holder);
			}

			// holder is assigned in two branches, so it is not effectively final; this copy lets
			// the listeners below capture it.
			ViewHolder holderRef = holder;
			diary = (JSONObject) diarys.get(position);

			diary.getString("activeType");// 活动类型

			String createTime = StringUtil.formatDate(diary
					.getString("createTime"));

			MyUtil.log("diary", "createTime" + createTime);

			// The code expects at least 10 characters in year-month-day order, with the month at
			// indexes 5–6 and the day at 8–9; a shorter string throws.
			String month = createTime.substring(5, 7);
			String day = createTime.substring(8, 10);

			MyUtil.log("diary", "month" + month + "day" + day);

			diary.getIntValue("id");// 日志id

			String content = diary.getString("comments");// 日志内容

			diary.getString("financePlanSubPointId");// 小目标id

			images = diary.getJSONObject("image");

			sound = diary.getString("sound");

			soundLong = diary.getString("timelong");
			regedDay = diary.getString("regedDay");

			// 大图，看详情使用
			bigPics = images.getJSONArray("big");
			// 小图，相对路径，显示在列表中
			JSONArray smallPics = images.getJSONArray("small");

			// regedDay is shown as the number of days, taken as the server sends it.
			holder.date.setText("向上生活\n" + "第 " + regedDay + " 天");
			holder.day.setText(day);
			holder.month.setText("/" + month);

			// Everything is hidden first because rows are recycled; otherwise a previous row's
			// thumbnails would stay visible.
			holder.pictures.setVisibility(View.GONE);
			holder.pictureBig.setVisibility(View.GONE);
			holder.picture1.setVisibility(View.GONE);
			holder.picture2.setVisibility(View.GONE);
			holder.picture3.setVisibility(View.GONE);
			holder.picture4.setVisibility(View.GONE);
			// 大图放置、添加点击事件----------
			if (smallPics != null && smallPics.size() == 1) {
				holder.pictures.setVisibility(View.VISIBLE);
				holder.pictureBig.setVisibility(View.VISIBLE);

				holder.pictureBig.setImageUrl(picUrlPre
						+ smallPics.getString(0));
			} else if (smallPics != null && smallPics.size() != 0
					&& smallPics.size() > 1) {

				holder.pictures.setVisibility(View.VISIBLE);
				// 小图放置、添加点击事件----------
				switch (smallPics.size()) {
				case 2:
					holder.pictures.setVisibility(View.VISIBLE);
					holder.picture1.setVisibility(View.VISIBLE);
					holder.picture2.setVisibility(View.VISIBLE);
					holder.picture1.setImageUrl(picUrlPre
							+ smallPics.getString(0));
					holder.picture2.setImageUrl(picUrlPre
							+ smallPics.getString(1));
					break;
				case 3:
					holder.pictures.setVisibility(View.VISIBLE);
					holder.picture1.setVisibility(View.VISIBLE);
					holder.picture2.setVisibility(View.VISIBLE);
					holder.picture3.setVisibility(View.VISIBLE);
					holder.picture1.setImageUrl(picUrlPre
							+ smallPics.getString(0));
					holder.picture2.setImageUrl(picUrlPre
							+ smallPics.getString(1));
					holder.picture3.setImageUrl(picUrlPre
							+ smallPics.getString(2));
					break;
				case 4:
					holder.pictures.setVisibility(View.VISIBLE);
					holder.picture1.setVisibility(View.VISIBLE);
					holder.picture2.setVisibility(View.VISIBLE);
					holder.picture3.setVisibility(View.VISIBLE);
					holder.picture4.setVisibility(View.VISIBLE);
					holder.picture1.setImageUrl(picUrlPre
							+ smallPics.getString(0));
					holder.picture2.setImageUrl(picUrlPre
							+ smallPics.getString(1));
					holder.picture3.setImageUrl(picUrlPre
							+ smallPics.getString(2));
					holder.picture4.setImageUrl(picUrlPre
							+ smallPics.getString(3));
					break;
				default:
					break;
				}

			}

			// Declared inside getView so it captures position. It re-reads the row from diarys at
			// click time because the diary field may already belong to another row.
			class MyOnClickListener implements View.OnClickListener {

				@Override
				public void onClick(View v) {
					diary = (JSONObject) diarys.get(position);
					// 大图
					images = diary.getJSONObject("image");
					bigPics = images.getJSONArray("big");

					intent.putExtra("bigPics", bigPics);
					// Thumbnails 1–4 map to picId 0–3; a click on pictureBig hits the default case
					// and writes no picId.
					switch (v.getId()) {
					case R.id.iv_timeline_picture1:
						intent.putExtra("picId", 0);
						break;
					case R.id.iv_timeline_picture2:
						intent.putExtra("picId", 1);
						break;
					case R.id.iv_timeline_picture3:
						intent.putExtra("picId", 2);
						break;
					case R.id.iv_timeline_picture4:
						intent.putExtra("picId", 3);
						break;
					default:
						break;
					}
					ctx.startActivity(intent);
					// An analytics event is logged after the activity is started.
					MobclickAgent.onEvent(ctx, "userBrowerImages");

				}
			}

			// One listener per bind; setting it again on a recycled view replaces the listener
			// left by the row it showed before.
			MyOnClickListener mListener = new MyOnClickListener();
			holder.pictureBig.setOnClickListener(mListener);
			holder.picture1.setOnClickListener(mListener);
			holder.picture2.setOnClickListener(mListener);
			holder.picture3.setOnClickListener(mListener);
			holder.picture4.setOnClickListener(mListener);

			// 重复播放、停止播放
			holder.soundPlaybg.setVisibility(View.GONE);
			if (!StringUtil.isEmpty(sound)) {
				holder.soundPlaybg.setVisibility(View.VISIBLE);
				// 清楚动画重新设置监听器---------

				holder.loudspeaker.clearAnimation();
				if (playingIds.contains(position)) {
					holder.loudspeaker
							.setBackgroundResource(R.anim.soundplay);
					anim = (AnimationDrawable) holder.loudspeaker
							.getBackground();
					anim.start();
				}

			}
			// A null or non-numeric timelong throws NumberFormatException; a value of 0 or less
			// leaves the time text untouched.
			if (Integer.parseInt(soundLong) > 0) {
				holder.soundPlayTime.setText(soundLong + "s");
			}

			holder.content.setText(content);

			// 语音播放、添加点击事件----------
			holder.soundPlaybg.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					diary = (JSONObject) diarys.get(position);
					sound = diary.getString("sound");
					String filePath = picUrlPre + sound;
					Uri newUri = Uri.parse(filePath);
					// A playing position reuses its stored player so the click can stop it;
					// otherwise a new player is created from the URL. MediaPlayer.create returns
					// null on failure, and then the click does nothing.
					MediaPlayer player = playingIds.contains(position) ? players
							.get(position) : MediaPlayer.create(ctx, newUri);
					if (null != player) {
						// On natural completion the position is cleared from both collections, the
						// player is released, and message 1 stops the shared animation through the
						// static handler.
						player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer mp) {
								playingIds.remove(Integer.valueOf(position));
								players.remove(position);
								mp.release();
								handler.sendEmptyMessage(1);
								holderRef.loudspeaker
										.setBackgroundResource(R.drawable.soundplay1);
							}
						});
						holderRef.loudspeaker.setBackgroundResource(R.anim.soundplay);
						// anim is static, so it now points at this row's drawable, replacing
						// whichever row set it before.
						anim = (AnimationDrawable) holderRef.loudspeaker.getBackground();
						// 语音播放表示-----------------
						if (playingIds.contains(position)) {
							playingIds.remove(Integer.valueOf(position));
							anim.stop();
							holderRef.loudspeaker
									.setBackgroundResource(R.drawable.soundplay1);
							anim = null;
							players.remove(position);
							player.release();
						} else {
							playingIds.add(Integer.valueOf(position));

							anim.start();
							MobclickAgent.onEvent(ctx, "userPlaySound");
							players.put(position, player);
							player.start();
						}
					}
				}
			});
			return convertView;
		}

		/**
		 * Cached child views, stored as the row's tag so a recycled row skips findViewById.
		 */
		class ViewHolder {
			TextView content;
			RelativeLayout soundPlaybg;
			TextView soundPlayTime;
			ImageView loudspeaker;
			SmartImageView pictureBig;
			SmartImageView picture1;
			SmartImageView picture2;
			SmartImageView picture3;
			SmartImageView picture4;
			FrameLayout pictures;
			public TextView date;
			public TextView day;
			public TextView month;
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {

		// A null result body leaves the list and paging state unchanged.
		JSONObject obj = result.result;

		if (obj != null) {

			JSONArray list = obj.getJSONArray("list");
			if (list != null) {
				int length = list.size();
				// A short page marks the end. For example, 3 entries against a size of 5 disables
				// load-more, shows a toast and adds the no-more footer, but only when no footer is
				// present yet.
				if (length < diaryPageSizeNumber) {
					mListView.setPullLoadEnable(false);
					MyUtil.showSpecToast(ctx, "数据已全部加载");
					if (mListView.getFooterViewsCount() < 1) {
						mListView.addFooterView(View.inflate(ctx,
								R.layout.item_no_more_footer, null));
					}
				} else {
					mListView.setPullLoadEnable(true);
				}

				// Page 1 is a fresh load, so cached entries are cleared before the new ones are
				// appended.
				if (pageNumber == 1) {
					MyUtil.showSpecToast(ctx, "数据已刷新");
					if (diarys.size() > 0) {
						diarys.clear();// 刷新,清除本地缓存的数据
					}
				}
				diarys.addAll(list);
				// From here on getCount stops reporting the loading row, even if the list is
				// empty.
				diarysLoaded = true;
				// With fewer than 6 entries XListView.addFoot is called before the adapter is
				// notified; otherwise the adapter is only notified.
				if (diarys.size() < 6) {
					mListView.addFoot();
					mAdapter.notifyDataSetChanged();

				} else {
					mAdapter.notifyDataSetChanged();
				}

			}
		}
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {

		// Steps pageNumber back without going below 0; for example, a failed request for page 3
		// leaves it at 2, so the next load asks for 3 again.
		if (tag == obtainDiaryListTag) {
			Toast.makeText(ctx, "读取数据失败", Toast.LENGTH_SHORT).show();
			if (pageNumber > 0) {
				pageNumber--;
			}

		}
	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {

		return null;
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {
		if (tag == obtainDiaryListTag) {
			Toast.makeText(ctx, "读取数据失败", Toast.LENGTH_SHORT).show();
			// Steps pageNumber back only while it is above 1, so a cancelled first page leaves it
			// at 1.
			if (pageNumber > 1) {
				pageNumber--;
			}

		}

	}

	@Override
	public void handleResult(WebRequestTask wtk, Object result, int tag) {

	}

	/**
	 * Static drawable shared by every row and every instance; it holds whichever speaker animation
	 * was set last.
	 */
	private static AnimationDrawable anim;

	/**
	 * Handles message 1 from the completion listener by stopping whatever drawable anim holds at
	 * that moment.
	 */
	private static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:// 播放退出标签
				if (anim != null) {
					anim.stop();
				}
				break;

			default:
				break;
			}
		}
	};
}
