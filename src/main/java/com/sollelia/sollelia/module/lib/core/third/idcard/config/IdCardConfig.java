/*
 * Holds fixed string constants for identity card OCR requests: two key names, a quality version
 * label, a card type value, an endpoint address and credentials.
 */
package com.sollelia.sollelia.module.lib.core.third.idcard.config;

public class IdCardConfig {
    // face++ config
    public static final String verticalKey = "ISVERTICAL";
    public static final String cardSideKey = "CARDSIDE";
    public static final String qualityVersion = "MegIDCardQuality 1.4.0A";
    public static final String cardType = "idcard";
    public static final String ocrApiUrl = "https://api.megvii.com/faceid/v3/ocridcard";
    /**
     * Key and secret form one credential pair for the endpoint above.
     */
    public static final String apiKey = "YOUR_API_KEY";
    public static final String apiSecret = "YOUR_API_SECRET";
}
