/*
 * Loads the bundled asset protocol.txt and renders its contents as HTML in the layout's WebView.
 */
package com.seltadex.sdk.v2.ui;

import android.webkit.WebView;

import com.seltadex.sdk.v2.R;
import com.seltadex.sdk.v2.ui.util.StringUtil;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class SeltadexSdkProtocolActivity extends SeltadexSdkActivity{
	private WebView webView;
	@Override
	protected void initWidget() {
	    setContentView(R.layout.seltadex_activity_protocol);
	    webView = (WebView) findViewById(R.id.web_protocol);
		// Lines are joined without their line breaks, because readLine strips them. A missing
		// asset or a read failure leaves html empty, and the WebView is then not loaded.
		String html = "";
		try {
			InputStream in = getResources().getAssets().open("protocol.txt");
			InputStreamReader isr=new  InputStreamReader (in);
			BufferedReader br=new  BufferedReader (isr);
			String str="";
			StringBuilder sb = new StringBuilder();
			while (true) {
				str=br.readLine();
				if (str==null) break;
				sb.append(str);
			}
			html = sb.toString();
			br.close();
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}
		if(webView!=null && StringUtil.isNotEmpty(html)){
			// With a null base URL, the WebView falls back to about:blank as the base for any
			// relative links in the text.
			webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
		}
	}
}
