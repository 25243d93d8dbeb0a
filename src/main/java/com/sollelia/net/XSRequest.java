/*
 * Volley request whose parameters come from getParams and whose JSON reply is routed by its "c"
 * field: 1 goes to requestSuccess and anything else to requestException with that code. Network
 * and parse errors only show a toast through the error listener given to the superclass. Headers
 * are fixed at construction.
 */
package com.sollelia.net;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.sollelia.util.NoteUtil;
import com.sollelia.sollelia.Base64;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求的统一封装类
 */
public class XSRequest extends Request<JSONObject> {

	private Response.Listener<JSONObject> listener;

	private Map<String, String> headers;

	private Map<String, String> dataMap;

	private CommentResponseListener postListener;

	private Context mContext;

	/**
	 * Kept apart from the Volley tag; setRequestTag changes only what the listener receives, not
	 * the tag set on the request itself.
	 */
	private String requestTag;

	public XSRequest(int requestMethod, final Context context,
			CommentResponseListener pListener, String url, String tag) {
		// Shows a toast through VolleyErrorHelper; postListener is not told about transport
		// errors.
		super(requestMethod, url, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				NoteUtil.showSpecToast(context,
					VolleyErrorHelper.getMessage(error, context));
			}
		});
		mContext = context;
		requestTag = tag;
		setTag(tag);

		postListener = pListener;
		listener = new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Log.v("devtag", response.toString());

				// 9 is the fallback, so a reply with no integer "c" reaches requestException with
				// ret 9.
				int ret = 9;

				try {
					ret = response.getInt("c");
				}
				catch (JSONException e) {

					e.printStackTrace();
				}

				if (ret == 1) {
					postListener.requestSuccess(response, getRequestTag());
				}
				else {
					postListener.requestException(ret, getRequestTag());
				}

			}
		};
		// 构造数据封装对象
		dataMap = new HashMap<String, String>();
		headers = new HashMap<String, String>();
		// 添加请求头部
		headers.put("Accept", "application/json");
		headers.put("Content-Type", "application/json; charset=UTF-8");
		// Fixed Basic credentials encoded once; they do not use the Constants values.
		headers.put("Authorization",
			"Basic " + Base64.lockBase64("YOUR_USERNAME:YOUR_MOBILE_PASSWORD"));
	}

	public String getRequestTag() {
		return requestTag;
	}

	public void setRequestTag(String requestTag) {
		this.requestTag = requestTag;
	}

	/**
	 * 添加请求参数
	 * 
	 * @param key
	 * @param value
	 * @return 本类
	 */
	public XSRequest putParam(String key, String value) {
		// Null keys or values are dropped, a repeated key replaces the earlier value, and the
		// method returns this for chaining.
		if (value == null || key == null) {
			return this;
		}
		dataMap.put(key, value);
		return this;
	}

	// 重写父类getParams()方法，返回请求参数
	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		// Logs and returns the live map, so params added after this call are not sent.
		Log.v("devtag", dataMap.toString());
		return dataMap;
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		return headers;
	}

	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		Response<JSONObject> result;
		try {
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
	protected void deliverResponse(JSONObject response) {
		// Bypasses Volley's listener slot and uses the field set in the constructor.
		listener.onResponse(response);
	}

	static public interface CommentResponseListener {
		public void requestSuccess(JSONObject response, String tag);

		public void requestException(int ret, String tag);
	}
}
