/*
 * Gives the screens a shorter type for the JSON request and its listener. The constructor only
 * forwards its arguments. putParam is overridden so that chained calls keep this type.
 */
package unnamed;

import android.content.Context;

import com.sollelia.net.XSReqestWithJsonParams;

/**
 * The name the screens use for {@link XSReqestWithJsonParams}: a Volley JSON request whose reply comes back
 * through {@link RequestCallback}.
 */
public class NetworkCallbacks extends XSReqestWithJsonParams {

	public NetworkCallbacks(int method, Context context, RequestCallback callback, String url, String tag,
			boolean showLoadingDialog, String loadingText) {
		// All arguments pass unchanged: the HTTP method, the callback, the URL, a tag that
		// identifies the request in the reply, and whether to show a loading dialog with the given
		// text.
		super(method, context, callback, url, tag, showLoadingDialog, loadingText);
	}

	@Override
	public NetworkCallbacks putParam(String key, String value) {
		// The return type narrows to NetworkCallbacks, so calls like new
		// NetworkCallbacks(...).putParam(a, b).putParam(c, d) chain without casts.
		super.putParam(key, value);
		return this;
	}

	/** requestSuccess(json, tag) for code 200, requestException(code, json, tag) for the other codes. */
	public interface RequestCallback extends XSReqestWithJsonParams.JsonCommentResponseListener {
	}
}
