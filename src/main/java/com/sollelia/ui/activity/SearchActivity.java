/*
 * Reuses one searchable pick list for nine kinds of choice: supported banks, usable cards, banks,
 * provinces, cities, sub-branches and three withdraw-bank lists. onCreate reads a Parcelable item
 * list and an adapter-type int from the intent, then the switch picks the title, the adapter class
 * and, for one type, the visible parts of the layout. The chosen adapter gets the items only after
 * it is attached to the list. A close receiver is registered on the application context during
 * creation and released in onDestroy.
 */
package com.sollelia.ui.activity;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.sollelia.app.SolleLiaApplication;
import com.sollelia.ui.BaseActivity;
import com.sollelia.sollelia.R;

import java.util.ArrayList;

import unnamed.SearchCloseReceiver;
import unnamed.SearchBackListener;
import unnamed.EditorActionListener;
import unnamed.SearchTextWatcher;
import unnamed.SearchItemClickListener;
import unnamed.RegionAdapter;
import unnamed.BankAdapter;
import unnamed.SubBranchAdapter;
import unnamed.BankListAdapter;
import unnamed.OpenBankAdapter;
import unnamed.SearchAdapter;
import unnamed.ReceiverRegistrar;

public class SearchActivity extends BaseActivity {

    /**
     * These values are what the caller puts under adapterTypeKey; each one selects a single case
     * of the switch in onCreate.
     */
    public static final int ADAPTER_SUPPORTED_BANKS = 0;
    public static final int ADAPTER_USABLE_BANKS = 1;
    public static final int ADAPTER_SELTADEX_BANKS = 2;
    public static final int ADAPTER_SELTADEX_PROVINCES = 3;
    public static final int ADAPTER_SELTADEX_CITIES = 4;
    public static final int ADAPTER_SELTADEX_SUBBRANCH = 5;
    public static final int ADAPTER_WITHDRAW_BANKS = 6;
    public static final int ADAPTER_WITHDRAW_PROVINCES = 7;
    public static final int ADAPTER_WITHDRAW_CITIES = 8;

    /**
     * Public, so any holder of the activity can reach the chosen adapter.
     */
    public SearchAdapter adapter;
    private ArrayList<Parcelable> items;
    public EditText et_search;
    private View ll_search_area;
    private View tv_notice;
    private ListView lv_items;
    /**
     * Built when the field is initialized; the same instance must be handed to unregister in
     * onDestroy.
     */
    private BroadcastReceiver closeReceiver = new SearchCloseReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_list);
        setLeftButton(R.drawable.selector_title_back, "", new SearchBackListener(this));
        // getParcelableArrayListExtra returns null when the extra is absent, and that value goes
        // straight to adapter.setItems.
        items = getIntent().getParcelableArrayListExtra(SolleLiaApplication.dataSetClassName);
        et_search = (EditText) findViewById(R.id.et_search);
        ll_search_area = findViewById(R.id.ll_search_area);
        tv_notice = findViewById(R.id.tv_notice);
        et_search.setOnEditorActionListener(new EditorActionListener(this));
        lv_items = (ListView) findViewById(R.id.lv_items);
        et_search.addTextChangedListener(new SearchTextWatcher(this));
        // Set for every type here and then cleared by the supported-banks case.
        lv_items.setOnItemClickListener(new SearchItemClickListener(this));

        // A missing extra defaults to 0, which is the supported-banks list.
        switch (getIntent().getIntExtra(SolleLiaApplication.adapterTypeKey, 0)) {
        case ADAPTER_SUPPORTED_BANKS:
            setTitle("支持的银行");
            lv_items.setOnItemClickListener(null);// 该页面列表点击无效果
            adapter = new BankListAdapter(this);
            // This list is display-only: it shows the notice and hides the search box.
            tv_notice.setVisibility(View.VISIBLE);
            ll_search_area.setVisibility(View.GONE);
            break;
        case ADAPTER_USABLE_BANKS:
            setTitle("选择银行卡");
            adapter = new BankListAdapter(this);
            break;
        case ADAPTER_SELTADEX_BANKS:
            setTitle("选择银行");
            adapter = new BankAdapter(this);
            break;
        case ADAPTER_SELTADEX_PROVINCES:
            setTitle("选择省份");
            adapter = new RegionAdapter(this);
            break;
        case ADAPTER_SELTADEX_CITIES:
            setTitle("选择城市");
            // Cities reuse the region adapter used for provinces; only the title and the items
            // passed in differ.
            adapter = new RegionAdapter(this);
            break;
        case ADAPTER_SELTADEX_SUBBRANCH:
            setTitle("选择支行");
            adapter = new SubBranchAdapter(this);
            break;
        case ADAPTER_WITHDRAW_BANKS:
            setTitle("选择开户行");
            // All three withdraw types share OpenBankAdapter and differ only in the title shown.
            adapter = new OpenBankAdapter(this);
            break;
        case ADAPTER_WITHDRAW_PROVINCES:
            setTitle("选择开户行省份");
            adapter = new OpenBankAdapter(this);
            break;
        case ADAPTER_WITHDRAW_CITIES:
            setTitle("选择开户行城市");
            adapter = new OpenBankAdapter(this);
            break;
        }

        lv_items.setAdapter(adapter);
        adapter.setItems(items);
        // The receiver is registered on the application context once; onDestroy releases it.
        ReceiverRegistrar.registerReceiver(getApplicationContext(), closeReceiver);
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the application context, the same context used for registration, before
        // the activity is torn down.
        ReceiverRegistrar.unregister(getApplicationContext(), closeReceiver);
        super.onDestroy();
    }
}
