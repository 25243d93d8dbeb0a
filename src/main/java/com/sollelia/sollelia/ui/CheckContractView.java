/*
 * Shows a loan agreement as HTML in a WebView. init inflates the layout, records an analytics
 * event and requests the agreement for the bundle's "loanId", passing this view as the callback.
 * onFinished loads the returned HTML into the WebView, and the other callbacks do nothing.
 */
package com.sollelia.sollelia.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

public class CheckContractView extends BaseView implements WebRequestTask.WebRequestCallbackInfc {

	private WebView content;

	/**
	 * Never assigned, so it keeps its default; the same value is sent with the request and checked
	 * in onFinished.
	 */
	private int checkContractTag;

	public CheckContractView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 28;
	}

	@Override
	protected void init() {
		showView = (ViewGroup) View.inflate(context, R.layout.view_check_contract, null);
		content = (WebView) findViewById(R.id.tv_content);
		MobclickAgent.onEvent(context, "userBrowerAgreement");
		// The bundle passed to the constructor must already hold "loanId".
		NetServiceManager.obtainLoanAgreementInfo(context, true, false, "",
				this, bundle.getString("loanId"), checkContractTag);
	}

	@Override
	protected void setListener() {
	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		// No callback is returned here because init passes this view straight to the request.
		return null;
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		if (tag == checkContractTag) {
			String htmlContent = result.result.getString("html");
			content.setBackgroundResource(R.color.transparent);
			// With a null base URL, relative links in the HTML have nothing to resolve against.
			content.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
		}
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException ex, int tag) {

	}

	@Override
	public void onException(WebRequestTask wtk, WebException ex, int tag) {

	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {

	}

	@Override
	public void handleResult(WebRequestTask wtk, Object result, int tag) {

	}

}
