/*
 * Parameter object for checking a quick-authorization login, with each field tagged with its OAuth
 * parameter name. Unlike OAuthParamBase, it has no secrets, signature method or version.
 */
package com.seltadex.sdk.v2.oauth.seltadex;

import com.seltadex.sdk.v2.annotation.SeltadexSdkDataContentTag;

/**
 * 一键授权登陆帐号鉴权参数对象
 *
 */
public class SeltadexAuth
{
    @SeltadexSdkDataContentTag("oauth_consumer_key")
    public String OAuthConsumerKey;          // 参数：oauth_consumer_key

    @SeltadexSdkDataContentTag("oauth_signature")
    public String OAuthSignature;            // 参数：oauth_signature

    @SeltadexSdkDataContentTag("oauth_nonce")
    public String OAuthNonce;                // 参数：oauth_nonce

    @SeltadexSdkDataContentTag("oauth_timestamp")
    public String OAuthTimestamp;            // 参数：oauth_timestamp

    @SeltadexSdkDataContentTag("oauth_token")
    public String OAuthToken;                // 参数：oauth_token

}
