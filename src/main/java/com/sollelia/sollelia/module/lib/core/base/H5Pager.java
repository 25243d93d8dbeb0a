/*
 * Hosts web content inside a pager using the AgentWeb library and sends each navigation either to
 * a caller-supplied listener or through its own same-host rule. initView builds the AgentWeb
 * instance once, choosing the fragment or the activity as host and an optional DragWebView as the
 * view. It attaches the cached WebViewClient and WebChromeClient and a JavaScript bridge. loadUrl
 * records the requested URL, which later serves as the base host when deciding whether a clicked
 * link stays in the WebView or goes to another app. initView must run before loadUrl,
 * loadJsFunction, getAgentWeb and the lifecycle methods, since they all use mAgentWeb.
 */
package com.sollelia.sollelia.module.lib.core.base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.just.agentweb.AgentWeb;
import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.databinding.CommonPagerH5Binding;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.scrolldraglayout.DragWebView;

public class H5Pager extends BasePager<CommonPagerH5Binding, DefaultViewModel> {

    /**
     * Created in initView; null until then.
     */
    private AgentWeb mAgentWeb;

    /**
     * When set, every intercepted navigation goes to it instead of to followLink.
     */
    protected CustomHoldUrlListener listener;

    /**
     * Last URL passed to loadUrl. In-page navigation does not update it, so it stays the host
     * reference for isSameHost.
     */
    private String url = null;

    /**
     * Value that shouldOverrideUrlLoading returns while a listener is set. true stops the WebView
     * from loading the URL itself; false lets the load go ahead after the listener has been
     * notified.
     */
    private boolean isUrlNotReBack = true;
    
    /**
     * Built on the first getWebViewClient call and reused after that.
     */
    private WebViewClient mWebViewClient;

    private WebChromeClient mWebChromeClient;

    public H5Pager(BaseActivity activity) {
        super(activity);
    }

    public H5Pager(BaseActivity activity, BaseFragment fragment) {
        super(activity, fragment);
    }

    public H5Pager(BaseActivity activity, DragWebView dragWebView) {
        super(activity, dragWebView);
    }



    @Override
    protected void initView() {
        AgentWeb.AgentBuilder agentWeb;
        // An owner that is a BaseFragment makes the fragment the AgentWeb host; every other case,
        // including a DragWebView, uses the activity.
        if (obj instanceof BaseFragment) {
            agentWeb = AgentWeb.with(((Fragment) obj));
        } else {
            agentWeb = AgentWeb.with(activity);
        }

        // With a DragWebView, the supplied view becomes the WebView; otherwise AgentWeb creates
        // its own. Both branches attach it to h5Container at full size and load nothing yet.
        if (this.obj instanceof DragWebView) {
            DragWebView dragWebView = (DragWebView) obj;
            mAgentWeb = agentWeb.setAgentWebParent(mViewDataBinding.h5Container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                    .closeIndicator()
                    .setWebView(dragWebView)
                    .setWebChromeClient(getWebChromeClient())
                    .setWebViewClient(getWebViewClient())
                    .createAgentWeb()
                    .ready()
                    .go(null);

        } else {

            mAgentWeb = agentWeb.setAgentWebParent(mViewDataBinding.h5Container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                    .closeIndicator()
                    .setWebChromeClient(getWebChromeClient())
                    .setWebViewClient(getWebViewClient())
                    .createAgentWeb()
                    .ready()
                    .go(null);
        }

        // Exposes H5Interface to page scripts as window.sollelia. It is registered after
        // go(null), so it is in place before any real URL is loaded.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("sollelia", new H5Interface(activity, mAgentWeb));

    }

    public void loadUrl(String url) {
        // Posted to the UI thread because WebView calls must run there. url is stored before the
        // load so that isSameHost uses the new base for links on that page.
        ViewUtils.runOnUiThread(() -> {
            H5Pager.this.url = url;
            mAgentWeb.getUrlLoader().loadUrl(url);
        });
    }

    public void loadJsFunction(String method) {
        // Passes the string to AgentWeb's quick JavaScript call; nothing here waits for or returns
        // a result.
        mAgentWeb.getJsAccessEntrace().quickCallJs(method);
    }

    @Override
    protected Class<DefaultViewModel> getViewModelClass() {
        return DefaultViewModel.class;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.common_pager_h5;
    }


    /**
     * Overridable; a subclass that replaces it changes navigation handling for the WebView built
     * in initView, because both initView branches call it.
     */
    protected WebViewClient getWebViewClient() {
        if (null == mWebViewClient) {
            mWebViewClient = new WebViewClient() {

                @SuppressWarnings("deprecation")
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (listener != null) {
                        listener.doAction(url);
                        return isUrlNotReBack;
                    } else {
                        // Without a listener, same-host navigation stays inside this WebView and
                        // other hosts open outside it; empty URLs are ignored but still reported
                        // as handled.
                        if (!TextUtils.isEmpty(url)) {
                            followLink(view, url);
                        }
                        return true;
                    }
                }

                // Overload that receives a WebResourceRequest; it turns the request URI into a
                // string and then applies the same rules as the String version.
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    String url = request.getUrl().toString();
                    if (listener != null) {
                        listener.doAction(url);
                        return isUrlNotReBack;
                    } else {
                        if (!TextUtils.isEmpty(url)) {
                            followLink(view, url);
                        }
                        return true;
                    }
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // The root view is disabled while a page loads and enabled again in
                    // onPageFinished, so it stays disabled until some load finishes.
                    getRootView().setFocusable(false);
                    getRootView().setEnabled(false);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    getRootView().setFocusable(true);
                    getRootView().setEnabled(true);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                               SslError error) {
                    // reject pages whose certificate fails validation
                    handler.cancel();
                }

                @Override
                public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                    super.doUpdateVisitedHistory(view, url, isReload);
                    //every load url in webview will call this
                }

            };
        }
        return mWebViewClient;

    }


    private boolean isSameHost(WebView view, String target) {
        // The base is the URL last given to loadUrl, or the WebView's current URL if loadUrl has
        // not run yet; with neither, every link counts as another host.
        String base = this.url != null ? this.url : view.getUrl();
        if (base == null) {
            return false;
        }
        String host = Uri.parse(base).getHost();
        // Hosts are compared ignoring case. A target with no host, such as a relative path, parses
        // to a null host and so counts as another host.
        return host != null && host.equalsIgnoreCase(Uri.parse(target).getHost());
    }

    /** A link to this page's host loads here; one to another host opens outside the app. */
    private void followLink(WebView view, String target) {
        if (isSameHost(view, target)) {
            view.loadUrl(target);
            return;
        }
        try {
            // ACTION_VIEW lets the system pick an app for the link, for example a browser for a
            // web address.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(target)));
        } catch (ActivityNotFoundException e) {
            // no app can handle this link; stay on the current page
        }
    }

    /**
     * Cached the same way as getWebViewClient; its overrides add no behaviour beyond the base
     * client.
     */
    protected WebChromeClient getWebChromeClient() {

        if (null == mWebChromeClient) {
            mWebChromeClient = new WebChromeClient() {

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                }


                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                }

            };
        }
        return mWebChromeClient;
    }



    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
    }

    @Override
    public void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();
    }

    /**
     * Returns null if called before initView has run.
     */
    public AgentWeb getAgentWeb() {
        return mAgentWeb;
    }


    public void setListener(CustomHoldUrlListener listener) {
        this.listener = listener;
    }

    /**
     * Only matters while a listener is set; without one, links are always consumed and handled by
     * followLink.
     */
    public void setUrlNotReBack(boolean urlNotReBack) {
        isUrlNotReBack = urlNotReBack;
    }

    /**
     * Receives the URL of each intercepted navigation, passed in the parameter named jscode.
     */
    public interface CustomHoldUrlListener {
        public void doAction(String jscode);
    }
}
