/*
 * Shows a list of redemption bank cards handed over by the launching Intent and ticks the row
 * whose account matches the "selectedCardNumber" extra. onCreate reads both extras first, then
 * attaches the inner adapter, which reads the list field each time the ListView asks for a row.
 * Item clicks and the back button go to external listeners that are given the activity itself, so
 * they can reach its public adapter and selectedCardNumber fields.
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
import com.sollelia.bean.RedeemInfo;
import com.sollelia.ui.BaseActivity;
import com.sollelia.sollelia.R;

import java.util.List;

import unnamed.BankIconLoader;
import unnamed.RedeemBankBackListener;
import unnamed.RedeemBankItemClickListener;

public class ChooseRedemptionBankCard extends BaseActivity {
    private ListView lv_pay_way_container;
    public RedeemCardListAdapter cardListAdapter;
    /**
     * Public, and compared in getView against each row's getBankAccount to decide which row shows
     * the check mark.
     */
    public String selectedCardNumber;

    /**
     * Filled once in onCreate from the parcelable list extra keyed by
     * SolleLiaApplication.dataSetClassName; nothing on this screen reloads or changes it.
     */
    private List<RedeemInfo> redeemInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_choose_pay_way);
        setTitle("选择银行卡");
        setLeftButton(R.drawable.selector_title_back, null,
                new RedeemBankBackListener(this));

        // Both extras are read before setAdapter, because the adapter reads redeemInfos as soon as
        // the ListView asks for its count.
        selectedCardNumber = getIntent().getStringExtra("selectedCardNumber");
        redeemInfos = getIntent().getParcelableArrayListExtra(SolleLiaApplication.dataSetClassName);

        lv_pay_way_container = (ListView) findViewById(R.id.lv_pay_way_container);
        cardListAdapter = new RedeemCardListAdapter();
        lv_pay_way_container.setAdapter(cardListAdapter);
        lv_pay_way_container.setOnItemClickListener(new RedeemBankItemClickListener(this));
    }

    public class RedeemCardListAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            return redeemInfos.size();
        }

        @Override
        public Object getItem(int position) {
            return redeemInfos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View itemView = convertView;

            // A recycled view that is not a RelativeLayout is discarded and item_card is inflated
            // anew.
            if(itemView == null || !(itemView instanceof RelativeLayout)){
                itemView = View.inflate(ChooseRedemptionBankCard.this, R.layout.item_card, null);
            }

            NetworkImageView niv_bank_icon = (NetworkImageView) itemView.findViewById(R.id.niv_bank_icon);
            TextView tv_card_info = (TextView) itemView.findViewById(R.id.tv_card_info);
            TextView tv_card_limitation = (TextView) itemView.findViewById(R.id.tv_card_limitation);
            ImageView iv_check_state = (ImageView) itemView.findViewById(R.id.iv_check_state);

            // The limit line is hidden in every row here; ChooseWithdrawCard inflates the same
            // item_card layout and fills this view.
            tv_card_limitation.setVisibility(View.GONE);

            RedeemInfo redeemInfo = redeemInfos.get(position);
            // Passes both the bank name and the logo to BankIconLoader; the withdraw screen passes
            // null for the logo.
            BankIconLoader.load(getApplicationContext(), redeemInfo.getBankName(), redeemInfo.getBankLogo(), niv_bank_icon);
            // The match ignores case; an empty or null selectedCardNumber leaves every row
            // unchecked, and a row with a null getBankAccount is left unchecked.
            if (redeemInfo != null && !StringUtil.isEmpty(selectedCardNumber)
                    && selectedCardNumber.equalsIgnoreCase(redeemInfo.getBankAccount())) {
                iv_check_state.setVisibility(View.VISIBLE);
            }else{
                iv_check_state.setVisibility(View.INVISIBLE);
            }

            // The account is shown as stored, not cut down, e.g. bank name "X" with account "1234"
            // gives "X（尾号1234）"; with an empty account only the bank name is shown.
            if(!StringUtil.isEmpty(redeemInfos.get(position).getBankAccount())){
                tv_card_info.setText(redeemInfos.get(position).getBankName()+"（尾号" + redeemInfos.get(position).getBankAccount()+ "）");
            }else{
                tv_card_info.setText(redeemInfos.get(position).getBankName());
            }

            return itemView;
        }
    }
}
