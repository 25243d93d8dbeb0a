package com.seltadex.sdk.v2.data.service.openapi;

/**
 * Integer ids that tell the fund trading OpenAPI (0) from the my-fund OpenAPI (1).
 */
public class SeltadexSdkDataServiceType {

    /** 交易接口*/
    public static final int  FUND_TRADING_OPENAPI       = 0x00;

    /** 我的基金 */
    public static final int  MY_FUND_OPENAPI            = 0x01;

}
