/*
 * Drives a bank-card form. The user picks a bank, province, city and branch, types a card number
 * and phone number, and then submits either a registration or an add-card request. Each pick opens
 * a SELECT screen from onClick and comes back through onResume. onResume records the pick, clears
 * the picks that depend on it and starts the request for the next list. Every network reply
 * arrives in onFinished, routed by an integer tag, which either fills a list array or moves on to
 * the next screen. When bindWay is "3", a signing step runs through the SDK plugin, and a
 * follow-up result query decides when the view pops itself.
 */
package com.sollelia.ui.TabSubViews;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.seltadex.sdk.v2.ISeltadexSdkCallback;
import com.seltadex.sdk.v2.SeltadexSdk;
import com.seltadex.sdk.v2.SeltadexSdkEnv;
import com.sollelia.activity.XSBaseAct;
import com.sollelia.ui.absTabSubView.AbsHomeSubView;
import com.sollelia.ui.baseView.AbsViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.AddCardByChinaPayApi;
import com.sollelia.util.Constants;
import com.sollelia.util.MyUtil;
import com.sollelia.bean.SeltadexSdkDataImpl;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.http.Header;

/**
 * Serves as its own web-request callback and as the click listener for the four picker buttons, so
 * every request below passes this together with a tag.
 */
public class BankCardVreificationSubView extends AbsHomeSubView implements WebRequestTask.WebRequestCallbackInfc, View.OnClickListener {
    /**
     * One selectable bank, as parsed from the "list" array in getBankListData. bindWay steers the
     * submit path: "3" takes the plugin-signing endpoints, while after a plain registration "1"
     * leads to phone-captcha entry and "2" to money-amount entry.
     */
    public class BankInfo {
        public String bankSerial;
        public String bankName;
        public String bindWay;
        public String limitDescribe;
        public String capitalMode;

        public BankInfo(String bankSerial, String bankName, String bindWay, String limitDescribe,String capitalMode) {
            this.bankSerial = bankSerial;
            this.bankName = bankName;
            this.bindWay = bindWay;
            this.limitDescribe = limitDescribe;
            this.capitalMode = capitalMode;
        }

        /**
         * Returns only bankName, so anything that renders a BankInfo as text shows just the bank's
         * name.
         */
        public String toString() {
            return bankName;
        }
    }

    /**
     * One province, city or branch entry. id is the code sent back in later requests, and name is
     * the display text, which toString returns.
     */
    public static class IdAndName {
        public IdAndName(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String id;
        public String name;

        public String toString() {
            return name;
        }
    }

    private Button bankAccountSpinner;
    private Button bankProvinceSpinner;
    private Button bankCitySpinner;
    private Button bankBranchSpinner;
    private EditText cardNumber;
    private EditText phoneNumber;
    private Button nextButton;
    /**
     * bank holds the whole loaded list and bankInfo the chosen entry. onResume requests the list
     * only while bank is null or empty, so once it has loaded it is not fetched again.
     */
    private BankInfo[] bank;
    private BankInfo bankInfo;
    private IdAndName[] provinces;
    private IdAndName[] citys;
    private IdAndName[] branchs;
    /**
     * Current picks. Each is reset to null whenever a pick above it changes, so a non-null city
     * always belongs to the current province and a non-null branch to the current city.
     */
    private IdAndName proIdAndName;
    private IdAndName cityIdAndName;
    private IdAndName branchIdAndName;

    private View mView;

    /**
     * Request tags are passed to NetServiceManager and handed back to onFinished. The first four
     * are matched there by the literal values 0 to 3, so renumbering them would misroute the list
     * replies.
     */
    private int getBankListTag = 0;
    private int getProvinceList = 1;
    private int getCityList = 2;
    private int getBankBranchList = 3;
    private static final int registerDp = 4;
    private static final int addCount = 5;
    private final int registerDpByChinaPay = 6;
    private final int addAccountByChinaPay = 7;
    private final int getSignResultAccount = 8;
    private final int addAccountResult = 10;
    private final int getSignResultDp = 11;

    /**
     * Used only around the direct HTTP call made through addCardByChinaPayApi. initView makes it
     * non-cancelable, so only dissmissProgressDialog closes it.
     */
    private ProgressDialog progressDialog;
    private AddCardByChinaPayApi addCardByChinaPayApi;

    private LinearLayout inputRound1;
    private LinearLayout inputRound2;
    private TextView bankNotice;

    /**
     * Read from the is_add_card attribute. It switches both the bank-list request and the submit
     * requests between the add-card and registration endpoints.
     */
    private boolean isAddCard = false;
    /**
     * Set once a success reply has popped the view, so a second success reply in the same flow
     * pops nothing more.
     */
    private boolean isPopView = false;
    private String veriCode;
    private String email;
    /**
     * Records which picker was opened last ("bank", "province", "city" or "branch"), so onResume
     * can tell what select_result holds. It stays null until the first picker tap, and while it is
     * null any selection result is ignored.
     */
    private String selectType = null;

    /**
     * The whole view is built at construction time. initView runs after super because it reads
     * attributes from currentController.
     */
    public BankCardVreificationSubView(AbsViewController c, TabSubViewEnum subEnumValue) {
        super(c, subEnumValue);
        isPopView = false;
        initView();
    }

    @Override
    public String getTitle() {
        return "银行卡验证";
    }

    @Override
    public void loadView() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onResume() {
        // The tab bar is hidden every time this screen is shown.
        ctx.hideTabBar();

        // Reads whatever object the controller holds under select_result. selectType, set by
        // onClick before the SELECT screen is pushed, decides which level that object fills.
        Object selectResult = currentController.getAtribute("select_result");
        if (selectResult != null && selectType != null) {
            // Choosing a bank restarts the cascade. It requests provinces and clears the province,
            // city and branch labels and picks, so lower picks left over from another bank cannot
            // be submitted.
            if (selectResult instanceof BankInfo && selectType.equals("bank")) {
                bankInfo = (BankInfo) selectResult;
                bankAccountSpinner.setText(bankInfo.bankName);

                // A null or empty limitDescribe leaves whatever notice text was already shown.
                if (!TextUtils.isEmpty(bankInfo.limitDescribe)) {
                    bankNotice.setText(bankInfo.limitDescribe);
                }

                NetServiceManager.getProvincesTask(ctx, true, false, "正在获取省份列表...", this, getProvinceList);

                bankProvinceSpinner.setText("请选择省份");
                bankCitySpinner.setText("请选择城市");
                bankBranchSpinner.setText("请选择支行");
                proIdAndName = null;
                cityIdAndName = null;
                branchIdAndName = null;
            }
            // Province, city and branch results all arrive as IdAndName, so only selectType tells
            // them apart.
            if (selectResult instanceof IdAndName) {
                // 省份
                if (selectType.equals("province")) {
                    proIdAndName = (IdAndName) selectResult;
                    bankProvinceSpinner.setText(proIdAndName.name);
                    // Cities are requested with the new province's id. The city and branch picks
                    // are cleared because they belonged to the previous province.
                    NetServiceManager.getCitiesTask(ctx, true, false, "正在获取城市列表...", this, proIdAndName.id, getCityList);

                    bankCitySpinner.setText("请选择城市");
                    bankBranchSpinner.setText("请选择支行");
                    cityIdAndName = null;
                    branchIdAndName = null;
                }

                // 城市
                if (selectType.equals("city")) {
                    cityIdAndName = (IdAndName) selectResult;
                    bankCitySpinner.setText(cityIdAndName.name);
                    // The branch list depends on three earlier picks: the province id, the city id
                    // and the chosen bank's bankSerial, so all of them must be set by this point.
                    NetServiceManager.getBankSubbranchsTask(ctx, true, false, "正在获取支行列表...", this, proIdAndName.id, cityIdAndName.id, bankInfo.bankSerial, getBankBranchList);
                    bankBranchSpinner.setText("请选择支行");
                    branchIdAndName = null;
                }

                // 支行
                if (selectType.equals("branch")) {
                    // Branch is the last level, so no further request follows.
                    branchIdAndName = (IdAndName) selectResult;
                    bankBranchSpinner.setText(branchIdAndName.name);
                }
            }
        }


        // 获取银行卡列表
        if (Constants.testData) {
            // With Constants.testData on, the bank list is parsed from the availBankCards.txt
            // asset on every resume instead of being fetched.
            getBankListData(MyUtil.getTextJsonObject(getActContext(), "availBankCards.txt"));
        } else {
            // Registration mode uses getBankListTask with "1", and add-card mode uses
            // availBindBankCards. Both are skipped once bank has entries, and both replies carry
            // getBankListTag, so getBankListData parses either one.
            if (!isAddCard) {
                if (bank == null || bank.length == 0) {
                    NetServiceManager.getBankListTask(ctx, true, false, "正在获取银行列表...", this, getBankListTag, "1");
                }
            } else {
                if (bank == null || bank.length == 0) {
                    NetServiceManager.availBindBankCards(ctx, true, false, "正在获取银行列表...", this, getBankListTag);
                }
            }
        }
        // super.onResume runs last, after this screen's own state has been updated.
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard when leaving. The card field's window token stands for the
        // window of the whole form.
        ctx.im.hideSoftInputFromWindow(cardNumber.getWindowToken(), 0);
    }

    @Override
    public View.OnClickListener getLeftListener() {
        return new View.OnClickListener() {
            public void onClick(View v) {
                // The back button pops this view without clearing anything the user entered.
                currentController.popView();
            }
        };
    }

    @Override
    public void initView() {
        Object object = currentController.getAtribute("is_add_card");
        currentController.setAtribute("currentController", true);
        isPopView = false;

        // When the attribute is absent, isAddCard stays false, which means registration mode.
        if (object != null) {
            isAddCard = (Boolean) object;
        }

        // 初始化数米
        initSeltadexSdk();

        // Sends the direct HTTP request used when an add-card reply comes back with BindWay "3".
        addCardByChinaPayApi = new AddCardByChinaPayApi(ctx);

        // Theme 0 uses the default dialog style. Non-cancelable means the back key cannot close it
        // while a request is pending.
        progressDialog = new ProgressDialog(ctx, 0);
        progressDialog.setCancelable(false);

        // The bank, province, city and branch buttons share this object's onClick, while the next
        // button gets its own listener below.
        mView = View.inflate(ctx, R.layout.bank_card_vreification, null);
        nextButton = (Button) mView.findViewById(R.id.next_button);

        bankAccountSpinner = (Button) mView.findViewById(R.id.bank_account);
        bankAccountSpinner.setOnClickListener(this);
        bankProvinceSpinner = (Button) mView.findViewById(R.id.bank_province);
        bankProvinceSpinner.setOnClickListener(this);
        bankCitySpinner = (Button) mView.findViewById(R.id.bank_city);
        bankCitySpinner.setOnClickListener(this);

        inputRound1 = (LinearLayout) mView.findViewById(R.id.input_round1);
        inputRound2 = (LinearLayout) mView.findViewById(R.id.input_round2);

        bankBranchSpinner = (Button) mView.findViewById(R.id.bank_branch);
        bankBranchSpinner.setOnClickListener(this);

        cardNumber = (EditText) mView.findViewById(R.id.card_number_input);
        phoneNumber = (EditText) mView.findViewById(R.id.phone_number);
        bankNotice = (TextView) mView.findViewById(R.id.bank_notice);
        // Swaps the background of the card field's container between the focused and normal
        // drawables. The phone field gets the same treatment through inputRound2.
        cardNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (inputRound1 != null) {
                    if (hasFocus) {
                        inputRound1.setBackgroundResource(R.drawable.input_focus);

                    } else {
                        inputRound1.setBackgroundResource(R.drawable.input_normal);
                    }
                }
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Checks run in a fixed order and stop at the first failure, showing one toast:
                // bank, province, card filled, city, branch, card format, phone filled, phone
                // format. The card's emptiness is checked before the city, but its format only
                // after the branch.
                if (bankInfo == null) {
                    Toast.makeText(ctx, "请选择开户银行！", Toast.LENGTH_SHORT).show();
                } else if (proIdAndName == null) {
                    Toast.makeText(ctx, "请选择开户银行省份！", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(cardNumber.getText().toString())) {
                    Toast.makeText(ctx, "请填写银行卡号！", Toast.LENGTH_SHORT).show();
                } else if (cityIdAndName == null) {
                    Toast.makeText(ctx, "请选择开户银行城市！", Toast.LENGTH_SHORT).show();
                } else if (branchIdAndName == null) {
                    Toast.makeText(ctx, "请选择开户银行支行！", Toast.LENGTH_SHORT).show();
                } else if (!StringUtil.checkBankCard(cardNumber.getText().toString().trim())) {
                    Toast.makeText(ctx, "请输入正确的银行卡号！", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(phoneNumber.getText().toString())) {
                    Toast.makeText(ctx, "请填写手机号！", Toast.LENGTH_SHORT).show();
                } else if (!StringUtil.isPhoneNm(phoneNumber.getText().toString())) {
                    Toast.makeText(ctx, "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
                } else {
                    // There are four submit paths. isAddCard picks registration or add-card, and
                    // bindWay "3" picks the plugin-signing endpoint. Each reply returns to
                    // onFinished under its own tag.
                    if (!isAddCard) {
                        // Registration needs the verification code and email stored under these
                        // controller keys. Both are trimmed below, so both must be present before
                        // submitting.
                        veriCode = (String) currentController.getAtribute("FundsEstablishAccountVeriCode");
                        email = (String) currentController.getAtribute("FundsEstablishAccountEmail");

                        // bindWay "3" goes to registerDpByChinaPay, whose reply carries
                        // chinapayData for the plugin. Any other bind way goes through registerDp,
                        // which sends the bank's own bindWay.
                        if (bankInfo.bindWay.equals("3")) {
                            NetServiceManager.registerDpByChinaPay(ctx, true, false, "正在处理...", BankCardVreificationSubView.this, registerDpByChinaPay,
                                    "3",
                                    bankInfo.bankSerial.trim(),
                                    proIdAndName.id,
                                    cityIdAndName.id,
                                    branchIdAndName.id,
                                    phoneNumber.getText().toString().trim(),
                                    bankInfo.capitalMode.trim(),
                                    "2",
                                    email,
                                    cardNumber.getText().toString(),
                                    veriCode.trim()
                            );
                        } else {
                            NetServiceManager.registerDp(ctx, true, false, "正在处理...", BankCardVreificationSubView.this, registerDp,
                                    bankInfo.bindWay.trim(),
                                    bankInfo.bankSerial.trim(),
                                    cardNumber.getText().toString().trim(),
                                    proIdAndName.id.trim(),
                                    cityIdAndName.id.trim(),
                                    branchIdAndName.id.trim(),
                                    phoneNumber.getText().toString().trim(),
                                    email.trim(),
                                    bankInfo.capitalMode.trim(),
                                    "2",
                                    veriCode.trim()
                            );
                        }

                    } else {
                        // The add-card plugin path sends only the bank, location and card fields.
                        // addAccount also sends capitalMode and the phone number.
                        if (bankInfo.bindWay.equals("3")) {
                            NetServiceManager.addAccountByChinaPay(ctx, true, false, "正在处理....", BankCardVreificationSubView.this, addAccountByChinaPay,
                                    "3",
                                    bankInfo.bankSerial.trim(),
                                    proIdAndName.id,
                                    cityIdAndName.id.trim(),
                                    branchIdAndName.id.trim(),
                                    cardNumber.getText().toString().trim()
                            );
                        } else {
                            NetServiceManager.addAccount(ctx, true, false, "正在处理...", BankCardVreificationSubView.this, addCount,
                                    bankInfo.bindWay.trim(),
                                    bankInfo.bankSerial.trim(),
                                    cardNumber.getText().toString().trim(),
                                    proIdAndName.id.trim(),
                                    cityIdAndName.id.trim(),
                                    branchIdAndName.id.trim(),
                                    bankInfo.capitalMode.trim(),
                                    phoneNumber.getText().toString().trim(),
                                    "2");

                        }
                    }
                }
            }
        });

        // Same focus styling as the card field, applied to the phone field's container.
        phoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (inputRound2 != null) {
                    if (hasFocus) {
                        inputRound2.setBackgroundResource(R.drawable.input_focus);

                    } else {
                        inputRound2.setBackgroundResource(R.drawable.input_normal);
                    }
                }
            }
        });

        // 注册view
        ctx.registerView(mView, selfSubViewEnumValue);
    }

    @Override
    public XSBaseAct getActContext() {
        // The context is taken from the controller each time rather than stored here.
        return currentController.getContext();
    }

    @Override
    public void onPreExecute(WebRequestTask wtk) {

    }

    @Override
    public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
        // Dispatches on the tag given when the request was started. A tag with no case is ignored.
        switch (tag) {
            // Cases 0 to 3 only store the bank, provinces, citys or branchs array and open no
            // picker, so the user taps the button again once the data has arrived.
            case 0:
                getBankListData(result);
                break;
            case 1: // 获取支持银行国地列表
                getProvienceListData(result);
                break;
            case 2:
                getCityListData(result);
                break;
            case 3:
                getBankBranchListData(result);
                break;
            case registerDp:
                // After a plain registration, the bank's own bindWay picks the next screen. "1"
                // goes to phone-captcha entry and keeps the phone number for it, and "2" goes to
                // money-amount entry with the card registered. Any other value leaves the user here.
                if (this.bankInfo != null) {
                    if ("1".equals(this.bankInfo.bindWay)) {
                        currentController.setAtribute("bankCard_no", phoneNumber.getText().toString());
                        currentController.pushView(TabSubViewEnum.INPUTPHONECAPTCHA);
                    } else if ("2".equals(this.bankInfo.bindWay)) {
                        currentController.setAtribute("verifyBankcardAttribute", result.result);
                        currentController.pushView(TabSubViewEnum.INPUTMONEY);
                    }
                }
                break;
            // Here the next step follows the BindWay in the reply, not the bank's own field. "1"
            // goes to phone captcha with the phone stored as bankCard_no. "2" goes to money entry
            // with the whole reply stored. "3" starts a direct signing request.
            case addCount:
                if (result.result != null) {
                    String bindWay = result.result.getString("BindWay");
                    if (bindWay.equals("1")) {//短信
                        currentController.setAtribute("bankCard_no", phoneNumber.getText().toString());
                        currentController.pushView(TabSubViewEnum.INPUTPHONECAPTCHA);
                    } else if (bindWay.equals("2")) {//打款
                        currentController.setAtribute("verifyBankcardAttribute", result.result);
                        currentController.pushView(TabSubViewEnum.INPUTMONEY);
                    } else if (bindWay.equals("3")) {//中国银联
                        // Request parameters are built from the current picks and the trimmed card
                        // number, the same set that addNewBankCardByChinaPay sends.
                        Map<String, String> param = new HashMap<String, String>();
                        String bankCard = cardNumber.getText().toString().trim();
                        param.put("bankCard", bankCard);
                        param.put("bankSerial", bankInfo.bankSerial);
                        param.put("bindWay", "3");
                        param.put("provinceCode", proIdAndName.id);
                        param.put("cityCode", cityIdAndName.id);
                        param.put("bankBranchCode", branchIdAndName.id);
                        // The progress dialog is shown right after the request is queued, and both
                        // callbacks dismiss it.
                        addCardByChinaPayApi.get(param, new AsyncHttpResponseHandler() {

                            @SuppressLint("ShowToast")
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                super.onSuccess(statusCode, headers, responseBody);
                                dissmissProgressDialog();

                                try {
                                    // The body is parsed as JSON, and its five signing fields are
                                    // handed unchanged to callChinaPayPlugin as SDK parameters.
                                    String result = new String(responseBody);
                                    JSONObject obj = JSONObject.parseObject(result);
                                    SeltadexSdk.Param param = new SeltadexSdk.Param();
                                    param.put("MerchantId", obj.getString("MerchantId"));
                                    param.put("MerchantOrderId", obj.getString("MerchantOrderId"));
                                    param.put("MerchantOrderTime", obj.getString("MerchantOrderTime"));
                                    param.put("SigningStatusCode", obj.getString("SigningStatusCode"));
                                    param.put("ChinapaySigning", obj.getString("ChinapaySigning"));
                                    SeltadexSdk.getInstance().callChinaPayPlugin(ctx, param, new ISeltadexSdkCallback() {

                                        @Override
                                        public void onCallBack(String jsonString) {
                                            Toast.makeText(ctx, jsonString, 1000);

                                            // A plugin "code" of "0000" counts as success and
                                            // triggers the addAccountResult query with the card
                                            // number. Any other code shows the plugin's message
                                            // and ends the flow.
                                            JSONObject obj = JSONObject.parseObject(jsonString);
                                            if (!obj.getString("code").equals("0000")) {
                                                MyUtil.showSpecToast(ctx, "数米插件返回：" + obj.getString("message"));
                                            } else {
                                                // 查询结果
                                                NetServiceManager.addAccountResult(ctx, true, false, "正在检查绑定结果...", BankCardVreificationSubView.this, addAccountResult,
                                                        cardNumber.getText().toString().trim()
                                                );
                                            }

                                        }
                                    });
                                } catch (Exception e) {
                                    // A parse or SDK error only closes the dialog and shows no
                                    // message.
                                    dissmissProgressDialog();
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] error, Throwable arg3) {
                                super.onFailure(statusCode, headers, error, arg3);
                                dissmissProgressDialog();
                                // On failure, shows the response body when there is one, otherwise
                                // a connection-failure message.
                                Toast.makeText(ctx, error != null ? new String(error) : "网络连接失败", 1000).show();
                            }
                        });
                        showProgessDialog("正在验证银行卡信息");
                    }
                }
                break;
            // Both plugin endpoints return signing data under chinapayData with lower-camel keys.
            // These are renamed to the capitalised names the plugin call receives. A reply without
            // chinapayData does nothing further.
            case registerDpByChinaPay:
            case addAccountByChinaPay:
                if (result.result != null) {
                    JSONObject obj = result.result.getJSONObject("chinapayData");
                    if (obj != null) {
                        SeltadexSdk.Param param = new SeltadexSdk.Param();
                        param.put("MerchantId", obj.getString("merchantId"));
                        param.put("MerchantOrderId", obj.getString("merchantOrderId"));
                        param.put("MerchantOrderTime", obj.getString("merchantOrderTime"));
                        param.put("SigningStatusCode", obj.getString("signingStatusCode"));
                        param.put("ChinapaySigning", obj.getString("chinapaySigning"));
                        SeltadexSdk.getInstance().callChinaPayPlugin(ctx, param, new ISeltadexSdkCallback() {

                            @Override
                            public void onCallBack(String jsonString) {
                                Toast.makeText(ctx, jsonString, 1000);

                                JSONObject obj = JSONObject.parseObject(jsonString);
                                if (!obj.getString("code").equals("0000")) {
                                    MyUtil.showSpecToast(ctx, "数米插件返回：" + obj.getString("message"));
                                } else {
                                    // 查询结果
                                    if (!TextUtils.isEmpty(cardNumber.getText().toString())) {
                                        // The outer tag, captured by the callback, decides which
                                        // follow-up tag the sign-result query carries, and so
                                        // whether one screen or two are popped afterwards.
                                        if (tag == addAccountByChinaPay) {
                                            NetServiceManager.getSignResult(ctx, true, false, "正在努力加载数据...", BankCardVreificationSubView.this, getSignResultAccount,
                                                    cardNumber.getText().toString().trim()
                                            );
                                        }

                                        if (tag == registerDpByChinaPay) {
                                            NetServiceManager.getSignResult(ctx, true, false, "正在努力加载数据...", BankCardVreificationSubView.this, getSignResultDp,
                                                    cardNumber.getText().toString().trim()
                                            );
                                        }
                                    }
                                }
                            }
                        });
                    }
                }
                break;
            // A successful add-card signing pops only this view.
            case getSignResultAccount:
                if (!isPopView) {
                    MyUtil.showSpecToast(ctx, "认证成功！");
                    currentController.popView();
                    isPopView = true;
                }
                break;
            // A bind result reached through the direct-request path also pops only this view.
            case addAccountResult:
                if (!isPopView) {
                    MyUtil.showSpecToast(ctx, "绑卡成功！");
                    currentController.popView();
                    isPopView = true;
                }
                break;
            // A registration signing pops twice, removing this view and the screen beneath it.
            case getSignResultDp:
                if (!isPopView) {
                    MyUtil.showSpecToast(ctx, "认证成功！");
                    currentController.popView();
                    currentController.popView();
                    isPopView = true;
                }
                break;
        }
    }

    @Override
    public void onException(WebRequestTask wtk, WebException e, int tag) {

        // Only the WebException message is shown, and tags are not told apart. Any failed request
        // leaves the picks and fields as they were.
        String errorMSG = e.msg;
        if (errorMSG != null) {
            Toast.makeText(ctx, errorMSG, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

    }

    @Override
    public void onCanceled(WebRequestTask wtk, int tag) {

    }

    @Override
    public void handleResult(WebRequestTask wtk, Object o, int tag) {

    }

    @Override
    public WebRequestTask.WebRequestCallbackInfc getCallback() {
        // Returns null. The requests above pass this view directly as their callback.
        return null;
    }

    /**
     * Replaces bank with a new array sized to "list", kept in server order. For example, three
     * objects give a bank array of length 3. A null result keeps the previous list.
     */
    public void getBankListData(WebResponse r) {
        if (r.result != null) {
            JSONArray array = (JSONArray) r.result.get("list");
            this.bank = new BankInfo[array.size()];
            for (int i = 0; i < array.size(); i++) {
                JSONObject o = (JSONObject) array.get(i);
                this.bank[i] = new BankInfo(
                        o.getString("BankSerial"),
                        o.getString("BankName"),
                        o.getString("BindWay"),
                        o.getString("LimitDescribe"),
                        o.getString("CapitalMode")
                );
            }
        }
    }

    /**
     * The reply is a flat object mapping code to name. Each key becomes id and its string value
     * becomes name, so {"11":"X"} gives IdAndName("11","X"). The array order is whatever the key
     * set iterates.
     */
    public void getProvienceListData(WebResponse result) {
        if (result.result != null) {
            JSONObject object = result.result;
            Set<String> set = object.keySet();
            Iterator<String> iterator = set.iterator();

            this.provinces = new IdAndName[set.size()];

            int i = 0;
            while (iterator.hasNext()) {
                String key = iterator.next();
                this.provinces[i] = new IdAndName(key, object.getString(key));
                i++;

            }
        }
    }

    /**
     * Parses the same code-to-name shape as the provinces and fills citys the same way.
     */
    public void getCityListData(WebResponse result) {
        if (result.result != null) {
            JSONObject object = result.result;
            Set<String> set = object.keySet();
            Iterator<String> iterator = set.iterator();

            this.citys = new IdAndName[set.size()];

            int i = 0;
            while (iterator.hasNext()) {
                String key = iterator.next();
                this.citys[i] = new IdAndName(key, object.getString(key));
                i++;
            }
        }
    }

    /**
     * Branch names are shortened for display. The text up to the first "银行" is dropped and
     * "股份有限公司" is removed. For example, "A银行B支行" becomes "B支行". A name ending in "银行" becomes
     * empty, because the -1 limit keeps the trailing empty part.
     */
    public void getBankBranchListData(WebResponse result) {
        if (result.result != null) {
            JSONArray array = result.result.getJSONArray("list");
            this.branchs = new IdAndName[array.size()];
            for (int i = 0; i < array.size(); i++) {
                JSONObject o = (JSONObject) array.get(i);

                String bankName = o.getString("Name");
                if (bankName != null && bankName.contains("银行")) {
                    bankName = bankName.split("银行", -1)[1];
                }
                if (bankName != null && bankName.contains("股份有限公司")) {
                    bankName = bankName.replace("股份有限公司", "");
                }

                // BranchCode becomes the id that the submit requests send.
                this.branchs[i] = new IdAndName(o.getString("BranchCode"), bankName);
            }
        }
    }

    /**
     * 显示进度条对话框
     */
    protected final void showProgessDialog(String content) {
        // The message is replaced each time the dialog is shown, so one dialog serves every call.
        progressDialog.setMessage(content);
        progressDialog.show();
    }

    /**
     * 关闭进度条对话框
     */
    protected final void dissmissProgressDialog() {
        // Both callbacks of the direct request call this.
        progressDialog.dismiss();
    }

    /**
     * Sends the same direct signing request as the add-card "3" case, but parses the response with
     * org.json. Its getString throws on a missing key, which is caught and shown as a toast. The
     * plugin's reply is only shown, with no result query following.
     */
    private void addNewBankCardByChinaPay(String bankCard, String bankSerial, String bindWay, String provinceCode, String cityCode, String bankBranchCode) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("bankCard", bankCard);
        param.put("bankSerial", bankSerial);
        param.put("bindWay", bindWay);
        param.put("provinceCode", provinceCode);
        param.put("cityCode", cityCode);
        param.put("bankBranchCode", bankBranchCode);
        addCardByChinaPayApi.get(param, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                dissmissProgressDialog();
                try {
                    String result = new String(responseBody);
                    org.json.JSONObject obj = new org.json.JSONObject(result);
                    SeltadexSdk.Param param = new SeltadexSdk.Param();
                    param.put("MerchantId", obj.getString("MerchantId"));
                    param.put("MerchantOrderId", obj.getString("MerchantOrderId"));
                    param.put("MerchantOrderTime", obj.getString("MerchantOrderTime"));
                    param.put("SigningStatusCode", obj.getString("SigningStatusCode"));
                    param.put("ChinapaySigning", obj.getString("ChinapaySigning"));
                    SeltadexSdk.getInstance().callChinaPayPlugin(ctx, param, new ISeltadexSdkCallback() {

                        @Override
                        public void onCallBack(String jsonString) {
                            MyUtil.showSpecToast(ctx, jsonString);
                        }
                    });
                } catch (Exception e) {
                    MyUtil.showSpecToast(ctx, e.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] error, Throwable arg3) {
                super.onFailure(statusCode, headers, error, arg3);
                dissmissProgressDialog();
                String msg = new String(error);
                MyUtil.showSpecToast(ctx, msg);
            }
        });
        showProgessDialog("正在验证银行卡信息");
    }

    // 数米 SDK 初始化
    private void initSeltadexSdk() {
        // for release version
        SeltadexSdk.getInstance().setEnviroment(SeltadexSdkEnv.ONLINE);
        // The environment is set before init, and the data provider is set after it. initView runs
        // this before any plugin call can be reached.
        SeltadexSdk.getInstance().init(ctx.getApplication());
        SeltadexSdk.getInstance().setSeltadexSdkData(new SeltadexSdkDataImpl());
    }

    @Override
    public void onClick(View v) {
        // Picker taps form a cascade. Bank always opens, province needs a bank, city needs a
        // province and branch needs a city. A missing upper pick shows a toast and opens nothing.
        int id = v.getId();
        if (id == R.id.bank_account) {
            selectType = "bank";
            // selectType is set before the empty check, so a tap before the list arrives shows
            // nothing but still records which picker was tapped.
            if (bank == null || bank.length == 0) {
                return;
            }

            // The SELECT screen receives its items and title through the data and title
            // attributes.
            currentController.setAtribute("data", bank);
            currentController.setAtribute("title", "选择银行");
            currentController.pushView(TabSubViewEnum.SELECT);
            return;
        }

        if (bankInfo == null) {
            MyUtil.showSpecToast(ctx, "请选择银行！");
            return;
        }

        if (id == R.id.bank_province) {
            selectType = "province";
            if (provinces == null || provinces.length == 0) {
                return;
            }
            currentController.setAtribute("data", provinces);
            currentController.setAtribute("title", "选择省份");
            currentController.pushView(TabSubViewEnum.SELECT);
            return;
        }

        if (proIdAndName == null) {
            MyUtil.showSpecToast(ctx, "请选择省份！");
            return;
        }

        if (id == R.id.bank_city) {
            selectType = "city";
            if (citys == null || citys.length == 0) {
                return;
            }
            currentController.setAtribute("data", citys);
            currentController.setAtribute("title", "选择城市");
            currentController.pushView(TabSubViewEnum.SELECT);
            return;
        }

        if (cityIdAndName == null) {
            MyUtil.showSpecToast(ctx, "请选择城市！");
            return;
        }

        if (id == R.id.bank_branch) {
            selectType = "branch";
            if (branchs == null || branchs.length == 0) {
                return;
            }
            currentController.setAtribute("data", branchs);
            currentController.setAtribute("title", "选择支行");
            currentController.pushView(TabSubViewEnum.SELECT);
        }

    }
}
