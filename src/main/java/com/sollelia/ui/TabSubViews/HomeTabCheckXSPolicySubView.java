/*
 * Shows a plan's agreement text as HTML in a WebView, reusing the intent-letter layout. initView
 * reads the plan id and inflates the view but starts no request itself. onFinished loads the
 * "contract" string from the response into the WebView, and onException shows a retry toast;
 * neither checks the tag.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;
import android.webkit.WebView;

import com.sollelia.ui.absTabSubView.AbsMineSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

/**
 * 协议
 */
public class HomeTabCheckXSPolicySubView  extends AbsMineSubView implements WebRequestTask.WebRequestCallbackInfc {

	private static final long serialVersionUID = -5485460105589654459L;

	private WebView content; //内容

	private String planId;
	
	public HomeTabCheckXSPolicySubView(AbsTabViewController controller,
			TabSubViewEnum value) {
		super(controller, value);

	}



	@Override
	public void initView() {
		// The plan id comes from the same key the plan list sets when a row is tapped.
		planId = (String)currentController.getAtribute("AtributeFromView2BuyView");
		currentLayoutView = currentInflater.inflate(R.layout.view_check_intent_list, null);
		content= (WebView) currentLayoutView .findViewById(R.id.tv_content);
		super.initView();
	}
	
	@Override
	public void onResume() {
		// Only hides the tab bar when the view is shown again.
		ctx.hideTabBar();
	}
	
	@Override
	public String getTitle() {
		return "协议";
	}

	@Override
	public android.view.View.OnClickListener getLeftListener() {
		return new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				currentController.popView();
			}
		};
	}



	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}



	@Override
	public void onPreExecute(WebRequestTask wtk) {
		
	}



	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		
			// Every tag is handled the same way, and result.result must be non-null here, or
			// getString throws NullPointerException.
			String htmlContent=  result.result.getString("contract");
			// The transparent background lets the layout behind show through the page.
			content.setBackgroundResource(R.color.transparent);
			content.loadDataWithBaseURL(null,htmlContent,"text/html","utf-8",null);
						
	}



	@Override
	public void handleResult(WebRequestTask wtk, Object result, int tag) {
		
	}



	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
			// The same toast is shown for any failure, whatever its tag or message.
			MyUtil.showSpecToast(ctx, "没有获取到数据，请稍候重试");
	}



	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {
		
	}



	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
		
	}


}
