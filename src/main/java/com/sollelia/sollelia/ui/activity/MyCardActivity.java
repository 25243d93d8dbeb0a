/*
 * Shows the user's bank cards in one of three modes, chosen by the card_list_type extra: a managed
 * list with a safeguards header, a withdrawal-card picker, or a payment-card picker. The mode is
 * held in cardListType and drives four places that must stay in step: the endpoint sendRequestData
 * calls, the bean type parseList builds, how the adapter binds each row, and what a row tap does.
 * Each of these casts items to the mode's bean type. In the picker modes a tap hands the chosen
 * card back through setResult under SELECTED_CARD and finishes. In the managed mode a tap opens a
 * bottom sheet whose unbind path first asks the server whether the card may be unbound, then
 * either collects the pay password or, on code 602, runs live face detection and sends the
 * captured photo instead.
 */
package com.sollelia.sollelia.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.UserBindCard;
import com.sollelia.sollelia.model.bean.UserCardBean;
import com.sollelia.sollelia.model.bean.WithdrawCard;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.adapter.CommonAdapter;
import com.sollelia.sollelia.ui.adapter.ViewHolder;
import com.sollelia.sollelia.ui.base.BaseListActivity;
import com.sollelia.sollelia.ui.widget.dialog.ConfirmDialog;
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;
import com.sollelia.sollelia.ui.widget.dialog.payPasswordDialog.PayPasswordDialog;
import com.sollelia.sollelia.util.EventTracker;
import com.sollelia.sollelia.util.FileUtil;
import com.sollelia.sollelia.util.ImageLoaderHelper;
import com.sollelia.sollelia.util.PermissionRequester;
import com.sollelia.sollelia.util.StringUtils;
import com.sollelia.sollelia.util.UserManager;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银行卡activity
 */
public class MyCardActivity extends BaseListActivity {
    /**
     * Values for the CARD_LIST_TYPE extra. For any other value, parseList falls to its default
     * branch and returns an empty list, and sendRequestData starts no request of its own.
     */
    public static final int CARD_LIST_TYPE_WITHDRAW = 1;
    public static final int CARD_LIST_TYPE_MY = 2;
    public static final int CARD_LIST_TYPE_PAY = 3;
    /**
     * Intent extra keys. CARD_LIST_TYPE and SELECTED_CARD_NUMBER are read in initView;
     * SELECTED_CARD carries the picked WithdrawCard or UserBindCard back to the caller.
     */
    public static String CARD_LIST_TYPE = "card_list_type";
    public static String SELECTED_CARD_NUMBER = "selected_card_number";
    public static String SELECTED_CARD = "selected_card";
    /**
     * Card number kept across the face-detection screen. It is set when the unbind check answers
     * 602 and read in onActivityResult, which sends the unbind request with the photo after that
     * screen returns.
     */
    private String mCardNum;

    /**
     * Last parsed managed-mode response. parseList assigns it before posting refreshHead, so the
     * header is built from the same response as the rows.
     */
    private UserCardBean userCardBean;
    /**
     * Safeguards header view. addHeader adds it to the list; it is removed again in the picker
     * modes and when a response has no safeguards.
     */
    private View cardHead;
    /**
     * Card number shown as checked in the picker rows. It starts from the intent extra and is
     * replaced by the tapped card's number; comparisons ignore case.
     */
    private String selectedCardNumber;
    private int cardListType;
    /**
     * User store used by confirmPayPwd to check whether a pay password has been set.
     */
    private UserManager sharedPreferencesUtil;
    /**
     * Kept as a field so the password listener can hand this same dialog to requestUnbindCard,
     * which clears and dismisses it after the request, or shows it again when the user retries.
     */
    private PayPasswordDialog payPwdDialog;
    private boolean flag = true;

    @Override
    public void initData() {

    }

    /**
     * Inflates the safeguards header and adds it to the list. initView takes it off again for the
     * picker modes once the mode is known.
     */
    @Override
    protected void addHeader() {
        super.addHeader();
        cardHead = EventTracker.inflate(R.layout.cardheads_safe);
        mListView.addHeaderView(cardHead);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    /**
     * Reads the mode and preselected card from the intent, then sets the title, divider style and
     * empty-state look. It also wires the add-card buttons and row taps. A missing mode extra
     * defaults to CARD_LIST_TYPE_MY, which keeps the header and the "银行卡" title.
     */
    @Override
    public void initView() {
        super.initView();
        com.dravelin.facelivedetection.f.c.a(this);
        sharedPreferencesUtil = UserManager.getInstance(this);
        selectedCardNumber = getIntent().getStringExtra(SELECTED_CARD_NUMBER);
        cardListType = getIntent().getIntExtra(CARD_LIST_TYPE, CARD_LIST_TYPE_MY);
        if (cardListType == CARD_LIST_TYPE_MY) {
            setActionBarTitle("银行卡");
        } else {
            if (cardHead != null) {
                mListView.removeHeaderView(cardHead);
            }
            setActionBarTitle("选择银行卡");
        }

        // Pull-to-refresh is off and no paging footer is shown; onResume reloads the whole list
        // instead.
        mSwipeRefreshLayout.setEnabled(false);
        mListView.setDivider(new ColorDrawable(getResources().getColor(R.color.gray_e3e3e3)));
        mListView.setDividerHeight(1);
        mListView.setFooterDividersEnabled(false);
        mAdapter.setFooterEnabled(false);

        mErrorLayout.setErrorImag(R.drawable.icon_no_data_bank); // icon_no_data_bank
        mErrorLayout.setNoDataContent("    ");
        // Both add-card buttons lead to addCardMethod. setNoDataUi keeps exactly one of them
        // visible, depending on whether the list came back empty.
        btAddCard.setOnClickListener(this::onAddCardClick);
        mErrorLayout.btnAddCard.setOnClickListener(this::onEmptyAddCardClick);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the parent's adapter rather than mAdapter, so positions that
                // count the header map to the right row. A header added without data yields null
                // here and is skipped by the null check.
                Object clickItem = parent.getAdapter().getItem(position);
                if (clickItem != null) {
                    // Each branch casts to the bean type parseList built for the same mode, so a
                    // mode mismatch between the two would fail here.
                    switch (cardListType) {
                        case CARD_LIST_TYPE_MY:
                            // 我的银行卡
                            MobclickAgent.c(MyCardActivity.this, "card_info");
                            disPlayWindow((UserCardBean.BanksBean) clickItem);
                            break;
                        case CARD_LIST_TYPE_WITHDRAW:
                            // 选择提现银行卡
                            selectedCardNumber = ((WithdrawCard) clickItem).getCardNumber();
                            // The card's maximum amount is read as a number. A maximum of 0 only
                            // shows a toast and keeps the screen open, while 150.5 returns the
                            // card to the caller.
                            if (Double.valueOf(((WithdrawCard) clickItem).getMaxAmount()) <= 0) {
                                DialogUtils.showToast("该卡可提现金额为0");
                            } else {
                                // The card goes back inside the launching intent under
                                // SELECTED_CARD, so the result also carries every extra the caller
                                // sent in.
                                setResult(RESULT_OK, getIntent().putExtra(SELECTED_CARD, (WithdrawCard) clickItem));
                                finish();
                            }
                            break;
                        case CARD_LIST_TYPE_PAY:
                            //选择支付银行卡
                            selectedCardNumber = ((UserBindCard) clickItem).getBankCardNo();
                            setResult(RESULT_OK, getIntent().putExtra(SELECTED_CARD, (UserBindCard) clickItem));
                            finish();
                            break;
                    }
                }
            }
        });
    }

    final void onAddCardClick(View view) {
        addCardMethod();
    }

    final void onEmptyAddCardClick(View view) {
        addCardMethod();
    }

    /**
     * Certified users go straight to the add-card screen; others are sent to certification first.
     * Both intents carry main_process_activity set to this class's name.
     */
    private void addCardMethod() {
        if (UserManager.getInstance(MyCardActivity.this).isCertified()) {
            MobclickAgent.c(MyCardActivity.this, "my_card_list_add");
            // 已实名认证
            Intent intent = new Intent(MyCardActivity.this, MyAddCardActivity.class);
            intent.putExtra("main_process_activity", MyCardActivity.class.getName());
            startActivity(intent);
        } else {
            // 未实名认证
            EventTracker.trackEvent(getApplicationContext(), "实名-点击去认证");
            Intent intent = new Intent(MyCardActivity.this, MyCertificationActivity.class);
            intent.putExtra("main_process_activity", MyCardActivity.class.getName());
            startActivity(intent);
        }
    }

    /**
     * 初始化头部的安全保障信息
     */
    public void initHead(List<UserCardBean.SafesBean> safeList) {
        // Fills at most the first two safeguards into the two fixed header slots. Entries after
        // index 1 are ignored, and a one-item list leaves the second slot as laid out. A null list
        // removes the header instead. Icons are cached in memory and on disk.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisk(true).build();
        AutoLinearLayout ll_cardhead;
        AutoRelativeLayout rl_safeone, rl_safetwo;
        ImageView icon_accountsafe, icon_sungsafe;
        TextView accountsafe_name, accountsafe_info, sungsafe_name, sungsafe_info;
        ll_cardhead = (AutoLinearLayout) cardHead.findViewById(R.id.ll_cardhead);
        rl_safeone = (AutoRelativeLayout) cardHead.findViewById(R.id.rl_safeone);
        rl_safetwo = (AutoRelativeLayout) cardHead.findViewById(R.id.rl_safetwo);
        icon_accountsafe = (ImageView) cardHead.findViewById(R.id.icon_accountsafe);
        icon_sungsafe = (ImageView) cardHead.findViewById(R.id.icon_sungsafe);
        accountsafe_name = (TextView) cardHead.findViewById(R.id.accountsafe_name);
        accountsafe_info = (TextView) cardHead.findViewById(R.id.accountsafe_info);
        sungsafe_name = (TextView) cardHead.findViewById(R.id.sungsafe_name);
        sungsafe_info = (TextView) cardHead.findViewById(R.id.sungsafe_info);
        // A null list from the response removes the header, so the managed list then shows rows
        // only.
        if (safeList == null) {
            if (cardHead != null) {
                mListView.removeHeaderView(cardHead);
            }
        } else {
            ll_cardhead.setVisibility(View.VISIBLE);
            for (int i = 0; i < safeList.size(); i++) {
                UserCardBean.SafesBean safe = safeList.get(i);
                if (i == 0) {
                    ImageLoaderHelper.getImageLoader().displayImage(safe.getIcon(), icon_accountsafe, options);
                    accountsafe_name.setText(safe.getTitle());
                    // A safeguard whose status is true shows its label as plain text. Otherwise
                    // the label is wrapped in a font tag so it is drawn in a highlight color.
                    if (safe.isStatus()) {
                        accountsafe_info.setText(safe.getStatusLabel());
                    } else {
                        accountsafe_info.setText(Html.fromHtml("<font color=" + Color.parseColor("#5bb4fb") + ">"
                                + safe.getStatusLabel() + "</font>"));
                    }
                    // The lambda captures this entry, so a tap opens this safeguard's own title
                    // and URL.
                    rl_safeone.setOnClickListener(v -> onFirstSafeClick(safe, v));
                } else if (i == 1) {
                    ImageLoaderHelper.getImageLoader().displayImage(safe.getIcon(), icon_sungsafe, options);
                    sungsafe_name.setText(safe.getTitle());
                    if (safeList.get(1).isStatus()) {
                        sungsafe_info.setText(safe.getStatusLabel());
                    } else {
                        sungsafe_info.setText(Html.fromHtml("<font color=" + Color.parseColor("#5bb4fb") + ">"
                                + safe.getStatusLabel() + "</font>"));
                    }
                    rl_safetwo.setOnClickListener(v -> onSecondSafeClick(safe, v));
                }
            }
        }
    }

    /**
     * Opens the first safeguard's URL as a web page titled with its title. The title is then put
     * under "type" in a map passed along with the name bank_card_insurance.
     */
    final void onFirstSafeClick(UserCardBean.SafesBean safe, View view) {
        EventTracker.openWebPage(this, safe.getTitle(), safe.getUrl());
        // 统计友盟事件
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("type", safe.getTitle());
        MobclickAgent.a(this, "bank_card_insurance", hashMap);
    }

    /**
     * Same steps as onFirstSafeClick, for the safeguard shown in the second slot.
     */
    final void onSecondSafeClick(UserCardBean.SafesBean safe, View view) {
        EventTracker.openWebPage(this, safe.getTitle(), safe.getUrl());
        // 统计友盟事件
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("type", safe.getTitle());
        MobclickAgent.a(this, "bank_card_insurance", hashMap);
    }

    @Override
    protected CommonAdapter getListAdapter() {
        // One row layout serves all three modes. The card number is first read by bean type, then
        // the mode decides which views are filled and which check icon is shown.
        return new CommonAdapter(this, R.layout.activity_allcardsitem) {
            @Override
            public void convert(ViewHolder vh, Object item) {
                String cardNum = "";
                if (item instanceof UserBindCard) {
                    cardNum = ((UserBindCard) item).getBankCardNo();
                } else if (item instanceof WithdrawCard) {
                    cardNum = ((WithdrawCard) item).getCardNumber();
                } else if (item instanceof UserCardBean.BanksBean) {
                    cardNum = ((UserCardBean.BanksBean) item).getBankCardNo();
                }
                switch (cardListType) {
                    case CARD_LIST_TYPE_MY:
                        // 我的银行卡
                        if (!StringUtils.isEmpty(cardNum)) {
                            // All but the last four digits are masked. For example,
                            // 6222020200112233 is shown as "*** **** **** 2233".
                            vh.showText(R.id.tv_bank_card_num, "*** **** **** " + cardNum.substring(cardNum.length() - 4)); // 后四位银行卡号
                        }
                        // These casts assume that this mode's parseList produced BanksBean items.
                        ImageLoaderHelper.getImageLoader().displayImage(((UserCardBean.BanksBean) item).getUrl(), (ImageView) vh.getView(R.id.niv_bank_icon));// 图标
                        vh.setText(R.id.tv_card_name, ((UserCardBean.BanksBean) item).getBankName()); // 银行名称
                        vh.setImageResource(R.id.iv_check_state, R.drawable.iconfont_youjiantou); // 选择状态
                        break;
                    case CARD_LIST_TYPE_WITHDRAW:
                        // 提现银行卡
                        if (!StringUtils.isEmpty(cardNum)) {
                            // The tail goes into its own view, for example "（尾号2233）", because
                            // tv_bank_card_num holds the withdrawal limit in this mode.
                            vh.setText(R.id.tv_cardnumber_suffix, "（尾号" + cardNum.substring(cardNum.length() - 4) + "）"); // 后四位银行卡号
                        }
                        vh.setText(R.id.tv_bank_card_num, "该卡最高可提现金额" + StringUtils.formatMoney(((WithdrawCard) item).getMaxAmount()) + "元");// 可提现金额
                        ImageLoaderHelper.getImageLoader().displayImage(((WithdrawCard) item).getUrl(), (ImageView) vh.getView(R.id.niv_bank_icon));// 图标
                        vh.setText(R.id.tv_card_name, ((WithdrawCard) item).getBankName()); // 银行名称
                        vh.setImageResource(R.id.iv_check_state, R.drawable.selectimg); // 选择状态
                        // Checks the row whose number matches selectedCardNumber. When no card was
                        // preselected the value is null, and equalsIgnoreCase with null is false,
                        // so no row is checked.
                        vh.setChecked(R.id.iv_check_state, ((WithdrawCard) item).getCardNumber().equalsIgnoreCase(selectedCardNumber));
                        break;
                    case CARD_LIST_TYPE_PAY:
                        // 支付银行卡
                        if (!StringUtils.isEmpty(cardNum)) {
                            // Payment rows show only the tail, for example "尾号2233", in the number
                            // view.
                            vh.showText(R.id.tv_bank_card_num, "尾号" + cardNum.substring(cardNum.length() - 4)); // 后四位银行卡号
                        }
                        ImageLoaderHelper.getImageLoader().displayImage(((UserBindCard) item).getUrl(), (ImageView) vh.getView(R.id.niv_bank_icon));// 图标
                        vh.setText(R.id.tv_card_name, ((UserBindCard) item).getBankName()); // 银行名称
                        vh.setImageResource(R.id.iv_check_state, R.drawable.selectimg); // 选择状态
                        vh.setChecked(R.id.iv_check_state, ((UserBindCard) item).getBankCardNo().equalsIgnoreCase(selectedCardNumber));
                        break;
                }

            }
        };
    }

    /**
     * Turns the response into list items for the current mode. The picker modes parse a JSON array
     * held in the data field; the managed mode maps the whole response to UserCardBean.
     */
    @Override
    protected ArrayList parseList(JSONObject response) throws Exception {
        ArrayList list;
        Gson gson;
        switch (cardListType) {
            case CARD_LIST_TYPE_MY:
                // 我的银行卡
                gson = new Gson();
                userCardBean = gson.fromJson(response.toString(), UserCardBean.class);
                // The header is rebuilt through a post to the main thread because it touches
                // views. userCardBean is assigned just before, so refreshHead reads this response.
                EventTracker.postToMainThread(this::refreshHead);
                // Only the banks become rows; the safeguards from the same response go to the
                // header.
                list = userCardBean.getBanks();
                break;
            case CARD_LIST_TYPE_WITHDRAW:
                // 选择提现银行卡
                gson = new Gson();
                list = gson.fromJson(response.getString("data"), new TypeToken<ArrayList<WithdrawCard>>() {
                }.getType());
                break;
            case CARD_LIST_TYPE_PAY:
                //选择支付银行卡
                gson = new Gson();
                list = gson.fromJson(response.getString("data"), new TypeToken<ArrayList<UserBindCard>>() {
                }.getType());
                break;
            default:
                // Unknown modes give an empty list rather than null.
                list = new ArrayList();
                break;
        }
        return list;
    }

    final void refreshHead() {
        initHead(userCardBean.getSafes());
    }

    @Override
    protected String getCacheKeyPrefix() {
        // The key is "test", then mCatalog, then the user id, so each user's cached list is kept
        // apart. For catalog 3 and user 1001 the key is "test31001".
        StringBuffer cacheKeyBuilder = new StringBuffer(
                "test" + mCatalog);
        cacheKeyBuilder.append(UserManager.getInstance(this).getUserId());
        return cacheKeyBuilder.toString();
    }

    /**
     * With true, the empty-state layout's own add button is shown and the regular one hidden; with
     * false, the reverse.
     */
    private void setNoDataUi(boolean flag) {
        if (flag) {
            mErrorLayout.btnAddCard.setVisibility(View.VISIBLE);
            btAddCard.setVisibility(View.GONE);
        } else {
            mErrorLayout.btnAddCard.setVisibility(View.GONE);
            btAddCard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void executeOnLoadDataSuccess(List data) {
        super.executeOnLoadDataSuccess(data);
        // Null and empty results both count as having no cards.
        if (data != null && data.size() > 0) {
            setNoDataUi(false);
        } else {
            setNoDataUi(true);
        }
    }

    /**
     * Requests the endpoint for the current mode, and mHandler receives the response. The loading
     * type "dx" is set on the shared NetManager before each request.
     */
    @Override
    protected void sendRequestData() {
        super.sendRequestData();
        switch (cardListType) {
            case CARD_LIST_TYPE_MY:
                // 我的银行卡
                NetManager.getInstance().setLoadingType("dx");
                NetManager.get()
                        .url(AppConfig.baseUrl + "/my/bankcards")
                        .with(this).build().execute(mHandler);
                break;
            case CARD_LIST_TYPE_WITHDRAW:
                // 选择提现银行卡
                NetManager.getInstance().setLoadingType("dx");
                NetManager.get().url(AppConfig.baseUrl + "/my/withdrawcash/cardlist")
                        .with(this).build().execute(mHandler);
                break;
            case CARD_LIST_TYPE_PAY:
                // 支付银行卡
                NetManager.getInstance().setLoadingType("dx");
                NetManager.get().url(AppConfig.baseUrl + "/my/bankcard/list")
                        .with(this).build().execute(mHandler);
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the screen comes back, so cards added, unbound or changed in other
        // screens appear without pull-to-refresh, which is off.
        requestData(true);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();
        // The bank-limit item opens BankLimitActivity; other items, such as the back arrow, go to
        // the base class.
        if (id == R.id.action_limit) {
            startActivity(new Intent(this, BankLimitActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bank_card_limit, menu);
        return true;
    }

    /**
     * Builds a bottom sheet for one card with change-phone, unbind and cancel buttons. Each button
     * gets the dialog so it can close the sheet before acting. A touch outside the sheet also
     * cancels it.
     */
    private void disPlayWindow(final UserCardBean.BanksBean item) {
        View layout = getLayoutInflater().inflate(
                R.layout.cardinfo_managerment, null);
        Button btn_phone = (Button) layout.findViewById(R.id.btn_cardinfo_phone);
        Button btn_card = (Button) layout.findViewById(R.id.btn_cardinfo_card);
        Button btn_cannce = (Button) layout.findViewById(R.id.btn_cardinfo_cannce);

        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        // 设置显示位置
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        btn_cannce.setOnClickListener(v -> onCancelClick(dialog, v));
        btn_phone.setOnClickListener(v -> onChangePhoneClick(dialog, item, v));
        btn_card.setOnClickListener(v -> onUnbindClick(dialog, item, v));

    }

    /**
     * Dismisses only while the dialog is still showing, so a tap after an outside-touch cancel
     * does nothing.
     */
    static void onCancelClick(Dialog dialog, View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Passes the bank name and card number to the reserved-phone screen under cardtype and
     * cardnum.
     */
    final void onChangePhoneClick(Dialog dialog, UserCardBean.BanksBean item, View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        MobclickAgent.c(MyCardActivity.this, "card_info_change_mobile");
        Intent intent = new Intent(MyCardActivity.this, ReservedPhoMainActivity.class);
        intent.putExtra("cardtype", item.getBankName());
        intent.putExtra("cardnum", item.getBankCardNo());
        startActivity(intent);
    }

    /**
     * The sheet closes first, then the unbind flow starts with the server check in
     * httpConfirmCard.
     */
    final void onUnbindClick(Dialog dialog, UserCardBean.BanksBean item, View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        httpConfirmCard(item.getBankCardNo());
        MobclickAgent.c(MyCardActivity.this, "card_info_unbind");
    }


    /**
     * 验证是否可以解绑银行卡
     */
    private void httpConfirmCard(final String cardNum) {
        // A card with no number never reaches the server, and no wait dialog is shown.
        if (TextUtils.isEmpty(cardNum)) {
            return;
        }
        showWaitDialog("银行卡解绑验证中");
        NetManager.getInstance().setLoadingType("dx");
        NetManager.get().with(this)
                .url(AppConfig.baseUrl + "/my/unbankvalidate/" + cardNum).build()
                .execute(new ResponseCallback(this) {

                    @Override
                    public void onResponse(XsResponse response) {
                        // A 200 answer means the card may be unbound with the pay password. A 602
                        // answer means face detection is needed first, so the card number is kept
                        // in mCardNum and camera and storage permissions are requested before
                        // LiveDetectActivity starts. This method gives no handling to other codes.
                        if (response.getCode() == 200) {
                            confirmPayPwd(cardNum);
                        } else if (response.getCode() == 602) {
                            mCardNum = cardNum;
                            new PermissionRequester(MyCardActivity.this)
                                    .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .request(new PermissionRequester.PermissionCallback() {
                                        @Override
                                        public void onPermissionGranted() {
                                            // Request code 0 is used, and onActivityResult does
                                            // not check it; any OK result with a result bundle is
                                            // handled there.
                                            startActivityForResult(new Intent(MyCardActivity.this, LiveDetectActivity.class), 0);
                                        }

                                        @Override
                                        public void onPermissionDenied() {
                                            EventTracker.showToast("请允许应用访问相机和SD卡读取权限");
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Hides the wait dialog shown before the check.
                        hideWaitDialog();
                        super.onFinish();
                    }
                });
    }

    /**
     * Users with no pay password are sent to set one, and the unbind stops there until they return
     * and tap unbind again. Otherwise the unbind request is sent once the password is entered.
     */
    private void confirmPayPwd(final String cardNum) {
        if (!sharedPreferencesUtil.hasPayPassword()) {
            Intent intent = new Intent(MyCardActivity.this, MysetPayPwdActivity.class);
            intent.putExtra("main_process_activity", MyCardActivity.class.getName());
            startActivity(intent);
        } else {
            // The listener reads payPwdDialog only when a password is entered, and by then the
            // field holds this dialog.
            payPwdDialog = new PayPasswordDialog(MyCardActivity.this, new PayPasswordDialog.PasswordInputListener() {
                @Override
                public void onPasswordEntered(String password) {
                    requestUnbindCard(password, cardNum, null, payPwdDialog);
                }
            }, "");
            payPwdDialog.show();
        }
    }

    /**
     * Sends the unbind as a multipart POST with the card number, the encrypted password and a
     * picture file. It is reached two ways: from the password dialog with a password and no file,
     * or from onActivityResult with an empty password, the face photo and no dialog.
     */
    private void requestUnbindCard(String password, String cardNum, File file, PayPasswordDialog dialog) {
        showWaitDialog("银行卡解绑中");
        NetManager.getInstance();
        NetManager.postMultipart().with(this).url(AppConfig.baseUrl + "my/unbundcard")
                .addFile("picfile", "picfile", file)
                .addParam("bankCardNo", cardNum)
                .addParam("payPassword", StringUtils.encrypt(password)).build()
                .execute(new ResponseCallback(MyCardActivity.this) {
                    @Override
                    public void onResponse(XsResponse response) {
                        if (response.getCode() == 200) {
                            MobclickAgent.c(MyCardActivity.this, "card_info_unbind_success");
                            DialogUtils.showToast("解绑成功");
                            // onRefresh is called so the list is requested again without the
                            // unbound card.
                            onRefresh();
                        } else if (response.getCode() == 602) {
                            // A 602 answer shows the server's message with a single dismiss
                            // button.
                            new androidx.appcompat.app.AlertDialog.Builder(MyCardActivity.this)
                                    .setMessage(response.getMessage()).setPositiveButton("知道了",null).show();
                        } else if (response.getCode() == 601) {
                            // A 601 answer opens the retry dialog only when its message mentions
                            // the pay password. Any other 601 message shows nothing.
                            if (response.getMessage().contains("支付密码")) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(MyCardActivity.this, true, new ConfirmDialog.ConfirmDialogListener() {
                                    @Override
                                    public void onRetry() {
                                        // onFinish has already cleared and dismissed the password
                                        // dialog, so Retry shows it again. On the face-photo path
                                        // dialog is null, and Retry does nothing.
                                        if (dialog != null) {
                                            dialog.clearPassword();
                                            dialog.show();
                                        }
                                    }

                                    @Override
                                    public void onForgotPassword() {
                                        // Forgot Password opens the reset screen with
                                        // main_process_activity set, as the other flows do.
                                        Intent intent = new Intent(getApplicationContext(), MyFindPayPwdActivity.class);
                                        intent.putExtra("main_process_activity", MyCardActivity.class.getName());
                                        startActivity(intent);
                                    }
                                });
                                confirmDialog.setMessage("支付密码错误，请重新输入");
                                // The dialog cannot be cancelled, so the user must pick Retry or
                                // Forgot Password.
                                confirmDialog.setCancelable(false);
                                confirmDialog.setCancelText("忘记密码");
                                confirmDialog.setConfirmText("重新输入");
                                confirmDialog.show();
                            }
                        } else if (response.getCode() == 201) {
                            try {
                                // A 201 answer carries the remaining attempts in data.number,
                                // which is shown on the retry button, for example "再试一次(2)".
                                // Retrying runs face detection again and asks for the camera
                                // permission only.
                                int count = response.getDataJSONObject().getInt("number");
                                new androidx.appcompat.app.AlertDialog.Builder(MyCardActivity.this)
                                        .setMessage(response.getMessage()).setCancelable(false)
                                        .setPositiveButton("再试一次(" + count + ")", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                new PermissionRequester(MyCardActivity.this)
                                                        .permissions(Manifest.permission.CAMERA)
                                                        .request(new PermissionRequester.PermissionCallback() {
                                                            @Override
                                                            public void onPermissionGranted() {
                                                                MobclickAgent.c(MyCardActivity.this, "card_unbind_id_validation");
                                                                startActivityForResult(new Intent(MyCardActivity.this, LiveDetectActivity.class), 0);
                                                            }

                                                            @Override
                                                            public void onPermissionDenied() {
                                                                EventTracker.showToast("请允许应用访问相机权限");
                                                            }
                                                        });
                                            }
                                        })
                                        .setNegativeButton("退出", new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        }).setCancelable(false).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // When data has no number, only the server message is shown with a
                                // dismiss button, and no retry is offered.
                                new androidx.appcompat.app.AlertDialog.Builder(MyCardActivity.this)
                                        .setMessage(response.getMessage()).setCancelable(false)
                                        .setPositiveButton("知道了", new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        }).setCancelable(false).show();
                            }
                        } else {
                            // Any other code shows the server message as a toast.
                            DialogUtils.showToast(response.getMessage());
                        }
                    }

                    // The password dialog is cleared and dismissed after every response, so a
                    // retry starts with an empty field.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideWaitDialog();
                        if (dialog != null) {
                            dialog.clearPassword();
                            dialog.dismiss();
                        }
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the face-detection result. It needs an OK result whose result bundle is present;
        // otherwise the unbind flow just stops.
        if (resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getBundleExtra("result");
            if (bundle != null) {
                String mMove = bundle.getString("mMove");
                String mRezion = bundle.getString("mRezion");
                boolean isLivePassed = bundle.getBoolean("check_pass");
                byte[] picbyte = bundle.getByteArray("pic_result");
                if (com.dravelin.facelivedetection.f.l.a(mMove)) {
                    com.dravelin.facelivedetection.f.g.a(TAG, " mMove = " + mMove);
                }
                if (com.dravelin.facelivedetection.f.l.a(mRezion)) {
                    com.dravelin.facelivedetection.f.g.a(TAG, " mRezion = " + mRezion);
                }

                com.dravelin.facelivedetection.f.g.a(TAG, " isLivePassed= " + isLivePassed);
                if (picbyte != null) {
                    com.dravelin.facelivedetection.f.g.a(TAG, " picbyte = " + picbyte.length);
                }

                // Both a pass flag and the picture bytes are needed; a pass without bytes sends
                // nothing.
                if (isLivePassed && picbyte != null) {
                    // 刷脸成功
                    try {
                        // The bytes are written to a file that goes out as picfile with mCardNum
                        // and an empty password. A null file, or an exception while writing, ends
                        // the flow without a message to the user.
                        File file = FileUtil.writeToFile(picbyte,
                                "demoapp", "picfile");
                        if (file != null) {
                            requestUnbindCard("", mCardNum, file, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
