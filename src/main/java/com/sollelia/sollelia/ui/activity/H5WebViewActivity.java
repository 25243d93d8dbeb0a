/*
 * Shows a web page whose address and action-bar title come from the params_map extra's "url" and
 * "title" entries, after the base web screen has set up its view.
 */
package com.sollelia.sollelia.ui.activity;

import java.util.HashMap;

import com.sollelia.sollelia.ui.base.BaseWebViewActivity;

/** The app's web page screen: opens params_map's url under its title. */
public class H5WebViewActivity extends BaseWebViewActivity {

    @Override
    public void initView() {
        super.initView();
        @SuppressWarnings("unchecked")
        HashMap<String, String> params = (HashMap<String, String>) getIntent().getSerializableExtra("params_map");
        // Without params_map the base screen stays as set up, with no title change and no page
        // loaded.
        if (params == null) return;
        setActionBarTitle(params.get("title"));
        getBaseWebview().loadUrl(params.get("url"));
    }
}
