/*
 * Static helpers for the HTTP layer: body-to-text conversion, a size limit check, cache entry
 * validity, building an IP-based URL, and recognising IP addresses and hosts.
 */
package com.getui.gysdk.http;

import android.text.TextUtils;

import com.getui.gysdk.core.SdkConfig;
import com.getui.gysdk.net.CacheEntry;

import java.net.URI;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HttpUtils
{
    private static Pattern ipPattern;

    static
    {
        ipPattern = Pattern.compile("(\\d+)\\.(\\d+)\\.(\\d+)\\.(\\d+)");
    }

    /**
     * Decodes with the platform default charset; null becomes an empty string.
     */
    public static String toText(byte[] body)
    {
        String bodyText;

        if (body == null)
            bodyText = "";
        else
            bodyText = new String(body);
        return bodyText;
    }

    /**
     * Compares whole kilobytes, rounded down, with the configured limit: with a limit of 10, 11263
     * bytes gives 10 and passes, while 11264 gives 11 and is oversized. Any failure counts as not
     * oversized.
     */
    public static boolean isBodyOversized(byte[] body)
    {
        if (body == null)
            return false;
        boolean flag = false;
        try
        {
            int i = 1024;
            int j = body.length / i;
            int k = SdkConfig.getMaxBodySizeKb();
            if (j > k)
            {
                flag = true;
            }
        } catch (Exception exception)
        {
        }
        return flag;
    }

    public static boolean isCacheValid(CacheEntry entry)
    {
        // An entry still counts as valid at exactly its expireTime and lapses one millisecond
        // later.
        if (entry == null || TextUtils.isEmpty(entry.domain) || TextUtils.isEmpty(entry.ip) ||
                System.currentTimeMillis() > entry.expireTime)
        {
            return false;
        } else
        {
            return true;
        }
    }

    public static String buildUrl(String domain, String ip)
    {
        if (TextUtils.isEmpty(ip) && !TextUtils.isEmpty(domain))
            return domain;
        if (TextUtils.isEmpty(ip) && TextUtils.isEmpty(domain))
            return "";
        // The scheme follows whether the domain text contains https anywhere, and that scheme's
        // default port is appended.
        if (domain.contains("https"))
            return "https://" + ip + ":443";
        else
            return "http://" + ip + ":80";
    }

    public static boolean isIpAddress(String ip)
    {
        Pattern pattern = ipPattern;
        Matcher m = pattern.matcher(ip);
        return m.find();
    }

    public static String extractHost(String url)
    {
        String host;
        try
        {
            URI u = new URI(url);
            host = u.getHost();
        } catch (Exception e)
        {
            host = "";
        }
        return host;
    }
}
