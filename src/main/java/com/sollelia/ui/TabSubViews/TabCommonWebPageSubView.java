/*
 * Shows a web page chosen through XSApplication.currentWebPageValue. The value is read once in
 * initView, when the page's path is joined to the base URL and loaded without cache. The same
 * value supplies the title. The back button pops the view, and resuming hides the tab bar.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sollelia.activity.XSApplication;
import com.sollelia.domain.model.enumvalue.WebPageEnum;
import com.sollelia.ui.absTabSubView.AbsMoreSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.Constants;
import com.sollelia.util.MyUtil;
import com.sollelia.sollelia.R;

public class TabCommonWebPageSubView extends AbsMoreSubView {
    private static final long serialVersionUID = -4296392933417354676L;
    private WebView contentWebView;
    private WebPageEnum pageValue;

    public TabCommonWebPageSubView(AbsTabViewController ctl, TabSubViewEnum enumValue) {
        super(ctl, enumValue);
    }

    @Override
    public void initView() {
        currentLayoutView = currentInflater.inflate(R.layout.view_common_web, null);
        contentWebView = (WebView) currentLayoutView.findViewById(R.id.wv_content);
        // LOAD_NO_CACHE makes the page load from the network each time instead of from a cached
        // copy.
        contentWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The value is taken when the view is built. Changing XSApplication.currentWebPageValue
        // later does not affect this instance.
        pageValue = XSApplication.currentWebPageValue;

        String url = Constants.XSNetWorkBaseURL + pageValue.URIValue();
        MyUtil.log("web", "URL-------|||" + url);
        contentWebView.loadUrl(url);

        super.initView();
    }

    @Override
    public String getTitle() {
        // Depends on pageValue being set in initView, so this must be called only after initView.
        return pageValue.titleValue();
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
    public void onResume() {
        // Hides the tab bar while the page is shown. This override does not call super.onResume.
        ctx.hideTabBar();
    }

    @Override
    public void onPause() {
    }
}
