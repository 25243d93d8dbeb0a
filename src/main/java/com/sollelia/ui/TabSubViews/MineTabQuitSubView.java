/*
 * Shows the withdrawal-to-bank-card form. The user picks a bank, province and city, types a card
 * number and a branch name, and confirms to submit a deposit request. Each time the view resumes
 * it requests the user's deposit info, and that reply fills the available amount, the real-name
 * text and the bank list; province and city lists come from a local SQLite file of places. Picking
 * works by pushing a shared SELECT view: onClick stores the options and a selectType, and onResume
 * reads the picked "select_result" back. Integer tags tell the two network replies apart in the
 * shared callbacks.
 */
package com.sollelia.ui.TabSubViews;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.domain.model.DepositModel;
import com.sollelia.ui.absTabSubView.AbsMineSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

/**
 * 用户提现界面
 */
public class MineTabQuitSubView extends AbsMineSubView implements WebRequestTask.WebRequestCallbackInfc, View.OnClickListener {
    private static final long serialVersionUID = 5340679588196345482L;
    /**
     * Server id of the chosen bank, found by name in arrayList when a bank is picked; while it is
     * null or empty, submission is refused and the province and city pickers only show a toast.
     */
    protected String bankId;
    private JSONArray banksArray;
    private TextView quitAmount, mRealnameAndId;
    private EditText cardNumber, cardBank;
    protected String provinceName = "北京", cityName = "北京市";
    /**
     * Tags 0 and 1 are passed with each request and compared in onFinished and onException to tell
     * which reply arrived.
     */
    private int obtainUserDepositInfoTag = 0;
    protected int depositTag = 1;
    private Button mBanks, mProvinces, mCitys;
    protected Cursor cursorCity;
    private Cursor cursorProvince;
    /**
     * Read-only handle to the local place database, opened in initView only when the file exists;
     * onResume reuses it for city queries.
     */
    private SQLiteDatabase openDatabase;
    private JSONObject currenPlanData;
    /**
     * Provinces are loaded once in initView; citys holds the cities of the currently chosen
     * province; each array is handed to the SELECT view as its data.
     */
    private BankCardVreificationSubView.IdAndName[] provinces, citys;
    /**
     * Current choices: province is set from the picker, and city is cleared whenever the province
     * changes.
     */
    private BankCardVreificationSubView.IdAndName province, city;
    /**
     * Which picker was opened last ("bank", "province" or "city"), so onResume knows how to read
     * the returned "select_result"; it stays null until a picker is opened.
     */
    private String selectType;
    /**
     * Banks from the last deposit-info reply as id/name pairs, rebuilt on each reply; used to fill
     * the bank picker and to map the picked name back to bankId.
     */
    private ArrayList<BankCardVreificationSubView.IdAndName> arrayList = new ArrayList<>();

    public MineTabQuitSubView(AbsTabViewController absTabViewController, TabSubViewEnum sybject) {
        super(absTabViewController, sybject);
    }


    @Override
    public void initView() {
        currentLayoutView = currentInflater.inflate(R.layout.view_quit, null);

        quitAmount = (TextView) currentLayoutView.findViewById(R.id.tv_amount);
        mRealnameAndId = (TextView) currentLayoutView.findViewById(R.id.tv_realname_and_id);
        TextView mRealname = (TextView) currentLayoutView.findViewById(R.id.tv_realname);
        TextView mIdCardNumber = (TextView) currentLayoutView.findViewById(R.id.tv_id);
        cardNumber = (EditText) currentLayoutView.findViewById(R.id.et_card_number);
        cardBank = (EditText) currentLayoutView.findViewById(R.id.et_card_bank);
        currentLayoutView.findViewById(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                handleEvent(v);
            }
        });

        // 银行
        mBanks = (Button) currentLayoutView.findViewById(R.id.spinner_banks);
        mBanks.setOnClickListener(this);
        mProvinces = (Button) currentLayoutView
                .findViewById(R.id.spinner_provinces);
        mProvinces.setOnClickListener(this);
        mCitys = (Button) currentLayoutView.findViewById(R.id.spinner_citys);
        mCitys.setOnClickListener(this);

        // Provinces load only if the place database file exists; otherwise provinces stays null
        // and the province button returns without opening a picker.
        File file = new File("data/data/com.sollelia.sollelia/files/city.db");
        if (file.exists()) {
            openDatabase = SQLiteDatabase.openDatabase("data/data/com.sollelia.sollelia/files/city.db", null, SQLiteDatabase.OPEN_READONLY);
            // 省份
            cursorProvince = openDatabase.rawQuery("select Id as _id, Name from Province", new String[]{});

            // Array sized from the cursor's row count; each row is read as column 0 for the id and
            // column 1 for the name.
            BankCardVreificationSubView.IdAndName[] mProvincesIdAndNames = new BankCardVreificationSubView.IdAndName[cursorProvince.getCount()];
            int i = 0;
            while (cursorProvince.moveToNext()) {
                mProvincesIdAndNames[i] = new BankCardVreificationSubView.IdAndName(cursorProvince.getString(0),
                        cursorProvince.getString(1));
                i++;
            }
            provinces = mProvincesIdAndNames;
        }
        // 卡号每4位插入一个空格
        cardNumber.addTextChangedListener(new TextWatcher() {
            private char[] tempChar;
            int beforeTextLength = 0;
            int onTextLength = 0;
            boolean isChanged = false;
            int location = 0;// 记录光标的位置
            private StringBuffer buffer = new StringBuffer();
            // Count of spaces in the text before the edit, compared after reformatting to decide
            // how far the cursor must shift.
            int konggeNumberB = 0;

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {


                onTextLength = arg0.length();
                buffer.append(arg0.toString());
                // A reformat is requested only when the length changed and exceeds 3 characters.
                // The isChanged check also absorbs the nested callback that setText in
                // afterTextChanged triggers: that call sees isChanged still true, resets it and
                // returns, so the reformat does not loop.
                if (onTextLength == beforeTextLength || onTextLength <= 3
                        || isChanged) {
                    isChanged = false;
                    return;
                }
                isChanged = true;
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

                // The buffer is emptied here so that onTextChanged refills it with only the new
                // text.
                beforeTextLength = arg0.length();
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                konggeNumberB = 0;
                for (int i = 0; i < arg0.length(); i++) {
                    if (arg0.charAt(i) == ' ') {
                        konggeNumberB++;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                if (isChanged) {
                    location = cardNumber.getSelectionEnd();
                    int index = 0;
                    // Strips every space, then reinserts one at indexes 4, 9, 14 and 19 of the
                    // growing buffer, giving groups of four: "123456789" becomes "1234 5678 9".
                    // The loop stops at the buffer's end, so a full group such as "12345678" gets
                    // no trailing space.
                    while (index < buffer.length()) {
                        if (buffer.charAt(index) == ' ') {
                            buffer.deleteCharAt(index);
                        } else {
                            index++;
                        }
                    }

                    index = 0;
                    int konggeNumberC = 0;
                    while (index < buffer.length()) {
                        if (index == 4 || index == 9 || index == 14 || index == 19) {
                            buffer.insert(index, ' ');
                            konggeNumberC++;
                        }
                        index++;
                    }

                    // The cursor moves right by the number of spaces added. For example, typing a
                    // fifth digit at the end of "1234" gives "1234 5", which has one more space
                    // than before, so the cursor goes from 5 to 6; it is then clamped to the
                    // text's bounds.
                    if (konggeNumberC > konggeNumberB) {
                        location += (konggeNumberC - konggeNumberB);
                    }

                    tempChar = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), tempChar, 0);
                    String str = buffer.toString();
                    if (location > str.length()) {
                        location = str.length();
                    } else if (location < 0) {
                        location = 0;
                    }

                    // setText re-enters this watcher; the isChanged guard in onTextChanged stops
                    // the nested pass.
                    cardNumber.setText(str);
                    Editable etable = cardNumber.getText();
                    Selection.setSelection(etable, location);
                    isChanged = false;
                }

            }
        });

        super.initView();
    }


    @Override
    public void handleEvent(View v) {
        switch (v.getId()) {
            case R.id.tv_quit:
                // Checks run in order and stop at the first failure, each with its own toast:
                // bank, province, city, card number present and passing checkBankCard with spaces
                // removed, then branch name present and passing isNick. Only then is the
                // confirmation dialog shown.
                final String cardNum = cardNumber.getText().toString().trim();
                final String cardBankName = cardBank.getText().toString().trim();
                if (StringUtil.isEmpty(bankId)) {
                    MyUtil.showSpecToast(ctx, "请选择开户银行");
                } else  if (province == null) {
                    MyUtil.showSpecToast(ctx, "请选择省份！");
                } else  if (city == null) {
                    MyUtil.showSpecToast(ctx, "请选择城市！");

                } else if (StringUtil.isEmpty(cardNum.replace(" ", ""))) {
                    MyUtil.showSpecToast(ctx, "请输入银行卡号");
                } else if (!StringUtil.checkBankCard(cardNum.replace(" ", ""))) {
                    MyUtil.showSpecToast(ctx, "请输入正确的银行卡号");
                } else if (StringUtil.isEmpty(cardBankName)) {
                    MyUtil.showSpecToast(ctx, "请输入银行卡开户行");
                } else if (!StringUtil.isNick(cardBankName)) {
                    MyUtil.showSpecToast(ctx, "账号信息请勿包含标点及特殊字符");


                } else {
                    // 提交数据
                    AlertDialog ad = new AlertDialog.Builder(ctx)
                            .setIcon(R.drawable.icon).setTitle(R.string.app_name)
                            .setMessage("确认提现？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The amount sent is the available amount filled in from the
                                    // deposit-info reply, not typed by the user; the card number
                                    // goes without spaces, and province and city go as names
                                    // rather than ids.
                                    DepositModel d = new DepositModel();
                                    d.setAmount(quitAmount.getText().toString().trim());
                                    d.setBankId(bankId);
                                    d.setCardNumberStr(cardNum.replace(" ", ""));
                                    d.setSubBranch(cardBankName);
                                    d.setProvinceStr(province.name);
                                    d.setCityStr(city.name);
                                    // 友盟统计 提现
                                    MobclickAgent.onEvent(getActContext(), "userDeposit");
                                    // The reply comes back to onFinished or onException carrying
                                    // depositTag.
                                    NetServiceManager.depositWith(d,
                                            ctx, false, false, null,
                                            MineTabQuitSubView.this, depositTag);
                                }
                            }).setNegativeButton("取消", null).show();

                }

                break;
            default:
                break;
        }

    }

    @Override
    public void onResume() {
        ctx.hideTabBar();
        // After returning from the SELECT view, applies the picked value according to selectType;
        // if no result was stored, it returns before the deposit-info request below.
        if (selectType != null) {
            if (currentController.getAtribute("select_result") == null) {
                return;
            }
            if (selectType.equals("bank")) {
                String bank = (String) currentController.getAtribute("select_result");
                mBanks.setText(bank);
                // Maps the picked bank name back to its id; if names repeat, the last match wins.
                for (int i = 0; i < arrayList.size(); i++) {
                    if (arrayList.get(i).name.equals(bank)) {
                        bankId = arrayList.get(i).id;
                    }
                }
            }
            if (selectType.equals("province")) {
                province = (BankCardVreificationSubView.IdAndName) currentController.getAtribute("select_result");
                mProvinces.setText(province.name);
                String whereArgs = String.valueOf(province.id);
                // Picking a province requeries its cities and clears any chosen city, since that
                // city may belong to the previous province.
                cursorCity = openDatabase.rawQuery("select Id as _id, Name from City where ProvinceId = ?", new String[]{whereArgs});
                BankCardVreificationSubView.IdAndName[] mCitysIdAndNames = new BankCardVreificationSubView.IdAndName[cursorCity.getCount()];
                int i = 0;
                while (cursorCity.moveToNext()) {
                    mCitysIdAndNames[i] = new BankCardVreificationSubView.IdAndName(cursorCity.getString(0),
                            cursorCity.getString(1));
                    i++;
                }

                citys = mCitysIdAndNames;
                city = null;
                mCitys.setText("请选择城市");
            }
            if (selectType.equals("city")) {
                city = (BankCardVreificationSubView.IdAndName) currentController.getAtribute("select_result");
                mCitys.setText(city.name);
            }
        }
        //获取用户提现资料
        NetServiceManager.obtainUserDepositInfo(ctx, false, false, null,
                this, obtainUserDepositInfoTag);

    }

    @Override
    public WebRequestTask.WebRequestCallbackInfc getCallback() {
        return null;
    }

    @Override
    public void onPreExecute(WebRequestTask wtk) {

    }

    @Override
    public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
        if (tag == obtainUserDepositInfoTag) {
            result.result.getBooleanValue("isCash");

            // This text is what the confirm handler later submits as the deposit amount.
            quitAmount.setText(result.result.getString("availablePoints"));
            mRealnameAndId.setText(result.result.getString("userRealInfo"));


            this.banksArray = result.result.getJSONArray("banks");
            arrayList.clear();
            // Each bank object is read through the first key of its key set: the key becomes the
            // bank name and its string value the id, so {"name":"id"} gives IdAndName(id, name).
            for (Object jo : banksArray) {
                Set<String> keySet = ((JSONObject) jo).keySet();
                Object[] keys = keySet.toArray();
                BankCardVreificationSubView.IdAndName iad = new BankCardVreificationSubView.IdAndName(((JSONObject) jo).getString(keys[0].toString()), keys[0].toString());
                arrayList.add(iad);
            }

        } else if (tag == depositTag) {
            MobclickAgent.onEvent(getActContext(), "depositSuccess");
            // On success, a non-cancelable dialog requires tapping OK, which pops this view.
            AlertDialog ad = new AlertDialog.Builder(ctx)
                    .setIcon(R.drawable.icon).setTitle(R.string.app_name)
                    .setMessage("提现申请提交成功").setCancelable(false)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            currentController.popView();

                        }
                    }).show();

        }

    }

    @Override
    public void onCanceled(WebRequestTask wtk, int tag) {


    }

    @Override
    public void onCommenException(WebRequestTask wtk, WebException e, int tag) {


    }

    @Override
    public void onException(WebRequestTask wtk, WebException e, int tag) {

        // Only failures of the deposit request show a message: codes 2 to 10 map to fixed texts,
        // and other codes show nothing. Failures of the deposit-info request are silent.
        if (tag != obtainUserDepositInfoTag && tag == depositTag) {
            switch (e.code) {
                case 2:
                    MyUtil.showSpecToast(ctx, "参数异常");
                    break;
                case 3:
                    MyUtil.showSpecToast(ctx, "用户未登录");
                    break;
                case 4:
                    MyUtil.showSpecToast(ctx, "用户没有绑定身份证");
                    break;
                case 5:
                    MyUtil.showSpecToast(ctx, "银行id参数异常");
                    break;
                case 6:
                    MyUtil.showSpecToast(ctx, "金额数值有问题");
                    break;
                case 7:
                    MyUtil.showSpecToast(ctx, "通知交易平台失败");
                    break;
                case 8:
                    MyUtil.showSpecToast(ctx, "银行卡输入有误");
                    break;
                case 9:
                    MyUtil.showSpecToast(ctx, "系统异常");
                    break;
                case 10:
                    MyUtil.showSpecToast(ctx, "连接交易平台出错");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void handleResult(WebRequestTask wtk, Object resul, int tag) {


    }

    @Override
    public String getTitle() {
        return "提现到银行卡";
    }

    @Override
    public View.OnClickListener getLeftListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                currentController.popView();

            }
        };
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard opened for the card number field when the view pauses.
        ctx.im.hideSoftInputFromWindow(cardNumber.getWindowToken(), 0);
    }

    @Override
    public void onClick(View v) {
        // Each picker passes its options as "data" and a "title" through the controller, sets
        // selectType and pushes SELECT; onResume then reads the result.
        switch (v.getId()) {
            case R.id.spinner_banks:
                // The bank picker does nothing until a deposit-info reply has filled arrayList.
                if (arrayList == null || arrayList.size() == 0) {
                    return;
                }
                String[] newBanks = new String[arrayList.size()];
                if (arrayList.size() != 0) {
                    for (int i = 0; i < arrayList.size(); i++) {
                        newBanks[i] = arrayList.get(i).name;
                    }
                    selectType = "bank";
                    currentController.setAtribute("data", newBanks);
                    currentController.setAtribute("title", "选择银行");
                    currentController.pushView(TabSubViewEnum.SELECT);
                }
                break;
            case R.id.spinner_provinces:
                // Provinces need a bank first, and cities also need a province; when a list is
                // empty the click returns silently.
                if (bankId == null) {
                    MyUtil.showSpecToast(ctx, "请选择银行！");
                    break;
                }
                if (provinces == null || provinces.length == 0) {
                    return;
                }
                selectType = "province";
                currentController.setAtribute("data", provinces);
                currentController.setAtribute("title", "选择省份");
                currentController.pushView(TabSubViewEnum.SELECT);
                break;
            case R.id.spinner_citys:
                if (bankId == null) {
                    MyUtil.showSpecToast(ctx, "请选择银行！");
                    break;
                }
                if (province == null) {
                    MyUtil.showSpecToast(ctx, "请选择省份！");
                    break;
                }
                if (citys == null || citys.length == 0) {
                    return;
                }
                selectType = "city";
                currentController.setAtribute("data", citys);
                currentController.setAtribute("title", "选择城市");
                currentController.pushView(TabSubViewEnum.SELECT);
                break;

        }
    }
}
