/*
 * Collects a withdrawal amount, bank, province, city, card number and branch, checks them, and
 * posts them to the withdrawCash/submit endpoint. onCreate fetches the bank list from
 * withdrawCash/info and reads provinces from a local SQLite file, and the chosen province then
 * drives a city query on the same file. Bank, province and city are picked in SearchActivity,
 * which is started for a result. The picks come back through onActivityResult into the bank,
 * province and city fields that the submit checks read. Server replies arrive in requestSuccess,
 * which tells the two requests apart by their tag strings.
 */
package com.sollelia.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.app.SolleLiaApplication;
import com.sollelia.bean.BeanBase;
import com.sollelia.bean.WithdrawInfo;
import com.sollelia.ui.BaseActivity;
import com.sollelia.sollelia.R;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.HttpRequest;
import unnamed.NetworkCallbacks;
import unnamed.WithdrawBackClickListener;
import unnamed.InsuranceClickListener;
import unnamed.ContentLayoutListener;
import unnamed.ToastUtil;
import unnamed.StringUtils;

public class WithdrawActivity extends BaseActivity implements View.OnClickListener, NetworkCallbacks.RequestCallback {
    private TextView tv_insurance;
    private TextView tv_balance;
    private TextView tv_bank;
    private TextView tv_province;
    private TextView tv_city;
    public EditText et_input_withdraw_amount;
    private Button bt_withdraw_all;
    public Button bt_withdraw;

    public EditText et_card_num;
    public EditText et_subbranch;
    private RelativeLayout rl_choose_bank;
    private RelativeLayout rl_choose_province;
    private RelativeLayout rl_choose_city;

    /**
     * Taken from the starting intent's balance extra and parsed with Double.parseDouble, so it
     * must be a numeric string; a missing extra makes the parse throw.
     */
    private String balance;

    private ArrayList<BeanBase> provinces;
    private ArrayList<BeanBase> citys;
    /**
     * Null means not chosen; onClick checks these before opening the city list or submitting.
     */
    public BeanBase province;
    public BeanBase city;

    public BeanBase bank;
    private ArrayList<BeanBase> withdrawBanks;
    private WithdrawInfo withdrawInfo;

    /**
     * onActivityResult uses these request codes to route each SearchActivity result to bank,
     * province or city.
     */
    private static final int REQESTCODE_BANK = 0;
    private static final int REQESTCODE_PROVINCES = 1;
    private static final int REQESTCODE_CITYS = 2;

    private SQLiteDatabase openDatabase;
    private Cursor cursorProvince;
    private Cursor cursorCity;
    /**
     * Province id of the last city query; it starts empty so the first province pick always counts
     * as a change.
     */
    private String whereArgs = "";
    private NumberFormat nf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_withdraw);
        setTitle("提现");
        setLeftButton(R.drawable.selector_title_back, "", new WithdrawBackClickListener(this));

        balance = getIntent().getStringExtra("balance");

        // Tagged getWithdrawInfo so requestSuccess can fill the bank list when the reply returns.
        HttpRequest.requestWithdrawInfo(this, this, ApiConfig.baseUrl + "withdrawCash/info", "getWithdrawInfo");
        getProvincesFromDataBase();
        tv_insurance = (TextView) findViewById(R.id.tv_insurance);
        tv_insurance.setText(SolleLiaApplication.sunShineDesp);
        tv_insurance.setOnClickListener(new InsuranceClickListener(this));
        tv_balance = (TextView) findViewById(R.id.tv_balance);
        tv_bank = (TextView) findViewById(R.id.tv_bank);
        tv_province = (TextView) findViewById(R.id.tv_province);
        tv_city = (TextView) findViewById(R.id.tv_city);
        et_input_withdraw_amount = (EditText) findViewById(R.id.et_input_withdraw_amount);
        StringUtils.applyAmountFilter(et_input_withdraw_amount);
        bt_withdraw_all = (Button) findViewById(R.id.bt_withdraw_all);
        bt_withdraw = (Button) findViewById(R.id.bt_withdraw);
        et_card_num = (EditText) findViewById(com.seltadex.sdk.v2.R.id.et_card_num);
        et_subbranch = (EditText) findViewById(R.id.et_subbranch);
        rl_choose_bank = (RelativeLayout) findViewById(R.id.rl_choose_bank);
        rl_choose_province = (RelativeLayout) findViewById(R.id.rl_choose_province);
        rl_choose_city = (RelativeLayout) findViewById(R.id.rl_choose_city);
        // Grouping is turned off so the balance has no thousands separators: 12345.5 formats as
        // 12345.5 rather than 12,345.5.
        nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);
        tv_balance.setText(StringUtils.formatMoney(nf.format(Double.parseDouble(balance))));
        bt_withdraw_all.setOnClickListener(this);
        bt_withdraw.setOnClickListener(this);
        // rl_choose_bank gets its click listener only in requestSuccess, after the bank list has
        // arrived.
        rl_choose_province.setOnClickListener(this);
        rl_choose_city.setOnClickListener(this);
        bt_withdraw_all.setOnClickListener(this);
        bt_withdraw_all.setOnClickListener(this);
        bt_withdraw.setEnabled(false);
        findViewById(R.id.content_view).getViewTreeObserver().addOnGlobalLayoutListener(new ContentLayoutListener(this));
    }

    /**
     * Does nothing if the database file is missing, which leaves provinces null so taps on the
     * province row open nothing.
     */
    private void getProvincesFromDataBase() {
        File file = new File("data/data/com.sollelia.sollelia/files/city.db");
        if (file.exists()) {
            openDatabase = SQLiteDatabase.openDatabase(
                    "data/data/com.sollelia.sollelia/files/city.db", null,
                    SQLiteDatabase.OPEN_READONLY);
            // Id is aliased to _id, and the loop reads the columns by these names.
            cursorProvince = openDatabase.rawQuery(
                    "select Id as _id, Name from Province", new String[]{});
            provinces = new ArrayList<BeanBase>();
            while (cursorProvince.moveToNext()) {
                province = new BeanBase();
                province.setId(cursorProvince.getString(cursorProvince.getColumnIndex("_id")));
                province.setName(cursorProvince.getString(cursorProvince.getColumnIndex("Name")));
                provinces.add(province);
            }
            // The field served as the loop's temporary object; resetting it keeps province null
            // until the user actually picks one.
            province = null;
        }
    }

    /**
     * Needs a chosen province and the open database; both exist only after a province came back
     * from SearchActivity, because that list was read from the same file.
     */
    private void getCityFromDataBase() {
        // Remembering the id lets onActivityResult tell whether a later province pick differs.
        whereArgs = province.getId();
        cursorCity = openDatabase.rawQuery(
                "select Id as _id, Name from City where ProvinceId = ?", new String[]{whereArgs});
        citys = new ArrayList<BeanBase>();
        while (cursorCity.moveToNext()) {
            city = new BeanBase();
            city.setId(cursorCity.getString(cursorCity.getColumnIndex("_id")));
            city.setName(cursorCity.getString(cursorCity.getColumnIndex("Name")));
            citys.add(city);
        }
        // Cleared like province after its loop; when the province has exactly one city, that city
        // is selected and shown at once, otherwise the user must pick one.
        city = null;
        if (citys.size() == 1) {
            city = citys.get(0);
            tv_city.setText(city.getName());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cursorProvince != null) {
            cursorProvince.close();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_choose_bank:
                // If the info request has not filled the bank list yet, a tap resends that request
                // instead of opening the picker.
                if (withdrawBanks != null && withdrawBanks.size() > 0) {
                    Intent intent = new Intent(this, SearchActivity.class);
                    intent.putParcelableArrayListExtra(SolleLiaApplication.dataSetClassName, withdrawBanks);
                    // SearchActivity receives the list together with an adapter type number (6
                    // banks, 7 provinces, 8 cities), and the choice comes back as the selectedItem
                    // extra.
                    intent.putExtra(SolleLiaApplication.adapterTypeKey, 6);
                    startActivityForResult(intent, REQESTCODE_BANK);
                } else {
                    HttpRequest.requestWithdrawInfo(this, this, ApiConfig.baseUrl + "withdrawCash/info", "getWithdrawInfo");

                }
                break;
            case R.id.bt_withdraw_all:
                // Fills the field with the whole balance in the same ungrouped format used for the
                // balance label.
                et_input_withdraw_amount.setText(nf.format(Double.parseDouble(balance)));
                break;
            case R.id.rl_choose_province:
                if (provinces != null && provinces.size() > 0) {
                    Intent intent = new Intent(this, SearchActivity.class);
                    intent.putParcelableArrayListExtra(SolleLiaApplication.dataSetClassName, provinces);
                    intent.putExtra(SolleLiaApplication.adapterTypeKey, 7);
                    startActivityForResult(intent, REQESTCODE_PROVINCES);
                }
                break;
            case R.id.rl_choose_city:
                if (province == null) {
                    ToastUtil.show(this, "请先选择开户行省份");
                    break;
                }
                if (citys != null && citys.size() > 0) {
                    Intent intent = new Intent(this, SearchActivity.class);
                    intent.putParcelableArrayListExtra(SolleLiaApplication.dataSetClassName, citys);
                    intent.putExtra(SolleLiaApplication.adapterTypeKey, 8);
                    startActivityForResult(intent, REQESTCODE_CITYS);
                }
                break;
            case R.id.bt_withdraw:
                String amount = et_input_withdraw_amount
                        .getText().toString().trim();
                String card_num = et_card_num.getText().toString()
                        .trim();
                String subbranch = et_subbranch.getText().toString()
                        .trim();
                // The checks run in form order and stop at the first failure, each with its own
                // toast; the literal strings 0, 0.0 and 0.00 are refused before the format check
                // runs.
                if (StringUtils.isEmpty(amount)) {
                    ToastUtil.show(this, "请输入提现金额");
                    break;
                } else if (amount.equals("0") || amount.equals("0.0")
                        || amount.equals("0.00")) {
                    ToastUtil.show(this, "提现金额不合法");
                    break;
                }
                if (!StringUtils.isValidAmount(amount)) {
                    ToastUtil.show(this, "金额格式不正确");
                    break;
                }
                if (bank == null) {
                    ToastUtil.show(this, "请选择开户银行");
                    break;
                }
                if (province == null) {
                    ToastUtil.show(this, "请选择开户行省份");
                    break;
                }
                if (city == null) {
                    ToastUtil.show(this, "请选择开户行城市");
                    break;
                }
                if (StringUtils.isEmpty(card_num)) {
                    ToastUtil.show(this, "请输入银行卡号");
                    break;
                }
                if (!StringUtils.isValidBankCardNumber(card_num)) {
                    ToastUtil.show(this, "银行卡号不正确");
                    break;
                }
                if (StringUtils.isEmpty(subbranch)) {
                    ToastUtil.show(this, "请输入支行信息");
                    break;
                }
                // The bank is sent by its id, but the province and city by their names.
                HttpRequest.submitWithdraw(
                        this,
                        this,
                        ApiConfig.baseUrl + "withdrawCash/submit",
                        amount, bank.getId(), province.getName(), city.getName(), subbranch, card_num, "withdraw");
                break;
            default:
                break;
        }

    }

    @Override
    public void requestSuccess(JSONObject response, String tag) {
        // Calling equalsIgnoreCase on the literal means a null tag just fails the match instead of
        // throwing.
        if ("getWithdrawInfo".equalsIgnoreCase(tag)) {
            SolleLiaApplication baseApplication = SolleLiaApplication.from(getApplication());
            withdrawInfo = baseApplication.parseObject(response,
                    WithdrawInfo.class);
            try {
                // banks is read as a JSON string under data and parsed into BeanBase items; a
                // missing key throws JSONException, and the bank row is then left without a
                // listener.
                withdrawBanks = (ArrayList<BeanBase>) baseApplication.parseList(response.getJSONObject("data").getString("banks"), BeanBase[].class);
                rl_choose_bank.setOnClickListener(this);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The success screen gets type 3 and the amount re-read from the field, formatted by
        // StringUtils.formatDecimal with 2 as its second argument.
        if ("withdraw".equalsIgnoreCase(tag)) {
            Intent intent = new Intent(this, PaySuccessRemindActivity.class);
            intent.putExtra("type", 3);
            intent.putExtra(
                    "joinMoney",
                    StringUtils.formatDecimal(
                            et_input_withdraw_amount.getText().toString().trim(), 2));
            startActivity(intent);
            MobclickAgent.onEvent(this, "V2_withdraw_succeed");
        }
    }

    @Override
    public void requestException(int statusCode, JSONObject response, String tag) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or a result without data leaves the current choices untouched.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQESTCODE_BANK:
                    bank = (BeanBase) data.getParcelableExtra("selectedItem");
                    tv_bank.setText(bank.getName());
                    break;
                case REQESTCODE_PROVINCES:
                    province = (BeanBase) data.getParcelableExtra("selectedItem");
                    // A province different from the last queried one clears the chosen city and
                    // restores the city placeholder text; picking the same province again keeps
                    // the city.
                    if (province != null
                            && !whereArgs.equalsIgnoreCase(province.getId())) {
                        city = null;
                        tv_city.setText("开户行城市");
                    }
                    tv_province.setText(province.getName());
                    // Reloads the cities for the picked province, which may select a lone city on
                    // its own.
                    getCityFromDataBase();
                    break;
                case REQESTCODE_CITYS:
                    city = (BeanBase) data.getParcelableExtra("selectedItem");
                    tv_city.setText(city.getName());
                    break;
                default:
                    break;
            }
        }
    }
}
