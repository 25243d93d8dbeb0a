/*
 * Builds one shared Apache HttpClient lazily, on the first execute call, and sends every later
 * request through it. The cookie store and the pooled connections therefore last as long as the
 * process.
 */
package com.sollelia.webservice;

import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

import java.io.IOException;

/**
 * The one HTTP client of the tasks (Apache HttpClient): it keeps the server's session cookie
 * between requests, as a signed-in user needs.
 */
public class HttpManager {
	private static final int TIMEOUT = 30 * 1000;
	private static CloseableHttpClient client;

	/**
	 * synchronized covers both the lazy set-up and the whole call, so requests from different
	 * threads run one at a time. The caller must consume or close the response entity so that its
	 * pooled connection is freed.
	 */
	public static synchronized HttpResponse execute(HttpUriRequest request) throws IOException {
		if (client == null) {
			// Plain http only: the platform's own legacy Apache classes stand in front of httpclient's, so its
			// SSL socket factory can't be set up here. A kept connection is checked before reuse, since the server
			// may have closed it meanwhile.
			PoolingHttpClientConnectionManager connections = new PoolingHttpClientConnectionManager(
					RegistryBuilder.<ConnectionSocketFactory>create()
							.register("http", PlainConnectionSocketFactory.getSocketFactory()).build());
			// A pooled connection that has been idle for more than 1 ms is checked before reuse,
			// which in practice means nearly every time.
			connections.setValidateAfterInactivity(1);
			// The 30 s limits bound connecting and each wait for data while reading. The client is
			// built only once, so its settings and cookie store are never reset.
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
