/*
 * Volley request that sends its parameters as a JSON body and hands the parsed JSON reply to a
 * JsonCommentResponseListener according to the reply's "code" field. The constructor builds the
 * response and error listeners and the header map, and it opens a loading dialog only when the
 * listener is an Activity, showLoadingDialog is true and the tag is not "homeInfos". Every exit
 * path dismisses that dialog: a response, an error and cancel(). Cancelling the dialog cancels the
 * request. Callers add body fields with putParam before the queue calls getBody, and getHeaders
 * adds the current token on every call.
 */
package com.sollelia.net;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.sollelia.app.Constants;
import com.sollelia.app.SolleLiaApplication;
import com.sollelia.ui.activity.MainActivity;
import com.sollelia.ui.widget.XSProgressDialog;
import com.sollelia.util.BroadcastManager;
import com.sollelia.util.NoteUtil;
import com.sollelia.sollelia.Base64;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class XSReqestWithJsonParams extends JsonRequest<JSONObject> {

	/**
	 * Last JSON text built by getBody, kept so it can be logged.
	 */
	private String mRequestBody;

	private Response.Listener<JSONObject> listener;

	private static final String PROTOCOL_CHARSET = "utf-8";

	/**
	 * Stays null unless the constructor showed a dialog, which is why every dismiss path checks
	 * for null first.
	 */
	private XSProgressDialog loadingProgress;

	private Context mContext;

	private JsonCommentResponseListener postListener;

	private Response.ErrorListener errorListener;

	/**
	 * Body fields turned into a JSON object in getBody; all values are strings.
	 */
	private Map<String, String> dataMap;

	/**
	 * One map per request: the Authorization header goes in once at construction, and getHeaders
	 * overwrites token and AppVersionCode on each call.
	 */
	private Map<String, String> headers;

	private boolean showLoadingDialog;

	private String loadingStr;

	/**
	 * Passes null as the body and as both Volley listeners, so Volley's own delivery has nothing
	 * to call; deliverResponse and deliverError are overridden to use this class's listener
	 * fields.
	 */
	private XSReqestWithJsonParams(int method, String url,
			JSONObject jsonRequest,
			Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		super(method, url, (jsonRequest == null) ? null : jsonRequest.toString(),
			listener,
			errorListener);
	}

	/**
	 * 
	 * @param requestMethod
	 * @param context
	 * @param pListener
	 * @param url
	 * @param tag
	 *            每次请求对应一个tag，避免混淆
	 * @param showLoadingDialog
	 *            是否显示加载对话框
	 * @param loadingStr
	 *            加载对话框显示的文字
	 */
	public XSReqestWithJsonParams(int requestMethod, final Context context,
			JsonCommentResponseListener pListener, String url,
			String tag, boolean showLoadingDialog, String loadingStr) {
		// The listeners refer to fields of this instance, so they are built after the superclass
		// is set up rather than passed into it.
		this(requestMethod, url, null, null, null);
		this.showLoadingDialog = showLoadingDialog;
		this.loadingStr = loadingStr;
		mContext = context;
		setTag(tag);
		NoteUtil.log("Volley", "requestURL   --------tag = " + getTag()
			+ "---------   "
			+ url);
		postListener = pListener;
		listener = new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(final JSONObject response) {

				if (!"homeInfos".equalsIgnoreCase((String) getTag())) {
					// Matches the Activity test at the point where the dialog is created, so it
					// only dismisses a dialog this request opened.
					if ((postListener instanceof Activity)) {
						if (loadingProgress != null) {
							if (loadingProgress.isShowing()) {
								loadingProgress.dismiss();
							}
						}
					}
				}
				NoteUtil.log("Volley",
					"onResponse   --------tag = " + getTag()
						+ "---------   "
						+ response.toString());

				// 800 is the fallback: a reply with no integer "code", such as {"message":"x"}, is
				// treated as not logged in and takes the logout path.
				int ret = 800;

				try {
					ret = response.getInt("code");
				}
				catch (JSONException e) {
					e.printStackTrace();
				}
				if (ret == 200) {
					postListener.requestSuccess(response,
						getTag().toString());
				}
				else if (ret == 1000) {
					NoteUtil.showSpecToast(context, "服务器异常");
				}
				else if (ret == 800) {
					// Clears the login flag, broadcasts the change and restarts MainActivity;
					// NEW_TASK allows a start from a non-Activity context and CLEAR_TASK drops the
					// existing back stack.
					SolleLiaApplication.isLogin = false;
					BroadcastManager.sendUserBroadcast(mContext);
					NoteUtil.showSpecToast(context, "未登录");
					Intent mIntent = new Intent(context, MainActivity.class);
					mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
					context.startActivity(mIntent);
				}
				else {
					// requestException still runs when "message" is missing; only the toast is
					// skipped.
					try {
						NoteUtil.showSpecToast(context,
							response.getString("message"));
					}
					catch (JSONException e) {
						e.printStackTrace();
					}

					postListener.requestException(ret, response,
						getTag().toString());
				}
			}
		};
		// Used by deliverError; it shows a toast but does not notify postListener.
		errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (!"homeInfos".equalsIgnoreCase((String) getTag())) {
					if (loadingProgress != null) {
						if (loadingProgress.isShowing()) {
							loadingProgress.dismiss();
						}
					}
				}
				NoteUtil.log("Volley",
					"onErrorResponse   --------tag = " + getTag()
						+ "---------   "
						+ error.toString());
				NoteUtil.showSpecToast(mContext,
					VolleyErrorHelper.getMessage(error, mContext));
			}
		};

		if (!"homeInfos".equalsIgnoreCase((String) getTag())) {
			if ((postListener instanceof Activity) && showLoadingDialog) {
				// The cast holds because the branch requires an Activity; backing out of the
				// dialog fires onCancel, which dismisses it and cancels the request.
				loadingProgress = XSProgressDialog.show((Context)postListener, null,
					loadingStr, true, false, new DialogInterface.OnCancelListener() {

						@Override
						public void onCancel(DialogInterface dialog) {
							if (loadingProgress != null) {
								if (loadingProgress.isShowing()) {
									loadingProgress.dismiss();
									XSReqestWithJsonParams.this.cancel();
								}
							}
						}
					});
				loadingProgress.setCanceledOnTouchOutside(false);
			}
		}
		dataMap = new HashMap<String, String>();
		headers = new HashMap<String, String>();
		// 添加认证头部
		headers.put("Authorization",
			"Basic " + Base64.lockBase64(Constants.XSAuthBasicUserName + ":"
				+ Constants.XSAuthBasicPassword));
	}

	@SuppressWarnings("deprecation")
	@Override
	public Request<?> setRetryPolicy(RetryPolicy retryPolicy) {

		// Ignores the policy it is given and always uses a 30000 ms timeout, 1 retry and a backoff
		// multiplier of 1.0.
		RetryPolicy realRetryPolicy = new DefaultRetryPolicy(30000, 1, 1.0f);
		return super.setRetryPolicy(realRetryPolicy);
	}

	@Override
	public void deliverError(VolleyError error) {
		errorListener.onErrorResponse(error);
	};

	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		Response<JSONObject> result;
		try {
			// Decodes the bytes with the charset from the response headers; bad encoding or
			// invalid JSON becomes a ParseError, which reaches deliverError.
			String jsonString = new String(response.data,
				HttpHeaderParser.parseCharset(response.headers));
			result = Response.success(new JSONObject(jsonString),
				HttpHeaderParser.parseCacheHeaders(response));
		}
		catch (UnsupportedEncodingException e) {
			result = Response.error(new ParseError(e));
		}
		catch (JSONException je) {
			result = Response.error(new ParseError(je));
		}

		return result;
	}

	@Override
	public void cancel() {
		// Also dismisses the dialog, so a cancel from code or from the dialog does not leave it on
		// screen.
		super.cancel();
		if (loadingProgress != null) {
			if (loadingProgress.isShowing()) {
				loadingProgress.dismiss();
			}
		}
	}

	static public interface JsonCommentResponseListener {
		public void requestSuccess(JSONObject response, String tag);

		public void requestException(int ret, JSONObject response, String tag);
	}

	@Override
	protected void deliverResponse(JSONObject response) {
		listener.onResponse(response);
	}

	/**
	 * Builds a new listener on each call, separate from the errorListener field that deliverError
	 * uses; this one does not log.
	 */
	@Override
	public Response.ErrorListener getErrorListener() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (!"homeInfos".equalsIgnoreCase((String) getTag())) {
					if (loadingProgress != null) {
						if (loadingProgress.isShowing()) {
							loadingProgress.dismiss();
						}
					}
				}
				NoteUtil.showSpecToast(mContext,
					VolleyErrorHelper.getMessage(error, mContext));
			}
		};
	}

	// 重写getHeaders()方法，添加token和版本号
	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		// Written on every call so the token current at send time is used, not the one from
		// construction.
		headers.put("token", SolleLiaApplication.token);
		headers.put("AppVersionCode", Constants.APPVERSIONCODE);
		return headers;
	}

	@Override
	public byte[] getBody() {
		JSONObject jsonObject;
		byte[] body = null;
		try {
			// Serialises dataMap, e.g. putParam("a","1") gives the body {"a":"1"}; returns null if
			// UTF-8 encoding fails.
			jsonObject = new JSONObject(dataMap);
			mRequestBody = jsonObject.toString();
			NoteUtil.log("Volley",
				"requestBody   --------tag = " + getTag() + "-------   "
					+ mRequestBody.toString());
			body = mRequestBody.getBytes(PROTOCOL_CHARSET);
		}
		catch (UnsupportedEncodingException uee) {
			VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
				mRequestBody, PROTOCOL_CHARSET);
		}
		return body;
	}

	/**
	 * 添加请求体中的参数
	 * 
	 * @param key
	 * @param value
	 * @return 本类
	 */
	public XSReqestWithJsonParams putParam(String key, String value) {
		// Null keys or values are skipped silently, a repeated key replaces the earlier value, and
		// returning this allows chained calls.
		if (value == null || key == null) {
			return this;
		}
		dataMap.put(key, value);
		return this;
	}
}
