/*
 * Opens the shared web page screen on the product description page of the goodsType extra, titled
 * 产品说明 (product description).
 */
package com.sollelia.sollelia.ui.activity;

import android.os.Bundle;

import com.sollelia.sollelia.AppConfig;

import java.util.HashMap;

/** 产品说明: the rules page of the repay product (goodsType) that the house or car loan page names, on the version's web page screen. */
public class ProductDescActivity extends H5WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", AppConfig.baseUrl + "loanrepay/product/desc/" + getIntent().getStringExtra("goodsType"));
        map.put("title", "产品说明");
        // params_map is put on the Intent before super.onCreate, which is where the web screen's
        // setup begins.
        getIntent().putExtra("params_map", map);
        super.onCreate(savedInstanceState);
    }
}
