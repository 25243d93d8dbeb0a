/*
 * Holds a status code and response bytes; HttpRequest fills the bytes only for status 200, leaving
 * them null otherwise.
 */
package com.getui.gysdk.http;

public final class HttpResponse
{
    public int statusCode;
    public byte[] body;

    public static HttpResponse create(int statusCode, byte[] body)
    {
        return new HttpResponse(statusCode, body);
    }

    private HttpResponse(int statusCode, byte[] body)
    {
        this.body = body;
        this.statusCode = statusCode;
    }
}
