package com.sollelia.sollelia.ui.activity;

import com.sollelia.sollelia.ui.base.BaseWebViewActivity;

/** The card payment page (extra "url" from buy/cardpay), shown in the app's web screen. */
public class H5PayPlatformActivity extends BaseWebViewActivity {

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle("银行卡支付");
        String url = getIntent().getStringExtra("url");
        if (url != null) getBaseWebview().loadUrl(url);
    }
}
