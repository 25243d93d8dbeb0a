// Stand-in for the ChinaPay (UnionPay) payment plugin's screen (com.hxcr.chinapay.activity.Initialize), which no
// registry serves. The plugin and its payment server are not rebuilt: the screen answers "not paid" to the request (its "xml"
// extra) and closes, as when the user leaves the plugin without paying.
package com.hxcr.chinapay.activity;

import android.app.Activity;
import android.os.Bundle;

import com.hxcr.chinapay.util.Utils;

public class Initialize extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setPayResult("<respCode>9999</respCode><respDesc>交易未完成</respDesc>");
        finish();
    }
}
