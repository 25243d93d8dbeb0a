/*
 * Describes how one request is sent. A task reads requestUri and isPost directly and calls
 * isHasFile to decide on multipart.
 */
package com.sollelia.webservice;

/**
 * One request of a task: the full URL, POST or GET, and whether it is sent as multipart (files).
 */
public class WebRequest {
	public String requestUri;
	public boolean isPost;
	private boolean hasFile;

	/**
	 * The two-argument form always means a request without files.
	 */
	public WebRequest(String requestUri, boolean isPost) {
		this(requestUri, isPost, false);
	}

	public WebRequest(String requestUri, boolean isPost, boolean hasFile) {
		this.requestUri = requestUri;
		this.isPost = isPost;
		this.hasFile = hasFile;
	}

	public boolean isHasFile() {
		return hasFile;
	}
}
