package com.seltadex.sdk.v2.bean;

import com.seltadex.sdk.v2.annotation.SeltadexSdkDataContentTag;
import com.seltadex.sdk.v2.util.SeltadexSdkObjectParamUtil;

/**
 * 银联请求参数实体(即后台调用返回的参数)
 *
 */
public class SeltadexSdkChinaPayParam {

    /**
     * Each field is tagged with the key it is written under by SeltadexSdkObjectParamUtil, so
     * renaming a field is harmless but changing a tag changes the payload.
     */
    @SeltadexSdkDataContentTag("merchantId")
    public String MerchantId;
    @SeltadexSdkDataContentTag("merchantOrderId")
    public String MerchantOrderId;
    @SeltadexSdkDataContentTag("merchantOrderTime")
    public String MerchantOrderTime;
    @SeltadexSdkDataContentTag("orderKey")
    public String OrderKey;
    @SeltadexSdkDataContentTag("sign")
    public String Sign;

    /**
     * 获取银联支付的XML
     */
    public String toChinaPayLunchPay() {
        // Builds the request XML from this object's tagged fields; fields left null are passed to
        // the util as they are.
        return SeltadexSdkObjectParamUtil.toChinaPayReqXml(this);
    }

}
