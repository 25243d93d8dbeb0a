/*
 * Runs one HTTP request off the UI thread and hands the outcome to a callback as a WebResponse.
 * Subclasses supply the WebRequest through getRequest, and doInBackground then picks a multipart
 * POST when it carries a file, otherwise a form POST or a query-string GET. Both request paths map
 * HTTP status and exceptions to numeric codes, and they parse a 200 body as JSON whose "c" field
 * decides success. onPostExecute sorts the result into toasts and callbacks, with handleResponse
 * as a subclass hook, and the shared isRunning flag decides whether callbacks still fire.
 */
package com.sollelia.webservice;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.alibaba.fastjson.JSONObject;
import com.sollelia.activity.SolleliaTabAct;
import com.sollelia.util.Base64;
import com.sollelia.util.MyUtil;
import com.sollelia.widget.XSProgressDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.message.BasicNameValuePair;

public abstract class WebRequestTask extends
		AsyncTask<RequestParameter, Object, WebResponse> implements
		Serializable {
	private static final String LOG_TAG = "solleliaWEBAPI";
	private static final long serialVersionUID = -6490301095435430246L;
	protected Context mContext;	
	protected WebRequest mWebRequest;
	protected WebRequestCallbackInfc mCallbackInfc;
	
	/**
	 * Created only in onPreExecute when showDialog is set, and nulled after dismissal so that
	 * onPostExecute or onCancelled dismisses it at most once.
	 */
	XSProgressDialog loadingDialog;
	
	private boolean showDialog = false;
	private boolean cancelAble = true;
	private String dialogLoadingStr = "数据请求中，稍候....";
	/**
	 * Set true in onPreExecute and cleared on each finishing path or by the dialog's cancel
	 * listener; isCanceled combines it with AsyncTask's own cancel flag.
	 */
	boolean isRunning = true;
	/**
	 * Passed back unchanged to every callback, so one callback object can tell several tasks
	 * apart.
	 */
	public int Tag = -1;
	public boolean canMultitask = false;
	public WebRequestTask(Context context, boolean showDialog,
			boolean cancelable, WebRequestCallbackInfc cb) {
		this.mContext = context;
		this.showDialog = showDialog;
		this.cancelAble = cancelable;
		this.mCallbackInfc = cb;		
	}

	public WebRequestTask(Context context, boolean showDialog,
			boolean cancelable, String loadingStr,
			WebRequestCallbackInfc handler) {
		this.mContext = context;
		this.showDialog = showDialog;
		this.cancelAble = cancelable;
		this.dialogLoadingStr = loadingStr;
		this.mCallbackInfc = handler;
	}

	/**
	 * With this constructor mContext stays null, yet onPreExecute and the toast paths still pass
	 * it on.
	 */
	public WebRequestTask(WebRequestCallbackInfc cb) {
		this.mCallbackInfc = cb;
		this.showDialog = false;
	}

	@Override
	protected WebResponse doInBackground(RequestParameter... params) {
		// getRequest runs on the background thread; onPostExecute later reads mWebRequest again to
		// log a successful URI.
		mWebRequest = getRequest();
		MyUtil.log(LOG_TAG, "doInBackground::" + mWebRequest.requestUri);
		if (mWebRequest.isHasFile()) {
			// The parameters come from execute(...); only the URI, the isPost flag and the file
			// flag are taken from the WebRequest.
			return callMultiPartExcute(mWebRequest.requestUri, params);
		} else {
			return callJsonExcute(mWebRequest.requestUri, mWebRequest.isPost,params);
		}
	}

	public boolean isCanceled() {
		return isCancelled() || !isRunning;
	}

	protected abstract WebRequest getRequest();

	@Override
	protected void onPostExecute(WebResponse result) {
		
		// Returns before the dialog is dismissed and before any callback, including when only
		// isRunning was cleared.
		if (isCanceled()) {
			return;
		}
		
		// 公共错误处理!
		if (showDialog && loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}

		// Codes 999, 1000, 1003 and 1001 are the ones the request methods assign for an unknown
		// host, a socket timeout, a connect timeout and other failures; each shows a toast and
		// goes to onCommenException.
		if (result.hasError && result.errorCode == 999) {
			MyUtil.showSpecToast(mContext, "未检测到网络");
			isRunning = false;
			if (mCallbackInfc!=null) {
				mCallbackInfc.onCommenException(this,
						new WebException(result.errorCode),this.getTag());
			}
		} else if (result.hasError && result.errorCode == 1000) {

			MyUtil.showSpecToast(mContext, "请求超时，请稍候重试");
			isRunning = false;
			if (mCallbackInfc!=null) {
				mCallbackInfc.onCommenException(this,
						new WebException(result.errorCode),this.getTag());
			}
		} else if (result.hasError && result.errorCode == 1003) {
			MyUtil.showSpecToast(mContext, "访问服务器超时,请稍候重试");
			isRunning = false;
			if (mCallbackInfc!=null) {
				mCallbackInfc.onCommenException(this,
						new WebException(result.errorCode),this.getTag());
			}
		} else if (result.hasError && result.errorCode == 3) {
			// Code 3 reaches no callback at all; only the login prompt can follow.
			isRunning = false;
			handleLoginTimeoutError();
		}else if (result.hasError && (result.errorCode == 404 || result.errorCode == 504)) {
			MyUtil.showSpecToast(mContext, "服务器貌似离家出走了...");
			if (mCallbackInfc!=null) {
				mCallbackInfc.onCommenException(this,
						new WebException(result.errorCode),this.getTag());
			}
			isRunning = false;
		}  else if (result.hasError && result.errorCode == 1001) {
			MyUtil.showSpecToast(mContext, "发生未知错误，请稍候重试");
			isRunning = false;
			if (mCallbackInfc!=null) {
				mCallbackInfc.onCommenException(this,
						new WebException(result.errorCode),this.getTag());
			}
		} else {
			// Everything else lands here. For example, an IOException gives 1002, a multipart
			// generic failure gives 1005, an UnsupportedEncodingException leaves -100, and an HTTP
			// 500 or a JSON "c" other than 1 also arrives here; each goes to onException.
			if (mCallbackInfc!=null) {
				if (result.hasError) {
					mCallbackInfc
							.onException(
									this,
									new WebException(result.errorCode,
											result.result, result.errMsg),Tag);
				} else {
					MyUtil.log(LOG_TAG, "SUCCESSFUL FOR:::"
							+ this.mWebRequest.requestUri);
					// 子类处理！
					if (handleResponse(result) && !isCanceled()) { // 子类处理返回true
						mCallbackInfc.onFinished(this, result,Tag);
					} else {
						if (!isCanceled())
						mCallbackInfc.onException(this, new WebException(
								result.errorCode, result.errMsg),Tag);
					}
				}				
			} else {
				if (!isCanceled())
					handleResponse(result);
			}
			// Cleared only after the callback or hook has run.
			isRunning = false;
		}
	}
	
	/**
	 * Does nothing unless the context is a SolleliaTabAct.
	 */
	private void handleLoginTimeoutError() {
		if (mContext instanceof SolleliaTabAct) {
			((SolleliaTabAct) mContext).alertLogin();
		}		
	}


	// 默认实现，子类可覆盖
	protected boolean handleResponse(WebResponse result) {
		// By default every successful reply is accepted.
		return true;
	}


	/**
	 * Final, so each subclass is identified by its class name in logs such as onCancelled's.
	 */
	public final String toString() {
		return getClass().getSimpleName();
	}

	public String getEntityString() {
		return getClass().getSimpleName();
	}

	/**
	 * @param uri
	 *            URI
	 * @param isPost
	 *            true：使用Post方式,false：使用get方式
	 * @param params
	 *            所有的参数,getmethod的参数已经放到参数列中。
	 * @return WebResponse
	 */
	public WebResponse callJsonExcute(String uri, boolean isPost,
			RequestParameter... params) {
		
		if (isPost) {
			MyUtil.log(LOG_TAG, "进入到JSON请求POST方法");
		} else {
			MyUtil.log(LOG_TAG, "进入到JSON请求GET方法");
		}

		HttpResponse response;

		// Stays -100 if an exception hits before the status is read, and
		// UnsupportedEncodingException leaves it unchanged.
		int statusCode = -100;

		try {

			if (isPost) {
				HttpPost postMethod = new HttpPost(uri);
				postMethod.addHeader("Connection", "Keep-Alive");
				postMethod.addHeader("Charset", "UTF-8");				
				// The POST branch sends Basic authorization built with Base64.lockBase64; the GET
				// branch adds no headers.
				postMethod.addHeader("Authorization", "Basic "+ Base64.lockBase64("YOUR_USERNAME:YOUR_PASSWORD"));

				List<NameValuePair> pairs = new ArrayList<NameValuePair>();
				for (RequestParameter pp : params) {
					// Null entries are skipped. Each value is cast to String, so a value of any
					// other type throws and the final catch turns it into 1001.
					if (pp == null) {
						continue;
					}else{
						MyUtil.log(LOG_TAG, "post>>>"+pp.toString());
					}
					pairs.add(new BasicNameValuePair(pp.getName(),(String) pp.getValue()));
				}

				HttpEntity se = new UrlEncodedFormEntity(pairs,"UTF-8");
				postMethod.setEntity(se);
				response = HttpManager.execute(postMethod);
				
			} else {
				// Parameter names and values are URL-encoded as UTF-8; null parameters are
				// skipped without leaving a stray "&".
				StringBuffer sbBuffer = new StringBuffer(uri);
				// For example, name q with value "a b" becomes "?q=a+b", and a null value is
				// encoded as the text "null". An array holding only nulls still appends a bare
				// "?".
				if (params != null && params.length > 0) {
					sbBuffer.append("?");
					int index = 0;
					for (RequestParameter pp : params) {
						if (pp == null) {
							continue;
						}
						if (index > 0) {
							sbBuffer.append("&");
						}
						index++;
						sbBuffer.append(URLEncoder.encode(pp.name, "UTF-8"));
						sbBuffer.append("=");
						sbBuffer.append(URLEncoder.encode(String.valueOf((String) pp.value), "UTF-8"));
					}
				}
				MyUtil.log(LOG_TAG, "build get --->URI:"+sbBuffer.toString());
				HttpGet getMethod = new HttpGet(sbBuffer.toString());
				response = HttpManager.execute(getMethod);
				
			}
			// The status is stored before the body is touched, so the NullPointerException catch
			// can tell a 2xx reply from a failure that happened earlier.
			statusCode = response.getStatusLine().getStatusCode();
			// Any status other than 200 comes here, even 201. The whole body becomes errMsg of the
			// returned WebResponse.
			if (statusCode != HttpStatus.SC_OK) {
				MyUtil.log(LOG_TAG, "ERROR CODE:" + statusCode+ "--->URI:"+uri);
				InputStream is = response.getEntity().getContent();
				StringBuffer sb = new StringBuffer();
				// No charset is given, so the platform default decodes the body. Line breaks are
				// dropped when lines are joined.
				Reader r = new InputStreamReader(is);
				BufferedReader br = new BufferedReader(r);
				String l = br.readLine();
				while (l != null) {
					MyUtil.log(l);
					sb.append(l);
					l = br.readLine();
				}
				MyUtil.error(LOG_TAG, new Exception(sb.toString()));
				return new WebResponse(statusCode, sb.toString());
			}
			InputStream is = response.getEntity().getContent();
			StringBuffer sb = new StringBuffer();
			Reader r = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(r);
			String l = br.readLine();
			while (l != null) {
				MyUtil.log(l);
				sb.append(l);
				l = br.readLine();
			}
			MyUtil.log(LOG_TAG, "CODE:" + statusCode + "--->URI:"+uri);
			MyUtil.log(LOG_TAG, "result::" + sb.toString());
			// Only 200 bodies reach JSON parsing.
			return catchSuccessVaule(sb.toString());
		} catch (UnknownHostException e) {
			e.printStackTrace();
			statusCode = 999;// 代表没有网络
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (SocketTimeoutException e) {
			statusCode = 1000;
			e.printStackTrace();
		} catch (ConnectTimeoutException e) {
			statusCode = 1003;
			e.printStackTrace();
		}catch (IOException e) {
			// 1002 has no common branch in onPostExecute and ends in onException.
			statusCode = 1002;
			e.printStackTrace();
		} catch (NullPointerException e) {

			// For example, a 204 reply with no entity throws here while statusCode is 204. The
			// code is kept, and WebResponse(204) reaches onException through the final branch of
			// onPostExecute.
			if (statusCode >= 200 && statusCode < 300) {
				MyUtil.log(LOG_TAG,
						"请求成功，服务费无返回的空指针   statusCode <-(200,300)");

			} else {
				statusCode = 1001;
			}
			e.printStackTrace();
		} catch (Exception e) {
			statusCode = 1001;
			e.printStackTrace();
		}
		
		return new WebResponse(statusCode);
	}

	/**
	 * AsyncTask calls this instead of onPostExecute after cancel(). It clears isRunning, dismisses
	 * the dialog and reports onCanceled.
	 */
	protected void onCancelled() {
		
		MyUtil.log(LOG_TAG, "Canceled::" + toString());
		super.onCancelled();
		isRunning = false;
		if (showDialog && loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		if (mCallbackInfc!=null)
			mCallbackInfc.onCanceled(this,Tag);
	}

	/**
	 * Always a POST, with the same headers and status handling as callJsonExcute. Files become
	 * FileBody parts and other values become UTF-8 StringBody parts. With null or empty params no
	 * entity is set, and generic failures map to 1005 rather than 1001.
	 */
	public WebResponse callMultiPartExcute(String uri, RequestParameter... params) {

		MyUtil.log(LOG_TAG, "进入到multiPart方法" + uri);
		HttpResponse response;

		int statusCode = -100;

		try {
			HttpPost postMethod = new HttpPost(uri);
			postMethod.addHeader("Connection", "Keep-Alive");
			postMethod.addHeader("Charset", "UTF-8");
			postMethod.addHeader("Authorization", "Basic "+ Base64.lockBase64("YOUR_USERNAME:YOUR_PASSWORD"));
            if (params!=null&&params.length>0) {
            	HttpEntity se  = new MultipartEntity();
    			for (RequestParameter pp : params) {
    				if (pp == null) {
    					continue;
    				}
    				// A file parameter's value must be a File and any other parameter's value a
    				// String, or the cast throws and is caught as 1005.
    				if (pp.isFile()) {
    					File file = (File) pp.value;
    					MyUtil.log(LOG_TAG,
    							"post  file: key " + pp.name.toString());
    					MyUtil.log(LOG_TAG,
    							"post  file: file " + file.getAbsolutePath());
    					((MultipartEntity) se).addPart(pp.name,
    							new FileBody(file));
    				} else {

    					((MultipartEntity) se).addPart(pp.name,
    							new StringBody((String) pp.value, Charset.forName("utf-8")));
    					MyUtil.log(LOG_TAG, "name:>>>"+pp.name+"  value::"+pp.value);
    				}
    			}
    			postMethod.setEntity(se);
			}
			
			response = HttpManager.execute(postMethod);

			statusCode = response.getStatusLine().getStatusCode();

			if (statusCode != HttpStatus.SC_OK) {
				MyUtil.log(LOG_TAG, "ERROR CODE:" + statusCode + "--->URI:"+uri);
				InputStream is = response.getEntity().getContent();
				StringBuffer sb = new StringBuffer();
				Reader r = new InputStreamReader(is);
				BufferedReader br = new BufferedReader(r);
				String l = br.readLine();
				while (l != null) {
					MyUtil.log(l);
					sb.append(l);
					l = br.readLine();
				}
				MyUtil.error(LOG_TAG, new Exception(sb.toString()));
				return new WebResponse(statusCode, sb.toString());
			}
			InputStream is = response.getEntity().getContent();
			StringBuffer sb = new StringBuffer();
			Reader r = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(r);
			String l = br.readLine();
			while (l != null) {
				MyUtil.log(l);
				sb.append(l);
				l = br.readLine();
			}
			MyUtil.log(LOG_TAG, "CODE:" + statusCode + "--->URI:"+uri);
			MyUtil.log(LOG_TAG, "result::" + sb.toString());
			
			return catchSuccessVaule(sb.toString());
		} catch (UnknownHostException e) {
			e.printStackTrace();
			statusCode = 999;// 代表没有网络
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (SocketTimeoutException e) {
			statusCode = 1000;
			e.printStackTrace();
		} catch (ConnectTimeoutException e) {
			statusCode = 1003;
			e.printStackTrace();
		}catch (IOException e) {
			statusCode = 1002;
			e.printStackTrace();
		} catch (NullPointerException e) {
			if (statusCode >= 200 && statusCode < 300) {
				MyUtil.log(LOG_TAG,
						"请求成功，服务费无返回的空指针   statusCode <-(200,300)");

			} else {
				statusCode = 1001;
			}
			e.printStackTrace();
		} catch (Exception e){
			statusCode = 1005;
			e.printStackTrace();
		}
		
		return new WebResponse(statusCode);
	}

	@Override
	protected void onPreExecute() {

		// With no connection it only toasts and returns, skipping isRunning, the dialog and the
		// onPreExecute callback. doInBackground still runs afterwards and then typically ends with
		// a code such as 999.
		ConnectionDetector cd = new ConnectionDetector(mContext);
		if (cd.obtainConnectingToInternet() == NetWorkConnectionType.NetWorkConnectionType_none) {

			MyUtil.showSpecToast(mContext, "未检测到网络");
			return;
		}
		super.onPreExecute();
		isRunning = true;

		if (showDialog) {
			
			loadingDialog = XSProgressDialog.show(mContext, null,dialogLoadingStr, true, cancelAble);			

			// Cancelling the dialog clears isRunning, cancels the task with interruption and
			// reports onCanceled right away.
			loadingDialog
					.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							MyUtil.log(LOG_TAG,
									"loadingDialog   loadingDialog.setOnCancelListener:");
							isRunning = false;
							WebRequestTask.this.cancel(true);
							if (mCallbackInfc!=null) {
								mCallbackInfc.onCanceled(WebRequestTask.this,Tag);																	
							}
						}
					});
			loadingDialog.setCanceledOnTouchOutside(cancelAble);
		}
		
		if (mCallbackInfc!=null) {
			mCallbackInfc.onPreExecute(WebRequestTask.this);
		}
	}

	public boolean isRunning() {
		return isRunning;
	}

	public void setRunningStatus(boolean isRunning) {
		this.isRunning = isRunning;
	}

	public boolean isCanMultitask() {
		return canMultitask;
	}

	public void setCanMultitask(boolean canMultitask) {
		this.canMultitask = canMultitask;
	}
	
    private WebResponse catchSuccessVaule(String value) {
    	WebResponse response;
    	// The body must be a JSON object holding an integer "c" and, optionally, an object "data".
    	JSONObject json = JSONObject.parseObject(value);
    	Integer resCode = json.getInteger("c");
    	JSONObject obj = (JSONObject) json.get("data");
    	// A "c" of 1 is success, even when "data" is absent and the result is null.
    	if (resCode == 1) {
    		response = new WebResponse(obj);
    	}else{
    		
    		 // For 9 and 10 a fixed toast is shown first. The "data" check below still runs for
    		 // every code other than 1 and sets the final response.
    		 if (resCode ==9) {
    			 MyUtil.showSpecToast(mContext, "系统异常");
    			 response = new WebResponse(resCode);
    		}
    		
    		 if (resCode ==10) {
    			 MyUtil.showSpecToast(mContext, "连接服务器超时，请稍候重试");
    			 response = new WebResponse(resCode);
    		}
    		
    		// If "data" has a "cause", it is shown and becomes errMsg. Otherwise the data object
    		// is kept with an empty errMsg.
    		if (obj != null) {
    			String msg = obj.getString("cause");
    			MyUtil.showSpecToast(mContext, msg);
    			 
    			 if (msg!=null) {
    				 response = new WebResponse(resCode,msg);
    			 }else{
    				 response = new WebResponse(resCode,obj);
    			 }
			}else{
				response = new WebResponse(resCode);
			}	
		}
    	return response;
    }
    
    public int getTag() {
		return Tag;
	}

	public void setTag(int tag) {
		Tag = tag;
	}

	/**
	 * onPostExecute sends no-network and timeout codes to onCommenException and other failures to
	 * onException.
	 */
	public static interface WebRequestCallbackInfc{
    	public void onFinished(WebRequestTask task, WebResponse result,int Tag);
    	public void onException(WebRequestTask task, WebException exception,int Tag);
    	public void onCanceled(WebRequestTask task,int Tag);
    	public void onPreExecute(WebRequestTask task);
    	public void handleResult(WebRequestTask task, Object result,int Tag);
    	public void onCommenException(WebRequestTask task, WebException exception,int Tag);
    	public WebRequestCallbackInfc getCallback();
    }
}
