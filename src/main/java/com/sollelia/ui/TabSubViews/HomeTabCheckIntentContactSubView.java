/*
 * Shows the investment intent confirmation letter as server-rendered HTML. initView reads the plan
 * id and join amount that earlier views stored on the controller, then starts a preMatchWithAmount
 * request with tag 0 and this view as the callback. onFinished loads the returned "html" field
 * into the WebView, and onException shows a retry toast for the same tag.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;
import android.webkit.WebView;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.ui.absTabSubView.AbsMineSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

/**
 * 投资意向确认函
 */
public class HomeTabCheckIntentContactSubView  extends AbsMineSubView implements WebRequestTask.WebRequestCallbackInfc {

	private static final long serialVersionUID = -5485460105589654459L;

	private WebView content; //内容

	/**
	 * This field is never assigned, so it stays 0 and matches the tag passed to the request in
	 * initView.
	 */
	private int checkIntentListTag;
	
	
	private String planId, buyAmount;
	
	public HomeTabCheckIntentContactSubView(AbsTabViewController controller,
			TabSubViewEnum value) {
		super(controller, value);

	}



	@Override
	public void initView() {
		planId = (String)currentController.getAtribute("AtributeFromView2BuyView");
		// This is the same amount attribute the order summary view displays.
		buyAmount = (String)currentController.getAtribute("join_money");
		currentLayoutView = currentInflater.inflate(R.layout.view_check_intent_list, null);
		content= (WebView) currentLayoutView .findViewById(R.id.tv_content);
		MobclickAgent.onEvent(ctx, "userBrowerAgreement");//友盟标签
		
		// The request starts during initView, so the letter loads each time the view is built.
		NetServiceManager.preMatchWithAmount(ctx, true,false, "正在努力加载数据...", this, 0, planId, buyAmount);
		
		super.initView();
	}
	
	@Override
	public void onResume() {
		ctx.hideTabBar();
	}
	
	@Override
	public String getTitle() {
		return "投资意向确认函";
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
		
		if(tag == checkIntentListTag){
			// With no result body, the WebView is left empty and only a toast is shown.
			if (result.result == null) {
				MyUtil.showSpecToast(ctx, "没有获取到数据，请稍候重试");
				return;
			}
			String htmlContent=  result.result.getString("html");
			// The transparent background lets the layout behind show through the HTML page.
			content.setBackgroundResource(R.color.transparent);
			// The HTML is passed as an in-memory UTF-8 string with no base URL.
			content.loadDataWithBaseURL(null,htmlContent,"text/html","utf-8",null);
			
		}		
	}



	@Override
	public void handleResult(WebRequestTask wtk, Object result, int tag) {
		
	}



	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		if (tag == checkIntentListTag) {
			MyUtil.showSpecToast(ctx, "没有获取到数据，请稍候重试");
		}
	}



	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {
		
	}



	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
		
	}


}
