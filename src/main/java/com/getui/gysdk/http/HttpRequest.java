/*
 * Performs one blocking HTTP GET or POST and returns the status code, plus the whole body only on
 * 200. A request is created with get or post, may receive headers, then is sent with send or
 * sendBody. The connection is opened lazily by getConnection, so headers set beforehand land on
 * the same connection the send then uses. When the URL holds an IP address, the configured domain
 * host goes into the Host header and, for HTTPS, into certificate name checks. Failures surface as
 * the unchecked HttpRequestException, and the connection is dropped after each send.
 */
package com.getui.gysdk.http;

import android.text.TextUtils;

import com.getui.gysdk.core.SdkConfig;
import com.getui.gysdk.util.IoUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

public final class HttpRequest
{
    /**
     * Shared by setHeader and the send methods; reset to null after each send so a later call
     * opens a new one.
     */
    private HttpURLConnection connection = null;
    private String lastMessage = null;
    private final URL url;
    private final String method;
    /**
     * Connect and read timeouts in milliseconds, 10 seconds each, shared by all requests.
     */
    private static int connectTimeout = 10000;
    private static int readTimeout = 10000;

    /**
     * Unchecked wrapper, so callers see URL, protocol and I/O failures as one runtime type.
     */
    public static final class HttpRequestException extends RuntimeException
    {
        public HttpRequestException(String msg)
        {
            super(msg);
        }

        public HttpRequestException(Throwable cause)
        {
            super(cause);
        }

        public HttpRequestException(IOException cause)
        {
            super(cause);
        }

    }

    /**
     * A malformed URL fails here, in get or post, rather than at send time.
     */
    private HttpRequest(String baseUrl, String method)
    {
        try
        {
            this.url = new URL(baseUrl);
        } catch (MalformedURLException e)
        {
            throw new HttpRequestException(e);
        }
        this.method = method;
    }

    public static HttpRequest get(String url)
    {
        return new HttpRequest(url, "GET");
    }

    /**
     * Sends without a body and without a codec, so the raw response bytes are returned.
     */
    public final HttpResponse send()
    {
        try
        {
            connection = getConnection();
            connect2();
            int responseCode = connection.getResponseCode();
            // Only a 200 response is read; any other code, for example 204 or 404, yields a null
            // body.
            byte[] body = (responseCode == HttpURLConnection.HTTP_OK) ? readResponse(null) : null;
            return HttpResponse.create(responseCode, body);
        } catch (Exception e)
        {
            throw new HttpRequestException(e);
        } finally
        {
            // Runs on success and failure; a later send opens a fresh connection without the
            // earlier headers.
            disconnect();
        }
    }


    private void connect2() throws IOException
    {
        if (connection instanceof HttpsURLConnection)
        {
            ((HttpsURLConnection) connection).connect();
        } else
        {
            connection.connect();
        }
    }

    public static HttpRequest post(String url)
    {
        return new HttpRequest(url, "POST");
    }

    /**
     * Writes body through the optional codec and reads a 200 response back through the same codec.
     */
    public final HttpResponse sendBody(byte[] body, StreamCodec codec)
    {
        OutputStream output = null;
        try
        {
            // 打开连接
            connection = getConnection();
            // 此处开始对body内容进行写操作
            if (body != null && "POST".equals(method))
            {
                output = openOutputStream(codec);
                output.write(body);
                output.flush();
                output.close();
            }
            connect2();
            int code = connection.getResponseCode();
            final byte[] bytes;
            if (code == HttpURLConnection.HTTP_OK)
            {
                bytes = readResponse(codec);
            } else
            {
                bytes = null;
            }
            return HttpResponse.create(code, bytes);
        } catch (Exception e)
        {
            throw new HttpRequestException(e);
        } finally
        {
            disconnect();
            // 关闭打开的流
            IoUtil.closeQuietly(output);
        }
    }

    /**
     * Reuses the open connection; otherwise opens one chosen by the URL scheme, with settings and
     * any Host override already applied.
     */
    private HttpURLConnection getConnection()
    {
        if (connection == null)
        {
            if (url.getProtocol().equals("https"))
            {
                connection = openHttpsConnection();
            } else
            {
                connection = openHttpConnection();
            }
        }
        return connection;
    }

    private HttpsURLConnection openHttpsConnection()
    {
        try
        {
            HttpsURLConnection httpsConnection = (HttpsURLConnection) url.openConnection();
            applySettings(httpsConnection);
            String host = HttpUtils.extractHost(SdkConfig.getDomainUrl());
            if (!TextUtils.isEmpty(host) && HttpUtils.isIpAddress(url.toString()))
            {
                httpsConnection.setRequestProperty("Host", host);
                // The certificate is then checked against the domain host rather than the IP in
                // the URL.
                HostnameVerifier verifier = new HostMatchVerifier(this, host);
                httpsConnection.setHostnameVerifier(verifier);
            }
            return httpsConnection;
        } catch (Exception e)
        {
            throw new HttpRequestException(e);
        }
    }

    private HttpURLConnection openHttpConnection()
    {
        try
        {
            HttpURLConnection httpConnection = (HttpURLConnection) url.openConnection();
            applySettings(httpConnection);
            String host = HttpUtils.extractHost(SdkConfig.getDomainUrl());
            if (!TextUtils.isEmpty(host) && HttpUtils.isIpAddress(url.toString()))
                httpConnection.setRequestProperty("Host", host);
            return httpConnection;
        } catch (Exception e)
        {
            throw new HttpRequestException(e);
        }
    }

    /**
     * Output is enabled only for POST, which openOutputStream relies on; redirects are followed
     * and caches bypassed.
     */
    private void applySettings(HttpURLConnection connection) throws ProtocolException
    {
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        if ("POST".equals(method))
            connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setRequestMethod(method);
        connection.setUseCaches(false);
        connection.setInstanceFollowRedirects(true);
    }

    public final void setContentType(String contentType)
    {
        setHeader("Content-Type", contentType);
    }

    /**
     * Opens the connection if needed, so it must be called before send or sendBody, which clear
     * the connection afterwards.
     */
    public final HttpRequest setHeader(String name, String value)
    {
        getConnection().setRequestProperty(name, value);
        return this;
    }

    private OutputStream openOutputStream(StreamCodec codec)
    {
        try
        {
            final OutputStream output = getConnection().getOutputStream();
            return codec == null ? output : codec.wrapOutput(output);
        } catch (final IOException e)
        {
            throw new HttpRequestException(e);
        }
    }

    private InputStream openInputStream(StreamCodec codec)
    {
        try
        {
            final InputStream input = getConnection().getInputStream();
            InputStream stream;
            // The codec is applied to the response only for POST, so a GET reads raw bytes even
            // when a codec is passed.
            if (codec != null && "POST".equals(method))
            {
                stream = codec.wrapInput(input);
            } else
            {
                stream = input;
            }
            return stream;
        } catch (IOException e)
        {
            throw new HttpRequestException(e);
        }
    }

    /**
     * 从 InputStream 中获取并构建数据
     */
    private byte[] readResponse(StreamCodec codec)
    {
        InputStream input = null;
        ByteArrayOutputStream arrayOutputStream = null;
        byte[] bytes = null;
        try
        {
            input = openInputStream(codec);
            arrayOutputStream = new ByteArrayOutputStream();
            // Copies the stream into memory in 1 KB chunks; an empty body gives a zero-length
            // array, not null.
            final byte[] buffer = new byte[1024];
            for (int read; (read = input.read(buffer)) != -1; )
            {
                arrayOutputStream.write(buffer, 0, read);
            }
            bytes = arrayOutputStream.toByteArray();
        } catch (IOException e)
        {
            throw new HttpRequestException(e);
        } finally
        {
            IoUtil.closeQuietly(arrayOutputStream);
            IoUtil.closeQuietly(input);
        }
        return bytes;
    }

    /**
     * Disconnects and clears the field; errors from disconnect are swallowed so they never replace
     * the send result or exception.
     */
    private void disconnect()
    {
        if (getConnection() != null)
        {
            try
            {
                connection.disconnect();
                connection = null;
            } catch (Throwable t)
            {
                t.toString();
            }
        }
    }
}
