/*
 * Lists the user's bound bank cards in two sections and routes each add-card button to whatever
 * verification or account step the user still lacks. onResume requests "getUserBindCards" each
 * time the screen shows. requestSuccess rebuilds the section that matches the response tag. The
 * "getMyFundCard" branch also stores the identity flags, profile strings and fund account status
 * that onClick reads later. Each add button gets its click listener only after its section's
 * response parses, so taps made before then do nothing.
 */
package com.sollelia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.seltadex.sdk.v2.SeltadexSdk;
import com.seltadex.sdk.v2.SeltadexSdkEnv;
import com.sollelia.app.SolleLiaApplication;
import com.sollelia.bean.FundAccountStatus;
import com.sollelia.bean.SeltadexSdkDataImpl;
import com.sollelia.bean.UserBindCard;
import com.sollelia.bean.UserBindCardForFunds;
import com.sollelia.ui.BaseActivity;
import com.sollelia.sollelia.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountAuthCallback;
import unnamed.ApiConfig;
import unnamed.BankIconLoader;
import unnamed.CardManagerBackClickListener;
import unnamed.ConfirmDialogListener;
import unnamed.DialogUtils;
import unnamed.HttpRequest;
import unnamed.NetworkCallbacks;
import unnamed.StringUtils;

//银行卡管理
public class CardManagerActivity extends BaseActivity implements View.OnClickListener, NetworkCallbacks.RequestCallback
{

	private Button bt_add_xs_card;
	private Button bt_add_fund_card;
	private LinearLayout ll_xs_card_manager;
	private LinearLayout ll_fund_card_manager;
	private List<UserBindCardForFunds> userBindCards;
	private List<UserBindCard> userBindCardsXS;
	private boolean isXsOpen;// 是否已经开通向上账户
	/**
	 * Filled from the fund-card response or from a code-166 error. While it is null, the
	 * add-fund-card branch stops after the identity and XS checks.
	 */
	private FundAccountStatus fundAccountStatus;
	private boolean idCardValidated;// 是否已实名
	private boolean mobileValidated;// 是否已绑定手机
	/**
	 * Filled from the fund-card response and passed on to the auth screen and the SDK
	 * authorization.
	 */
	public String realname;
	public String idCard;
	public String email;
	public String mobile;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setTitle("银行卡");
		setLeftButton(R.drawable.selector_title_back, null, new CardManagerBackClickListener(this));

		setContentView(R.layout.activity_card_manage);

		ll_xs_card_manager = (LinearLayout) findViewById(R.id.ll_xs_card_manager);
		ll_fund_card_manager = (LinearLayout) findViewById(R.id.ll_fund_card_manager);

		bt_add_xs_card = (Button) findViewById(R.id.bt_add_xs_card);
		bt_add_fund_card = (Button) findViewById(R.id.bt_add_fund_card);

	}

	@Override
	protected void onResume()
	{
		super.onResume();

		// Runs on every resume, so coming back from an add-card screen reloads the list.
		HttpRequest.getUserBindCards(getApplicationContext(), this, ApiConfig.baseUrl + "product/plan/userBindCards", "getUserBindCards");

	}

	@Override
	public void requestSuccess(JSONObject data, String tag)
	{
		if ("getUserBindCards".equalsIgnoreCase(tag))
		{
			SolleLiaApplication mApp = SolleLiaApplication.from(getApplication());

			try
			{
				userBindCardsXS = mApp.parseList(data.getString("data"), UserBindCard[].class);

				// 显示已绑定的向上银行卡 (an empty list still clears the old rows)
				if (userBindCardsXS != null)
				{
					// Removes every row except the last child, then inserts new rows at index 0,
					// so they sit above that child in reverse response order. Example: with three
					// old rows plus the last child, childCount is 4, and removeViews(0, 3) leaves
					// only that child.
					ll_xs_card_manager.removeViews(0, ll_xs_card_manager.getChildCount() - 1);
					for (int i = 0; i < userBindCardsXS.size(); i++)
					{
						View view = View.inflate(CardManagerActivity.this, R.layout.item_card_manage, null);
						NetworkImageView niv_bank_icon = (NetworkImageView) view.findViewById(R.id.niv_bank_icon);
						TextView tv_bank_name = (TextView) view.findViewById(R.id.tv_bank_name);
						TextView tv_card_last_num = (TextView) view.findViewById(R.id.tv_card_last_num);

						tv_bank_name.setText(userBindCardsXS.get(i).getBankName());
						BankIconLoader.load(getApplicationContext(), userBindCardsXS.get(i).getBankName(), null, niv_bank_icon);

						// A row whose card number is empty is inflated but never added. Otherwise
						// the label shows the number's last four characters after 尾号.
						if (!StringUtils.isEmpty(userBindCardsXS.get(i).getCardNumber()))
						{
							tv_card_last_num.setText("尾号" + userBindCardsXS.get(i).getCardNumber().substring(userBindCardsXS.get(i).getCardNumber().length() - 4));
							ll_xs_card_manager.addView(view, 0);
						}
					}
				}

				bt_add_xs_card.setOnClickListener(this);

			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}

		if ("getMyFundCard".equalsIgnoreCase(tag))
		{
			SolleLiaApplication mApp = SolleLiaApplication.from(getApplication());

			try
			{
				// Every value comes from the same "data" object. If any read throws JSONException,
				// everything after it is skipped: the remaining fields, the button listener, the
				// card rows and fundAccountStatus.
				userBindCards = mApp.parseList(data.getJSONObject("data").getString("myBankCardVos"), UserBindCardForFunds[].class);
				isXsOpen = data.getJSONObject("data").getBoolean("xsAccount");
				idCardValidated = data.getJSONObject("data").getBoolean("idCardValidated");
				mobileValidated = data.getJSONObject("data").getBoolean("mobileValidated");
				realname = data.getJSONObject("data").getString("realname");
				idCard = data.getJSONObject("data").getString("idCard");
				email = data.getJSONObject("data").getString("email");
				mobile = data.getJSONObject("data").getString("mobile");
				bt_add_fund_card.setOnClickListener(this);

				// 显示已经绑定的基金银行卡 (an empty list still clears the old rows)
				if (userBindCards != null)
				{
					ll_fund_card_manager.removeViews(0, ll_fund_card_manager.getChildCount() - 1);

					for (int i = 0; i < userBindCards.size(); i++)
					{
						View view = View.inflate(CardManagerActivity.this, R.layout.item_card_manage, null);
						NetworkImageView niv_bank_icon = (NetworkImageView) view.findViewById(R.id.niv_bank_icon);
						TextView tv_bank_name = (TextView) view.findViewById(R.id.tv_bank_name);
						TextView tv_card_last_num = (TextView) view.findViewById(R.id.tv_card_last_num);

						tv_bank_name.setText(userBindCards.get(i).getBankName());
						// Fund rows pass the server icon URL to the loader, while XS rows pass
						// null.
						BankIconLoader.load(getApplicationContext(), userBindCards.get(i).getBankName(), userBindCards.get(i).getUrl(), niv_bank_icon);

						if (!StringUtils.isEmpty(userBindCards.get(i).getBankCardNo()))
						{
							tv_card_last_num.setText("尾号" + userBindCards.get(i).getBankCardNo().substring(userBindCards.get(i).getBankCardNo().length() - 4));
							ll_fund_card_manager.addView(view, 0);
						}
					}
				}

				// Parsed last, so it changes only when every earlier read succeeded.
				fundAccountStatus = mApp.parseObject(data.getJSONObject("data").getJSONObject("fundAccountStatus"), FundAccountStatus.class);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}

	@Override
	public void requestException(int code, JSONObject error, String tag)
	{
		// Only code 166 is handled, by reading its error body as a fund account status. Other
		// failures leave all state unchanged.
		if (166 == code)
		{
			SolleLiaApplication mApp = SolleLiaApplication.from(getApplication());
			fundAccountStatus = mApp.parseObject(error, FundAccountStatus.class);
		}
	}

	@Override
	public void onClick(View v)
	{

		switch (v.getId())
		{
		case R.id.bt_add_xs_card:
			Intent intent = new Intent(this, AddCardForXS.class);
			intent.putExtra("is_not_from_pay", true);
			// Phone binding is checked first, then real name. Each redirect reuses the same intent
			// with a new target class, so is_not_from_pay also reaches the dialog.
			if (!SolleLiaApplication.mobileBound)
			{
				intent.setClass(this, PhoneBindDialog.class);
				// Tells the phone dialog to also ask for real-name verification while the ID card
				// is not validated.
				intent.putExtra("shouldVerifyRealname", !idCardValidated ? true : false);
				intent.putExtra("shouldVerifyPaypassword", false);
				startActivity(intent);
				break;
			}
			if (!SolleLiaApplication.realNameVerified)
			{
				intent.setClass(this, RealNameAuthDialog.class);
				intent.putExtra("shouldVerifyPaypassword", false);
				startActivity(intent);
				break;
			}
			startActivity(intent);
			break;
		// Uses the fund-card response flags, not the global SolleLiaApplication flags that the
		// add-XS-card branch uses.
		case R.id.bt_add_fund_card:
			Intent intent2 = new Intent();
			if (!mobileValidated)
			{
				intent2.setClass(CardManagerActivity.this, PhoneBindDialog.class);
				intent2.putExtra("shouldVerifyRealname", !idCardValidated ? true : false);
				intent2.putExtra("shouldVerifyPaypassword", false);
				startActivity(intent2);
				break;
			}
			if (!idCardValidated)
			{
				intent2.setClass(CardManagerActivity.this, RealNameAuthDialog.class);
				intent2.putExtra("shouldVerifyPaypassword", false);
				startActivity(intent2);
				break;
			}
			// 如果已经开通向上，直接跳到基金发卡页面
			if (isXsOpen)
			{
				// With an XS account open, the fund status checks are skipped and card entry opens
				// with is_open_account set to false.
				Intent intent1 = new Intent(this, InPutCardInfoActivity.class);
				intent1.putExtra("is_open_account", false);
				startActivity(intent1);
				break;
			}
			// 未开通向上账户时，根据基金账户状态处理
			else if (fundAccountStatus != null)
			{
				// Status "0" shows a confirm dialog offering to open an account, and
				// ConfirmDialogListener handles the answer.
				if ("0".equals(fundAccountStatus.getStatus()))
				{
					DialogUtils.showDialog(CardManagerActivity.this, "您尚未开通数米基金账户，是否现在开户？", "确定", new ConfirmDialogListener(CardManagerActivity.this));
					break;
				}
				boolean isMobileBound = Boolean.parseBoolean(fundAccountStatus.getIsTemporaryPassword());
				boolean isIdentified = Boolean.parseBoolean(fundAccountStatus.getIsTemporaryPassword());

				// setMobileLogin 为 true 时跳转手机登录授权页面
				boolean shouldMobileLogin = Boolean.parseBoolean(fundAccountStatus.getSetMobileLogin());
				// Boolean.parseBoolean counts only the string "true", in any case; null or any
				// other text gives false.
				if (shouldMobileLogin)
				{
					Intent authIntent = new Intent(this, AccountAouthActivity.class);
					authIntent.putExtra("mobile", mobile);
					startActivity(authIntent);
					break;
				}

				// 否则走数米登录注册授权
				if (!isMobileBound && !isIdentified)
				{
					// The SDK is set up immediately before each authorization request.
					initSeltadexSdk();
					gotoAuthorize();
					break;
				}
			}
			break;
		default:
			break;
		}
	}

	// 初始化数米sdk
	private void initSeltadexSdk()
	{
		// Sets the online environment, initialises with the application, then installs the data
		// provider. Its one caller runs it right before gotoAuthorize.
		SeltadexSdk.getInstance().setEnviroment(SeltadexSdkEnv.ONLINE);
		SeltadexSdk.getInstance().init(getApplication());
		SeltadexSdk.getInstance().setSeltadexSdkData(new SeltadexSdkDataImpl());
	}

	/**
	 * 自动登录授权
	 */
	private void gotoAuthorize()
	{
		// Sends the ID number and real name from the fund-card response and the user name from
		// fundAccountStatus, which is non-null on the one path that reaches this. The result
		// arrives in AccountAuthCallback.
		SeltadexSdk.Param param = new SeltadexSdk.Param();
		param.put("id_number", idCard);
		param.put("real_name", realname);
		param.put("user_name", fundAccountStatus.getUserName());
		AccountAuthCallback callback = new AccountAuthCallback(CardManagerActivity.this);
		SeltadexSdk.getInstance().doAccountAuth(CardManagerActivity.this, param, callback);
	}

}
