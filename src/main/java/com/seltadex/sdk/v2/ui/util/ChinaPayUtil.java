/*
 * Parses an XML reply fragment into a SeltadexSdkChinaPayResult by wrapping it in a root element
 * and walking it with an Android pull parser. Only respCode and respDesc start tags are read, with
 * names matched case-insensitively; other elements are skipped, and a field whose element is
 * absent is left untouched by this method.
 */
package com.seltadex.sdk.v2.ui.util;

import android.util.Xml;

import com.seltadex.sdk.v2.bean.SeltadexSdkChinaPayResult;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

public class ChinaPayUtil {

    public static SeltadexSdkChinaPayResult parseChinaPayResult(String xmlDocument) throws Exception {

        SeltadexSdkChinaPayResult result = new SeltadexSdkChinaPayResult();
        // The added root lets input made of several sibling elements, such as respCode next to
        // respDesc, parse as one well-formed document.
        String string = "<chinaPay>" + xmlDocument + "</chinaPay>";

        InputStream inputStream = new ByteArrayInputStream(string.getBytes("utf-8"));

        XmlPullParser pullParser = Xml.newPullParser();
        pullParser.setInput(inputStream, "utf-8");

        int eventType = pullParser.getEventType();

        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {

                case XmlPullParser.START_TAG:
                    if ("respCode".equalsIgnoreCase(pullParser.getName())) {
                        result.respCode = pullParser.nextText();
                    } else if ("respDesc".equalsIgnoreCase(pullParser.getName())) {
                        result.respDesc = pullParser.nextText();
                    }
                    break;

                default:
                    break;
            }

            eventType = pullParser.next();
        }

        return result;
    }

}
