/*
 * Shows the signed-in user's diary timeline as a paged list fetched from the server five entries
 * at a time, with pull-to-refresh and load-more. Each request sends the page number held in
 * firstIndex and bumps it; onFinished appends the returned page to diarys and redraws, while
 * onException and onCanceled step the page number back. The adapter builds each row from a diary
 * entry: date, activity icons, up to four thumbnails and an optional sound clip. Clicking a
 * thumbnail opens the picture activity, and clicking the sound bar toggles a MediaPlayer. Players
 * and playing flags live in static collections keyed by row position, and a static Handler stops
 * the shared animation when a clip ends.
 */
package com.sollelia.sollelia.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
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
import com.loopj.android.image.SmartImageView;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.UserDiaryType;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebRequestTask.WebRequestCallbackInfc;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.TimeLinePicsActivity;
import com.sollelia.sollelia.SolleLiaActivity;
import com.sollelia.sollelia.ui.manager.UiManager;
import com.sollelia.sollelia.ui.widget.timeline.XListView;
import com.sollelia.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts both as the list's refresh and load-more listener and as the callback for its own
 * diary-list requests.
 */
public class TimeLineView extends BaseView implements
		com.sollelia.sollelia.ui.widget.timeline.XListView.IXListViewListener,
		WebRequestTask.WebRequestCallbackInfc {

	private int start = 0;
	private ImageView mHeaderBg;
	private XListView mListView;
	private TimeLineListViewAdapter mAdapter;
	private static ArrayList<String> items = new ArrayList<String>();
	private static int refreshCnt = 0;
	/**
	 * Row positions whose clip is playing. Being static, the list is shared by every instance and
	 * by each adapter that refresh creates.
	 */
	private static List<Integer> playingIds = new ArrayList<Integer>();
	/**
	 * The player for each playing row position. An entry is added when playback starts and removed
	 * on a manual stop or on completion.
	 */
	private static Map<Integer, MediaPlayer> players = new HashMap<Integer, MediaPlayer>();
	private Handler mHandler;
	private JSONArray diarys;// 个人信息列表
	private boolean diarysLoaded;// 服务器已返回过列表
	/**
	 * The loudspeaker animation most recently started or restarted by any row. The static handler
	 * stops whichever one it refers to at that moment.
	 */
	private static AnimationDrawable anim;
	/**
	 * Page number for the next request, starting at 1. Each request raises it and a failure lowers
	 * it.
	 */
	private int firstIndex;// 下一次请求的页码
	/**
	 * Scratch fields that getView and the click listeners overwrite with the entry they last read.
	 */
	private JSONObject diary;// 个人信息
	private JSONObject images;
	private JSONArray bigPics;
	/**
	 * One Intent is reused for every picture click. An extra set on one click stays on it for the
	 * next unless it is overwritten.
	 */
	private Intent intent;
	private TextView nickname;
	private float lastY;
	float startY;
	float tempY;
	/**
	 * Sent with every list request and compared in the callbacks to pick out list responses.
	 */
	private static int obtainDiaryListTag = 0;
	/**
	 * The regex removes one trailing slash from the base URL. Image and sound paths from the
	 * server are then appended to it.
	 */
	private  String picUrlPre = com.sollelia.util.Constants.XSNetWorkBaseURL.replaceFirst("/$", "");

	public TimeLineView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	protected void init() {
		// Starts at page 1. The post-increment below sends 1 and leaves 2 for the next load.
		firstIndex = 1;
		showView = (ViewGroup) View.inflate(context, R.layout.main, null);
		mHeaderBg = (ImageView) findViewById(R.id.iv_header_bg);
		diarys = new JSONArray();
		mListView = (XListView) findViewById(R.id.xListView);
		initListView();
		mHandler = new Handler();
		// Looked up inside the list's own view tree rather than in the inflated main layout.
		nickname = (TextView) mListView.findViewById(R.id.tv_timeline_nickname);
		nickname.setSelected(true);
		nickname.setText(SolleLiaActivity.getmUserInfo().getNickName());
		intent = new Intent(context.getApplicationContext(),TimeLinePicsActivity.class);
		// Asks for page firstIndex with a page size of 5. The only difference from geneItems is
		// the first boolean flag.
		NetServiceManager.obtainUserDiaryList(context, true, false, "", this,
				String.valueOf(firstIndex++), "5",
				UserDiaryType.UserDiaryType_ALL, obtainDiaryListTag);
	}

	private void initListView() {
		// Enabled at start. onFinished turns it off once a page comes back short.
		mListView.setPullLoadEnable(true);
		mAdapter = new TimeLineListViewAdapter();
		mListView.setAdapter(mAdapter);
		mListView.setDividerHeight(0);
		mListView.setXListViewListener(this);
		mListView
				.setOnScrollListener(new AbsListView.OnScrollListener() {

					private LinearLayout.LayoutParams lp;
					private View container;
					private int topMargin;

					@Override
					public void onScrollStateChanged(AbsListView view,
							int scrollState) {
					}

					@Override
					public void onScroll(AbsListView view,
							int firstVisibleItem, int visibleItemCount, int totalItemCount) {
						// 头部下拉时背景图跟随位移并改变透明度
						if (mListView.getFirstVisiblePosition() == 0) {
							ViewGroup header = (ViewGroup) mListView
									.getChildAt(0);
							container = header.getChildAt(0);
							lp = (android.widget.LinearLayout.LayoutParams) container
									.getLayoutParams();
							topMargin = lp.topMargin;
							// Integer division: a top margin of 100 moves the background 33
							// pixels.
							mHeaderBg.setTranslationY(topMargin / 3);
							mHeaderBg.setAlpha(topMargin);
						}
					}
				});

	}

	@Override
	public void onResume() {
	}

	public int getId() {
		return 1;
	}

	/**
	 * Shared by refresh and load-more. It sends the current page and advances the counter at once,
	 * before any reply arrives.
	 */
	private void geneItems() {
		NetServiceManager.obtainUserDiaryList(context, false, false, "", this,
				String.valueOf(firstIndex++), "5",
				UserDiaryType.UserDiaryType_ALL, obtainDiaryListTag);
	}

	/**
	 * Called right after a request is sent. It ends the footer's loading state without waiting for
	 * the response.
	 */
	private void onLoad() {
		mListView.stopLoadMore();
	}

	/**
	 * 刷新
	 * 
	 */
	@Override
	public void onRefresh() {
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The reset must come before geneItems so that the request asks for page 1.
				// Clearing diarysLoaded brings the loading row back until the reply arrives.
				firstIndex = 1;
				diarys.clear();
				diarysLoaded = false;
				geneItems();
				// A fresh adapter makes the list redraw from the empty state.
				mAdapter = new TimeLineListViewAdapter();
				mListView.setAdapter(mAdapter);
				onLoad();
			}
		}, 2000);
	}

	/*
	 * 加载更多
	 */
	@Override
	public void onLoadMore() {
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Fetches the next page after a one-second delay. It does not reset the page
				// counter or the list.
				geneItems();
				onLoad();
			}
		}, 1000);
	}

	/**
	 * Turns diarys into rows and shows a single loading row while nothing has arrived.
	 */
	private class TimeLineListViewAdapter extends BaseAdapter {

		private String sound;
		private String soundLong;
		private String regedDay;

		@Override
		public int getCount() {
			// Until the server has returned a list, an empty list counts 1, so one loading row
			// shows; getView returns that row before any diarys.get call, and getItem must not be
			// called in that state. An empty reply leaves the list empty.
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
		public View getView(final int position, View convertView, ViewGroup parent) {

			ViewHolder holder = null;
			// Captures the row position and reads that entry again on each click, so it uses
			// whatever diarys holds at that position then.
			class MyOnClickListener implements View.OnClickListener {

				@Override
				public void onClick(View v) {
					diary = (JSONObject) diarys.get(position);
					images = diary.getJSONObject("image");
					bigPics = images.getJSONArray("big");
					intent.putExtra("bigPics", bigPics);
					// The four thumbnails map to picId 0 to 3. The single large picture sets no
					// picId.
					switch (v.getId()) {
						case R.id.iv_timeline_picturebig:

							break;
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
					context.startActivity(intent);
					MobclickAgent.onEvent(context, "userBrowerImages");
				}
			}
			MyOnClickListener mListener = new MyOnClickListener();
			
			// An empty diarys can only reach here through the single loading row that getCount
			// reports. That row is inflated fresh each time and never recycled through the holder.
			if (diarys.size() == 0) {
				View view = View.inflate(context,
						R.layout.item_timeline_loading, null);
				ImageView refreshView = (ImageView) view
						.findViewById(R.id.iv_refreshing);
				Animation anim = AnimationUtils.loadAnimation(context,
						R.anim.refresh_rotate);
				refreshView.startAnimation(anim);
				return view;
			} else {
				// Only a RelativeLayout convertView is reused with its tagged holder. Any other
				// recycled view is replaced by a new inflate.
				if (convertView == null || !(convertView instanceof RelativeLayout)) {
					holder = new ViewHolder();
					convertView = View.inflate(context,R.layout.item_timeline_dialog_all, null);
					holder.type = (ImageView) convertView.findViewById(R.id.iv_timeline_type);
					holder.operation = (ImageView) convertView.findViewById(R.id.iv_operate);
					holder.notice = (TextView) convertView.findViewById(R.id.tv_notice);
					holder.content = (TextView) convertView.findViewById(R.id.tv_msg_content);
					holder.loudspeaker = (ImageView) convertView.findViewById(R.id.iv_timeline_loudspeaker);
					holder.pictures = (FrameLayout) convertView.findViewById(R.id.fl_timeline_picture);
					holder.picture1 = (SmartImageView) convertView.findViewById(R.id.iv_timeline_picture1);
					holder.picture2 = (SmartImageView) convertView.findViewById(R.id.iv_timeline_picture2);
					holder.picture3 = (SmartImageView) convertView.findViewById(R.id.iv_timeline_picture3);
					holder.picture4 = (SmartImageView) convertView.findViewById(R.id.iv_timeline_picture4);
					holder.pictureBig = (SmartImageView) convertView.findViewById(R.id.iv_timeline_picturebig);
					holder.soundPlaybg = (RelativeLayout) convertView.findViewById(R.id.iv_timeline_soundplaybt);
					holder.soundPlayTime = (TextView) convertView.findViewById(R.id.tv_soundplay_time);
					holder.date = (TextView) convertView.findViewById(R.id.tv_timeline_date);
					holder.day = (TextView) convertView.findViewById(R.id.tv_timeline_day);
					holder.month = (TextView) convertView.findViewById(R.id.tv_timeline_month);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				diary = (JSONObject) diarys.get(position);
				final String operation = diary.getString("activeType");
				String createTime = StringUtil.formatDate(diary.getString("createTime"));
				// Fixed offsets assume a yyyy-MM-dd style string: characters 5 to 7 are the month
				// and 8 to 10 the day. A shorter string throws.
				String date = createTime.substring(5, 7);
				String day = createTime.substring(8, 10);
				final int planSubPointId = diary.getIntValue("id");
				String msg = diary.getString("comments");
				String financePlanSubPointId = diary.getString("financePlanSubPointId");
				images = diary.getJSONObject("image");
				sound = diary.getString("sound");
				soundLong = diary.getString("timelong");
				regedDay = diary.getString("regedDay");
				bigPics = images.getJSONArray("big");

				JSONArray smallPics = images.getJSONArray("small");
				// The regedDay value goes into the row's "day N" caption.
				holder.date.setText("记录生活\n第 " + regedDay + " 天");
				holder.day.setText(day);
				holder.month.setText("/" + date);
				// Both purchase types share one pair of icons. Any other activeType leaves both
				// icons as they were.
				if ("ADD_TO_FINANCEPLAN".equals(operation)
						|| "BUY_FINANCEPLAN".equals(operation)) {
					holder.operation.setImageResource(R.drawable.timeline_operate_buy);
					holder.type.setImageResource(R.drawable.timeline_type_buy);
				} else if ("REGISTER".equals(operation)) {
					holder.operation.setImageResource(R.drawable.timeline_operate_join);
					holder.type.setImageResource(R.drawable.timeline_type_join);

				} else if ("CASH_DRAW".equals(operation)) {
					holder.operation.setImageResource(R.drawable.timeline_operate_cash);
					holder.type.setImageResource(R.drawable.timeline_type_cash);

				} else if ("RECHARGE".equals(operation)) {
					holder.operation.setImageResource(R.drawable.timeline_operate_recharge);
					holder.type.setImageResource(R.drawable.timeline_type_recharge);
				}

				// Rows are recycled, so every picture view is hidden first and then shown again
				// based on the current entry.
				holder.pictures.setVisibility(View.GONE);
				holder.pictureBig.setVisibility(View.GONE);
				holder.picture1.setVisibility(View.GONE);
				holder.picture2.setVisibility(View.GONE);
				holder.picture3.setVisibility(View.GONE);
				holder.picture4.setVisibility(View.GONE);
				// A single image goes into the large view, still using its small-size URL.
				if (smallPics != null && smallPics.size() == 1) {
					holder.pictures.setVisibility(View.VISIBLE);
					holder.pictureBig.setVisibility(View.VISIBLE);
					holder.pictureBig.setImageUrl(picUrlPre + smallPics.getString(0));
				} else if (smallPics != null && smallPics.size() != 0	&& smallPics.size() > 1) {
					holder.pictures.setVisibility(View.VISIBLE);

					switch (smallPics.size()) {
					case 2:
						holder.pictures.setVisibility(View.VISIBLE);
						holder.picture1.setVisibility(View.VISIBLE);
						holder.picture2.setVisibility(View.VISIBLE);
						holder.picture1.setImageUrl(picUrlPre+ smallPics.getString(0));
						holder.picture2.setImageUrl(picUrlPre+ smallPics.getString(1));
						break;
					case 3:
						holder.pictures.setVisibility(View.VISIBLE);
						holder.picture1.setVisibility(View.VISIBLE);
						holder.picture2.setVisibility(View.VISIBLE);
						holder.picture3.setVisibility(View.VISIBLE);
						holder.picture1.setImageUrl(picUrlPre+ smallPics.getString(0));
						holder.picture2.setImageUrl(picUrlPre+ smallPics.getString(1));
						holder.picture3.setImageUrl(picUrlPre+ smallPics.getString(2));
						break;
					case 4:
						holder.pictures.setVisibility(View.VISIBLE);
						holder.picture1.setVisibility(View.VISIBLE);
						holder.picture2.setVisibility(View.VISIBLE);
						holder.picture3.setVisibility(View.VISIBLE);
						holder.picture4.setVisibility(View.VISIBLE);
						holder.picture1.setImageUrl(picUrlPre+ smallPics.getString(0));
						holder.picture2.setImageUrl(picUrlPre	+ smallPics.getString(1));
						holder.picture3.setImageUrl(picUrlPre+ smallPics.getString(2));
						holder.picture4.setImageUrl(picUrlPre+ smallPics.getString(3));
						break;
					default:
						break;
					}
				}


				// Listeners are attached even to hidden views. This is harmless because a hidden
				// view receives no clicks.
				holder.pictureBig.setOnClickListener(mListener);
				holder.picture1.setOnClickListener(mListener);
				holder.picture2.setOnClickListener(mListener);
				holder.picture3.setOnClickListener(mListener);
				holder.picture4.setOnClickListener(mListener);
				// A final copy so the sound click and completion listeners below can use this
				// row's views.
				final ViewHolder soundHolder = holder;
				soundHolder.soundPlaybg.setVisibility(View.GONE);
				// The sound bar shows only for a non-empty sound path. A position marked as
				// playing gets its animation restarted, since the recycled view may have lost it.
				if (StringUtil.isEmpty(sound) == false) {
					soundHolder.soundPlaybg.setVisibility(View.VISIBLE);
					soundHolder.loudspeaker.clearAnimation();
					if (playingIds.contains(position)) {
						soundHolder.loudspeaker.setBackgroundResource(R.anim.soundplay);
						anim = (AnimationDrawable) soundHolder.loudspeaker.getBackground();
						anim.start();
					}
				}
				// timelong must parse as an integer. A value of 0 or less leaves the time text
				// unchanged.
				if (Integer.parseInt(soundLong) > 0) {
					soundHolder.soundPlayTime.setText(soundLong + "s");
				}
				soundHolder.content.setText(msg);
				
				// Toggles playback for this position. It rereads the sound path so the click uses
				// the current entry.
				soundHolder.soundPlaybg.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						diary = (JSONObject) diarys.get(position);
						sound = diary.getString("sound");
						String path = picUrlPre + sound;// 路径
						Uri uri = Uri.parse(path);
						// A new player is created only when this row has none, so the stop branch
						// releases the one that is sounding.
						final MediaPlayer player = players.containsKey(position) ? players.get(position)
								: MediaPlayer.create(context, uri);

						// On natural completion the row is unmarked, its player is dropped and
						// released, and the handler stops the shared animation.
						player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
							public void onCompletion(MediaPlayer mp) {

								// Boxing picks remove(Object) rather than remove(int index), so
								// the value is removed and not the element at that index.
								playingIds.remove(Integer.valueOf(position));
								players.remove(position);
								mp.release();
								handler.sendEmptyMessage(1);
								soundHolder.loudspeaker.setBackgroundResource(R.drawable.soundplay1);
							}
						});

						// The animated background is set before the branch. The stop path replaces
						// it straight away with the still icon.
						soundHolder.loudspeaker.setBackgroundResource(R.anim.soundplay);
						anim = (AnimationDrawable) soundHolder.loudspeaker.getBackground();
						// A second click on a playing row stops it by releasing the player,
						// without calling stop first.
						if (playingIds.contains(position)) {
							playingIds.remove(Integer.valueOf(position));
							anim.stop();
							soundHolder.loudspeaker.setBackgroundResource(R.drawable.soundplay1);
							anim = null;
							players.remove(position);
							player.release();
						} else {
							// The row is marked and its player is stored before start, so the
							// completion listener can find and remove both.
							playingIds.add(position);
							anim.start();
							MobclickAgent.onEvent(context, "userPlaySound");
							players.put(position, player);
							player.start();
						}
					}
				});

			}
			return convertView;
		}

		/**
		 * Caches the child views of one row so that a recycled row skips the findViewById lookups.
		 */
		class ViewHolder {
			ImageView type;
			ImageView operation;
			ImageView loudspeaker;
			TextView notice;
			TextView content;
			public TextView date;
			public TextView month;
			public TextView day;
			FrameLayout pictures;
			SmartImageView picture1;
			SmartImageView picture2;
			SmartImageView picture3;
			SmartImageView picture4;
			SmartImageView pictureBig;
			RelativeLayout soundPlaybg;
			TextView soundPlayTime;
		}
	}

	/**
	 * Created without an explicit Looper, so it binds to the thread that first loads this class.
	 * Message 1 stops whatever drawable anim refers to.
	 */
	private static Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if (anim != null) {
					anim.stop();
				}
				break;
			default:
				break;
			}
		};
	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	protected void setListener() {
	}

	@Override
	public void onPreExecute(WebRequestTask task) {
	}

	@Override
	public void onFinished(WebRequestTask task, WebResponse result, int tag) {
		// Only responses carrying the list tag are handled.
		if (tag == obtainDiaryListTag) {
			// Load-more is enabled again first, so a short page below can switch it off for good.
			mListView.setPullLoadEnable(true);
			UiManager.getUiManager().changeTitleAndBottom();
			JSONObject object = result.result;
			JSONArray dias = object.getJSONArray("list");
			// A missing list or one with fewer than five entries counts as the last page.
			if (dias == null || dias.size() < 5) {
				Toast.makeText(context, "已加载全部数据", Toast.LENGTH_SHORT).show();
				mListView.setPullLoadEnable(false);
			}
			// The page number went up when the request was sent; onException and onCanceled step
			// it back on failure.
			if (dias != null) {
				diarys.addAll(dias);
			}
			// Set before the redraw so that getCount stops reporting the loading row, even when
			// the reply was empty.
			diarysLoaded = true;
			// With five entries or fewer in total, addFoot is called on the list before the
			// redraw. Both branches then notify the adapter.
			if (diarys.size() < 6) {
				mListView.addFoot();
				mAdapter.notifyDataSetChanged();
			} else {
				mAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onCommenException(WebRequestTask task, WebException e, int tag) {
	}

	@Override
	public void onException(WebRequestTask task, WebException e, int tag) {
		if (tag == obtainDiaryListTag) {
			// Shows a read-failure toast.
			Toast.makeText(context, "读取数据失败", Toast.LENGTH_SHORT).show();
			// Steps back the page counter that was incremented when the request was sent, but never
			// below the first page.
			if (firstIndex > 1) {
				firstIndex--;
			}
		}
	}

	@Override
	public void onCanceled(WebRequestTask task, int tag) {
		// A cancel is treated like a failure: the same toast and the same step back of the page
		// counter.
		if (tag == obtainDiaryListTag) {
			Toast.makeText(context, "读取数据失败", Toast.LENGTH_SHORT).show();
			if (firstIndex > 1) {
				firstIndex--;
			}
		}
	}

	@Override
	public void handleResult(WebRequestTask task, final Object obj,
			final int tag) {
	}

	@Override
	public WebRequestCallbackInfc getCallback() {
		return null;
	}

}
