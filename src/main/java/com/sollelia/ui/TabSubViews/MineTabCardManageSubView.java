/*
 * Shows the user's bound bank cards in a list, or a placeholder image and message when none are
 * bound. initView looks up the views and requests the card list with cardListTag. onFinished
 * accepts only that tag, keeps the "list" array in cards, and either switches to the empty state
 * or attaches a CardAdapter that reads cards by position. Apart from onFinished, the request
 * callbacks and handleEvent do nothing.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sollelia.ui.absTabSubView.AbsMineSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.widget.SmartImageView;
import com.sollelia.sollelia.R;

public class MineTabCardManageSubView extends AbsMineSubView implements WebRequestTask.WebRequestCallbackInfc {

    private ListView mCardContainer;
    private TextView mSays;
    private ImageView mNoCard;
    /**
     * This tag is sent with the request and checked in onFinished, so replies with any other tag
     * are ignored.
     */
    private static final int cardListTag = 100023;
    /**
     * Replaced by each finished card-list reply. CardAdapter reads it directly, so it must be
     * non-null while that adapter is attached.
     */
    private JSONArray cards;

    private static final long serialVersionUID = 139671749014164882L;

    public MineTabCardManageSubView(AbsTabViewController currentController,
            TabSubViewEnum representEnum) {
        super(currentController, representEnum);
    }

    @Override
    public String getTitle() {
        return "银行卡列表";
    }

    @Override
    public void initView() {
        currentLayoutView = currentInflater.inflate(R.layout.view_card_manage,
                null);
        mCardContainer = (ListView) currentLayoutView
                .findViewById(R.id.lv_card_container);
        mSays = (TextView) currentLayoutView.findViewById(R.id.tv_binding_card);
        mNoCard = (ImageView) currentLayoutView.findViewById(R.id.iv_no_card);
        loadCardList();
        super.initView();
    }

    private void loadCardList() {
        NetServiceManager.obtainBoundCardList(getActContext(), false, false,
                null, this, cardListTag);
    }

    @Override
    public void onResume() {
        ctx.hideTabBar();
    }

    @Override
    public View.OnClickListener getLeftListener() {
        View.OnClickListener result = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentController.popView();
            }
        };
        return result;
    }

    @Override
    public void onPreExecute(WebRequestTask wtk) {
    }

    @Override
    public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
    }

    @Override
    public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
        if (tag == cardListTag) {
            // The array under "list" replaces cards whether or not it has any entries.
            cards = result.result.getJSONArray("list");
            // A missing array and a zero-size array both lead to the empty state: the list is
            // hidden, the placeholder image is shown and the prompt text is set.
            if (cards == null || (cards != null && cards.size() == 0)) {
                mCardContainer.setVisibility(View.GONE);
                mNoCard.setVisibility(View.VISIBLE);
                mSays.setText("您尚未绑定银行卡");
            } else {
                // Attached only in this non-empty branch, which keeps cards non-null for every
                // adapter call.
                mCardContainer.setAdapter(new CardAdapter());
            }
        }
    }

    private class CardAdapter extends BaseAdapter {
        private View view;
        private TextView mMsgTitle, mMsgDate;
        private ImageView mMsgStatus;

        @Override
        public int getCount() {
            // One row per card, read from cards on every call rather than from a copy.
            return cards.size();
        }

        @Override
        public Object getItem(int position) {
            return cards.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, and convertView is not reused.
            view = View.inflate(ctx.getApplicationContext(),
                    R.layout.item_card_list, null);
            TextView cardNum = (TextView) view.findViewById(R.id.card_id_num);
            SmartImageView bankIcon = (SmartImageView) view
                    .findViewById(R.id.iv_bank_icon);
            // The icon URL is a fixed base address joined to the card's "picture" value, so that
            // value must be a path relative to the base.
            bankIcon.setImageUrl("http://www.lending-site.example"
                            + ((JSONObject) cards.get(position)).getString(
                                    "picture"));
            // Shows the card's cardNumber string exactly as the reply sends it.
            cardNum.setText(((JSONObject) cards.get(position)).getString(
                    "cardNumber"));
            return view;
        }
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
    public WebRequestTask.WebRequestCallbackInfc getCallback() {
        return null;
    }

    @Override
    public void handleEvent(View view) {
    }
}
