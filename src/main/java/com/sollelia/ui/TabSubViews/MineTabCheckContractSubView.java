/*
 * Loads the text of a loan agreement from the server and shows it as HTML in a WebView. The loan
 * id comes from the loan object held in XSApplication and the plan id from the controller
 * attribute "AtributeFromView2BuyView". initView logs an analytics event and starts the request,
 * and onFinished renders the "html" field of the reply. The error callbacks are empty, so a failed
 * request leaves the page blank.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;
import android.webkit.WebView;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.activity.XSApplication;
import com.sollelia.ui.absTabSubView.AbsMineSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

public class MineTabCheckContractSubView extends AbsMineSubView implements WebRequestTask.WebRequestCallbackInfc {

    public MineTabCheckContractSubView(AbsTabViewController cr, TabSubViewEnum cs) {
        super(cr, cs);
    }

    private static final long serialVersionUID = -5485460105589654459L;
    private WebView           content;
    /**
     * Never assigned, so it stays 0; the same 0 is sent with the request and matched in
     * onFinished.
     */
    private int               checkContractTag;
    private String loanId;
    private String planId;

    @Override
    public void initView() {
        currentLayoutView = currentInflater.inflate(R.layout.view_check_contract, null);
        content = (WebView) currentLayoutView.findViewById(R.id.tv_content);
        loanId = XSApplication.fromLoanList2loanDetail_loanObject.getString("loanId");
        // Unlike the loan id, the plan id is read from a controller attribute set by an earlier
        // view.
        planId = (String) currentController.getAtribute("AtributeFromView2BuyView");
        MobclickAgent.onEvent(ctx, "check_contract");
        NetServiceManager.obtainLoanAgreementInfo(ctx, true, false, null, this,loanId,planId,checkContractTag);
        super.initView();
    }

    @Override
    public void onResume() {
        ctx.hideTabBar();
    }

    @Override
    public String getTitle() {
        return "协议";
    }

    @Override
    public View.OnClickListener getLeftListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentController.popView();
            }
        };
    }

    @Override
    public void onPreExecute(WebRequestTask wtk) {

    }

    @Override
    public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
        if(tag == checkContractTag){
            String htmlContent = result.result.getString("html");
            // A transparent background lets the layout behind the page show through.
            content.setBackgroundResource(R.color.transparent);
            // With a null base URL the HTML string is loaded as UTF-8 text with no page address
            // for relative links to resolve against.
            content.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onException(WebRequestTask wtk, WebException e, int tag) {

    }

    @Override
    public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

    }

    @Override
    public void onCanceled(WebRequestTask wtk, int tag) {

    }

    @Override
    public void handleResult(WebRequestTask wtk, Object localObject, int tag) {

    }

    @Override
    public WebRequestTask.WebRequestCallbackInfc getCallback() {
        return null;
    }
}
