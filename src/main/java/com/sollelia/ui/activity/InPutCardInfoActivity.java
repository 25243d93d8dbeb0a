/*
 * Collects a bank, province, city, branch, card number and phone number, then submits them either
 * to open an account or to add a card. onResume loads the bank and province lists; picking a
 * province loads its cities, and picking a city or bank loads branches once bank, province and
 * city are all known. Each list opens SearchActivity, and the picked item comes back through
 * onActivityResult into the select fields. Every HttpRequest call carries a string tag that
 * requestSuccess compares to decide how to handle the response. After a successful submit, bind
 * way "3" hands signing fields to the SDK plugin, while other bind ways query the sign result and
 * open a verification screen.
 */
package com.sollelia.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.seltadex.sdk.v2.SeltadexSdk;
import com.seltadex.sdk.v2.SeltadexSdkEnv;
import com.sollelia.app.SolleLiaApplication;
import com.sollelia.bean.AddCardByChinaPayApi;
import com.sollelia.bean.ChinapayValidateCard;
import com.sollelia.bean.FundBank;
import com.sollelia.bean.FundBranch;
import com.sollelia.bean.FundKeyValues;
import com.sollelia.bean.SeltadexSdkDataImpl;
import com.sollelia.ui.BaseActivity;
import com.sollelia.sollelia.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.BackClickListener;
import unnamed.BankIconLoader;
import unnamed.CardNumberWatcher;
import unnamed.ChinaPayCallback;
import unnamed.EditTextUtil;
import unnamed.HttpRequest;
import unnamed.NetworkCallbacks;
import unnamed.PhoneNumberWatcher;
import unnamed.StringUtils;
import unnamed.ToastUtil;

public class InPutCardInfoActivity extends BaseActivity implements View.OnClickListener,
        NetworkCallbacks.RequestCallback {
    /**
     * These string tags are passed as the last argument of each HttpRequest call, and
     * requestSuccess compares them against the action it receives to pick the handler, so every
     * tag must stay distinct.
     */
    private final String GET_BANK = "0";
    private final String GET_PROVINCE = "1";
    private final String GET_CITY = "2";
    private final String GET_BRANCH = "3";
    private final String OPEN_COUNT = "4";
    private final String ADD_BANK_CARD = "5";
    private final String GET_SINGE_RESULT = "6";
    private final String GET_SINGLE_RESULT_CHAINPAY = "7";

    private NetworkImageView niv_bank_icon;
    private RelativeLayout choice_bank;
    private TextView choose_city_label;
    private TextView choose_branch_label;
    private TextView choose_province_label;
    private TextView choose_bank_label;
    private TextView tv_limit;
    private RelativeLayout choice_province;
    private RelativeLayout choice_city;
    private RelativeLayout choice_branch;
    public EditText input_card_num;
    public EditText input_phone;
    public Button next_bt;
    /**
     * Request codes for startActivityForResult, matched in onActivityResult to decide which of the
     * four selections a returned item fills.
     */
    public static final int SELECT_BANK_CODE = 0;
    public static final int SELECT_PROVINCE_CODE = 1;
    public static final int SELECT_CITY_CODE = 2;
    public static final int SELECT_BRANCH_CODE = 3;

    // 是不是等于开户，开户走的是另外一条流程
    private boolean isOpenAccount;
    // 短信验证码,开户时用到的
    private String smsCode;
    // 邮箱,开户时用到的
    private String email;

    /**
     * The four option lists start empty rather than null, so the isEmpty checks in onClick and
     * onResume work before any response arrives.
     */
    private List<FundBank> bankList = new ArrayList<FundBank>();
    private List<FundKeyValues> provinceList = new ArrayList<FundKeyValues>();
    private List<FundKeyValues> cityList = new ArrayList<FundKeyValues>();
    private List<FundBranch> branchList = new ArrayList<FundBranch>();

    /**
     * The current choices, each null until picked; choosing an upstream item resets the ones below
     * it so a stale branch or city is never submitted.
     */
    private FundBank selectFundBank;
    private FundKeyValues selectProvince;
    private FundKeyValues selectCity;
    private FundBranch selectBranch;

    private AddCardByChinaPayApi addCardByChinaPayApi;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("添加银行卡");
        setContentView(R.layout.input_card_info_activity);

        niv_bank_icon = (NetworkImageView) findViewById(R.id.niv_bank_icon);
        choice_bank = (RelativeLayout) findViewById(R.id.choice_bank);
        choose_city_label = (TextView) findViewById(R.id.choose_city_label);
        choose_branch_label = (TextView) findViewById(R.id.choose_branch_label);
        choose_province_label = (TextView) findViewById(R.id.choose_province_label);
        choose_bank_label = (TextView) findViewById(R.id.choose_bank_label);
        tv_limit = (TextView) findViewById(R.id.tv_limit);
        choice_province = (RelativeLayout) findViewById(R.id.choice_province);
        choice_city = (RelativeLayout) findViewById(R.id.choice_city);
        choice_branch = (RelativeLayout) findViewById(R.id.choice_branch);

        input_card_num = (EditText) findViewById(R.id.input_card_num);
        input_phone = (EditText) findViewById(R.id.input_phone);
        next_bt = (Button) findViewById(R.id.next_bt);

        choice_bank.setOnClickListener(this);
        choice_province.setOnClickListener(this);
        choice_city.setOnClickListener(this);
        choice_branch.setOnClickListener(this);
        next_bt.setOnClickListener(this);

        // Defaults to true when the extra is absent, so the screen runs the open-account flow
        // unless the caller passes false.
        isOpenAccount = getIntent().getBooleanExtra("is_open_account", true);

        if (isOpenAccount) {
            // The SMS code and email are read only in open-account mode; in add-card mode they
            // stay null and are never used.
            smsCode = getIntent().getStringExtra("sms_code");
            email = getIntent().getStringExtra("email");
        }

        input_card_num.addTextChangedListener(new CardNumberWatcher(this));
        input_phone.addTextChangedListener(new PhoneNumberWatcher(this));

        setLeftButton(R.drawable.selector_title_back, "", new BackClickListener(this));

        //先初始化数米 SDK
        initSeltadexSdk();
        //初始化 ChinaPay
        addCardByChinaPayApi = new AddCardByChinaPayApi(this);
    }

    private void initSeltadexSdk() {
        // Sets the environment first, then init with the application, then the data provider, all
        // on the shared SDK singleton.
        SeltadexSdk.getInstance().setEnviroment(SeltadexSdkEnv.ONLINE);
        SeltadexSdk.getInstance().init(getApplication());
        SeltadexSdk.getInstance().setSeltadexSdkData(new SeltadexSdkDataImpl());
    }

    @Override
    public void onClick(View v) {
        int clickId = v.getId();
        // One intent is built per click; it is used only by the four list cases, and each case
        // adds the list, an adapter type number (2 to 5) and its own request code.
        Intent intent = new Intent(InPutCardInfoActivity.this, SearchActivity.class);
        switch (clickId) {
            // 选择银行
            case R.id.choice_bank:
                // The bank list is filled only by onResume, so the toast asks the user to re-enter
                // the page, which triggers a new fetch.
                if (bankList.isEmpty()) {
                    ToastUtil.show(getApplicationContext(), "没有获取到银行列表，请再次进入本页面");
                    return;
                }

                intent.putParcelableArrayListExtra(SolleLiaApplication.dataSetClassName,
                        (ArrayList<? extends Parcelable>) bankList);
                intent.putExtra(SolleLiaApplication.adapterTypeKey, 2);
                startActivityForResult(intent, SELECT_BANK_CODE);
                break;
            // 选择省份
            case R.id.choice_province:
                if (provinceList.isEmpty()) {
                    ToastUtil.show(getApplicationContext(), "没有获取到省份列表，请再次进入本页面");
                    return;
                }

                intent.putParcelableArrayListExtra(SolleLiaApplication.dataSetClassName,
                        (ArrayList<? extends Parcelable>) provinceList);
                intent.putExtra(SolleLiaApplication.adapterTypeKey, 3);
                startActivityForResult(intent, SELECT_PROVINCE_CODE);
                break;
            // 选择城市
            case R.id.choice_city:
                // The city list depends on the province, so the province must be chosen first; an
                // empty list means the city fetch after picking the province returned nothing.
                if (selectProvince == null) {
                    ToastUtil.show(getApplicationContext(), "请先选择省份");
                    return;
                }
                if (cityList.isEmpty()) {
                    ToastUtil.show(getApplicationContext(), "没有获取到城市列表，请再次选择省份");
                    return;
                }

                intent.putParcelableArrayListExtra(SolleLiaApplication.dataSetClassName,
                        (ArrayList<? extends Parcelable>) cityList);
                intent.putExtra(SolleLiaApplication.adapterTypeKey, 4);
                startActivityForResult(intent, SELECT_CITY_CODE);
                break;
            // 选择支行
            case R.id.choice_branch:
                // Branches need both province and city, so each is checked in turn before the
                // branch list itself.
                if (selectProvince == null) {
                    ToastUtil.show(getApplicationContext(), "请先选择省份");
                    return;
                }
                if (selectCity == null) {
                    ToastUtil.show(getApplicationContext(), "请先选择城市");
                    return;
                }
                if (branchList.isEmpty()) {
                    ToastUtil.show(getApplicationContext(), "没有获取到支行列表，请再次选择城市");
                    return;
                }

                intent.putParcelableArrayListExtra(SolleLiaApplication.dataSetClassName,
                        (ArrayList<? extends Parcelable>) branchList);
                intent.putExtra(SolleLiaApplication.adapterTypeKey, 5);
                startActivityForResult(intent, SELECT_BRANCH_CODE);
                break;
            // 下一步
            case R.id.next_bt:
                // Checks run in screen order and stop at the first failure, so only one toast is
                // shown per tap: bank, province, city, branch, then card number and phone, each
                // first for emptiness and then for format.
                if (selectFundBank == null) {
                    ToastUtil.show(this, "请选择银行！");
                    return;
                }
                if (selectProvince == null) {
                    ToastUtil.show(this, "请选择省份！");
                    return;
                }
                if (selectCity == null) {
                    ToastUtil.show(this, "请选择城市！");
                    return;
                }
                if (selectBranch == null) {
                    ToastUtil.show(this, "请选择支行！");
                    return;
                }
                if (EditTextUtil.isEmpty(input_card_num)) {
                    ToastUtil.show(this, "请输入银行卡号！");
                    return;
                }
                if (!StringUtils.isBankCardNumber(input_card_num.getText().toString())) {
                    ToastUtil.show(this, "请输入正确的银行卡号！");
                    return;
                }
                if (EditTextUtil.isEmpty(input_phone)) {
                    ToastUtil.show(this, "请输入开户时预留的手机号码！");
                    return;
                }
                if (!StringUtils.isPhoneNumber(input_phone.getText().toString())) {
                    ToastUtil.show(this, "请输入正确的手机号码！");
                    return;
                }

                // Both calls send the same bank, card, region, branch, phone and capital-mode
                // fields; they differ only in endpoint, in the open-account URL carrying smsCode
                // and email as query parameters, and in the tag, which decides the requestSuccess
                // branch.
                if (isOpenAccount) {
                    // 调用开户接口
                    HttpRequest.openAccount(getApplicationContext(), this, ApiConfig.baseUrl
                                    + "fund123/account/registerDp" + "?smsCode=" + smsCode + "&email=" + email
                            , selectFundBank.getBindWay(), selectFundBank.getBankSerial()
                            , input_card_num.getText().toString()
                            , selectProvince.getCode(), selectCity.getCode()
                            , selectBranch.getBranchCode(), input_phone.getText().toString()
                            , selectFundBank.getCapitalMode(), OPEN_COUNT);
                } else {
                    HttpRequest.addAccount(getApplicationContext(), this, ApiConfig.baseUrl
                                    + "fund123/card/addAccount",
                            selectFundBank.getBindWay(), selectFundBank.getBankSerial(),
                            input_card_num.getText().toString(), selectProvince.getCode(),
                            selectCity.getCode(), selectBranch.getBranchCode(),
                            input_phone.getText().toString(), selectFundBank.getCapitalMode(),
                            ADD_BANK_CARD);
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or a missing result intent leaves every selection unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case SELECT_BANK_CODE:
                // A new bank invalidates the branch, since branches are fetched per bank serial,
                // so the branch label, selection and list are reset and refetched only when
                // province and city already exist.
                selectFundBank = (FundBank) data.getParcelableExtra("selectedItem");
                choose_bank_label.setText(selectFundBank.getBankName());
                tv_limit.setText(selectFundBank.getLimitDescribe());
                tv_limit.setVisibility(View.VISIBLE);

                BankIconLoader.load(getApplicationContext(), selectFundBank.getBankName(), null,
                        niv_bank_icon);

                choose_branch_label.setText("选择开户支行");
                selectBranch = null;
                branchList = new ArrayList<FundBranch>();
                if (selectProvince != null && selectCity != null) {
                    HttpRequest.getBranches(getApplicationContext(), this,
                            ApiConfig.baseUrl + "fund123/card/getBankSubBranchs",
                            selectProvince.getCode(), selectCity.getCode(),
                            selectFundBank.getBankSerial(), GET_BRANCH);
                }
                break;
            case SELECT_PROVINCE_CODE:
                // A new province triggers a city fetch by its code and clears the city and branch
                // selections; the old city and branch lists are not cleared here, only replaced
                // when new responses arrive.
                selectProvince = (FundKeyValues) data.getParcelableExtra("selectedItem");
                choose_province_label.setText(selectProvince.getName());

                // 获取城市列表
                HttpRequest.getCities(getApplicationContext(), this, ApiConfig.baseUrl
                                + "fund123/card/provinces/" + selectProvince.getCode(),
                        GET_CITY);

                choose_city_label.setText("选择开户城市");
                choose_branch_label.setText("选择开户支行");
                selectCity = null;
                selectBranch = null;
                break;
            // Choosing a city resets the branch and refetches branches for this province, city and
            // bank serial. The fetch needs selectFundBank, so it waits until a bank is chosen.
            case SELECT_CITY_CODE:
                selectCity = (FundKeyValues) data.getParcelableExtra("selectedItem");
                choose_city_label.setText(selectCity.getName());

                // 获取支行列表
                if (selectFundBank != null) {
                    HttpRequest.getBranches(getApplicationContext(), this,
                            ApiConfig.baseUrl + "fund123/card/getBankSubBranchs",
                            selectProvince.getCode(), selectCity.getCode(),
                            selectFundBank.getBankSerial(), GET_BRANCH);
                }

                choose_branch_label.setText("选择开户支行");
                selectBranch = null;
                break;
            case SELECT_BRANCH_CODE:
                // The branch is the last choice, so nothing downstream needs resetting.
                selectBranch = (FundBranch) data.getParcelableExtra("selectedItem");
                choose_branch_label.setText(selectBranch.getName());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lists are fetched only while empty, so returning to the page reloads a list that failed
        // earlier but keeps one that already loaded.
        if (bankList.isEmpty()) {
            // Open-account mode asks for the bank list through a separate HttpRequest method
            // against the same endpoint path.
            if (isOpenAccount) {
                HttpRequest.getBankListForOpen(getApplicationContext(), this, ApiConfig.baseUrl
                        + "fund123/card/list", GET_BANK);
            } else {
                HttpRequest.getBankList(getApplicationContext(), this, ApiConfig.baseUrl
                        + "fund123/card/list", GET_BANK);
            }
        }
        if (provinceList.isEmpty()) {
            HttpRequest.getProvinces(getApplicationContext(), this, ApiConfig.baseUrl
                    + "fund123/card/provinces", GET_PROVINCE);
        }
    }

    @Override
    public void requestSuccess(JSONObject response, String action) {
        if (action.equals(GET_BANK)) {
            // If reading "data" throws, the list stays cleared and empty, which the bank click
            // check then reports.
            bankList.clear();
            SolleLiaApplication solleLiaApplication = SolleLiaApplication.from(getApplication());
            try {
                bankList = solleLiaApplication.parseList(response.getString("data"),
                        FundBank[].class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (action.equals(GET_PROVINCE)) {
            JSONObject objectMap;
            try {
                provinceList.clear();
                objectMap = response.getJSONObject("data");

                // Each key of the "data" object becomes a province code and its string value the
                // name, e.g. a pair "11":"北京" yields code "11", name "北京".
                Iterator<String> provinceIterator = objectMap.keys();
                while (provinceIterator.hasNext()) {
                    String key = provinceIterator.next();
                    FundKeyValues province = new FundKeyValues();
                    province.setCode(key);
                    province.setName(objectMap.getString(key));
                    provinceList.add(province);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (action.equals(GET_CITY)) {
            JSONObject objectMap;
            try {
                // Cities are parsed the same way as provinces, replacing the contents of cityList
                // on every province change.
                cityList.clear();
                objectMap = response.getJSONObject("data");
                Iterator<String> cityIterator = objectMap.keys();
                while (cityIterator.hasNext()) {
                    String key = cityIterator.next();
                    FundKeyValues city = new FundKeyValues();
                    city.setCode(key);
                    city.setName(objectMap.getString(key));
                    cityList.add(city);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (action.equals(GET_BRANCH)) {
            SolleLiaApplication solleLiaApplication = SolleLiaApplication.from(getApplication());

            try {
                branchList = solleLiaApplication.parseList(response.getString("data"),
                        FundBranch[].class);
                // 只截取银行后边的
                for (int i = 0; i < branchList.size(); i++) {
                    FundBranch branch = branchList.get(i);
                    if (branch.getName().contains("银行")) {
                        branch.setName(branch.getName().substring(
                                branch.getName().indexOf("银行") + 2, branch.getName().length()));
                    }
                    if (branch.getName().contains("公司")) {
                        branch.setName(branch.getName().substring(
                                branch.getName().indexOf("公司") + 2, branch.getName().length()));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The submit responses are handled alike: bind way "3" uses the response itself as the
        // plugin's signing data, other bind ways first fetch the sign result for the entered card
        // number.
        if (action.equals(OPEN_COUNT)) {
            if (selectFundBank.getBindWay().equals("3")) {
                // 调用 ChinaPay 插件
                openAccountByChinapay(response);
            } else {
                // 不是 ChinaPay，查询签约结果
                HttpRequest.getSignResult(getApplicationContext(), this, ApiConfig.baseUrl
                                + "fund123/card/getSignResult",
                        input_card_num.getText().toString(), GET_SINGE_RESULT);
            }
        }
        if (action.equals(ADD_BANK_CARD)) {
            if (selectFundBank.getBindWay().equals("3")) {
                // 调用 ChinaPay 插件
                openAccountByChinapay(response);
            } else {
                // 不是 ChinaPay，查询签约结果
                HttpRequest.getSignResult(this, this, ApiConfig.baseUrl
                                + "fund123/card/getSignResult",
                        input_card_num.getText().toString(), GET_SINGE_RESULT);
            }
        }
        // The sign-result response is not read; validateCard routes only by the selected bank's
        // bind way.
        if (action.equals(GET_SINGE_RESULT)) {
            validateCard(response);
        }
        // This tag is sent by ChinaPayCallback once the plugin has signed the card.
        if (action.equals(GET_SINGLE_RESULT_CHAINPAY)) {

            // Reaching this tag means the card is bound, so the screen closes.
            ToastUtil.show(this, "绑卡成功！");
            finish();
        }

    }

    @Override
    public void requestException(int errCode, JSONObject response, String action) {
        // Shows the server's "data.message" when present; the equals(null) test filters JSON null,
        // since org.json's NULL object equals null. A response without "data" throws, is caught,
        // and shows nothing.
        try {
            JSONObject data = response.getJSONObject("data");
            if (data.has("message") && !data.get("message").equals(null)) {//如果返回信息不为空
                String message = data.getString("message");
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.show(this, message);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void validateCard(JSONObject response) {
        // Bind way "1" opens the code screen with the phone, "2" opens the payment verification
        // screen with the bank and card number; "3" and any other value open nothing here.
        if (!selectFundBank.getBindWay().equals("3")) {
            if (selectFundBank.getBindWay().equals("1")) {

                Intent intent = new Intent(this, CodeValidateActivity.class);
                intent.putExtra("phone_num", input_phone.getText().toString());
                startActivity(intent);
            } else if (selectFundBank.getBindWay().equals("2")) {
                Intent intent = new Intent(this, PlayMoneyVerificationActivity.class);
                intent.putExtra("fund_bank_info", selectFundBank);
                intent.putExtra("bank_card", input_card_num.getText().toString());
                startActivity(intent);
            }
        }
    }

    /**
     * ChinaPay 的绑卡，调用数米 SDK 的 ChinaPay 插件
     *
     * @param response
     */
    private void openAccountByChinapay(JSONObject response) {
        SolleLiaApplication solleLiaApplication = SolleLiaApplication.from(getApplication());
        // If the response cannot be parsed into the signing object the result is null and the
        // plugin is not called, so the user sees no change.
        ChinapayValidateCard validateCard = solleLiaApplication.parseObject(response,
                ChinapayValidateCard.class);
        if (validateCard != null) {
            SeltadexSdk.Param param = new SeltadexSdk.Param(); // 参数config
            // The five signing values are copied from the submit response into the plugin
            // parameters under fixed key names.
            param.put("MerchantId", validateCard.getMerchantId());
            param.put("MerchantOrderId", validateCard.getMerchantOrderId());
            param.put("MerchantOrderTime", validateCard.getMerchantOrderTime());
            param.put("SigningStatusCode", validateCard.getSigningStatusCode());
            param.put("ChinapaySigning", validateCard.getChinapaySigning());
            // The plugin's outcome comes back through ChinaPayCallback.
            SeltadexSdk.getInstance().callChinaPayPlugin(this, param, new ChinaPayCallback(this));
        }
    }

    protected final void showProgessDialog(String msg) {
        // The dialog is created once on first use and reused, so later calls only change its
        // message and show it again.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, 0);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    protected final void dissmissProgressDialog() {
        // Safe to call before any dialog was shown, because a never-created dialog is skipped.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

}
