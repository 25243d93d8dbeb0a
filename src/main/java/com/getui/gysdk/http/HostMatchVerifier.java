/*
 * Hostname check for HTTPS connections made to an IP address: it ignores the hostname it is given
 * and checks the certificate against the fixed domain host instead.
 */
package com.getui.gysdk.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class HostMatchVerifier implements HostnameVerifier
{
    final HttpRequest request;
    final String host;

    HostMatchVerifier(HttpRequest request, String host) {
        super();
        this.request = request;
        this.host = host;
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(this.host, session);
    }
}
