/*
 * Wraps one shared OkHttpClient that has a persistent cookie jar. A static get() or post() starts
 * a RequestBuilder. Its build() picks the body: multipart if files were added, else JSON if
 * content was set, else a form for POST, else query parameters for GET. The result is a
 * RequestCall. enqueue calls the callback's onStart on the caller's thread, runs the call in the
 * background, and posts the result and onFinish to the main thread through mainHandler. cancelTag
 * walks the client's dispatcher to cancel calls by their request tag. The singleton is rebuilt
 * whenever BaseApplication.getInstance() returns another Application.
 */
package com.sollelia.sollelia.manager.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.sollelia.sollelia.BaseApplication;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.manager.net.cookie.PersistentCookieJar;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The middle version's HTTP client over OkHttp 3: a request is built (url, tag, a JSON body or
 * multipart parts) and run with a ResponseCallback, whose methods are called on the main thread.
 * Requests carry their tag, so a screen cancels its own with cancelTag(this). The module tag
 * ("HCZ", "DX", ...) set before some requests names the calling module.
 */
public class NetManager {
    /**
     * Media type used only for the bodies set through content.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static NetManager instance;
    /**
     * The Application this instance was built for; getInstance compares it with the current one to
     * decide whether to rebuild.
     */
    private final android.app.Application app = BaseApplication.getInstance();
    private final OkHttpClient client;
    /**
     * OkHttp delivers results on its own worker threads, so every callback step after onStart is
     * posted here to reach the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Only stored and returned here. A rebuilt instance starts with null, and every alias setter
     * below overwrites the same single value, so the last call wins across all callers.
     */
    private String module;

    private NetManager() {
        // One client for all requests: it shares the connection pool, the dispatcher that
        // cancelTag walks, and the cookie jar. Connects time out after 15 s and reads after 30 s.
        client = new OkHttpClient.Builder()
                .cookieJar(new PersistentCookieJar(BaseApplication.getInstance()))
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /** The client of the running Application (a new one, with its cookie store, when the Application is another). */
    public static synchronized NetManager getInstance() {
        if (instance == null || instance.app != BaseApplication.getInstance()) instance = new NetManager();
        return instance;
    }

    public static void init() {
        // Only forces the client to be built ahead of the first request; calling it again returns
        // the existing instance.
        getInstance();
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    // GET unless a body is given
    public static RequestBuilder get() {
        // Starts as a GET; content, addFile or postUrl later turn it into a POST.
        return new RequestBuilder(false);
    }

    public static RequestBuilder request() {
        return get();
    }

    public static RequestBuilder newRequest() {
        return get();
    }

    public static RequestBuilder builder() {
        return get();
    }

    public static RequestBuilder newBuilder() {
        return get();
    }

    public static RequestBuilder getRequestBuilder() {
        return get();
    }

    // POST
    public static RequestBuilder post() {
        // With no JSON and no files, a POST sends its params as a form body, which is empty when
        // no param was added.
        return new RequestBuilder(true);
    }

    public static RequestBuilder postString() {
        return post();
    }

    public static RequestBuilder postJson() {
        return post();
    }

    public static RequestBuilder postRequest() {
        return post();
    }

    public static RequestBuilder postMultipart() {
        return post();
    }

    public static RequestBuilder upload() {
        return post();
    }

    /** The calling module's tag, the latest one set. */
    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setTag(String tag) {
        setModule(tag);
    }

    public void setServiceTag(String tag) {
        setModule(tag);
    }

    public void setLogTag(String tag) {
        setModule(tag);
    }

    public void setBusinessType(String tag) {
        setModule(tag);
    }

    public void setServiceName(String tag) {
        setModule(tag);
    }

    public void setChannel(String tag) {
        setModule(tag);
    }

    public void setRequestTag(String tag) {
        setModule(tag);
    }

    public void setRequestSource(String tag) {
        setModule(tag);
    }

    public void setFlag(String tag) {
        setModule(tag);
    }

    public void setRequestFlag(String tag) {
        setModule(tag);
    }

    public void setServerType(String tag) {
        setModule(tag);
    }

    public void setConfig(String tag) {
        setModule(tag);
    }

    public void setLoadingType(String tag) {
        setModule(tag);
    }

    /** Cancels the running and waiting requests made with this tag. */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        // Queued calls are checked before running ones. The tag is compared with equals, and a
        // null tag returns early, so this method never cancels calls made without a tag.
        for (Call call : client.dispatcher().queuedCalls()) if (tag.equals(call.request().tag())) call.cancel();
        for (Call call : client.dispatcher().runningCalls()) if (tag.equals(call.request().tag())) call.cancel();
    }

    public void cancelByTag(Object tag) {
        cancelTag(tag);
    }

    /** One request being put together. */
    public static class RequestBuilder {
        /**
         * Starts from the chosen factory and can only be switched on afterwards, never back off.
         */
        private boolean post;
        private String url;
        private Object tag;
        private String json;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private final Map<String, String> params = new LinkedHashMap<>();
        private final Map<String, File> files = new LinkedHashMap<>();
        /**
         * Keyed by the same part names as files. addFile writes both maps together, so adding a
         * part name twice replaces both the file and its name.
         */
        private final Map<String, String> fileNames = new LinkedHashMap<>();

        RequestBuilder(boolean post) {
            this.post = post;
        }

        public RequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder postUrl(String url) {
            post = true;
            return url(url);
        }

        public RequestBuilder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public RequestBuilder with(Object tag) {
            return tag(tag);
        }

        public RequestBuilder context(Object tag) {
            return tag(tag);
        }

        public RequestBuilder bindTo(Object tag) {
            return tag(tag);
        }

        public RequestBuilder lifecycle(Object tag) {
            return tag(tag);
        }

        /** A JSON body (text as given, any other object as its JSON); the request becomes a POST. */
        public RequestBuilder content(Object body) {
            post = true;
            // A String is sent verbatim. Passing JSON that is already serialized as a String keeps
            // Gson from quoting it again as one JSON string. Any other object is converted with a
            // new Gson.
            json = body instanceof String ? (String) body : new Gson().toJson(body);
            return this;
        }

        public RequestBuilder json(Object body) {
            return content(body);
        }

        public RequestBuilder body(Object body) {
            return content(body);
        }

        public RequestBuilder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public RequestBuilder addParam(String name, String value) {
            params.put(name, value);
            return this;
        }

        public RequestBuilder addFile(String name, String fileName, File file) {
            post = true;
            files.put(name, file);
            fileNames.put(name, fileName);
            return this;
        }

        public RequestCall build() {
            // Headers are always added; the body is then chosen in a fixed order, and only the
            // first case that applies is used.
            Request.Builder b = new Request.Builder().url(url).tag(tag);
            for (Map.Entry<String, String> h : headers.entrySet()) b.addHeader(h.getKey(), h.getValue());
            // Files take priority: when any file was added, a JSON body set by content is not
            // sent, and params go in as plain form-data parts.
            if (!files.isEmpty()) {
                MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (Map.Entry<String, String> p : params.entrySet()) parts.addFormDataPart(p.getKey(), p.getValue());
                // a file part given no file (a card unbound by pay password, not by face photo) goes empty
                for (Map.Entry<String, File> f : files.entrySet())
                    parts.addFormDataPart(f.getKey(), fileNames.get(f.getKey()), f.getValue() == null
                            ? RequestBody.create(MediaType.parse("application/octet-stream"), new byte[0])
                            : RequestBody.create(MediaType.parse("application/octet-stream"), f.getValue()));
                b.post(parts.build());
            } else if (json != null) {
                b.post(RequestBody.create(JSON, json));
            } else if (post) {
                okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
                for (Map.Entry<String, String> p : params.entrySet()) form.add(p.getKey(), p.getValue());
                b.post(form.build());
            } else if (!params.isEmpty()) {
                okhttp3.HttpUrl.Builder u = okhttp3.HttpUrl.parse(url).newBuilder();
                for (Map.Entry<String, String> p : params.entrySet()) u.addQueryParameter(p.getKey(), p.getValue());
                b.url(u.build());
            }
            return new RequestCall(b.build());
        }
    }

    /** A built request; execute and enqueue both run it in the background. */
    public static class RequestCall {
        /**
         * One counter for all calls, raised on every enqueue; the id is only handed to onFailure
         * to tell requests apart.
         */
        private static int nextId;
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        public void execute(ResponseCallback callback) {
            // Does not block: it queues the call exactly as enqueue does.
            enqueue(callback);
        }

        public void enqueue(final ResponseCallback callback) {
            // The instance is looked up at enqueue time, so the call goes through the client of
            // the current Application.
            final NetManager net = getInstance();
            final int id = ++nextId;
            // Runs on the caller's thread before the call is queued; callers on the main thread
            // therefore disable the view or show the dialog before any result can arrive.
            callback.onStart();
            net.client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    net.mainHandler.post(() -> {
                        // A cancelled call skips onFailure, so no toast appears, but onFinish
                        // still runs, so the view is re-enabled and the dialog dismissed.
                        if (!call.isCanceled()) callback.onFailure(id, call, e);
                        callback.onFinish();
                    });
                }

                @Override
                public void onResponse(Call call, Response response) {
                    String text;
                    try {
                        // The body is read on the OkHttp thread whatever the HTTP status is, so an
                        // error status that carries a body still reaches onSuccess.
                        text = response.body().string();
                    } catch (IOException e) {
                        // A failed read takes the same failure path; the finally block closes the
                        // response before the return.
                        onFailure(call, e);
                        return;
                    } finally {
                        response.close();
                    }
                    net.mainHandler.post(() -> {
                        try {
                            // XsResponse parses the text. A JSONException, for example from a body
                            // that is not JSON, goes to onFailure with this call's id; onFinish
                            // runs in both cases.
                            callback.onSuccess(new com.sollelia.sollelia.model.bean.XsResponse(text));
                        } catch (org.json.JSONException e) {
                            callback.onFailure(id, call, e);
                        }
                        callback.onFinish();
                    });
                }
            });
        }
    }
}
