package com.sollelia.webservice;

import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

import java.io.IOException;

/**
 * The one HTTP client of the tasks (Apache HttpClient): it keeps the server's session cookie
 * between requests, as a signed-in user needs.
 */
public class HttpManager {
	private static final int TIMEOUT = 30 * 1000;
	private static CloseableHttpClient client;

	public static synchronized HttpResponse execute(HttpUriRequest request) throws IOException {
		if (client == null) {
			client = HttpClients.custom()
					.setDefaultCookieStore(new BasicCookieStore())
					.setDefaultRequestConfig(RequestConfig.custom().setConnectTimeout(TIMEOUT)
							.setSocketTimeout(TIMEOUT).build())
					.build();
		}
		return client.execute(request);
	}
}
