/*
 * Builds signed OAuth query strings for OpenApi requests. Each overload fills a fresh
 * OAuthParamBase with the consumer key and secret from ISeltadexSdkData and sets or clears the
 * token pair. OAuthUtils.sign then adds the timestamp, nonce and signature, and the tagged fields
 * are serialised with SeltadexSdkObjectParamUtil.toContent. The ex argument is passed only to
 * sign, so it affects the signature, but its values are not in the returned string.
 */
package com.seltadex.sdk.v2.oauth;

import com.seltadex.sdk.v2.ISeltadexSdkData;
import com.seltadex.sdk.v2.util.SeltadexSdkObjectParamUtil;

import java.util.Map;

/**
 * OpenApi 请求的OAuth授权类
 *
 */
public class SSNPOAuthHelper
{
    /**
     * 初始化请求参数
     *
     * @param seltadexSdkData
     * @param url
     * @param httpMethod
     * @param ex           附加的参数
     * @return
     */
    public static String getSignatureQueryStr(ISeltadexSdkData seltadexSdkData, String url, String httpMethod, Map<String, String> ex, boolean hasTokent)
    {
        OAuthParamBase authParam = new OAuthParamBase();
        authParam.OAuthConsumerKey = seltadexSdkData.getConsumerKey();
        authParam.OAuthConsumerKeySecret = seltadexSdkData.getConsumerSecret();
        if (hasTokent){
            authParam.OAuthToken = seltadexSdkData.getAccessToken();
            authParam.OAuthTokenSecret = seltadexSdkData.getAccessTokenSecret();
        }
        else {
            // With both cleared, the signing key ends in '&' and oauth_token stays null.
            authParam.OAuthToken = null;
            authParam.OAuthTokenSecret = null;
        }

        // ex is a Map here, so this binds to the Map overload of OAuthUtils.sign.
        OAuthUtils.sign(authParam, url, httpMethod, ex);

        return SeltadexSdkObjectParamUtil.toContent(authParam);
    }

    /**
     * 初始化请求参数
     *
     * @param seltadexSdkData
     * @param token
     * @param tokenSecret
     * @param url
     * @param httpMethod
     * @param ex           附加的参数
     * @return
     */
    public static String getSignatureQueryStr(ISeltadexSdkData seltadexSdkData,String token, String tokenSecret, String url, String httpMethod, Map<String, String> ex)
    {
        OAuthParamBase authParam = new OAuthParamBase();
        authParam.OAuthConsumerKey = seltadexSdkData.getConsumerKey();
        authParam.OAuthConsumerKeySecret = seltadexSdkData.getConsumerSecret();
        // The caller's token and secret take the place of the stored access token; either may be
        // null.
        authParam.OAuthToken = token;
        authParam.OAuthTokenSecret = tokenSecret;

        OAuthUtils.sign(authParam, url, httpMethod, ex);

        return SeltadexSdkObjectParamUtil.toContent(authParam);
    }

    /**
     * 初始化请求参数
     *
     * @param seltadexSdkData
     * @param url
     * @param httpMethod
     * @param ex           附加的 ContentModel参数
     * @return
     */
    public static String getSignatureQueryStr(ISeltadexSdkData seltadexSdkData, String url, String httpMethod, Object ex, boolean hasTokent)
    {
        OAuthParamBase authParam = new OAuthParamBase();
        authParam.OAuthConsumerKey = seltadexSdkData.getConsumerKey();
        authParam.OAuthConsumerKeySecret = seltadexSdkData.getConsumerSecret();
        if (hasTokent){

            authParam.OAuthToken = seltadexSdkData.getAccessToken();
            authParam.OAuthTokenSecret = seltadexSdkData.getAccessTokenSecret();
        }
        else {

            authParam.OAuthToken = null;
            authParam.OAuthTokenSecret = null;
        }

        // ex is typed Object here, so this binds to the body-model overload of sign, which
        // flattens ex with toMap.
        OAuthUtils.sign(authParam, url, httpMethod, ex);

        return SeltadexSdkObjectParamUtil.toContent(authParam);
    }
}
