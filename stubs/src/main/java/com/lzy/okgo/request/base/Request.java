// Stand-in for OkGo 3.x request.base.Request (not served): collects the URL, tag, headers and
// parameters, sends them through OkGo's OkHttp client and hands the outcome to the callback on the
// main thread (onStart first, then onSuccess or onError, then onFinish; nothing after a
// cancelTag).
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final HttpHeaders headers = new HttpHeaders();
    protected final LinkedHashMap<String, String> urlParams = new LinkedHashMap<>();
    protected final LinkedHashMap<String, File> fileParams = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R headers(HttpHeaders httpHeaders) {
        headers.put(httpHeaders);
        return (R) this;
    }

    public R params(String key, String value) {
        if (key != null) urlParams.put(key, value);
        return (R) this;
    }

    public R params(Map<String, String> params) {
        if (params != null) urlParams.putAll(params);
        return (R) this;
    }

    public R params(String key, File file) {
        if (key != null && file != null) fileParams.put(key, file);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    /** Builds the OkHttp request: method, body and URL parameters. */
    protected abstract okhttp3.Request.Builder generateRequest();

    public void execute(final AbsCallback<T> callback) {
        final Handler main = OkGo.getInstance().getDelivery();
        callback.onStart(this);
        okhttp3.Request.Builder builder;
        try {
            builder = generateRequest();
        } catch (RuntimeException e) {
            callback.onError(Response.<T>error(null, null, e));
            callback.onFinish();
            return;
        }
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        builder.tag(tag);
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // a cancelled request (cancelTag) reports nothing
                if (call.isCanceled()) return;
                post(main, call, callback, Response.<T>error(null, null, e), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                boolean ok = raw.isSuccessful();
                T body = null;
                // Any status outside 200 to 299 counts as a failure here, yet its body is still
                // converted and passed to onError. OkGo instead fails only on 404 or 500 and
                // above, without converting the body.
                Throwable failure = ok ? null : new IOException("HTTP " + raw.code());
                try {
                    body = callback.convertResponse(raw);
                } catch (Throwable t) {
                    if (failure == null) failure = t;
                } finally {
                    raw.close();
                }
                if (call.isCanceled()) return;
                post(main, call, callback, failure == null ? Response.success(body, raw)
                        : Response.error(body, raw, failure), failure == null);
            }
        });
    }

    private static <T> void post(Handler main, final Call call, final AbsCallback<T> callback,
                                 final Response<T> response, final boolean success) {
        main.post(() -> {
            if (call.isCanceled()) return;
            if (success) callback.onSuccess(response);
            else callback.onError(response);
            callback.onFinish();
        });
    }
}
