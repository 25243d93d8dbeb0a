/*
 * Shows the loan agreement for one tender within a plan as HTML in a WebView. initView reads the
 * tender and plan objects that the controller stores as attributes, then requests the agreement
 * using the tender's loanId and the plan's planId. It inflates the layout afterwards, and
 * onFinished writes the returned "html" string into the WebView that initView assigned. The back
 * button pops this view off the controller.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;
import android.webkit.WebView;

import com.sollelia.domain.model.TenderDetail;
import com.sollelia.ui.absTabSubView.AbsFundsSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

public class AssetsContractSubView extends AbsFundsSubView implements
		WebRequestTask.WebRequestCallbackInfc {

	private WebView webView;
	private TenderDetail mTenderDetail;
	private AssetsPlanFragment.PlanInfo mPlanInfo;

	public AssetsContractSubView(AbsTabViewController controller,
			TabSubViewEnum value) {
		super(controller, value);
	}

	@Override
	public String getTitle() {
		return "查看协议";
	}

	@Override
	public void initView() {

		// Both attributes have to be set before this view is shown; a null tender or plan fails at
		// the field access in the request call below.
		mTenderDetail = (TenderDetail) currentController
				.getAtribute("tenderDetail");

		mPlanInfo = (AssetsPlanFragment.PlanInfo) currentController
				.getAtribute("planInfo");

		NetServiceManager.obtainLoanAgreementInfo(ctx, true, true, "正在加载合同...",
				this, mTenderDetail.loanId, mPlanInfo.planId, 0);

		currentLayoutView = currentInflater.inflate(R.layout.contract_layout,
				null);

		webView = (WebView) currentLayoutView.findViewById(R.id.webview);

		// Called last, once currentLayoutView has been assigned.
		super.initView();
	}

	@Override
	public View.OnClickListener getLeftListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Back returns to the previous view on the controller's stack.
				currentController.popView();
			}
		};
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		String html = result.result.getString("html");
		webView.getSettings().setDefaultTextEncodingName("UTF-8");
		// A null base URL with explicit UTF-8 means the Chinese text renders correctly, but
		// relative links in the HTML have nothing to resolve against.
		webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {

	}

	@Override
	public void handleResult(WebRequestTask wtk, Object obj, int tag) {

	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

	}
}
