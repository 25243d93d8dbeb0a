/*
 * On each onResume the user's cards are fetched and listed, leaving out the card given as
 * cardInfo. Tapping a card finishes the screen with its id and a short label. The add button opens
 * AddFuelCardActivity for a result, and an added card's result is passed back unchanged, so the
 * caller reads one result shape either way.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.FuelCardBean;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.adapter.CommonAdapter;
import com.sollelia.sollelia.ui.adapter.ViewHolder;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择加油卡: a screen the middle version starts that its code does not hold, written from its
 * callers. It lists the user's fuel cards (without the one in the extra cardInfo, whose packages are
 * to move) and answers the tapped one as selectedNo / selectedNoDes, the result AddFuelCardActivity
 * also gives when a card is added from here (extra chooseFuelCard).
 */
public class ChooseFuelCardActivity extends BaseActivity {
    /**
     * Request code of the add-card screen, matched in onActivityResult.
     */
    static final int REQUEST_ADD_CARD = 1;
    private CommonAdapter<FuelCardBean.CardListBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_fuel_card;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        setActionBarTitle("选择加油卡");
        adapter = new CommonAdapter<FuelCardBean.CardListBean>(this, R.layout.item_fuelcard) {
            @Override
            public void convert(ViewHolder holder, FuelCardBean.CardListBean item) {
                holder.setText(R.id.tv_fuelcard_title, item.getCardType());
                holder.setText(R.id.tv_fuelcard_value, item.getCardNo());
                holder.setText(R.id.fuelcard_state, item.getCardStatus());
            }
        };
        // The list shows cards only, with no footer row.
        adapter.setFooterEnabled(false);
        ListView list = findViewById(R.id.lv_fuel_cards);
        list.setAdapter(adapter);
        // position indexes the adapter's current data, as set by the last load.
        list.setOnItemClickListener((parent, view, position, id) -> choose(adapter.getData().get(position)));
        findViewById(R.id.bt_add_fuel_card).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on each onResume refreshes the list whenever the user returns from another
        // screen, such as after a cancelled add.
        NetManager.get().url(AppConfig.baseUrl + "jyb/oilCard/myCardList").tag(this).build().execute(new ResponseCallback(this) {
            @Override
            public void onResponse(XsResponse response) {
                if (!response.isOk()) return;
                // Read on each answer; without cardInfo, every card is listed.
                FuelCardBean.CardListBean moving = (FuelCardBean.CardListBean) getIntent().getSerializableExtra("cardInfo");
                List<FuelCardBean.CardListBean> cards = new ArrayList<>();
                for (FuelCardBean.CardListBean card : JsonUtil.fromJson(response.getData(), FuelCardBean.class).getCardList())
                    if (moving == null || moving.getCardId() != card.getCardId()) cards.add(card);
                adapter.setData(cards);
            }
        });
    }

    private void choose(FuelCardBean.CardListBean card) {
        String no = card.getCardNo();
        Intent result = new Intent();
        // The id goes back as text.
        result.putExtra("selectedNo", String.valueOf(card.getCardId()));
        // Takes the last four characters of the number: "6228000011112222" gives "2222". Math.max
        // keeps a number shorter than four whole, so "12" gives "12".
        result.putExtra("selectedNoDes", card.getCardType() + "(尾号" + no.substring(Math.max(0, no.length() - 4)) + ")");
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the add button has this listener, so every click here opens the add screen, marked
        // as started from the chooser.
        startActivityForResult(new Intent(this, AddFuelCardActivity.class).putExtra("chooseFuelCard", true), REQUEST_ADD_CARD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add leaves this screen open; a successful one ends it with the add screen's
        // own data as the answer.
        if (requestCode == REQUEST_ADD_CARD && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
