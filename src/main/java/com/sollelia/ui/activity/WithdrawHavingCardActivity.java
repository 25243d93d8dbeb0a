/*
 * Runs a withdrawal form that sends an amount, a card and the card's bank location to the server.
 * onCreate requests the default card and loads provinces from a local SQLite file. The card comes
 * from that response or from the card chooser, and setCardInfo decides whether the card already
 * holds province, city and subbranch (cardInfoFull) or whether the user must supply them. The
 * province and city pickers return through onActivityResult, and choosing a province reloads the
 * city list. The withdraw button checks the fields in order and posts with tag "withdraw", whose
 * success opens the result screen.
 */
package com.sollelia.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.sollelia.app.SolleLiaApplication;
import com.sollelia.bean.BeanBase;
import com.sollelia.bean.WithdrawCard;
import com.sollelia.ui.BaseActivity;
import com.sollelia.ui.widget.EditTextWithDeleteButtonNoBG;
import com.sollelia.sollelia.R;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.BackClickListener;
import unnamed.BankIconLoader;
import unnamed.HttpRequest;
import unnamed.InsuranceClickListener;
import unnamed.NetworkCallbacks;
import unnamed.StringUtils;
import unnamed.ToastUtil;

public class WithdrawHavingCardActivity extends BaseActivity implements View.OnClickListener, NetworkCallbacks.RequestCallback {

	private TextView tv_balance;
	private TextView tv_card_info;
	private TextView tv_card_withdraw_info;
	private TextView tv_insurance;
	private TextView tv_province;
	private TextView tv_city;
	private TextView tv_contact_bank;
	private EditText et_subbranch;
	private ViewGroup ll_complete_card_info;
	private RelativeLayout rl_choose_city;
	private RelativeLayout rl_choose_province;

	private NetworkImageView niv_bank_icon;
	private ViewGroup rl_choose_withdraw_card;

	private Button bt_withdraw_all;
	private Button bt_withdraw;

	private EditTextWithDeleteButtonNoBG et_input_withdraw_amount;

	/**
	 * The balance comes in as a string extra and is parsed as a double, both for display and as
	 * the fallback amount for withdrawing everything.
	 */
	private String balance;
	/**
	 * Grouping is turned off so a formatted value such as 12345.6 stays "12345.6" rather than
	 * "12,345.6", and can be written back into the amount field.
	 */
	private NumberFormat nf;

	/**
	 * Only province and city hold the current choice. For a complete card setCardInfo sets both to
	 * empty placeholder beans, so the non-null checks in the withdraw branch pass.
	 */
	private ArrayList<BeanBase> provinces;
	private BeanBase province;
	private ArrayList<BeanBase> citys;
	private BeanBase city;

	private SQLiteDatabase openDatabase;
	private Cursor cursorProvince;
	private Cursor cursorCity;
	/**
	 * Holds the province id used by the last city query. It starts as "", so the first province
	 * pick never matches it.
	 */
	private String whereArgs = "";

	private WithdrawCard selectedCard;
	private String savedCardNum;
	/**
	 * When true, the withdraw request takes province, city and subbranch from the card instead of
	 * from the form.
	 */
	private boolean cardInfoFull;

	private static final int REQUEST_CODE_CHOOSE_WITHDRAW_CARD = 0;
	private static final int REQESTCODE_BANK = 1;
	private static final int REQESTCODE_PROVINCES = 2;
	private static final int REQESTCODE_CITYS = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_withdraw_having_card);

		setTitle("提现");
		setLeftButton(R.drawable.selector_title_back, "", new BackClickListener(this));

		// The reply arrives in requestSuccess under this tag, which sets selectedCard and calls
		// setCardInfo.
		HttpRequest.get(getApplicationContext(), this, ApiConfig.baseUrl + "withdrawCash/default", "tag_getDefaultWithdrawCard");
		
		// If the database file is missing, provinces stays null and a tap on the province row does
		// nothing.
		getProvincesFromDataBase();

		balance = getIntent().getStringExtra("balance");
		tv_balance = (TextView) findViewById(R.id.tv_balance);
		nf = NumberFormat.getInstance();
		nf.setGroupingUsed(false);
		// The string is parsed and reformatted without grouping before StringUtils.formatAmount
		// sees it, so "1234.50" reaches it as "1234.5".
		tv_balance.setText(StringUtils.formatAmount(nf.format(Double.parseDouble(balance))));

		tv_insurance = (TextView) findViewById(R.id.tv_insurance);
		tv_insurance.setText(SolleLiaApplication.sunShineDesp);
		tv_insurance.setOnClickListener(new InsuranceClickListener(this));

		tv_card_info = (TextView) findViewById(R.id.tv_card_info);
		tv_card_withdraw_info = (TextView) findViewById(R.id.tv_card_withdraw_info);
		tv_province = (TextView) findViewById(R.id.tv_province);
		tv_city = (TextView) findViewById(R.id.tv_city);
		tv_contact_bank = (TextView) findViewById(R.id.tv_contact_bank);
		et_subbranch = (EditText) findViewById(R.id.et_subbranch);
		ll_complete_card_info = (ViewGroup) findViewById(R.id.ll_complete_card_info);

		rl_choose_withdraw_card = (ViewGroup) findViewById(R.id.rl_choose_withdraw_card);
		bt_withdraw_all = (Button) findViewById(R.id.bt_withdraw_all);
		bt_withdraw = (Button) findViewById(R.id.bt_withdraw);

		niv_bank_icon = (NetworkImageView) findViewById(R.id.niv_bank_icon);
		rl_choose_province = (RelativeLayout) findViewById(R.id.rl_choose_province);
		rl_choose_province.setOnClickListener(this);
		rl_choose_city = (RelativeLayout) findViewById(R.id.rl_choose_city);
		rl_choose_city.setOnClickListener(this);
		et_input_withdraw_amount = (EditTextWithDeleteButtonNoBG) findViewById(R.id.et_input_withdraw_amount);

		rl_choose_withdraw_card.setOnClickListener(this);
		bt_withdraw_all.setOnClickListener(this);
		bt_withdraw.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_choose_withdraw_card:
			Intent intentToBank = new Intent(this, ChooseWithdrawCard.class);
			// savedCardNum is the number of the card last shown by setCardInfo, and stays null
			// until a card has been set.
			intentToBank.putExtra("cardNum", savedCardNum);
			startActivityForResult(intentToBank, REQUEST_CODE_CHOOSE_WITHDRAW_CARD);
			break;
		case R.id.bt_withdraw_all:
			if (selectedCard != null) {
				// A card without a max amount, which shows no limit, takes the whole balance.
				et_input_withdraw_amount.setText(nf.format(Double.valueOf(selectedCard.getMaxAmount() != null ? selectedCard.getMaxAmount() : balance)));
			} else {
				ToastUtil.show(this, "请先选择银行卡！");
			}
			break;
		case R.id.rl_choose_province:
			// The adapter type values 7 here and 8 for cities are handed to SearchActivity as they
			// are, and it returns the chosen item under "selectedItem".
			if (provinces != null && provinces.size() > 0) {
				Intent intentToProvinces = new Intent(this, SearchActivity.class);
				intentToProvinces.putParcelableArrayListExtra(SolleLiaApplication.dataSetClassName, provinces);
				intentToProvinces.putExtra(SolleLiaApplication.adapterTypeKey, 7);
				startActivityForResult(intentToProvinces, REQESTCODE_PROVINCES);
			}
			break;
		case R.id.rl_choose_city:
			// The city list is built from the selected province's id, so there is nothing to
			// choose until a province has been picked.
			if (province == null) {
				ToastUtil.show(this, "请先选择开户行省份");
				break;
			}
			// citys is null until getCityFromDataBase has run for a picked province.
			if (citys != null && citys.size() > 0) {
				Intent intentToCitys = new Intent(this, SearchActivity.class);
				intentToCitys.putParcelableArrayListExtra(SolleLiaApplication.dataSetClassName, citys);
				intentToCitys.putExtra(SolleLiaApplication.adapterTypeKey, 8);
				startActivityForResult(intentToCitys, REQESTCODE_CITYS);
			}
			break;
		case R.id.bt_withdraw:
			String amount = et_input_withdraw_amount.getText().toString().trim();
			String subbranch = "";
			// A complete card supplies its stored subbranch, and an incomplete card uses the text
			// typed into the form.
			if (cardInfoFull) {
				subbranch = selectedCard.getSubbranch();
			} else {
				subbranch = et_subbranch.getText().toString().trim();
			}
			if (StringUtils.isEmpty(amount)) {
				ToastUtil.show(this, "请输入提现金额");
			} else {
				// Only these three literal zero forms are caught here. Input such as "00" or
				// "0.000" passes on to isValidAmount.
				if (amount.equals("0") || amount.equals("0.0") || amount.equals("0.00")) {
					ToastUtil.show(this, "提现金额不合法");
				} else {
					if (StringUtils.isValidAmount(amount)) {
						// The checks run in a fixed order: amount, card, province, city,
						// subbranch. The first one that fails shows a toast, and no request is
						// sent.
						if (selectedCard == null) {
							ToastUtil.show(this, "请选择开户银行");
						} else {
							// For a complete card these checks pass on the empty placeholders set
							// in setCardInfo, not on a real pick.
							if (province == null) {
								ToastUtil.show(this, "请选择开户行省份");
							} else {
								if (city == null) {
									ToastUtil.show(this, "请选择开户行城市");
								} else {
									if (StringUtils.isEmpty(subbranch)) {
										ToastUtil.show(this, "请输入支行信息");
										break;
									}
									// Both posts send the tag "withdraw", which requestSuccess
									// uses to open the result screen.
									if (cardInfoFull) {
										HttpRequest.post(this, this, ApiConfig.baseUrl + "withdrawCash/submit", amount, selectedCard.getBankId(),
												selectedCard.getProvince(), selectedCard.getCity(),
												selectedCard.getSubbranch(), selectedCard.getCardNumber(),
												"withdraw");
									} else {
										HttpRequest.post(this, this, ApiConfig.baseUrl + "withdrawCash/submit", amount,
												selectedCard.getBankId(), province.getName(), city.getName(),
												subbranch, selectedCard.getCardNumber(), "withdraw");
									}
								}
							}
						}
					} else {
						ToastUtil.show(this, "金额格式不正确");
					}
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Reads every Province row into provinces from a database opened read-only. The cursor is kept
	 * in a field and closed in onDestroy.
	 */
	private void getProvincesFromDataBase() {
		File file = new File("data/data/com.sollelia.sollelia/files/city.db");
		if (!file.exists())
			return;
		openDatabase = SQLiteDatabase.openDatabase("data/data/com.sollelia.sollelia/files/city.db", null, SQLiteDatabase.OPEN_READONLY);
		// Id is aliased as _id, and the loop below reads it by that name.
		cursorProvince = openDatabase.rawQuery("select Id as _id, Name from Province", new String[0]);
		provinces = new ArrayList<BeanBase>();
		while (cursorProvince.moveToNext()) {
			BeanBase province = new BeanBase();
			province.setId(cursorProvince.getString(cursorProvince.getColumnIndex("_id")));
			province.setName(cursorProvince.getString(cursorProvince.getColumnIndex("Name")));
			provinces.add(province);
		}
		// The local variable province shadows the field, so this. is needed to clear the current
		// selection.
		this.province = null;
	}

	/**
	 * Requires a non-null province and an open openDatabase. It is reached only from a province
	 * pick, which can open only when provinces loaded from the database.
	 */
	private void getCityFromDataBase() {
		//保存上一次的查询条件，如果本次查询的条件不一样，则要将已选的市区清空。
		whereArgs = province.getId();
		// The province id is bound as a query argument rather than spliced into the SQL.
		cursorCity = openDatabase.rawQuery("select Id as _id, Name from City where ProvinceId = ?", new String[] { whereArgs });
		citys = new ArrayList<BeanBase>();
		while (cursorCity.moveToNext()) {
			BeanBase city = new BeanBase();
			city.setId(cursorCity.getString(cursorCity.getColumnIndex("_id")));
			city.setName(cursorCity.getString(cursorCity.getColumnIndex("Name")));
			citys.add(city);
		}
		// Every reload clears the chosen city, whether or not the province changed.
		this.city = null;

		// When a province has exactly one city row, that city is selected and shown without
		// opening the picker.
		if (citys.size() == 1) {
			city = citys.get(0);
			tv_city.setText(city.getName());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each cursor is null until its query has run, so each is closed only if it was opened.
		if (cursorProvince != null) {
			cursorProvince.close();
		}
		if (cursorCity != null) {
			cursorCity.close();
		}
	}

	@Override
	public void requestSuccess(JSONObject data, String tag) {
		// The result screen is opened with type 3 and the typed amount formatted to two places.
		if ("withdraw".equalsIgnoreCase(tag)) {			
			Intent intent = new Intent(this, PaySuccessRemindActivity.class);
			intent.putExtra("type", 3);
			intent.putExtra("joinMoney", StringUtils.formatAmount(et_input_withdraw_amount.getText().toString().trim(), 2));
			startActivity(intent);
		}
		if ("tag_getDefaultWithdrawCard".equalsIgnoreCase(tag)) {
			SolleLiaApplication app = SolleLiaApplication.from(getApplication());
			// The response is mapped straight onto WithdrawCard, and setCardInfo then needs it to
			// be non-null.
			selectedCard = app.parseObject(data, WithdrawCard.class);
			setCardInfo();
		}
	}

	/**
	 * Failed requests leave the screen unchanged, with no toast.
	 */
	@Override
	public void requestException(int type, JSONObject data, String tag) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled, so a cancelled picker keeps the previous choice.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUEST_CODE_CHOOSE_WITHDRAW_CARD:
				// A RESULT_OK with no data is treated as "no card chosen": the card text and
				// selectedCard reset.
				if (data != null) {
					selectedCard = data.getParcelableExtra("selectedCard");
					setCardInfo();
				} else {
					selectedCard = null;
					cardInfoFull = false;
					niv_bank_icon.setVisibility(View.GONE);
					tv_card_info.setText("请选择银行卡");
					tv_card_withdraw_info.setVisibility(View.GONE);
				}
				break;
			// A province whose id differs from the last query resets the city label.
			// getCityFromDataBase then clears city and reloads citys for the new id.
			case REQESTCODE_PROVINCES:
				province = data.getParcelableExtra("selectedItem");
				if (province != null && !whereArgs.equalsIgnoreCase(province.getId())) {
					city = null;
					tv_city.setText("开户行城市");
				}
				tv_province.setText(province.getName());
				getCityFromDataBase();
				break;
			case REQESTCODE_CITYS:
				// The chosen item replaces the current city, including any city that was
				// auto-selected.
				city = data.getParcelableExtra("selectedItem");
				tv_city.setText(city.getName());
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Requires a non-null selectedCard. A card is complete only when city, province and subbranch
	 * are all non-null and non-empty. For example, a card with province and city set but subbranch
	 * "" counts as incomplete, and the form is shown.
	 */
	private void setCardInfo() {
		savedCardNum = selectedCard.getCardNumber();
		BankIconLoader.load(getApplicationContext(), selectedCard.getBankName(), null, niv_bank_icon);
		tv_card_withdraw_info.setVisibility(View.VISIBLE);
		if (selectedCard.getCity() == null || "".equals(selectedCard.getCity())
				|| selectedCard.getProvince() == null || "".equals(selectedCard.getProvince())
				|| selectedCard.getSubbranch() == null || "".equals(selectedCard.getSubbranch())) {
			ll_complete_card_info.setVisibility(View.VISIBLE);
			tv_contact_bank.setVisibility(View.VISIBLE);
			cardInfoFull = false;
			// The empty placeholders a complete card left (no id, unlike a picked one) are
			// dropped, so this card's province and city must be chosen.
			if (province != null && province.getId() == null) {
				province = null;
				city = null;
			}
		} else {
			ll_complete_card_info.setVisibility(View.GONE);
			tv_contact_bank.setVisibility(View.GONE);
			cardInfoFull = true;
			// These placeholders have a null id, which is how the incomplete branch recognises and
			// drops them later.
			province = new BeanBase();
			city = new BeanBase();
		}
		// INVISIBLE, rather than GONE, keeps the limit line's space in the layout when the card
		// has no maximum.
		if (selectedCard.getMaxAmount() != null) {
			tv_card_withdraw_info.setVisibility(View.VISIBLE);
			tv_card_withdraw_info.setText("该卡最高可提现" + nf.format(Double.valueOf(selectedCard.getMaxAmount())) + "元");	
		} else {
			tv_card_withdraw_info.setVisibility(View.INVISIBLE);
		}
		// The label shows the bank name and the last four digits of the card number, so
		// "1234567890" shows as "7890".
		tv_card_info.setText(selectedCard.getBankName() + "（尾号" + selectedCard.getCardNumber().substring(
				selectedCard.getCardNumber().length() - 4)
				+ "）");
	}
}
