/*
 * Lists the user's withdrawal cards fetched from the server, ticks the card whose number matches
 * the "cardNum" extra, and shows each card's maximum withdrawal. onCreate starts with an empty
 * list and attaches the adapter and click listener. Each onStart sends a GET tagged
 * "getWithdrawCards", and requestSuccess replaces the list with the parsed "data" and notifies the
 * adapter, which reads the field on every call. requestException does nothing, so a failed request
 * leaves the rows as they were.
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
import com.seltadex.sdk.v2.ui.util.StringUtil;
import com.sollelia.app.SolleLiaApplication;
import com.sollelia.bean.WithdrawCard;
import com.sollelia.ui.BaseActivity;
import com.sollelia.sollelia.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.BankIconLoader;
import unnamed.HttpRequest;
import unnamed.NetworkCallbacks;
import unnamed.WithdrawCardBackListener;
import unnamed.WithdrawCardItemClickListener;

public class ChooseWithdrawCard extends BaseActivity implements NetworkCallbacks.RequestCallback {
    private ListView lv_pay_way_container;

    public WithdrawCardListAdapter cardListAdapter;
    public String selectedCardNumber;

    /**
     * Starts empty, so the list shows no rows until the first successful response; each response
     * replaces it with a new list rather than adding to it.
     */
    private List<WithdrawCard> withdrawCards;

    /**
     * Grouping is switched off so amounts print without separators, e.g. 50000.0 becomes "50000",
     * not "50,000"; other formatting follows the default locale.
     */
    private NumberFormat nf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_choose_pay_way);
        setTitle("选择提现银行卡");
        setLeftButton(R.drawable.selector_title_back, null,
                new WithdrawCardBackListener(this));

        nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);

        selectedCardNumber = getIntent().getStringExtra("cardNum");
        withdrawCards = new ArrayList<WithdrawCard>();

        lv_pay_way_container = (ListView) findViewById(R.id.lv_pay_way_container);
        cardListAdapter = new WithdrawCardListAdapter();
        lv_pay_way_container.setAdapter(cardListAdapter);
        lv_pay_way_container.setOnItemClickListener(new WithdrawCardItemClickListener(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including each return to this screen, so the list is fetched again
        // each time; the tag is matched in requestSuccess.
        HttpRequest.requestGet(getApplicationContext(), this, ApiConfig.baseUrl + "withdrawCash/withdrawCashCards", "getWithdrawCards");
    }

    @Override
    public void requestSuccess(JSONObject result, String mRequestTag) {
        if("getWithdrawCards".equalsIgnoreCase(mRequestTag)){
            SolleLiaApplication application = SolleLiaApplication.from(getApplication());
            try {
                // getString throws JSONException if "data" is missing; then the old list is kept
                // and the adapter is not notified.
                withdrawCards = application.parseList(result.getString("data"), WithdrawCard[].class);
                cardListAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestException(int error, JSONObject result, String mRequestTag) {

    }

    public class WithdrawCardListAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            return withdrawCards.size();
        }

        @Override
        public Object getItem(int position) {
            return withdrawCards.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View itemView = convertView;

            if(itemView == null || !(itemView instanceof RelativeLayout)){
                itemView = View.inflate(ChooseWithdrawCard.this, R.layout.item_card, null);
            }

            NetworkImageView niv_bank_icon = (NetworkImageView) itemView.findViewById(R.id.niv_bank_icon);
            TextView tv_card_info = (TextView) itemView.findViewById(R.id.tv_card_info);
            TextView tv_card_limitation = (TextView) itemView.findViewById(R.id.tv_card_limitation);
            ImageView iv_check_state = (ImageView) itemView.findViewById(R.id.iv_check_state);

            WithdrawCard withdrawCard = withdrawCards.get(position);
            // Only the bank name goes to BankIconLoader; the logo argument is null.
            BankIconLoader.load(getApplicationContext(), withdrawCard.getBankName(), null, niv_bank_icon);
            // The match ignores case; with no selection every row is unchecked, and a row with no
            // card number is left unchecked.
            if (withdrawCard != null && !StringUtil.isEmpty(selectedCardNumber)
                    && selectedCardNumber.equalsIgnoreCase(withdrawCard.getCardNumber())) {
                iv_check_state.setVisibility(View.VISIBLE);
            }else{
                iv_check_state.setVisibility(View.INVISIBLE);
            }

            // Only the last four characters of the card number are shown, e.g. "6222020000001234"
            // gives "Bank（尾号1234）"; an empty number shows just the bank name.
            if(!StringUtil.isEmpty(withdrawCards.get(position).getCardNumber())){
                String card = withdrawCards.get(position).getCardNumber();
                tv_card_info.setText(withdrawCards.get(position).getBankName()+"（尾号" + card.substring(withdrawCards.get(position).getCardNumber().length() - 4)+ "）");
            }else{
                tv_card_info.setText(withdrawCards.get(position).getBankName());
            }
            // The max amount goes through Double.valueOf and the grouping-free formatter, e.g.
            // 50000 gives "该卡最高可提现50000元".
            tv_card_limitation.setText("该卡最高可提现" + nf.format(Double.valueOf(withdrawCards.get(position).getMaxAmount())) + "元");

            return itemView;
        }
    }
}
