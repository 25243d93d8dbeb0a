// Stand-in for the fund-account SDK's OAuth base string (com.seltadex.sdk.v2.oauth.OAuthBaseString), which its copy
// lacks: the method, the encoded URL and the sorted parameter part that SeltadexBaseString builds, joined by "&".
package com.seltadex.sdk.v2.oauth;

import com.seltadex.sdk.v2.oauth.seltadex.SeltadexBaseString;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class OAuthBaseString extends SeltadexBaseString {
    private String httpMethod;
    private String url;

    void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    void setURL(String url) {
        this.url = url;
    }

    @Override
    public String getBaseString() {
        try {
            return httpMethod.toUpperCase() + "&" + URLEncoder.encode(url, "UTF-8") + "&" + super.getBaseString();
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
