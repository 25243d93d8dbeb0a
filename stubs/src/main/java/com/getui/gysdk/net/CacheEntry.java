// Stand-in for the Getui verification SDK's DNS cache entry (com.getui.gysdk.net.CacheEntry).
package com.getui.gysdk.net;

public class CacheEntry {
    public String domain;
    public String ip;
    public long expireTime;
}
