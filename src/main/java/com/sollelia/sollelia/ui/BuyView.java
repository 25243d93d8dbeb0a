/*
 * Shows a financing plan's purchase screen. A header carries the plan terms, the balance, an
 * amount field, an agreement checkbox and a buy button, and it sits above a paged, pull-to-refresh
 * list of user comments. init inflates the views and fires the plan-info request and the first
 * comment-page request. Every reply returns to onFinished, onException, onCanceled or
 * onCommenException, which tell requests apart by the integer tag sent with them. The plan-info
 * reply fills the header and stores the eligibility flags that gate buying, and a successful buy
 * or append re-requests plan info. Comments accumulate in a shared JSONArray whose page cursor
 * advances only when a page returns rows.
 */
package com.sollelia.sollelia.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.image.SmartImageView;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.webservice.CashDrawType;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.SolleLiaActivity;
import com.sollelia.sollelia.ui.manager.PromptManager;
import com.sollelia.sollelia.ui.manager.UiManager;
import com.sollelia.sollelia.ui.widget.refreshlistview.XListView;
import com.sollelia.sollelia.util.EnumTab;
import com.sollelia.util.StringUtil;

/**
 * 理财计划详情
 */
public class BuyView extends BaseView implements WebRequestTask.WebRequestCallbackInfc {

	/**
	 * Header text views, each filled from the plan-info reply in onFinished.
	 */
	private TextView mPlanName, mBuyFee, mQuitFee, mQuickQuitFee,
			mExpectBenefits, mLockPeriod, mLeftAccount;
	/**
	 * Kept as a field because the confirm dialog's listener sends it after onClick has returned.
	 */
	private String amount;
	private ImageView checkBox;
	private TextView buyButton, mAgreement;
	private EditText mInputAmount;
	/**
	 * Mirrors the agreement checkbox; the buy button is clickable only while this is true.
	 */
	private boolean isChecked;
	private XListView mListView;
	private BaseAdapter mAdapter;
	private View header;
	/**
	 * Rows gathered from every loaded page; MyAdapter reads it directly, so clearing it must be
	 * followed by notifyDataSetChanged.
	 */
	private JSONArray comments;
	/**
	 * Tags echoed back to the callbacks to route each reply; they must stay distinct.
	 */
	private static int buyInfoTag = 0, buyTag = 1, appendTag = 2,
			commentListTag = 3;
	/**
	 * Page number sent with the next comment request; starts at 1 and is incremented only after a
	 * non-empty page arrives.
	 */
	private int firstIndex;
	/**
	 * Created in init and used to delay the refresh and load-more work.
	 */
	private Handler mHandler;
	private Spinner mInvestType;
	/**
	 * Starts as invest, is changed by spinner position 0 or 1, and is sent only with a first
	 * purchase, not an append.
	 */
	private CashDrawType cashDrawType = CashDrawType.CashDrawType_INVEST;
	/**
	 * Set from the plan-info reply; buying goes ahead only when all six equal 1 and the boolean
	 * below is true. They start at 0, so a buy click before the first reply opens the notice
	 * dialog.
	 */
	private int isBanding = 0,allowLend = 0,
			openHuifu = 0, planStop = 0, planFull = 0, checkPlan = 0;
	private RelativeLayout mRLInvestType;
	/**
	 * The regex "/$" strips one trailing slash from the base URL, so a value ending in "/" loses
	 * that slash before avatar paths are appended.
	 */
	private String picUrlPre = com.sollelia.util.Constants.XSNetWorkBaseURL.replaceFirst("/$", "");
	private Boolean isOpenAutoBidLoanForHuifu = false;

	public BuyView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 15;
	}

	@Override
	protected void init() {
		showView = (ViewGroup) View.inflate(context, R.layout.view_buy, null);
		header = View.inflate(context, R.layout.item_buy_header, null);
		mRLInvestType = (RelativeLayout) header
				.findViewById(R.id.rl_invest_type);
		mPlanName = (TextView) header.findViewById(R.id.tv_title);
		mBuyFee = (TextView) header.findViewById(R.id.tv_buy_fee);
		mQuitFee = (TextView) header.findViewById(R.id.tv_quit_fee);
		mQuickQuitFee = (TextView) header.findViewById(R.id.tv_quick_quit_fee);
		mExpectBenefits = (TextView) header
				.findViewById(R.id.tv_expect_benefits);
		mLockPeriod = (TextView) header.findViewById(R.id.tv_lock_period);
		mLeftAccount = (TextView) header.findViewById(R.id.tv_account_left);
		checkBox = (ImageView) header.findViewById(R.id.iv_checkbox);
		buyButton = (TextView) header.findViewById(R.id.tv_confirm_buy);
		mInputAmount = (EditText) header.findViewById(R.id.et_input_amount);
		mAgreement = (TextView) header.findViewById(R.id.tv_agreement);
		mInvestType = (Spinner) header.findViewById(R.id.spinner);
		// Reset before initData, because the first comment request sends firstIndex.
		firstIndex = 1;
		comments = new JSONArray();
		mHandler = new Handler();
		initData();
		// Runs after initData, so the spinner is wired while the requests are still in flight.
		initInvestType();

		mAgreement.setMovementMethod(LinkMovementMethod.getInstance());
		// Placed last so the header it attaches already has all its views looked up.
		initListView();
	}

	private void initInvestType() {
		// Shows the type row only for user id 0, the same case in which the purchase request sends
		// cashDrawType; otherwise the layout's own visibility stands.
		if (SolleLiaActivity.getmUserInfo().getId() == 0) {
			mRLInvestType.setVisibility(View.VISIBLE);
		}
		ArrayAdapter<CharSequence> aAdapter = ArrayAdapter.createFromResource(
				context, R.array.cash_draw_type,
				android.R.layout.simple_spinner_item);

		// Specify the layout to use when the list of choices appears
		aAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mInvestType.setAdapter(aAdapter);
		mInvestType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {

				// Positions follow the order of entries in R.array.cash_draw_type; any position
				// above 1 keeps the previous value.
				if (pos == 0) {
					cashDrawType = CashDrawType.CashDrawType_INVEST;
				} else if (pos == 1) {
					cashDrawType = CashDrawType.CashDrawType_CASH_ACCOUNT;
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	private void initListView() {
		mListView = (XListView) findViewById(R.id.lv_user_appraise);
		// Added before setAdapter, which older ListView versions require for headers to appear.
		mListView.addHeaderView(header);
		mListView.setPullLoadEnable(true);
		mAdapter = new MyAdapter();
		mListView.setAdapter(mAdapter);
	}

	private void initData() {
		// Both requests run at once; their replies come back to onFinished tagged buyInfoTag and
		// commentListTag.
		NetServiceManager.obtainBuyInfo(context, true, true, "", this,
				SolleLiaActivity.getmUserInfo().getUserId().toString(), "1",
				buyInfoTag);
		NetServiceManager.obtainXSPlanUserCommentsList(context, false, false,
				"", this, "1", "5", String.valueOf(firstIndex), commentListTag);
	}

	/**
	 * Asks for whatever page firstIndex names now; since the index moves only in onFinished, two
	 * triggers before a reply request the same page.
	 */
	private void geneItems() {
		MobclickAgent.onEvent(context, "userLoadMorePlanComments");
		NetServiceManager.obtainXSPlanUserCommentsList(context, false, false,
				"", this, "1", "5", String.valueOf(firstIndex), commentListTag);
	}

	/**
	 * Stops both list animations; the callers run it right after firing requests, not when their
	 * replies arrive.
	 */
	private void onLoad() {
		mListView.stopRefresh();
		mListView.stopLoadMore();
	}

	@Override
	protected void setListener() {
		checkBox.setOnClickListener(this);
		buyButton.setOnClickListener(this);
		// Starts disabled until the checkbox is ticked.
		buyButton.setClickable(false);
		mListView.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				// After 2 s this resets the cursor to 1 and empties the list before re-requesting
				// plan info and page 1, so old rows are not left above the fresh ones.
				mHandler.postDelayed(new Runnable() {

					@Override
					public void run() {
						firstIndex = 1;
						comments.clear();
						mAdapter.notifyDataSetChanged();
						NetServiceManager.obtainBuyInfo(context, true, false,
								"", BuyView.this, SolleLiaActivity
										.getmUserInfo().getUserId().toString(),
								"1", buyInfoTag);
						NetServiceManager.obtainXSPlanUserCommentsList(context,
								false, false, "", BuyView.this, "1", "5",
								String.valueOf(firstIndex), commentListTag);
						onLoad();
					}
				}, 2000);
			}

			@Override
			public void onLoadMore() {
				// After 1 s, loads the page at the current cursor.
				mHandler.postDelayed(new Runnable() {

					@Override
					public void run() {
						geneItems();
						onLoad();
					}
				}, 1000);
			}

		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_checkbox:
			// 点击checkBox
			if (!isChecked) {
				// Each tap flips isChecked, swapping the checkbox image and the button's
				// background and clickability together.
				checkBox.setImageResource(R.drawable.checkbox_selected);
				isChecked = true;
				buyButton.setBackgroundResource(R.drawable.selector_bt_red);
				buyButton.setClickable(true);
			} else {
				checkBox.setImageResource(R.drawable.checkbox);
				isChecked = false;
				buyButton.setBackgroundResource(R.drawable.bt_bg_gray);
				buyButton.setClickable(false);
			}
			break;
		case R.id.tv_confirm_buy:
			// 点击购买按钮
			if (isBanding != 1 || allowLend != 1 || openHuifu != 1 || planStop != 1 || planFull != 1
					|| checkPlan != 1 || !isOpenAutoBidLoanForHuifu) {
				// The same gate as in onFinished; any unmet condition opens the notice dialog
				// instead of reading the amount.
				showNoticeDialog();
				break;
			}
			// Trimmed, so input made only of spaces counts as empty.
			amount = mInputAmount.getText().toString().trim();
			if (StringUtil.isEmpty(amount)) {
				Toast.makeText(context, "您没有输入金额", Toast.LENGTH_SHORT)
						.show();

			} else {
				if (com.sollelia.util.StringUtil.isMoney(amount)) {
					// Only whole multiples of 1000 pass; for example "2500" gives 2500 % 1000 =
					// 500 and is refused, while "3000" gives 0.
					if (Float.parseFloat(amount) % 1000 != 0) {
						Toast.makeText(context, "购买金额须为1000的整数倍",
								Toast.LENGTH_SHORT).show();
						break;
					}
					// Compared with the balance cached by the last plan-info reply; for example
					// 3000 against 2500.00 is refused.
					if (Double.parseDouble(amount) > SolleLiaActivity
							.getmUserInfo().getYue()) {
						Toast.makeText(context, "余额不足，请先去云帆网站充值",
								Toast.LENGTH_SHORT).show();
						break;
					}
					// Nothing is sent until the user confirms in this dialog.
					new AlertDialog.Builder(context)
							.setIcon(R.drawable.icon)
							.setTitle(R.string.app_name)
							.setMessage("确认购买" + amount + "元云帆计划？")
							.setPositiveButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											// 确定购买按钮，发起理财计划购买请求
											if (SolleLiaActivity.getmUserInfo().getId() == 0) {
												// User id 0 sends a purchase with the chosen
												// cash-draw type under buyTag; any other id sends an
												// append under appendTag.
												MobclickAgent.onEvent(
														context, "userBuy");
												NetServiceManager
														.userBuyPlan(
																context,
																true,
																true,
																"",
																BuyView.this,
																cashDrawType,
																amount,
																SolleLiaActivity
																		.getmUserInfo()
																		.getUserId()
																		.toString(),
																SolleLiaActivity
																		.getmUserInfo()
																		.getId()
																		.toString(),
																buyTag);
											} else {
												System.out
														.println(SolleLiaActivity
																.getmUserInfo()
																.getId()
																+ "nakeno"
																+ amount);
												MobclickAgent.onEvent(
														context,
														"userAppend");
												NetServiceManager
														.userAppendPlan(
																context,
																true,
																true,
																"",
																BuyView.this,
																SolleLiaActivity
																		.getmUserInfo()
																		.getUserId()
																		.toString(),
																SolleLiaActivity
																		.getmUserInfo()
																		.getId()
																		.toString(),
																amount,
																appendTag);
											}

										}
									}).setNegativeButton("取消", null).show();
				} else {
					Toast.makeText(context, "您输入的金额不合法",
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		// Replies are routed by the tag passed when each request was made.
		if (tag == buyInfoTag) {
			// 获取账户余额信息返回,设置布局相关
			Double yue = result.result.getDouble("availablePoints");
			mPlanName.setText(result.result.getString("planname"));
			mBuyFee.setText("购买手续费：" + result.result.getString("joinCost") + "%");
			mQuitFee.setText("退出手续费：" + result.result.getString("commonCost")
					+ "%");
			mQuickQuitFee.setText("加急出手续费："
					+ result.result.getString("urgentCost") + "%");
			mExpectBenefits.setText(result.result.getString("expectedRate"));
			mLockPeriod.setText("锁定期：" + result.result.getString("baseLockPeriod")
					+ "天");
			// Shown to two decimals, so 1234.5 reads 1234.50, and cached in user info for the
			// balance check in onClick.
			mLeftAccount.setText("账户余额：" + String.format("%.2f", yue) + "元");
			SolleLiaActivity.getmUserInfo().setYue(yue);

			// getIntValue yields 0 for a missing key, so an absent field counts as not ready.
			isBanding = result.result.getIntValue("bangding");
			allowLend = result.result.getIntValue("allowLend");
			openHuifu = result.result.getIntValue("openHuifu");
			planStop = result.result.getIntValue("planstop");
			planFull = result.result.getIntValue("planman");
			checkPlan = result.result.getIntValue("checkplan");
			isOpenAutoBidLoanForHuifu = result.result.getBoolean("isOpenAutoBidLoanForHuifu");

			// Opens the dialog as soon as plan info shows an unmet condition, without waiting for
			// a buy tap.
			if (isBanding != 1 || allowLend != 1 || openHuifu != 1 || planStop != 1 || planFull != 1
					|| checkPlan != 1 || !isOpenAutoBidLoanForHuifu) {
				showNoticeDialog();
			}

		} else if (tag == buyTag) {
			// 购买成功
			MobclickAgent.onEvent(context, "userBuySuccess");
			// Setting id 1 sends later buys down the append path and keeps the type row hidden on
			// the next init.
			SolleLiaActivity.getmUserInfo().setId(1);
			Toast.makeText(context, "理财计划购买成功", Toast.LENGTH_SHORT).show();
			// Re-fetched so the balance and flags reflect the new purchase.
			NetServiceManager.obtainBuyInfo(context, true, false, "", this,
					SolleLiaActivity.getmUserInfo().getUserId().toString(),
					"1", buyInfoTag);
			PromptManager.showWriteDiaryDialog(context);
		} else if (tag == appendTag) {
			// 追加成功
			MobclickAgent.onEvent(context, "userAppendSuccess");
			Toast.makeText(context, "理财计划追加成功", Toast.LENGTH_SHORT).show();
			NetServiceManager.obtainBuyInfo(context, true, false, "", this,
					SolleLiaActivity.getmUserInfo().getUserId().toString(),
					"1", buyInfoTag);
			PromptManager.showWriteDiaryDialog(context);
		} else if (tag == commentListTag) {
			// Re-enabled on each reply and turned off again only when a page comes back empty.
			mListView.setPullLoadEnable(true);
			JSONArray coms = result.result.getJSONArray("list");
			if (coms == null || coms.size() == 0) {
				// 加载更多失败，没有更多数据了
				Toast.makeText(context, "没有更多数据了", Toast.LENGTH_SHORT).show();
				mListView.setPullLoadEnable(false);
			} else {
				// For example, once page 1 returns rows, the next load asks for page 2.
				firstIndex++;
				comments.addAll(coms);
				mAdapter.notifyDataSetChanged();
			}
		}

	}

	/**
	 * The dialog has only a positive button; it copies all seven flags into a new bundle and
	 * switches to the notice view.
	 */
	private void showNoticeDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("Tips");
		builder.setMessage("在购买前您需要完善一些信息");
		builder.setPositiveButton("查看详情", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Replaces the inherited bundle field instead of adding to it.
				bundle = new Bundle();
				bundle.putInt("isBanding", isBanding);
				bundle.putInt("allowLend", allowLend);
				bundle.putInt("openHuifu", openHuifu);
				bundle.putInt("planStop", planStop);
				bundle.putInt("planFull", planFull);
				bundle.putInt("checkPlan", checkPlan);
				bundle.putBoolean("isOpenAutoBidLoanForHuifu", isOpenAutoBidLoanForHuifu);
				UiManager.getUiManager().changeView(context,
						EnumTab.NOTICEVIEW, bundle);
			}
		});
		builder.show();
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		// Without plan info the header cannot be filled, so the screen is left.
		if (tag == buyInfoTag) {
			Toast.makeText(context,"系统异常", Toast.LENGTH_SHORT).show();
			UiManager.getUiManager().goBack(context);
		} else if (tag == buyTag) {
			if (tag == commentListTag) {
				Toast.makeText(context, "读取数据失败", Toast.LENGTH_SHORT).show();
				if (firstIndex > 1) {
					firstIndex--;
				}
			}
			switch (tag) {
			case 5:
				Toast.makeText(context, "暂时不允许理财", Toast.LENGTH_SHORT).show();
				break;
			case 7:
			case 8:
				Toast.makeText(context, "请选择提现类型后重试", Toast.LENGTH_SHORT)
						.show();
				break;
			case 9:
				Toast.makeText(context, "系统异常", Toast.LENGTH_SHORT).show();
				break;
			case 10:
				Toast.makeText(context, "请选择理财计划后重试", Toast.LENGTH_SHORT)
						.show();
				break;
			case 11:
				Toast.makeText(context, "当前理财计划已经停止申请", Toast.LENGTH_SHORT)
						.show();
				break;
			case 12:
				Toast.makeText(context, "当前理财计划已经满额", Toast.LENGTH_SHORT)
						.show();
				break;
			case 14:
				Toast.makeText(context, "余额不足", Toast.LENGTH_SHORT).show();

			default:
				break;
			}
		} else if (tag == appendTag) {
			switch (tag) {
			case 5:
				Toast.makeText(context, "暂时不允许理财", Toast.LENGTH_SHORT).show();

				break;
			case 6:
				Toast.makeText(context, "请选择理财计划后重试", Toast.LENGTH_SHORT)
						.show();
				break;
			case 7:
				Toast.makeText(context, "当前理财计划已经停止申请", Toast.LENGTH_SHORT)
						.show();
				break;
			case 8:
				Toast.makeText(context, "当前理财计划已经满额", Toast.LENGTH_SHORT)
						.show();
				break;
			case 9:
				Toast.makeText(context, "系统异常", Toast.LENGTH_SHORT).show();
				break;
			case 10:
				Toast.makeText(context, "请选择理财计划后重试", Toast.LENGTH_SHORT)
						.show();
				break;
			case 11:
				Toast.makeText(context, "余额不足", Toast.LENGTH_SHORT).show();
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {
		// Only cancelled comment requests tell the user; other cancellations pass silently.
		if (tag == commentListTag){ 
			Toast.makeText(context, "数据请求失败", Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	public void handleResult(WebRequestTask wtk, Object o, int tag) {

	}

	/**
	 * Returns null, not this.
	 */
	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
		// Same handling as onException for plan info: show a message and leave the screen.
		if (tag == buyInfoTag) {
			Toast.makeText(context, "数据请求失败", Toast.LENGTH_SHORT).show();
			UiManager.getUiManager().goBack(context);
		}

	}

	/**
	 * One row per JSON object in comments; the header is supplied by the list, not by this
	 * adapter.
	 */
	class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// comments is assigned in init before the adapter exists, so the count follows its
			// size.
			return comments != null ? comments.size() : 1;
		}

		@Override
		public Object getItem(int position) {
			return comments.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// New rows are inflated and their views looked up once, then stored in the tag for
			// recycled rows.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = View.inflate(context,
						R.layout.item_user_appraise, null);
				holder.content = (TextView) convertView
						.findViewById(R.id.tv_content);
				holder.nickName = (TextView) convertView
						.findViewById(R.id.tv_user_nick);
				holder.publishDate = (TextView) convertView
						.findViewById(R.id.tv_public_date);
				holder.userPortrait = (SmartImageView) convertView
						.findViewById(R.id.iv_user_portrait);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Reads the comments, usernickname, createTime and useravar keys from the row object.
			JSONObject item = comments.getJSONObject(position);
			holder.content.setText(item.getString("comments"));
			holder.nickName.setText(item.getString("usernickname"));
			holder.publishDate.setText("于 "
					+ StringUtil.formatDate(
							item.getString("createTime")) + " 发表");
			String useravar = item.getString("useravar");
			// The placeholder is set first so a recycled row never keeps the previous user's
			// picture when useravar is null; otherwise the image loads from picUrlPre plus
			// useravar.
			holder.userPortrait.setImageResource(R.drawable.portrait);
			if (useravar != null) {
				holder.userPortrait.setImageUrl(new StringBuilder(picUrlPre).append(useravar)
						.toString());
			}
			return convertView;
		}

	}

	/**
	 * Holds one row's four views so that getView looks them up only once.
	 */
	class ViewHolder {
		private TextView content, nickName, publishDate;
		private SmartImageView userPortrait;
	}
}
