/*
 * Lists the bank cards bound to the current account. init logs an analytics event and starts a
 * bound-card request. onFinished then reads the "list" array from the response. If the array is
 * missing or empty, the list is hidden and a no-card image and message are shown. Otherwise an
 * inner adapter is attached that builds one row per card from the shared cards array.
 */
package com.sollelia.sollelia.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.image.SmartImageView;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

/**
 * 类描述：银行卡管理
 */
public class CardManageView extends BaseView implements WebRequestTask.WebRequestCallbackInfc {

    /**
     * Filled only in onFinished. The adapter reads it on every call, so it must be set before the
     * adapter is attached.
     */
    private JSONArray cards;


    /**
     * Passed with the request and compared in onFinished, so that only this request's response is
     * handled.
     */
    private int cardListTag;

    private ListView mCardContainer;
    private TextView mAddCard, mSays;
    private ImageView mNoCard;

    public CardManageView(Context context, Bundle b) {
        super(context, b);
    }

    @Override
    public int getId() {
        return 19;
    }

    @Override
    protected void init() {
        showView = (ViewGroup) View.inflate(context, R.layout.view_card_manage, null);
        mCardContainer = (ListView) findViewById(R.id.lv_card_container);
        mSays = (TextView) findViewById(R.id.tv_says);
        mNoCard = (ImageView) findViewById(R.id.iv_no_card);

        MobclickAgent.onEvent(context, "userGotoCarMgmt");

        // The response arrives later through the callback methods below, not as a return value.
        NetServiceManager.obtainBoundCardList(context, true, false, "", this, cardListTag);

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onPreExecute(WebRequestTask wtk) {

    }

    @Override
    public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
        if (tag == cardListTag) {
            // A response without a "list" key gives null, and the next check covers that case the
            // same way as an empty array.
            cards = result.result.getJSONArray("list");
            if (cards == null || (cards != null && cards.size() == 0)) {
                Toast.makeText(context, "您尚未绑定银行卡", Toast.LENGTH_LONG).show();
                mCardContainer.setVisibility(View.GONE);
                mNoCard.setVisibility(View.VISIBLE);
                mSays.setText("您尚未绑定银行卡");
            } else {
                // A new adapter is created each time, and it reads the cards field directly
                // instead of taking its own copy.
                mCardContainer.setAdapter(new CardAdapter());
            }
        }
    }


    @Override
    public void onException(WebRequestTask wtk, WebException e, int tag) {

    }

    @Override
    public void handleResult(WebRequestTask wtk, Object o, int tag) {

    }

    @Override
    public WebRequestTask.WebRequestCallbackInfc getCallback() {
        return null;
    }

    @Override
    public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

    }

    @Override
    public void onCanceled(WebRequestTask wtk, int tag) {

    }

    /**
     * Each row's count, item and view come from the outer cards array, indexed by list position.
     */
    class CardAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return cards.size();
        }

        @Override
        public Object getItem(int position) {
            return cards.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position is used as the id, since the rows carry no separate key.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call rather than using convertView.
            View itemView = View.inflate(context, R.layout.item_card_manage, null);
            TextView cardNum = (TextView) itemView.findViewById(R.id.tv_card_num);
            SmartImageView bankIcon = (SmartImageView) itemView.findViewById(R.id.iv_bank_icon);
            // Builds the icon address by adding the card's "picture" path to a fixed host prefix.
            // SmartImageView then loads the image from that address.
            bankIcon.setImageUrl("http://www.invest-portal.example" + ((JSONObject) cards.get(position)).getString("picture"));
            cardNum.setText(((JSONObject) cards.get(position)).getString("cardNumber"));
            return itemView;
        }
    }

}
