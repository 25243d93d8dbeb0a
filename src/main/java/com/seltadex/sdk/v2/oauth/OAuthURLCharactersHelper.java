/*
 * Lazily built singleton holding the bytes that OAuthUtils.oauthURLEncode writes as they are:
 * ASCII digits, letters and the four marks in SafetyBytes. Every other byte is percent-encoded.
 */
package com.seltadex.sdk.v2.oauth;

import java.util.Set;
import java.util.TreeSet;

/**
 * OAuth URL编码关联操作类
 *
 */
class OAuthURLCharactersHelper
{

    private static OAuthURLCharactersHelper instance;

    /**
     * Read only when the singleton is built, so later changes to this array do not change the set.
     */
    public static byte[] SafetyBytes = new byte[]{
            '-',
            '_',
            '.',
            '~',
    };

    private Set<Byte> safetyBytesSet = new TreeSet<Byte>();

    public static OAuthURLCharactersHelper getInstance()
    {
        if (instance == null)
            instance = new OAuthURLCharactersHelper();

        return instance;
    }

    private OAuthURLCharactersHelper()
    {
        addRangeToSet((byte)'0', (byte)'9');
        addRangeToSet((byte)'a', (byte)'z');
        addRangeToSet((byte)'A', (byte)'Z');
        for (byte item : SafetyBytes)
            safetyBytesSet.add(item);
    }

    private void addRangeToSet(byte start, byte end)
    {
        // Inclusive on both ends; the ranges used stay below 127, so the byte counter cannot wrap.
        for (byte i = start; i <= end; i++)
            safetyBytesSet.add(i);
    }

    public boolean isSafetyByte(Byte c)
    {
        return safetyBytesSet.contains(c);
    }
}
