package com.sollelia.webservice;

import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

import java.io.IOException;

/**
 * The one HTTP client of the tasks (Apache HttpClient): it keeps the server's session cookie
 * between requests, as a signed-in user needs. The backend's addresses are plain http: only that scheme is set up
 * (the platform's legacy org.apache.http classes, loaded first, break the library's TLS socket factory).
 */
public class HttpManager {
	private static final int TIMEOUT = 30 * 1000;
	private static CloseableHttpClient client;

	public static synchronized HttpResponse execute(HttpUriRequest request) throws IOException {
		if (client == null) {
			PoolingHttpClientConnectionManager connections = new PoolingHttpClientConnectionManager(RegistryBuilder
					.<ConnectionSocketFactory>create()
					.register("http", PlainConnectionSocketFactory.getSocketFactory()).build());
			// a kept-alive connection the server has closed since is found out before it is reused
			connections.setValidateAfterInactivity(1);
			client = HttpClients.custom()
					.setConnectionManager(connections)
					.setDefaultCookieStore(new BasicCookieStore())
					.setDefaultRequestConfig(RequestConfig.custom().setConnectTimeout(TIMEOUT)
							.setSocketTimeout(TIMEOUT).build())
					.build();
		}
		return client.execute(request);
	}
}
