/*
 * Lists the user's bound bank cards and routes the add-card footer through the verification and
 * account steps. Cards load only when the fragment becomes visible while
 * MyXSTabCardSubView.isFragmentShouldRefresh is set. onFinished then stores the card array,
 * account status, verification flags and raw info, rebuilds the adapter and rewires the footer
 * button. Card and footer taps push views through the controller from setController, which must be
 * set before either. The SDK path sends the returned token and secret to
 * NetServiceManager.authByPlugin with tag AOUTH, and that tag falls to onFinished's default
 * branch.
 */
package com.sollelia.ui.TabSubViews;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.seltadex.sdk.v2.ISeltadexSdkCallback;
import com.seltadex.sdk.v2.SeltadexSdk;
import com.seltadex.sdk.v2.SeltadexSdkEnv;
import com.sollelia.activity.XSApplication;
import com.sollelia.ui.baseView.AbsViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.bean.SeltadexSdkDataImpl;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

public class FundsCardsFragment extends Fragment implements WebRequestTask.WebRequestCallbackInfc {
    private ListView mCardContainer;
    private TextView mSays;
    /**
     * Filled from the response key "list_sumi". A null or empty array both show the not-bound
     * text.
     */
    private JSONArray cards;
    /**
     * The account status object from the card-list response. The footer reads its "status",
     * "isTemporaryPassword" and "setMobileLogin", and gotoAuthorize reads "userName".
     */
    private JSONObject fundAccountStatus;
    private JSONObject fundsInfo;
    /**
     * Filled from "xsAccount". When true, the footer skips account checks and goes straight to
     * card verification with is_add_card set.
     */
    private boolean isXsOpen;
    /**
     * Tag passed with the card-list request; onFinished handles only this tag.
     */
    private static final int cardListTag = 0;
    private CardAdapter cardAdapter;

    private View footer;

    private AbsViewController currentController;
    /**
     * Tag for the plugin authorization request. It differs from cardListTag, so onFinished does
     * not parse that response as a card list.
     */
    public final int AOUTH = 005;
    private Boolean phoneVerified=false;
    private Boolean idCardVerified=false;
    public FundsCardsFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View xsCardsView = inflater.inflate(R.layout.fragment_card_funds, null);
        mCardContainer = (ListView) xsCardsView.findViewById(R.id.lv_card_container);

        // The footer is inflated once and reused. onFinished removes it before adding it again, so
        // repeated loads never stack copies.
        footer = inflater.inflate(R.layout.card_list_footer, null);
        mSays = (TextView) xsCardsView.findViewById(R.id.tv_binding_card);

        mCardContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                if (view != null) {
                    // Only card rows carry their JSON as a tag. Footer rows have none, so a null
                    // tag ends the click.
                    JSONObject jo = (JSONObject) view.getTag();
                    if(jo != null){
                        // A false or missing "vaild" sends the card to verification. bindWay 1
                        // opens phone captcha with just the card number, bindWay 2 opens amount
                        // entry with the whole card object, and any other value does nothing.
                        if (!jo.getBooleanValue("vaild")) {
                            if(jo.getIntValue("bindWay") == 1){
                                currentController.setAtribute("bankCard_no", jo.getString("no"));
                                currentController.pushView(TabSubViewEnum.INPUTPHONECAPTCHA);
                            }else if(jo.getIntValue("bindWay") == 2){
                                currentController.setAtribute("verifyBankcardAttribute", jo);
                                currentController.pushView(TabSubViewEnum.INPUTMONEY);
                            }
                        }else {
                            MyUtil.showSpecToast(getActivity(), "此银行卡已经验证");

                        }
                    }
                }
            }
        });

        return xsCardsView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // This class never clears the refresh flag, so each visible moment while it stays set
            // triggers another load.
            if (MyXSTabCardSubView.isFragmentShouldRefresh) {
                // The old adapter is notified first; the reload's onFinished then replaces it with
                // a new one.
                if (cardAdapter != null)
                cardAdapter.notifyDataSetChanged();
                loadCardList();
            }
        }
    }

    private void loadCardList() {
        // This fragment is the callback, and cardListTag routes the response into the card case of
        // onFinished.
        NetServiceManager.obtainBoundCardList(getActivity(), true, false, "正在努力加载数据...", this, cardListTag);
    }

    public void setController(AbsViewController currentController) {
        this.currentController = currentController;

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
        switch (tag) {
            case cardListTag:
                // result.result is used without a null check, so it must be present for a
                // cardListTag response.
                cards = result.result.getJSONArray("list_sumi");
                fundsInfo=result.result;
                fundAccountStatus = result.result.getJSONObject("fundAccountStatus");
                isXsOpen = result.result.getBooleanValue("xsAccount");
                // getBooleanValue returns false when either key is missing, so the footer click
                // treats that verification as not done.
                idCardVerified=result.result.getBooleanValue("idCardVerified");
                phoneVerified=result.result.getBooleanValue("phoneVerified");
                // Both branches re-add the footer and build a new adapter; they differ only in the
                // header text.
                if (cards == null || (cards != null && cards.size() == 0)) {

                    mSays.setText("您尚未绑定银行卡");
                    mCardContainer.removeFooterView(footer);
                    mCardContainer.addFooterView(footer);
                    cardAdapter = new CardAdapter();
                    mCardContainer.setAdapter(cardAdapter);
                } else {
                    mSays.setText("");
                    mCardContainer.removeFooterView(footer);
                    mCardContainer.addFooterView(footer);
                    cardAdapter = new CardAdapter();
                    mCardContainer.setAdapter(cardAdapter);
                }
                // The listener is attached after each load, and it reads the fields at click time,
                // so it sees the latest response.
                footer.findViewById(R.id.bt_add_card).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if(fundsInfo!=null){
                            currentController.setAtribute("AtributeHomeTabFundsInfo", fundsInfo);
                        }
                        // The checks run in order. With neither verification done it opens the
                        // auth items view, with ID missing the real-name view, and with only phone
                        // missing the phone view; the account checks come last. The static flag
                        // records whether ID verification had passed on leaving.
                        if (!phoneVerified && !idCardVerified){
                            MyUtil.showSpecToast(getActivity(), "完成实名认证及手机认证之后才能购买");
                            XSApplication.fromBuy2AccountManage_idcardvalidated = false;
                            currentController.pushView(TabSubViewEnum.MYXSTABAUTHITEMSSUBVIEW);
                            return;
                        }else if (!idCardVerified){
                            MyUtil.showSpecToast(getActivity(), "请完成实名认证后再购买");
                            XSApplication.fromBuy2AccountManage_idcardvalidated = false;
                            currentController.pushView(TabSubViewEnum.MYXSTABREALNAMEAUTHSUBVIEW);
                            return;
                        }else {
                            XSApplication.fromBuy2AccountManage_idcardvalidated = true;
                            if (!phoneVerified){
                                MyUtil.showSpecToast(getActivity(), "请完成手机认证后再购买");
                                currentController.pushView(TabSubViewEnum.MYXSTABPHONEAUTHSUBVIEW);
                            }else {
                                // When the account is not open, the status object decides. Status
                                // "0" offers account opening in a dialog. For other statuses,
                                // setMobileLogin true opens the authorization view whatever the
                                // password flag, and both flags false start the SDK. A temporary
                                // password without mobile login, or a null status object, does
                                // nothing.
                                if (!isXsOpen) {
                                    if (fundAccountStatus != null) {
                                        String status = fundAccountStatus.getString("status");
                                        if (!"0".equals(status)) {
                                            boolean isTemporaryPassword = fundAccountStatus.getBooleanValue("isTemporaryPassword");
                                            boolean setMobileLogin = fundAccountStatus.getBooleanValue("setMobileLogin");
                                            if (isTemporaryPassword && setMobileLogin) {
                                                currentController.pushView(TabSubViewEnum.HOMETABACCOUNTAUTHORIZATIONSUBVIEW);
                                            } else if (!isTemporaryPassword && setMobileLogin) {
                                                currentController.pushView(TabSubViewEnum.HOMETABACCOUNTAUTHORIZATIONSUBVIEW);
                                            } else if (!isTemporaryPassword && !setMobileLogin) {
                                                // The SDK must be initialized before gotoAuthorize
                                                // calls doAccountAuth.
                                                initSeltadexSdk();
                                                gotoAuthorize();

                                            }

                                        } else {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                            builder.setMessage("您尚未开通数米基金账户，是否现在开户？").setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                    currentController.pushView(TabSubViewEnum.HOMETABFUNDSINFOCOMFIRMSUBVIEW);
                                                }
                                            }).setNegativeButton("取消", null).show();
                                        }
                                    }
                                } else {
                                    currentController.setAtribute("is_add_card", true);
                                    currentController.pushView(TabSubViewEnum.BANKCARDVERIFICATION);
                                }
                            }
                        }
                    }

                });
                break;

            default:
                break;
        }

    }

    private void initSeltadexSdk() {

        // Sets the environment, then initializes with the application, then attaches the data
        // provider, all on the shared singleton.
        SeltadexSdk.getInstance().setEnviroment(SeltadexSdkEnv.ONLINE);
        SeltadexSdk.getInstance().init(getActivity().getApplication());
        SeltadexSdk.getInstance().setSeltadexSdkData(new SeltadexSdkDataImpl());
    }

    private void gotoAuthorize() {
        SeltadexSdk.Param param = new SeltadexSdk.Param();
        // Reads fundsInfo and fundAccountStatus, so a card-list load must have filled both first.
        param.put("id_number", fundsInfo.getString("idCard"));
        param.put("real_name", fundsInfo.getString("realName"));
        param.put("user_name", fundAccountStatus.getString("userName"));
        ISeltadexSdkCallback callBack = new ISeltadexSdkCallback() {

            @Override
            public void onCallBack(String jsonString) {
                JSONObject jsonObject = JSONObject.parseObject(jsonString);
                String token = jsonObject.getString("Token");
                String secret = jsonObject.getString("TokenSecret");
                // An empty or missing Token shows the response's Message. Otherwise the token and
                // secret are sent with the real name and ID number.
                if (TextUtils.isEmpty(token)) {
                    Toast.makeText(getActivity(), jsonObject.getString("Message"), 1000).show();
                } else {
                    NetServiceManager.authByPlugin(getActivity(), true, false, "正在努力加载数据...", FundsCardsFragment.this, AOUTH,
                            fundsInfo.getString("realName"),fundsInfo.getString("idCard"),token,secret);
                }
            }
        };
        SeltadexSdk.getInstance().doAccountAuth(getActivity(), param, callBack);
    }


    @Override
    public void onException(WebRequestTask wtk, WebException e, int tag) {

    }

    @Override
    public void onCanceled(WebRequestTask wtk, int tag) {

    }

    @Override
    public void handleResult(WebRequestTask wtk, Object o, int tag) {

    }

    @Override
    public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

    }

    private class CardAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Returns 1 when cards is null, so a single footer-layout row appears. An empty array
            // gives 0 rows, leaving only the list footer.
            return cards == null ? 1 : cards.size();
        }

        @Override
        public Object getItem(int position) {
            // Valid only while cards is non-null and position is in range.
            return cards.get(position);
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        /**
         * A shared field holds the result. Each getView call inflates a new view and ignores
         * convertView.
         */
        View view;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (cards == null) {
                view = View.inflate(getActivity(), R.layout.card_list_footer, null);

            } else {
                view = View.inflate(getActivity(), R.layout.item_card_xs, null);

                TextView cardNum = (TextView) view.findViewById(R.id.card_id_num);
                TextView card_name = (TextView) view.findViewById(R.id.card_name);
                TextView tv_validate_status = (TextView) view.findViewById(R.id.tv_validate_status);
                String cardNumber = ((JSONObject) cards.get(position)).getString("no");
                // Shows only the last four digits; for example, "1234567890123456" shows 3456. The
                // number must have at least four characters.
                cardNum.setText("尾号为" + cardNumber.substring(cardNumber.length() - 4));
                card_name.setText(((JSONObject) cards.get(position)).getString("bankName"));
                // Only verified cards get the gray color and the verified text; others keep the
                // layout's defaults.
                if (((JSONObject) cards.get(position)).getBooleanValue("vaild")) {
                    tv_validate_status.setTextColor(getResources().getColor(R.color.gray_tv_funds));
                    tv_validate_status.setText("已验证");
                }
                // The tag lets the item click listener read this card's JSON.
                view.setTag(cards.get(position));
            }
            return view;
        }

    }
}
