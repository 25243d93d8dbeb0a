/*
 * Plain data holder for OAuth 1.0 request parameters. SSNPOAuthHelper fills in the keys and
 * secrets, and OAuthUtils.sign sets the timestamp, nonce and signature before the object is turned
 * into a map and a query string by SeltadexSdkObjectParamUtil. The signature method and version
 * start as HMAC-SHA1 and 1.0.
 */
package com.seltadex.sdk.v2.oauth;

import com.seltadex.sdk.v2.annotation.SeltadexSdkDataContentTag;

/**
 * OAuth 授权验证所需参数：默认的1.0验证参数
 *
 */
public class OAuthParamBase
{
    @SeltadexSdkDataContentTag("oauth_consumer_key")
    public String OAuthConsumerKey;                                                 /** 参数：OAuth消费者Key */

    /**
     * Carries no tag; OAuthUtils.sign joins it with OAuthTokenSecret as
     * "consumerSecret&tokenSecret" to form the HMAC key.
     */
    public String OAuthConsumerKeySecret;                                           /** 参数：OAuth消费者KeySecret */

    @SeltadexSdkDataContentTag("oauth_signature")
    public String OAuthSignature;                                                   /** 参数：OAuth签名 */

    /**
     * Only the label sent with the request; OAuthUtils.getSignature always computes HMAC-SHA1
     * whatever this holds.
     */
    @SeltadexSdkDataContentTag("oauth_signature_method")
    public String OAuthSignatureMethod = "HMAC-SHA1";                               /** 参数：OAuth签名方法 */

    @SeltadexSdkDataContentTag("oauth_nonce")
    public String OAuthNonce;                                                       /** 参数：OAuth随机量 */

    @SeltadexSdkDataContentTag("oauth_timestamp")
    public String OAuthTimestamp;                                                   /** 参数：OAuth时间搓 */

    @SeltadexSdkDataContentTag("oauth_token")
    public String OAuthToken;                                                       /** 参数：OAuth之Token */

    public String OAuthTokenSecret;                                                 /** 参数：OAuth之Token Secret */

    @SeltadexSdkDataContentTag("oauth_version")
    public String OAuthVersion = "1.0";                                             /** 参数：OAuth版本 */

}
