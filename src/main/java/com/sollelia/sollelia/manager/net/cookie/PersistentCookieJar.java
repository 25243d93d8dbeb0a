/*
 * Implements OkHttp's CookieJar by keeping each host's cookies as one Base64 string in the private
 * cookie_prefs preferences, keyed by the exact host name, so cookies are never shared between
 * hosts. saveFromResponse reads the host's stored list, drops the cookies that the response sets
 * again by name, adds the response's unexpired cookies and writes the whole list back.
 * loadForRequest reads the list again and keeps the cookies that match the URL and have not
 * expired. Both methods are synchronized, so one read-merge-write cannot interleave with another.
 */
package com.sollelia.sollelia.manager.net.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * The cookie store of NetManager: the server's cookies by host, kept in memory and saved to the
 * preferences through SerializableOkHttpCookies, so a sign-in outlives the process.
 */
public class PersistentCookieJar implements CookieJar {
    private final SharedPreferences prefs;

    public PersistentCookieJar(Context context) {
        prefs = context.getSharedPreferences("cookie_prefs", Context.MODE_PRIVATE);
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> kept = new ArrayList<>();
        for (Cookie old : load(url.host())) {
            boolean replaced = false;
            // Example: stored {a, b} and a response setting a (already expired) and c give kept
            // {b, c}; an expired Set-Cookie therefore removes the stored cookie.
            for (Cookie c : cookies) replaced |= c.name().equals(old.name());
            if (!replaced) kept.add(old);
        }
        for (Cookie c : cookies) if (c.expiresAt() > System.currentTimeMillis()) kept.add(c);
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // The count is written first so that load knows how many objects to read back; the two
            // methods must keep this format in step.
            out.writeInt(kept.size());
            for (Cookie c : kept) out.writeObject(new SerializableOkHttpCookies(c));
            out.close();
            prefs.edit().putString(url.host(), Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> out = new ArrayList<>();
        // Cookies that expired while stored stay saved until replaced, but they are filtered out
        // here.
        for (Cookie c : load(url.host())) if (c.matches(url) && c.expiresAt() > System.currentTimeMillis()) out.add(c);
        return out;
    }

    private List<Cookie> load(String host) {
        List<Cookie> out = new ArrayList<>();
        String saved = prefs.getString(host, null);
        // A host with nothing saved yields an empty list.
        if (saved == null) return out;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(saved, Base64.NO_WRAP)))) {
            // If decoding fails partway, the cookies already read are kept and the rest are lost.
            for (int i = in.readInt(); i > 0; i--) out.add(((SerializableOkHttpCookies) in.readObject()).getCookies());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return out;
    }

    /** Forgets every cookie (sign-out). */
    public synchronized void clear() {
        // Removes the entries of every host at once.
        prefs.edit().clear().apply();
    }
}
