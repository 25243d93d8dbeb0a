/*
 * Signs requests with OAuth 1.0 HMAC-SHA1. sign stamps the OAuthParamBase with a timestamp and a
 * 32-character nonce, then feeds its fields and any extra data into an OAuthBaseString. It stores
 * the Base64 HMAC of the resulting base string in OAuthSignature, using consumer secret and token
 * secret joined by '&' as the key. oauthURLEncode percent-encodes every byte outside
 * OAuthURLCharactersHelper's unreserved set.
 */
package com.seltadex.sdk.v2.oauth;

import android.text.TextUtils;

import com.seltadex.sdk.v2.util.SeltadexSdkBase64Encoder;
import com.seltadex.sdk.v2.util.SeltadexSdkObjectParamUtil;

import java.util.Map;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * OAuth 协议工具类
 *
 */
public class OAuthUtils
{
    /**
     * 62 characters; getRandomString picks each position uniformly from these with
     * java.util.Random.
     */
    private static final StringBuffer LETTER_SEQUENCE = new StringBuffer("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ");

    private static final String HMACSHA1 = "HMACSHA1";

    /**
     * 获取随机字符串.
     *
     * @param outLength 输出长度.
     * @return 输出字符串.
     */
    public static String getRandomString(int outLength)
    {
        StringBuffer stringBuffer = new StringBuffer();
        Random random = new Random();
        int max = LETTER_SEQUENCE.length();
        // An outLength of zero or less gives an empty string.
        for (int i = 0; i < outLength; i++)
            stringBuffer.append(LETTER_SEQUENCE.charAt(random.nextInt(max)));
        return stringBuffer.toString();
    }

    /**
     * 获取当前时间戳.
     *
     * @return 当前时间戳.
     */
    public static String getTimestamp()
    {
        // Whole seconds since the epoch: for example, 1700000000123 ms becomes "1700000000".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * 初始化当前授权对象，获取签名并设置到授权对象.
     *
     * @param oauthBase  授权对象参数.
     * @param url        提交的请求URL.
     * @param httpMethod 提交的请求HttpMethod.
     * @param params     提交的附加数据，可为空.
     */
    public static void sign(OAuthParamBase oauthBase, String url, String httpMethod, Map<String, String> params)
    {
        // 初始化密钥
        String key = String.format("%s&%s", TextUtils.isEmpty(oauthBase.OAuthConsumerKeySecret) ? "" : oauthBase.OAuthConsumerKeySecret, TextUtils.isEmpty(oauthBase.OAuthTokenSecret) ? "" : oauthBase.OAuthTokenSecret);

        // 设置时间搓和随机字符串
        oauthBase.OAuthTimestamp = OAuthUtils.getTimestamp();
        // Must come before toMap below so that the fresh timestamp and nonce are among the signed
        // parameters.
        oauthBase.OAuthNonce = OAuthUtils.getRandomString(32);

        OAuthBaseString baseString = new OAuthBaseString();
        baseString.setHttpMethod(httpMethod);
        baseString.setURL(url);

        // 设置授权相关数据
        baseString.addParamsMap(SeltadexSdkObjectParamUtil.toMap(oauthBase));
        // 设置附加数据
        if (params != null)
            baseString.addParamsMap(params);

        // The key built above maps an empty or null secret to "", so with no token it looks like
        // "consumerSecret&".
        oauthBase.OAuthSignature = OAuthUtils.getSignature(baseString.getBaseString(), key);
    }

    /**
     * 初始化当前参数对象，获取签名并设置到授权对象.
     *
     * @param oauthBase        授权对象参数.
     * @param url              提交的请求URL.
     * @param httpMethod       提交的请求HttpMethod.
     * @param bodyContentModel 提交的附加的ContentModel数据，可为空.
     */
    public static void sign(OAuthParamBase oauthBase, String url, String httpMethod, Object bodyContentModel)
    {
        // 初始化密钥
        String key = String.format("%s&%s", oauthBase.OAuthConsumerKeySecret, oauthBase.OAuthTokenSecret == null ? "" : oauthBase.OAuthTokenSecret);

        // 设置时间搓和随机字符串
        oauthBase.OAuthTimestamp = OAuthUtils.getTimestamp();
        // Only the token secret is null-checked in this overload; the consumer secret is formatted
        // as it is.
        oauthBase.OAuthNonce = OAuthUtils.getRandomString(32);

        OAuthBaseString baseString = new OAuthBaseString();
        baseString.setHttpMethod(httpMethod);
        baseString.setURL(url);

        // 设置授权的相关数据
        baseString.addParamsMap(SeltadexSdkObjectParamUtil.toMap(oauthBase));
        // 设置附加的ContentModel数据
        if (bodyContentModel != null)
            baseString.addParamsMap(SeltadexSdkObjectParamUtil.toMap(bodyContentModel));

        // The body model is flattened by the same toMap as the auth fields, so its fields are
        // signed alongside them.
        oauthBase.OAuthSignature = OAuthUtils.getSignature(baseString.getBaseString(), key);
    }

    /**
     * 计算一个签名.
     *
     * @param baseString
     * @param key
     * @return
     */
    public static String getSignature(String baseString, String key)
    {
        // Returned unchanged if the Mac cannot be created or initialised, so callers receive the
        // literal "error" instead of an exception.
        String result = "error";
        try
        {
            Mac mac = Mac.getInstance(HMACSHA1);
            // Both key.getBytes() here and baseString.getBytes() below use the platform default
            // charset.
            SecretKeySpec secret = new SecretKeySpec(key.getBytes(), HMACSHA1);
            mac.init(secret);
            byte[] digest = mac.doFinal(baseString.getBytes());
            result = SeltadexSdkBase64Encoder.encode(digest);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * URL编码.
     *
     * @param data      要转换的字符串.
     * @param inputType 编码类型，如s'UTF-8'.
     * @return 转换后的字符串.
     */
    public static String oauthURLEncode(String data, String inputType)
    {
        StringBuilder sb = new StringBuilder();

        try
        {
            // Both getBytes calls use the platform default charset; inputType only names the
            // charset used to rebuild the String in between.
            byte[] bytes = (new String(data.getBytes(), inputType)).getBytes();
            for (byte aByte : bytes)
            {
                if (!OAuthURLCharactersHelper.getInstance().isSafetyByte(aByte))
                    sb.append(String.format("%%%02X", aByte));
                else
                    sb.append((char) aByte);
            }
        }
        catch (Exception ignored)
        {
        }
        // An unknown charset name or a null data throws before the loop, and the swallowed
        // exception leaves an empty result.
        return sb.toString();
    }
}
