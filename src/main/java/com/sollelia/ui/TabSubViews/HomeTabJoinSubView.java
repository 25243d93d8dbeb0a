/*
 * Collects the bank card and phone number a user needs to join a plan, then hands them to the
 * confirmation view. initView sends a request for the user's bound cards, with obtainBankTag as
 * its tag. It then reads the amount, plan id and plan data from controller attributes, pre-fills
 * the phone from SharedPreferences and attaches a watcher that groups card digits in fours. When
 * the card list arrives, onFinished fills the spinner. Picking an entry sets bankId, bankName and
 * the card field, which the next button validates before storing them on the controller and
 * pushing the confirm view.
 */
package com.sollelia.ui.TabSubViews;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.activity.XSApplication;
import com.sollelia.domain.model.enumvalue.BankNameEnum;
import com.sollelia.ui.absTabSubView.AbsHomeSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

import java.util.ArrayList;

public class HomeTabJoinSubView extends AbsHomeSubView implements View.OnClickListener, WebRequestTask.WebRequestCallbackInfc {
    private static final long serialVersionUID = 5340679588196345482L;


    private EditText cardNumber;
    private EditText phoneNumber;
    private TextView mAgreement;
    private ImageView check;
    /**
     * 可能使用的银行
     */
    private JSONArray banksArray;

    private Spinner mBanks;

    private String lastBank;
    private String lastCardNumber;
    private String lastPhone;

    protected String bankName = "";
    protected String bankId;
    protected int bankPosition;

    private String amount;
    private JSONObject currenPlanData;
    private String cardNum;
    private String phoneNum;
    private String cPlanId;
    private SharedPreferences sp;

    private TextView tv_limitation_notice;
    private TextView tv_limitation_day_notice;

    public HomeTabJoinSubView(AbsTabViewController tc, TabSubViewEnum tabSubViewID) {
        super(tc, tabSubViewID);
    }

    @Override
    public void initView() {

        MobclickAgent.onEvent(ctx, "toBuyAppView");
        //首先获取绑定银行信息
        NetServiceManager.obtainUserBuyAppPlanCard(ctx, false, false, null, this, obtainBankTag);

        amount = (String) currentController
                .getAtribute("AtributeFromBuyInfoView2BuyView_buyAmount");

        sp = ctx.getSharedPreferences("config", Context.MODE_PRIVATE);
        // The saved phone is stored per user under the user id plus "_phone". It defaults to "",
        // so the pre-fill below is skipped when nothing was saved.
        lastPhone = sp.getString(XSApplication.getmUserInfo().getUserId().toString() + "_phone", "");

        currentLayoutView = currentInflater.inflate(R.layout.view_join, null);

        currentLayoutView.findViewById(R.id.tv_next).setOnClickListener(this);

        TextView planJoinTitle = (TextView) currentLayoutView.findViewById(R.id.tv_plan_join_title);
        TextView joinAmount = (TextView) currentLayoutView.findViewById(R.id.tv_account);
        TextView realName = (TextView) currentLayoutView.findViewById(R.id.tv_realname);
        TextView tv_id = (TextView) currentLayoutView.findViewById(R.id.tv_id);

        tv_limitation_notice = (TextView) currentLayoutView.findViewById(R.id.tv_limitation_notice);
        tv_limitation_day_notice = (TextView) currentLayoutView.findViewById(R.id.tv_limitation_day_notice);

        cardNumber = (EditText) currentLayoutView.findViewById(R.id.et_card_number);
        phoneNumber = (EditText) currentLayoutView.findViewById(R.id.et_phone_number);

        cPlanId = (String) currentController.getAtribute("AtributeFromView2BuyView");
        if (!("").equals(lastCardNumber)) {
            cardNumber.setText(lastCardNumber);
        }
        if (!("").equals(lastPhone)) {
            phoneNumber.setText(lastPhone);
        }
        currenPlanData = (JSONObject) currentController.getAtribute("AtributeFromBuyInfoView2BuyView_planInfoObject");
        if (currenPlanData != null) {
            planJoinTitle.setText(currenPlanData.getString("name"));
            joinAmount.setText(amount);
            realName.setText(XSApplication.fromBuyInfo2Buy_name);
            String starId = XSApplication.fromBuyInfo2Buy_id;

            // Masks the ID number by keeping the first 6 and last 4 characters around eight
            // asterisks. An 18-character ID stays 18 characters long (6 + 8 + 4). A string shorter
            // than 6 characters makes substring throw.
            starId = starId.substring(0, 6) + "********" + starId.substring(starId.length() - 4, starId.length());
            tv_id.setText(starId);

        }

        //初始化旋转按钮信息

        mBanks = (Spinner) currentLayoutView.findViewById(R.id.spinner_banks);

        // Rewrites the card number as space-separated groups of four digits and keeps the cursor
        // beside the character the user was editing.
        cardNumber.addTextChangedListener(new TextWatcher() {

            int beforeTextLength = 0;//改变之前的长度
            int onTextLength = 0;//改变时文本长度
            boolean isChanged = false;

            int location = 0;//第几个光标所在位置
            private char[] tempChar;
            private StringBuffer buffer = new StringBuffer();
            int konggeNumberB = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The length and the count of spaces before the edit are kept so that
                // afterTextChanged can shift the cursor by the number of spaces it adds.
                beforeTextLength = s.length();
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                konggeNumberB = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ')
                        konggeNumberB++;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextLength = s.length();
                // The buffer ends up holding the whole new text, because beforeTextChanged empties
                // it on every edit.
                buffer.append(s.toString());
                // The text is reformatted only when its length changed and exceeds 3 characters.
                // The !isChanged test matters when setText in afterTextChanged re-enters this
                // watcher: the nested call sees isChanged already true and clears it, so the
                // nested afterTextChanged does nothing and the watcher does not recurse.
                if (onTextLength != beforeTextLength && onTextLength > 3 && !isChanged) {
                    isChanged = true;
                } else {
                    isChanged = false;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (isChanged) {
                    location = cardNumber.getSelectionEnd();
                    int index = 0;
                    // Strips every existing space so that grouping always starts from plain
                    // digits.
                    while (index < buffer.length()) {
                        if (buffer.charAt(index) == ' ')
                            buffer.deleteCharAt(index);
                        else
                            index++;
                    }

                    index = 0;
                    int konggeNumberC = 0;
                    // Each insertion shifts later characters, so positions 4, 9, 14 and 19 fall
                    // after every four digits. For example, "6222021234" becomes "6222 0212 34".
                    // At most four spaces are inserted, so any digits past the sixteenth stay in
                    // one trailing group.
                    while (index < buffer.length()) {
                        if (index == 4 || index == 9 || index == 14 || index == 19) {
                            buffer.insert(index, ' ');
                            konggeNumberC++;
                        }
                        index++;
                    }

                    // The cursor moves right only by spaces that were added. Typing a fifth digit
                    // turns "1234" (0 spaces) into "1234 5" (1 space), so the cursor goes from 5
                    // to 6.
                    if (konggeNumberC > konggeNumberB) {
                        location += (konggeNumberC - konggeNumberB);
                    }

                    tempChar = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), tempChar, 0);
                    String str = buffer.toString();
                    // Clamps the cursor into the new text so that setSelection gets a valid index.
                    if (location > str.length()) {
                        location = str.length();
                    } else if (location < 0) {
                        location = 0;
                    }
                    // isChanged is still true here, which is what stops the nested watcher
                    // callbacks from reformatting again.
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
    public int getRightButtonImgId() {
        return R.drawable.intent;
    }

    @Override
    public void handleEvent(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                //输入框判断
                cardNum = cardNumber.getText().toString().trim();
                phoneNum = phoneNumber.getText().toString().trim();

                // bankId is only filled by picking a card in the spinner. The placeholder entry at
                // position 0 resets it to "".
                if (StringUtil.isEmpty(bankId)) {
                    MyUtil.showSpecToast(ctx, "请选择开户银行");
                    break;
                }

                // Spaces added by the watcher are removed for validation. The stored cardNum below
                // still contains them.
                if (StringUtil.isEmpty(cardNum.replace(" ", ""))) {
                    MyUtil.showSpecToast(ctx, "请输入银行卡号");
                    break;
                }
                if (!StringUtil.checkBankCard(cardNum.replace(" ", ""))) {
                    MyUtil.showSpecToast(ctx, "请输入正确的银行卡号");
                    break;
                }
                if (!StringUtil.isPhoneNm(phoneNum)) {
                    MyUtil.showSpecToast(ctx, "请输入正确的手机号码");
                    break;
                }

                currentController.setAtribute("cardNum", cardNum);
                currentController.setAtribute("phoneNum", phoneNum);
                currentController.setAtribute("bankName", bankName);
                currentController.setAtribute("bankId", bankId);

                currentController.pushView(TabSubViewEnum.HOMETABJOINCONFIRMSUBVIEW);

                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        ctx.hideTabBar();
    }

    @Override
    public String getTitle() {
        return "加入计划";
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

    /**
     * Request tags let the shared callbacks tell requests apart. Only obtainBankTag is sent from
     * this view.
     */
    private static final int buyAppTag = 0;
    private static final int obtainBankTag = 1;
    private static boolean isChecked = true;


    private BankNameEnum[] bankNameEnums;

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard as the view goes away, using the card field's window token.
        ctx.im.hideSoftInputFromWindow(cardNumber.getWindowToken(), 0);
    }

    private PopupWindow popupWindow;
    private ArrayList<String> arrayList;

    @Override
    public void onPreExecute(WebRequestTask wtk) {
    }

    @Override
    public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
        if (tag == buyAppTag) {
        } else if (tag == obtainBankTag) {
            // Each cardlist entry is read for cardNumber, bankName, bankCode, singleLimit and
            // dailyLimit.
            banksArray = result.result.getJSONArray("cardlist");

            arrayList = new ArrayList<>();
            // The placeholder sits at index 0, so spinner position p corresponds to banksArray
            // entry p - 1 everywhere below.
            arrayList.add("选择开户银行");
            // cardlist 中每项含 cardNumber 与 bankName


            for (Object jo : banksArray) {
                String cardPart = "";
                if ("".equals(((JSONObject) jo).getString("cardNumber"))) {
                    cardPart = "";
                } else {
                    // Adds the last four digits to the label. A card "6222021234567890" gives "
                    // （尾号为7890）". The card number must have at least 4 characters.
                    cardPart = "  （尾号为" + ((JSONObject) jo).getString("cardNumber").substring(((JSONObject) jo).getString("cardNumber").length() - 4) + "）";
                }
                arrayList.add(((JSONObject) jo).getString("bankName") + cardPart);
            }

            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(ctx, android.R.layout.simple_spinner_item, arrayList);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mBanks.setAdapter(arrayAdapter);
            mBanks.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    tv_limitation_notice.setVisibility(View.GONE);
                    tv_limitation_day_notice.setVisibility(View.GONE);

                    // Choosing the placeholder clears the bank, the card and the card field, so
                    // validation asks for a bank again.
                    switch (position) {
                        case 0:
                            bankId = "";
                            cardNum = "";
                            bankName = "";
                            cardNumber.setText("");
                            break;
                        default:
                            Double singleLimit = ((JSONObject) banksArray.get(position - 1)).getDoubleValue("singleLimit");
                            Double dailyLimit = ((JSONObject) banksArray.get(position - 1)).getDoubleValue("dailyLimit");

                            // A limit is shown only when it is positive, with 万 appended. A
                            // singleLimit of 5.0 shows "单笔最高限额：5.0万".
                            if (singleLimit != null && singleLimit > 0) {
                                tv_limitation_notice.setText("单笔最高限额：" + singleLimit.toString() + "万");
                                tv_limitation_notice.setVisibility(View.VISIBLE);
                            }
                            if (dailyLimit != null && dailyLimit > 0) {
                                tv_limitation_day_notice.setText("单日最高限额：" + dailyLimit.toString() + "万");
                                tv_limitation_day_notice.setVisibility(View.VISIBLE);
                            }
                            // bankName first takes the full label, including the card tail, and is
                            // trimmed to the bank name below.
                            bankName = arrayList.get(position);
                            bankId = ((JSONObject) banksArray.get(position - 1)).getString("bankCode");
                            cardNum = ((JSONObject) banksArray.get(position - 1)).getString("cardNumber");
                            // Setting the text runs the card watcher, so a stored number appears
                            // grouped in fours.
                            cardNumber.setText(cardNum);
                            break;
                    }

                    String spinnerStr = (String) ((TextView) view).getText();

                    // Labels that have a card tail contain spaces before the parenthesis. Cutting
                    // at the first space leaves only the bank name, for both bankName and the
                    // spinner's displayed text; for example, "XX银行  （尾号为7890）" shows as "XX银行".
                    if (spinnerStr.contains(" ")) {
                        bankName = spinnerStr.substring(0, spinnerStr.indexOf(" "));
                        ((TextView) view).setText(bankName);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

        }
    }

    @Override
    public void onException(WebRequestTask wtk, WebException e, int tag)
    {
        // Only failures tagged buyAppTag produce a toast. A failed card-list request is ignored
        // here, which leaves the spinner empty.
        if (tag == buyAppTag) {
            MobclickAgent.onEvent(ctx, "buyAppPlanFailed");
            String alertStr = "提交失败";
            String causeMSG = e.msg;
            if (causeMSG != null) {
                // With a server message "余额不足", the toast reads "提交失败(原因：余额不足)".
                alertStr = "提交失败(原因：" + causeMSG + ")";
            }
            MyUtil.showSpecToast(ctx, alertStr);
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
        return null;
    }

    @Override
    public void onClick(View v) {
        // Clicks, which here come only from tv_next, are routed to handleEvent.
        handleEvent(v);
    }
}
