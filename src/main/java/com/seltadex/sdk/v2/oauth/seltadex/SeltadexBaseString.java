/*
 * Collects parameters in a TreeMap, so names sort in natural String order and a repeated name
 * keeps its last value. getBaseString joins them as name%3Dvalue pairs separated by %26, which are
 * the percent-encoded '=' and '&'. For example, {b:"x y", a:"1"} gives "a%3D1%26b%3Dx+y".
 */
package com.seltadex.sdk.v2.oauth.seltadex;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class SeltadexBaseString
{

    private TreeMap<String, String> parametersMap;

    public SeltadexBaseString()
    {
        this.parametersMap = new TreeMap<String, String>();
    }

    /**
     * 添加额外的授权数据.
     *
     * @param name  数据名.
     * @param value 数据值.
     */
    public synchronized void addParams(String name, String value)
    {
        this.parametersMap.put(name, value);
    }

    public synchronized void addParamsMap(Map<String, String> params)
    {
        this.parametersMap.putAll(params);
    }

    /**
     * 生成基础字符串Base-String，即授权需要进行加密的数据.
     *
     * @return 基础字符串Base-String.
     */
    public String getBaseString()
    {
        StringBuffer baseString = new StringBuffer();

        try
        {

            Iterator<Map.Entry<String, String>> iterator = this.parametersMap.entrySet().iterator();
            boolean hasNext = iterator.hasNext();
            while (hasNext)
            {
                Map.Entry<String, String> entry = iterator.next();
                baseString.append(entry.getKey());
                baseString.append("%3D");
                // Only values pass through URLEncoder, which writes a space as "+"; names are
                // appended raw. A null value throws inside encode, and the catch below returns the
                // string built so far.
                baseString.append(URLEncoder.encode(entry.getValue(), "UTF-8"));

                hasNext = iterator.hasNext();
                if (hasNext)
                {
                    baseString.append("%26");
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return baseString.toString();
    }

}
