/*
 * Wraps an OkHttp Cookie so it can go through Java serialization. The Cookie fields are transient;
 * custom writeObject and readObject methods write its attributes one by one and rebuild the cookie
 * on read. Deserialization does not run this constructor, so the final cookies field stays null
 * and the rebuilt cookie lives in clientCookies. That is why getCookies prefers clientCookies.
 */
package com.sollelia.sollelia.manager.net.cookie;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class SerializableOkHttpCookies implements Serializable {
  private transient final Cookie cookies;
  private transient Cookie clientCookies;

  public SerializableOkHttpCookies(Cookie cookies) {
    this.cookies = cookies;
  }

  public Cookie getCookies() {
    Cookie bestCookies = cookies;
    // clientCookies is null until readObject runs; after that it is the only non-null cookie.
    if (clientCookies != null) {
      bestCookies = clientCookies;
    }
    return bestCookies;
  }

  /**
   * 自定义的序列化方法
   */
  private void writeObject(java.io.ObjectOutputStream out) throws IOException {
    out.writeObject(cookies.name());
    out.writeObject(cookies.value());
    out.writeLong(cookies.expiresAt());
    out.writeObject(cookies.domain());
    out.writeObject(cookies.path());
    out.writeBoolean(cookies.secure());
    out.writeBoolean(cookies.httpOnly());
    out.writeBoolean(cookies.hostOnly());
    // This write order is the stream format, so readObject must read the same values in the same
    // order.
    out.writeBoolean(cookies.persistent());
  }

  /**
   * 自定义的反序列化方法
   */
  private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
    String name = (String) in.readObject();
    String value = (String) in.readObject();
    long expiresAt = in.readLong();
    String domain = (String) in.readObject();
    String path = (String) in.readObject();
    boolean secure = in.readBoolean();
    boolean httpOnly = in.readBoolean();
    boolean hostOnly = in.readBoolean();
    // persistent is read to keep the stream in step but is not passed to the builder.
    boolean persistent = in.readBoolean();

    Cookie.Builder builder = new Cookie.Builder();
    builder = builder.name(name);
    builder = builder.value(value);
    builder = builder.expiresAt(expiresAt);
    builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
    builder = builder.path(path);
    builder = secure ? builder.secure() : builder;
    builder = httpOnly ? builder.httpOnly() : builder;
    clientCookies = builder.build();
  }
}
