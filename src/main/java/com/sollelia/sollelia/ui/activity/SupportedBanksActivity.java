/*
 * Lists the banks a card can be bound with. initData fetches my/bankcard/banklimit and maps each
 * entry's bankName and limitDescribe into the two text fields of item_supported_banks. The title
 * comes from title(), which a subclass in this package can override to change the heading while
 * keeping the list.
 */
package com.sollelia.sollelia.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.base.BaseActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 支持银行: the banks a card can be bound of, each with its limits for one payment and one day. */
public class SupportedBanksActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.view_supported_banks;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    String title() {
        return "支持银行";
    }

    @Override
    public void initView() {
        setActionBarTitle(title());
    }

    @Override
    public void initData() {
        NetManager.get().url(AppConfig.baseUrl + "my/bankcard/banklimit").tag(this).build().execute(new ResponseCallback(this) {
            @Override
            public void onSuccess(XsResponse response) {
                if (!response.isOk()) return; // isOk has shown the server's message
                // When this returns null, the loop guard stops at once and the list is set empty.
                JSONArray banks = response.optJSONArray("data");
                List<Map<String, String>> rows = new ArrayList<>();
                for (int i = 0; banks != null && i < banks.length(); i++) {
                    JSONObject bank = banks.optJSONObject(i);
                    // Each row map is keyed name and limit, matching the adapter's from array.
                    Map<String, String> row = new HashMap<>();
                    row.put("name", bank.optString("bankName"));
                    row.put("limit", bank.optString("limitDescribe"));
                    rows.add(row);
                }
                ((ListView) findViewById(R.id.lv_supported_banks)).setAdapter(new SimpleAdapter(SupportedBanksActivity.this, rows,
                        R.layout.item_supported_banks, new String[]{"name", "limit"}, new int[]{R.id.tv_bank_name, R.id.tv_description}));
            }
        });
    }

    @Override
    public void onClick(View v) {
    }
}
