package com.seltadex.sdk.v2;

/**
 * Callback that hands a result string from an SDK screen back to the caller once the calling
 * activity resumes.
 */
public interface ISeltadexSdkCallback {

	/**
	 * 数米SDK回调
	 * 
	 * @param responseText
	 *            回调文本（json Object）
	 */
	void onCallBack(String responseText);

}
