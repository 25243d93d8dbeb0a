/*
 * Shows the page named by the "recommendRegistPage" extra in a WebView with JavaScript enabled,
 * exposing an AndroidBridge object to the page as "Android". The back key steps back through the
 * page history before it closes the screen.
 */
package com.sollelia.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.sollelia.ui.BaseActivity;
import com.sollelia.sollelia.R;

import unnamed.H5WebViewClient;

public class H5ContainerActivity extends BaseActivity {
	private WebView wv_for_h5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wv_for_h5);
		wv_for_h5 = (WebView) findViewById(R.id.wv_for_h5);
		wv_for_h5.getSettings().setJavaScriptEnabled(true);
		// Together with overview mode, lays the page out at its own viewport width and zooms it
		// out to fit the screen.
		wv_for_h5.getSettings().setUseWideViewPort(true);
		wv_for_h5.getSettings().setLoadWithOverviewMode(true);
		wv_for_h5.addJavascriptInterface(new AndroidBridge(this), "Android"); 
		System.out.println("nobody  = "+wv_for_h5.getSettings().getUserAgentString());
		wv_for_h5.loadUrl(getIntent().getStringExtra("recommendRegistPage"));
		wv_for_h5.setWebViewClient(new H5WebViewClient(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isProcessed = false;

		// Back goes to the previous page while one exists; only then does the activity handle the
		// key.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_for_h5.canGoBack()) {
			wv_for_h5.goBack();
			isProcessed = true;
		} else {
			isProcessed = super.onKeyDown(keyCode, event);
		}

		return isProcessed;
	}
	
	class AndroidBridge{
		Context context;

		AndroidBridge(Context context){
			this.context = context;
		}
	}
}
