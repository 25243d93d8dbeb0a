/*
 * Lists the user's bound bank cards so one can be picked, with a footer row for adding a card.
 * onCreate reads the currently selected card number from the intent, requests "bankcard/my/fund"
 * under the identifier "getUserBindCards", and attaches CardListAdapter, which reads the
 * userBindCards field on every call. requestSuccess replaces that field with the parsed
 * data.myBankCardVos list and refreshes the adapter. Row clicks and footer clicks go to separate
 * listener objects built with this activity.
 */
package com.sollelia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.sollelia.app.SolleLiaApplication;
import com.sollelia.bean.UserBindCardForFunds;
import com.sollelia.ui.BaseActivity;
import com.sollelia.sollelia.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.HttpRequest;
import unnamed.NetworkCallbacks;
import unnamed.PayWayAddCardListener;
import unnamed.PayWayBackListener;
import unnamed.PayWayItemClickListener;
import unnamed.BankIconLoader;
import unnamed.StringUtils;

/**
 * 查看用户的银行卡
 * 
 */
public class SelectPayWayActivity extends BaseActivity implements NetworkCallbacks.RequestCallback {
    /**
     * Public, so any holder of the activity can reach the adapter.
     */
    public CardListAdapter cardListAdapter;
    private ListView lv_pay_way_container;
    /**
     * Starts empty because getCount calls size() before the response arrives; requestSuccess
     * replaces the whole list.
     */
    private List<UserBindCardForFunds> userBindCards;
    // 如果有，指明当前选中的银行卡号
    public String selectedCardNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_choose_pay_way);
        setTitle("选择银行卡");
        setLeftButton(R.drawable.selector_title_back, null, new PayWayBackListener(this));
        // 获取当前选中的银行卡号
        selectedCardNumber = getIntent().getStringExtra("selectedCardNumber");
        userBindCards = new ArrayList<>();
        // The footer is inflated without a parent and becomes the add-card row below the cards.
        View item_add_card = View.inflate(this, R.layout.item_footer_add_card, null);
        lv_pay_way_container = (ListView) findViewById(R.id.lv_pay_way_container);
        // requestSuccess only handles a response tagged with this identifier.
        HttpRequest.requestWithContext(getApplicationContext(), this, ApiConfig.baseUrl + "bankcard/my/fund", "getUserBindCards");
        cardListAdapter = new CardListAdapter();
        // The footer is added before setAdapter, which older ListView versions require.
        lv_pay_way_container.addFooterView(item_add_card);
        lv_pay_way_container.setAdapter(cardListAdapter);
        lv_pay_way_container.setOnItemClickListener(new PayWayItemClickListener(this));
        item_add_card.setOnClickListener(new PayWayAddCardListener(this));
    }

    @Override
    public void requestSuccess(JSONObject responseJSONObject, String identifier) {
        if ("getUserBindCards".equalsIgnoreCase(identifier)) {
            SolleLiaApplication app = SolleLiaApplication.from(getApplication());
            try {
                // A missing data object or myBankCardVos key throws JSONException, so the old list
                // stays and no refresh happens.
                userBindCards = app.parseList(responseJSONObject.getJSONObject("data").getString("myBankCardVos"), UserBindCardForFunds[].class);
                cardListAdapter.notifyDataSetChanged();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Failures are ignored, so the list keeps showing only the footer until a card list loads.
     */
    @Override
    public void requestException(int errorCode, JSONObject responseJSONObject, String identifier) {

    }

    /**
     * Maps each position directly to userBindCards[position]; the footer is added by the ListView
     * itself and is not counted here.
     */
    public class CardListAdapter extends BaseAdapter {

        CardListAdapter() {}

        @Override
        public int getCount() {
            return userBindCards.size();
        }

        @Override
        public Object getItem(int position) {
            return userBindCards.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View root = null;
            // A recycled view is reused only when it is a RelativeLayout; anything else causes a
            // new item_card view to be inflated.
            if (convertView != null && convertView instanceof RelativeLayout) {
                root = convertView;
            } else {
                root = View.inflate(SelectPayWayActivity.this, R.layout.item_card, null);
            }
            NetworkImageView bank_icon = (NetworkImageView) root.findViewById(R.id.niv_bank_icon);
            TextView tv_amount = (TextView) root.findViewById(R.id.tv_card_info);
            TextView tv_max_money = (TextView) root.findViewById(R.id.tv_card_limitation);
            ImageView iv_check_state = (ImageView) root.findViewById(R.id.iv_check_state);

            UserBindCardForFunds card = userBindCards.get(position);
            // The icon is loaded from the bank name and the card URL into the NetworkImageView.
            BankIconLoader.load(getApplicationContext(), card.getBankName(), card.getUrl(), bank_icon);

            // 设置是否选中
            if (card != null && !StringUtils.isEmpty(selectedCardNumber)
                    && selectedCardNumber.equalsIgnoreCase(card.getBankCardNo())) {
                // The check mark shows only when selectedCardNumber is non-empty and equals this
                // card's number, ignoring case. INVISIBLE rather than GONE keeps the space the
                // mark takes, so every row has the same layout.
                iv_check_state.setVisibility(View.VISIBLE);
            } else {
                iv_check_state.setVisibility(View.INVISIBLE);
            }

            // With a number present, only the last four digits are shown: for "12345678",
            // substring(8 - 4) gives "5678", shown as the bank name followed by （尾号5678）.
            if (!StringUtils.isEmpty(userBindCards.get(position).getBankCardNo())) {
                tv_amount.setText(userBindCards.get(position).getBankName() + "（尾号"
                        + userBindCards.get(position).getBankCardNo()
                                .substring(userBindCards.get(position).getBankCardNo().length() - 4) + "）");
            } else {
                tv_amount.setText(userBindCards.get(position).getBankName());
            }
            // The limit text comes straight from the card object.
            tv_max_money.setText(userBindCards.get(position).getLimitPrompt());
            return root;
        }
    }
}
