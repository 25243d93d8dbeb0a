/*
 * Fields sent when requesting quick authorization, each tagged with its OAuth parameter name;
 * unlike SeltadexAuth, there is no signature field.
 */
package com.seltadex.sdk.v2.oauth.seltadex;

import com.seltadex.sdk.v2.annotation.SeltadexSdkDataContentTag;

/**
 * 请求一键授权时所需参数
 *
 */
public class SeltadexLoginParam
{
    @SeltadexSdkDataContentTag("oauth_consumer_key")
    public String ConsumerKey;      // 参数：oauth_consumer_key
    @SeltadexSdkDataContentTag("oauth_nonce")
    public String Nonce;            // 参数：oauth_nonce
    @SeltadexSdkDataContentTag("oauth_token")
    public String Token;                // 参数：oauth_token
    @SeltadexSdkDataContentTag("oauth_timestamp")
    public String TimeStamp;        // 参数：oauth_timestamp

}
